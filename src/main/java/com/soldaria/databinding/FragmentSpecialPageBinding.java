/*
 * Gives typed access to the special page layout: a CoordinatorLayout root with an app bar,
 * toolbar, swipe-refresh view, a FlexComponentWrapperView and two FrameLayout containers. The
 * inflate overloads build the layout and pass its root to bind, and bind can also wrap a view tree
 * inflated elsewhere. bind looks up the six children in a fixed order and either returns a binding
 * holding all of them or throws a NullPointerException naming the first missing view.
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

public final class FragmentSpecialPageBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootCoordinatorLayout;

  @NonNull
  public final FrameLayout fidiboxContainer;

  @NonNull
  public final FlexComponentWrapperView flexWrapperView;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final FrameLayout offlineContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentSpecialPageBinding(@NonNull CoordinatorLayout rootCoordinatorLayout,
      @NonNull FrameLayout fidiboxContainer, @NonNull FlexComponentWrapperView flexWrapperView,
      @NonNull AppBarLayout mainAppBar, @NonNull FrameLayout offlineContainer,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull Toolbar toolbar) {
    this.rootCoordinatorLayout = rootCoordinatorLayout;
    this.fidiboxContainer = fidiboxContainer;
    this.flexWrapperView = flexWrapperView;
    this.mainAppBar = mainAppBar;
    this.offlineContainer = offlineContainer;
    this.swipeRefreshView = swipeRefreshView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootCoordinatorLayout;
  }

  @NonNull
  public static FragmentSpecialPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The root is attached, when asked, through
    // addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_special_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name the one that is missing.
    int id;
    // Lookups run in this sequence with toolbar last, so when several views are missing the
    // exception names the earliest one in the sequence.
    missingId: {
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // A root of any type other than CoordinatorLayout throws ClassCastException at this cast.
      return new FragmentSpecialPageBinding((CoordinatorLayout) rootView, fidiboxContainer,
          flexWrapperView, mainAppBar, offlineContainer, swipeRefreshView, toolbar);
    }
    // At this point id holds the ID of the lookup that returned null, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
