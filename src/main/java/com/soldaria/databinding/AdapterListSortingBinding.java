/*
 * Holds typed references to the views of the adapter_list_sorting layout, whose root is a
 * LinearLayout. The inflate overloads build the view tree and pass it to bind, which looks up the
 * title label by ID and packs the root and label into one immutable object; getRoot returns that
 * root so callers can attach or display it.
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

import com.soldaria.R;

public final class AdapterListSortingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child
   * view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView lblTitle;

  public AdapterListSortingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.container = container;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; the root is added by hand
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_list_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListSortingBinding bind(@NonNull View rootView) {
    LinearLayout container = (LinearLayout) rootView;

    int id = R.id.lbl_title;
    TextView lblTitle = rootView.findViewById(id);
    if (lblTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new AdapterListSortingBinding((LinearLayout) rootView, container, lblTitle);
  }
}
