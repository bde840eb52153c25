/*
 * Gives typed access to the search screen's views: a CoordinatorLayout root and eight children,
 * among them the app bar, toolbar, history list and several containers. inflate builds the layout
 * from its resource and hands the root to bind. bind looks up each child by ID and returns a
 * binding only when all eight are present. The fields are final, so a binding keeps pointing at
 * the same views for its whole life, and getRoot returns the same root that was bound.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootCoordinatorLayout;

  @NonNull
  public final RelativeLayout historyContainer;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final LinearLayout mainSearchContainer;

  @NonNull
  public final ProgressBar progressLoadingC;

  @NonNull
  public final RelativeLayout searchFilterContainer;

  @NonNull
  public final RecyclerView searchHistoryList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout trendContainer;

  /**
   * No lookup or check happens here; bind is the path that guarantees every argument is non-null.
   */
  public FragmentSearchBinding(@NonNull CoordinatorLayout rootCoordinatorLayout,
      @NonNull RelativeLayout historyContainer, @NonNull AppBarLayout mainAppBar,
      @NonNull LinearLayout mainSearchContainer, @NonNull ProgressBar progressLoadingC,
      @NonNull RelativeLayout searchFilterContainer, @NonNull RecyclerView searchHistoryList,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout trendContainer) {
    this.rootCoordinatorLayout = rootCoordinatorLayout;
    this.historyContainer = historyContainer;
    this.mainAppBar = mainAppBar;
    this.mainSearchContainer = mainSearchContainer;
    this.progressLoadingC = progressLoadingC;
    this.searchFilterContainer = searchFilterContainer;
    this.searchHistoryList = searchHistoryList;
    this.toolbar = toolbar;
    this.trendContainer = trendContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootCoordinatorLayout;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The false flag leaves attaching to the addView call
    // below, so bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name the one that is missing.
    int id;
    // The first null result leaves this block with id still set to that view's ID.
    // historyContainer is checked first, so it is the one named when several views are missing.
    missingId: {
      id = R.id.historyContainer;
      RelativeLayout historyContainer = rootView.findViewById(id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.mainAppBar;
      AppBarLayout mainAppBar = rootView.findViewById(id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.mainSearchContainer;
      LinearLayout mainSearchContainer = rootView.findViewById(id);
      if (mainSearchContainer == null) {
        break missingId;
      }

      id = R.id.progressLoadingC;
      ProgressBar progressLoadingC = rootView.findViewById(id);
      if (progressLoadingC == null) {
        break missingId;
      }

      id = R.id.searchFilterContainer;
      RelativeLayout searchFilterContainer = rootView.findViewById(id);
      if (searchFilterContainer == null) {
        break missingId;
      }

      id = R.id.searchHistoryList;
      RecyclerView searchHistoryList = rootView.findViewById(id);
      if (searchHistoryList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trendContainer;
      RelativeLayout trendContainer = rootView.findViewById(id);
      if (trendContainer == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout throws ClassCastException if the root is some other type;
      // each child was already cast by its assignment from the generic findViewById.
      return new FragmentSearchBinding((CoordinatorLayout) rootView, historyContainer, mainAppBar,
          mainSearchContainer, progressLoadingC, searchFilterContainer, searchHistoryList, toolbar,
          trendContainer);
    }
    // The message carries the full resource name of the missing view, not the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
