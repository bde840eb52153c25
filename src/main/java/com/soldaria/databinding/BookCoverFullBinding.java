/*
 * Binds the book_cover_full layout to typed fields: a CardView root holding an image, a disabling
 * view, a format icon, a ConstraintLayout frame, a text badge and a second badge image. inflate
 * creates the tree without attaching it and then calls bind. bind looks up each child by ID inside
 * a labeled block, and the first lookup that returns null breaks out with that ID still in id. The
 * method then throws a NullPointerException naming that ID. The fields are final and point into
 * the view tree.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;
import com.soldaria.R;

public final class BookCoverFullBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView bookCoverFull;

  /**
   * Same object as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final View disablingView;

  @NonNull
  public final ImageView formatView;

  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final FontTextView serverBadge;

  @NonNull
  public final ImageView subBadge;

  public BookCoverFullBinding(@NonNull CardView rootView, @NonNull ImageView bookCoverFull,
      @NonNull CardView cardView, @NonNull View disablingView, @NonNull ImageView formatView,
      @NonNull ConstraintLayout frame, @NonNull FontTextView serverBadge, @NonNull ImageView subBadge) {
    this.rootView = rootView;
    this.bookCoverFull = bookCoverFull;
    this.cardView = cardView;
    this.disablingView = disablingView;
    this.formatView = formatView;
    this.frame = frame;
    this.serverBadge = serverBadge;
    this.subBadge = subBadge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookCoverFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is passed to the inflater only so layout parameters match its type; the root is
   * added to it afterwards only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static BookCoverFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_cover_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookCoverFullBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.bookCoverFull;
      // findViewById searches the root and its descendants, so the view may sit at any depth.
      ImageView bookCoverFull = rootView.findViewById(id);
      if (bookCoverFull == null) {
        break missingId;
      }

      // The root view itself is the card view.
      CardView cardView = (CardView) rootView;

      // The cast above runs only after bookCoverFull is found, so a root that is not a CardView
      // shows up as a ClassCastException only when that first child exists.
      id = R.id.disablingView;
      View disablingView = rootView.findViewById(id);
      if (disablingView == null) {
        break missingId;
      }

      id = R.id.formatView;
      ImageView formatView = rootView.findViewById(id);
      if (formatView == null) {
        break missingId;
      }

      id = R.id.frame;
      ConstraintLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.serverBadge;
      FontTextView serverBadge = rootView.findViewById(id);
      if (serverBadge == null) {
        break missingId;
      }

      id = R.id.subBadge;
      ImageView subBadge = rootView.findViewById(id);
      if (subBadge == null) {
        break missingId;
      }

      return new BookCoverFullBinding((CardView) rootView, bookCoverFull, cardView, disablingView,
          formatView, frame, serverBadge, subBadge);
    }
    // Example: if formatView is absent, id still holds R.id.formatView, and getResourceName turns
    // it into the package:type/entry form ending in id/formatView, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
