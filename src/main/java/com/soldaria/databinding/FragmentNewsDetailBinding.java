/*
 * Holds typed references to the views of the news-detail layout, so callers need no findViewById
 * of their own. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * the flex wrapper, progress bar, app bar and toolbar by ID and fails fast with the resource name
 * of the first one that is absent. The result keeps all five references, root included, in final
 * fields tied to that one inflated tree.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.componentFlexCore.FlexComponentWrapperView;
import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentNewsDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FlexComponentWrapperView flexWrapperView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final Toolbar toolbar;

  public FragmentNewsDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FlexComponentWrapperView flexWrapperView, @NonNull ProgressBar loading,
      @NonNull AppBarLayout mainAppBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.flexWrapperView = flexWrapperView;
    this.loading = loading;
    this.mainAppBar = mainAppBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is done
    // separately below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The label lets each failed lookup jump straight to the error path with id still holding the
    // ID that was not found; reaching the return means all four were present.
    missingId: {
      id = R.id.flexWrapperView;
      FlexComponentWrapperView flexWrapperView = rootView.findViewById(id);
      if (flexWrapperView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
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

      // The root must itself be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentNewsDetailBinding((CoordinatorLayout) rootView, flexWrapperView, loading,
          mainAppBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
