/*
 * Gives typed access to the four views of the revoke-devices layout plus its RelativeLayout root.
 * The inflate overloads create the layout and delegate to bind. bind looks each child up by ID in
 * a fixed order and either returns a binding holding all of them or throws a NullPointerException
 * naming the first one not found.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;
import com.fennodor.views.MainButton;
import com.soldaria.R;

public final class FragmentRevokeDevicesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MainButton loginBtn;

  @NonNull
  public final FontTextView title;

  public FragmentRevokeDevicesBinding(@NonNull RelativeLayout rootRelativeLayout,
      @NonNull ImageView image, @NonNull ProgressBar loading, @NonNull MainButton loginBtn,
      @NonNull FontTextView title) {
    this.rootRelativeLayout = rootRelativeLayout;
    this.image = image;
    this.loading = loading;
    this.loginBtn = loginBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootRelativeLayout;
  }

  @NonNull
  public static FragmentRevokeDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRevokeDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here; attaching happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_revoke_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRevokeDevicesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name the one that is missing.
    int id;
    // Order matters for errors: with image and title both absent, the message names image because
    // its lookup fails first.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      MainButton loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root view that is not a RelativeLayout fails this cast even though all four children
      // were found.
      return new FragmentRevokeDevicesBinding((RelativeLayout) rootView, image, loading, loginBtn,
          title);
    }
    // id still holds the failed lookup's ID, so getResourceName reports that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
