/*
 * Holds typed references to the plan-limitation layout under a ConstraintLayout root. The children
 * come in two matching groups, one for audio books and one for text books; each group has a
 * limitation text view, a label, a help image, a plus image and a framing card. Two more children
 * complete the set: a library card and a more image. inflate builds the tree unattached,
 * optionally adds it to the parent, and hands the root to bind. bind requires all twelve children
 * and throws with the name of the first one it cannot find.
 */
package fennodor.testapp.com.subscriptionmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fennodor.views.FontTextView;

import fennodor.testapp.com.subscriptionmodule.R;

/**
 * The binding class for the plan_limitation_view_layout.xml.
 */
@SuppressWarnings("unused")
public final class PlanLimitationViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FontTextView audioBookLimitation;

  @NonNull
  public final FontTextView audioBookLimitationLabel;

  @NonNull
  public final ImageView audioHelp;

  @NonNull
  public final CardView audioLimitFrame;

  @NonNull
  public final ImageView audioPlus;

  @NonNull
  public final CardView libraryFrame;

  @NonNull
  public final ImageView more;

  @NonNull
  public final FontTextView textBookLimitation;

  @NonNull
  public final FontTextView textBookLimitationLabel;

  @NonNull
  public final ImageView textHelp;

  @NonNull
  public final CardView textLimitFrame;

  @NonNull
  public final ImageView textPlus;

  /**
   * The parameters must stay in the same order as the arguments in bind's constructor call,
   * because several neighbouring parameters share a type and a swap would still compile.
   */
  public PlanLimitationViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView audioBookLimitation, @NonNull FontTextView audioBookLimitationLabel,
      @NonNull ImageView audioHelp, @NonNull CardView audioLimitFrame, @NonNull ImageView audioPlus,
      @NonNull CardView libraryFrame, @NonNull ImageView more,
      @NonNull FontTextView textBookLimitation, @NonNull FontTextView textBookLimitationLabel,
      @NonNull ImageView textHelp, @NonNull CardView textLimitFrame, @NonNull ImageView textPlus) {
    this.rootView = rootView;
    this.audioBookLimitation = audioBookLimitation;
    this.audioBookLimitationLabel = audioBookLimitationLabel;
    this.audioHelp = audioHelp;
    this.audioLimitFrame = audioLimitFrame;
    this.audioPlus = audioPlus;
    this.libraryFrame = libraryFrame;
    this.more = more;
    this.textBookLimitation = textBookLimitation;
    this.textBookLimitationLabel = textBookLimitationLabel;
    this.textHelp = textHelp;
    this.textLimitFrame = textLimitFrame;
    this.textPlus = textPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanLimitationViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanLimitationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, and the explicit addView below attaches the root;
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.plan_limitation_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanLimitationViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on failure id holds the missing one.
    int id;
    // The twelve lookups run in the order shown, and each sets id before it searches, so a break
    // leaves id on the failed child. For example, if audioPlus and textPlus are both missing, the
    // four audio lookups before it succeed, id equals R.id.audioPlus, and only audioPlus is
    // reported.
    missingId: {
      id = R.id.audioBookLimitation;
      FontTextView audioBookLimitation = rootView.findViewById(id);
      if (audioBookLimitation == null) {
        break missingId;
      }

      id = R.id.audioBookLimitationLabel;
      FontTextView audioBookLimitationLabel = rootView.findViewById(id);
      if (audioBookLimitationLabel == null) {
        break missingId;
      }

      id = R.id.audioHelp;
      ImageView audioHelp = rootView.findViewById(id);
      if (audioHelp == null) {
        break missingId;
      }

      id = R.id.audioLimitFrame;
      CardView audioLimitFrame = rootView.findViewById(id);
      if (audioLimitFrame == null) {
        break missingId;
      }

      id = R.id.audioPlus;
      ImageView audioPlus = rootView.findViewById(id);
      if (audioPlus == null) {
        break missingId;
      }

      id = R.id.libraryFrame;
      CardView libraryFrame = rootView.findViewById(id);
      if (libraryFrame == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.textBookLimitation;
      FontTextView textBookLimitation = rootView.findViewById(id);
      if (textBookLimitation == null) {
        break missingId;
      }

      id = R.id.textBookLimitationLabel;
      FontTextView textBookLimitationLabel = rootView.findViewById(id);
      if (textBookLimitationLabel == null) {
        break missingId;
      }

      id = R.id.textHelp;
      ImageView textHelp = rootView.findViewById(id);
      if (textHelp == null) {
        break missingId;
      }

      id = R.id.textLimitFrame;
      CardView textLimitFrame = rootView.findViewById(id);
      if (textLimitFrame == null) {
        break missingId;
      }

      id = R.id.textPlus;
      ImageView textPlus = rootView.findViewById(id);
      if (textPlus == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws
      // ClassCastException.
      return new PlanLimitationViewLayoutBinding((ConstraintLayout) rootView, audioBookLimitation,
          audioBookLimitationLabel, audioHelp, audioLimitFrame, audioPlus, libraryFrame, more,
          textBookLimitation, textBookLimitationLabel, textHelp, textLimitFrame, textPlus);
    }
    // Resolves the failed id to its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
