/*
 * Binds the product_page_article_cover_layout, a RelativeLayout root holding an ImageView. It
 * exposes the root both as rootView and as coverContainer, together with the image view. inflate
 * builds the tree, and bind finds the image by ID and throws if it is absent.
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

import com.soldaria.R;

public final class ProductPageArticleCoverLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout coverContainer;

  @NonNull
  public final ImageView image;

  public ProductPageArticleCoverLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout coverContainer, @NonNull ImageView image) {
    this.rootView = rootView;
    this.coverContainer = coverContainer;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPageArticleCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPageArticleCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_page_article_cover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPageArticleCoverLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // coverContainer is taken by casting the root rather than by lookup, so it can never be
    // reported missing and is the same object as rootView. Only the image lookup can reach the
    // throw.
    missingId: {
      // The root layout itself is the cover container.
      RelativeLayout coverContainer = (RelativeLayout) rootView;

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new ProductPageArticleCoverLayoutBinding((RelativeLayout) rootView, coverContainer,
          image);
    }
    // At this point id is always R.id.image, the only ID assigned in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
