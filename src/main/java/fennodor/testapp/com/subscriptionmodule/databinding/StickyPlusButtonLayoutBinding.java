/*
 * Wraps a layout whose only bound view is its FrameLayout root. Both inflate overloads end in
 * bind, which rejects a null view and casts it with no child lookups.
 */
package fennodor.testapp.com.subscriptionmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fennodor.testapp.com.subscriptionmodule.R;

public final class StickyPlusButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public StickyPlusButtonLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickyPlusButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller adds getRoot() to a container itself. Its layout
    // params then come from that call or from the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickyPlusButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sticky_plus_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickyPlusButtonLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout fails here with a ClassCastException.
    return new StickyPlusButtonLayoutBinding((FrameLayout) rootView);
  }
}
