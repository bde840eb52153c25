/*
 * Gives typed access to the general library fragment's views. Both inflate overloads inflate the
 * layout and pass its root to bind, which can also be called directly with an existing root. bind
 * looks up nine required children in a fixed order, breaks out at the first one that is absent and
 * throws with that view's resource name. When all are found, it casts the root to
 * CoordinatorLayout and builds an immutable binding from them.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.MainButton;
import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentLibraryGeneralBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Holds the view whose layout ID is RelativeLayout1. The field keeps that ID's spelling as it
   * stands.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final MainButton allProductBtn;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout freeFrame;

  @NonNull
  public final TextView libraryIsEmpty;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final ProgressBar progressLoadingC;

  @NonNull
  public final RelativeLayout relHome;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns the arguments as given with no validation. Non-null values are guaranteed only when
   * the binding comes from bind.
   */
  public FragmentLibraryGeneralBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull MainButton allProductBtn,
      @NonNull FrameLayout frame, @NonNull LinearLayout freeFrame, @NonNull TextView libraryIsEmpty,
      @NonNull AppBarLayout mainAppBar, @NonNull ProgressBar progressLoadingC,
      @NonNull RelativeLayout relHome, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.allProductBtn = allProductBtn;
    this.frame = frame;
    this.freeFrame = freeFrame;
    this.libraryIsEmpty = libraryIsEmpty;
    this.mainAppBar = mainAppBar;
    this.progressLoadingC = progressLoadingC;
    this.relHome = relHome;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then adds the root to parent only when requested. In that
    // case parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_library_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryGeneralBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and its ID is reported.
    int id;
    // Each check that fails leaves the labelled block early. The code after the block then reads
    // id to find out which view was missing.
    missingId: {
      id = R.id.RelativeLayout1;
      RelativeLayout RelativeLayout1 = rootView.findViewById(id);
      if (RelativeLayout1 == null) {
        break missingId;
      }

      id = R.id.allProductBtn;
      MainButton allProductBtn = rootView.findViewById(id);
      if (allProductBtn == null) {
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

      // The layout ID rel_home is exposed through the field relHome.
      id = R.id.rel_home;
      RelativeLayout relHome = rootView.findViewById(id);
      if (relHome == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. A root that is not a CoordinatorLayout still
      // fails here with ClassCastException.
      return new FragmentLibraryGeneralBinding((CoordinatorLayout) rootView, RelativeLayout1,
          allProductBtn, frame, freeFrame, libraryIsEmpty, mainAppBar, progressLoadingC, relHome,
          toolbar);
    }
    // For example, if libraryIsEmpty is missing, the four views found before it are discarded. id
    // still holds R.id.libraryIsEmpty, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
