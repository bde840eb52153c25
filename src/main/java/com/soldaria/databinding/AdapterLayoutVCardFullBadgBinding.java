/*
 * Gives typed access to the views of the adapter_layout_v_card_full_badg layout. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up each required child by
 * id, wraps the creatorImage sub-tree in its own CircleImageViewLayoutBinding and passes
 * everything to the constructor. It throws a NullPointerException naming the first id it cannot
 * find, so a returned instance has every field set.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soldaria.R;

public final class AdapterLayoutVCardFullBadgBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts whatever root it receives to RelativeLayout only after all
   * lookups succeed, so a root of another type ends in a ClassCastException at that point.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bookCount;

  @NonNull
  public final SimpleDraweeView cardImage;

  @NonNull
  public final LinearLayout contentArea;

  /**
   * Holds the nested binding for the creatorImage sub-tree, not the view itself, so that
   * sub-tree's children are reached through creatorImage's own fields.
   */
  @NonNull
  public final CircleImageViewLayoutBinding creatorImage;

  @NonNull
  public final DividerComponent dividerFrame;

  @NonNull
  public final TextView iconSubTitle;

  @NonNull
  public final TextView iconTitle;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView img;

  public AdapterLayoutVCardFullBadgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookCount, @NonNull SimpleDraweeView cardImage,
      @NonNull LinearLayout contentArea, @NonNull CircleImageViewLayoutBinding creatorImage,
      @NonNull DividerComponent dividerFrame, @NonNull TextView iconSubTitle,
      @NonNull TextView iconTitle, @NonNull CardView imageCard, @NonNull ImageView img) {
    this.rootView = rootView;
    this.bookCount = bookCount;
    this.cardImage = cardImage;
    this.contentArea = contentArea;
    this.creatorImage = creatorImage;
    this.dividerFrame = dividerFrame;
    this.iconSubTitle = iconSubTitle;
    this.iconTitle = iconTitle;
    this.imageCard = imageCard;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutVCardFullBadgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutVCardFullBadgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // attachToRoot stays false so the call returns the layout's own root instead of the parent.
    // Attaching is then done by hand below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_layout_v_card_full_badg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutVCardFullBadgBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    // The lookups run in order, and a null result breaks out of this block past the return, so the
    // code after the closing brace runs only for a missing view. Example: if bookCount and
    // cardImage are found but contentArea is not, id still holds R.id.contentArea at the break and
    // the exception names that id.
    missingId: {
      id = R.id.bookCount;
      TextView bookCount = rootView.findViewById(id);
      if (bookCount == null) {
        break missingId;
      }

      id = R.id.cardImage;
      SimpleDraweeView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.contentArea;
      LinearLayout contentArea = rootView.findViewById(id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.creatorImage;
      View creatorImage = rootView.findViewById(id);
      if (creatorImage == null) {
        break missingId;
      }
      CircleImageViewLayoutBinding binding_creatorImage = CircleImageViewLayoutBinding.bind(creatorImage);

      id = R.id.dividerFrame;
      DividerComponent dividerFrame = rootView.findViewById(id);
      if (dividerFrame == null) {
        break missingId;
      }

      id = R.id.iconSubTitle;
      TextView iconSubTitle = rootView.findViewById(id);
      if (iconSubTitle == null) {
        break missingId;
      }

      id = R.id.iconTitle;
      TextView iconTitle = rootView.findViewById(id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.imageCard;
      CardView imageCard = rootView.findViewById(id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      return new AdapterLayoutVCardFullBadgBinding((RelativeLayout) rootView, bookCount, cardImage,
          contentArea, binding_creatorImage, dividerFrame, iconSubTitle, iconTitle, imageCard, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
