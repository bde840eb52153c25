/*
 * Holds typed references to the views of R.layout.fragment_basket, whose root is a
 * CoordinatorLayout. Callers either inflate the layout through one of the two inflate overloads,
 * both of which end in bind, or call bind directly on a tree that is already inflated. bind looks
 * up twelve child views by id in a fixed order and builds the instance only when all of them are
 * found. The first missing id stops construction with a NullPointerException naming that id. Every
 * field is final, so an instance keeps pointing at the tree it was bound to.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.fennodor.views.MainButton;
import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentBasketBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. bind sets it by casting the view it is
   * given, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout actionBarBO1;

  @NonNull
  public final TextView basIsEmpty;

  @NonNull
  public final NestedScrollView contentContainer;

  @NonNull
  public final DividerComponent dividerFrame;

  @NonNull
  public final LinearLayout freeFrame;

  /**
   * Typed only as View, so callers must cast it before using any more specific API.
   */
  @NonNull
  public final View listOfBooksInBasket;

  @NonNull
  public final MainButton loginBtn;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final MainButton paymentButton;

  @NonNull
  public final LinearLayout paymentButtonContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout totalInBasketLayout;

  public FragmentBasketBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout actionBarBO1, @NonNull TextView basIsEmpty,
      @NonNull NestedScrollView contentContainer, @NonNull DividerComponent dividerFrame,
      @NonNull LinearLayout freeFrame, @NonNull View listOfBooksInBasket,
      @NonNull MainButton loginBtn, @NonNull AppBarLayout mainAppBar,
      @NonNull MainButton paymentButton, @NonNull LinearLayout paymentButtonContainer,
      @NonNull Toolbar toolbar, @NonNull FrameLayout totalInBasketLayout) {
    this.rootView = rootView;
    this.actionBarBO1 = actionBarBO1;
    this.basIsEmpty = basIsEmpty;
    this.contentContainer = contentContainer;
    this.dividerFrame = dividerFrame;
    this.freeFrame = freeFrame;
    this.listOfBooksInBasket = listOfBooksInBasket;
    this.loginBtn = loginBtn;
    this.mainAppBar = mainAppBar;
    this.paymentButton = paymentButton;
    this.paymentButtonContainer = paymentButtonContainer;
    this.toolbar = toolbar;
    this.totalInBasketLayout = totalInBasketLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With no parent, the root's own layout_* attributes are not resolved against any container,
    // and the returned root is left detached for the caller to attach.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating detached lets LayoutInflater build LayoutParams of the
    // parent's type from the root's attributes. Attaching separately below means bind always gets
    // the layout root itself; inflating with attach set would return the parent instead.
    View root = layoutInflater.inflate(R.layout.fragment_basket, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants. If an id is present but on a view of
   * another class, the assignment fails with ClassCastException instead of reaching the missing-id
   * report.
   */
  @NonNull
  public static FragmentBasketBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labelled block, skipping the return, and id still holds
    // the lookup that failed. For example, if paymentButton and toolbar are both absent,
    // paymentButton is checked first and is the one reported.
    missingId: {
      id = R.id.actionBarBO1;
      RelativeLayout actionBarBO1 = rootView.findViewById(id);
      if (actionBarBO1 == null) {
        break missingId;
      }

      id = R.id.basIsEmpty;
      TextView basIsEmpty = rootView.findViewById(id);
      if (basIsEmpty == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      NestedScrollView contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dividerFrame;
      DividerComponent dividerFrame = rootView.findViewById(id);
      if (dividerFrame == null) {
        break missingId;
      }

      id = R.id.freeFrame;
      LinearLayout freeFrame = rootView.findViewById(id);
      if (freeFrame == null) {
        break missingId;
      }

      id = R.id.listOfBooksInBasket;
      View listOfBooksInBasket = rootView.findViewById(id);
      if (listOfBooksInBasket == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      MainButton loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.mainAppBar;
      AppBarLayout mainAppBar = rootView.findViewById(id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.paymentButton;
      MainButton paymentButton = rootView.findViewById(id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.paymentButtonContainer;
      LinearLayout paymentButtonContainer = rootView.findViewById(id);
      if (paymentButtonContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_in_basket_layout;
      FrameLayout totalInBasketLayout = rootView.findViewById(id);
      if (totalInBasketLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // CoordinatorLayout fails here with ClassCastException, even when all twelve children were
      // found.
      return new FragmentBasketBinding((CoordinatorLayout) rootView, actionBarBO1, basIsEmpty,
          contentContainer, dividerFrame, freeFrame, listOfBooksInBasket, loginBtn, mainAppBar,
          paymentButton, paymentButtonContainer, toolbar, totalInBasketLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
