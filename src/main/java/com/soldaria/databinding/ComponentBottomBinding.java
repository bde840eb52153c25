/*
 * Binds component_bottom, a LinearLayout holding one MainButton. inflate creates the tree and
 * calls bind, which finds the button by ID and throws a NullPointerException naming that ID when
 * it is missing.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.MainButton;
import com.soldaria.R;

public final class ComponentBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MainButton btnBottom;

  public ComponentBottomBinding(@NonNull LinearLayout rootView, @NonNull MainButton btnBottom) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own view, not parent; attachToParent true then
    // adds it by hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.component_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A single required child, so a failure here always reports R.id.btnBottom.
      id = R.id.btnBottom;
      MainButton btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new ComponentBottomBinding((LinearLayout) rootView, btnBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
