/*
 * Binds the layout of the plus-library fragment into a small immutable holder of four child views
 * plus the CoordinatorLayout root. The inflate overloads create the tree from the layout resource
 * and hand it to bind. bind fetches each child by ID in a fixed order and throws on the first one
 * it cannot find.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;
import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentLibraryPlusBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final FontTextView myPlusBooksLabel;

  @NonNull
  public final LinearLayout staticViews;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views without checks. bind is the path that ensures each one was found.
   */
  public FragmentLibraryPlusBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout mainAppBar, @NonNull FontTextView myPlusBooksLabel,
      @NonNull LinearLayout staticViews, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mainAppBar = mainAppBar;
    this.myPlusBooksLabel = myPlusBooksLabel;
    this.staticViews = staticViews;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, and addView attaches only on request. parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_library_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryPlusBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and its ID is reported.
    int id;
    // A failed check breaks to the error path. For example, if staticViews is absent, mainAppBar
    // and myPlusBooksLabel are already found but dropped, and toolbar is never looked up.
    missingId: {
      id = R.id.mainAppBar;
      AppBarLayout mainAppBar = rootView.findViewById(id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.myPlusBooksLabel;
      FontTextView myPlusBooksLabel = rootView.findViewById(id);
      if (myPlusBooksLabel == null) {
        break missingId;
      }

      id = R.id.staticViews;
      LinearLayout staticViews = rootView.findViewById(id);
      if (staticViews == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root of another type throws
      // ClassCastException here.
      return new FragmentLibraryPlusBinding((CoordinatorLayout) rootView, mainAppBar,
          myPlusBooksLabel, staticViews, toolbar);
    }
    // id holds the ID of the last lookup attempted, which is the missing one, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
