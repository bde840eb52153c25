/*
 * Binds the person_item_list_layout resource to a LinearLayout root, a divider, a title TextView
 * and a nested CircleImageViewLayoutBinding built from the child with ID image. inflate delegates
 * to bind, which checks the three IDs in order and throws on the first one that is absent.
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

import com.melsaVik.componentFlexViews.DividerComponent;
import com.soldaria.R;

public final class PersonItemListLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DividerComponent divider;

  /**
   * Holds the nested binding rather than a view; its source view is the child found by ID image.
   */
  @NonNull
  public final CircleImageViewLayoutBinding image;

  @NonNull
  public final TextView title;

  public PersonItemListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DividerComponent divider, @NonNull CircleImageViewLayoutBinding image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonItemListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonItemListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.person_item_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID currently being searched, so a break reports divider, image or title,
    // whichever is missing first.
    missingId: {
      id = R.id.divider;
      DividerComponent divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      View image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      // Runs after the image null check and before title is searched, so a failure inside the
      // nested bind surfaces ahead of a missing title.
      CircleImageViewLayoutBinding binding_image = CircleImageViewLayoutBinding.bind(image);

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new PersonItemListLayoutBinding((LinearLayout) rootView, divider, binding_image,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
