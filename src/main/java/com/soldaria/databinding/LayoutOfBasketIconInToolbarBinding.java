/*
 * Wraps the toolbar basket widget: a ConstraintLayout root holding a count label and an image.
 * inflate inflates it unattached, can add it to a parent, and hands it to bind. bind checks the
 * two children in order, count first, and the first missing one ends the lookup with a
 * NullPointerException naming its id.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class LayoutOfBasketIconInToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout basketArea;

  @NonNull
  public final TextView basketCount;

  @NonNull
  public final ImageView basketNavBtn;

  public LayoutOfBasketIconInToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout basketArea, @NonNull TextView basketCount,
      @NonNull ImageView basketNavBtn) {
    this.rootView = rootView;
    this.basketArea = basketArea;
    this.basketCount = basketCount;
    this.basketNavBtn = basketNavBtn;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfBasketIconInToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfBasketIconInToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the basket root is returned; if attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.layout_of_basket_icon_in_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfBasketIconInToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // basketArea is the root itself, not a child, so it needs no lookup and is the same object
      // as rootView. A root that is not a ConstraintLayout throws ClassCastException here, before
      // any id is read.
      ConstraintLayout basketArea = (ConstraintLayout) rootView;

      id = R.id.basketCount;
      TextView basketCount = rootView.findViewById(id);
      if (basketCount == null) {
        break missingId;
      }

      id = R.id.basketNavBtn;
      ImageView basketNavBtn = rootView.findViewById(id);
      if (basketNavBtn == null) {
        break missingId;
      }

      return new LayoutOfBasketIconInToolbarBinding((ConstraintLayout) rootView, basketArea,
          basketCount, basketNavBtn);
    }
    // id is whichever lookup failed, so the message points at either basketCount or basketNavBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
