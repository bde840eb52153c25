/*
 * Holds a CoordinatorLayout root and the AppBarLayout inside it. The root is bound a second time
 * as mainCoordinator. The inflate overloads inflate the layout and pass the root to bind. In bind
 * only the app bar lookup can fail, which ends in a NullPointerException naming its id.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout mainAppBar;

  /**
   * Refers to the same object as rootView, because bind casts the one root view for both fields.
   */
  @NonNull
  public final CoordinatorLayout mainCoordinator;

  public ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout mainAppBar, @NonNull CoordinatorLayout mainCoordinator) {
    this.rootView = rootView;
    this.mainAppBar = mainAppBar;
    this.mainCoordinator = mainCoordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the looked-up id so the error can name it. Only mainAppBar is searched, so it is the
    // only view that can be reported missing.
    int id;
    missingId: {
      id = R.id.mainAppBar;
      AppBarLayout mainAppBar = rootView.findViewById(id);
      if (mainAppBar == null) {
        break missingId;
      }

      // The root itself serves as mainCoordinator, so this needs no lookup. The cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout mainCoordinator = (CoordinatorLayout) rootView;

      return new ActivityMainBinding((CoordinatorLayout) rootView, mainAppBar, mainCoordinator);
    }
    // getResourceName turns the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
