/*
 * Gives typed access to the basket toolbar: a RelativeLayout with a back button, a basket count, a
 * currency toggle and an included title layout. inflate builds the tree from
 * R.layout.toolbar_basket_fragment and hands it to bind. bind resolves the children by ID in order
 * and wraps the title's view in a ToolbarTextViewBinding. It throws, naming the first missing ID,
 * otherwise.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class ToolbarBasketFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backToolbar;

  @NonNull
  public final TextView basketCount;

  @NonNull
  public final ToggleButton currencyMode;

  /**
   * Holds the nested binding of the included title layout rather than a view, so its text view is
   * reached through this field.
   */
  @NonNull
  public final ToolbarTextViewBinding titleOfFragment;

  public ToolbarBasketFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backToolbar, @NonNull TextView basketCount,
      @NonNull ToggleButton currencyMode,
      @NonNull ToolbarTextViewBinding titleOfFragment) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.basketCount = basketCount;
    this.currencyMode = currencyMode;
    this.titleOfFragment = titleOfFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBasketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBasketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when the root stays detached; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.toolbar_basket_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBasketFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backToolbar;
      ImageButton backToolbar = rootView.findViewById(id);
      if (backToolbar == null) {
        break missingId;
      }

      id = R.id.basketCount;
      TextView basketCount = rootView.findViewById(id);
      if (basketCount == null) {
        break missingId;
      }

      id = R.id.currencyMode;
      ToggleButton currencyMode = rootView.findViewById(id);
      if (currencyMode == null) {
        break missingId;
      }

      id = R.id.titleOfFragment;
      // Typed as View because only the included root is checked here and its inner views are left
      // to ToolbarTextViewBinding.bind.
      View titleOfFragment = rootView.findViewById(id);
      if (titleOfFragment == null) {
        break missingId;
      }
      // The nested bind runs after the three direct children are found, so a failure inside it
      // leaves this method only once those checks have passed.
      ToolbarTextViewBinding binding_titleOfFragment = ToolbarTextViewBinding.bind(titleOfFragment);

      return new ToolbarBasketFragmentBinding((RelativeLayout) rootView, backToolbar, basketCount,
          currencyMode, binding_titleOfFragment);
    }
    // id holds whichever of the four checked IDs was missing when the labelled block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
