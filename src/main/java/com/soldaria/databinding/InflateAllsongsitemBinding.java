/*
 * Binds the inflate_allsongsitem layout, a ConstraintLayout holding track text views, a download
 * area, a CircularSeekBar, an ExpandableTextViewNew description and a divider, into one object
 * with a final field per view. The inflate methods build the tree from the layout and pass its
 * root to bind. bind resolves the twelve child views by id in field order, then builds the binding
 * in one constructor call. The frame field is not looked up but taken from the root itself, so a
 * binding made by bind has frame and rootView referring to the same object.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.briteTec.uicomponent.CircularSeekBar;
import com.melsaVik.componentFlexViews.DividerComponent;
import com.soldaria.R;
import com.dorririx.ExpandableTextViewNew;

public final class InflateAllsongsitemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ExpandableTextViewNew description;

  @NonNull
  public final DividerComponent divider;

  @NonNull
  public final ImageView downloadAudio;

  @NonNull
  public final RelativeLayout downloadFrame;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final RelativeLayout foregroundFrame;

  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final RelativeLayout layoutDownloadAudio;

  @NonNull
  public final TextView playAudio;

  @NonNull
  public final CircularSeekBar seekAudio;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final TextView trackName;

  public InflateAllsongsitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull ExpandableTextViewNew description,
      @NonNull DividerComponent divider, @NonNull ImageView downloadAudio,
      @NonNull RelativeLayout downloadFrame, @NonNull TextView durationView,
      @NonNull RelativeLayout foregroundFrame, @NonNull ConstraintLayout frame,
      @NonNull RelativeLayout layoutDownloadAudio, @NonNull TextView playAudio,
      @NonNull CircularSeekBar seekAudio, @NonNull TextView sizeView,
      @NonNull TextView trackName) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.divider = divider;
    this.downloadAudio = downloadAudio;
    this.downloadFrame = downloadFrame;
    this.durationView = durationView;
    this.foregroundFrame = foregroundFrame;
    this.frame = frame;
    this.layoutDownloadAudio = layoutDownloadAudio;
    this.playAudio = playAudio;
    this.seekAudio = seekAudio;
    this.sizeView = sizeView;
    this.trackName = trackName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateAllsongsitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateAllsongsitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent, so no parent layout params are applied and
    // the returned root is left detached. With a parent and attachToParent true, the view is added
    // only after inflation, through addView.
    View root = inflater.inflate(R.layout.inflate_allsongsitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateAllsongsitemBinding bind(@NonNull View rootView) {
    int id;
    // Steps run in a fixed order and each sets id first, so the break carries the id of the first
    // view that is missing. With container and description present but divider absent, id ends at
    // R.id.divider and the later lookups never run.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      ExpandableTextViewNew description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      DividerComponent divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.download_audio;
      ImageView downloadAudio = rootView.findViewById(id);
      if (downloadAudio == null) {
        break missingId;
      }

      id = R.id.downloadFrame;
      RelativeLayout downloadFrame = rootView.findViewById(id);
      if (downloadFrame == null) {
        break missingId;
      }

      id = R.id.durationView;
      TextView durationView = rootView.findViewById(id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.foregroundFrame;
      RelativeLayout foregroundFrame = rootView.findViewById(id);
      if (foregroundFrame == null) {
        break missingId;
      }

      // frame is the root view itself rather than a searched child, so it cannot be missing and no
      // id is recorded for it. A root of another type throws ClassCastException here, before the
      // remaining lookups.
      ConstraintLayout frame = (ConstraintLayout) rootView;

      id = R.id.layout_download_audio;
      RelativeLayout layoutDownloadAudio = rootView.findViewById(id);
      if (layoutDownloadAudio == null) {
        break missingId;
      }

      id = R.id.play_audio;
      TextView playAudio = rootView.findViewById(id);
      if (playAudio == null) {
        break missingId;
      }

      id = R.id.seekAudio;
      CircularSeekBar seekAudio = rootView.findViewById(id);
      if (seekAudio == null) {
        break missingId;
      }

      id = R.id.sizeView;
      TextView sizeView = rootView.findViewById(id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.trackName;
      TextView trackName = rootView.findViewById(id);
      if (trackName == null) {
        break missingId;
      }

      // rootView and frame are the same object passed twice, once for getRoot and once as the
      // named frame field.
      return new InflateAllsongsitemBinding((ConstraintLayout) rootView, container, description,
          divider, downloadAudio, downloadFrame, durationView, foregroundFrame, frame,
          layoutDownloadAudio, playAudio, seekAudio, sizeView, trackName);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // missing id, which goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
