/*
 * Binds the three children of the search page parent layout, an app bar, a toolbar and a
 * FrameLayout container, to typed fields alongside the CoordinatorLayout root. inflate creates the
 * layout and calls bind, which fails fast with a NullPointerException naming the first view it
 * cannot find.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentSearchPageParentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootCoordinatorLayout;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final FrameLayout searchPageChildContainer;

  @NonNull
  public final Toolbar toolbar;

  public FragmentSearchPageParentBinding(@NonNull CoordinatorLayout rootCoordinatorLayout,
      @NonNull AppBarLayout mainAppBar, @NonNull FrameLayout searchPageChildContainer,
      @NonNull Toolbar toolbar) {
    this.rootCoordinatorLayout = rootCoordinatorLayout;
    this.mainAppBar = mainAppBar;
    this.searchPageChildContainer = searchPageChildContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootCoordinatorLayout;
  }

  @NonNull
  public static FragmentSearchPageParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPageParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root matching layout params.
    // addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_page_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPageParentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name the one that is missing.
    int id;
    // mainAppBar is checked first, then searchPageChildContainer, then toolbar; a break leaves the
    // block with id naming whichever lookup failed.
    missingId: {
      id = R.id.mainAppBar;
      AppBarLayout mainAppBar = rootView.findViewById(id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.searchPageChildContainer;
      FrameLayout searchPageChildContainer = rootView.findViewById(id);
      if (searchPageChildContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Only the root is cast rather than searched for, so a root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new FragmentSearchPageParentBinding((CoordinatorLayout) rootView, mainAppBar,
          searchPageChildContainer, toolbar);
    }
    // getResourceName converts the stored ID into the resource name shown in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
