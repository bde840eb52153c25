/*
 * Binds the item_of_my_device_list layout: a LinearLayout root with two FontTextView fields,
 * deviceName and ip, a divider, and two ImageViews, logo and remove. Callers obtain it through
 * inflate, which creates the view and then calls bind, or through bind on an existing view. bind
 * checks five children in a fixed order and stops at the first one missing, so one call reports at
 * most one absent view.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.fennodor.views.FontTextView;
import com.soldaria.R;

public final class ItemOfMyDeviceListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * FontTextView fields are typed to that custom class, so the view under this ID in the layout
   * must be a FontTextView.
   */
  @NonNull
  public final FontTextView deviceName;

  @NonNull
  public final DividerComponent divider;

  @NonNull
  public final FontTextView ip;

  @NonNull
  public final ImageView logo;

  /**
   * Second ImageView, separate from logo; both are looked up by their own IDs.
   */
  @NonNull
  public final ImageView remove;

  public ItemOfMyDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView deviceName, @NonNull DividerComponent divider,
      @NonNull FontTextView ip, @NonNull ImageView logo, @NonNull ImageView remove) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.divider = divider;
    this.ip = ip;
    this.logo = logo;
    this.remove = remove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfMyDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfMyDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent provide layout parameters without adding the view; a true
    // attachToParent adds it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_of_my_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfMyDeviceListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run deviceName, divider, ip, logo, remove; if both ip and remove are missing, only
    // ip is reported because the break comes first.
    missingId: {
      id = R.id.deviceName;
      FontTextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.divider;
      DividerComponent divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ip;
      FontTextView ip = rootView.findViewById(id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException otherwise, after all five
      // lookups pass.
      return new ItemOfMyDeviceListBinding((LinearLayout) rootView, deviceName, divider, ip, logo,
          remove);
    }
    // Only the first missing ID reaches the message, as its full resource name, for example ending
    // in id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
