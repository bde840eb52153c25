/*
 * Holds typed references to the root LinearLayout and fourteen child views of the
 * email_link_phone_first_second_page layout, so callers reach them through fields instead of
 * repeated lookups. Callers either let an inflate method create the view tree, which then hands
 * the new root to bind, or pass an existing tree straight to bind. bind resolves every child by id
 * and builds the instance only when all are found; otherwise it throws, naming the first absent
 * id. The fields are final and set once in the constructor.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selbenor.EditTextClickable;
import com.fennodor.views.MainButton;
import com.soldaria.R;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot.
 */
public final class EmailLinkPhoneFirstSecondPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MainButton cancelLinkingSecond;

  @NonNull
  public final ImageView email;

  @NonNull
  public final EditText emailValue;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView eye;

  @NonNull
  public final TextView forgetPass;

  @NonNull
  public final RelativeLayout googleSignInButton;

  @NonNull
  public final TextView googleSignInText;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MainButton mergeBtn;

  @NonNull
  public final TextView orTitle;

  @NonNull
  public final EditTextClickable passValue;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView titleSecondPage;

  /**
   * Stores the given views without checking them; bind is the path that ensures each argument was
   * actually found in the tree.
   */
  public EmailLinkPhoneFirstSecondPageBinding(@NonNull LinearLayout rootView,
      @NonNull MainButton cancelLinkingSecond, @NonNull ImageView email,
      @NonNull EditText emailValue, @NonNull TextView errorText, @NonNull ImageView eye,
      @NonNull TextView forgetPass, @NonNull RelativeLayout googleSignInButton,
      @NonNull TextView googleSignInText, @NonNull ImageView imageView2,
      @NonNull MainButton mergeBtn, @NonNull TextView orTitle, @NonNull EditTextClickable passValue,
      @NonNull ProgressBar progressLoading, @NonNull TextView titleSecondPage) {
    this.rootView = rootView;
    this.cancelLinkingSecond = cancelLinkingSecond;
    this.email = email;
    this.emailValue = emailValue;
    this.errorText = errorText;
    this.eye = eye;
    this.forgetPass = forgetPass;
    this.googleSignInButton = googleSignInButton;
    this.googleSignInText = googleSignInText;
    this.imageView2 = imageView2;
    this.mergeBtn = mergeBtn;
    this.orTitle = orTitle;
    this.passValue = passValue;
    this.progressLoading = progressLoading;
    this.titleSecondPage = titleSecondPage;
  }

  /**
   * Returns the LinearLayout type, narrowing ViewBinding's View return so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailLinkPhoneFirstSecondPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is created without layout params
    // from any container and must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailLinkPhoneFirstSecondPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attachment
    // is false here; adding happens below instead, so the inflated root itself is what bind
    // receives.
    View root = inflater.inflate(R.layout.email_link_phone_first_second_page, parent, false);
    // The root is added only when attachToParent is true, and in that case a non-null parent is
    // required.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailLinkPhoneFirstSecondPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores the id before the lookup, so when a break leaves this block, id still holds
    // the view that failed; for example, if emailValue is absent, the block exits at its check
    // with id equal to R.id.emailValue, and errorText and later views are never searched.
    missingId: {
      id = R.id.cancelLinkingSecond;
      MainButton cancelLinkingSecond = rootView.findViewById(id);
      if (cancelLinkingSecond == null) {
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

      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.eye;
      ImageView eye = rootView.findViewById(id);
      if (eye == null) {
        break missingId;
      }

      id = R.id.forgetPass;
      TextView forgetPass = rootView.findViewById(id);
      if (forgetPass == null) {
        break missingId;
      }

      id = R.id.google_sign_in_button;
      RelativeLayout googleSignInButton = rootView.findViewById(id);
      if (googleSignInButton == null) {
        break missingId;
      }

      id = R.id.google_sign_in_text;
      TextView googleSignInText = rootView.findViewById(id);
      if (googleSignInText == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.mergeBtn;
      MainButton mergeBtn = rootView.findViewById(id);
      if (mergeBtn == null) {
        break missingId;
      }

      id = R.id.orTitle;
      TextView orTitle = rootView.findViewById(id);
      if (orTitle == null) {
        break missingId;
      }

      id = R.id.passValue;
      EditTextClickable passValue = rootView.findViewById(id);
      if (passValue == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.titleSecondPage;
      TextView titleSecondPage = rootView.findViewById(id);
      if (titleSecondPage == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // supplied root is not a LinearLayout.
      return new EmailLinkPhoneFirstSecondPageBinding((LinearLayout) rootView, cancelLinkingSecond,
          email, emailValue, errorText, eye, forgetPass, googleSignInButton, googleSignInText,
          imageView2, mergeBtn, orTitle, passValue, progressLoading, titleSecondPage);
    }
    // getResourceName turns the numeric id into its resource name so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
