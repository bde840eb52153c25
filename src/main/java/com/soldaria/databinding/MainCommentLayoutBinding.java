/*
 * Binds the main_comment_layout layout: a LinearLayout root and fourteen children, including image
 * views, text views, two LinearLayouts, a RatingBar and an ExpandableTextViewNew. inflate builds
 * the tree and hands it to bind. bind looks up every child by id in a fixed order and builds the
 * object only if all fourteen exist. Otherwise it throws with the resource name of the first one
 * missing. The fields are final references into that one tree and carry no other state.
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
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;
import com.dorririx.ExpandableTextViewNew;

public final class MainCommentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView allReply;

  @NonNull
  public final ImageView btnDislikeComment;

  @NonNull
  public final ImageView btnLikeComment;

  @NonNull
  public final ImageView btnReportComment;

  @NonNull
  public final ImageView buyer;

  @NonNull
  public final ExpandableTextViewNew comment;

  @NonNull
  public final TextView dateOfCommentPre;

  @NonNull
  public final TextView dislikeCommentCount;

  @NonNull
  public final ImageView editComment;

  @NonNull
  public final LinearLayout layoutDislikeComment;

  @NonNull
  public final LinearLayout layoutLikeComment;

  @NonNull
  public final TextView likeCommentCount;

  @NonNull
  public final RatingBar rateBar;

  @NonNull
  public final TextView titleOfCommentPre;

  /**
   * The fourteen children follow the root in the same order bind looks them up, which is
   * alphabetical by id. Several neighbours share a type, such as four ImageViews in a row and two
   * TextViews in a row, so swapped arguments compile and silently mislabel views.
   */
  public MainCommentLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView allReply,
      @NonNull ImageView btnDislikeComment, @NonNull ImageView btnLikeComment,
      @NonNull ImageView btnReportComment, @NonNull ImageView buyer,
      @NonNull ExpandableTextViewNew comment, @NonNull TextView dateOfCommentPre,
      @NonNull TextView dislikeCommentCount, @NonNull ImageView editComment,
      @NonNull LinearLayout layoutDislikeComment, @NonNull LinearLayout layoutLikeComment,
      @NonNull TextView likeCommentCount, @NonNull RatingBar rateBar,
      @NonNull TextView titleOfCommentPre) {
    this.rootView = rootView;
    this.allReply = allReply;
    this.btnDislikeComment = btnDislikeComment;
    this.btnLikeComment = btnLikeComment;
    this.btnReportComment = btnReportComment;
    this.buyer = buyer;
    this.comment = comment;
    this.dateOfCommentPre = dateOfCommentPre;
    this.dislikeCommentCount = dislikeCommentCount;
    this.editComment = editComment;
    this.layoutDislikeComment = layoutDislikeComment;
    this.layoutLikeComment = layoutLikeComment;
    this.likeCommentCount = likeCommentCount;
    this.rateBar = rateBar;
    this.titleOfCommentPre = titleOfCommentPre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView runs only when attachToParent is true, so a
    // null parent then throws.
    View root = inflater.inflate(R.layout.main_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCommentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step sets id before searching, so the error path below always sees the id whose
      // lookup failed.
      id = R.id.allReply;
      TextView allReply = rootView.findViewById(id);
      if (allReply == null) {
        break missingId;
      }

      id = R.id.btn_dislike_comment;
      ImageView btnDislikeComment = rootView.findViewById(id);
      if (btnDislikeComment == null) {
        break missingId;
      }

      id = R.id.btn_like_comment;
      ImageView btnLikeComment = rootView.findViewById(id);
      if (btnLikeComment == null) {
        break missingId;
      }

      id = R.id.btn_report_comment;
      ImageView btnReportComment = rootView.findViewById(id);
      if (btnReportComment == null) {
        break missingId;
      }

      id = R.id.buyer;
      ImageView buyer = rootView.findViewById(id);
      if (buyer == null) {
        break missingId;
      }

      id = R.id.comment;
      // The generic findViewById implicitly casts to ExpandableTextViewNew. A view with id comment
      // of another class throws ClassCastException rather than taking the missing-id path.
      ExpandableTextViewNew comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.dateOfCommentPre;
      TextView dateOfCommentPre = rootView.findViewById(id);
      if (dateOfCommentPre == null) {
        break missingId;
      }

      id = R.id.dislike_comment_count;
      TextView dislikeCommentCount = rootView.findViewById(id);
      if (dislikeCommentCount == null) {
        break missingId;
      }

      id = R.id.editComment;
      ImageView editComment = rootView.findViewById(id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.layout_dislike_comment;
      // The dislike and like containers are required ids separate from the btn_ image views.
      // Removing either a container or a button from the layout aborts the bind.
      LinearLayout layoutDislikeComment = rootView.findViewById(id);
      if (layoutDislikeComment == null) {
        break missingId;
      }

      id = R.id.layout_like_comment;
      LinearLayout layoutLikeComment = rootView.findViewById(id);
      if (layoutLikeComment == null) {
        break missingId;
      }

      id = R.id.like_comment_count;
      TextView likeCommentCount = rootView.findViewById(id);
      if (likeCommentCount == null) {
        break missingId;
      }

      id = R.id.rateBar;
      // RatingBar is checked like the others. A view with id rateBar of another class fails the
      // implicit cast instead of breaking out.
      RatingBar rateBar = rootView.findViewById(id);
      if (rateBar == null) {
        break missingId;
      }

      id = R.id.titleOfCommentPre;
      TextView titleOfCommentPre = rootView.findViewById(id);
      if (titleOfCommentPre == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast then requires the root to be a
      // LinearLayout.
      return new MainCommentLayoutBinding((LinearLayout) rootView, allReply, btnDislikeComment,
          btnLikeComment, btnReportComment, buyer, comment, dateOfCommentPre, dislikeCommentCount,
          editComment, layoutDislikeComment, layoutLikeComment, likeCommentCount, rateBar,
          titleOfCommentPre);
    }
    // Only the first failure is reported. For example, if both editComment and rateBar are absent,
    // the break at editComment leaves id as R.id.editComment, and rateBar is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
