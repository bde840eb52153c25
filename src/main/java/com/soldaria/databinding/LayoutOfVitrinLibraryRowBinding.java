/*
 * Binds the vitrin library row layout to typed fields: inflate builds the row from its layout
 * resource, and bind finds five required children by ID and stores them with the RelativeLayout
 * root. The layr1 field is filled without any lookup, so a binding is returned whenever those five
 * views exist; otherwise bind throws, naming the first missing one.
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

import com.soldaria.R;

public final class LayoutOfVitrinLibraryRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView allBooks;

  @NonNull
  public final LinearLayout allBooksClickable;

  @NonNull
  public final TextView btnShowMore;

  @NonNull
  public final RelativeLayout div;

  @NonNull
  public final RelativeLayout layr1;

  @NonNull
  public final TextView lblShelf;

  public LayoutOfVitrinLibraryRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView allBooks, @NonNull LinearLayout allBooksClickable,
      @NonNull TextView btnShowMore, @NonNull RelativeLayout div, @NonNull RelativeLayout layr1,
      @NonNull TextView lblShelf) {
    this.rootView = rootView;
    this.allBooks = allBooks;
    this.allBooksClickable = allBooksClickable;
    this.btnShowMore = btnShowMore;
    this.div = div;
    this.layr1 = layr1;
    this.lblShelf = lblShelf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfVitrinLibraryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfVitrinLibraryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView rather than the inflater, so the returned root is the row
    // itself; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_of_vitrin_library_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfVitrinLibraryRowBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the throw can name it; between div and lbl_shelf it
    // keeps the div ID, since layr1 involves no search.
    int id;
    missingId: {
      id = R.id.allBooks;
      ImageView allBooks = (ImageView) rootView.findViewById(id);
      if (allBooks == null) {
        break missingId;
      }

      id = R.id.allBooksClickable;
      LinearLayout allBooksClickable = (LinearLayout) rootView.findViewById(id);
      if (allBooksClickable == null) {
        break missingId;
      }

      id = R.id.btn_show_more;
      TextView btnShowMore = (TextView) rootView.findViewById(id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.div;
      RelativeLayout div = (RelativeLayout) rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      // layr1 is the root layout itself
      RelativeLayout layr1 = (RelativeLayout) rootView;

      id = R.id.lbl_shelf;
      TextView lblShelf = (TextView) rootView.findViewById(id);
      if (lblShelf == null) {
        break missingId;
      }

      // The root passed here and layr1 are the same cast object; a root of another type fails at
      // the first cast, before the constructor runs.
      return new LayoutOfVitrinLibraryRowBinding((RelativeLayout) rootView, allBooks,
          allBooksClickable, btnShowMore, div, layr1, lblShelf);
    }
    // The numeric ID is mapped back to its resource name, for example one ending in
    // id/btn_show_more if that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
