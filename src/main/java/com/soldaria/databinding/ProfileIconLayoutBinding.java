/*
 * Wraps the profile icon layout, a RelativeLayout root containing a plus badge image. bind reuses
 * the root as profileActionToolbar instead of looking it up, then finds the badge by id; the
 * inflate overloads create the tree and delegate to bind.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ProfileIconLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, as assigned in bind.
   */
  @NonNull
  public final RelativeLayout profileActionToolbar;

  @NonNull
  public final AppCompatImageView profilePlusBadge;

  public ProfileIconLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout profileActionToolbar,
      @NonNull AppCompatImageView profilePlusBadge) {
    this.rootView = rootView;
    this.profileActionToolbar = profileActionToolbar;
    this.profilePlusBadge = profilePlusBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets a parent supply layout params while
    // attaching stays optional; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.profile_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileIconLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout doubles as the toolbar view.
      RelativeLayout profileActionToolbar = (RelativeLayout) rootView;

      // The badge is the only id lookup, so it is the only id the exception below can name; a root
      // that is not a RelativeLayout has already failed at the cast above.
      id = R.id.profilePlusBadge;
      AppCompatImageView profilePlusBadge = (AppCompatImageView) rootView.findViewById(id);
      if (profilePlusBadge == null) {
        break missingId;
      }

      return new ProfileIconLayoutBinding((RelativeLayout) rootView, profileActionToolbar,
          profilePlusBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
