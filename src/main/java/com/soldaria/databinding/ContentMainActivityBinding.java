/*
 * Binds the content_main_activity layout under a RelativeLayout root: bottom navigation, a
 * divider, two progress bars and an included sliding-panel layout wrapped in its own binding. bind
 * walks the ids in a fixed order, builds the nested LayoutSlidingupPanelBinding as soon as the
 * include view is found, and throws naming the first missing id. Callers reach the panel's
 * children through includeSlidingPanel rather than through fields on this class.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.soldaria.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ContentMainActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding for the include; its root is the view found under include_sliding_panel.
   */
  @NonNull
  public final LayoutSlidingupPanelBinding includeSlidingPanel;

  @NonNull
  public final BottomNavigationView mainBottomBarNav;

  @NonNull
  public final DividerComponent mainDivider;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * A second, separate progress bar under its own id; both must be present for bind to succeed.
   */
  @NonNull
  public final ProgressBar progressLoadingC;

  public ContentMainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutSlidingupPanelBinding includeSlidingPanel,
      @NonNull BottomNavigationView mainBottomBarNav, @NonNull DividerComponent mainDivider,
      @NonNull ProgressBar progressLoading, @NonNull ProgressBar progressLoadingC) {
    this.rootView = rootView;
    this.includeSlidingPanel = includeSlidingPanel;
    this.mainBottomBarNav = mainBottomBarNav;
    this.mainDivider = mainDivider;
    this.progressLoading = progressLoading;
    this.progressLoadingC = progressLoadingC;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent supplies layout params, and addView below attaches the root
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported by name.
    int id;
    missingId: {
      id = R.id.include_sliding_panel;
      // Fetched as a plain View because it is only handed to the nested bind.
      View includeSlidingPanel = rootView.findViewById(id);
      if (includeSlidingPanel == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so the nested binding is built even when, say,
      // mainBottomBarNav is then found missing and the whole call throws.
      LayoutSlidingupPanelBinding binding_includeSlidingPanel = LayoutSlidingupPanelBinding.bind(includeSlidingPanel);

      id = R.id.mainBottomBarNav;
      BottomNavigationView mainBottomBarNav = rootView.findViewById(id);
      if (mainBottomBarNav == null) {
        break missingId;
      }

      id = R.id.mainDivider;
      DividerComponent mainDivider = rootView.findViewById(id);
      if (mainDivider == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.progressLoadingC;
      ProgressBar progressLoadingC = rootView.findViewById(id);
      if (progressLoadingC == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups pass.
      return new ContentMainActivityBinding((RelativeLayout) rootView, binding_includeSlidingPanel,
          mainBottomBarNav, mainDivider, progressLoading, progressLoadingC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
