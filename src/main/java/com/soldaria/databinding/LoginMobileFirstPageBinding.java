/*
 * Binds the login_mobile_first_page layout: a LinearLayout root plus six children found by id,
 * several of them view types from other packages. inflate builds the tree and passes it to bind.
 * bind checks ccp, errorTextFist, getActivateCodeBtn, mobileValue, progressLoading and
 * titleFirstPage in that order and throws on the first one absent. A layout missing several of
 * them therefore reports only the earliest. The object keeps references into that tree and nothing
 * else.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valleVik.CountryCodePicker;
import com.selbenor.EditTextClickable;
import com.fennodor.views.MainButton;
import com.soldaria.R;

public final class LoginMobileFirstPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextView errorTextFist;

  @NonNull
  public final MainButton getActivateCodeBtn;

  @NonNull
  public final EditTextClickable mobileValue;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView titleFirstPage;

  public LoginMobileFirstPageBinding(@NonNull LinearLayout rootView,
      @NonNull CountryCodePicker ccp, @NonNull TextView errorTextFist,
      @NonNull MainButton getActivateCodeBtn, @NonNull EditTextClickable mobileValue,
      @NonNull ProgressBar progressLoading, @NonNull TextView titleFirstPage) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.errorTextFist = errorTextFist;
    this.getActivateCodeBtn = getActivateCodeBtn;
    this.mobileValue = mobileValue;
    this.progressLoading = progressLoading;
    this.titleFirstPage = titleFirstPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginMobileFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMobileFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attachment happens below and only when requested, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.login_mobile_first_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginMobileFirstPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ccp;
      // findViewById is generic, so the result is implicitly cast to CountryCodePicker. A view
      // with this id but another class throws ClassCastException rather than taking the missing-id
      // path.
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.errorTextFist;
      TextView errorTextFist = rootView.findViewById(id);
      if (errorTextFist == null) {
        break missingId;
      }

      id = R.id.getActivateCodeBtn;
      MainButton getActivateCodeBtn = rootView.findViewById(id);
      if (getActivateCodeBtn == null) {
        break missingId;
      }

      id = R.id.mobileValue;
      EditTextClickable mobileValue = rootView.findViewById(id);
      if (mobileValue == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.titleFirstPage;
      TextView titleFirstPage = rootView.findViewById(id);
      if (titleFirstPage == null) {
        break missingId;
      }

      // The root cast runs last and throws ClassCastException if the root is not a LinearLayout.
      return new LoginMobileFirstPageBinding((LinearLayout) rootView, ccp, errorTextFist,
          getActivateCodeBtn, mobileValue, progressLoading, titleFirstPage);
    }
    // For example, if a layout lacks both mobileValue and titleFirstPage, the break at mobileValue
    // leaves id as R.id.mobileValue, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
