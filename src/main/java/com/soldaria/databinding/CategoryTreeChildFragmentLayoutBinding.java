/*
 * Binds category_tree_child_fragment_layout to final fields: a CoordinatorLayout root with a
 * header text, a LinearLayout frame, an AppBarLayout, a RecyclerView and a Toolbar. inflate
 * creates the tree and passes it to bind. bind finds each of the five children by ID in a fixed
 * order and throws, naming the first absent one, before it casts the root. The binding holds
 * references only; nothing here sets adapters or toolbar content.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;
import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

public final class CategoryTreeChildFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FontTextView categoryListHeader;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final AppBarLayout mainAppBar;

  /**
   * This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public CategoryTreeChildFragmentLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FontTextView categoryListHeader, @NonNull LinearLayout frame,
      @NonNull AppBarLayout mainAppBar, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.categoryListHeader = categoryListHeader;
    this.frame = frame;
    this.mainAppBar = mainAppBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTreeChildFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding for the inflated root, not for parent, even when attachToParent adds the
   * root there.
   */
  @NonNull
  public static CategoryTreeChildFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_tree_child_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTreeChildFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared throw, with id recording which
    // lookup failed.
    missingId: {
      id = R.id.categoryListHeader;
      FontTextView categoryListHeader = rootView.findViewById(id);
      if (categoryListHeader == null) {
        break missingId;
      }

      // R.id.frame is also used by other layouts; findViewById searches only this tree, so the
      // match comes from this layout.
      id = R.id.frame;
      LinearLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.mainAppBar;
      AppBarLayout mainAppBar = rootView.findViewById(id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new CategoryTreeChildFragmentLayoutBinding((CoordinatorLayout) rootView,
          categoryListHeader, frame, mainAppBar, recyclerView, toolbar);
    }
    // If the toolbar was the missing view, getResourceName yields a name in package:type/entry
    // form ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
