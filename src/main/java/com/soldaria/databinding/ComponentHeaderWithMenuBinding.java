/*
 * Binds the header-with-menu layout to typed fields for its root, category button, title and
 * subtitle. Both inflate overloads build the tree from the layout resource and pass its root to
 * bind. bind looks up each child once and either returns a filled binding or throws, naming the
 * first child it could not find.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;
import com.fennodor.views.MainButton;
import com.soldaria.R;

public final class ComponentHeaderWithMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind fills this with the root view itself rather than a searched child, so it and rootView are
   * the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MainButton selectCat;

  @NonNull
  public final FontTextView subtitle;

  @NonNull
  public final FontTextView title;

  public ComponentHeaderWithMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull MainButton selectCat,
      @NonNull FontTextView subtitle, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.selectCat = selectCat;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHeaderWithMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHeaderWithMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root stays the layout's own view. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.component_header_with_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHeaderWithMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed. For example,
    // with selectCat found and subtitle absent, the message names R.id.subtitle and title is never
    // searched.
    missingId: {
      // A root that is not a LinearLayout fails this cast with ClassCastException before any child
      // is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.selectCat;
      MainButton selectCat = rootView.findViewById(id);
      if (selectCat == null) {
        break missingId;
      }

      id = R.id.subtitle;
      FontTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ComponentHeaderWithMenuBinding((LinearLayout) rootView, container, selectCat,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
