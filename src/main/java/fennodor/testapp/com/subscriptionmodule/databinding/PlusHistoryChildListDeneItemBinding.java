/*
 * Binds a ConstraintLayout item to fourteen child views, split into FontTextView text fields,
 * ImageView icons and two plain View dividers. Every path to an instance goes through bind: both
 * inflate overloads inflate the layout and pass its root on. bind resolves the children in
 * declaration order and stops at the first id that yields nothing, reporting it by resource name.
 * Fields are final and set once in the constructor, so one instance stays tied to one view tree.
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

public final class PlusHistoryChildListDeneItemBinding implements ViewBinding {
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
   * Typed as View, so any view class under this id satisfies the lookup.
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
   * Performs no validation; references are assumed to come from bind, which has already checked
   * each one for null.
   */
  public PlusHistoryChildListDeneItemBinding(@NonNull ConstraintLayout rootView,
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
    // Gives back the exact root passed to bind; the caller decides where it is attached.
    return rootView;
  }

  @NonNull
  public static PlusHistoryChildListDeneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the root's XML are not created during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusHistoryChildListDeneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent so its layout params apply, but always with attach false. Attaching
    // happens below only on request, and it then requires a non-null parent.
    View root = inflater.inflate(R.layout.plus_history_child_list_dene_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusHistoryChildListDeneItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.discountPrice;
      // findViewById walks rootView and its descendants, and the generic result is cast to
      // FontTextView.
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

      // The order of these checks decides which id the error names when several views are absent.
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

      // Last child checked; reaching the constructor below means all fourteen lookups returned a
      // view.
      id = R.id.toman;
      FontTextView toman = rootView.findViewById(id);
      if (toman == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws if the root has another type.
      return new PlusHistoryChildListDeneItemBinding((ConstraintLayout) rootView, discountPrice,
          endDate, endDateLabel, endIcon, firstDivider, offPercent, price, priceLabel,
          secondDivider, startDate, startDateLabel, startIcon, title, toman);
    }
    // id keeps the id of the view that broke out of the block. For example, if only endIcon is
    // missing, the three earlier lookups pass and the message names endIcon. getResourceName
    // renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
