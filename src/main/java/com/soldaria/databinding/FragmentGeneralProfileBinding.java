/*
 * Binds the fragment_general_profile layout, whose root is a CoordinatorLayout. The layout has an
 * app bar, a collapsing toolbar, a toolbar, a FlexComponentWrapperView and a nested top section.
 * inflate creates the tree and passes it to bind. bind resolves each id in turn, throws on the
 * first one it cannot find, and wraps the top section in its own GeneralProfileTopLayoutBinding.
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

public final class FragmentGeneralProfileBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbarLayout;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final CoordinatorLayout cor;

  @NonNull
  public final FlexComponentWrapperView flexWrapperView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stored as a nested binding rather than a view; its inner views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final GeneralProfileTopLayoutBinding topView;

  public FragmentGeneralProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapseToolbarLayout,
      @NonNull CoordinatorLayout cor, @NonNull FlexComponentWrapperView flexWrapperView,
      @NonNull Toolbar toolbar, @NonNull GeneralProfileTopLayoutBinding topView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapseToolbarLayout = collapseToolbarLayout;
    this.cor = cor;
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
  public static FragmentGeneralProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root joins parent only through the addView call below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_general_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralProfileBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that could not be found.
    int id;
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

      // No id lookup and no null check here: the root itself becomes cor, and the cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout cor = (CoordinatorLayout) rootView;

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

      // Looked up as a plain View, because the typed wrapper is built from it just below.
      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }
      // Runs only after topView has been found; whatever GeneralProfileTopLayoutBinding.bind
      // throws for views missing inside the top section passes straight out of this method.
      GeneralProfileTopLayoutBinding binding_topView = GeneralProfileTopLayoutBinding.bind(topView);

      return new FragmentGeneralProfileBinding((CoordinatorLayout) rootView, appBar,
          collapseToolbarLayout, cor, flexWrapperView, toolbar, binding_topView);
    }
    // Reached only by a break, so id is the first of appBar, collapseToolbarLayout,
    // flexWrapperView, toolbar or topView that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
