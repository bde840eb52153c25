/*
 * Holds the views of the banner_in_vitrin layout: a LinearLayout root and a Fresco
 * SimpleDraweeView for the banner image. The inflate overloads build the tree and call bind, which
 * finds the banner by ID and returns the binding. If the banner is missing, bind throws with the
 * missing ID.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldaria.R;

public final class BannerInVitrinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView banner;

  public BannerInVitrinBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerInVitrinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerInVitrinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_in_vitrin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerInVitrinBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block still routes a failure to the shared error code
    // after it, where id holds the banner's ID.
    missingId: {
      id = R.id.banner;
      SimpleDraweeView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      return new BannerInVitrinBinding((LinearLayout) rootView, banner);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
