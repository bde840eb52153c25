/*
 * Wraps the layout_twowayview layout in an object that holds its RelativeLayout root and its child
 * views in final fields, so callers do not repeat lookups. Both inflate overloads end in bind.
 * bind finds each child by id in a fixed order and either builds the object or throws, naming the
 * first id it could not find. The root is exposed twice, as rootView and as layr1.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class LayoutTwowayviewBinding implements ViewBinding {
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
  public final RecyclerView hList;

  /**
   * Same object as rootView: bind assigns the root itself here, not a child found by id.
   */
  @NonNull
  public final RelativeLayout layr1;

  @NonNull
  public final TextView lblShelf;

  public LayoutTwowayviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView allBooks,
      @NonNull LinearLayout allBooksClickable, @NonNull TextView btnShowMore,
      @NonNull RelativeLayout div, @NonNull RecyclerView hList, @NonNull RelativeLayout layr1,
      @NonNull TextView lblShelf) {
    this.rootView = rootView;
    this.allBooks = allBooks;
    this.allBooksClickable = allBooksClickable;
    this.btnShowMore = btnShowMore;
    this.div = div;
    this.hList = hList;
    this.layr1 = layr1;
    this.lblShelf = lblShelf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTwowayviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTwowayviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params, then attaches by
    // hand only when asked. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_twowayview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTwowayviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.allBooks;
      ImageView allBooks = rootView.findViewById(id);
      if (allBooks == null) {
        break missingId;
      }

      id = R.id.allBooksClickable;
      LinearLayout allBooksClickable = rootView.findViewById(id);
      if (allBooksClickable == null) {
        break missingId;
      }

      id = R.id.btn_show_more;
      TextView btnShowMore = rootView.findViewById(id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.div;
      RelativeLayout div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = R.id.hList;
      RecyclerView hList = rootView.findViewById(id);
      if (hList == null) {
        break missingId;
      }

      // No lookup is needed because this is the root. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout layr1 = (RelativeLayout) rootView;

      id = R.id.lbl_shelf;
      TextView lblShelf = rootView.findViewById(id);
      if (lblShelf == null) {
        break missingId;
      }

      return new LayoutTwowayviewBinding((RelativeLayout) rootView, allBooks, allBooksClickable,
          btnShowMore, div, hList, layr1, lblShelf);
    }
    // Reached only by a break, so id holds the id that failed. For example, if allBooks and
    // allBooksClickable are found but btn_show_more is not, the message carries the full resource
    // name of R.id.btn_show_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
