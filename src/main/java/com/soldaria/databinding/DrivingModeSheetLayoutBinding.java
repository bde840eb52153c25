/*
 * Gives typed access to the driving mode sheet layout: a ConstraintLayout root holding a time
 * text, a label, a divider and three image buttons. inflate builds the view tree, optionally
 * attaches it to a parent, and passes the root to bind. bind resolves the six children one at a
 * time and constructs the binding only when every lookup finds a view; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;
import com.soldaria.R;

public final class DrivingModeSheetLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FontTextView currentTime;

  /**
   * Declared as a plain View, so the divider may be any widget type that carries this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FontTextView label;

  @NonNull
  public final ImageView nextSecBtn;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ImageView prevSecBtn;

  public DrivingModeSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView currentTime, @NonNull View divider, @NonNull FontTextView label,
      @NonNull ImageView nextSecBtn, @NonNull ImageView playBtn, @NonNull ImageView prevSecBtn) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.divider = divider;
    this.label = label;
    this.nextSecBtn = nextSecBtn;
    this.playBtn = playBtn;
    this.prevSecBtn = prevSecBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrivingModeSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent or container layout params; the caller adds it where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrivingModeSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching to the parent, which must then be non-null, is
    // done only by the explicit addView below.
    View root = inflater.inflate(R.layout.driving_mode_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrivingModeSheetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id pointing at the view that was
      // not found.
      id = R.id.currentTime;
      // FontTextView comes from another package; if this id belongs to a different view class, the
      // generic return of findViewById makes the assignment throw ClassCastException.
      FontTextView currentTime = rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label;
      FontTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.nextSecBtn;
      ImageView nextSecBtn = rootView.findViewById(id);
      if (nextSecBtn == null) {
        break missingId;
      }

      id = R.id.playBtn;
      ImageView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.prevSecBtn;
      ImageView prevSecBtn = rootView.findViewById(id);
      if (prevSecBtn == null) {
        break missingId;
      }

      // All six lookups succeeded by this point; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new DrivingModeSheetLayoutBinding((ConstraintLayout) rootView, currentTime, divider,
          label, nextSecBtn, playBtn, prevSecBtn);
    }
    // Turns the numeric id into its package:type/name resource name so the error identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
