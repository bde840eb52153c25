/*
 * Wraps the views of the store fragment layout so callers reach each widget through a typed final
 * field instead of repeated lookups. Control runs from either inflate overload, which builds the
 * view tree, into bind, which finds every required child by ID and hands them all to the
 * constructor. bind can also be called alone on a tree inflated elsewhere. Any absent ID stops
 * binding with a NullPointerException naming that ID, so a returned instance has every field
 * filled.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentStoreBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind casts the passed view to
   * CoordinatorLayout, so a layout with another root type fails with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final ImageView cancelActionImg;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppBarLayout mainAppBar;

  /**
   * Not looked up by ID: bind passes the root view itself here, so this field and rootView refer
   * to the same object.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final RelativeLayout messageActionContainer;

  @NonNull
  public final TextView messageViewAction;

  @NonNull
  public final TextView notFound;

  @NonNull
  public final Button retry;

  @NonNull
  public final RelativeLayout retryVitrinLayout;

  @NonNull
  public final ImageView syncActionImg;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views as given without checking them; bind is the path that makes sure none are
   * null.
   */
  public FragmentStoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull ImageView cancelActionImg,
      @NonNull TextView errorText, @NonNull FrameLayout frame, @NonNull AppBarLayout mainAppBar,
      @NonNull CoordinatorLayout mainContainer, @NonNull RelativeLayout messageActionContainer,
      @NonNull TextView messageViewAction, @NonNull TextView notFound, @NonNull Button retry,
      @NonNull RelativeLayout retryVitrinLayout, @NonNull ImageView syncActionImg,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.cancelActionImg = cancelActionImg;
    this.errorText = errorText;
    this.frame = frame;
    this.mainAppBar = mainAppBar;
    this.mainContainer = mainContainer;
    this.messageActionContainer = messageActionContainer;
    this.messageViewAction = messageViewAction;
    this.notFound = notFound;
    this.retry = retry;
    this.retryVitrinLayout = retryVitrinLayout;
    this.syncActionImg = syncActionImg;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent supplied but attachToParent false, so the parent only lends layout
   * parameters to the root; attaching, when asked, is a separate addView call. parent must be
   * non-null when attachToParent is true, otherwise addView throws NullPointerException.
   */
  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each required child up under rootView in a fixed order, writing its ID to id before the
   * lookup, so on the first null the labeled break leaves id naming exactly the missing view. For
   * example, if errorText is absent, RelativeLayout1 and cancelActionImg were found, the lookups
   * stop there and the exception names errorText.
   */
  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.RelativeLayout1;
      RelativeLayout RelativeLayout1 = rootView.findViewById(id);
      if (RelativeLayout1 == null) {
        break missingId;
      }

      id = R.id.cancelActionImg;
      ImageView cancelActionImg = rootView.findViewById(id);
      if (cancelActionImg == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.mainAppBar;
      AppBarLayout mainAppBar = rootView.findViewById(id);
      if (mainAppBar == null) {
        break missingId;
      }

      // Needs no lookup because the root is the main container; this cast runs before the
      // remaining lookups, so a root of the wrong type fails here with ClassCastException.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.messageActionContainer;
      RelativeLayout messageActionContainer = rootView.findViewById(id);
      if (messageActionContainer == null) {
        break missingId;
      }

      id = R.id.messageViewAction;
      TextView messageViewAction = rootView.findViewById(id);
      if (messageViewAction == null) {
        break missingId;
      }

      id = R.id.notFound;
      TextView notFound = rootView.findViewById(id);
      if (notFound == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = rootView.findViewById(id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.retryVitrinLayout;
      RelativeLayout retryVitrinLayout = rootView.findViewById(id);
      if (retryVitrinLayout == null) {
        break missingId;
      }

      id = R.id.syncActionImg;
      ImageView syncActionImg = rootView.findViewById(id);
      if (syncActionImg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentStoreBinding((CoordinatorLayout) rootView, RelativeLayout1,
          cancelActionImg, errorText, frame, mainAppBar, mainContainer, messageActionContainer,
          messageViewAction, notFound, retry, retryVitrinLayout, syncActionImg, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
