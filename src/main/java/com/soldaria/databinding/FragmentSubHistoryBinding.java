/*
 * Binds the subscription history screen: a coordinator root with an app bar, toolbar, tab strip,
 * ViewPager2 and an included error layout. inflate builds the tree and hands it to bind, which
 * checks each required child in turn and builds the binding only when all are present. The
 * included error view is wrapped in its own binding type from the subscription module, so its
 * inner views are reached through errorLayout rather than directly.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import fennodor.testapp.com.subscriptionmodule.databinding.PlusHistoryListErrorLayoutBinding;

public final class FragmentSubHistoryBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Holds a nested binding for the included error layout, not the included view itself.
   */
  @NonNull
  public final PlusHistoryListErrorLayoutBinding errorLayout;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentSubHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PlusHistoryListErrorLayoutBinding errorLayout,
      @NonNull AppBarLayout mainAppBar, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.mainAppBar = mainAppBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, inflation never attaches directly; attachToParent true requires a
   * non-null parent for the later addView call.
   */
  @NonNull
  public static FragmentSubHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sub_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorLayout;
      View errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }
      // The included view is handed to the nested binding's bind right after it is found, before
      // the remaining IDs are checked, so that nested binding is created even if a later ID turns
      // out to be missing.
      PlusHistoryListErrorLayoutBinding binding_errorLayout = PlusHistoryListErrorLayoutBinding.bind(errorLayout);

      id = R.id.mainAppBar;
      AppBarLayout mainAppBar = rootView.findViewById(id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentSubHistoryBinding((CoordinatorLayout) rootView, binding_errorLayout,
          mainAppBar, tabLayout, toolbar, viewPager);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null; the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
