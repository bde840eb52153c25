/*
 * Binds the video cover card layout: a CardView root holding image views, three text views and a
 * badges frame that has its own binding class. bind looks up each view by id and wraps the badges
 * frame with VideoProductPageBagesFrameBinding.bind before continuing, then builds the holder once
 * all views are found. The inflate overloads create the tree and delegate to bind.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ProductPageVideoCoverViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final VideoProductPageBagesFrameBinding badgesFrame;

  @NonNull
  public final ImageView bookCoverFull;

  @NonNull
  public final RelativeLayout coverContainer;

  @NonNull
  public final TextView mainSubTitle;

  @NonNull
  public final ImageView plusFormatView;

  @NonNull
  public final ImageView subBadge;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public ProductPageVideoCoverViewBinding(@NonNull CardView rootView,
      @NonNull VideoProductPageBagesFrameBinding badgesFrame, @NonNull ImageView bookCoverFull,
      @NonNull RelativeLayout coverContainer, @NonNull TextView mainSubTitle,
      @NonNull ImageView plusFormatView, @NonNull ImageView subBadge, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.badgesFrame = badgesFrame;
    this.bookCoverFull = bookCoverFull;
    this.coverContainer = coverContainer;
    this.mainSubTitle = mainSubTitle;
    this.plusFormatView = plusFormatView;
    this.subBadge = subBadge;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPageVideoCoverViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPageVideoCoverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only when attachToParent is set, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.product_page_video_cover_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPageVideoCoverViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badgesFrame;
      // Found as a plain View, with no cast, and then passed to the nested binding's bind.
      View badgesFrame = rootView.findViewById(id);
      if (badgesFrame == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws propagates
      // out of this method and none of the later views are searched.
      VideoProductPageBagesFrameBinding binding_badgesFrame = VideoProductPageBagesFrameBinding.bind(badgesFrame);

      id = R.id.bookCoverFull;
      ImageView bookCoverFull = (ImageView) rootView.findViewById(id);
      if (bookCoverFull == null) {
        break missingId;
      }

      id = R.id.coverContainer;
      RelativeLayout coverContainer = (RelativeLayout) rootView.findViewById(id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.mainSubTitle;
      TextView mainSubTitle = (TextView) rootView.findViewById(id);
      if (mainSubTitle == null) {
        break missingId;
      }

      id = R.id.plusFormatView;
      ImageView plusFormatView = (ImageView) rootView.findViewById(id);
      if (plusFormatView == null) {
        break missingId;
      }

      id = R.id.subBadge;
      ImageView subBadge = (ImageView) rootView.findViewById(id);
      if (subBadge == null) {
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

      return new ProductPageVideoCoverViewBinding((CardView) rootView, binding_badgesFrame,
          bookCoverFull, coverContainer, mainSubTitle, plusFormatView, subBadge, subTitle, title);
    }
    // Reached only through a break; id then holds the first id in lookup order whose view was
    // missing, for example title if every other view was found, and getResourceName turns it into
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
