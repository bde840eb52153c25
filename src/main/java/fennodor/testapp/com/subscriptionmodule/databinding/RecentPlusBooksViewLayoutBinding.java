/*
 * Holds a layout with a CardView root, a label and a RecyclerView, so callers set the label and
 * attach an adapter through fields. The inflate overloads create the layout and pass it to bind.
 * bind looks up both children by id and throws a NullPointerException naming the first missing
 * one, rather than returning a partial holder.
 */
package fennodor.testapp.com.subscriptionmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;

import fennodor.testapp.com.subscriptionmodule.R;

public final class RecentPlusBooksViewLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FontTextView label;

  @NonNull
  public final RecyclerView recycleList;

  public RecentPlusBooksViewLayoutBinding(@NonNull CardView rootView, @NonNull FontTextView label,
      @NonNull RecyclerView recycleList) {
    this.rootView = rootView;
    this.label = label;
    this.recycleList = recycleList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentPlusBooksViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentPlusBooksViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent for its layout params but attached only through addView. As
    // a result the binding's root is always the inflated CardView and never the parent itself.
    View root = inflater.inflate(R.layout.recent_plus_books_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentPlusBooksViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is label then recycleList, which decides which id the error names when both
      // are missing.
      id = R.id.label;
      FontTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.recycleList;
      RecyclerView recycleList = rootView.findViewById(id);
      if (recycleList == null) {
        break missingId;
      }

      // The cast requires a CardView at the top of the layout, otherwise a ClassCastException is
      // thrown.
      return new RecentPlusBooksViewLayoutBinding((CardView) rootView, label, recycleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
