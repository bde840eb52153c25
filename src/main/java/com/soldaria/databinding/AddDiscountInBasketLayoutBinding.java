/*
 * Binds the add_discount_in_basket_layout layout, a ConstraintLayout root with an arrow image, a
 * discount label and a success icon. The inflate overloads produce the view tree and call bind,
 * which looks the three children up by ID. bind returns a binding only if all three are present;
 * otherwise it throws with the first missing ID.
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

public final class AddDiscountInBasketLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final ImageView successIcon;

  public AddDiscountInBasketLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView discountLabel,
      @NonNull ImageView successIcon) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.discountLabel = discountLabel;
    this.successIcon = successIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDiscountInBasketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDiscountInBasketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view; the addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.add_discount_in_basket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDiscountInBasketLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is arrow, discountLabel, successIcon, and id tracks the current step, so a
    // layout lacking discountLabel throws with that name and successIcon is not checked.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.discountLabel;
      TextView discountLabel = rootView.findViewById(id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.successIcon;
      ImageView successIcon = rootView.findViewById(id);
      if (successIcon == null) {
        break missingId;
      }

      return new AddDiscountInBasketLayoutBinding((ConstraintLayout) rootView, arrow, discountLabel,
          successIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
