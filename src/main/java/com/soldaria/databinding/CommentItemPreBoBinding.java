/*
 * Binds comment_item_pre_bo, a CardView whose two children come from other layouts and are wrapped
 * by their own bindings. bind finds each child's root by ID and passes it to
 * LayoutOfReplyBinding.bind or MainCommentLayoutBinding.bind, so the result nests those two
 * binding objects instead of raw views.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class CommentItemPreBoBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LayoutOfReplyBinding replayToCommentLayout;

  @NonNull
  public final MainCommentLayoutBinding top;

  public CommentItemPreBoBinding(@NonNull CardView rootView,
      @NonNull LayoutOfReplyBinding replayToCommentLayout, @NonNull MainCommentLayoutBinding top) {
    this.rootView = rootView;
    this.replayToCommentLayout = replayToCommentLayout;
    this.top = top;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemPreBoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemPreBoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives this card; addView runs only for attachToParent
    // true and needs a non-null parent.
    View root = inflater.inflate(R.layout.comment_item_pre_bo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemPreBoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.replayToCommentLayout;
      // A plain View is enough here because the nested binding's bind receives it and does its own
      // typing of that subtree.
      View replayToCommentLayout = rootView.findViewById(id);
      if (replayToCommentLayout == null) {
        break missingId;
      }
      // Nested bind runs before top is searched; it sits outside the null check, so anything it
      // throws reaches the caller directly rather than the missing-ID message below.
      LayoutOfReplyBinding binding_replayToCommentLayout = LayoutOfReplyBinding.bind(replayToCommentLayout);

      // Reached only after the reply layout was found and bound; if top is absent, the message
      // names R.id.top.
      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }
      MainCommentLayoutBinding binding_top = MainCommentLayoutBinding.bind(top);

      return new CommentItemPreBoBinding((CardView) rootView, binding_replayToCommentLayout,
          binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
