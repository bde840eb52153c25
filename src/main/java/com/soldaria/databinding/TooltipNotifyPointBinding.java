/*
 * Binds the tooltip_notify_point layout, whose root is a single ImageView. bind makes the holder
 * from that root alone. Both fields end up pointing at the same ImageView object, so changing one
 * changes what the other shows.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class TooltipNotifyPointBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  /**
   * Same object as rootView, as set in bind.
   */
  @NonNull
  public final ImageView notifyRedPoint;

  public TooltipNotifyPointBinding(@NonNull ImageView rootView,
      @NonNull ImageView notifyRedPoint) {
    this.rootView = rootView;
    this.notifyRedPoint = notifyRedPoint;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipNotifyPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipNotifyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation, only when asked, and then it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.tooltip_notify_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipNotifyPointBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView", before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done; the root view itself serves as this field. A root that is not an
    // ImageView causes a ClassCastException here.
    ImageView notifyRedPoint = (ImageView) rootView;

    return new TooltipNotifyPointBinding((ImageView) rootView, notifyRedPoint);
  }
}
