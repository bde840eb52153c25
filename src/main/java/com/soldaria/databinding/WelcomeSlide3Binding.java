/*
 * Wraps the welcome_slide3 layout, a RelativeLayout root holding a MainButton btnNext, an
 * ImageView img3 and the TextViews text3 and textTitle3. Either inflate overload inflates the tree
 * and passes it to bind, which looks up the four children in order and throws a
 * NullPointerException naming the first one absent.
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

import com.fennodor.views.MainButton;
import com.soldaria.R;

public final class WelcomeSlide3Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MainButton btnNext;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView textTitle3;

  public WelcomeSlide3Binding(@NonNull RelativeLayout rootView, @NonNull MainButton btnNext,
      @NonNull ImageView img3, @NonNull TextView text3, @NonNull TextView textTitle3) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.img3 = img3;
    this.text3 = text3;
    this.textTitle3 = textTitle3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeSlide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeSlide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for building layout parameters; the root joins it solely through
    // the addView call below, when attachToParent is true.
    View root = inflater.inflate(R.layout.welcome_slide3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeSlide3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is btnNext but the resource id is btn_next; since the error message uses
      // getResourceName, a missing button is reported under btn_next.
      id = R.id.btn_next;
      MainButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.textTitle3;
      TextView textTitle3 = rootView.findViewById(id);
      if (textTitle3 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException even after
      // all four lookups succeed.
      return new WelcomeSlide3Binding((RelativeLayout) rootView, btnNext, img3, text3, textTitle3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
