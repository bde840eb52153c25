/*
 * Gives typed access to the views of item_of_list_comment_bo, rooted in a RelativeLayout. inflate
 * builds that layout and sends its root to bind. bind looks up seven views by id, stopping at the
 * first that is absent. When all are present, it builds a binding whose public final fields are
 * all non-null. Otherwise it throws a NullPointerException carrying the missing id's resource
 * name.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;

/**
 * Each instance refers to one inflated comment row; its fields cannot be reassigned after
 * construction.
 */
public final class ItemOfListCommentBoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ExpandableTextView comment;

  @NonNull
  public final TextView dateOfComment;

  /**
   * A TextView, not a Button; it reacts only to listeners a caller sets on it.
   */
  @NonNull
  public final TextView editBTNComment;

  /**
   * The field name comes from the id expand_collapse, camel-cased; renaming that id in the layout
   * also changes the R.id name used by bind.
   */
  @NonNull
  public final ImageButton expandCollapse;

  /**
   * Found by the id expandable_text. Like expandCollapse, it is searched from the row root, not
   * from inside comment.
   */
  @NonNull
  public final TextView expandableText;

  /**
   * tA is a RelativeLayout inside the row, separate from rootView.
   */
  @NonNull
  public final RelativeLayout tA;

  @NonNull
  public final TextView titleOfComment;

  /**
   * Accepts views without checking them; only bind ensures none is null.
   */
  public ItemOfListCommentBoBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableTextView comment, @NonNull TextView dateOfComment,
      @NonNull TextView editBTNComment, @NonNull ImageButton expandCollapse,
      @NonNull TextView expandableText, @NonNull RelativeLayout tA,
      @NonNull TextView titleOfComment) {
    this.rootView = rootView;
    this.comment = comment;
    this.dateOfComment = dateOfComment;
    this.editBTNComment = editBTNComment;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.tA = tA;
    this.titleOfComment = titleOfComment;
  }

  /**
   * Returns the root typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied and the row is left
   * unattached.
   */
  @NonNull
  public static ItemOfListCommentBoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. addView does it when attachToParent is true, which requires a
   * non-null parent.
   */
  @NonNull
  public static ItemOfListCommentBoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_list_comment_bo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must itself be a RelativeLayout, or the final cast throws ClassCastException after
   * every lookup has succeeded.
   */
  @NonNull
  public static ItemOfListCommentBoBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.comment;
      ExpandableTextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.dateOfComment;
      TextView dateOfComment = rootView.findViewById(id);
      if (dateOfComment == null) {
        break missingId;
      }

      id = R.id.editBTNComment;
      TextView editBTNComment = rootView.findViewById(id);
      if (editBTNComment == null) {
        break missingId;
      }

      // Looked up by the snake_case id, unlike the other camel-case ids in this layout.
      id = R.id.expand_collapse;
      ImageButton expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.tA;
      RelativeLayout tA = rootView.findViewById(id);
      if (tA == null) {
        break missingId;
      }

      id = R.id.titleOfComment;
      TextView titleOfComment = rootView.findViewById(id);
      if (titleOfComment == null) {
        break missingId;
      }

      return new ItemOfListCommentBoBinding((RelativeLayout) rootView, comment, dateOfComment,
          editBTNComment, expandCollapse, expandableText, tA, titleOfComment);
    }
    // Maps the id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
