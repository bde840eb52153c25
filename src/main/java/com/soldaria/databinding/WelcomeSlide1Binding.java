/*
 * Wraps the welcome_slide1 layout, a RelativeLayout root holding an ImageView img1 and two
 * TextViews, text and textTitle. Either inflate overload builds the tree and passes it to bind,
 * which searches for the three children in order and throws on the first one it cannot find.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class WelcomeSlide1Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textTitle;

  public WelcomeSlide1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView img1,
      @NonNull TextView text, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.img1 = img1;
    this.text = text;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeSlide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeSlide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive the root's layout parameters; whether the root is
    // attached depends solely on attachToParent and the addView call below.
    View root = inflater.inflate(R.layout.welcome_slide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeSlide1Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when a lookup returns null and breaks out, the code
    // after the block reports that view; a missing text, for example, is reported as text, and
    // textTitle is not looked up.
    missingId: {
      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // bind requires a RelativeLayout root; another root type throws ClassCastException here.
      return new WelcomeSlide1Binding((RelativeLayout) rootView, img1, text, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
