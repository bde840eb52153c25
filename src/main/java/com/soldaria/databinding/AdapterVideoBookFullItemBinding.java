/*
 * Gives typed access to the adapter_video_book_full_item layout: a LinearLayout root containing a
 * container, a CoverView, a subtitle and a title. The inflate overloads build the tree and call
 * bind, which resolves the four children in sequence. bind either returns a binding holding all
 * four or throws with the first one absent. getRoot hands back the root LinearLayout for display.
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

public final class AdapterVideoBookFullItemBinding implements ViewBinding {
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

  public AdapterVideoBookFullItemBinding(@NonNull LinearLayout rootView,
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
  public static AdapterVideoBookFullItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVideoBookFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_video_book_full_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVideoBookFullItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break carries the failing ID out of
    // the block; with container and coverView present but subTitle absent, the message names
    // subTitle and title is never looked up.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coverView;
      CoverView coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root cast assumes the layout's root
      // is a LinearLayout.
      return new AdapterVideoBookFullItemBinding((LinearLayout) rootView, container, coverView,
          subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
