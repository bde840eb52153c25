/*
 * Binds item_of_comment, a CardView whose single named child, reply, is wrapped in a
 * MainCommentLayoutBinding instead of being exposed as a plain view. bind finds the reply view by
 * id and delegates binding of its contents to MainCommentLayoutBinding.bind, so this binding holds
 * a nested one.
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

public final class ItemOfCommentBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MainCommentLayoutBinding reply;

  public ItemOfCommentBinding(@NonNull CardView rootView, @NonNull MainCommentLayoutBinding reply) {
    this.rootView = rootView;
    this.reply = reply;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reply;
      // Looked up as a plain View because only its nested binding is stored. A null here reports
      // R.id.reply by name.
      View reply = rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }
      // Any checks on the inner views happen inside MainCommentLayoutBinding.bind, before the
      // CardView cast below.
      MainCommentLayoutBinding binding__reply = MainCommentLayoutBinding.bind(reply);

      return new ItemOfCommentBinding((CardView) rootView, binding__reply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
