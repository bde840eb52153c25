/*
 * Binds a child row of the store filter list, an image and a title label, to typed fields. inflate
 * creates the row from its layout resource, and bind finds both views by ID under a RelativeLayout
 * root, throwing if either is absent.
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

public final class LayoutOfStoreFilterListrowChildBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgB;

  @NonNull
  public final TextView lblTitle;

  public LayoutOfStoreFilterListrowChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgB, @NonNull TextView lblTitle) {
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
  public static LayoutOfStoreFilterListrowChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfStoreFilterListrowChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_of_store_filter_listrow_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfStoreFilterListrowChildBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to img_b or lbl_title, whichever was looked up last,
    // and the throw below reports it.
    missingId: {
      id = R.id.img_b;
      ImageView imgB = (ImageView) rootView.findViewById(id);
      if (imgB == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = (TextView) rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      return new LayoutOfStoreFilterListrowChildBinding((RelativeLayout) rootView, imgB, lblTitle);
    }
    // Converts the failed ID back to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
