/*
 * Binds the fragment_email_link layout: a ScrollView root plus thirteen typed child views, among
 * them two MainButton views and one input field. The inflate overloads create the view tree and
 * always finish in bind, which walks the ids in a fixed order and stops at the first one it cannot
 * resolve. A returned instance has every field set, and rootView is the same object the caller
 * passed to bind or that inflate created.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.MainButton;
import com.soldaria.R;

public final class FragmentEmailLinkBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MainButton activeEmailBtn;

  @NonNull
  public final MainButton cancel;

  @NonNull
  public final ImageView email;

  @NonNull
  public final EditText emailValue;

  @NonNull
  public final TextView enterFennodor;

  @NonNull
  public final TextView googleActive;

  @NonNull
  public final RelativeLayout googleActiveFrame;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView loginProfile;

  @NonNull
  public final TextView noAccount;

  @NonNull
  public final TextView orTitle;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RelativeLayout titleImgContainer;

  /**
   * Plain assignment with no lookups or checks; bind is the path that makes sure every argument
   * was actually found.
   */
  public FragmentEmailLinkBinding(@NonNull ScrollView rootView,
      @NonNull MainButton activeEmailBtn, @NonNull MainButton cancel, @NonNull ImageView email,
      @NonNull EditText emailValue, @NonNull TextView enterFennodor, @NonNull TextView googleActive,
      @NonNull RelativeLayout googleActiveFrame, @NonNull ImageView imageView2,
      @NonNull ImageView loginProfile, @NonNull TextView noAccount, @NonNull TextView orTitle,
      @NonNull ProgressBar progressLoading, @NonNull RelativeLayout titleImgContainer) {
    this.rootView = rootView;
    this.activeEmailBtn = activeEmailBtn;
    this.cancel = cancel;
    this.email = email;
    this.emailValue = emailValue;
    this.enterFennodor = enterFennodor;
    this.googleActive = googleActive;
    this.googleActiveFrame = googleActiveFrame;
    this.imageView2 = imageView2;
    this.loginProfile = loginProfile;
    this.noAccount = noAccount;
    this.orTitle = orTitle;
    this.progressLoading = progressLoading;
    this.titleImgContainer = titleImgContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so the view is added at most once,
    // by the branch below; a null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.fragment_email_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so inflated and pre-existing trees go through the same checks.
    return bind(root);
  }

  @NonNull
  public static FragmentEmailLinkBinding bind(@NonNull View rootView) {
    // Shared across the whole block so that a break leaves the failing id behind for the error
    // message.
    int id;
    missingId: {
      // Each lookup searches rootView and its descendants; the first null ends the block and skips
      // every later lookup.
      id = R.id.activeEmailBtn;
      MainButton activeEmailBtn = rootView.findViewById(id);
      if (activeEmailBtn == null) {
        break missingId;
      }

      id = R.id.cancel;
      MainButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.email;
      ImageView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailValue;
      EditText emailValue = rootView.findViewById(id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.enterFennodor;
      TextView enterFennodor = rootView.findViewById(id);
      if (enterFennodor == null) {
        break missingId;
      }

      id = R.id.googleActive;
      TextView googleActive = rootView.findViewById(id);
      if (googleActive == null) {
        break missingId;
      }

      id = R.id.googleActiveFrame;
      RelativeLayout googleActiveFrame = rootView.findViewById(id);
      if (googleActiveFrame == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      // The resource id here is login_profile while the field is loginProfile, so an error message
      // for this view names login_profile.
      id = R.id.login_profile;
      ImageView loginProfile = rootView.findViewById(id);
      if (loginProfile == null) {
        break missingId;
      }

      id = R.id.noAccount;
      TextView noAccount = rootView.findViewById(id);
      if (noAccount == null) {
        break missingId;
      }

      id = R.id.orTitle;
      TextView orTitle = rootView.findViewById(id);
      if (orTitle == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.titleImgContainer;
      RelativeLayout titleImgContainer = rootView.findViewById(id);
      if (titleImgContainer == null) {
        break missingId;
      }

      // The cast assumes a ScrollView root; any other root type raises ClassCastException here
      // rather than the missing-view error.
      return new FragmentEmailLinkBinding((ScrollView) rootView, activeEmailBtn, cancel, email,
          emailValue, enterFennodor, googleActive, googleActiveFrame, imageView2, loginProfile,
          noAccount, orTitle, progressLoading, titleImgContainer);
    }
    // If emailValue were the first view not found, id would hold R.id.emailValue, and the message
    // would end with the full resource name, such as package:id/emailValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
