/*
 * Binds the social-network layout to a LinearLayout root, a RecyclerView list and three text
 * views. bind checks recycleList, subTitle, text and title in that order, so a failure names the
 * earliest absent one.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ComponentSocialnetworkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nothing in this binding sets an adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  public ComponentSocialnetworkBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleList, @NonNull TextView subTitle, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.recycleList = recycleList;
    this.subTitle = subTitle;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSocialnetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSocialnetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned object is the layout root. Attaching
    // happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.component_socialnetwork, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSocialnetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null from findViewById means no view with this id exists under the root. The id is
      // recorded before breaking so the message can name it.
      RecyclerView recycleList = rootView.findViewById(R.id.recycleList);
      if (recycleList == null) {
        id = R.id.recycleList;
        break missingId;
      }

      TextView subTitle = rootView.findViewById(R.id.subTitle);
      if (subTitle == null) {
        id = R.id.subTitle;
        break missingId;
      }

      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // All four children were found, so the root cast is the last check; a root of another type
      // throws ClassCastException.
      return new ComponentSocialnetworkBinding((LinearLayout) rootView, recycleList, subTitle, text,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
