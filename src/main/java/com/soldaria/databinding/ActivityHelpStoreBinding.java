/*
 * Holds a RelativeLayout root with an ImageView, two CircleOverlayView children and a TextView,
 * each found by id. The inflate overloads inflate the layout and hand the root to bind. bind
 * checks the four children in order and returns a holder only when all are found. The first
 * missing child is named in a NullPointerException built from its resource name.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;
import com.model.CircleOverlayView;

public final class ActivityHelpStoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final CircleOverlayView cicleOverlay;

  @NonNull
  public final CircleOverlayView cicleOverlay2;

  @NonNull
  public final TextView txtHelp;

  public ActivityHelpStoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnOk,
      @NonNull CircleOverlayView cicleOverlay, @NonNull CircleOverlayView cicleOverlay2,
      @NonNull TextView txtHelp) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cicleOverlay = cicleOverlay;
    this.cicleOverlay2 = cicleOverlay2;
    this.txtHelp = txtHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, the root is added
    // through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_help_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpStoreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Worked case: with btn_ok and cicleOverlay present but cicleOverlay2 absent, the third lookup
    // breaks out with id still set to cicleOverlay2, so txt_help is never searched and the message
    // names cicleOverlay2.
    missingId: {
      id = R.id.btn_ok;
      ImageView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cicleOverlay;
      CircleOverlayView cicleOverlay = rootView.findViewById(id);
      if (cicleOverlay == null) {
        break missingId;
      }

      id = R.id.cicleOverlay2;
      CircleOverlayView cicleOverlay2 = rootView.findViewById(id);
      if (cicleOverlay2 == null) {
        break missingId;
      }

      id = R.id.txt_help;
      TextView txtHelp = rootView.findViewById(id);
      if (txtHelp == null) {
        break missingId;
      }

      // All four children were found; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ActivityHelpStoreBinding((RelativeLayout) rootView, btnOk, cicleOverlay,
          cicleOverlay2, txtHelp);
    }
    // getResourceName turns the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
