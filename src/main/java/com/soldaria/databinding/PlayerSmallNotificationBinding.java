/*
 * Binds player_small_notification, a LinearLayout root with twelve required children, to typed
 * fields. It follows the same inflate-then-bind path as the big player binding in this package.
 * Compared with that binding, it has no time text and no second ProgressBar, and it has one inner
 * LinearLayout, linearLayout3, instead of two. bind checks the IDs in a fixed order and builds the
 * instance only when all twelve are found.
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

public final class PlayerSmallNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ImageView playerAlbumArt;

  @NonNull
  public final ImageView playerClose;

  @NonNull
  public final ImageView playerNext;

  @NonNull
  public final ImageView playerPause;

  @NonNull
  public final ImageView playerPlay;

  @NonNull
  public final ImageView playerPrevious;

  @NonNull
  public final ProgressBar playerProgressBar;

  @NonNull
  public final TextView playerSongName;

  @NonNull
  public final ImageView secNext;

  @NonNull
  public final ImageView secPrevious;

  /**
   * Assigns the views without checks; instances built through bind are guaranteed to have non-null
   * fields.
   */
  public PlayerSmallNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookName, @NonNull LinearLayout linearLayout3,
      @NonNull ImageView playerAlbumArt, @NonNull ImageView playerClose,
      @NonNull ImageView playerNext, @NonNull ImageView playerPause,
      @NonNull ImageView playerPlay, @NonNull ImageView playerPrevious,
      @NonNull ProgressBar playerProgressBar, @NonNull TextView playerSongName,
      @NonNull ImageView secNext, @NonNull ImageView secPrevious) {
    this.rootView = rootView;
    this.bookName = bookName;
    this.linearLayout3 = linearLayout3;
    this.playerAlbumArt = playerAlbumArt;
    this.playerClose = playerClose;
    this.playerNext = playerNext;
    this.playerPause = playerPause;
    this.playerPlay = playerPlay;
    this.playerPrevious = playerPrevious;
    this.playerProgressBar = playerProgressBar;
    this.playerSongName = playerSongName;
    this.secNext = secNext;
    this.secPrevious = secPrevious;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from the inflated root.
    return rootView;
  }

  @NonNull
  public static PlayerSmallNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent; attaching getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerSmallNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters, but the inflater never attaches. Attaching happens only
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.player_small_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerSmallNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so the exception names the first missing child in this
    // order and none of the later ones.
    missingId: {
      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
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

      // This is the only ProgressBar lookup; unlike the big layout's binding, bind never searches
      // for progressBar.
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PlayerSmallNotificationBinding((LinearLayout) rootView, bookName, linearLayout3,
          playerAlbumArt, playerClose, playerNext, playerPause, playerPlay, playerPrevious,
          playerProgressBar, playerSongName, secNext, secPrevious);
    }
    // Only breaks lead here; the failed ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
