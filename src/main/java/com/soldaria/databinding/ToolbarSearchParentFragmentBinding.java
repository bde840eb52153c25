/*
 * Binds the views of the toolbar_search_parent_fragment layout into one holder object. inflate
 * builds the view tree and passes its root to bind. bind finds the basket include and the search
 * bar under that root and packs them, with the root, into a new instance. The basket include is
 * wrapped by its own binding's bind, so its children are resolved there. A missing required view
 * makes bind throw rather than return a partly filled holder.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;
import com.soldaria.R;

public final class ToolbarSearchParentFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Wrapper for the included basket layout, made by LayoutOfBasketIconInToolbarBinding.bind from
   * the view with id basket.
   */
  @NonNull
  public final LayoutOfBasketIconInToolbarBinding basket;

  @NonNull
  public final FontTextView searchBarView;

  public ToolbarSearchParentFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutOfBasketIconInToolbarBinding basket, @NonNull FontTextView searchBarView) {
    this.rootView = rootView;
    this.basket = basket;
    this.searchBarView = searchBarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchParentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchParentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view. Attaching happens below, so both inflate overloads end in bind. If
    // attachToParent is true while parent is null, addView throws.
    View root = inflater.inflate(R.layout.toolbar_search_parent_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchParentFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.basket;
      View basket = rootView.findViewById(id);
      if (basket == null) {
        break missingId;
      }
      // Any failure inside the nested bind escapes from here before the search bar is looked up.
      LayoutOfBasketIconInToolbarBinding binding_basket = LayoutOfBasketIconInToolbarBinding.bind(basket);

      id = R.id.searchBarView;
      FontTextView searchBarView = rootView.findViewById(id);
      if (searchBarView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ToolbarSearchParentFragmentBinding((RelativeLayout) rootView, binding_basket,
          searchBarView);
    }
    // id still holds the lookup that failed, so the message names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
