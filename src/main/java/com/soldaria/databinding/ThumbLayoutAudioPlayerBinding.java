/*
 * Gives typed access to the audio player thumb layout: a CardView root holding one FontTextView
 * named tvProgress. inflate builds the tree from R.layout.thumb_layout_audio_player and hands it
 * to bind. bind looks up that text view by ID and throws when it is missing.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;
import com.soldaria.R;

public final class ThumbLayoutAudioPlayerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FontTextView tvProgress;

  public ThumbLayoutAudioPlayerBinding(@NonNull CardView rootView,
      @NonNull FontTextView tvProgress) {
    this.rootView = rootView;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbLayoutAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThumbLayoutAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get parent's layout params while
    // attachment stays under this method's control.
    View root = inflater.inflate(R.layout.thumb_layout_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbLayoutAudioPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvProgress;
      // The lookup is typed to FontTextView, so the view with this ID must be that class or one of
      // its subclasses.
      FontTextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a CardView.
      return new ThumbLayoutAudioPlayerBinding((CardView) rootView, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
