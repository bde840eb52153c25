/*
 * Inflates or wraps the adapter_h_grid_small_item tree, whose root is a CardView, and exposes that
 * card and its ImageView coverView. Both inflate overloads route through bind, which does the
 * single lookup and throws with the id's resource name when coverView is absent.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class AdapterHGridSmallItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView coverView;

  public AdapterHGridSmallItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView coverView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.coverView = coverView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHGridSmallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHGridSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root itself. When attachToParent is true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.adapter_h_grid_small_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHGridSmallItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The card is the root itself, not a child found by id, so rootView and cardView refer to
      // the same object. This cast throws ClassCastException if the root is not a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.coverView;
      ImageView coverView = (ImageView) rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      return new AdapterHGridSmallItemBinding((CardView) rootView, cardView, coverView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
