/*
 * Binds player_big_notification, a LinearLayout root with fifteen required children: three
 * TextViews, eight ImageViews, two ProgressBars and two inner LinearLayouts. inflate builds the
 * tree and passes its root to bind. bind searches each ID in a fixed order and constructs the
 * binding only after all fifteen lookups succeed, so every field of a returned instance is
 * non-null. On the first absent ID it throws NullPointerException naming that ID.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class PlayerBigNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final LinearLayout layoutPalayerButton;

  @NonNull
  public final LinearLayout layoutTopSongName;

  @NonNull
  public final ImageView playerAlbumArt;

  @NonNull
  public final ImageView playerClose;

  @NonNull
  public final ImageView playerNext;

  /**
   * playerPause and playerPlay come from separate IDs and are separate required views.
   */
  @NonNull
  public final ImageView playerPause;

  @NonNull
  public final ImageView playerPlay;

  @NonNull
  public final ImageView playerPrevious;

  /**
   * Distinct from progressBar below: this field is found by ID player_progress_bar, the other by
   * ID progressBar.
   */
  @NonNull
  public final ProgressBar playerProgressBar;

  @NonNull
  public final TextView playerSongName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView secNext;

  @NonNull
  public final ImageView secPrevious;

  @NonNull
  public final TextView time;

  /**
   * Stores the views as given, without checking them. bind is the path that ensures they are
   * non-null and all come from one tree.
   */
  public PlayerBigNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView bookName,
      @NonNull LinearLayout layoutPalayerButton, @NonNull LinearLayout layoutTopSongName,
      @NonNull ImageView playerAlbumArt, @NonNull ImageView playerClose,
      @NonNull ImageView playerNext, @NonNull ImageView playerPause,
      @NonNull ImageView playerPlay, @NonNull ImageView playerPrevious,
      @NonNull ProgressBar playerProgressBar, @NonNull TextView playerSongName,
      @NonNull ProgressBar progressBar, @NonNull ImageView secNext,
      @NonNull ImageView secPrevious, @NonNull TextView time) {
    this.rootView = rootView;
    this.bookName = bookName;
    this.layoutPalayerButton = layoutPalayerButton;
    this.layoutTopSongName = layoutTopSongName;
    this.playerAlbumArt = playerAlbumArt;
    this.playerClose = playerClose;
    this.playerNext = playerNext;
    this.playerPause = playerPause;
    this.playerPlay = playerPlay;
    this.playerPrevious = playerPrevious;
    this.playerProgressBar = playerProgressBar;
    this.playerSongName = playerSongName;
    this.progressBar = progressBar;
    this.secNext = secNext;
    this.secPrevious = secPrevious;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from the inflated root.
    return rootView;
  }

  @NonNull
  public static PlayerBigNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBigNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout parameters. The addView below does
    // the attaching and throws NullPointerException if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.player_big_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBigNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before calling findViewById, so a break leaves id holding the failed
    // ID. For example, if player_close and time are both absent, player_close is reported because
    // it is searched first.
    missingId: {
      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.layout_palayer_button;
      LinearLayout layoutPalayerButton = rootView.findViewById(id);
      if (layoutPalayerButton == null) {
        break missingId;
      }

      id = R.id.layout_top_song_name;
      LinearLayout layoutTopSongName = rootView.findViewById(id);
      if (layoutTopSongName == null) {
        break missingId;
      }

      id = R.id.player_album_art;
      ImageView playerAlbumArt = rootView.findViewById(id);
      if (playerAlbumArt == null) {
        break missingId;
      }

      id = R.id.player_close;
      ImageView playerClose = rootView.findViewById(id);
      if (playerClose == null) {
        break missingId;
      }

      id = R.id.player_next;
      ImageView playerNext = rootView.findViewById(id);
      if (playerNext == null) {
        break missingId;
      }

      id = R.id.player_pause;
      ImageView playerPause = rootView.findViewById(id);
      if (playerPause == null) {
        break missingId;
      }

      id = R.id.player_play;
      ImageView playerPlay = rootView.findViewById(id);
      if (playerPlay == null) {
        break missingId;
      }

      id = R.id.player_previous;
      ImageView playerPrevious = rootView.findViewById(id);
      if (playerPrevious == null) {
        break missingId;
      }

      // This lookup and the progressBar lookup use different IDs, so the two ProgressBar fields
      // can refer to different views.
      id = R.id.player_progress_bar;
      ProgressBar playerProgressBar = rootView.findViewById(id);
      if (playerProgressBar == null) {
        break missingId;
      }

      id = R.id.player_song_name;
      TextView playerSongName = rootView.findViewById(id);
      if (playerSongName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sec_next;
      ImageView secNext = rootView.findViewById(id);
      if (secNext == null) {
        break missingId;
      }

      id = R.id.sec_previous;
      ImageView secPrevious = rootView.findViewById(id);
      if (secPrevious == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even after all
      // fifteen children are found.
      return new PlayerBigNotificationBinding((LinearLayout) rootView, bookName, layoutPalayerButton,
          layoutTopSongName, playerAlbumArt, playerClose, playerNext, playerPause, playerPlay,
          playerPrevious, playerProgressBar, playerSongName, progressBar, secNext, secPrevious,
          time);
    }
    // Reached only by a break. getResourceName converts the numeric ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
