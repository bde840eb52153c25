/*
 * Binds the adapter_layout_v_card_full layout to typed fields. inflate builds the tree and passes
 * its root to bind. bind resolves nine required children by id in a fixed order, turns the
 * creatorImage sub-tree into a CircleImageViewLayoutBinding and stores them with the root through
 * the constructor. Any missing id aborts binding with a NullPointerException that names it.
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

public final class AdapterLayoutVCardFullBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView cardImage;

  @NonNull
  public final CircleImageViewLayoutBinding creatorImage;

  @NonNull
  public final CardView creatorImageFrame;

  @NonNull
  public final DividerComponent dividerFrame;

  @NonNull
  public final RelativeLayout frame;

  @NonNull
  public final TextView iconSubTitle;

  @NonNull
  public final TextView iconTitle;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final TextView title;

  /**
   * Stores the references without checking them, so code that builds an instance directly instead
   * of through bind must supply non-null views itself.
   */
  public AdapterLayoutVCardFullBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView cardImage, @NonNull CircleImageViewLayoutBinding creatorImage,
      @NonNull CardView creatorImageFrame, @NonNull DividerComponent dividerFrame,
      @NonNull RelativeLayout frame, @NonNull TextView iconSubTitle, @NonNull TextView iconTitle,
      @NonNull CardView imageCard, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.creatorImage = creatorImage;
    this.creatorImageFrame = creatorImageFrame;
    this.dividerFrame = dividerFrame;
    this.frame = frame;
    this.iconSubTitle = iconSubTitle;
    this.iconTitle = iconTitle;
    this.imageCard = imageCard;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutVCardFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the layout_
    // attributes on the layout's root element are dropped. The view gets the defaults of whatever
    // container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutVCardFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_layout_v_card_full, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null, since addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutVCardFullBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardImage;
      SimpleDraweeView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.creatorImage;
      // Looked up as a plain View because only its children are typed.
      // CircleImageViewLayoutBinding.bind on the next line resolves them before the remaining ids
      // are checked.
      View creatorImage = rootView.findViewById(id);
      if (creatorImage == null) {
        break missingId;
      }
      CircleImageViewLayoutBinding binding_creatorImage = CircleImageViewLayoutBinding.bind(creatorImage);

      id = R.id.creatorImageFrame;
      CardView creatorImageFrame = rootView.findViewById(id);
      if (creatorImageFrame == null) {
        break missingId;
      }

      id = R.id.dividerFrame;
      DividerComponent dividerFrame = rootView.findViewById(id);
      if (dividerFrame == null) {
        break missingId;
      }

      id = R.id.frame;
      RelativeLayout frame = rootView.findViewById(id);
      if (frame == null) {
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast to RelativeLayout is the one check
      // on the root's type and fails with a ClassCastException for any other root.
      return new AdapterLayoutVCardFullBinding((RelativeLayout) rootView, cardImage,
          binding_creatorImage, creatorImageFrame, dividerFrame, frame, iconSubTitle, iconTitle,
          imageCard, title);
    }
    // getResourceName turns the id held by the last lookup into its package:type/entry name, one
    // ending in id/title when only title is missing. This way the message names the view rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
