/*
 * Holds an error layout: a LinearLayout root with an image, a label and a retry button, so callers
 * reach these children without repeated lookups. Both inflate overloads create the layout and pass
 * it to bind, which finds each child by id and builds the holder. bind also accepts a view
 * inflated elsewhere.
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

public final class PlusHistoryListErrorLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final FontTextView emptyLabel;

  @NonNull
  public final MainButton retryButton;

  public PlusHistoryListErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyImage, @NonNull FontTextView emptyLabel,
      @NonNull MainButton retryButton) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyLabel = emptyLabel;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusHistoryListErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusHistoryListErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to
    // addView afterwards, so bind gets the inflated root itself whether or not it is attached.
    View root = inflater.inflate(R.layout.plus_history_list_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusHistoryListErrorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break carries the id of the missing view. If
    // emptyLabel is absent, id is R.id.emptyLabel and retryButton is never searched.
    missingId: {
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

      id = R.id.retryButton;
      MainButton retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new PlusHistoryListErrorLayoutBinding((LinearLayout) rootView, emptyImage, emptyLabel,
          retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
