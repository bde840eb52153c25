/*
 * Wraps the channel_page_cover_layout resource, whose root must be a CardView, and exposes its
 * single SimpleDraweeView child. inflate creates the tree and delegates to bind, which looks the
 * child up by ID and throws a NullPointerException naming the ID when the child is not there.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soldaria.R;

public final class ChannelPageCoverLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Found anywhere under the root, since findViewById searches the root and all of its
   * descendants.
   */
  @NonNull
  public final SimpleDraweeView bookCoverFull;

  public ChannelPageCoverLayoutBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView bookCoverFull) {
    this.rootView = rootView;
    this.bookCoverFull = bookCoverFull;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelPageCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelPageCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; the root is added by hand so bind
    // always gets the card, and passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.channel_page_cover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelPageCoverLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bookCoverFull;
      SimpleDraweeView bookCoverFull = rootView.findViewById(id);
      if (bookCoverFull == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a CardView, even when the
      // child was found.
      return new ChannelPageCoverLayoutBinding((CardView) rootView, bookCoverFull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
