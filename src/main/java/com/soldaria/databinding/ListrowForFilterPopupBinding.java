/*
 * Binds the listrow_for_filter_popup layout, exposing its RelativeLayout root and one title text
 * view. inflate builds the tree, optionally adds it to a parent, and hands it to bind. bind
 * requires a lbl_title view in the tree and a RelativeLayout root.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ListrowForFilterPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView lblTitle;

  public ListrowForFilterPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListrowForFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent to supply layout params, and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListrowForFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listrow_for_filter_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListrowForFilterPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.lbl_title;
      // With a single lookup, R.id.lbl_title is the only id that can reach the error path.
      TextView lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      return new ListrowForFilterPopupBinding((RelativeLayout) rootView, lblTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
