/*
 * Binds the item_of_list_reply layout: a ConstraintLayout root containing a card, an included
 * reply layout and a divider. bind finds the children by ID, wraps the included reply view in its
 * own LayoutOfReplyBinding, and passes everything to the constructor. inflate only creates the
 * view and hands it to bind. The frame field and rootView end up as the same ConstraintLayout.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.soldaria.R;

public final class ItemOfListReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * Not looked up by ID: bind casts the root itself to fill this field, so it is the same view as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout frame;

  /**
   * Nested binding for the included reply layout, built by LayoutOfReplyBinding.bind from the view
   * found under R.id.reply.
   */
  @NonNull
  public final LayoutOfReplyBinding reply;

  @NonNull
  public final DividerComponent replyDivider;

  public ItemOfListReplyBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ConstraintLayout frame, @NonNull LayoutOfReplyBinding reply,
      @NonNull DividerComponent replyDivider) {
    this.rootView = rootView;
    this.card = card;
    this.frame = frame;
    this.reply = reply;
    this.replyDivider = replyDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfListReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfListReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes the layout parameters; with attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_of_list_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfListReplyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      // The root is cast before the reply and divider lookups, so a root of another type throws
      // ClassCastException even when those children are also missing.
      ConstraintLayout frame = (ConstraintLayout) rootView;

      id = R.id.reply;
      View reply = rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }
      // Only the presence of the reply view is checked here; its own children are handled by
      // LayoutOfReplyBinding.bind, which runs before replyDivider is looked up.
      LayoutOfReplyBinding binding_reply = LayoutOfReplyBinding.bind(reply);

      id = R.id.replyDivider;
      DividerComponent replyDivider = rootView.findViewById(id);
      if (replyDivider == null) {
        break missingId;
      }

      return new ItemOfListReplyBinding((ConstraintLayout) rootView, card, frame, binding_reply,
          replyDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing divider is reported by its full resource name, ending in id/replyDivider, rather
    // than by its numeric value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
