/*
 * Binds the multiline tag layout, holding its LinearLayout root and the MyTagView found by the
 * tag_group id. Both inflate overloads produce an instance only through bind.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.MyTagView;
import com.soldaria.R;

public final class ComponentMultilineTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyTagView tagGroup;

  public ComponentMultilineTagBinding(@NonNull LinearLayout rootView,
      @NonNull MyTagView tagGroup) {
    this.rootView = rootView;
    this.tagGroup = tagGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMultilineTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMultilineTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_multiline_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMultilineTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and its descendants. A null result records R.id.tag_group,
      // so the thrown message carries its resource name rather than a bare number.
      MyTagView tagGroup = rootView.findViewById(R.id.tag_group);
      if (tagGroup == null) {
        id = R.id.tag_group;
        break missingId;
      }

      return new ComponentMultilineTagBinding((LinearLayout) rootView, tagGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
