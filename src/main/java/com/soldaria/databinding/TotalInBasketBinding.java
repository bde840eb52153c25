/*
 * Binds the total_in_basket layout, the basket totals area with a LinearLayout root, into one
 * holder. inflate builds the tree and hands it to bind. bind fetches eleven child views by id, one
 * after another: a checkbox, its area, a discount view, a container, text and font text views for
 * credit, price and discount, and a discount frame. It stops at the first id that is not found.
 * creditLayout is not looked up; it is taken from the root view, so both fields point to one
 * LinearLayout. On success each reference is stored in a final field. On failure, a
 * NullPointerException names the missing id.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;
import com.soldaria.R;

import fennodor.payment.discountViews.DiscountView;

public final class TotalInBasketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout checkBoxAreaBasket;

  /**
   * Holds the same object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout creditLayout;

  /**
   * DiscountView comes from the payment discountViews package. Here it is only looked up and
   * stored.
   */
  @NonNull
  public final DiscountView discountView;

  @NonNull
  public final RelativeLayout fidibonContainer;

  @NonNull
  public final TextView increaseCashBtn;

  @NonNull
  public final FontTextView myCredit;

  @NonNull
  public final FontTextView totalPriceBasket;

  @NonNull
  public final FontTextView totalPriceTitle;

  @NonNull
  public final TextView useFidiBon;

  @NonNull
  public final ConstraintLayout yourDiscountFrame;

  @NonNull
  public final FontTextView yourDiscountLabel;

  @NonNull
  public final FontTextView yourDiscountValue;

  public TotalInBasketBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout checkBoxAreaBasket, @NonNull LinearLayout creditLayout,
      @NonNull DiscountView discountView, @NonNull RelativeLayout fidibonContainer,
      @NonNull TextView increaseCashBtn, @NonNull FontTextView myCredit,
      @NonNull FontTextView totalPriceBasket, @NonNull FontTextView totalPriceTitle,
      @NonNull TextView useFidiBon, @NonNull ConstraintLayout yourDiscountFrame,
      @NonNull FontTextView yourDiscountLabel, @NonNull FontTextView yourDiscountValue) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxAreaBasket = checkBoxAreaBasket;
    this.creditLayout = creditLayout;
    this.discountView = discountView;
    this.fidibonContainer = fidibonContainer;
    this.increaseCashBtn = increaseCashBtn;
    this.myCredit = myCredit;
    this.totalPriceBasket = totalPriceBasket;
    this.totalPriceTitle = totalPriceTitle;
    this.useFidiBon = useFidiBon;
    this.yourDiscountFrame = yourDiscountFrame;
    this.yourDiscountLabel = yourDiscountLabel;
    this.yourDiscountValue = yourDiscountValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalInBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalInBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added only when attachToParent is true; a null
    // parent at that point makes addView throw.
    View root = inflater.inflate(R.layout.total_in_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalInBasketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow field order: checkBox, checkBoxAreaBasket, discountView, fidibonContainer,
    // increaseCashBtn, myCredit, totalPriceBasket, totalPriceTitle, useFidiBon, yourDiscountFrame,
    // yourDiscountLabel, yourDiscountValue. Only the first missing one is reported.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxAreaBasket;
      LinearLayout checkBoxAreaBasket = rootView.findViewById(id);
      if (checkBoxAreaBasket == null) {
        break missingId;
      }

      // This step does not change id and cannot break out of the block. Unlike the other steps, a
      // root that is not a LinearLayout fails here with ClassCastException, before discountView is
      // looked up.
      LinearLayout creditLayout = (LinearLayout) rootView;

      id = R.id.discountView;
      // findViewById checks the type only at assignment, so a view with this id but a different
      // class throws ClassCastException rather than being treated as missing.
      DiscountView discountView = rootView.findViewById(id);
      if (discountView == null) {
        break missingId;
      }

      id = R.id.fidibonContainer;
      RelativeLayout fidibonContainer = rootView.findViewById(id);
      if (fidibonContainer == null) {
        break missingId;
      }

      id = R.id.increaseCashBtn;
      TextView increaseCashBtn = rootView.findViewById(id);
      if (increaseCashBtn == null) {
        break missingId;
      }

      id = R.id.myCredit;
      FontTextView myCredit = rootView.findViewById(id);
      if (myCredit == null) {
        break missingId;
      }

      id = R.id.totalPriceBasket;
      FontTextView totalPriceBasket = rootView.findViewById(id);
      if (totalPriceBasket == null) {
        break missingId;
      }

      id = R.id.totalPriceTitle;
      FontTextView totalPriceTitle = rootView.findViewById(id);
      if (totalPriceTitle == null) {
        break missingId;
      }

      id = R.id.useFidiBon;
      TextView useFidiBon = rootView.findViewById(id);
      if (useFidiBon == null) {
        break missingId;
      }

      // The discount frame is a ConstraintLayout, even though the root and the checkbox area are
      // LinearLayouts.
      id = R.id.yourDiscountFrame;
      ConstraintLayout yourDiscountFrame = rootView.findViewById(id);
      if (yourDiscountFrame == null) {
        break missingId;
      }

      id = R.id.yourDiscountLabel;
      FontTextView yourDiscountLabel = rootView.findViewById(id);
      if (yourDiscountLabel == null) {
        break missingId;
      }

      id = R.id.yourDiscountValue;
      FontTextView yourDiscountValue = rootView.findViewById(id);
      if (yourDiscountValue == null) {
        break missingId;
      }

      // The root has already been cast once above, so this second cast always succeeds at this
      // point.
      return new TotalInBasketBinding((LinearLayout) rootView, checkBox, checkBoxAreaBasket,
          creditLayout, discountView, fidibonContainer, increaseCashBtn, myCredit, totalPriceBasket,
          totalPriceTitle, useFidiBon, yourDiscountFrame, yourDiscountLabel, yourDiscountValue);
    }
    // For example, if the layout lacks useFidiBon, id is R.id.useFidiBon at the break and its name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
