/*
 * Gives typed access to every named view in the adapter_layout_card_library_vitrin layout under a
 * RelativeLayout root: image views, text labels, a progress bar, a SimpleDraweeView and the
 * layouts around them. inflate produces the tree and bind checks it. bind searches fifteen ids in
 * a fixed order, stops at the first one absent and reports it by resource name. A returned object
 * therefore has all seventeen fields set, and two of them, rootView and layf1, point at the same
 * root view.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldaria.R;

public final class AdapterLayoutCardLibraryVitrinBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView audioFormatView;

  @NonNull
  public final LinearLayout cardList;

  @NonNull
  public final RelativeLayout imgArea;

  /**
   * Holds the same object as rootView, because bind takes the root for this field instead of
   * searching for it by id.
   */
  @NonNull
  public final RelativeLayout layf1;

  @NonNull
  public final FrameLayout layf2;

  @NonNull
  public final TextView lblAuthor;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final TextView lblDownloadProgress;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final ImageView plusFormatView;

  @NonNull
  public final ProgressBar readingProgress;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final ImageView subBadge;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView thumbnailSample;

  /**
   * Stores the views as passed, without checks. The non-null guarantee comes from bind, so code
   * that calls this constructor directly must supply every view itself.
   */
  public AdapterLayoutCardLibraryVitrinBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView audioFormatView, @NonNull LinearLayout cardList,
      @NonNull RelativeLayout imgArea, @NonNull RelativeLayout layf1, @NonNull FrameLayout layf2,
      @NonNull TextView lblAuthor, @NonNull TextView lblDescription,
      @NonNull TextView lblDownloadProgress, @NonNull TextView lblName, @NonNull TextView lblTitle,
      @NonNull ImageView plusFormatView, @NonNull ProgressBar readingProgress,
      @NonNull SimpleDraweeView sdvImage, @NonNull ImageView subBadge, @NonNull ImageView thumbnail,
      @NonNull TextView thumbnailSample) {
    this.rootView = rootView;
    this.audioFormatView = audioFormatView;
    this.cardList = cardList;
    this.imgArea = imgArea;
    this.layf1 = layf1;
    this.layf2 = layf2;
    this.lblAuthor = lblAuthor;
    this.lblDescription = lblDescription;
    this.lblDownloadProgress = lblDownloadProgress;
    this.lblName = lblName;
    this.lblTitle = lblTitle;
    this.plusFormatView = plusFormatView;
    this.readingProgress = readingProgress;
    this.sdvImage = sdvImage;
    this.subBadge = subBadge;
    this.thumbnail = thumbnail;
    this.thumbnailSample = thumbnailSample;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutCardLibraryVitrinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutCardLibraryVitrinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the card root instead of the parent, and the
    // parent argument still lets the root take layout params from it. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_layout_card_library_vitrin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutCardLibraryVitrinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id it is about to search for before calling findViewById. When a break
    // leaves the block, the value left in id is exactly the missing one used in the message below.
    missingId: {
      id = R.id.audioFormatView;
      ImageView audioFormatView = (ImageView) rootView.findViewById(id);
      if (audioFormatView == null) {
        break missingId;
      }

      // Several ids use underscores where the field names use camel case, for example card_list
      // for cardList. Renaming an id in the layout means changing the matching R.id reference
      // here.
      id = R.id.card_list;
      LinearLayout cardList = (LinearLayout) rootView.findViewById(id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.imgArea;
      RelativeLayout imgArea = (RelativeLayout) rootView.findViewById(id);
      if (imgArea == null) {
        break missingId;
      }

      // This view is not searched by id: the root view doubles as layf1, and the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layf1 = (RelativeLayout) rootView;

      id = R.id.layf2;
      FrameLayout layf2 = (FrameLayout) rootView.findViewById(id);
      if (layf2 == null) {
        break missingId;
      }

      id = R.id.lbl_author;
      TextView lblAuthor = (TextView) rootView.findViewById(id);
      if (lblAuthor == null) {
        break missingId;
      }

      id = R.id.lbl_description;
      TextView lblDescription = (TextView) rootView.findViewById(id);
      if (lblDescription == null) {
        break missingId;
      }

      id = R.id.lbl_download_progress;
      TextView lblDownloadProgress = (TextView) rootView.findViewById(id);
      if (lblDownloadProgress == null) {
        break missingId;
      }

      id = R.id.lbl_name;
      TextView lblName = (TextView) rootView.findViewById(id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = (TextView) rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.plusFormatView;
      ImageView plusFormatView = (ImageView) rootView.findViewById(id);
      if (plusFormatView == null) {
        break missingId;
      }

      id = R.id.reading_progress;
      ProgressBar readingProgress = (ProgressBar) rootView.findViewById(id);
      if (readingProgress == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      SimpleDraweeView sdvImage = (SimpleDraweeView) rootView.findViewById(id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.subBadge;
      ImageView subBadge = (ImageView) rootView.findViewById(id);
      if (subBadge == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = (ImageView) rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnailSample;
      TextView thumbnailSample = (TextView) rootView.findViewById(id);
      if (thumbnailSample == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views. The arguments must follow
      // the constructor's parameter order, because several neighbours share a type, such as the
      // five TextViews from lblAuthor to lblTitle, and a swap among them would still compile.
      return new AdapterLayoutCardLibraryVitrinBinding((RelativeLayout) rootView,
          audioFormatView, cardList, imgArea, layf1, layf2, lblAuthor, lblDescription,
          lblDownloadProgress, lblName, lblTitle, plusFormatView, readingProgress, sdvImage,
          subBadge, thumbnail, thumbnailSample);
    }
    // For the missing id, getResourceName gives its full resource name, and concat appends it to
    // the fixed prefix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
