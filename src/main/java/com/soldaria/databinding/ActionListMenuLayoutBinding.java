/*
 * Holds a LinearLayout root and the single RecyclerView inside it. Both inflate overloads inflate
 * the layout and defer to bind. bind fails with a NullPointerException naming the id when the
 * RecyclerView is absent.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ActionListMenuLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleList;

  public ActionListMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleList) {
    this.rootView = rootView;
    this.recycleList = recycleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionListMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionListMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_list_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionListMenuLayoutBinding bind(@NonNull View rootView) {
    // With one child to find, a plain if is enough; the labelled block in the other bind methods
    // exists to share one error path among several lookups.
    int id = R.id.recycleList;
    RecyclerView recycleList = rootView.findViewById(id);
    if (recycleList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ActionListMenuLayoutBinding((LinearLayout) rootView, recycleList);
  }
}
