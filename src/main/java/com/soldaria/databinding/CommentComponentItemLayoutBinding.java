/*
 * Binds a comment item from comment_component_item_layout: a CardView root with an
 * ExpandableTextViewNew, a RatingBar, two TextViews and a RelativeLayout. inflate creates the tree
 * and hands it to bind, which resolves children by ID in a fixed order and throws on the first one
 * missing. commentView and rootView are set from the same cast, so they refer to one CardView and
 * changes through either field affect the same view.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;
import com.dorririx.ExpandableTextViewNew;

public final class CommentComponentItemLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ExpandableTextViewNew comment;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final RatingBar commentRatBar;

  @NonNull
  public final TextView commentUserName;

  @NonNull
  public final CardView commentView;

  @NonNull
  public final RelativeLayout top;

  public CommentComponentItemLayoutBinding(@NonNull CardView rootView,
      @NonNull ExpandableTextViewNew comment, @NonNull TextView commentDate,
      @NonNull RatingBar commentRatBar, @NonNull TextView commentUserName,
      @NonNull CardView commentView, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentDate = commentDate;
    this.commentRatBar = commentRatBar;
    this.commentUserName = commentUserName;
    this.commentView = commentView;
    this.top = top;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentComponentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentComponentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this point; it is added afterwards, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.comment_component_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentComponentItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is comment, commentDate, commentRatBar, commentUserName, then top; if the first four
      // resolve but top does not, id holds R.id.top and the message names it.
      id = R.id.comment;
      ExpandableTextViewNew comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentDate;
      TextView commentDate = rootView.findViewById(id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.commentRatBar;
      RatingBar commentRatBar = rootView.findViewById(id);
      if (commentRatBar == null) {
        break missingId;
      }

      id = R.id.commentUserName;
      TextView commentUserName = rootView.findViewById(id);
      if (commentUserName == null) {
        break missingId;
      }

      // No lookup: commentView is the root itself, so this cast throws ClassCastException before
      // top is searched if the root is not a CardView.
      CardView commentView = (CardView) rootView;

      id = R.id.top;
      RelativeLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, giving the same object as commentView.
      return new CommentComponentItemLayoutBinding((CardView) rootView, comment, commentDate,
          commentRatBar, commentUserName, commentView, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
