/*
 * Gives typed access to the RelativeLayout root of email_link_phone_third_page and its five
 * children: four text views and the finishMerge button. An inflate call creates the tree and
 * passes it to bind; bind can also be called on a tree inflated elsewhere. An instance is built
 * only if every child id resolves, and its final fields never change afterwards.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.MainButton;
import com.soldaria.R;

public final class EmailLinkPhoneThirdPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView and;

  @NonNull
  public final TextView emailTxt;

  @NonNull
  public final MainButton finishMerge;

  @NonNull
  public final TextView mergeTxt;

  @NonNull
  public final TextView phoneTxt;

  public EmailLinkPhoneThirdPageBinding(@NonNull RelativeLayout rootView, @NonNull TextView and,
      @NonNull TextView emailTxt, @NonNull MainButton finishMerge, @NonNull TextView mergeTxt,
      @NonNull TextView phoneTxt) {
    this.rootView = rootView;
    this.and = and;
    this.emailTxt = emailTxt;
    this.finishMerge = finishMerge;
    this.mergeTxt = mergeTxt;
    this.phoneTxt = phoneTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailLinkPhoneThirdPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, leaving placement of the returned root to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailLinkPhoneThirdPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView rather than by the inflater, because with
    // attachToRoot true LayoutInflater returns the parent instead of the inflated layout, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.email_link_phone_third_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailLinkPhoneThirdPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in a fixed order (and, emailTxt, finishMerge, mergeTxt, phoneTxt); a break skips
    // the rest of the block and the constructor call, landing on the exception code below.
    missingId: {
      id = R.id.and;
      TextView and = rootView.findViewById(id);
      if (and == null) {
        break missingId;
      }

      id = R.id.emailTxt;
      TextView emailTxt = rootView.findViewById(id);
      if (emailTxt == null) {
        break missingId;
      }

      id = R.id.finishMerge;
      MainButton finishMerge = rootView.findViewById(id);
      if (finishMerge == null) {
        break missingId;
      }

      id = R.id.mergeTxt;
      TextView mergeTxt = rootView.findViewById(id);
      if (mergeTxt == null) {
        break missingId;
      }

      id = R.id.phoneTxt;
      TextView phoneTxt = rootView.findViewById(id);
      if (phoneTxt == null) {
        break missingId;
      }

      // Any root that is not a RelativeLayout fails this cast with ClassCastException.
      return new EmailLinkPhoneThirdPageBinding((RelativeLayout) rootView, and, emailTxt,
          finishMerge, mergeTxt, phoneTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
