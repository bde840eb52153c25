/*
 * Binds the fragment_home layout: a CoordinatorLayout root with nine typed children. The children
 * are four FrameLayout containers, a FlexComponentWrapperView, a TabLayout, an AppBarLayout, a
 * SwipeRefreshLayout and a Toolbar. Callers either inflate the layout, which ends in bind, or call
 * bind on an existing tree. bind finds the views by id in a fixed sequence and returns an instance
 * only when all nine were found; otherwise it throws and names the first missing id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.componentFlexCore.FlexComponentWrapperView;
import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final FrameLayout fidiboxContainer;

  @NonNull
  public final FlexComponentWrapperView flexWrapperView;

  @NonNull
  public final TabLayout homeTab;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final FrameLayout offlineContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final FrameLayout tabDivider;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores the given references; no lookups or null checks happen here.
   */
  public FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout errorContainer, @NonNull FrameLayout fidiboxContainer,
      @NonNull FlexComponentWrapperView flexWrapperView, @NonNull TabLayout homeTab,
      @NonNull AppBarLayout mainAppBar, @NonNull FrameLayout offlineContainer,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull FrameLayout tabDivider,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.fidiboxContainer = fidiboxContainer;
    this.flexWrapperView = flexWrapperView;
    this.homeTab = homeTab;
    this.mainAppBar = mainAppBar;
    this.offlineContainer = offlineContainer;
    this.swipeRefreshView = swipeRefreshView;
    this.tabDivider = tabDivider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that bind received as its root.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root stays detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; the branch below attaches it, and with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through bind, so inflate throws for a missing view just as bind
    // does.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      // The lookups run in this order and the block ends at the first null; if both homeTab and
      // toolbar were absent, only homeTab would be reported.
      id = R.id.errorContainer;
      FrameLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.fidiboxContainer;
      FrameLayout fidiboxContainer = rootView.findViewById(id);
      if (fidiboxContainer == null) {
        break missingId;
      }

      id = R.id.flexWrapperView;
      FlexComponentWrapperView flexWrapperView = rootView.findViewById(id);
      if (flexWrapperView == null) {
        break missingId;
      }

      id = R.id.homeTab;
      TabLayout homeTab = rootView.findViewById(id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.mainAppBar;
      AppBarLayout mainAppBar = rootView.findViewById(id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.offlineContainer;
      FrameLayout offlineContainer = rootView.findViewById(id);
      if (offlineContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = rootView.findViewById(id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.tabDivider;
      FrameLayout tabDivider = rootView.findViewById(id);
      if (tabDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast still throws ClassCastException if the root is not a
      // CoordinatorLayout.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, errorContainer,
          fidiboxContainer, flexWrapperView, homeTab, mainAppBar, offlineContainer, swipeRefreshView,
          tabDivider, toolbar);
    }
    // getResourceName gives a package:type/entry string, e.g. one ending in id/swipeRefreshView
    // when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
