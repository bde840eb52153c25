/*
 * Binds category_tree_fragment_layout to final fields: a RelativeLayout root with a FrameLayout
 * categoryTreeParentFrame, a DividerComponent, a MainButton submit and a ConstraintLayout
 * submitLayout. inflate builds the view tree and calls bind. bind looks up the four children in
 * order and throws a NullPointerException naming the first one it cannot find. Only after every
 * lookup succeeds does it cast the root and construct the binding, so a binding returned by bind
 * has no null field.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melsaVik.componentFlexViews.DividerComponent;
import com.fennodor.views.MainButton;
import com.soldaria.R;

public final class CategoryTreeFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A container whose contents are not set by this class; bind only checks that it exists.
   */
  @NonNull
  public final FrameLayout categoryTreeParentFrame;

  @NonNull
  public final DividerComponent divider;

  @NonNull
  public final MainButton submit;

  @NonNull
  public final ConstraintLayout submitLayout;

  /**
   * The constructor checks nothing; bind is what ensures no argument is null.
   */
  public CategoryTreeFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout categoryTreeParentFrame, @NonNull DividerComponent divider,
      @NonNull MainButton submit, @NonNull ConstraintLayout submitLayout) {
    this.rootView = rootView;
    this.categoryTreeParentFrame = categoryTreeParentFrame;
    this.divider = divider;
    this.submit = submit;
    this.submitLayout = submitLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTreeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation; adding happens separately, so the
   * returned binding wraps the inflated root.
   */
  @NonNull
  public static CategoryTreeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_tree_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTreeFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categoryTreeParentFrame;
      // The first check; if this lookup fails, the other three are never tried.
      FrameLayout categoryTreeParentFrame = rootView.findViewById(id);
      if (categoryTreeParentFrame == null) {
        break missingId;
      }

      id = R.id.divider;
      DividerComponent divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.submit;
      MainButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submitLayout;
      // Last lookup; its ID is reported only when the three before it were found.
      ConstraintLayout submitLayout = rootView.findViewById(id);
      if (submitLayout == null) {
        break missingId;
      }

      return new CategoryTreeFragmentLayoutBinding((RelativeLayout) rootView,
          categoryTreeParentFrame, divider, submit, submitLayout);
    }
    // The message joins the fixed prefix with the full resource name of whichever ID was last
    // assigned to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
