/*
 * Gives typed access to the increase-cash fragment's widgets through one object whose final fields
 * are set once and never change. Both inflate overloads build the view tree from the layout
 * resource and pass it to bind. bind looks up each required child by ID and then either builds the
 * binding or throws, naming the first view it could not find. The root is stored twice, as
 * rootView and as actionBarBO1, so those two fields hold the same object.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.MainButton;
import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentIncreaseCashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bind does not look this up by ID. It assigns the root view itself here, so this field always
   * refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout actionBarBO1;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final ScrollView mainView;

  @NonNull
  public final TextView myFidiBon;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final MainButton payBtnBon;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RadioGroup radios;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views exactly as given, with no lookup or null check. bind is the path that ensures
   * every argument was actually found in the inflated layout.
   */
  public FragmentIncreaseCashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBarBO1, @NonNull TextView cancel,
      @NonNull RelativeLayout frameLayout, @NonNull AppBarLayout mainAppBar,
      @NonNull ScrollView mainView, @NonNull TextView myFidiBon, @NonNull TextView packageName,
      @NonNull MainButton payBtnBon, @NonNull ProgressBar progressLoading,
      @NonNull RadioGroup radios, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionBarBO1 = actionBarBO1;
    this.cancel = cancel;
    this.frameLayout = frameLayout;
    this.mainAppBar = mainAppBar;
    this.mainView = mainView;
    this.myFidiBon = myFidiBon;
    this.packageName = packageName;
    this.payBtnBon = payBtnBon;
    this.progressLoading = progressLoading;
    this.radios = radios;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncreaseCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncreaseCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params here and the
    // addView below does the attaching. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_increase_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncreaseCashBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and its ID is reported.
    int id;
    missingId: {
      // This cast requires the layout's root to be a RelativeLayout. Any other root type fails
      // here with ClassCastException, before any ID check runs.
      RelativeLayout actionBarBO1 = (RelativeLayout) rootView;

      // Each step writes its ID into id before the lookup. When a check breaks out of the labelled
      // block, id still names the view that was missing.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.mainAppBar;
      AppBarLayout mainAppBar = rootView.findViewById(id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.mainView;
      ScrollView mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.myFidiBon;
      TextView myFidiBon = rootView.findViewById(id);
      if (myFidiBon == null) {
        break missingId;
      }

      id = R.id.packageName;
      TextView packageName = rootView.findViewById(id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.payBtnBon;
      MainButton payBtnBon = rootView.findViewById(id);
      if (payBtnBon == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.radios;
      RadioGroup radios = rootView.findViewById(id);
      if (radios == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root is cast again for the
      // rootView field.
      return new FragmentIncreaseCashBinding((RelativeLayout) rootView, actionBarBO1, cancel,
          frameLayout, mainAppBar, mainView, myFidiBon, packageName, payBtnBon, progressLoading,
          radios, toolbar);
    }
    // Runs only after a break. For example, if payBtnBon is absent, id still holds R.id.payBtnBon
    // and its resource name goes into the message, while the seven views found before it are
    // dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
