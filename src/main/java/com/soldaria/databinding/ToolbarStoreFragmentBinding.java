/*
 * Binds the toolbar_store_fragment layout: back, book-list filter and delete-list filter image
 * buttons plus an included title, all under a RelativeLayout root. inflate creates the tree and
 * always delegates to bind. bind resolves the four ids one by one, wraps the title include in a
 * ToolbarTextViewBinding and returns a holder with final references. The first id not found ends
 * the lookup and is thrown as a NullPointerException naming that resource. The fields never change
 * after construction.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ToolbarStoreFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backToolbar;

  @NonNull
  public final ImageButton bookListFilterToolbar;

  @NonNull
  public final ImageButton deleteListFilterToolbar;

  /**
   * Wrapper around the included title view rather than the raw view.
   */
  @NonNull
  public final ToolbarTextViewBinding titleOfFragment;

  public ToolbarStoreFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backToolbar, @NonNull ImageButton bookListFilterToolbar,
      @NonNull ImageButton deleteListFilterToolbar,
      @NonNull ToolbarTextViewBinding titleOfFragment) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.bookListFilterToolbar = bookListFilterToolbar;
    this.deleteListFilterToolbar = deleteListFilterToolbar;
    this.titleOfFragment = titleOfFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarStoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarStoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view joins the parent through addView when
    // attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_store_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarStoreFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order: back, book-list filter, delete-list filter, title. When two are
    // missing, only the earlier one is reported, because the block exits at the first null.
    missingId: {
      id = R.id.backToolbar;
      ImageButton backToolbar = rootView.findViewById(id);
      if (backToolbar == null) {
        break missingId;
      }

      id = R.id.bookListFilterToolbar;
      ImageButton bookListFilterToolbar = rootView.findViewById(id);
      if (bookListFilterToolbar == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these buttons may sit at any depth under the
      // root.
      id = R.id.deleteListFilterToolbar;
      ImageButton deleteListFilterToolbar = rootView.findViewById(id);
      if (deleteListFilterToolbar == null) {
        break missingId;
      }

      id = R.id.titleOfFragment;
      View titleOfFragment = rootView.findViewById(id);
      if (titleOfFragment == null) {
        break missingId;
      }
      // Wrapping waits for the null check above, so the nested bind never receives a null view.
      ToolbarTextViewBinding binding_titleOfFragment = ToolbarTextViewBinding.bind(titleOfFragment);

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new ToolbarStoreFragmentBinding((RelativeLayout) rootView, backToolbar,
          bookListFilterToolbar, deleteListFilterToolbar, binding_titleOfFragment);
    }
    // The message uses the resource name of the id that failed, not the number itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
