/*
 * Binds the full single-text layout: a LinearLayout root, author, subtitle and title text views,
 * and an ExpandableTextViewNew for the content. bind looks up author, content, subTitle and title
 * in that order, and builds the binding only when all four exist.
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

public final class ComponentSingleTextFullBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView author;

  /**
   * The field is typed as ExpandableTextViewNew, so the generic lookup in bind is cast on
   * assignment. A view with this id but of another type would throw ClassCastException there.
   */
  @NonNull
  public final ExpandableTextViewNew content;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public ComponentSingleTextFullBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull ExpandableTextViewNew content, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.content = content;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSingleTextFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSingleTextFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. addView does it afterwards only when requested, and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.component_single_text_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSingleTextFullBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the throw below with id already set. For example, with author
    // found and content missing, the message names R.id.content and the later views are not
    // searched.
    missingId: {
      TextView author = rootView.findViewById(R.id.author);
      if (author == null) {
        id = R.id.author;
        break missingId;
      }

      ExpandableTextViewNew content = rootView.findViewById(R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }

      TextView subTitle = rootView.findViewById(R.id.subTitle);
      if (subTitle == null) {
        id = R.id.subTitle;
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new ComponentSingleTextFullBinding((LinearLayout) rootView, author, content, subTitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
