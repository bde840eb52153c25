/*
 * Wraps the audio player toolbar layout, a RelativeLayout with a single minimize image. inflate
 * inflates it unattached and can add it to a parent, then hands it to bind. bind finds the image
 * by id and fails with a NullPointerException naming the id when it is absent.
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

public final class LayoutOfAudioPlayerToolbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView minimize;

  public LayoutOfAudioPlayerToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView minimize) {
    this.rootView = rootView;
    this.minimize = minimize;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfAudioPlayerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfAudioPlayerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives correct layout params yet returns the toolbar
    // root itself; attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_of_audio_player_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfAudioPlayerToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.minimize;
      ImageView minimize = rootView.findViewById(id);
      if (minimize == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new LayoutOfAudioPlayerToolbarBinding((RelativeLayout) rootView, minimize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
