/*
 * Binds a series episode list item row: a RelativeLayout root with a CoverView, a
 * DividerComponent, four text views, a RatingBar and two inner RelativeLayouts. bind looks up the
 * nine children by id in the order the fields are declared and builds the holder when none is
 * missing; the inflate overloads create the tree and delegate to it.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.torveNex.CoverView;
import com.soldaria.R;

public final class SeriesEpisodeListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CoverView coverView;

  @NonNull
  public final DividerComponent divider;

  @NonNull
  public final TextView duration;

  @NonNull
  public final RelativeLayout foregroundFrame;

  @NonNull
  public final TextView progress;

  @NonNull
  public final RatingBar ratBar;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout top;

  public SeriesEpisodeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CoverView coverView, @NonNull DividerComponent divider, @NonNull TextView duration,
      @NonNull RelativeLayout foregroundFrame, @NonNull TextView progress,
      @NonNull RatingBar ratBar, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.divider = divider;
    this.duration = duration;
    this.foregroundFrame = foregroundFrame;
    this.progress = progress;
    this.ratBar = ratBar;
    this.subTitle = subTitle;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, which leaves adding the row to a container up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached below only on request, so a non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.series_episode_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesEpisodeListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; on a null result the break exits with it still set, which is
    // how the message below names the missing view.
    int id;
    missingId: {
      id = R.id.coverView;
      // Each cast, like this one to CoverView, throws ClassCastException if a view with the id
      // exists but has a different type.
      CoverView coverView = (CoverView) rootView.findViewById(id);
      if (coverView == null) {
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

      id = R.id.ratBar;
      RatingBar ratBar = (RatingBar) rootView.findViewById(id);
      if (ratBar == null) {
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

      id = R.id.top;
      // Last lookup; reaching the constructor means all nine views were found.
      RelativeLayout top = (RelativeLayout) rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      return new SeriesEpisodeListItemBinding((RelativeLayout) rootView, coverView, divider,
          duration, foregroundFrame, progress, ratBar, subTitle, title, top);
    }
    // Example: if ratBar and top were both missing, the block breaks at ratBar, the sixth lookup,
    // and only its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
