/*
 * Binds the component_v_card_simple_more layout: a divider, a text view and a logo that is itself
 * wrapped in a nested CircleImageViewLayoutBinding. Inflation goes through bind, which checks ids
 * in the order dividerFrame, logoImage, text and throws naming the first one absent.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.soldaria.R;

public final class ComponentVCardSimpleMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DividerComponent dividerFrame;

  /**
   * A nested binding rather than a view; its root is the view found under the logoImage id.
   */
  @NonNull
  public final CircleImageViewLayoutBinding logoImage;

  @NonNull
  public final TextView text;

  public ComponentVCardSimpleMoreBinding(@NonNull LinearLayout rootView,
      @NonNull DividerComponent dividerFrame, @NonNull CircleImageViewLayoutBinding logoImage,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.dividerFrame = dividerFrame;
    this.logoImage = logoImage;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentVCardSimpleMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentVCardSimpleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.component_v_card_simple_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentVCardSimpleMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported by name.
    int id;
    missingId: {
      id = R.id.dividerFrame;
      DividerComponent dividerFrame = rootView.findViewById(id);
      if (dividerFrame == null) {
        break missingId;
      }

      id = R.id.logoImage;
      // Looked up as a plain View since it is handed straight to the nested binding's bind.
      View logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }
      // The nested bind runs before the text id is checked, so whatever it checks among its own
      // children happens even when text later turns out to be absent.
      CircleImageViewLayoutBinding binding_logoImage = CircleImageViewLayoutBinding.bind(logoImage);

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every id has resolved.
      return new ComponentVCardSimpleMoreBinding((LinearLayout) rootView, dividerFrame,
          binding_logoImage, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
