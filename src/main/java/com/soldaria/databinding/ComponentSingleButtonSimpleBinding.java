/*
 * Binds the simple single-button layout: a LinearLayout root holding a RelativeLayout named
 * serverBtnLayout and a TextView label. Both inflate overloads end in bind, so an inflated
 * instance has both children resolved.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ComponentSingleButtonSimpleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView serverBtnLabel;

  @NonNull
  public final RelativeLayout serverBtnLayout;

  public ComponentSingleButtonSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView serverBtnLabel, @NonNull RelativeLayout serverBtnLayout) {
    this.rootView = rootView;
    this.serverBtnLabel = serverBtnLabel;
    this.serverBtnLayout = serverBtnLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSingleButtonSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is the detached case: there is no parent and no attachment, so the
    // caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSingleButtonSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_single_button_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSingleButtonSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The label is checked before serverBtnLayout, so when both are absent the message names
      // R.id.serverBtnLabel.
      TextView serverBtnLabel = rootView.findViewById(R.id.serverBtnLabel);
      if (serverBtnLabel == null) {
        id = R.id.serverBtnLabel;
        break missingId;
      }

      RelativeLayout serverBtnLayout = rootView.findViewById(R.id.serverBtnLayout);
      if (serverBtnLayout == null) {
        id = R.id.serverBtnLayout;
        break missingId;
      }

      // Both children were found, so only the root cast can still fail; it throws
      // ClassCastException if the root is not a LinearLayout.
      return new ComponentSingleButtonSimpleBinding((LinearLayout) rootView, serverBtnLabel,
          serverBtnLayout);
    }
    // This is reached only through a break, with id holding the missing view; the
    // NullPointerException carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
