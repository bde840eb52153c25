/*
 * Gives typed access to the views of item_of_list_books_store, whose root is a RelativeLayout.
 * inflate builds the layout and passes its root to bind. bind finds twelve child views by id, in
 * the order listed, and hands them with the root to the constructor. A binding exists only when
 * all twelve were found, so its final fields are never null. The first missing id stops the search
 * and is named in a thrown NullPointerException.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.torveNex.CoverView;
import com.soldaria.R;

/**
 * One instance per inflated row. Its public final fields point into that row's view tree and never
 * change.
 */
public final class ItemOfListBooksStoreBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; also returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CoverView coverView;

  @NonNull
  public final DividerComponent divider;

  /**
   * A ToggleButton keeps its checked state in the view itself, so the state stays as last set
   * until code changes it.
   */
  @NonNull
  public final ToggleButton faveBtn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView publisher;

  /**
   * rateBar and rateCount are separate views; nothing here keeps the bar and the count text in
   * agreement.
   */
  @NonNull
  public final RatingBar rateBar;

  @NonNull
  public final TextView rateCount;

  @NonNull
  public final TextView secondSubtitle;

  @NonNull
  public final TextView serverBadge;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Assigns the arguments without checks; only bind guarantees they are non-null.
   */
  public ItemOfListBooksStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull CoverView coverView, @NonNull DividerComponent divider,
      @NonNull ToggleButton faveBtn, @NonNull LinearLayout linearLayout, @NonNull TextView price,
      @NonNull TextView publisher, @NonNull RatingBar rateBar, @NonNull TextView rateCount,
      @NonNull TextView secondSubtitle, @NonNull TextView serverBadge, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.divider = divider;
    this.faveBtn = faveBtn;
    this.linearLayout = linearLayout;
    this.price = price;
    this.publisher = publisher;
    this.rateBar = rateBar;
    this.rateCount = rateCount;
    this.secondSubtitle = secondSubtitle;
    this.serverBadge = serverBadge;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * Returns the RelativeLayout root with its concrete type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved and the row is left detached.
   */
  @NonNull
  public static ItemOfListBooksStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attachment. Attaching happens through addView only when
   * asked, which needs a non-null parent or it throws a NullPointerException.
   */
  @NonNull
  public static ItemOfListBooksStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_list_books_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the final cast throws ClassCastException after all
   * twelve lookups have passed.
   */
  @NonNull
  public static ItemOfListBooksStoreBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A break from this labeled block skips the return and reaches the throw, so partial bindings
    // are never built.
    missingId: {
      // Checked in fixed order. With coverView and title both missing, coverView is the one
      // reported.
      id = R.id.coverView;
      CoverView coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.divider;
      DividerComponent divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.faveBtn;
      ToggleButton faveBtn = rootView.findViewById(id);
      if (faveBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.publisher;
      TextView publisher = rootView.findViewById(id);
      if (publisher == null) {
        break missingId;
      }

      id = R.id.rateBar;
      RatingBar rateBar = rootView.findViewById(id);
      if (rateBar == null) {
        break missingId;
      }

      id = R.id.rateCount;
      TextView rateCount = rootView.findViewById(id);
      if (rateCount == null) {
        break missingId;
      }

      id = R.id.secondSubtitle;
      TextView secondSubtitle = rootView.findViewById(id);
      if (secondSubtitle == null) {
        break missingId;
      }

      id = R.id.serverBadge;
      TextView serverBadge = rootView.findViewById(id);
      if (serverBadge == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemOfListBooksStoreBinding((RelativeLayout) rootView, coverView, divider,
          faveBtn, linearLayout, price, publisher, rateBar, rateCount, secondSubtitle, serverBadge,
          subTitle, title);
    }
    // Converts the id to its package:type/entry resource name, so the message reads as the
    // layout's id, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
