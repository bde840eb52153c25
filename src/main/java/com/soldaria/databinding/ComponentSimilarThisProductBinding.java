/*
 * Binds the similar-product layout to a FrameLayout root, a CoverView, a format image and three
 * text views. bind resolves five children in the order bottomTitle, coverView, formatView,
 * subTitle, title. Both inflate overloads end in bind, so an instance they return holds all five.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torveNex.CoverView;
import com.soldaria.R;

public final class ComponentSimilarThisProductBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final CoverView coverView;

  @NonNull
  public final ImageView formatView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * The constructor stores the references as given, without checks; only bind guarantees they are
   * non-null.
   */
  public ComponentSimilarThisProductBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bottomTitle, @NonNull CoverView coverView, @NonNull ImageView formatView,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomTitle = bottomTitle;
    this.coverView = coverView;
    this.formatView = formatView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSimilarThisProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSimilarThisProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.component_similar_this_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSimilarThisProductBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks, so the error reports the first absent view in
    // lookup order. If both coverView and title are missing, only R.id.coverView is named.
    missingId: {
      TextView bottomTitle = rootView.findViewById(R.id.bottomTitle);
      if (bottomTitle == null) {
        id = R.id.bottomTitle;
        break missingId;
      }

      CoverView coverView = rootView.findViewById(R.id.coverView);
      if (coverView == null) {
        id = R.id.coverView;
        break missingId;
      }

      ImageView formatView = rootView.findViewById(R.id.formatView);
      if (formatView == null) {
        id = R.id.formatView;
        break missingId;
      }

      TextView subTitle = rootView.findViewById(R.id.subTitle);
      if (subTitle == null) {
        id = R.id.subTitle;
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new ComponentSimilarThisProductBinding((FrameLayout) rootView, bottomTitle, coverView,
          formatView, subTitle, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. An id
    // unknown to the resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
