/*
 * Provides typed access to the top section of a reading list screen: a RelativeLayout root with
 * two text views and a Fresco SimpleDraweeView banner. bind resolves bookCount, headBanner and
 * readingListTitle by id in that order and builds the holder only when all three exist; the
 * inflate overloads delegate to it after creating the tree.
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

public final class ReadingListTopLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bookCount;

  @NonNull
  public final SimpleDraweeView headBanner;

  @NonNull
  public final TextView readingListTitle;

  public ReadingListTopLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookCount,
      @NonNull SimpleDraweeView headBanner, @NonNull TextView readingListTitle) {
    this.rootView = rootView;
    this.bookCount = bookCount;
    this.headBanner = headBanner;
    this.readingListTitle = readingListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingListTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingListTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so attaching is decided by attachToParent below, which needs
    // a non-null parent when set.
    View root = inflater.inflate(R.layout.reading_list_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingListTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bookCount;
      TextView bookCount = (TextView) rootView.findViewById(id);
      if (bookCount == null) {
        break missingId;
      }

      id = R.id.headBanner;
      // Cast to the Fresco view class; if the view with this id has another type, the cast throws
      // ClassCastException before the null check is reached.
      SimpleDraweeView headBanner = (SimpleDraweeView) rootView.findViewById(id);
      if (headBanner == null) {
        break missingId;
      }

      id = R.id.readingListTitle;
      TextView readingListTitle = (TextView) rootView.findViewById(id);
      if (readingListTitle == null) {
        break missingId;
      }

      return new ReadingListTopLayoutBinding((RelativeLayout) rootView, bookCount, headBanner,
          readingListTitle);
    }
    // If both headBanner and readingListTitle are missing, the break happens at headBanner, so
    // only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
