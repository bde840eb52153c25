/*
 * Provides typed access to the article_cover_layout layout, a RelativeLayout root holding one
 * image. inflate builds the tree and passes it to bind. bind takes the root itself as coverBg and
 * looks the image up by ID, throwing if it is absent.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ArticleCoverLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout coverBg;

  @NonNull
  public final ImageView image;

  public ArticleCoverLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout coverBg, @NonNull ImageView image) {
    this.rootView = rootView;
    this.coverBg = coverBg;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_cover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleCoverLayoutBinding bind(@NonNull View rootView) {
    // coverBg is the root cast, not a child lookup, so coverBg and rootView are the same
    // RelativeLayout.
    RelativeLayout coverBg = (RelativeLayout) rootView;

    int id = R.id.image;
    ImageView image = rootView.findViewById(id);
    if (image == null) {
      // Only one ID is checked, so the error is thrown inline without a labeled block; the message
      // carries the resource name of the image ID.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ArticleCoverLayoutBinding((RelativeLayout) rootView, coverBg, image);
  }
}
