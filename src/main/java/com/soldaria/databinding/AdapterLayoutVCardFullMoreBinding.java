/*
 * Maps the adapter_layout_v_card_full_more layout onto typed view fields. Both inflate overloads
 * end in bind. bind checks ten child ids in a fixed order, wraps the creatorImage sub-tree in a
 * CircleImageViewLayoutBinding, and builds the instance only if every lookup succeeded. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class AdapterLayoutVCardFullMoreBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns. It is the same view bind received, cast
   * to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView cardImage;

  @NonNull
  public final TextView category;

  @NonNull
  public final LinearLayout contentArea;

  /**
   * A nested binding rather than a view, so callers reach the creatorImage sub-tree's children
   * through its fields.
   */
  @NonNull
  public final CircleImageViewLayoutBinding creatorImage;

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

  public AdapterLayoutVCardFullMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView cardImage, @NonNull TextView category,
      @NonNull LinearLayout contentArea, @NonNull CircleImageViewLayoutBinding creatorImage,
      @NonNull DividerComponent dividerFrame, @NonNull RelativeLayout frame,
      @NonNull TextView iconSubTitle, @NonNull TextView iconTitle, @NonNull CardView imageCard,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.category = category;
    this.contentArea = contentArea;
    this.creatorImage = creatorImage;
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
  public static AdapterLayoutVCardFullMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent: nothing is attached, and the root gets no
    // layout params from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutVCardFullMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's root, which bind needs.
    // The optional attach below reuses the parent that supplied the layout params.
    View root = inflater.inflate(R.layout.adapter_layout_v_card_full_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutVCardFullMoreBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of the block and skips the return, leaving id set to the
    // view that failed. Example: a layout where cardImage exists but category does not stops at
    // the second lookup, before contentArea or creatorImage are searched, and the error names
    // category.
    missingId: {
      id = R.id.cardImage;
      SimpleDraweeView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = rootView.findViewById(id);
      if (category == null) {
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
      // Runs as soon as creatorImage is found, before dividerFrame and the later ids are looked
      // up.
      CircleImageViewLayoutBinding binding_creatorImage = CircleImageViewLayoutBinding.bind(creatorImage);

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

      return new AdapterLayoutVCardFullMoreBinding((RelativeLayout) rootView, cardImage, category,
          contentArea, binding_creatorImage, dividerFrame, frame, iconSubTitle, iconTitle,
          imageCard, title);
    }
    // The resource name gives the message a readable id, such as one ending in id/category, in
    // place of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
