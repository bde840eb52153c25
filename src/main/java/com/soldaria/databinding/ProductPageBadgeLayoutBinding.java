/*
 * Inflates or wraps the badge layout and exposes its single image view, formatView, as a typed
 * field. Both inflate overloads end in bind, which looks that view up by id and either builds the
 * holder or throws with the name of the missing id.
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

public final class ProductPageBadgeLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView formatView;

  public ProductPageBadgeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView formatView) {
    this.rootView = rootView;
    this.formatView = formatView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPageBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to any container and gets no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPageBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the view is added by hand below, so a parent can still
    // supply layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_page_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPageBadgeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.formatView;
      ImageView formatView = (ImageView) rootView.findViewById(id);
      if (formatView == null) {
        break missingId;
      }

      return new ProductPageBadgeLayoutBinding((RelativeLayout) rootView, formatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
