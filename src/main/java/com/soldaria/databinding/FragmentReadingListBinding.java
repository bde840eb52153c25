/*
 * Binds the reading-list screen. inflate builds the layout, and bind looks up its app bar,
 * collapsing toolbar, toolbar, flex wrapper view and included top section by ID, failing with the
 * first missing ID named. The included top section is wrapped in its own
 * ReadingListTopLayoutBinding, and the root must be a CoordinatorLayout.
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
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentReadingListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbarLayout;

  @NonNull
  public final FlexComponentWrapperView flexWrapperView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nested binding for the included top section, built from the view with ID R.id.topView.
   */
  @NonNull
  public final ReadingListTopLayoutBinding topView;

  public FragmentReadingListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapseToolbarLayout,
      @NonNull FlexComponentWrapperView flexWrapperView, @NonNull Toolbar toolbar,
      @NonNull ReadingListTopLayoutBinding topView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapseToolbarLayout = collapseToolbarLayout;
    this.flexWrapperView = flexWrapperView;
    this.toolbar = toolbar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout params come from it while bind
    // still receives the layout's own root. Attaching, when requested, is done by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reading_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadingListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // Any null lookup jumps past the return to the error path after the block, with id naming the
    // view that was missing.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapseToolbarLayout;
      CollapsingToolbarLayout collapseToolbarLayout = rootView.findViewById(id);
      if (collapseToolbarLayout == null) {
        break missingId;
      }

      id = R.id.flexWrapperView;
      FlexComponentWrapperView flexWrapperView = rootView.findViewById(id);
      if (flexWrapperView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topView;
      // Fetched as a plain View; the nested binding on the next step resolves its children.
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }
      ReadingListTopLayoutBinding binding_topView = ReadingListTopLayoutBinding.bind(topView);

      // Reached only when all five lookups succeeded. The cast fails with ClassCastException if
      // the bound root is not a CoordinatorLayout.
      return new FragmentReadingListBinding((CoordinatorLayout) rootView, appBar,
          collapseToolbarLayout, flexWrapperView, toolbar, binding_topView);
    }
    // Converts the ID left in id to its resource name, so the exception message identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
