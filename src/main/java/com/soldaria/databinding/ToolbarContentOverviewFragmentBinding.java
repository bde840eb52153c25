/*
 * Gives typed references to the views of the toolbar_content_overview_fragment layout: a back
 * button, gift and offline-content buttons, a share button with its progress bar and frame, and a
 * nested title binding. Both inflate overloads end in bind, which looks up each required child by
 * ID and throws with the resource name of the first one it cannot find. The instance holds only
 * final references, so it stays tied to the view tree it was built from.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ToolbarContentOverviewFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backToolbar;

  @NonNull
  public final ImageButton giftToolbar;

  @NonNull
  public final ImageButton offlineContentToolbar;

  @NonNull
  public final ProgressBar shareBookLoading;

  @NonNull
  public final ImageButton shareSyviLixToolbar;

  @NonNull
  public final RelativeLayout shareFrame;

  /**
   * Holds a nested ToolbarTextViewBinding built from the view under R.id.titleOfFragment, not that
   * view itself.
   */
  @NonNull
  public final ToolbarTextViewBinding titleOfFragment;

  /**
   * Same object as rootView, because bind casts the root to RelativeLayout for both fields.
   */
  @NonNull
  public final RelativeLayout toolbarBackground;

  public ToolbarContentOverviewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backToolbar, @NonNull ImageButton giftToolbar,
      @NonNull ImageButton offlineContentToolbar, @NonNull ProgressBar shareBookLoading,
      @NonNull ImageButton shareSyviLixToolbar, @NonNull RelativeLayout shareFrame,
      @NonNull ToolbarTextViewBinding titleOfFragment,
      @NonNull RelativeLayout toolbarBackground) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.giftToolbar = giftToolbar;
    this.offlineContentToolbar = offlineContentToolbar;
    this.shareBookLoading = shareBookLoading;
    this.shareSyviLixToolbar = shareSyviLixToolbar;
    this.shareFrame = shareFrame;
    this.titleOfFragment = titleOfFragment;
    this.toolbarBackground = toolbarBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarContentOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarContentOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are resolved against it, but never attaches here,
    // because attaching through inflate would return the parent instead of the layout's own root
    // that bind needs.
    View root = inflater.inflate(R.layout.toolbar_content_overview_fragment, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarContentOverviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view; lookups run in the listed order and the first null stops the rest.
    missingId: {
      id = R.id.backToolbar;
      ImageButton backToolbar = rootView.findViewById(id);
      if (backToolbar == null) {
        break missingId;
      }

      id = R.id.giftToolbar;
      ImageButton giftToolbar = rootView.findViewById(id);
      if (giftToolbar == null) {
        break missingId;
      }

      id = R.id.offlineContentToolbar;
      ImageButton offlineContentToolbar = rootView.findViewById(id);
      if (offlineContentToolbar == null) {
        break missingId;
      }

      id = R.id.shareBookLoading;
      ProgressBar shareBookLoading = rootView.findViewById(id);
      if (shareBookLoading == null) {
        break missingId;
      }

      id = R.id.shareSyviLixToolbar;
      ImageButton shareSyviLixToolbar = rootView.findViewById(id);
      if (shareSyviLixToolbar == null) {
        break missingId;
      }

      id = R.id.shareFrame;
      RelativeLayout shareFrame = rootView.findViewById(id);
      if (shareFrame == null) {
        break missingId;
      }

      id = R.id.titleOfFragment;
      View titleOfFragment = rootView.findViewById(id);
      if (titleOfFragment == null) {
        break missingId;
      }
      ToolbarTextViewBinding binding_titleOfFragment = ToolbarTextViewBinding.bind(titleOfFragment);

      // If the root is not a RelativeLayout, this cast throws ClassCastException, and that happens
      // only after every child lookup has succeeded.
      RelativeLayout toolbarBackground = (RelativeLayout) rootView;

      return new ToolbarContentOverviewFragmentBinding((RelativeLayout) rootView, backToolbar,
          giftToolbar, offlineContentToolbar, shareBookLoading, shareSyviLixToolbar,
          shareFrame, binding_titleOfFragment, toolbarBackground);
    }
    // Example: if giftToolbar is absent, id still holds R.id.giftToolbar, so the message ends with
    // a package:type/entry name ending in id/giftToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
