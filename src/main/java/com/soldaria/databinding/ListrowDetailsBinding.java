/*
 * Binds the listrow_details layout: a RelativeLayout root with an image view and a title text
 * view, each found by id. The inflate overloads create the tree and pass it to bind. bind looks up
 * img_b and then lbl_title, and throws naming the first one that is absent. The object keeps only
 * references into that tree.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ListrowDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgB;

  @NonNull
  public final TextView lblTitle;

  public ListrowDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgB,
      @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.imgB = imgB;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListrowDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListrowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The row is added to the parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.listrow_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListrowDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.img_b;
      ImageView imgB = rootView.findViewById(id);
      if (imgB == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a missing child is reported before a wrong root
      // type raises ClassCastException.
      return new ListrowDetailsBinding((RelativeLayout) rootView, imgB, lblTitle);
    }
    // For example, if img_b is found but lbl_title is not, id is R.id.lbl_title here and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
