/*
 * Binds a CardView-rooted grid item with a SimpleDraweeView cardImage and a title TextView.
 * Inflation of R.layout.adapter_layout_hl_grid through either inflate overload ends in bind, which
 * looks up cardImage then title and throws a NullPointerException naming the first one absent.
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

public final class AdapterLayoutHlGridBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final SimpleDraweeView cardImage;

  @NonNull
  public final TextView title;

  public AdapterLayoutHlGridBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView cardImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutHlGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutHlGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the card root; attachToParent then adds
    // it to parent by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_layout_hl_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutHlGridBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.cardImage;
      // The assignment casts to SimpleDraweeView, so a view with this id but another class throws
      // ClassCastException instead of giving null.
      SimpleDraweeView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after both lookups succeed.
      return new AdapterLayoutHlGridBinding((CardView) rootView, cardImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
