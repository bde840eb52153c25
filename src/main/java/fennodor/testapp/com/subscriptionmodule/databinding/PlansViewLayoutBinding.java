/*
 * Wraps a layout whose root is a ConstraintLayout and which exposes no child views, so bind only
 * checks the root for null and casts it. The inflate overloads follow the same flow as the other
 * holders: inflate unattached, attach on request, then bind.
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

/**
 * The binding class for the plans_view_layout.xml.
 */
@SuppressWarnings("unused")
public final class PlansViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PlansViewLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlansViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlansViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plans_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlansViewLayoutBinding bind(@NonNull View rootView) {
    // No findViewById call runs here that would fail first, so this explicit check is what makes a
    // null root throw with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a ConstraintLayout; any other type throws
    // ClassCastException.
    return new PlansViewLayoutBinding((ConstraintLayout) rootView);
  }
}
