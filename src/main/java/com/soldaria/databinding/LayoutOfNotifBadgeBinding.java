/*
 * Binds a RelativeLayout-rooted badge layout that holds a nested RelativeLayout and a TextView.
 * inflate inflates the layout and passes the root to bind. bind finds both ids in order before
 * building the object, and a missing one ends in an exception that names that id.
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

public final class LayoutOfNotifBadgeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout notifArea;

  @NonNull
  public final TextView notifContent;

  public LayoutOfNotifBadgeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout notifArea, @NonNull TextView notifContent) {
    this.rootView = rootView;
    this.notifArea = notifArea;
    this.notifContent = notifContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfNotifBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfNotifBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching is done by addView afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_of_notif_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfNotifBadgeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Example: when notifArea is present and notifContent is missing, the second break leaves id
    // as R.id.notifContent, so the message names that id.
    missingId: {
      id = R.id.notifArea;
      RelativeLayout notifArea = rootView.findViewById(id);
      if (notifArea == null) {
        break missingId;
      }

      id = R.id.notifContent;
      TextView notifContent = rootView.findViewById(id);
      if (notifContent == null) {
        break missingId;
      }

      // The root cast follows the lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, but only after both children are found.
      return new LayoutOfNotifBadgeBinding((RelativeLayout) rootView, notifArea, notifContent);
    }
    // The numeric id is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
