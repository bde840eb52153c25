/*
 * Binds a CardView-rooted layout that exposes one SimpleDraweeView, cardImage. Either inflate
 * overload builds it from R.layout.adapter_layout_hl_video_big and passes the root to bind, which
 * fails with a NullPointerException naming cardImage's id when that view is absent.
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

public final class AdapterLayoutHlVideoBigBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final SimpleDraweeView cardImage;

  public AdapterLayoutHlVideoBigBinding(@NonNull CardView rootView,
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
  public static AdapterLayoutHlVideoBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so nothing is attached and no parent layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutHlVideoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_layout_hl_video_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutHlVideoBigBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.cardImage;
      // With a single lookup, id can only hold R.id.cardImage when the break runs, so every
      // failure message names that id.
      SimpleDraweeView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      // A root of any class other than CardView throws ClassCastException here.
      return new AdapterLayoutHlVideoBigBinding((CardView) rootView, cardImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
