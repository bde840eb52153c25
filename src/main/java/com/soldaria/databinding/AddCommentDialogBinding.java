/*
 * Holds references to the add_comment_dialog layout, a LinearLayout root with a rating bar, a
 * comment text field, submit and delete buttons, a progress bar and a label. inflate creates the
 * tree and bind resolves six children by ID in a fixed order before building the binding. A
 * missing child aborts with a NullPointerException naming it. The sheet field is the root itself
 * rather than a looked-up child, so sheet and rootView point to the same LinearLayout.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.MainButton;
import com.soldaria.R;

public final class AddCommentDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView commentItLbl;

  @NonNull
  public final MainButton deleteBTNcomment;

  @NonNull
  public final ProgressBar progressLoadingC;

  @NonNull
  public final RatingBar rateBar;

  @NonNull
  public final LinearLayout sheet;

  @NonNull
  public final MainButton submitBTNComment;

  @NonNull
  public final EditText userCommentDialog;

  public AddCommentDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView commentItLbl,
      @NonNull MainButton deleteBTNcomment, @NonNull ProgressBar progressLoadingC,
      @NonNull RatingBar rateBar, @NonNull LinearLayout sheet,
      @NonNull MainButton submitBTNComment, @NonNull EditText userCommentDialog) {
    this.rootView = rootView;
    this.commentItLbl = commentItLbl;
    this.deleteBTNcomment = deleteBTNcomment;
    this.progressLoadingC = progressLoadingC;
    this.rateBar = rateBar;
    this.sheet = sheet;
    this.submitBTNComment = submitBTNComment;
    this.userCommentDialog = userCommentDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCommentDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the code after the labeled block can report exactly
    // which ID failed; for example, if rateBar is absent, the message names rateBar and the submit
    // button and text field are not looked up.
    missingId: {
      id = R.id.commentItLbl;
      TextView commentItLbl = rootView.findViewById(id);
      if (commentItLbl == null) {
        break missingId;
      }

      id = R.id.deleteBTNcomment;
      MainButton deleteBTNcomment = rootView.findViewById(id);
      if (deleteBTNcomment == null) {
        break missingId;
      }

      id = R.id.progressLoadingC;
      ProgressBar progressLoadingC = rootView.findViewById(id);
      if (progressLoadingC == null) {
        break missingId;
      }

      id = R.id.rateBar;
      RatingBar rateBar = rootView.findViewById(id);
      if (rateBar == null) {
        break missingId;
      }

      // sheet needs no lookup because it is the root cast to LinearLayout, so it cannot be missing
      // and leaves id unchanged; a root of another type throws ClassCastException.
      LinearLayout sheet = (LinearLayout) rootView;

      id = R.id.submitBTNComment;
      MainButton submitBTNComment = rootView.findViewById(id);
      if (submitBTNComment == null) {
        break missingId;
      }

      id = R.id.userCommentDialog;
      EditText userCommentDialog = rootView.findViewById(id);
      if (userCommentDialog == null) {
        break missingId;
      }

      return new AddCommentDialogBinding((LinearLayout) rootView, commentItLbl, deleteBTNcomment,
          progressLoadingC, rateBar, sheet, submitBTNComment, userCommentDialog);
    }
    // Reached only through a break; getResourceName converts the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
