/*
 * Keeps references to a ConstraintLayout item and fourteen of its child views: dates, prices,
 * labels, icons, dividers and a title. The text views are FontTextView, the icons ImageView, and
 * the dividers plain View. Callers go through inflate, which always ends in bind, or call bind
 * directly on an inflated tree. bind looks each child up by id in a fixed order and fails on the
 * first one it cannot find, so a returned instance never has a null field. getRoot returns the
 * layout's root.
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

public final class PlusHistoryChildListActiveItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FontTextView discountPrice;

  @NonNull
  public final FontTextView endDate;

  @NonNull
  public final FontTextView endDateLabel;

  @NonNull
  public final ImageView endIcon;

  /**
   * Declared as plain View, so only View methods are reachable here without a cast.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final FontTextView offPercent;

  @NonNull
  public final FontTextView price;

  @NonNull
  public final FontTextView priceLabel;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final FontTextView startDate;

  @NonNull
  public final FontTextView startDateLabel;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final FontTextView toman;

  /**
   * Stores the references exactly as given, with no checks of its own; bind is the path that
   * verifies each one was found before calling this.
   */
  public PlusHistoryChildListActiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView discountPrice, @NonNull FontTextView endDate,
      @NonNull FontTextView endDateLabel, @NonNull ImageView endIcon, @NonNull View firstDivider,
      @NonNull FontTextView offPercent, @NonNull FontTextView price,
      @NonNull FontTextView priceLabel, @NonNull View secondDivider, @NonNull FontTextView startDate,
      @NonNull FontTextView startDateLabel, @NonNull ImageView startIcon,
      @NonNull FontTextView title, @NonNull FontTextView toman) {
    this.rootView = rootView;
    this.discountPrice = discountPrice;
    this.endDate = endDate;
    this.endDateLabel = endDateLabel;
    this.endIcon = endIcon;
    this.firstDivider = firstDivider;
    this.offPercent = offPercent;
    this.price = price;
    this.priceLabel = priceLabel;
    this.secondDivider = secondDivider;
    this.startDate = startDate;
    this.startDateLabel = startDateLabel;
    this.startIcon = startIcon;
    this.title = title;
    this.toman = toman;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, so adding it to a parent moves the
    // whole bound tree.
    return rootView;
  }

  @NonNull
  public static PlusHistoryChildListActiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no container supplies layout params, so the root's XML layout
    // attributes take effect only once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusHistoryChildListActiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and handled by addView below. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.plus_history_child_list_active_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusHistoryChildListActiveItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.discountPrice;
      // findViewById searches rootView and its descendants and casts the match to FontTextView. A
      // view of another class under this id raises ClassCastException rather than the missing-view
      // error.
      FontTextView discountPrice = rootView.findViewById(id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.endDate;
      FontTextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endDateLabel;
      FontTextView endDateLabel = rootView.findViewById(id);
      if (endDateLabel == null) {
        break missingId;
      }

      id = R.id.endIcon;
      ImageView endIcon = rootView.findViewById(id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      // A plain View lookup accepts any view class under this id.
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.offPercent;
      FontTextView offPercent = rootView.findViewById(id);
      if (offPercent == null) {
        break missingId;
      }

      id = R.id.price;
      FontTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      FontTextView priceLabel = rootView.findViewById(id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.startDate;
      FontTextView startDate = rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startDateLabel;
      FontTextView startDateLabel = rootView.findViewById(id);
      if (startDateLabel == null) {
        break missingId;
      }

      id = R.id.startIcon;
      ImageView startIcon = rootView.findViewById(id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Checked last, so this id is reported only if every earlier view was found.
      id = R.id.toman;
      FontTextView toman = rootView.findViewById(id);
      if (toman == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout or this cast throws.
      return new PlusHistoryChildListActiveItemBinding((ConstraintLayout) rootView, discountPrice,
          endDate, endDateLabel, endIcon, firstDivider, offPercent, price, priceLabel,
          secondDivider, startDate, startDateLabel, startIcon, title, toman);
    }
    // id holds the first id that failed. For example, with price and title both missing, the
    // message names price, since price is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
