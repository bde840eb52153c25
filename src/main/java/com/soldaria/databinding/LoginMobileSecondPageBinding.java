/*
 * Binds login_mobile_second_page by its LinearLayout root alone. No child is looked up, so bind
 * only rejects null and casts. The two inflate overloads create the tree and forward it to bind.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class LoginMobileSecondPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LoginMobileSecondPageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginMobileSecondPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMobileSecondPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. addView runs only when attachToParent is true,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.login_mobile_second_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginMobileSecondPageBinding bind(@NonNull View rootView) {
    // Needed because casting null would succeed and no lookup follows that would fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoginMobileSecondPageBinding((LinearLayout) rootView);
  }
}
