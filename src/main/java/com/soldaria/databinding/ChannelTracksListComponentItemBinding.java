/*
 * Binds one list item of channel_tracks_list_component_item: a LinearLayout root holding a
 * DividerComponent, an ImageView, two TextViews and a SimpleDraweeView. inflate builds the tree
 * and calls bind; bind resolves the five children in a fixed order, stopping at the first missing
 * one. The resulting object only keeps references, so it is built once per item view and reused
 * for as long as that view lives.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soldaria.R;

public final class ChannelTracksListComponentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DividerComponent divider;

  @NonNull
  public final ImageView left;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final SimpleDraweeView thumb;

  @NonNull
  public final TextView title;

  public ChannelTracksListComponentItemBinding(@NonNull LinearLayout rootView,
      @NonNull DividerComponent divider, @NonNull ImageView left, @NonNull TextView subTitle,
      @NonNull SimpleDraweeView thumb, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.left = left;
    this.subTitle = subTitle;
    this.thumb = thumb;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelTracksListComponentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelTracksListComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned root is this item's LinearLayout rather than
    // parent; attachment, when asked for, follows as a separate addView on a parent that must then
    // be non-null.
    View root = inflater.inflate(R.layout.channel_tracks_list_component_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelTracksListComponentItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run divider, left, subTitle, thumb, title; id tracks the current one, so with
    // divider and left present but subTitle absent, the error names subTitle and later views are
    // never searched.
    missingId: {
      id = R.id.divider;
      DividerComponent divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.thumb;
      SimpleDraweeView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new ChannelTracksListComponentItemBinding((LinearLayout) rootView, divider, left,
          subTitle, thumb, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
