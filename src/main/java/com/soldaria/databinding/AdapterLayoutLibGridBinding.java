/*
 * Binds the adapter_layout_lib_grid layout to typed, final fields so callers reach its child views
 * without repeated lookups. A caller either inflates through one of the inflate overloads, which
 * end in bind, or passes an already-inflated view straight to bind. bind finds each required child
 * by ID in a fixed order and casts it to the expected widget type. It throws a
 * NullPointerException naming the first ID it cannot find. The root view doubles as the layf1
 * field, so when the binding comes from bind both refer to the same RelativeLayout.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.adapter.ResizableImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soldaria.R;

/**
 * Instances are immutable holders: every view reference is final and set once in the constructor.
 */
public final class AdapterLayoutLibGridBinding implements ViewBinding {
  /**
   * Returned by getRoot; when built through bind it is the same object as layf1.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView audioFormatView;

  @NonNull
  public final RelativeLayout imgArea;

  @NonNull
  public final RelativeLayout imgAreaA;

  @NonNull
  public final RelativeLayout imgAreaBO;

  @NonNull
  public final ImageView imgCloud;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so for a binding from bind it
   * equals rootView.
   */
  @NonNull
  public final RelativeLayout layf1;

  @NonNull
  public final TextView lblAuthor;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView plusFormatView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ProgressBar readingProgress;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final ImageView subBadge;

  @NonNull
  public final ImageView subOffline;

  @NonNull
  public final ResizableImageView thumbnail;

  @NonNull
  public final TextView thumbnailSample;

  public AdapterLayoutLibGridBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView audioFormatView, @NonNull RelativeLayout imgArea,
      @NonNull RelativeLayout imgAreaA, @NonNull RelativeLayout imgAreaBO,
      @NonNull ImageView imgCloud, @NonNull RelativeLayout layf1, @NonNull TextView lblAuthor,
      @NonNull TextView lblTitle, @NonNull LinearLayout linearLayout, @NonNull ImageView menu,
      @NonNull ImageView plusFormatView, @NonNull ProgressBar progressLoading,
      @NonNull ProgressBar readingProgress, @NonNull SimpleDraweeView sdvImage,
      @NonNull ImageView subBadge, @NonNull ImageView subOffline,
      @NonNull ResizableImageView thumbnail, @NonNull TextView thumbnailSample) {
    this.rootView = rootView;
    this.audioFormatView = audioFormatView;
    this.imgArea = imgArea;
    this.imgAreaA = imgAreaA;
    this.imgAreaBO = imgAreaBO;
    this.imgCloud = imgCloud;
    this.layf1 = layf1;
    this.lblAuthor = lblAuthor;
    this.lblTitle = lblTitle;
    this.linearLayout = linearLayout;
    this.menu = menu;
    this.plusFormatView = plusFormatView;
    this.progressLoading = progressLoading;
    this.readingProgress = readingProgress;
    this.sdvImage = sdvImage;
    this.subBadge = subBadge;
    this.subOffline = subOffline;
    this.thumbnail = thumbnail;
    this.thumbnailSample = thumbnailSample;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no parent to produce layout
   * params and the root is not attached anywhere. The caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static AdapterLayoutLibGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater, so parent only supplies fitting layout params. When
   * attachToParent is true the root is added here with addView instead, which needs a non-null
   * parent or the call throws NullPointerException.
   */
  @NonNull
  public static AdapterLayoutLibGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_layout_lib_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its ID into id before searching, so a null result leaves the labelled block
   * with id still naming that view, and the code after the block turns it into a resource name and
   * throws. Lookups run in field order, so only the first missing view is reported. For example,
   * if both lbl_author and menu are absent, the message names lbl_author. A found view of the
   * wrong type fails with ClassCastException instead.
   */
  @NonNull
  public static AdapterLayoutLibGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audioFormatView;
      ImageView audioFormatView = (ImageView) rootView.findViewById(id);
      if (audioFormatView == null) {
        break missingId;
      }

      id = R.id.imgArea;
      RelativeLayout imgArea = (RelativeLayout) rootView.findViewById(id);
      if (imgArea == null) {
        break missingId;
      }

      id = R.id.imgAreaA;
      RelativeLayout imgAreaA = (RelativeLayout) rootView.findViewById(id);
      if (imgAreaA == null) {
        break missingId;
      }

      id = R.id.imgAreaBO;
      RelativeLayout imgAreaBO = (RelativeLayout) rootView.findViewById(id);
      if (imgAreaBO == null) {
        break missingId;
      }

      id = R.id.img_cloud;
      ImageView imgCloud = (ImageView) rootView.findViewById(id);
      if (imgCloud == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout layf1 = (RelativeLayout) rootView;

      id = R.id.lbl_author;
      TextView lblAuthor = (TextView) rootView.findViewById(id);
      if (lblAuthor == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = (TextView) rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = (ImageView) rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.plusFormatView;
      ImageView plusFormatView = (ImageView) rootView.findViewById(id);
      if (plusFormatView == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = (ProgressBar) rootView.findViewById(id);
      if (progressLoading == null) {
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

      id = R.id.sub_offline;
      ImageView subOffline = (ImageView) rootView.findViewById(id);
      if (subOffline == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ResizableImageView thumbnail = (ResizableImageView) rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnailSample;
      TextView thumbnailSample = (TextView) rootView.findViewById(id);
      if (thumbnailSample == null) {
        break missingId;
      }

      // layf1 is passed twice: once as the root and once as its own field.
      return new AdapterLayoutLibGridBinding(layf1, audioFormatView, imgArea,
          imgAreaA, imgAreaBO, imgCloud, layf1, lblAuthor, lblTitle, linearLayout, menu,
          plusFormatView, progressLoading, readingProgress, sdvImage, subBadge, subOffline,
          thumbnail, thumbnailSample);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form that the
    // exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
