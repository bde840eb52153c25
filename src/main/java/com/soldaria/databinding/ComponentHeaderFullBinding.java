/*
 * Binds the full header of component_header_full: a LinearLayout root with a count TextView, an
 * ImageView, an ExpandableTextViewNew and a title TextView. inflate builds the tree and passes it
 * to bind, which resolves the four children by ID in order and throws a NullPointerException
 * naming the first ID it cannot find.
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
import com.dorririx.ExpandableTextViewNew;

public final class ComponentHeaderFullBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bookCount;

  @NonNull
  public final ImageView bookcountImg;

  @NonNull
  public final ExpandableTextViewNew subTitle;

  @NonNull
  public final TextView title;

  public ComponentHeaderFullBinding(@NonNull LinearLayout rootView, @NonNull TextView bookCount,
      @NonNull ImageView bookcountImg, @NonNull ExpandableTextViewNew subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bookCount = bookCount;
    this.bookcountImg = bookcountImg;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHeaderFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHeaderFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so bind gets this layout's LinearLayout;
    // attachToParent true then calls addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.component_header_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHeaderFullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is bookCount, bookcountImg, subTitle, title; if bookCount and bookcountImg resolve
      // but subTitle does not, the error names subTitle and title is never looked up.
      id = R.id.bookCount;
      TextView bookCount = rootView.findViewById(id);
      if (bookCount == null) {
        break missingId;
      }

      id = R.id.bookcountImg;
      ImageView bookcountImg = rootView.findViewById(id);
      if (bookcountImg == null) {
        break missingId;
      }

      id = R.id.subTitle;
      ExpandableTextViewNew subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast is the last check, so a root that is not a LinearLayout throws
      // ClassCastException even after every child was found.
      return new ComponentHeaderFullBinding((LinearLayout) rootView, bookCount, bookcountImg,
          subTitle, title);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message shows
    // a readable view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
