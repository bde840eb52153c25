/*
 * Binds the item layout R.layout.adapter_layout_lib_book, whose RelativeLayout root contains
 * twenty required child views, among them labels, images, a CoverView, a CircularSeekBar, a
 * ProgressBar and a CardView. Either inflate overload builds the tree and calls bind, which looks
 * each child up by id under the root in a fixed order and stops at the first one missing, throwing
 * a NullPointerException that names it. The public constructor takes the same views directly and
 * stores them with no lookups or runtime checks.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.briteTec.uicomponent.CircularSeekBar;
import com.torveNex.CoverView;
import com.soldaria.R;

public final class AdapterLayoutLibBookBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CoverView coverView;

  /**
   * Typed as plain View, so any view class carrying R.id.dividerFrame is accepted.
   */
  @NonNull
  public final View dividerFrame;

  @NonNull
  public final RelativeLayout downloadFrame;

  @NonNull
  public final ImageView downloadImg;

  /**
   * Declared with the library class CircularSeekBar; bind casts the found view to it, so the
   * layout must use that class under R.id.downloadProgressBar.
   */
  @NonNull
  public final CircularSeekBar downloadProgressBar;

  @NonNull
  public final RelativeLayout downloadingFrame;

  @NonNull
  public final ImageView format;

  /**
   * Field names drop underscores from the ids: lblSubTitle comes from R.id.lbl_subTitle, lblTitle
   * from R.id.lbl_title, readingProgress from R.id.reading_progress and subOffline from
   * R.id.sub_offline.
   */
  @NonNull
  public final TextView lblSubTitle;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView pageCount;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final CardView readCard;

  @NonNull
  public final ProgressBar readingProgress;

  @NonNull
  public final TextView sampleView;

  @NonNull
  public final ImageView subOffline;

  @NonNull
  public final RelativeLayout topContainer;

  /**
   * Takes the root plus twenty children in field order, twenty-one arguments in all; bind passes
   * them in the same order, so reordering parameters here must be mirrored there.
   */
  public AdapterLayoutLibBookBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull CoverView coverView,
      @NonNull View dividerFrame, @NonNull RelativeLayout downloadFrame,
      @NonNull ImageView downloadImg, @NonNull CircularSeekBar downloadProgressBar,
      @NonNull RelativeLayout downloadingFrame, @NonNull ImageView format,
      @NonNull TextView lblSubTitle, @NonNull TextView lblTitle, @NonNull RelativeLayout main,
      @NonNull ImageView menu, @NonNull TextView pageCount, @NonNull TextView price,
      @NonNull TextView progressLabel, @NonNull CardView readCard,
      @NonNull ProgressBar readingProgress, @NonNull TextView sampleView,
      @NonNull ImageView subOffline, @NonNull RelativeLayout topContainer) {
    this.rootView = rootView;
    this.container = container;
    this.coverView = coverView;
    this.dividerFrame = dividerFrame;
    this.downloadFrame = downloadFrame;
    this.downloadImg = downloadImg;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadingFrame = downloadingFrame;
    this.format = format;
    this.lblSubTitle = lblSubTitle;
    this.lblTitle = lblTitle;
    this.main = main;
    this.menu = menu;
    this.pageCount = pageCount;
    this.price = price;
    this.progressLabel = progressLabel;
    this.readCard = readCard;
    this.readingProgress = readingProgress;
    this.sampleView = sampleView;
    this.subOffline = subOffline;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutLibBookBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach; the result's root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutLibBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root rather than parent; the manual addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_layout_lib_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutLibBookBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Checks go in ascending order of id name, container through topContainer; if both format
      // and price are missing, format is met first, id holds R.id.format at the break, and price
      // is never looked up.
      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coverView;
      // Each typed assignment casts the found view, so an id present on a view of another class
      // throws ClassCastException rather than breaking out.
      CoverView coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.dividerFrame;
      // Because dividerFrame is a plain View, this lookup can only fail by being absent, never by
      // class.
      View dividerFrame = rootView.findViewById(id);
      if (dividerFrame == null) {
        break missingId;
      }

      id = R.id.downloadFrame;
      RelativeLayout downloadFrame = rootView.findViewById(id);
      if (downloadFrame == null) {
        break missingId;
      }

      id = R.id.downloadImg;
      ImageView downloadImg = rootView.findViewById(id);
      if (downloadImg == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar;
      CircularSeekBar downloadProgressBar = rootView.findViewById(id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.downloadingFrame;
      RelativeLayout downloadingFrame = rootView.findViewById(id);
      if (downloadingFrame == null) {
        break missingId;
      }

      id = R.id.format;
      ImageView format = rootView.findViewById(id);
      if (format == null) {
        break missingId;
      }

      id = R.id.lbl_subTitle;
      TextView lblSubTitle = rootView.findViewById(id);
      if (lblSubTitle == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.main;
      // findViewById also matches the root itself, so if the root carries R.id.main this field and
      // rootView are the same object.
      RelativeLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.pageCount;
      TextView pageCount = rootView.findViewById(id);
      if (pageCount == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.progressLabel;
      TextView progressLabel = rootView.findViewById(id);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.readCard;
      CardView readCard = rootView.findViewById(id);
      if (readCard == null) {
        break missingId;
      }

      id = R.id.reading_progress;
      ProgressBar readingProgress = rootView.findViewById(id);
      if (readingProgress == null) {
        break missingId;
      }

      id = R.id.sampleView;
      TextView sampleView = rootView.findViewById(id);
      if (sampleView == null) {
        break missingId;
      }

      id = R.id.sub_offline;
      ImageView subOffline = rootView.findViewById(id);
      if (subOffline == null) {
        break missingId;
      }

      id = R.id.topContainer;
      RelativeLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      // All twenty lookups succeeded; the root is cast to RelativeLayout, which throws
      // ClassCastException for any other class.
      return new AdapterLayoutLibBookBinding((RelativeLayout) rootView, container, coverView,
          dividerFrame, downloadFrame, downloadImg, downloadProgressBar, downloadingFrame, format,
          lblSubTitle, lblTitle, main, menu, pageCount, price, progressLabel, readCard,
          readingProgress, sampleView, subOffline, topContainer);
    }
    // The message is the fixed prefix followed by the resource name Android holds for the failing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
