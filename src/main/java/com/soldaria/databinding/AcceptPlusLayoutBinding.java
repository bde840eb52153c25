/*
 * Holds a LinearLayout root with two FontTextView children and a CheckBox, each found by id.
 * inflate produces the root view and always passes it through bind, so both entry points share the
 * same checks. bind returns a holder only when every child lookup succeeds. A missing child ends
 * in a NullPointerException whose message names that child's resource.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;
import com.soldaria.R;

public final class AcceptPlusLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FontTextView acceptPlus;

  @NonNull
  public final CheckBox plusAgreementCheckBox;

  @NonNull
  public final FontTextView plusAgreementError;

  public AcceptPlusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView acceptPlus, @NonNull CheckBox plusAgreementCheckBox,
      @NonNull FontTextView plusAgreementError) {
    this.rootView = rootView;
    this.acceptPlus = acceptPlus;
    this.plusAgreementCheckBox = plusAgreementCheckBox;
    this.plusAgreementError = plusAgreementError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceptPlusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives no parent, so no layout params come from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcceptPlusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call; when attachToParent is true the root is added by
    // addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.accept_plus_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptPlusLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Order matters for the error: with acceptPlus present but plusAgreementCheckBox absent, id
    // holds the checkbox id when the block is left, and plusAgreementError is never looked up.
    missingId: {
      id = R.id.acceptPlus;
      FontTextView acceptPlus = rootView.findViewById(id);
      if (acceptPlus == null) {
        break missingId;
      }

      id = R.id.plusAgreementCheckBox;
      CheckBox plusAgreementCheckBox = rootView.findViewById(id);
      if (plusAgreementCheckBox == null) {
        break missingId;
      }

      id = R.id.plusAgreementError;
      FontTextView plusAgreementError = rootView.findViewById(id);
      if (plusAgreementError == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new AcceptPlusLayoutBinding((LinearLayout) rootView, acceptPlus, plusAgreementCheckBox,
          plusAgreementError);
    }
    // getResourceName turns the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
