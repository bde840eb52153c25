/*
 * Gives typed access to the views of home_fidibox_layout: the root RelativeLayout, the fidiboxArea
 * container and the time text view. The inflate methods create the view tree and hand it to bind,
 * which looks up each child by id and fails fast if one is absent.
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

public final class HomeFidiboxLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fidiboxArea;

  @NonNull
  public final TextView time;

  public HomeFidiboxLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fidiboxArea, @NonNull TextView time) {
    this.rootView = rootView;
    this.fidiboxArea = fidiboxArea;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFidiboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFidiboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fidibox_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFidiboxLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so the break out of this labeled block
    // leaves the id of the first missing view. For example, if fidiboxArea is found but time is
    // not, the exception names the time resource.
    missingId: {
      id = R.id.fidiboxArea;
      RelativeLayout fidiboxArea = rootView.findViewById(id);
      if (fidiboxArea == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new HomeFidiboxLayoutBinding((RelativeLayout) rootView, fidiboxArea, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
