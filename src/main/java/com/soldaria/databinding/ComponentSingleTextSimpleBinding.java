/*
 * Binds the simple single-text layout. Its icon is a sub-layout wrapped in its own
 * CircleImageViewLayoutBinding, while the two icon labels and the expandable text are plain views.
 * bind resolves and binds icon first, then looks up the remaining three, and throws naming the
 * first one absent.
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

import com.soldaria.R;
import com.dorririx.ExpandableTextViewNew;

public final class ComponentSingleTextSimpleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This holds the nested binding built from the icon view, not the view itself.
   */
  @NonNull
  public final CircleImageViewLayoutBinding icon;

  @NonNull
  public final TextView iconSubTitle;

  @NonNull
  public final TextView iconTitle;

  @NonNull
  public final ExpandableTextViewNew text;

  public ComponentSingleTextSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageViewLayoutBinding icon, @NonNull TextView iconSubTitle,
      @NonNull TextView iconTitle, @NonNull ExpandableTextViewNew text) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconSubTitle = iconSubTitle;
    this.iconTitle = iconTitle;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSingleTextSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSingleTextSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_single_text_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSingleTextSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is fetched as a plain View because it is handed to the nested binding rather than
      // stored directly.
      View icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }
      // The nested bind runs before the other lookups, so any exception it throws surfaces ahead
      // of the checks on iconSubTitle, iconTitle and text.
      CircleImageViewLayoutBinding binding_icon = CircleImageViewLayoutBinding.bind(icon);

      TextView iconSubTitle = rootView.findViewById(R.id.iconSubTitle);
      if (iconSubTitle == null) {
        id = R.id.iconSubTitle;
        break missingId;
      }

      TextView iconTitle = rootView.findViewById(R.id.iconTitle);
      if (iconTitle == null) {
        id = R.id.iconTitle;
        break missingId;
      }

      // text is checked last. For example, with icon and both labels present but text missing, the
      // message names R.id.text.
      ExpandableTextViewNew text = rootView.findViewById(R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }

      return new ComponentSingleTextSimpleBinding((LinearLayout) rootView, binding_icon,
          iconSubTitle, iconTitle, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
