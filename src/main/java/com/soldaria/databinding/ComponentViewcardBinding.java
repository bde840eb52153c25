/*
 * Binds the component_viewcard layout: a button, a resizable image, and title and subtitle text
 * views under a LinearLayout root. Either inflate overload ends in bind, which looks up the four
 * children in the order button, image, subtitle, title and returns the binding only when all of
 * them resolve. Views are held in final fields, so a binding always points at the tree it was
 * built from.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.adapter.ResizableImageView;
import com.soldaria.R;

public final class ComponentViewcardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cardViewButton;

  /**
   * Typed as ResizableImageView, so the view under card_view_img must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ResizableImageView cardViewImg;

  @NonNull
  public final TextView cardViewSubtitle;

  @NonNull
  public final TextView cardViewTitle;

  public ComponentViewcardBinding(@NonNull LinearLayout rootView,
      @NonNull Button cardViewButton, @NonNull ResizableImageView cardViewImg,
      @NonNull TextView cardViewSubtitle, @NonNull TextView cardViewTitle) {
    this.rootView = rootView;
    this.cardViewButton = cardViewButton;
    this.cardViewImg = cardViewImg;
    this.cardViewSubtitle = cardViewSubtitle;
    this.cardViewTitle = cardViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentViewcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentViewcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachment is done by addView when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.component_viewcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentViewcardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported by name.
    int id;
    // A missing id ends the block early: with the subtitle absent, id holds card_view_subtitle and
    // the title is never looked up.
    missingId: {
      id = R.id.card_view_button;
      Button cardViewButton = rootView.findViewById(id);
      if (cardViewButton == null) {
        break missingId;
      }

      id = R.id.card_view_img;
      ResizableImageView cardViewImg = rootView.findViewById(id);
      if (cardViewImg == null) {
        break missingId;
      }

      id = R.id.card_view_subtitle;
      TextView cardViewSubtitle = rootView.findViewById(id);
      if (cardViewSubtitle == null) {
        break missingId;
      }

      id = R.id.card_view_title;
      TextView cardViewTitle = rootView.findViewById(id);
      if (cardViewTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all four lookups pass.
      return new ComponentViewcardBinding((LinearLayout) rootView, cardViewButton, cardViewImg,
          cardViewSubtitle, cardViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
