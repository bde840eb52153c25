/*
 * Holds the views of home_offline_and_error_layout: the root LinearLayout, the errorText label and
 * the retry button of the MainButton type. It is built either by inflate, which inflates and then
 * binds, or by bind on an existing root. The fields are final, so one instance stays tied to one
 * view tree.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.MainButton;
import com.soldaria.R;

public final class HomeOfflineAndErrorLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final MainButton retry;

  public HomeOfflineAndErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorText, @NonNull MainButton retry) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.retry = retry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeOfflineAndErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeOfflineAndErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_offline_and_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeOfflineAndErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.retry;
      MainButton retry = rootView.findViewById(id);
      if (retry == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a LinearLayout makes bind throw
      // ClassCastException after both child lookups have succeeded.
      return new HomeOfflineAndErrorLayoutBinding((LinearLayout) rootView, errorText, retry);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
