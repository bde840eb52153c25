/*
 * Gives typed access to the first page of the phone linking flow: a LinearLayout root with two
 * MainButton actions and two text views. The inflate overloads inflate the layout and hand the
 * root to bind. bind resolves the four children in a fixed order and builds the binding only when
 * all are present. If a child is missing, it throws a NullPointerException that names the first
 * missing id.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.MainButton;
import com.soldaria.R;

public final class EmailLinkPhoneFirstPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MainButton cancelLinking;

  @NonNull
  public final MainButton goToMergePage;

  @NonNull
  public final TextView mergeTitle;

  @NonNull
  public final TextView title;

  public EmailLinkPhoneFirstPageBinding(@NonNull LinearLayout rootView,
      @NonNull MainButton cancelLinking, @NonNull MainButton goToMergePage,
      @NonNull TextView mergeTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelLinking = cancelLinking;
    this.goToMergePage = goToMergePage;
    this.mergeTitle = mergeTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailLinkPhoneFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root returned is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailLinkPhoneFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent affects only the root's layout
    // params until addView runs below.
    View root = inflater.inflate(R.layout.email_link_phone_first_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailLinkPhoneFirstPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The check order is cancelLinking, goToMergePage, mergeTitle, title, so when several are
      // missing the message names the earliest of these.
      id = R.id.cancelLinking;
      // MainButton is a custom widget; if this id is on another view class, the assignment throws
      // ClassCastException because findViewById returns its generic type.
      MainButton cancelLinking = rootView.findViewById(id);
      if (cancelLinking == null) {
        break missingId;
      }

      id = R.id.goToMergePage;
      MainButton goToMergePage = rootView.findViewById(id);
      if (goToMergePage == null) {
        break missingId;
      }

      id = R.id.mergeTitle;
      TextView mergeTitle = rootView.findViewById(id);
      if (mergeTitle == null) {
        break missingId;
      }

      // The search covers only the subtree under rootView, so other layouts that also use an id
      // named title do not interfere.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups have succeeded; the root must be a LinearLayout for
      // the cast to work.
      return new EmailLinkPhoneFirstPageBinding((LinearLayout) rootView, cancelLinking,	goToMergePage,
          mergeTitle, title);
    }
    // id still holds the lookup that failed, and getResourceName converts it into the name shown
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
