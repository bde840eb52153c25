/*
 * Binds component_featured_reading, a LinearLayout wrapping one FrameLayout. inflate builds the
 * tree and delegates to bind, which locates the frame by ID, casts the root, and throws a
 * NullPointerException naming the ID when the frame is missing.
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

public final class ComponentFeaturedReadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  public ComponentFeaturedReadingBinding(@NonNull LinearLayout rootView,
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
  public static ComponentFeaturedReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFeaturedReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params during inflation; the root is attached separately so
    // bind sees the LinearLayout, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.component_featured_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFeaturedReadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById checks the root and its whole subtree, so the frame may sit at any depth; the
      // only ID that can be reported is R.id.frame.
      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout, even when the frame was
      // found.
      return new ComponentFeaturedReadingBinding((LinearLayout) rootView, frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
