/*
 * Binds a LinearLayout to three children: an action button, an image and a label. Both inflate
 * overloads inflate the layout and hand the root to bind. bind finds each child by id in the order
 * button, image, label and throws with the first missing id's resource name. getRoot returns the
 * LinearLayout.
 */
package fennodor.testapp.com.subscriptionmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;
import com.fennodor.views.MainButton;

import fennodor.testapp.com.subscriptionmodule.R;

public final class PlusHistoryListEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MainButton emptyActionButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final FontTextView emptyLabel;

  public PlusHistoryListEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MainButton emptyActionButton, @NonNull ImageView emptyImage,
      @NonNull FontTextView emptyLabel) {
    this.rootView = rootView;
    this.emptyActionButton = emptyActionButton;
    this.emptyImage = emptyImage;
    this.emptyLabel = emptyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusHistoryListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusHistoryListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the parent only supplies layout params. If attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.plus_history_list_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusHistoryListEmptyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.emptyActionButton;
      // findViewById searches the whole tree under rootView and casts the match to MainButton.
      MainButton emptyActionButton = rootView.findViewById(id);
      if (emptyActionButton == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyLabel;
      FontTextView emptyLabel = rootView.findViewById(id);
      if (emptyLabel == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, otherwise the cast throws.
      return new PlusHistoryListEmptyLayoutBinding((LinearLayout) rootView, emptyActionButton,
          emptyImage, emptyLabel);
    }
    // id holds the first failing id. For example, if emptyImage and emptyLabel are both missing,
    // the message names emptyImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
