/*
 * Wraps the welcome_slide2 layout, a RelativeLayout root holding an ImageView img2 and the
 * TextViews text2 and textTitle2. Both inflate overloads build the tree and end in bind, which
 * resolves the three children in a fixed order and returns a holder only when all three are
 * present.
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

public final class WelcomeSlide2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textTitle2;

  public WelcomeSlide2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView img2,
      @NonNull TextView text2, @NonNull TextView textTitle2) {
    this.rootView = rootView;
    this.img2 = img2;
    this.text2 = text2;
    this.textTitle2 = textTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeSlide2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes have no container to be turned into
    // layout parameters for, so a later parent decides its sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeSlide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only for layout parameters; attachment waits for the addView
    // below, so a caller that passes false can add the root itself later.
    View root = inflater.inflate(R.layout.welcome_slide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeSlide2Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends either in the return or in a break; after a break, id names the
    // first view that was not found, e.g. R.id.text2 when img2 exists but text2 does not.
    missingId: {
      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textTitle2;
      TextView textTitle2 = rootView.findViewById(id);
      if (textTitle2 == null) {
        break missingId;
      }

      return new WelcomeSlide2Binding((RelativeLayout) rootView, img2, text2, textTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
