/*
 * Gives typed references to this toolbar's views: a back button, a second button named
 * blankViewToolbar, a SmallSubButton and a nested title binding. Callers inflate
 * toolbar_plus_history_fragment or hand a root to bind. bind looks up each child by ID and throws
 * with the resource name of the first missing one.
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

import com.soldaria.R;

import fennodor.testapp.com.subscriptionmodule.views.SmallSubButton;

public final class ToolbarPlusHistoryFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backToolbar;

  @NonNull
  public final ImageButton blankViewToolbar;

  /**
   * Custom view type from the subscription module, found by ID and cast to that type like the
   * other fields.
   */
  @NonNull
  public final SmallSubButton subToolbarButton;

  @NonNull
  public final ToolbarTextViewBinding titleOfFragment;

  public ToolbarPlusHistoryFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backToolbar, @NonNull ImageButton blankViewToolbar,
      @NonNull SmallSubButton subToolbarButton,
      @NonNull ToolbarTextViewBinding titleOfFragment) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.blankViewToolbar = blankViewToolbar;
    this.subToolbarButton = subToolbarButton;
    this.titleOfFragment = titleOfFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPlusHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPlusHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind works on the layout's own root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.toolbar_plus_history_fragment, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPlusHistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves the missing view's ID for the message
    // below.
    missingId: {
      id = R.id.backToolbar;
      ImageButton backToolbar = rootView.findViewById(id);
      if (backToolbar == null) {
        break missingId;
      }

      id = R.id.blankViewToolbar;
      ImageButton blankViewToolbar = rootView.findViewById(id);
      if (blankViewToolbar == null) {
        break missingId;
      }

      id = R.id.subToolbarButton;
      // If a view with this ID exists but is not a SmallSubButton, the assignment throws
      // ClassCastException instead of reaching the missing-ID path.
      SmallSubButton subToolbarButton = rootView.findViewById(id);
      if (subToolbarButton == null) {
        break missingId;
      }

      id = R.id.titleOfFragment;
      View titleOfFragment = rootView.findViewById(id);
      if (titleOfFragment == null) {
        break missingId;
      }
      ToolbarTextViewBinding binding_titleOfFragment = ToolbarTextViewBinding.bind(titleOfFragment);

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ToolbarPlusHistoryFragmentBinding((RelativeLayout) rootView, backToolbar,
          blankViewToolbar, subToolbarButton, binding_titleOfFragment);
    }
    // For example, an absent blankViewToolbar gives a message ending in a resource name ending in
    // id/blankViewToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
