/*
 * Binds item_of_change_log, whose whole layout is a single TextView, so bind performs no child
 * lookups.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ItemOfChangeLogBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView lblTitle;

  public ItemOfChangeLogBinding(@NonNull TextView rootView, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfChangeLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfChangeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_change_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfChangeLogBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the missing-id path used by layouts with children.
    // A null root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // lblTitle is the root itself, so rootView and lblTitle refer to the same TextView. A root of
    // another type throws ClassCastException here.
    TextView lblTitle = (TextView) rootView;

    return new ItemOfChangeLogBinding((TextView) rootView, lblTitle);
  }
}
