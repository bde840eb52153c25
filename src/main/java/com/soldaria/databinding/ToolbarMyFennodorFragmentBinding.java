/*
 * Gives typed references to this toolbar's views: a nested basket-icon binding, a sync button and
 * a nested title binding. Both inflate overloads load toolbar_my_fennodor_fragment and pass the
 * root to bind. bind resolves each child by ID in order and throws with the missing ID's name at
 * the first gap.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ToolbarMyFennodorFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding for the basket icon layout, built from the view under R.id.basket.
   */
  @NonNull
  public final LayoutOfBasketIconInToolbarBinding basket;

  @NonNull
  public final ImageButton syncLibraryActionToolbar;

  @NonNull
  public final ToolbarTextViewBinding titleOfFragment;

  public ToolbarMyFennodorFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutOfBasketIconInToolbarBinding basket,
      @NonNull ImageButton syncLibraryActionToolbar,
      @NonNull ToolbarTextViewBinding titleOfFragment) {
    this.rootView = rootView;
    this.basket = basket;
    this.syncLibraryActionToolbar = syncLibraryActionToolbar;
    this.titleOfFragment = titleOfFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMyFennodorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMyFennodorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind gets the root itself; parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.toolbar_my_fennodor_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent causes a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMyFennodorFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.basket;
      // Looked up as a plain View because it is only the root handed to the nested binding's bind.
      View basket = rootView.findViewById(id);
      if (basket == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups run.
      LayoutOfBasketIconInToolbarBinding binding_basket = LayoutOfBasketIconInToolbarBinding.bind(basket);

      id = R.id.syncLibraryActionToolbar;
      ImageButton syncLibraryActionToolbar = rootView.findViewById(id);
      if (syncLibraryActionToolbar == null) {
        break missingId;
      }

      id = R.id.titleOfFragment;
      View titleOfFragment = rootView.findViewById(id);
      if (titleOfFragment == null) {
        break missingId;
      }
      ToolbarTextViewBinding binding_titleOfFragment = ToolbarTextViewBinding.bind(titleOfFragment);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ToolbarMyFennodorFragmentBinding((RelativeLayout) rootView, binding_basket,
          syncLibraryActionToolbar, binding_titleOfFragment);
    }
    // For example, a missing syncLibraryActionToolbar gives a message whose resource name ends in
    // id/syncLibraryActionToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
