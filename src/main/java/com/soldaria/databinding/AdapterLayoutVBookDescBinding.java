/*
 * Binds the adapter_layout_v_book_desc layout, whose root is a LinearLayout, to final fields for
 * its description text, cover, divider, toggle button, format icon, rating bar and two labels. The
 * inflate overloads inflate without letting the inflater attach the layout, optionally add it to
 * the parent themselves, and hand the root to bind. bind searches each child by ID in a fixed
 * sequence. It either returns a fully populated binding or throws a NullPointerException naming
 * the first missing ID.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.torveNex.CoverView;
import com.soldaria.R;
import com.dorririx.ExpandableTextViewNew;

public final class AdapterLayoutVBookDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExpandableTextViewNew bookDesc;

  @NonNull
  public final CoverView coverView;

  @NonNull
  public final DividerComponent dividerFrame;

  @NonNull
  public final ToggleButton faveBtn;

  @NonNull
  public final ImageView formatView;

  @NonNull
  public final RatingBar rateBar;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Assigns each argument as given; bind is the path that guarantees none of them is null.
   */
  public AdapterLayoutVBookDescBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextViewNew bookDesc, @NonNull CoverView coverView,
      @NonNull DividerComponent dividerFrame, @NonNull ToggleButton faveBtn,
      @NonNull ImageView formatView, @NonNull RatingBar rateBar, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bookDesc = bookDesc;
    this.coverView = coverView;
    this.dividerFrame = dividerFrame;
    this.faveBtn = faveBtn;
    this.formatView = formatView;
    this.rateBar = rateBar;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * Typed as LinearLayout, matching the cast bind applies to the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutVBookDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps parent only as a source of layout params. With
   * attachToParent true, a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static AdapterLayoutVBookDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_layout_v_book_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutVBookDescBinding bind(@NonNull View rootView) {
    // The labelled block stands in for a throw after every lookup: each null result breaks out
    // with id holding the ID just searched. For example, a missing rateBar leaves id at
    // R.id.rateBar once bookDesc through formatView were found.
    int id;
    missingId: {
      id = R.id.bookDesc;
      ExpandableTextViewNew bookDesc = (ExpandableTextViewNew) rootView.findViewById(id);
      if (bookDesc == null) {
        break missingId;
      }

      id = R.id.coverView;
      CoverView coverView = (CoverView) rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.dividerFrame;
      DividerComponent dividerFrame = (DividerComponent) rootView.findViewById(id);
      if (dividerFrame == null) {
        break missingId;
      }

      id = R.id.faveBtn;
      ToggleButton faveBtn = (ToggleButton) rootView.findViewById(id);
      if (faveBtn == null) {
        break missingId;
      }

      id = R.id.formatView;
      ImageView formatView = (ImageView) rootView.findViewById(id);
      if (formatView == null) {
        break missingId;
      }

      id = R.id.rateBar;
      RatingBar rateBar = (RatingBar) rootView.findViewById(id);
      if (rateBar == null) {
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

      // A root that is not a LinearLayout fails here with ClassCastException, after all eight
      // child lookups have already succeeded.
      return new AdapterLayoutVBookDescBinding((LinearLayout) rootView, bookDesc, coverView,
          dividerFrame, faveBtn, formatView, rateBar, subTitle, title);
    }
    // getResourceName resolves the failing ID against the root view's resources to build the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
