/*
 * Binds the adapter_layout_reading_list_list layout to typed fields: a RelativeLayout root with
 * book-count, subtitle and title labels, a SimpleDraweeView, a CardView and a DividerComponent.
 * Callers build it either by inflating through the inflate overloads, which always finish in bind,
 * or by calling bind on a view they already inflated. bind resolves each child by ID and throws a
 * NullPointerException naming the first absent one.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soldaria.R;

public final class AdapterLayoutReadingListListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bookCount;

  @NonNull
  public final SimpleDraweeView cardImage;

  @NonNull
  public final DividerComponent dividerFrame;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public AdapterLayoutReadingListListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookCount, @NonNull SimpleDraweeView cardImage,
      @NonNull DividerComponent dividerFrame, @NonNull CardView imageCard,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bookCount = bookCount;
    this.cardImage = cardImage;
    this.dividerFrame = dividerFrame;
    this.imageCard = imageCard;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand form with no parent and no attachment, so the caller adds the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static AdapterLayoutReadingListListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation. Attachment, if
   * requested, happens afterwards through addView, so a true flag with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static AdapterLayoutReadingListListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_layout_reading_list_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutReadingListListBinding bind(@NonNull View rootView) {
    // Lookups run bookCount, cardImage, dividerFrame, imageCard, subTitle, then title. For
    // example, if imageCard and title are both missing, the chain breaks at imageCard and only
    // that name reaches the message.
    int id;
    missingId: {
      id = R.id.bookCount;
      TextView bookCount = (TextView) rootView.findViewById(id);
      if (bookCount == null) {
        break missingId;
      }

      id = R.id.cardImage;
      SimpleDraweeView cardImage = (SimpleDraweeView) rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.dividerFrame;
      DividerComponent dividerFrame = (DividerComponent) rootView.findViewById(id);
      if (dividerFrame == null) {
        break missingId;
      }

      id = R.id.imageCard;
      CardView imageCard = (CardView) rootView.findViewById(id);
      if (imageCard == null) {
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

      // Only reached once all six lookups succeeded, so every field is non-null. The root cast
      // throws ClassCastException if the root is not a RelativeLayout.
      return new AdapterLayoutReadingListListBinding((RelativeLayout) rootView, bookCount, cardImage,
          dividerFrame, imageCard, subTitle, title);
    }
    // The ID left in id by the last lookup is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
