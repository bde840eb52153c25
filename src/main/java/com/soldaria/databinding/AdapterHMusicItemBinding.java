/*
 * Builds typed access to the adapter_h_music_item layout, which has a LinearLayout root holding a
 * container LinearLayout, a CoverView and two TextViews. inflate creates the tree and hands it to
 * bind. bind looks up each child by id and either returns a binding with all four set or throws,
 * so no field of a returned object is null.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torveNex.CoverView;
import com.soldaria.R;

public final class AdapterHMusicItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CoverView coverView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public AdapterHMusicItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull CoverView coverView, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.coverView = coverView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_h_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHMusicItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order container, coverView, subTitle, title, and id always holds the one
    // being tried. If several are missing, the message names only the first in that order: with
    // subTitle and title both absent, it reports subTitle.
    missingId: {
      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coverView;
      CoverView coverView = (CoverView) rootView.findViewById(id);
      if (coverView == null) {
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

      // The root is cast, not looked up. A root that is not a LinearLayout fails here with
      // ClassCastException, even after all four lookups have passed.
      return new AdapterHMusicItemBinding((LinearLayout) rootView, container, coverView, subTitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
