/*
 * Holds the flex wrapper, app bar and toolbar of the plus-purchase layout as typed final fields
 * next to the CoordinatorLayout root. Callers either inflate the layout, which feeds the new tree
 * to bind, or call bind on a tree they already have. bind checks the three IDs in order and throws
 * with the resource name of the first one it cannot find.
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

import com.melsaVik.componentFlexViews.componentFlexCore.FlexComponentWrapperView;
import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPlusPurchaseBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FlexComponentWrapperView flexWrapperView;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final Toolbar toolbar;

  public FragmentPlusPurchaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FlexComponentWrapperView flexWrapperView, @NonNull AppBarLayout mainAppBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.flexWrapperView = flexWrapperView;
    this.mainAppBar = mainAppBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlusPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached and with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlusPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_plus_purchase, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlusPurchaseBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // If flexWrapperView is missing, the break comes before mainAppBar or toolbar are even
    // searched, so only the first gap is reported.
    missingId: {
      id = R.id.flexWrapperView;
      FlexComponentWrapperView flexWrapperView = rootView.findViewById(id);
      if (flexWrapperView == null) {
        break missingId;
      }

      id = R.id.mainAppBar;
      AppBarLayout mainAppBar = rootView.findViewById(id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentPlusPurchaseBinding((CoordinatorLayout) rootView, flexWrapperView,
          mainAppBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
