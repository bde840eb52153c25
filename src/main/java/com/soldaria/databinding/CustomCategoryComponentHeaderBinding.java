/*
 * Binds the category header layout: a RelativeLayout root with a filter frame and two text views,
 * each kept as a final field. The inflate overloads inflate the layout and hand the root to bind.
 * bind looks up the three children in turn and builds the object only if all are found; otherwise
 * it throws with the name of the first id that is missing.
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

public final class CustomCategoryComponentHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout filterFrame;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public CustomCategoryComponentHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout filterFrame, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.filterFrame = filterFrame;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCategoryComponentHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the returned root has no
    // parent and no container-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCategoryComponentHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves the view detached; the optional parent only shapes its layout params
    // until the addView call below.
    View root = inflater.inflate(R.layout.custom_category_component_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCategoryComponentHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups search only the subtree under rootView, so an id with the same name elsewhere in
      // the app does not satisfy them.
      id = R.id.filterFrame;
      RelativeLayout filterFrame = rootView.findViewById(id);
      if (filterFrame == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root element of the layout must be a RelativeLayout, otherwise this cast throws
      // ClassCastException.
      return new CustomCategoryComponentHeaderBinding((RelativeLayout) rootView, filterFrame,
          subTitle, title);
    }
    // id still holds the failed lookup because each step assigns id before searching and breaks
    // out right after a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
