/*
 * Binds the horizontal item list layout, exposing its LinearLayout root and a single FrameLayout
 * child named frame. The inflate overloads create the tree and delegate to bind, which fails fast
 * if frame is absent.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ComponentHorizontalItemListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  public ComponentHorizontalItemListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHorizontalItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHorizontalItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so a true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.component_horizontal_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHorizontalItemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout frame = rootView.findViewById(R.id.frame);
      // With only one lookup, the id is assigned inside the failure branch; a found frame skips it
      // and the binding is built.
      if (frame == null) {
        id = R.id.frame;
        break missingId;
      }

      // The root cast happens only after frame is found, so a non-LinearLayout root with a frame
      // child throws ClassCastException here.
      return new ComponentHorizontalItemListBinding((LinearLayout) rootView, frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
