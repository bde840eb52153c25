/*
 * Holds typed references to the LinearLayout root and thirteen required child views of the mobile
 * login code layout, among them an OtpTextView, a CircularSeekBar, a MainButton, a ProgressBar and
 * two RelativeLayout timer containers. Either inflate overload builds the view tree and passes its
 * root to bind. bind resolves the thirteen ids one after another, in the order the fields are
 * declared, and creates the binding only after the last one succeeds. The first lookup that
 * returns null ends the search and raises a NullPointerException carrying that id's resource name.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briteTec.uicomponent.CircularSeekBar;
import com.melsaVik.componentFlexViews.DividerComponent;
import com.fennodor.views.MainButton;
import com.soldaria.R;

import in.aabhasjindal.otptextview.OtpTextView;

public final class LayoutOfSendCodeForMobileLoginBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top element must be one for the
   * binding to be built.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final DividerComponent divider;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView errorText;

  /**
   * Bound from the id otp_view; the field name differs from the layout's snake_case id.
   */
  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final ProgressBar progressLoading2;

  @NonNull
  public final MainButton resendCode;

  @NonNull
  public final CircularSeekBar seekCodeValidationTime;

  @NonNull
  public final TextView sendAgain;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final RelativeLayout timerContainer;

  @NonNull
  public final RelativeLayout timerFrame;

  /**
   * Callers that construct this directly must supply all fourteen views. No argument is checked
   * here beyond the NonNull annotations, which are not enforced at run time.
   */
  public LayoutOfSendCodeForMobileLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull DividerComponent divider, @NonNull TextView edit,
      @NonNull TextView errorText, @NonNull OtpTextView otpView, @NonNull TextView phoneNum,
      @NonNull ProgressBar progressLoading2, @NonNull MainButton resendCode,
      @NonNull CircularSeekBar seekCodeValidationTime, @NonNull TextView sendAgain,
      @NonNull TextView timeLabel, @NonNull RelativeLayout timerContainer,
      @NonNull RelativeLayout timerFrame) {
    this.rootView = rootView;
    this.description = description;
    this.divider = divider;
    this.edit = edit;
    this.errorText = errorText;
    this.otpView = otpView;
    this.phoneNum = phoneNum;
    this.progressLoading2 = progressLoading2;
    this.resendCode = resendCode;
    this.seekCodeValidationTime = seekCodeValidationTime;
    this.sendAgain = sendAgain;
    this.timeLabel = timeLabel;
    this.timerContainer = timerContainer;
    this.timerFrame = timerFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfSendCodeForMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfSendCodeForMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root. With attaching it
    // would return parent, and bind would search for these ids starting from the container.
    View root = inflater.inflate(R.layout.layout_of_send_code_for_mobile_login, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfSendCodeForMobileLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break the variable identifies exactly the view
    // that was absent. For example, if only timerFrame is missing, twelve lookups succeed and the
    // thirteenth exits with id set to timerFrame's id.
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      DividerComponent divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.otp_view;
      OtpTextView otpView = rootView.findViewById(id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.phoneNum;
      TextView phoneNum = rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.progressLoading2;
      ProgressBar progressLoading2 = rootView.findViewById(id);
      if (progressLoading2 == null) {
        break missingId;
      }

      id = R.id.resendCode;
      MainButton resendCode = rootView.findViewById(id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.seekCodeValidationTime;
      CircularSeekBar seekCodeValidationTime = rootView.findViewById(id);
      if (seekCodeValidationTime == null) {
        break missingId;
      }

      id = R.id.sendAgain;
      TextView sendAgain = rootView.findViewById(id);
      if (sendAgain == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = rootView.findViewById(id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.timerContainer;
      RelativeLayout timerContainer = rootView.findViewById(id);
      if (timerContainer == null) {
        break missingId;
      }

      id = R.id.timerFrame;
      RelativeLayout timerFrame = rootView.findViewById(id);
      if (timerFrame == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. The arguments must stay in constructor
      // order, since several share the TextView type and a swap would still compile.
      return new LayoutOfSendCodeForMobileLoginBinding((LinearLayout) rootView, description,
          divider, edit, errorText, otpView, phoneNum, progressLoading2, resendCode,
          seekCodeValidationTime, sendAgain, timeLabel, timerContainer, timerFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
