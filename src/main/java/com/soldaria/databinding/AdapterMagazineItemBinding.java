/*
 * Maps the adapter_magazine_item layout onto final fields: a LinearLayout root with a container, a
 * CoverView and a title. The inflate overloads create the view tree and delegate to bind. bind
 * checks the three children in order and either returns a filled binding or throws with the first
 * ID it could not find.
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

import com.torveNex.CoverView;
import com.soldaria.R;

public final class AdapterMagazineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CoverView coverView;

  @NonNull
  public final TextView title;

  public AdapterMagazineItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull CoverView coverView, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.coverView = coverView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMagazineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMagazineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true, addView is called on
    // it below, so it must not be null then.
    View root = inflater.inflate(R.layout.adapter_magazine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMagazineItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order container, coverView, title, and id is reassigned before each one,
    // so a break leaves it on the failing ID; if container exists but coverView does not, the
    // message names coverView and title is never checked.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coverView;
      CoverView coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new AdapterMagazineItemBinding((LinearLayout) rootView, container, coverView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
