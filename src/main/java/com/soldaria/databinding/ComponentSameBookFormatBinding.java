/*
 * Binds the same-book-format layout, exposing its RelativeLayout root, two image views, and title
 * and subtitle text views. Inflation goes through bind, which checks the four children in a fixed
 * order and builds the binding only when all are present.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;
import com.soldaria.R;

public final class ComponentSameBookFormatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView more;

  @NonNull
  public final FontTextView subTitle;

  @NonNull
  public final FontTextView title;

  public ComponentSameBookFormatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView more, @NonNull FontTextView subTitle, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.more = more;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSameBookFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSameBookFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params without
    // adding the view. addView then attaches it only if asked.
    View root = inflater.inflate(R.layout.component_same_book_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSameBookFormatBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every missing-view branch one exit to the shared throw below; the
    // code after the block runs only when a lookup broke out.
    missingId: {
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      ImageView more = rootView.findViewById(R.id.more);
      if (more == null) {
        id = R.id.more;
        break missingId;
      }

      FontTextView subTitle = rootView.findViewById(R.id.subTitle);
      if (subTitle == null) {
        id = R.id.subTitle;
        break missingId;
      }

      FontTextView title = rootView.findViewById(R.id.title);
      // This is reached only after image, more and subTitle were found. For example, a layout
      // lacking only title ends here and the message names R.id.title.
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new ComponentSameBookFormatBinding((RelativeLayout) rootView, image, more, subTitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
