/*
 * Gives typed access to the views of the reply-comment list layout. Both inflate overloads build
 * the layout and pass its root to bind, and bind can also be called on a view tree that already
 * exists. bind finds seven child views by ID, casts the root to LinearLayout and stores everything
 * in final fields. If a required view is absent, bind stops at the first missing one and throws a
 * NullPointerException naming it.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.MainButton;
import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentReplyCommentListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLinearLayout;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final View lineView;

  @NonNull
  public final View listOfReplyComment;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final MainButton submitBTNComment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText txtReplyTo;

  public FragmentReplyCommentListBinding(@NonNull LinearLayout rootLinearLayout,
      @NonNull RelativeLayout layoutBottom, @NonNull View lineView,
      @NonNull View listOfReplyComment, @NonNull AppBarLayout mainAppBar,
      @NonNull MainButton submitBTNComment, @NonNull Toolbar toolbar,
      @NonNull EditText txtReplyTo) {
    this.rootLinearLayout = rootLinearLayout;
    this.layoutBottom = layoutBottom;
    this.lineView = lineView;
    this.listOfReplyComment = listOfReplyComment;
    this.mainAppBar = mainAppBar;
    this.submitBTNComment = submitBTNComment;
    this.toolbar = toolbar;
    this.txtReplyTo = txtReplyTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLinearLayout;
  }

  @NonNull
  public static FragmentReplyCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplyCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout params suited to it, while false keeps the
    // inflater from attaching it; attaching is done below instead.
    View root = inflater.inflate(R.layout.fragment_reply_comment_list, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplyCommentListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name the one that is missing.
    int id;
    // A null lookup breaks out of this block to the error path. Because lookups run in this order,
    // if layout_bottom and toolbar are both missing, only layout_bottom is reported.
    missingId: {
      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.listOfReplyComment;
      View listOfReplyComment = rootView.findViewById(id);
      if (listOfReplyComment == null) {
        break missingId;
      }

      id = R.id.mainAppBar;
      AppBarLayout mainAppBar = rootView.findViewById(id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.submitBTNComment;
      MainButton submitBTNComment = rootView.findViewById(id);
      if (submitBTNComment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_reply_to;
      EditText txtReplyTo = rootView.findViewById(id);
      if (txtReplyTo == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentReplyCommentListBinding((LinearLayout) rootView, layoutBottom, lineView,
          listOfReplyComment, mainAppBar, submitBTNComment, toolbar, txtReplyTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
