/*
 * Binds the twenty-one required views of product_detail_view_layout, a RelativeLayout-rooted
 * screen with buttons, price labels, a rating bar and download progress widgets, to public final
 * fields. inflate creates the tree and calls bind. bind resolves every ID against the root in a
 * fixed order, stops at the first view it cannot find and throws with that view's resource name;
 * otherwise it passes all the views to the constructor. A binding built through bind therefore
 * never has a null field.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briteTec.uicomponent.CircularSeekBar;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.fennodor.views.MainButton;
import com.soldaria.R;

public final class ProductDetailViewLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView addToFav;

  @NonNull
  public final RatingBar bookRateBar;

  @NonNull
  public final LinearLayout btnRow;

  @NonNull
  public final MainButton buyBtn;

  @NonNull
  public final ImageView cancelProgress;

  @NonNull
  public final CircularSeekBar circleProgress;

  @NonNull
  public final RelativeLayout downloadingFrame;

  @NonNull
  public final LinearLayout downloadingRow;

  @NonNull
  public final View gapView;

  @NonNull
  public final FrameLayout infoSegmentFrame;

  @NonNull
  public final LinearLayout middle;

  @NonNull
  public final ImageView moreAction;

  @NonNull
  public final TextView offPrice;

  @NonNull
  public final TextView paperPrice;

  @NonNull
  public final RelativeLayout paperPriceArea;

  @NonNull
  public final NumberProgressBar progressRow;

  @NonNull
  public final TextView rateBookCount;

  @NonNull
  public final LinearLayout rateFrame;

  @NonNull
  public final MainButton secondaryBtn;

  @NonNull
  public final ImageView subBadge;

  @NonNull
  public final MainButton subBtn;

  /**
   * The parameter order matches the single call in bind. With this many views of repeated types
   * such as MainButton and ImageView, swapping two arguments compiles silently and binds the wrong
   * widget.
   */
  public ProductDetailViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addToFav, @NonNull RatingBar bookRateBar,
      @NonNull LinearLayout btnRow, @NonNull MainButton buyBtn,
      @NonNull ImageView cancelProgress, @NonNull CircularSeekBar circleProgress,
      @NonNull RelativeLayout downloadingFrame, @NonNull LinearLayout downloadingRow,
      @NonNull View gapView, @NonNull FrameLayout infoSegmentFrame, @NonNull LinearLayout middle,
      @NonNull ImageView moreAction, @NonNull TextView offPrice, @NonNull TextView paperPrice,
      @NonNull RelativeLayout paperPriceArea, @NonNull NumberProgressBar progressRow,
      @NonNull TextView rateBookCount, @NonNull LinearLayout rateFrame,
      @NonNull MainButton secondaryBtn, @NonNull ImageView subBadge, @NonNull MainButton subBtn) {
    this.rootView = rootView;
    this.addToFav = addToFav;
    this.bookRateBar = bookRateBar;
    this.btnRow = btnRow;
    this.buyBtn = buyBtn;
    this.cancelProgress = cancelProgress;
    this.circleProgress = circleProgress;
    this.downloadingFrame = downloadingFrame;
    this.downloadingRow = downloadingRow;
    this.gapView = gapView;
    this.infoSegmentFrame = infoSegmentFrame;
    this.middle = middle;
    this.moreAction = moreAction;
    this.offPrice = offPrice;
    this.paperPrice = paperPrice;
    this.paperPriceArea = paperPriceArea;
    this.progressRow = progressRow;
    this.rateBookCount = rateBookCount;
    this.rateFrame = rateFrame;
    this.secondaryBtn = secondaryBtn;
    this.subBadge = subBadge;
    this.subBtn = subBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root with no parent-derived layout parameters, so the caller must add
   * getRoot to a container itself.
   */
  @NonNull
  public static ProductDetailViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters for the root, while attaching
    // stays separate. If attachToParent is true and parent is null, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.product_detail_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // There are twenty-one lookups, in the order of the field list, and id is overwritten before
    // each so that on a break it names the failing view. For example, if only offPrice is absent,
    // the twelve earlier lookups succeed, id equals R.id.offPrice and the remaining eight are
    // skipped.
    missingId: {
      id = R.id.addToFav;
      ImageView addToFav = (ImageView) rootView.findViewById(id);
      if (addToFav == null) {
        break missingId;
      }

      id = R.id.bookRateBar;
      RatingBar bookRateBar = (RatingBar) rootView.findViewById(id);
      if (bookRateBar == null) {
        break missingId;
      }

      id = R.id.btnRow;
      LinearLayout btnRow = (LinearLayout) rootView.findViewById(id);
      if (btnRow == null) {
        break missingId;
      }

      id = R.id.buyBtn;
      MainButton buyBtn = (MainButton) rootView.findViewById(id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.cancelProgress;
      ImageView cancelProgress = (ImageView) rootView.findViewById(id);
      if (cancelProgress == null) {
        break missingId;
      }

      id = R.id.circleProgress;
      // A cast mismatch here, such as a different class under this ID, fails with
      // ClassCastException before the null check is reached.
      CircularSeekBar circleProgress = (CircularSeekBar) rootView.findViewById(id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.downloadingFrame;
      RelativeLayout downloadingFrame = (RelativeLayout) rootView.findViewById(id);
      if (downloadingFrame == null) {
        break missingId;
      }

      id = R.id.downloadingRow;
      LinearLayout downloadingRow = (LinearLayout) rootView.findViewById(id);
      if (downloadingRow == null) {
        break missingId;
      }

      id = R.id.gapView;
      // There is no cast here, so a view of any type with this ID satisfies the View field.
      View gapView = rootView.findViewById(id);
      if (gapView == null) {
        break missingId;
      }

      id = R.id.infoSegmentFrame;
      FrameLayout infoSegmentFrame = (FrameLayout) rootView.findViewById(id);
      if (infoSegmentFrame == null) {
        break missingId;
      }

      id = R.id.middle;
      LinearLayout middle = (LinearLayout) rootView.findViewById(id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.moreAction;
      ImageView moreAction = (ImageView) rootView.findViewById(id);
      if (moreAction == null) {
        break missingId;
      }

      id = R.id.offPrice;
      TextView offPrice = (TextView) rootView.findViewById(id);
      if (offPrice == null) {
        break missingId;
      }

      // The resource IDs paper_price and paper_price_area map to the fields paperPrice and
      // paperPriceArea. The R.id names must match the layout's IDs exactly, not the field names.
      id = R.id.paper_price;
      TextView paperPrice = (TextView) rootView.findViewById(id);
      if (paperPrice == null) {
        break missingId;
      }

      id = R.id.paper_price_area;
      RelativeLayout paperPriceArea = (RelativeLayout) rootView.findViewById(id);
      if (paperPriceArea == null) {
        break missingId;
      }

      id = R.id.progressRow;
      NumberProgressBar progressRow = (NumberProgressBar) rootView.findViewById(id);
      if (progressRow == null) {
        break missingId;
      }

      id = R.id.rateBookCount;
      TextView rateBookCount = (TextView) rootView.findViewById(id);
      if (rateBookCount == null) {
        break missingId;
      }

      id = R.id.rateFrame;
      LinearLayout rateFrame = (LinearLayout) rootView.findViewById(id);
      if (rateFrame == null) {
        break missingId;
      }

      id = R.id.secondaryBtn;
      MainButton secondaryBtn = (MainButton) rootView.findViewById(id);
      if (secondaryBtn == null) {
        break missingId;
      }

      id = R.id.subBadge;
      ImageView subBadge = (ImageView) rootView.findViewById(id);
      if (subBadge == null) {
        break missingId;
      }

      id = R.id.subBtn;
      MainButton subBtn = (MainButton) rootView.findViewById(id);
      if (subBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a layout rooted in another type
      // throws ClassCastException, and only after all twenty-one lookups have passed.
      return new ProductDetailViewLayoutBinding((RelativeLayout) rootView, addToFav, bookRateBar,
          btnRow, buyBtn, cancelProgress, circleProgress, downloadingFrame, downloadingRow, gapView,
          infoSegmentFrame, middle, moreAction, offPrice, paperPrice, paperPriceArea, progressRow,
          rateBookCount, rateFrame, secondaryBtn, subBadge, subBtn);
    }
    // This is reached only through a break, so id holds exactly one failing ID. getResourceName
    // reports it as package:id/entry, for instance package:id/subBtn when the last lookup was the
    // one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
