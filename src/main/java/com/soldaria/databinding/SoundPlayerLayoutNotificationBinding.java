/*
 * Gives typed access to the views of the notification variant of the sound player layout, whose
 * children are all ImageViews. inflate builds the tree from
 * R.layout.sound_player_layout_notification and hands the root to bind. bind resolves four
 * children by ID and returns a binding only when all of them are present; otherwise it throws.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class SoundPlayerLayoutNotificationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView ic;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView playPauseButton;

  /**
   * Stores the given views as they are; bind is the path that checks they exist.
   */
  public SoundPlayerLayoutNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull ImageView ic, @NonNull ImageView icClose,
      @NonNull ImageView playPauseButton) {
    this.rootView = rootView;
    this.background = background;
    this.ic = ic;
    this.icClose = icClose;
    this.playPauseButton = playPauseButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundPlayerLayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundPlayerLayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand only on request, so a null parent is fine
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.sound_player_layout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundPlayerLayoutNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and the first miss ends the block, so the exception names
    // only that one view even if later ones are missing too.
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ic;
      ImageView ic = rootView.findViewById(id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.icClose;
      ImageView icClose = rootView.findViewById(id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ImageView playPauseButton = rootView.findViewById(id);
      if (playPauseButton == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root element
      // is of another type.
      return new SoundPlayerLayoutNotificationBinding((RelativeLayout) rootView, background, ic,
          icClose, playPauseButton);
    }
    // id still holds the ID of the view that was not found, because each lookup assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
