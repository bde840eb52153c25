/*
 * Binds the component_v_content_list layout, exposing its root LinearLayout, a divider and a
 * title. bind resolves the divider and then the title under the root, and builds the binding only
 * when both exist; otherwise it throws naming the first absent id.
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

public final class ComponentVContentListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DividerComponent dividerFrame;

  @NonNull
  public final TextView title;

  public ComponentVContentListBinding(@NonNull LinearLayout rootView,
      @NonNull DividerComponent dividerFrame, @NonNull TextView title) {
    this.rootView = rootView;
    this.dividerFrame = dividerFrame;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentVContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentVContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the single addView below is the only place the root joins the
    // parent; passing true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.component_v_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentVContentListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported by name.
    int id;
    // Breaking out leaves id at the failed lookup: a missing divider reports dividerFrame even if
    // title is absent too.
    missingId: {
      id = R.id.dividerFrame;
      DividerComponent dividerFrame = rootView.findViewById(id);
      if (dividerFrame == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast happens after both lookups, so a wrong root type surfaces as ClassCastException,
      // not as the missing-view message.
      return new ComponentVContentListBinding((LinearLayout) rootView, dividerFrame, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
