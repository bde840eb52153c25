/*
 * Provides typed references for the adapter_layout_dash_book_list layout: a LinearLayout root with
 * count and title TextViews, a CoverView, a menu ImageView, and coverFrame and menuFrame
 * RelativeLayouts. Callers either inflate a fresh tree or pass an existing one to bind, and both
 * paths go through bind's six id lookups. A missing child stops the lookups and raises a
 * NullPointerException naming that id, so a returned binding has every view set.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torveNex.CoverView;
import com.soldaria.R;

public final class AdapterLayoutDashBookListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final RelativeLayout coverFrame;

  @NonNull
  public final CoverView coverView;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final RelativeLayout menuFrame;

  @NonNull
  public final TextView title;

  public AdapterLayoutDashBookListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView count, @NonNull RelativeLayout coverFrame, @NonNull CoverView coverView,
      @NonNull ImageView menu, @NonNull RelativeLayout menuFrame, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.coverFrame = coverFrame;
    this.coverView = coverView;
    this.menu = menu;
    this.menuFrame = menuFrame;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutDashBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutDashBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the row root. The manual addView afterwards
    // throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_layout_dash_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutDashBookListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // findViewById searches the root and everything beneath it, so these views may sit at any
    // depth. The search order count, coverFrame, coverView, menu, menuFrame, title decides which
    // id is reported when more than one is absent.
    missingId: {
      id = R.id.count;
      TextView count = (TextView) rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.coverFrame;
      RelativeLayout coverFrame = (RelativeLayout) rootView.findViewById(id);
      if (coverFrame == null) {
        break missingId;
      }

      id = R.id.coverView;
      CoverView coverView = (CoverView) rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = (ImageView) rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menuFrame;
      RelativeLayout menuFrame = (RelativeLayout) rootView.findViewById(id);
      if (menuFrame == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. count and title are both TextViews, and
      // coverFrame and menuFrame are both RelativeLayouts, so swapping either pair here would
      // compile but bind the wrong views.
      return new AdapterLayoutDashBookListBinding((LinearLayout) rootView, count, coverFrame,
          coverView, menu, menuFrame, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
