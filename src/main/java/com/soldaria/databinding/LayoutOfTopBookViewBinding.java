/*
 * Binds the top-book card layout to typed fields: inflate builds the card from its layout
 * resource, and bind looks up seven required children by ID under a CardView root and passes them
 * to the constructor, which only stores them. A missing child makes bind throw instead of
 * returning, so every field of a returned binding points into that one card.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torveNex.CoverView;
import com.soldaria.R;

public final class LayoutOfTopBookViewBinding implements ViewBinding {
  /**
   * This is the card root; bind casts the passed view to CardView, so a layout with another root
   * type fails there.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final RelativeLayout bottomArea;

  @NonNull
  public final CoverView coverView;

  @NonNull
  public final TextView extraInfo;

  @NonNull
  public final ImageView formatIcon;

  @NonNull
  public final RatingBar rateBar;

  public LayoutOfTopBookViewBinding(@NonNull CardView rootView, @NonNull TextView bookAuthor,
      @NonNull TextView bookName, @NonNull RelativeLayout bottomArea,
      @NonNull CoverView coverView, @NonNull TextView extraInfo, @NonNull ImageView formatIcon,
      @NonNull RatingBar rateBar) {
    this.rootView = rootView;
    this.bookAuthor = bookAuthor;
    this.bookName = bookName;
    this.bottomArea = bottomArea;
    this.coverView = coverView;
    this.extraInfo = extraInfo;
    this.formatIcon = formatIcon;
    this.rateBar = rateBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfTopBookViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfTopBookViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; the explicit addView attaches the
    // card and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_of_top_book_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfTopBookViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order, bookAuthor through rateBar; the first absent ID breaks out with
    // id still set to it.
    missingId: {
      id = R.id.bookAuthor;
      TextView bookAuthor = (TextView) rootView.findViewById(id);
      if (bookAuthor == null) {
        break missingId;
      }

      id = R.id.bookName;
      TextView bookName = (TextView) rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.bottomArea;
      RelativeLayout bottomArea = (RelativeLayout) rootView.findViewById(id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.coverView;
      // CoverView is a type from an imported package; a view under this ID of any other class
      // makes the cast throw ClassCastException.
      CoverView coverView = (CoverView) rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.extraInfo;
      TextView extraInfo = (TextView) rootView.findViewById(id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.formatIcon;
      ImageView formatIcon = (ImageView) rootView.findViewById(id);
      if (formatIcon == null) {
        break missingId;
      }

      id = R.id.rateBar;
      RatingBar rateBar = (RatingBar) rootView.findViewById(id);
      if (rateBar == null) {
        break missingId;
      }

      return new LayoutOfTopBookViewBinding((CardView) rootView, bookAuthor, bookName, bottomArea,
          coverView, extraInfo, formatIcon, rateBar);
    }
    // The resource name of the failed ID goes into the NullPointerException message, for example
    // one ending in id/rateBar when the rating bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
