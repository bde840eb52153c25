/*
 * Holds the views of one inflated splash layout: a LinearLayout root, one text view and two image
 * views, each in a final field. Both inflate overloads inflate the layout and then hand the root
 * to bind. bind looks up each child by id and builds the holder only if all three are found.
 * Otherwise it throws a NullPointerException naming the id that was not found.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class AbdActivitySplashBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bookCount;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ImageView splashicon;

  public AbdActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull TextView bookCount,
      @NonNull ImageView bottomImage, @NonNull ImageView splashicon) {
    this.rootView = rootView;
    this.bookCount = bookCount;
    this.bottomImage = bottomImage;
    this.splashicon = splashicon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the returned root has no parent and no parent-derived
   * layout params.
   */
  @NonNull
  public static AbdActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbdActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately through addView, so attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.abd_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbdActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The lookups run in field order and leave the block at the first miss. Only one missing view
    // is ever reported, even when several are absent.
    missingId: {
      id = R.id.book_count;
      TextView bookCount = rootView.findViewById(id);
      if (bookCount == null) {
        break missingId;
      }

      id = R.id.bottom_image;
      ImageView bottomImage = rootView.findViewById(id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.splashicon;
      ImageView splashicon = rootView.findViewById(id);
      if (splashicon == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AbdActivitySplashBinding((LinearLayout) rootView, bookCount, bottomImage,
          splashicon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
