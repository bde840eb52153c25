/*
 * Gives typed fields for item_adapter_component_custom_category: the root LinearLayout, a
 * DividerComponent named dividerFrame and a title text view. A caller obtains an instance through
 * inflate, which inflates and binds, or through bind on a root it already has. bind checks that
 * both children exist before constructing anything.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.soldaria.R;

public final class ItemAdapterComponentCustomCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DividerComponent dividerFrame;

  @NonNull
  public final TextView title;

  public ItemAdapterComponentCustomCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull DividerComponent dividerFrame, @NonNull TextView title) {
    this.rootView = rootView;
    this.dividerFrame = dividerFrame;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterComponentCustomCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterComponentCustomCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching is left to the
    // addView below. So with attachToParent true, a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_adapter_component_custom_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterComponentCustomCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dividerFrame;
      DividerComponent dividerFrame = rootView.findViewById(id);
      if (dividerFrame == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a type check, and a ClassCastException results if it is not a
      // LinearLayout.
      return new ItemAdapterComponentCustomCategoryBinding((LinearLayout) rootView, dividerFrame,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
