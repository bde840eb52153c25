/*
 * Binds the adapter_layout_v_card_big layout, a LinearLayout root with a card image, an included
 * creator-image layout, a divider and a title, to final fields. inflate inflates without
 * attaching, optionally adds the root to the parent, and calls bind. bind finds each child by ID
 * and fails with a NullPointerException naming the first one absent. The included layout is kept
 * as a nested CircleImageViewLayoutBinding rather than as a raw view.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soldaria.R;

public final class AdapterLayoutVCardBigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView cardImage;

  /**
   * Holds a nested binding rather than a view, so the included layout's own children are reached
   * through it.
   */
  @NonNull
  public final CircleImageViewLayoutBinding creatorImage;

  @NonNull
  public final DividerComponent dividerFrame;

  @NonNull
  public final TextView title;

  public AdapterLayoutVCardBigBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView cardImage, @NonNull CircleImageViewLayoutBinding creatorImage,
      @NonNull DividerComponent dividerFrame, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.creatorImage = creatorImage;
    this.dividerFrame = dividerFrame;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutVCardBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since the root is then added with
   * parent.addView.
   */
  @NonNull
  public static AdapterLayoutVCardBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_layout_v_card_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutVCardBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardImage;
      SimpleDraweeView cardImage = (SimpleDraweeView) rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      // Looked up as a plain View because CircleImageViewLayoutBinding.bind is what interprets it;
      // the null check here only covers the included view itself.
      id = R.id.creatorImage;
      View creatorImage = rootView.findViewById(id);
      if (creatorImage == null) {
        break missingId;
      }
      // The nested binding is built before dividerFrame and title are searched, so any failure
      // raised inside it comes before a missing divider or title is reported.
      CircleImageViewLayoutBinding binding_creatorImage = CircleImageViewLayoutBinding.bind(creatorImage);

      id = R.id.dividerFrame;
      DividerComponent dividerFrame = (DividerComponent) rootView.findViewById(id);
      if (dividerFrame == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, throwing ClassCastException for any other root type.
      return new AdapterLayoutVCardBigBinding((LinearLayout) rootView, cardImage,
          binding_creatorImage, dividerFrame, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
