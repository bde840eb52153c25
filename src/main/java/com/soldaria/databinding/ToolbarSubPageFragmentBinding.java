/*
 * Binds the toolbar_sub_page_fragment layout, a RelativeLayout root with three includes for the
 * basket, the profile icon and the title. inflate builds the tree and passes it to bind. bind
 * locates each include in turn and wraps it through that include's binding class. The resulting
 * bindings are held in final fields beside the root. Lookup stops at the first include that is
 * absent, and a NullPointerException carries that id's resource name.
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

public final class ToolbarSubPageFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LayoutOfBasketIconInToolbarBinding basket;

  /**
   * Nested binding for the profile icon include, created by ProfileIconLayoutBinding.bind.
   */
  @NonNull
  public final ProfileIconLayoutBinding profileActionToolbar;

  @NonNull
  public final ToolbarTextViewBinding titleOfFragment;

  public ToolbarSubPageFragmentBinding(@NonNull RelativeLayout rootView,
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
  public static ToolbarSubPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSubPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The attachToParent flag leads to an explicit addView,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.toolbar_sub_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSubPageFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Basket is checked first, then profile, then title. The labeled break jumps past the return,
    // straight to the exception code, with id left at the failed lookup.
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
      // Nested bind calls run in the same order as the lookups, so an error in one stops the later
      // ones.
      ProfileIconLayoutBinding binding_profileActionToolbar = ProfileIconLayoutBinding.bind(profileActionToolbar);

      id = R.id.titleOfFragment;
      View titleOfFragment = rootView.findViewById(id);
      if (titleOfFragment == null) {
        break missingId;
      }
      ToolbarTextViewBinding binding_titleOfFragment = ToolbarTextViewBinding.bind(titleOfFragment);

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ToolbarSubPageFragmentBinding((RelativeLayout) rootView, binding_basket,
          binding_profileActionToolbar, binding_titleOfFragment);
    }
    // For example, a layout without profileActionToolbar breaks with id equal to
    // R.id.profileActionToolbar, and that name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
