/*
 * Binds the country_code_picker_layout_code_picker layout: an arrow, a click-consumer area, a flag
 * holder with its image, and the selected country text, all under a RelativeLayout root. bind
 * looks the children up by id in a fixed order, except countryCodeHolderRly, which it takes from
 * the root itself, so the rootView and countryCodeHolderRly fields hold the same object. The
 * binding is built only when every lookup succeeds; otherwise bind throws naming the first absent
 * id.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class CountryCodePickerLayoutCodePickerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImv;

  @NonNull
  public final RelativeLayout clickConsumerRly;

  /**
   * The same instance as rootView, not a separate child, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final RelativeLayout countryCodeHolderRly;

  @NonNull
  public final LinearLayout flagHolderLly;

  @NonNull
  public final ImageView flagImv;

  @NonNull
  public final TextView selectedCountryTv;

  public CountryCodePickerLayoutCodePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImv, @NonNull RelativeLayout clickConsumerRly,
      @NonNull RelativeLayout countryCodeHolderRly, @NonNull LinearLayout flagHolderLly,
      @NonNull ImageView flagImv, @NonNull TextView selectedCountryTv) {
    this.rootView = rootView;
    this.arrowImv = arrowImv;
    this.clickConsumerRly = clickConsumerRly;
    this.countryCodeHolderRly = countryCodeHolderRly;
    this.flagHolderLly = flagHolderLly;
    this.flagImv = flagImv;
    this.selectedCountryTv = selectedCountryTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCodePickerLayoutCodePickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCodePickerLayoutCodePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; addView below attaches the root when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.country_code_picker_layout_code_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCodePickerLayoutCodePickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported by name.
    int id;
    // Because the holder cast sits between the click-consumer and flag-holder lookups, a root that
    // is not a RelativeLayout throws ClassCastException only after arrow_imv and
    // click_consumer_rly resolve; the holder itself has no id check.
    missingId: {
      id = R.id.arrow_imv;
      ImageView arrowImv = rootView.findViewById(id);
      if (arrowImv == null) {
        break missingId;
      }

      id = R.id.click_consumer_rly;
      RelativeLayout clickConsumerRly = rootView.findViewById(id);
      if (clickConsumerRly == null) {
        break missingId;
      }

      // The holder is the root view itself.
      RelativeLayout countryCodeHolderRly = (RelativeLayout) rootView;

      // From here on a missing id is reported as before: without flag_imv the message names
      // flag_imv and selected_country_tv is never checked.
      id = R.id.flag_holder_lly;
      LinearLayout flagHolderLly = rootView.findViewById(id);
      if (flagHolderLly == null) {
        break missingId;
      }

      id = R.id.flag_imv;
      ImageView flagImv = rootView.findViewById(id);
      if (flagImv == null) {
        break missingId;
      }

      id = R.id.selected_country_tv;
      TextView selectedCountryTv = rootView.findViewById(id);
      if (selectedCountryTv == null) {
        break missingId;
      }

      // The already-cast root is passed twice, once as rootView and once as countryCodeHolderRly.
      return new CountryCodePickerLayoutCodePickerBinding(countryCodeHolderRly, arrowImv,
          clickConsumerRly, countryCodeHolderRly, flagHolderLly, flagImv, selectedCountryTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
