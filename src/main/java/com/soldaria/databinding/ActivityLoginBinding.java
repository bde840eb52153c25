/*
 * Holds a CoordinatorLayout root with a FrameLayout, an AppBarLayout and a Toolbar, each found by
 * id. inflate inflates the layout and always finishes through bind. bind checks the three children
 * in a fixed order and builds the holder only when every one is present. A missing child ends the
 * checks at once with a NullPointerException naming its resource.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout loginActivityContainer;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final Toolbar toolbar;

  public ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout loginActivityContainer, @NonNull AppBarLayout mainAppBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loginActivityContainer = loginActivityContainer;
    this.mainAppBar = mainAppBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container is involved and the caller must place the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call; attaching is a separate addView step that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The container is looked up before the app bar and toolbar. If loginActivityContainer is
    // absent, the error names it even if the other two are also missing.
    missingId: {
      id = R.id.loginActivityContainer;
      FrameLayout loginActivityContainer = rootView.findViewById(id);
      if (loginActivityContainer == null) {
        break missingId;
      }

      id = R.id.mainAppBar;
      AppBarLayout mainAppBar = rootView.findViewById(id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; another root type throws ClassCastException.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, loginActivityContainer,
          mainAppBar, toolbar);
    }
    // getResourceName turns the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
