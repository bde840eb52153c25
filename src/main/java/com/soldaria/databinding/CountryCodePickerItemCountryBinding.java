/*
 * Binds the country_code_picker_item_country layout: a ConstraintLayout root holding a country
 * name view and a flag image. bind resolves country_name_tv and then flag, and builds the binding
 * only when both exist; otherwise it throws naming the absent id.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;
import com.soldaria.R;

public final class CountryCodePickerItemCountryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as FontTextView, so the view under country_name_tv must be one or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final FontTextView countryNameTv;

  @NonNull
  public final ImageView flag;

  public CountryCodePickerItemCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView countryNameTv, @NonNull ImageView flag) {
    this.rootView = rootView;
    this.countryNameTv = countryNameTv;
    this.flag = flag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCodePickerItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCodePickerItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only informing layout params; addView attaches it when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.country_code_picker_item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCodePickerItemCountryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported by name.
    int id;
    // If country_name_tv is absent, flag is never looked up and the message names country_name_tv.
    missingId: {
      id = R.id.country_name_tv;
      FontTextView countryNameTv = rootView.findViewById(id);
      if (countryNameTv == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups pass.
      return new CountryCodePickerItemCountryBinding((ConstraintLayout) rootView, countryNameTv,
          flag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
