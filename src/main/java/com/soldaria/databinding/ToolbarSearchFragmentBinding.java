/*
 * Gives typed references to the search toolbar: a back button, a CardView search bar, a search
 * phrase field with a reset image, and a nested title binding. Both inflate overloads load
 * toolbar_search_fragment and then call bind. bind checks each child by ID in a fixed order and
 * throws with the missing ID's resource name.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ToolbarSearchFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backToolbar;

  @NonNull
  public final CardView searchBarHomeToolbar;

  /**
   * Field is named searchPhrase, but bind finds it under the resource ID search_phrase.
   */
  @NonNull
  public final EditText searchPhrase;

  @NonNull
  public final ImageView searchResetBtn;

  @NonNull
  public final ToolbarTextViewBinding titleOfFragment;

  public ToolbarSearchFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backToolbar, @NonNull CardView searchBarHomeToolbar,
      @NonNull EditText searchPhrase, @NonNull ImageView searchResetBtn,
      @NonNull ToolbarTextViewBinding titleOfFragment) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.searchBarHomeToolbar = searchBarHomeToolbar;
    this.searchPhrase = searchPhrase;
    this.searchResetBtn = searchResetBtn;
    this.titleOfFragment = titleOfFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate step so bind gets the root,
    // not the parent.
    View root = inflater.inflate(R.layout.toolbar_search_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.backToolbar;
      ImageButton backToolbar = rootView.findViewById(id);
      if (backToolbar == null) {
        break missingId;
      }

      id = R.id.searchBarHomeToolbar;
      CardView searchBarHomeToolbar = rootView.findViewById(id);
      if (searchBarHomeToolbar == null) {
        break missingId;
      }

      // The field name and resource ID differ here, so a missing-view message names search_phrase,
      // not searchPhrase.
      id = R.id.search_phrase;
      EditText searchPhrase = rootView.findViewById(id);
      if (searchPhrase == null) {
        break missingId;
      }

      id = R.id.searchResetBtn;
      ImageView searchResetBtn = rootView.findViewById(id);
      if (searchResetBtn == null) {
        break missingId;
      }

      id = R.id.titleOfFragment;
      View titleOfFragment = rootView.findViewById(id);
      if (titleOfFragment == null) {
        break missingId;
      }
      ToolbarTextViewBinding binding_titleOfFragment = ToolbarTextViewBinding.bind(titleOfFragment);

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // lookups have passed.
      return new ToolbarSearchFragmentBinding((RelativeLayout) rootView, backToolbar,
          searchBarHomeToolbar, searchPhrase, searchResetBtn, binding_titleOfFragment);
    }
    // For example, a missing reset image gives a message whose resource name ends in
    // id/searchResetBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
