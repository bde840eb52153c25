/*
 * Holds a tooltip layout: a ConstraintLayout root with a title text and a RecyclerView, so callers
 * fill the list and title through fields. The inflate overloads create the layout and hand it to
 * bind. bind looks both children up by id and fails with a NullPointerException naming the first
 * one it cannot find.
 */
package fennodor.testapp.com.subscriptionmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;

import fennodor.testapp.com.subscriptionmodule.R;

public final class PlusPlanDescTooltipLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final FontTextView title;

  public PlusPlanDescTooltipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleList, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.recycleList = recycleList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusPlanDescTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container. Whoever adds it later
    // supplies them, or accepts the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusPlanDescTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plus_plan_desc_tooltip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusPlanDescTooltipLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The list is checked before the title, so if both are missing the message names
      // recycleList.
      id = R.id.recycleList;
      RecyclerView recycleList = rootView.findViewById(id);
      if (recycleList == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new PlusPlanDescTooltipLayoutBinding((ConstraintLayout) rootView, recycleList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
