/*
 * Holds typed references to the views of R.layout.fragment_comment_list, whose root is a
 * RelativeLayout. The bound views are freeFrame, the FontTextView freeTitle, the FrameLayout
 * listOfCommentsInBo, mainAppBar, the MainButton submitBTNComment and toolbar. Both inflate
 * overloads pass the inflated root to bind. bind checks the six ids in field order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;
import com.fennodor.views.MainButton;
import com.soldaria.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentCommentListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout freeFrame;

  @NonNull
  public final FontTextView freeTitle;

  /**
   * Bound only as a FrameLayout; no view inside it is looked up here.
   */
  @NonNull
  public final FrameLayout listOfCommentsInBo;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final MainButton submitBTNComment;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the arguments unchecked, so only instances made by bind are known to hold six found
   * views.
   */
  public FragmentCommentListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout freeFrame, @NonNull FontTextView freeTitle,
      @NonNull FrameLayout listOfCommentsInBo, @NonNull AppBarLayout mainAppBar,
      @NonNull MainButton submitBTNComment, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.freeFrame = freeFrame;
    this.freeTitle = freeTitle;
    this.listOfCommentsInBo = listOfCommentsInBo;
    this.mainAppBar = mainAppBar;
    this.submitBTNComment = submitBTNComment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // A null parent leaves the root detached, and its layout_* attributes are not applied.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root LayoutParams of parent's type, and
    // keeps the returned view the layout root.
    View root = layoutInflater.inflate(R.layout.fragment_comment_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentListBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup writes id before searching, so a break leaves the failed id for the error path.
    // For example, if mainAppBar and toolbar are both absent, mainAppBar is the one reported.
    missingId: {
      id = R.id.freeFrame;
      LinearLayout freeFrame = rootView.findViewById(id);
      if (freeFrame == null) {
        break missingId;
      }

      id = R.id.freeTitle;
      FontTextView freeTitle = rootView.findViewById(id);
      if (freeTitle == null) {
        break missingId;
      }

      id = R.id.listOfCommentsInBo;
      FrameLayout listOfCommentsInBo = rootView.findViewById(id);
      if (listOfCommentsInBo == null) {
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

      // The root is cast to RelativeLayout rather than looked up, so another root type throws
      // ClassCastException.
      return new FragmentCommentListBinding((RelativeLayout) rootView, freeFrame, freeTitle,
          listOfCommentsInBo, mainAppBar, submitBTNComment, toolbar);
    }
    // getResourceName converts the missing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
