/*
 * Gives typed access to the ten views of the plus-basket layout: the coordinator root plus nine
 * required children, such as the payment button, its container and the scroll container. Each
 * inflate overload creates the tree from R.layout.fragment_plus_basket and routes it through bind,
 * so instances from inflate always have their children checked. bind walks the nine IDs in a fixed
 * order and stops at the first missing one, reporting it by resource name instead of returning a
 * partly filled binding.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public final class FragmentPlusBasketBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout actionBarBO1;

  @NonNull
  public final NestedScrollView contentContainer;

  @NonNull
  public final DividerComponent dividerFrame;

  /**
   * Declared as a plain View, so callers must cast it themselves if they need a more specific
   * type.
   */
  @NonNull
  public final View listOfBooksInBasket;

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

  public FragmentPlusBasketBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout actionBarBO1, @NonNull NestedScrollView contentContainer,
      @NonNull DividerComponent dividerFrame, @NonNull View listOfBooksInBasket,
      @NonNull AppBarLayout mainAppBar, @NonNull MainButton paymentButton,
      @NonNull LinearLayout paymentButtonContainer, @NonNull Toolbar toolbar,
      @NonNull FrameLayout totalInBasketLayout) {
    this.rootView = rootView;
    this.actionBarBO1 = actionBarBO1;
    this.contentContainer = contentContainer;
    this.dividerFrame = dividerFrame;
    this.listOfBooksInBasket = listOfBooksInBasket;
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
  public static FragmentPlusBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlusBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the root rather than the parent; the
    // manual addView below then attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_plus_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlusBasketBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Nine lookups run in this order; if, say, paymentButton and toolbar were both absent, the
    // break at paymentButton fires first and only its name is reported.
    missingId: {
      id = R.id.actionBarBO1;
      RelativeLayout actionBarBO1 = rootView.findViewById(id);
      if (actionBarBO1 == null) {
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

      id = R.id.listOfBooksInBasket;
      // Found as a plain View, so any view type carrying this ID satisfies the check.
      View listOfBooksInBasket = rootView.findViewById(id);
      if (listOfBooksInBasket == null) {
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

      // All nine lookups succeeded; the root cast to CoordinatorLayout throws ClassCastException
      // if the layout's top view is another type.
      return new FragmentPlusBasketBinding((CoordinatorLayout) rootView, actionBarBO1,
          contentContainer, dividerFrame, listOfBooksInBasket, mainAppBar, paymentButton,
          paymentButtonContainer, toolbar, totalInBasketLayout);
    }
    // id still holds the value set just before the failing lookup, which is why each step assigns
    // id before calling findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
