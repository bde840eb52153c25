/*
 * Holds typed references to five views of R.layout.fragment_channel_over_view, rooted at a
 * CoordinatorLayout. The five are appBar, the LinearLayout contentContainer, the FrameLayout
 * coverFrame, the NestedScrollView scrollContainer and toolbar. Instances are normally built
 * through inflate, which hands the root to bind. bind finds each view by id in that order and
 * throws a NullPointerException naming the first one that is missing.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentChannelOverViewBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A LinearLayout here, while the field of the same name in FragmentBasketBinding is a
   * NestedScrollView, so code shared between these bindings cannot treat the two alike.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FrameLayout coverFrame;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final Toolbar toolbar;

  public FragmentChannelOverViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout contentContainer,
      @NonNull FrameLayout coverFrame, @NonNull NestedScrollView scrollContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentContainer = contentContainer;
    this.coverFrame = coverFrame;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelOverViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Inflates without a parent, so the root's layout_* attributes are not applied and the caller
    // attaches the view.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static FragmentChannelOverViewBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only to resolve layout parameters keeps the returned view the layout root
    // rather than the parent.
    View root = layoutInflater.inflate(R.layout.fragment_channel_over_view, parent, false);
    // A true attachToParent with a null parent calls addView on null, so a parent is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelOverViewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return with id still set to the lookup that failed,
    // which the code after the block reports.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.coverFrame;
      FrameLayout coverFrame = rootView.findViewById(id);
      if (coverFrame == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = rootView.findViewById(id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout; a layout with another root type fails with
      // ClassCastException.
      return new FragmentChannelOverViewBinding((CoordinatorLayout) rootView, appBar,
          contentContainer, coverFrame, scrollContainer, toolbar);
    }
    // getResourceName yields the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
