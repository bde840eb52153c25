/*
 * Binds the toolbar_special_page_fragment layout, whose RelativeLayout root holds three included
 * sub-layouts: basket, profile icon and title. inflate produces the tree and hands it to bind.
 * bind finds each include by id in a fixed order and wraps it with that include's own binding
 * class. The wrapped bindings are stored with the root in final fields. The first include that
 * cannot be found stops the lookup, and its id name is reported in a NullPointerException.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ToolbarSpecialPageFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Built by LayoutOfBasketIconInToolbarBinding.bind, which resolves the basket's inner views.
   */
  @NonNull
  public final LayoutOfBasketIconInToolbarBinding basket;

  /**
   * Built by ProfileIconLayoutBinding.bind from the view with id profileActionToolbar.
   */
  @NonNull
  public final ProfileIconLayoutBinding profileActionToolbar;

  @NonNull
  public final ToolbarTextViewBinding titleOfFragment;

  public ToolbarSpecialPageFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutOfBasketIconInToolbarBinding basket,
      @NonNull ProfileIconLayoutBinding profileActionToolbar,
      @NonNull ToolbarTextViewBinding titleOfFragment) {
    this.rootView = rootView;
    this.basket = basket;
    this.profileActionToolbar = profileActionToolbar;
    this.titleOfFragment = titleOfFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSpecialPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSpecialPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind sees the same tree whichever overload is used.
    // An explicit addView follows only on request, and a null parent would make it throw.
    View root = inflater.inflate(R.layout.toolbar_special_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSpecialPageFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order is basket, profile, title. Each include is wrapped right after its own check,
    // so an exception from a nested bind stops the later lookups.
    missingId: {
      id = R.id.basket;
      View basket = rootView.findViewById(id);
      if (basket == null) {
        break missingId;
      }
      LayoutOfBasketIconInToolbarBinding binding_basket = LayoutOfBasketIconInToolbarBinding.bind(basket);

      id = R.id.profileActionToolbar;
      View profileActionToolbar = rootView.findViewById(id);
      if (profileActionToolbar == null) {
        break missingId;
      }
      // Reached only when the profile view exists. Any view the nested binding needs but does not
      // find is reported from inside that bind.
      ProfileIconLayoutBinding binding_profileActionToolbar = ProfileIconLayoutBinding.bind(profileActionToolbar);

      id = R.id.titleOfFragment;
      View titleOfFragment = rootView.findViewById(id);
      if (titleOfFragment == null) {
        break missingId;
      }
      ToolbarTextViewBinding binding_titleOfFragment = ToolbarTextViewBinding.bind(titleOfFragment);

      // The cast fails with ClassCastException unless the root view is a RelativeLayout.
      return new ToolbarSpecialPageFragmentBinding((RelativeLayout) rootView, binding_basket,
          binding_profileActionToolbar, binding_titleOfFragment);
    }
    // id is whatever was assigned just before the break. For example, if the basket and profile
    // views exist but the title does not, the message names titleOfFragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
