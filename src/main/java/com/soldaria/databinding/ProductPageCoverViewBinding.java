/*
 * Gives typed access to the four child views of the cover card layout, whose root is a CardView.
 * The inflate overloads create the view tree and hand it to bind, which resolves each child by id
 * in a fixed order and constructs the holder only when all four are found.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ProductPageCoverViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView bookCoverFull;

  @NonNull
  public final RelativeLayout coverContainer;

  @NonNull
  public final ImageView plusFormatView;

  @NonNull
  public final ImageView subBadge;

  public ProductPageCoverViewBinding(@NonNull CardView rootView, @NonNull ImageView bookCoverFull,
      @NonNull RelativeLayout coverContainer, @NonNull ImageView plusFormatView,
      @NonNull ImageView subBadge) {
    this.rootView = rootView;
    this.bookCoverFull = bookCoverFull;
    this.coverContainer = coverContainer;
    this.plusFormatView = plusFormatView;
    this.subBadge = subBadge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPageCoverViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPageCoverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach here; the addView below does, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.product_page_cover_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPageCoverViewBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup; when a lookup returns null the break leaves it on
    // that view, so the message names the first missing one in the order bookCoverFull,
    // coverContainer, plusFormatView, subBadge.
    int id;
    missingId: {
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

      // The root cast throws ClassCastException if bind is given a view that is not a CardView.
      return new ProductPageCoverViewBinding((CardView) rootView, bookCoverFull, coverContainer,
          plusFormatView, subBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
