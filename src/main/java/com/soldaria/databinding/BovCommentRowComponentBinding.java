/*
 * Binds bov_comment_row_component to typed final fields: a LinearLayout row with text views for
 * the comment body, date, title and user name, plus a RatingBar. The inflate overloads create the
 * tree and delegate to bind. bind looks up the five children in a fixed order and throws on the
 * first one missing, naming it by resource name. Nothing here fills in text or ratings.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class BovCommentRowComponentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RatingBar userRate;

  /**
   * Stores the views as given; bind is the path that guarantees none is null.
   */
  public BovCommentRowComponentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentContent, @NonNull TextView date, @NonNull TextView title,
      @NonNull TextView userName, @NonNull RatingBar userRate) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.date = date;
    this.title = title;
    this.userName = userName;
    this.userRate = userRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BovCommentRowComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BovCommentRowComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means bind still receives the row
    // itself, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.bov_comment_row_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BovCommentRowComponentBinding bind(@NonNull View rootView) {
    int id;
    // On any missing child the block is left early and control falls through to the throw below;
    // only a complete set reaches the constructor.
    missingId: {
      id = R.id.commentContent;
      TextView commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Checked last, so when several children are missing the message names the earliest in this
      // order, for example commentContent rather than userRate.
      id = R.id.userRate;
      RatingBar userRate = rootView.findViewById(id);
      if (userRate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though all
      // children were found.
      return new BovCommentRowComponentBinding((LinearLayout) rootView, commentContent, date, title,
          userName, userRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
