/*
 * Gives typed access to the product-page layout: a CoordinatorLayout root and nine required
 * children, including the app bar, cover frame, flex wrapper and two MainButton views. inflate
 * creates the tree from R.layout.fragment_product_page, attaches it to a parent only on request,
 * and finishes in bind. bind resolves the nine IDs in declaration order and throws with the
 * resource name of the first one absent, so a binding returned by inflate or bind holds every
 * reference non-null.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.melsaVik.componentFlexViews.componentFlexCore.FlexComponentWrapperView;
import com.fennodor.views.MainButton;
import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentProductPageBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout coverFrame;

  @NonNull
  public final DividerComponent dividerFrame;

  @NonNull
  public final FlexComponentWrapperView flexWrapperView;

  /**
   * Typed as a plain View, so no specific widget class is checked for this ID.
   */
  @NonNull
  public final View gapView;

  @NonNull
  public final MainButton paymentButton;

  @NonNull
  public final LinearLayout paymentButtonContainer;

  /**
   * A second MainButton, separate from paymentButton; the two are looked up by different IDs.
   */
  @NonNull
  public final MainButton stickySubButton;

  @NonNull
  public final Toolbar toolbar;

  public FragmentProductPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout coverFrame,
      @NonNull DividerComponent dividerFrame, @NonNull FlexComponentWrapperView flexWrapperView,
      @NonNull View gapView, @NonNull MainButton paymentButton,
      @NonNull LinearLayout paymentButtonContainer, @NonNull MainButton stickySubButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coverFrame = coverFrame;
    this.dividerFrame = dividerFrame;
    this.flexWrapperView = flexWrapperView;
    this.gapView = gapView;
    this.paymentButton = paymentButton;
    this.paymentButtonContainer = paymentButtonContainer;
    this.stickySubButton = stickySubButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for that parent while still
    // returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_product_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductPageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup sets id first so that a break leaves it pointing at the missing view; with nine
    // checks, a layout lacking only toolbar passes eight lookups before failing on the last.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coverFrame;
      FrameLayout coverFrame = rootView.findViewById(id);
      if (coverFrame == null) {
        break missingId;
      }

      id = R.id.dividerFrame;
      DividerComponent dividerFrame = rootView.findViewById(id);
      if (dividerFrame == null) {
        break missingId;
      }

      id = R.id.flexWrapperView;
      FlexComponentWrapperView flexWrapperView = rootView.findViewById(id);
      if (flexWrapperView == null) {
        break missingId;
      }

      id = R.id.gapView;
      // Any view type with this ID passes, since the result is only compared with null.
      View gapView = rootView.findViewById(id);
      if (gapView == null) {
        break missingId;
      }

      id = R.id.paymentButton;
      MainButton paymentButton = rootView.findViewById(id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.paymentButtonContainer;
      LinearLayout paymentButtonContainer = rootView.findViewById(id);
      if (paymentButtonContainer == null) {
        break missingId;
      }

      id = R.id.stickySubButton;
      MainButton stickySubButton = rootView.findViewById(id);
      if (stickySubButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // All nine were found; the cast of the root to CoordinatorLayout throws ClassCastException
      // if the layout's top view is another type.
      return new FragmentProductPageBinding((CoordinatorLayout) rootView, appBar, coverFrame,
          dividerFrame, flexWrapperView, gapView, paymentButton, paymentButtonContainer,
          stickySubButton, toolbar);
    }
    // Builds the error from the resource name, so the exception text shows the ID's
    // package:type/entry name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
