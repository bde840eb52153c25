/*
 * Holds typed references to the library fragment's views, filled from the inflated layout in one
 * pass. Callers either inflate the layout through an inflate overload, and both overloads end in
 * bind, or pass an existing root straight to bind. bind checks twelve child views in a fixed order
 * and stops at the first one that is absent, throwing with its resource name. Otherwise it casts
 * the root to CoordinatorLayout and returns a binding whose fields are all non-null.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.MainButton;
import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentLibraryBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind requires it to be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout activeFilterFrame;

  @NonNull
  public final TextView activeFilterTitle;

  @NonNull
  public final ImageView clearFilter;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout freeFrame;

  @NonNull
  public final TextView libraryIsEmpty;

  @NonNull
  public final MainButton loginBtn;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final ProgressBar progressLoadingC;

  @NonNull
  public final RelativeLayout relHome;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns the arguments as given without checking them. Building the binding through bind is
   * what ensures none of them is null.
   */
  public FragmentLibraryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout activeFilterFrame, @NonNull TextView activeFilterTitle,
      @NonNull ImageView clearFilter, @NonNull FrameLayout frame, @NonNull LinearLayout freeFrame,
      @NonNull TextView libraryIsEmpty, @NonNull MainButton loginBtn,
      @NonNull AppBarLayout mainAppBar, @NonNull ProgressBar progressLoadingC,
      @NonNull RelativeLayout relHome, @NonNull SwipeRefreshLayout swipeRefreshView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activeFilterFrame = activeFilterFrame;
    this.activeFilterTitle = activeFilterTitle;
    this.clearFilter = clearFilter;
    this.frame = frame;
    this.freeFrame = freeFrame;
    this.libraryIsEmpty = libraryIsEmpty;
    this.loginBtn = loginBtn;
    this.mainAppBar = mainAppBar;
    this.progressLoadingC = progressLoadingC;
    this.relHome = relHome;
    this.swipeRefreshView = swipeRefreshView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then attaches by hand only when asked. If attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and its ID is reported.
    int id;
    // Any failed check breaks out of this labelled block and jumps straight to the error path
    // below, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.activeFilterFrame;
      // findViewById checks the root and then its descendants, so a view with this ID at any depth
      // of the tree satisfies the check, not only a direct child.
      RelativeLayout activeFilterFrame = rootView.findViewById(id);
      if (activeFilterFrame == null) {
        break missingId;
      }

      id = R.id.activeFilterTitle;
      TextView activeFilterTitle = rootView.findViewById(id);
      if (activeFilterTitle == null) {
        break missingId;
      }

      id = R.id.clearFilter;
      ImageView clearFilter = rootView.findViewById(id);
      if (clearFilter == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.freeFrame;
      LinearLayout freeFrame = rootView.findViewById(id);
      if (freeFrame == null) {
        break missingId;
      }

      id = R.id.libraryIsEmpty;
      TextView libraryIsEmpty = rootView.findViewById(id);
      if (libraryIsEmpty == null) {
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

      id = R.id.progressLoadingC;
      ProgressBar progressLoadingC = rootView.findViewById(id);
      if (progressLoadingC == null) {
        break missingId;
      }

      // The layout ID is written with an underscore but is stored in the field relHome. Callers
      // reach this view through that field name.
      id = R.id.rel_home;
      RelativeLayout relHome = rootView.findViewById(id);
      if (relHome == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = rootView.findViewById(id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after every lookup has passed. A root of any other
      // type throws ClassCastException here even when all twelve children were found.
      return new FragmentLibraryBinding((CoordinatorLayout) rootView, activeFilterFrame,
          activeFilterTitle, clearFilter, frame, freeFrame, libraryIsEmpty, loginBtn, mainAppBar,
          progressLoadingC, relHome, swipeRefreshView, toolbar);
    }
    // Only the first missing view in lookup order is reported. If both clearFilter and toolbar are
    // absent, the message names clearFilter, because its check runs first and breaks out before
    // toolbar is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
