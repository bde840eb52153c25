/*
 * Binds the login_view_profile_layout layout: a RelativeLayout root with a loginBtn MainButton, a
 * loginCard LinearLayout and a profileImage ImageView. inflate creates the tree, optionally
 * attaches it, and calls bind. bind finds the three children in that order and builds the object,
 * or throws naming the first missing id. The fields are final and point into the inflated tree.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.MainButton;
import com.soldaria.R;

public final class LoginViewProfileLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MainButton loginBtn;

  @NonNull
  public final LinearLayout loginCard;

  @NonNull
  public final ImageView profileImage;

  /**
   * Parameter order matches the lookup order in bind. Values are stored without run-time null
   * checks.
   */
  public LoginViewProfileLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MainButton loginBtn, @NonNull LinearLayout loginCard,
      @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.loginCard = loginCard;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginViewProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginViewProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching is controlled only by attachToParent. The parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.login_view_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginViewProfileLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.loginBtn;
      // MainButton comes from another package. A view with this id of a different class fails the
      // implicit cast with ClassCastException instead of breaking out.
      MainButton loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginCard;
      LinearLayout loginCard = rootView.findViewById(id);
      if (loginCard == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast then requires the root to be a
      // RelativeLayout.
      return new LoginViewProfileLayoutBinding((RelativeLayout) rootView, loginBtn, loginCard,
          profileImage);
    }
    // For example, if loginBtn exists but loginCard does not, id is R.id.loginCard and the thrown
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
