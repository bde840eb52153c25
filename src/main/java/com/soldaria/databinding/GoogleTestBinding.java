/*
 * Wraps the google_test layout so callers get its root LinearLayout, the Access text view and the
 * auth button as typed fields instead of repeated lookups. Callers either inflate the layout
 * through one of the inflate methods, which then call bind, or pass an already inflated root
 * straight to bind.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class GoogleTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView Access;

  @NonNull
  public final Button auth;

  public GoogleTestBinding(@NonNull LinearLayout rootView, @NonNull TextView Access,
      @NonNull Button auth) {
    this.rootView = rootView;
    this.Access = Access;
    this.auth = auth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent without adding the view. The addView below attaches it only when asked, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.google_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Access;
      TextView Access = rootView.findViewById(id);
      if (Access == null) {
        break missingId;
      }

      id = R.id.auth;
      Button auth = rootView.findViewById(id);
      if (auth == null) {
        break missingId;
      }

      return new GoogleTestBinding((LinearLayout) rootView, Access, auth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
