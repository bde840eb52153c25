/*
 * Wraps the adapter_layout_category layout, a LinearLayout root holding an ImageView cat_img and a
 * TextView title. inflate hands the new tree to bind, which checks cat_img first and then title.
 * It returns the binding only when both exist and otherwise throws with the name of the first
 * missing id.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class AdapterLayoutCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView catImg;

  @NonNull
  public final TextView title;

  public AdapterLayoutCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView catImg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.catImg = catImg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root. Attaching is done by hand below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_layout_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cat_img;
      ImageView catImg = (ImageView) rootView.findViewById(id);
      if (catImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than found, so it must be a LinearLayout or a ClassCastException
      // is thrown.
      return new AdapterLayoutCategoryBinding((LinearLayout) rootView, catImg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
