/*
 * Holds typed references to the ConstraintLayout root and the seven required child views of the
 * reply layout. Both inflate overloads build the tree with a LayoutInflater and pass its root to
 * bind. bind finds each child by id in a fixed order and builds the object only if all seven
 * exist; it can also wrap a tree that was inflated elsewhere. The final fields keep pointing at
 * the views found at bind time.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.soldaria.R;

public final class LayoutOfReplyBinding implements ViewBinding {
  /**
   * bind casts its argument to this type, so a root of another type fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final DividerComponent divider;

  @NonNull
  public final ImageView editReply;

  @NonNull
  public final TextView replayDate;

  @NonNull
  public final RatingBar replayRateBar;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView replayTitle;

  public LayoutOfReplyBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout content,
      @NonNull DividerComponent divider, @NonNull ImageView editReply,
      @NonNull TextView replayDate, @NonNull RatingBar replayRateBar,
      @NonNull TextView replayText, @NonNull TextView replayTitle) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.editReply = editReply;
    this.replayDate = replayDate;
    this.replayRateBar = replayRateBar;
    this.replayText = replayText;
    this.replayTitle = replayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it. If the inflater
    // attached the view it would return the parent instead of the layout root, and bind would then
    // search from the wrong view.
    View root = inflater.inflate(R.layout.layout_of_reply, parent, false);
    // addView is called on parent directly, so setting attachToParent to true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfReplyBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to one shared error path. id always holds the most recent
    // lookup, so after an early exit it still names the view that was missing.
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      DividerComponent divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editReply;
      ImageView editReply = rootView.findViewById(id);
      if (editReply == null) {
        break missingId;
      }

      id = R.id.replayDate;
      TextView replayDate = rootView.findViewById(id);
      if (replayDate == null) {
        break missingId;
      }

      id = R.id.replayRateBar;
      RatingBar replayRateBar = rootView.findViewById(id);
      if (replayRateBar == null) {
        break missingId;
      }

      id = R.id.replayText;
      TextView replayText = rootView.findViewById(id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.replayTitle;
      TextView replayTitle = rootView.findViewById(id);
      if (replayTitle == null) {
        break missingId;
      }

      return new LayoutOfReplyBinding((ConstraintLayout) rootView, content, divider, editReply,
          replayDate, replayRateBar, replayText, replayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
