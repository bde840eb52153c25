/*
 * Binds the empty_adapter_layout_ldash_book layout: a LinearLayout root holding two CardView
 * containers, two ImageViews and a title TextView. inflate builds the tree and defers to bind,
 * which looks up each child by id and either returns a binding holding all five or throws on the
 * first id it cannot find. The fields are final, so a binding stays tied to the single tree it was
 * built from.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class EmptyAdapterLayoutLdashBookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardBack;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView mainContainer;

  @NonNull
  public final TextView title;

  /**
   * Assigns the root and the five views as given; nothing here verifies that they belong to the
   * same tree.
   */
  public EmptyAdapterLayoutLdashBookBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardBack, @NonNull ImageView cardImage, @NonNull ImageView icon,
      @NonNull CardView mainContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.cardImage = cardImage;
    this.icon = icon;
    this.mainContainer = mainContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyAdapterLayoutLdashBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyAdapterLayoutLdashBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the new root itself rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.empty_adapter_layout_ldash_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyAdapterLayoutLdashBookBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If cardImage is missing, for instance, id is R.id.cardImage at the break, so the message
    // names cardImage, and icon, mainContainer and title are not searched.
    missingId: {
      id = R.id.cardBack;
      CardView cardBack = rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      CardView mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new EmptyAdapterLayoutLdashBookBinding((LinearLayout) rootView, cardBack, cardImage,
          icon, mainContainer, title);
    }
    // Resolving the name needs the root's Resources; the resulting string is appended to a fixed
    // prefix to form the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
