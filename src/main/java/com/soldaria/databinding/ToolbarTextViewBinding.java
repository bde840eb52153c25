/*
 * Binds the toolbar_text_view layout, whose root is the FontTextView itself, so there are no child
 * lookups and the holder's only field is that root. Other toolbar bindings call bind on their
 * included title view to get this wrapper.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;
import com.soldaria.R;

public final class ToolbarTextViewBinding implements ViewBinding {
  @NonNull
  public final FontTextView rootView;

  public ToolbarTextViewBinding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added explicitly after inflation, and a null parent
    // then makes addView throw.
    View root = inflater.inflate(R.layout.toolbar_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTextViewBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the view is not a FontTextView.
    return new ToolbarTextViewBinding((FontTextView) rootView);
  }
}
