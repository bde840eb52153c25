/*
 * Wraps the video_activity layout, a RelativeLayout root holding a ProgressBar centerLoading and
 * an ExoPlayer PlayerView. Either inflate overload inflates the tree and passes it to bind, which
 * looks up the two children in a fixed order and either returns a holder or throws a
 * NullPointerException.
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

import com.soldaria.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar centerLoading;

  @NonNull
  public final PlayerView playerView;

  public VideoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar centerLoading, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.centerLoading = centerLoading;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for building layout parameters; attachToRoot stays false so that
    // the addView call below does the attaching, and only when asked.
    View root = inflater.inflate(R.layout.video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its identifier in id, and the first null breaks out of this
    // labelled block; if centerLoading is absent, player_view is never searched and the error
    // names centerLoading.
    missingId: {
      id = R.id.centerLoading;
      ProgressBar centerLoading = rootView.findViewById(id);
      if (centerLoading == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // bind expects a RelativeLayout root; a root of any other View type makes this cast throw
      // ClassCastException even when both children are found.
      return new VideoActivityBinding((RelativeLayout) rootView, centerLoading, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
