/*
 * Connects an AddNoteOnHighlightDialog to the views under a given root view. The constructor looks
 * up six views by id and stores them in the dialog's fields, and unbind later sets those same
 * fields to null. Construction has to come before unbind, and unbind can run only once.
 */
package com;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennodor.reader.R;
import com.telleTor.HighlightColorsPalette;

public final class AddNoteOnHighlightDialog_ViewBinding implements Unbinder {
  public AddNoteOnHighlightDialog target;

  @UiThread
  public AddNoteOnHighlightDialog_ViewBinding(AddNoteOnHighlightDialog target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id makes ButterKnife throw with the quoted field name
    // in the message.
    target.highlightText = Utils.findRequiredViewAsType(source, R.id.text, "field 'highlightText'", TextView.class);
    // The divider is bound as a plain View, so no type check is done on it.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.noteEditText = Utils.findRequiredViewAsType(source, R.id.note, "field 'noteEditText'", EditText.class);
    target.colorListView = Utils.findRequiredViewAsType(source, R.id.colorListView, "field 'colorListView'", HighlightColorsPalette.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", Button.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", Button.class);
  }

  @Override
  public void unbind() {
    AddNoteOnHighlightDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any second unbind call hit the check above
    // and throw.
    this.target = null;

    target.highlightText = null;
    target.divider = null;
    target.noteEditText = null;
    target.colorListView = null;
    target.saveButton = null;
    target.cancelButton = null;
  }
}
