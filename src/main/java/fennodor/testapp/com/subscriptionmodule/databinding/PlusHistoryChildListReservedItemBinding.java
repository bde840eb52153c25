/*
 * Binds a ConstraintLayout item to fifteen child views: the same date, price, label, icon, divider
 * and title set as the other history items, plus a warning text view. inflate always passes the
 * new root to bind, and bind may also be called directly on an existing tree. bind resolves each
 * child by id in declaration order, exits at the first miss and throws with that id's resource
 * name; otherwise it returns an instance whose fields are all non-null. getRoot returns the root
 * layout.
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

public final class PlusHistoryChildListReservedItemBinding implements ViewBinding {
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
   * A plain View field, so the lookup for this id accepts any view class.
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
   * Present only in this item's binding; a layout without this id fails bind even if every other
   * view is found.
   */
  @NonNull
  public final FontTextView warning;

  /**
   * Stores the sixteen references unchanged and checks none of them; bind is where their presence
   * is verified.
   */
  public PlusHistoryChildListReservedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView discountPrice, @NonNull FontTextView endDate,
      @NonNull FontTextView endDateLabel, @NonNull ImageView endIcon, @NonNull View firstDivider,
      @NonNull FontTextView offPercent, @NonNull FontTextView price,
      @NonNull FontTextView priceLabel, @NonNull View secondDivider, @NonNull FontTextView startDate,
      @NonNull FontTextView startDateLabel, @NonNull ImageView startIcon,
      @NonNull FontTextView title, @NonNull FontTextView toman, @NonNull FontTextView warning) {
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
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, which holds every referenced child.
    return rootView;
  }

  @NonNull
  public static PlusHistoryChildListReservedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from XML are not generated at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusHistoryChildListReservedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only provides layout params. addView below runs
    // only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.plus_history_child_list_reserved_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusHistoryChildListReservedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.discountPrice;
      // findViewById searches rootView and its descendants and casts the match to the field's
      // type, so a view of another class under this id throws ClassCastException.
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

      id = R.id.toman;
      FontTextView toman = rootView.findViewById(id);
      if (toman == null) {
        break missingId;
      }

      // Checked after toman, so when warning and an earlier view are both missing, the earlier one
      // is reported.
      id = R.id.warning;
      FontTextView warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, which throws if the root has another type.
      return new PlusHistoryChildListReservedItemBinding((ConstraintLayout) rootView, discountPrice,
          endDate, endDateLabel, endIcon, firstDivider, offPercent, price, priceLabel,
          secondDivider, startDate, startDateLabel, startIcon, title, toman, warning);
    }
    // id is the first id that failed its lookup. For example, with only warning absent, all
    // fourteen earlier checks pass and the message names warning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
