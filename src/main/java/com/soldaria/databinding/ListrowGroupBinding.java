/*
 * Binds the listrow_group layout: a RelativeLayout root holding an img_group image view and a
 * lbl_title text view. The inflate overloads produce the tree and forward it to bind. bind
 * resolves both ids in order and fails on the first one missing. The returned object adds no state
 * of its own beyond these three references.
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

public final class ListrowGroupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGroup;

  @NonNull
  public final TextView lblTitle;

  public ListrowGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgGroup,
      @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.imgGroup = imgGroup;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListrowGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListrowGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching depends only on attachToParent. The parent is
    // still passed so the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.listrow_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListrowGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // A view with this id but not an ImageView causes ClassCastException from the implicit
      // generic cast, not the missing-id path.
      id = R.id.img_group;
      ImageView imgGroup = rootView.findViewById(id);
      if (imgGroup == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. It runs only after both children were
      // found.
      return new ListrowGroupBinding((RelativeLayout) rootView, imgGroup, lblTitle);
    }
    // If img_group is absent, id still holds R.id.img_group, because the break comes before
    // lbl_title is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
