/*
 * Gives typed access to the bullet image and title text of the tooltip_list_item layout, whose
 * root is a ConstraintLayout. Both inflate overloads end in bind, which finds the two children by
 * ID and throws a NullPointerException naming the first one not found, so a returned binding
 * always has every field set.
 */
package fennodor.testapp.com.subscriptionmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;

import fennodor.testapp.com.subscriptionmodule.R;

public final class TooltipListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bullet;

  @NonNull
  public final FontTextView title;

  public TooltipListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bullet,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately so that bind
    // receives the item's own root.
    View root = inflater.inflate(R.layout.tooltip_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipListItemBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the ID of the view that was not found, which the error message
    // below reports.
    missingId: {
      id = R.id.bullet;
      ImageView bullet = (ImageView) rootView.findViewById(id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = (FontTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new TooltipListItemBinding((ConstraintLayout) rootView, bullet, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
