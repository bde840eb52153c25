/*
 * Binds the sleep-time dialog layout to typed fields: inflate builds the view tree from the layout
 * resource, then bind finds each of the nine required children by ID and passes them with the root
 * to the constructor. Callers use the public final fields for the widgets and getRoot for the
 * tree. Binding either fills every field or throws, so no partly set instance is returned.
 */
package com.soldaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaria.R;

public final class LayoutOfSleeptimeDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RadioGroup radios;

  @NonNull
  public final RadioButton rd15;

  @NonNull
  public final RadioButton rd30;

  @NonNull
  public final RadioButton rd60;

  @NonNull
  public final RadioButton rdEndOfFile;

  @NonNull
  public final RadioButton rdOff;

  @NonNull
  public final Button submitBTNsleeptime;

  @NonNull
  public final TextView titel;

  public LayoutOfSleeptimeDialogBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull RadioGroup radios, @NonNull RadioButton rd15, @NonNull RadioButton rd30,
      @NonNull RadioButton rd60, @NonNull RadioButton rdEndOfFile, @NonNull RadioButton rdOff,
      @NonNull Button submitBTNsleeptime, @NonNull TextView titel) {
    this.rootView = rootView;
    this.line = line;
    this.radios = radios;
    this.rd15 = rd15;
    this.rd30 = rd30;
    this.rd60 = rd60;
    this.rdEndOfFile = rdEndOfFile;
    this.rdOff = rdOff;
    this.submitBTNsleeptime = submitBTNsleeptime;
    this.titel = titel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfSleeptimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfSleeptimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with a parent lets the inflater build layout params for that
    // parent while still returning the layout's own root. The addView below then attaches it, and
    // it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_of_sleeptime_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfSleeptimeDialogBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a break leaves the block it still holds the ID of the
    // first view not found, which the exception then names.
    int id;
    // A failed lookup breaks out of this labelled block to the throw; only when all nine lookups
    // succeed is the return reached.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.radios;
      // If the ID belongs to a view of another type, this cast throws ClassCastException instead
      // of the missing-view error.
      RadioGroup radios = (RadioGroup) rootView.findViewById(id);
      if (radios == null) {
        break missingId;
      }

      id = R.id.rd_15;
      RadioButton rd15 = (RadioButton) rootView.findViewById(id);
      if (rd15 == null) {
        break missingId;
      }

      id = R.id.rd_30;
      RadioButton rd30 = (RadioButton) rootView.findViewById(id);
      if (rd30 == null) {
        break missingId;
      }

      id = R.id.rd_60;
      RadioButton rd60 = (RadioButton) rootView.findViewById(id);
      if (rd60 == null) {
        break missingId;
      }

      id = R.id.rd_end_of_file;
      RadioButton rdEndOfFile = (RadioButton) rootView.findViewById(id);
      if (rdEndOfFile == null) {
        break missingId;
      }

      id = R.id.rd_off;
      RadioButton rdOff = (RadioButton) rootView.findViewById(id);
      if (rdOff == null) {
        break missingId;
      }

      id = R.id.submitBTNsleeptime;
      Button submitBTNsleeptime = (Button) rootView.findViewById(id);
      if (submitBTNsleeptime == null) {
        break missingId;
      }

      id = R.id.titel;
      TextView titel = (TextView) rootView.findViewById(id);
      if (titel == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when bind is handed a view that is not a
      // RelativeLayout.
      return new LayoutOfSleeptimeDialogBinding((RelativeLayout) rootView, line, radios, rd15, rd30,
          rd60, rdEndOfFile, rdOff, submitBTNsleeptime, titel);
    }
    // getResourceName turns the numeric ID back into its full resource name, so a missing rd_off
    // button is reported by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
