/*
 * Binds the layout_discount_code_dialog layout: a LinearLayout root with two MainButton fields for
 * adding and removing, an EditText for the value, an error text view, a progress bar and a
 * FrameLayout named splitter. inflate creates the view and calls bind, which looks up all six
 * children by ID in a fixed order. A binding is built only when every child is present; otherwise
 * the first missing ID is reported.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.MainButton;
import com.soldaria.R;

public final class LayoutDiscountCodeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.btn_add_discount; the field name is the camel-case form of that snake-case
   * ID.
   */
  @NonNull
  public final MainButton btnAddDiscount;

  /**
   * Found under R.id.btn_remove_discount, checked right after the add button.
   */
  @NonNull
  public final MainButton btnRemoveDiscount;

  /**
   * Typed as EditText, so the view under R.id.discountValue must be an EditText or a subclass of
   * it.
   */
  @NonNull
  public final EditText discountValue;

  @NonNull
  public final TextView errorText;

  /**
   * A ProgressBar reference; this class never changes its visibility, so callers must set it
   * themselves.
   */
  @NonNull
  public final ProgressBar progressLoading;

  /**
   * Plain FrameLayout found under R.id.splitter; bind requires it to be present even though it
   * holds no text.
   */
  @NonNull
  public final FrameLayout splitter;

  public LayoutDiscountCodeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MainButton btnAddDiscount, @NonNull MainButton btnRemoveDiscount,
      @NonNull EditText discountValue, @NonNull TextView errorText,
      @NonNull ProgressBar progressLoading, @NonNull FrameLayout splitter) {
    this.rootView = rootView;
    this.btnAddDiscount = btnAddDiscount;
    this.btnRemoveDiscount = btnRemoveDiscount;
    this.discountValue = discountValue;
    this.errorText = errorText;
    this.progressLoading = progressLoading;
    this.splitter = splitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscountCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscountCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the view detached while parent supplies layout parameters; a true
    // attachToParent adds it afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_discount_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscountCodeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // IDs here mix snake case, such as btn_add_discount, with camel case, such as discountValue;
      // the lookups use them exactly as written.
      id = R.id.btn_add_discount;
      MainButton btnAddDiscount = rootView.findViewById(id);
      if (btnAddDiscount == null) {
        break missingId;
      }

      id = R.id.btn_remove_discount;
      MainButton btnRemoveDiscount = rootView.findViewById(id);
      if (btnRemoveDiscount == null) {
        break missingId;
      }

      id = R.id.discountValue;
      EditText discountValue = rootView.findViewById(id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.splitter;
      FrameLayout splitter = rootView.findViewById(id);
      if (splitter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups pass; any other root type
      // throws ClassCastException here.
      return new LayoutDiscountCodeDialogBinding((LinearLayout) rootView, btnAddDiscount,
          btnRemoveDiscount, discountValue, errorText, progressLoading, splitter);
    }
    // Turns the ID into its resource name, so a missing add button gives a message ending in
    // id/btn_add_discount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
