/*
 * Wraps the two views of the adapter_layout_vl_grid layout, an image view and a title text view,
 * in typed fields. inflate passes the inflated root to bind. bind finds both views by id and
 * builds the binding, or throws a NullPointerException naming the id it could not find.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldaria.R;

public final class AdapterLayoutVlGridBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView cardImage;

  @NonNull
  public final TextView title;

  public AdapterLayoutVlGridBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView cardImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutVlGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutVlGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_layout_vl_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutVlGridBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    // cardImage is checked first, so when both views are absent the error names cardImage and
    // title is never looked up.
    missingId: {
      id = R.id.cardImage;
      SimpleDraweeView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after both lookups succeed, so a root of another
      // type fails with a ClassCastException rather than the missing-view error.
      return new AdapterLayoutVlGridBinding((RelativeLayout) rootView, cardImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
