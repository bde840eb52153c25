/*
 * Holds direct references to a RelativeLayout-rooted layout: a book name label, a PlayPauseView,
 * three ImageViews, a LinearLayout and a ProgressBar. inflate inflates the layout and hands its
 * root to bind. bind can also be called on a tree that was inflated elsewhere. bind looks up seven
 * ids in a fixed order and calls the constructor only when all of them are found, so a built
 * instance never holds a null field. The object keeps no other state.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briteTec.uicomponent.PlayPauseView;
import com.soldaria.R;

public final class LayoutOfHalfTopPlayerBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns. It is the view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bookNameQuick;

  @NonNull
  public final PlayPauseView bottombarPlay;

  @NonNull
  public final ImageView btnPlayMini;

  @NonNull
  public final ImageView closeAudioPlayerQuick;

  @NonNull
  public final LinearLayout player;

  @NonNull
  public final ImageView playerPreviousSmallplayer;

  @NonNull
  public final ProgressBar seekAudio;

  public LayoutOfHalfTopPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookNameQuick, @NonNull PlayPauseView bottombarPlay,
      @NonNull ImageView btnPlayMini, @NonNull ImageView closeAudioPlayerQuick,
      @NonNull LinearLayout player, @NonNull ImageView playerPreviousSmallplayer,
      @NonNull ProgressBar seekAudio) {
    this.rootView = rootView;
    this.bookNameQuick = bookNameQuick;
    this.bottombarPlay = bottombarPlay;
    this.btnPlayMini = btnPlayMini;
    this.closeAudioPlayerQuick = closeAudioPlayerQuick;
    this.player = player;
    this.playerPreviousSmallplayer = playerPreviousSmallplayer;
    this.seekAudio = seekAudio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfHalfTopPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfHalfTopPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the root is added afterwards with addView when
    // requested. Passing parent still lets it build the root's LayoutParams. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_of_half_top_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfHalfTopPlayerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found, and control falls through to the throw. Example: if bookNameQuick is found but
    // bottombar_play is not, id holds R.id.bottombar_play and the five later lookups never run.
    missingId: {
      id = R.id.bookNameQuick;
      TextView bookNameQuick = rootView.findViewById(id);
      if (bookNameQuick == null) {
        break missingId;
      }

      id = R.id.bottombar_play;
      PlayPauseView bottombarPlay = rootView.findViewById(id);
      if (bottombarPlay == null) {
        break missingId;
      }

      id = R.id.btn_play_mini;
      ImageView btnPlayMini = rootView.findViewById(id);
      if (btnPlayMini == null) {
        break missingId;
      }

      id = R.id.closeAudioPlayerQuick;
      ImageView closeAudioPlayerQuick = rootView.findViewById(id);
      if (closeAudioPlayerQuick == null) {
        break missingId;
      }

      id = R.id.player;
      LinearLayout player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_previous_smallplayer;
      ImageView playerPreviousSmallplayer = rootView.findViewById(id);
      if (playerPreviousSmallplayer == null) {
        break missingId;
      }

      id = R.id.seekAudio;
      ProgressBar seekAudio = rootView.findViewById(id);
      if (seekAudio == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A root that is not a RelativeLayout
      // therefore fails here with ClassCastException.
      return new LayoutOfHalfTopPlayerBinding((RelativeLayout) rootView, bookNameQuick,
          bottombarPlay, btnPlayMini, closeAudioPlayerQuick, player, playerPreviousSmallplayer,
          seekAudio);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
