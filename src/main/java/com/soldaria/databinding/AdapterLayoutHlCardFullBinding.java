/*
 * Wraps the adapter_layout_hl_card_full layout: a CardView root with bookCount, creatorName and
 * title TextViews, a SimpleDraweeView cardImage, and a creatorImage view that gets its own nested
 * CircleImageViewLayoutBinding. bind looks the children up in that order, hands creatorImage to
 * the nested bind, and throws on the first id not found. As in the other inflate paths,
 * attachToParent true requires a non-null parent.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldaria.R;

public final class AdapterLayoutHlCardFullBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView bookCount;

  @NonNull
  public final SimpleDraweeView cardImage;

  /**
   * Holds a binding object rather than a view. bind builds it from the view with id creatorImage.
   */
  @NonNull
  public final CircleImageViewLayoutBinding creatorImage;

  @NonNull
  public final TextView creatorName;

  @NonNull
  public final TextView title;

  public AdapterLayoutHlCardFullBinding(@NonNull CardView rootView, @NonNull TextView bookCount,
      @NonNull SimpleDraweeView cardImage,
      @NonNull CircleImageViewLayoutBinding creatorImage, @NonNull TextView creatorName,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bookCount = bookCount;
    this.cardImage = cardImage;
    this.creatorImage = creatorImage;
    this.creatorName = creatorName;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutHlCardFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutHlCardFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_layout_hl_card_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutHlCardFullBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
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

      id = R.id.creatorImage;
      // Looked up as a plain View because it is handed to the nested bind rather than stored
      // directly. The null check here reports creatorImage itself as the missing id.
      View creatorImage = rootView.findViewById(id);
      if (creatorImage == null) {
        break missingId;
      }
      // Runs before creatorName and title are searched, so any exception thrown by the nested bind
      // propagates out of this method before those two are checked.
      CircleImageViewLayoutBinding binding_creatorImage = CircleImageViewLayoutBinding.bind(creatorImage);

      id = R.id.creatorName;
      TextView creatorName = (TextView) rootView.findViewById(id);
      if (creatorName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five ids were found. The nested binding, not the raw creatorImage
      // view, goes into the constructor.
      return new AdapterLayoutHlCardFullBinding((CardView) rootView, bookCount, cardImage,
          binding_creatorImage, creatorName, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
