/*
 * Binds the subscription page layout: a coordinator root containing an app bar with toolbar, a
 * swipe-to-refresh container, a flexible component host view and a sticky button view from the
 * subscription module. Both inflate overloads end in bind, which looks up the five children by ID
 * under the root and constructs the binding only when all five are found. A missing child aborts
 * with a NullPointerException carrying that ID's resource name.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.componentFlexCore.FlexComponentWrapperView;
import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

import fennodor.testapp.com.subscriptionmodule.views.StickySubButton;

public final class FragmentSubPageBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Custom view type from an external component library; the lookup result is cast to it, so a
   * different view type under this ID fails with ClassCastException.
   */
  @NonNull
  public final FlexComponentWrapperView flexWrapperView;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final StickySubButton stickyPlusButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentSubPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FlexComponentWrapperView flexWrapperView, @NonNull AppBarLayout mainAppBar,
      @NonNull StickySubButton stickyPlusButton, @NonNull SwipeRefreshLayout swipeRefreshView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.flexWrapperView = flexWrapperView;
    this.mainAppBar = mainAppBar;
    this.stickyPlusButton = stickyPlusButton;
    this.swipeRefreshView = swipeRefreshView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout parameters for inflation; attachment is a separate
   * addView call and needs parent to be non-null.
   */
  @NonNull
  public static FragmentSubPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sub_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is written to id before its lookup, so the labeled break leaves id pointing at the
   * first missing view; e.g. if stickyPlusButton is absent, flexWrapperView and mainAppBar were
   * found and the message names stickyPlusButton.
   */
  @NonNull
  public static FragmentSubPageBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.stickyPlusButton;
      StickySubButton stickyPlusButton = rootView.findViewById(id);
      if (stickyPlusButton == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = rootView.findViewById(id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only once all lookups succeed, so a missing child is reported before
      // a wrong root type.
      return new FragmentSubPageBinding((CoordinatorLayout) rootView, flexWrapperView, mainAppBar,
          stickyPlusButton, swipeRefreshView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
