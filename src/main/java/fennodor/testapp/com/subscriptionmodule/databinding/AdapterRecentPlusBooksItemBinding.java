/*
 * Holds typed references to the recent-books item layout: a RelativeLayout root with a card and a
 * cover image inside it. Both inflate overloads inflate the layout without attaching it, attach it
 * afterwards if asked, and then hand the root to bind. bind finds each child by id and builds the
 * holder, or throws with the name of the first id it could not find.
 */
package fennodor.testapp.com.subscriptionmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import fennodor.testapp.com.subscriptionmodule.R;

/**
 * The binding class for the adapter_recent_plus_books_item.xml.
 */
@SuppressWarnings("unused")
public final class AdapterRecentPlusBooksItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView coverView;

  /**
   * Takes views that have already been found; callers normally go through bind, which guarantees
   * that none of them is null.
   */
  public AdapterRecentPlusBooksItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView coverView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.coverView = coverView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecentPlusBooksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecentPlusBooksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view; the explicit
    // addView attaches it. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_recent_plus_books_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecentPlusBooksItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on failure id holds the missing one.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.coverView;
      ImageView coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new AdapterRecentPlusBooksItemBinding((RelativeLayout) rootView, cardView, coverView);
    }
    // Turns the numeric id into its resource name so that the exception message names the missing
    // view, for example the coverView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
