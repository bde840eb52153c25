/*
 * Gives typed references to the library toolbar's views: a search field with its reset image, a
 * sort image inside a CardView container, and a nested title binding. Both inflate overloads load
 * toolbar_library_fragment and then call bind. bind checks the children in a fixed order and stops
 * at the first one it cannot find.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ToolbarLibraryFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final ImageView searchResetBtn;

  /**
   * The CardView that wraps the sort control; it is looked up by its own ID, separately from
   * sortLibraryToolbar.
   */
  @NonNull
  public final CardView sortContainer;

  @NonNull
  public final ImageView sortLibraryToolbar;

  @NonNull
  public final ToolbarTextViewBinding titleOfFragment;

  public ToolbarLibraryFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText searchBar, @NonNull ImageView searchResetBtn,
      @NonNull CardView sortContainer, @NonNull ImageView sortLibraryToolbar,
      @NonNull ToolbarTextViewBinding titleOfFragment) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.searchResetBtn = searchResetBtn;
    this.sortContainer = sortContainer;
    this.sortLibraryToolbar = sortLibraryToolbar;
    this.titleOfFragment = titleOfFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached below so that bind receives
    // the root rather than the parent.
    View root = inflater.inflate(R.layout.toolbar_library_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLibraryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the first absent
    // view in the order searchBar, searchResetBtn, sortContainer, sortLibraryToolbar,
    // titleOfFragment.
    missingId: {
      id = R.id.searchBar;
      EditText searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchResetBtn;
      ImageView searchResetBtn = rootView.findViewById(id);
      if (searchResetBtn == null) {
        break missingId;
      }

      id = R.id.sortContainer;
      CardView sortContainer = rootView.findViewById(id);
      if (sortContainer == null) {
        break missingId;
      }

      id = R.id.sortLibraryToolbar;
      ImageView sortLibraryToolbar = rootView.findViewById(id);
      if (sortLibraryToolbar == null) {
        break missingId;
      }

      id = R.id.titleOfFragment;
      View titleOfFragment = rootView.findViewById(id);
      if (titleOfFragment == null) {
        break missingId;
      }
      // Wraps the found title view in its nested binding type rather than exposing it directly.
      ToolbarTextViewBinding binding_titleOfFragment = ToolbarTextViewBinding.bind(titleOfFragment);

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root is
      // another type.
      return new ToolbarLibraryFragmentBinding((RelativeLayout) rootView, searchBar,
          searchResetBtn, sortContainer, sortLibraryToolbar, binding_titleOfFragment);
    }
    // Turns the numeric ID into its package:type/entry name for the message, for example one
    // ending in id/sortContainer when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
