/*
 * Binds channel_episode_list_layout, a LinearLayout whose root also serves as container, and
 * exposes its title, subtitle, section label, sort frame and sort label as final fields. inflate
 * creates the tree and hands it to bind. bind first casts the root, then looks up five children in
 * a fixed order and throws a NullPointerException naming the first missing one. A binding returned
 * by bind has every field set.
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

public final class ChannelEpisodeListLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView listSubTitle;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final TextView sectionView;

  @NonNull
  public final RelativeLayout sortFrame;

  @NonNull
  public final TextView sortView;

  public ChannelEpisodeListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView listSubTitle, @NonNull TextView listTitle,
      @NonNull TextView sectionView, @NonNull RelativeLayout sortFrame,
      @NonNull TextView sortView) {
    this.rootView = rootView;
    this.container = container;
    this.listSubTitle = listSubTitle;
    this.listTitle = listTitle;
    this.sectionView = sectionView;
    this.sortFrame = sortFrame;
    this.sortView = sortView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelEpisodeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the row is added to parent after inflation, so parent must be
   * non-null; the binding wraps the row either way.
   */
  @NonNull
  public static ChannelEpisodeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_episode_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelEpisodeListLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the throw below can name the view that was missing.
    int id;
    missingId: {
      // The root view itself is the container.
      LinearLayout container = (LinearLayout) rootView;

      // The cast above comes first here, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child is reported.
      id = R.id.listSubTitle;
      TextView listSubTitle = rootView.findViewById(id);
      if (listSubTitle == null) {
        break missingId;
      }

      id = R.id.listTitle;
      TextView listTitle = rootView.findViewById(id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.sectionView;
      TextView sectionView = rootView.findViewById(id);
      if (sectionView == null) {
        break missingId;
      }

      // sortView is searched from the root, not from within sortFrame, so it is found wherever it
      // sits in the tree.
      id = R.id.sortFrame;
      RelativeLayout sortFrame = rootView.findViewById(id);
      if (sortFrame == null) {
        break missingId;
      }

      id = R.id.sortView;
      TextView sortView = rootView.findViewById(id);
      if (sortView == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in container.
      return new ChannelEpisodeListLayoutBinding((LinearLayout) rootView, container, listSubTitle,
          listTitle, sectionView, sortFrame, sortView);
    }
    // Example: with sectionView missing, the lookups for listSubTitle and listTitle pass, id
    // becomes R.id.sectionView, and the message ends with its resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
