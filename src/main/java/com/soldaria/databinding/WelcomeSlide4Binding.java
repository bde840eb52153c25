/*
 * Wraps the welcome_slide4 layout, a RelativeLayout root holding two TextViews found under
 * txt_page_four and txt_titel_page_four. Both inflate overloads build the tree and pass it to
 * bind, which looks up the two views in order and either returns the holder or throws.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class WelcomeSlide4Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView txtPageFour;

  @NonNull
  public final TextView txtTitelPageFour;

  public WelcomeSlide4Binding(@NonNull RelativeLayout rootView, @NonNull TextView txtPageFour,
      @NonNull TextView txtTitelPageFour) {
    this.rootView = rootView;
    this.txtPageFour = txtPageFour;
    this.txtTitelPageFour = txtTitelPageFour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeSlide4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeSlide4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters; the addView call below does any
    // attaching, so passing false leaves the root detached.
    View root = inflater.inflate(R.layout.welcome_slide4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeSlide4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so if txt_page_four is missing the break leaves id at that
      // resource and txt_titel_page_four is never looked up; the message then gives the resource
      // name, not the field name txtPageFour.
      id = R.id.txt_page_four;
      TextView txtPageFour = rootView.findViewById(id);
      if (txtPageFour == null) {
        break missingId;
      }

      id = R.id.txt_titel_page_four;
      TextView txtTitelPageFour = rootView.findViewById(id);
      if (txtTitelPageFour == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, since this cast throws ClassCastException for any other
      // type.
      return new WelcomeSlide4Binding((RelativeLayout) rootView, txtPageFour, txtTitelPageFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
