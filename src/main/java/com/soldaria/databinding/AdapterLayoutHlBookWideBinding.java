/*
 * Binds the adapter_layout_hl_book_wide layout, a CardView root holding one SimpleDraweeView,
 * cardImage. inflate creates the tree and passes it to bind, which either finds cardImage or
 * throws a NullPointerException carrying that id's resource name.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldaria.R;

public final class AdapterLayoutHlBookWideBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final SimpleDraweeView cardImage;

  public AdapterLayoutHlBookWideBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView cardImage) {
    this.rootView = rootView;
    this.cardImage = cardImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutHlBookWideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutHlBookWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the root comes back rather than the parent. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_layout_hl_book_wide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutHlBookWideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardImage;
      SimpleDraweeView cardImage = (SimpleDraweeView) rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      // The root is cast to CardView here, so a layout whose root is another view type fails with
      // ClassCastException.
      return new AdapterLayoutHlBookWideBinding((CardView) rootView, cardImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
