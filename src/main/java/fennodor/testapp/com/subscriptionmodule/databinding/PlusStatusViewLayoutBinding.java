/*
 * Wraps the status view layout, whose only bound view is its ConstraintLayout root, so the holder
 * exposes nothing beyond getRoot. Both inflate overloads end in bind, which checks for a null root
 * and casts it without any child lookups.
 */
package fennodor.testapp.com.subscriptionmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fennodor.testapp.com.subscriptionmodule.R;

public final class PlusStatusViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PlusStatusViewLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusStatusViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusStatusViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from it, while the attach
    // itself happens in addView below.
    View root = inflater.inflate(R.layout.plus_status_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusStatusViewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null root fails here, so no holder is built whose non-null root field would hold null.
      throw new NullPointerException("rootView");
    }

    return new PlusStatusViewLayoutBinding((ConstraintLayout) rootView);
  }
}
