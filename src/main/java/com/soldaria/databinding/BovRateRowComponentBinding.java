/*
 * Binds bov_rate_row_component to final fields: a LinearLayout row holding an AppCompatRatingBar,
 * a TextView label and a MainButton. Both inflate overloads end in bind. bind resolves rateBar,
 * ratedLbl and setCommentBtn in that order, stops at the first missing one and throws a
 * NullPointerException carrying its resource name. No listeners or values are set here.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.MainButton;
import com.soldaria.R;

public final class BovRateRowComponentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatRatingBar rateBar;

  @NonNull
  public final TextView ratedLbl;

  @NonNull
  public final MainButton setCommentBtn;

  public BovRateRowComponentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRatingBar rateBar, @NonNull TextView ratedLbl,
      @NonNull MainButton setCommentBtn) {
    this.rootView = rootView;
    this.rateBar = rateBar;
    this.ratedLbl = ratedLbl;
    this.setCommentBtn = setCommentBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes get no parent to build parameters from; the
   * container it is later added to supplies them.
   */
  @NonNull
  public static BovRateRowComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BovRateRowComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bov_rate_row_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BovRateRowComponentBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so after a break it is the one that failed.
    missingId: {
      id = R.id.rateBar;
      AppCompatRatingBar rateBar = rootView.findViewById(id);
      if (rateBar == null) {
        break missingId;
      }

      id = R.id.ratedLbl;
      TextView ratedLbl = rootView.findViewById(id);
      if (ratedLbl == null) {
        break missingId;
      }

      id = R.id.setCommentBtn;
      // findViewById is generic, so the declared type MainButton is the cast target; a view with
      // this ID but another type throws ClassCastException instead of reaching the null check.
      MainButton setCommentBtn = rootView.findViewById(id);
      if (setCommentBtn == null) {
        break missingId;
      }

      return new BovRateRowComponentBinding((LinearLayout) rootView, rateBar, ratedLbl,
          setCommentBtn);
    }
    // Example: with ratedLbl absent, the rateBar lookup succeeds, id becomes R.id.ratedLbl, the
    // second lookup returns null, and the message ends with the resource name of ratedLbl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
