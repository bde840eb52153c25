/*
 * Holds typed references to the views of the podcast_channel_page_top_layout resource. Either
 * inflate overload builds the view tree and hands its root to bind, which looks up each required
 * child by ID and fails fast if any is absent. Callers then read the public final fields or
 * getRoot, and nothing changes after construction.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class PodcastChannelPageTopLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView followBtn;

  @NonNull
  public final RelativeLayout followBtnFrame;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public PodcastChannelPageTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView followBtn, @NonNull RelativeLayout followBtnFrame,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.followBtnFrame = followBtnFrame;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastChannelPageTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastChannelPageTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done separately below, and a null parent combined with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.podcast_channel_page_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastChannelPageTopLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and id is reassigned before each one. So when only title is
    // absent, the block exits with id equal to R.id.title, and that name appears in the exception.
    missingId: {
      id = R.id.followBtn;
      TextView followBtn = (TextView) rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.followBtnFrame;
      RelativeLayout followBtnFrame = (RelativeLayout) rootView.findViewById(id);
      if (followBtnFrame == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = (TextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new PodcastChannelPageTopLayoutBinding((LinearLayout) rootView, followBtn,
          followBtnFrame, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
