/*
 * Gives typed access to the views of the sound player layout. inflate builds the view tree from
 * R.layout.sound_player_layout and passes its root to bind. bind looks up four child views by ID
 * and stores them, with the root, in final fields. bind throws on the first required view it
 * cannot find, so a returned binding has every field set.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.adapter.ResizableImageView;
import com.soldaria.R;

public final class SoundPlayerLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ResizableImageView banner;

  @NonNull
  public final SeekBar musicSeekBar;

  @NonNull
  public final ToggleButton playPauseButton;

  @NonNull
  public final ProgressBar waiting;

  /**
   * Takes views that bind has already found and does no checks of its own, so a caller that
   * constructs it directly must pass the matching views from one tree.
   */
  public SoundPlayerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ResizableImageView banner, @NonNull SeekBar musicSeekBar,
      @NonNull ToggleButton playPauseButton, @NonNull ProgressBar waiting) {
    this.rootView = rootView;
    this.banner = banner;
    this.musicSeekBar = musicSeekBar;
    this.playPauseButton = playPauseButton;
    this.waiting = waiting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the root detached so the addView below is the only attach; parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.sound_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundPlayerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view; if musicSeekBar is absent, the message names that resource and playPauseButton
    // is never looked up.
    missingId: {
      id = R.id.banner;
      ResizableImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.musicSeekBar;
      SeekBar musicSeekBar = rootView.findViewById(id);
      if (musicSeekBar == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ToggleButton playPauseButton = rootView.findViewById(id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.waiting;
      ProgressBar waiting = rootView.findViewById(id);
      if (waiting == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a RelativeLayout.
      return new SoundPlayerLayoutBinding((RelativeLayout) rootView, banner, musicSeekBar,
          playPauseButton, waiting);
    }
    // getResourceName turns the numeric ID into its resource name so the message names the view,
    // and the exception is thrown only after every view before the missing one was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
