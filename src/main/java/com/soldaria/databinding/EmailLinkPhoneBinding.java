/*
 * Binds the email-to-phone linking layout, a ScrollView root holding a ViewFlipper. inflate
 * inflates the layout and passes the root to bind. bind checks for the flipper and either builds
 * the binding or throws, naming the missing id.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class EmailLinkPhoneBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ViewFlipper viewFlipper;

  public EmailLinkPhoneBinding(@NonNull ScrollView rootView, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailLinkPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailLinkPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching happens only through addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.email_link_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailLinkPhoneBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that the code after the block can name it if the lookup
    // fails.
    int id;
    missingId: {
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The layout's root element must be a ScrollView, otherwise this cast throws
      // ClassCastException.
      return new EmailLinkPhoneBinding((ScrollView) rootView, viewFlipper);
    }
    // This line runs only when the viewFlipper lookup has returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
