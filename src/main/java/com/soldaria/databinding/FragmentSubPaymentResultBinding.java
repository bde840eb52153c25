/*
 * Binds the payment result screen: an icon, title and body text, a return button, a plan view and
 * an app bar with toolbar under a coordinator root. inflate builds the tree and passes it to bind,
 * which finds the seven children by ID in a fixed order and constructs the binding only when none
 * is missing. Text and button fields use custom view classes, so the layout must declare those
 * exact types or the lookups throw ClassCastException.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;
import com.fennodor.views.MainButton;
import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentSubPaymentResultBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppBarLayout mainAppBar;

  /**
   * Typed as plain View, so bind accepts any widget under this ID and callers must cast it
   * themselves to reach type-specific methods.
   */
  @NonNull
  public final View plan;

  @NonNull
  public final MainButton returnButton;

  @NonNull
  public final FontTextView text;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final Toolbar toolbar;

  public FragmentSubPaymentResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView icon, @NonNull AppBarLayout mainAppBar, @NonNull View plan,
      @NonNull MainButton returnButton, @NonNull FontTextView text, @NonNull FontTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.icon = icon;
    this.mainAppBar = mainAppBar;
    this.plan = plan;
    this.returnButton = returnButton;
    this.text = text;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; attachToParent true needs a non-null parent, since addView
   * is then called on it.
   */
  @NonNull
  public static FragmentSubPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sub_payment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubPaymentResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mainAppBar;
      AppBarLayout mainAppBar = rootView.findViewById(id);
      if (mainAppBar == null) {
        break missingId;
      }

      // Unlike the other lookups, this assignment involves no narrowing cast, so only a missing
      // view can fail here.
      id = R.id.plan;
      View plan = rootView.findViewById(id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.returnButton;
      MainButton returnButton = rootView.findViewById(id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.text;
      FontTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSubPaymentResultBinding((CoordinatorLayout) rootView, icon, mainAppBar,
          plan, returnButton, text, title, toolbar);
    }
    // Reached only via break; id holds the first ID that was not found, converted here to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
