/*
 * Binds the nine required child views of the podcast_episode_list_item layout, whose root is a
 * RelativeLayout, to public final fields. Either inflate overload creates the tree and delegates
 * to bind. bind resolves each ID in turn and constructs the object only when every lookup has
 * succeeded; otherwise it throws, naming the absent view. The constructor stores its arguments as
 * given and does no checks of its own.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.torveNex.CoverView;
import com.soldaria.R;

public final class PodcastEpisodeListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout coverFrame;

  @NonNull
  public final CoverView coverView;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final DividerComponent divider;

  @NonNull
  public final TextView duration;

  @NonNull
  public final RelativeLayout foregroundFrame;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView sectionNumber;

  @NonNull
  public final TextView title;

  /**
   * Calling this directly skips bind's lookups. The NonNull annotations are not enforced at run
   * time, so null arguments would be stored as is.
   */
  public PodcastEpisodeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout coverFrame, @NonNull CoverView coverView,
      @NonNull TextView createDate, @NonNull DividerComponent divider, @NonNull TextView duration,
      @NonNull RelativeLayout foregroundFrame, @NonNull TextView progress,
      @NonNull TextView sectionNumber, @NonNull TextView title) {
    this.rootView = rootView;
    this.coverFrame = coverFrame;
    this.coverView = coverView;
    this.createDate = createDate;
    this.divider = divider;
    this.duration = duration;
    this.foregroundFrame = foregroundFrame;
    this.progress = progress;
    this.sectionNumber = sectionNumber;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. A true value adds the root with addView
    // after inflation, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.podcast_episode_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastEpisodeListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // There are nine lookups, coverFrame through title. The first null ends the block with id
    // still holding that view's ID, and the later views are not looked up at all.
    missingId: {
      id = R.id.coverFrame;
      RelativeLayout coverFrame = (RelativeLayout) rootView.findViewById(id);
      if (coverFrame == null) {
        break missingId;
      }

      id = R.id.coverView;
      // The cast assumes the view with this ID is a CoverView; a view of another type gives
      // ClassCastException rather than the missing-view error.
      CoverView coverView = (CoverView) rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.createDate;
      TextView createDate = (TextView) rootView.findViewById(id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.divider;
      DividerComponent divider = (DividerComponent) rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.foregroundFrame;
      RelativeLayout foregroundFrame = (RelativeLayout) rootView.findViewById(id);
      if (foregroundFrame == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = (TextView) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sectionNumber;
      TextView sectionNumber = (TextView) rootView.findViewById(id);
      if (sectionNumber == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new PodcastEpisodeListItemBinding((RelativeLayout) rootView, coverFrame, coverView,
          createDate, divider, duration, foregroundFrame, progress, sectionNumber, title);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry, for
    // example package:id/duration when duration was the first absent view. It throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
