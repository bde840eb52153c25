/*
 * Gives typed references to the dashboard toolbar's views: a profile title and button, a sync
 * button, and two nested bindings, one for the notification point and one for the title. Callers
 * inflate the toolbar_dashboard_fragment layout or pass an existing root to bind. bind resolves
 * each child by ID and throws with the missing ID's resource name when one is absent.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;
import com.soldaria.R;

public final class ToolbarDashboardFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding built from the view under R.id.notifyRedPoint, so its own inner views are
   * reached through it.
   */
  @NonNull
  public final TooltipNotifyPointBinding notifyRedPoint;

  @NonNull
  public final FontTextView profileTitle;

  @NonNull
  public final ImageButton profileToolbar;

  @NonNull
  public final ImageButton syncDashboardToolbar;

  @NonNull
  public final ToolbarTextViewBinding titleOfFragment;

  public ToolbarDashboardFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TooltipNotifyPointBinding notifyRedPoint, @NonNull FontTextView profileTitle,
      @NonNull ImageButton profileToolbar, @NonNull ImageButton syncDashboardToolbar,
      @NonNull ToolbarTextViewBinding titleOfFragment) {
    this.rootView = rootView;
    this.notifyRedPoint = notifyRedPoint;
    this.profileTitle = profileTitle;
    this.profileToolbar = profileToolbar;
    this.syncDashboardToolbar = syncDashboardToolbar;
    this.titleOfFragment = titleOfFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate addView, so bind always gets
    // the inflated root itself.
    View root = inflater.inflate(R.layout.toolbar_dashboard_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDashboardFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it naming the view that was missing.
    missingId: {
      id = R.id.notifyRedPoint;
      View notifyRedPoint = rootView.findViewById(id);
      if (notifyRedPoint == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups
      // run.
      TooltipNotifyPointBinding binding_notifyRedPoint = TooltipNotifyPointBinding.bind(notifyRedPoint);

      id = R.id.profileTitle;
      FontTextView profileTitle = rootView.findViewById(id);
      if (profileTitle == null) {
        break missingId;
      }

      id = R.id.profileToolbar;
      ImageButton profileToolbar = rootView.findViewById(id);
      if (profileToolbar == null) {
        break missingId;
      }

      id = R.id.syncDashboardToolbar;
      ImageButton syncDashboardToolbar = rootView.findViewById(id);
      if (syncDashboardToolbar == null) {
        break missingId;
      }

      id = R.id.titleOfFragment;
      View titleOfFragment = rootView.findViewById(id);
      if (titleOfFragment == null) {
        break missingId;
      }
      ToolbarTextViewBinding binding_titleOfFragment = ToolbarTextViewBinding.bind(titleOfFragment);

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // lookups have passed.
      return new ToolbarDashboardFragmentBinding((RelativeLayout) rootView,
          binding_notifyRedPoint, profileTitle, profileToolbar, syncDashboardToolbar,
          binding_titleOfFragment);
    }
    // For example, a missing profileTitle gives a message ending in a resource name ending in
    // id/profileTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
