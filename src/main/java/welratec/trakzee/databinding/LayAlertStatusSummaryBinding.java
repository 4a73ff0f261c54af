/*
 * Binds the lay_alert_status_summary layout, whose views are two buttons, a card, a nested
 * ConstraintLayout, sixteen text views and two plain views. inflate expands the layout and passes
 * the root to bind, which resolves all twenty-two children by ID in a fixed order and gives them,
 * with the root, to the private constructor. Callers then read each view from a final field. A
 * binding is built only if every lookup succeeds; the first absent ID ends binding with an
 * exception that names it.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;

public final class LayAlertStatusSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the inflated layout's own top view, not the summaryLayout child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton summaryFirstButton;

  @NonNull
  public final MaterialButton summarySecondButton;

  /**
   * Each lookup searches the whole subtree under the root, so bind does not depend on which views
   * sit inside this card.
   */
  @NonNull
  public final CardView summaryCard;

  /**
   * Found by ID as a descendant of the root, so it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final AppCompatTextView summaryFirstText;

  @NonNull
  public final AppCompatTextView summarySecondText;

  @NonNull
  public final AppCompatTextView summaryThirdText;

  @NonNull
  public final AppCompatTextView summaryFourthText;

  @NonNull
  public final AppCompatTextView summaryFifthText;

  @NonNull
  public final AppCompatTextView summarySixthText;

  @NonNull
  public final AppCompatTextView summarySeventhText;

  @NonNull
  public final AppCompatTextView summaryEighthText;

  @NonNull
  public final AppCompatTextView summaryNinthText;

  @NonNull
  public final AppCompatTextView summaryTenthText;

  @NonNull
  public final AppCompatTextView summaryEleventhText;

  @NonNull
  public final AppCompatTextView summaryTwelfthText;

  @NonNull
  public final AppCompatTextView summaryThirteenthText;

  @NonNull
  public final AppCompatTextView summaryFourteenthText;

  @NonNull
  public final AppCompatTextView summaryFifteenthText;

  @NonNull
  public final AppCompatTextView summarySixteenthText;

  @NonNull
  public final View summaryView;

  /**
   * Uses R.id.alertStatusView, the same ID constant the SOP dialog binding resolves, so code
   * holding either binding reaches a view of that ID through the same field name.
   */
  @NonNull
  public final View alertStatusView;

  /**
   * Takes twenty-two child views plus the root in the same order bind finds them; only bind calls
   * it, so every field is set once and non-null.
   */
  private LayAlertStatusSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton summaryFirstButton, @NonNull MaterialButton summarySecondButton,
      @NonNull CardView summaryCard, @NonNull ConstraintLayout summaryLayout,
      @NonNull AppCompatTextView summaryFirstText, @NonNull AppCompatTextView summarySecondText,
      @NonNull AppCompatTextView summaryThirdText, @NonNull AppCompatTextView summaryFourthText,
      @NonNull AppCompatTextView summaryFifthText, @NonNull AppCompatTextView summarySixthText,
      @NonNull AppCompatTextView summarySeventhText,
      @NonNull AppCompatTextView summaryEighthText, @NonNull AppCompatTextView summaryNinthText,
      @NonNull AppCompatTextView summaryTenthText,
      @NonNull AppCompatTextView summaryEleventhText,
      @NonNull AppCompatTextView summaryTwelfthText,
      @NonNull AppCompatTextView summaryThirteenthText,
      @NonNull AppCompatTextView summaryFourteenthText,
      @NonNull AppCompatTextView summaryFifteenthText,
      @NonNull AppCompatTextView summarySixteenthText, @NonNull View summaryView,
      @NonNull View alertStatusView) {
    this.rootView = rootView;
    this.summaryFirstButton = summaryFirstButton;
    this.summarySecondButton = summarySecondButton;
    this.summaryCard = summaryCard;
    this.summaryLayout = summaryLayout;
    this.summaryFirstText = summaryFirstText;
    this.summarySecondText = summarySecondText;
    this.summaryThirdText = summaryThirdText;
    this.summaryFourthText = summaryFourthText;
    this.summaryFifthText = summaryFifthText;
    this.summarySixthText = summarySixthText;
    this.summarySeventhText = summarySeventhText;
    this.summaryEighthText = summaryEighthText;
    this.summaryNinthText = summaryNinthText;
    this.summaryTenthText = summaryTenthText;
    this.summaryEleventhText = summaryEleventhText;
    this.summaryTwelfthText = summaryTwelfthText;
    this.summaryThirteenthText = summaryThirteenthText;
    this.summaryFourteenthText = summaryFourteenthText;
    this.summaryFifteenthText = summaryFifteenthText;
    this.summarySixteenthText = summarySixteenthText;
    this.summaryView = summaryView;
    this.alertStatusView = alertStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The result always wraps this layout's own root; the parent, when given, only supplies
   * LayoutParams and, on request, receives the root through addView.
   */
  @NonNull
  public static LayAlertStatusSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here matters: with true the inflater returns the parent, and bind would then
    // search the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.lay_alert_status_summary, parent, false);
    // A true attachToParent needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, buttons first and alertStatusView last; if summaryCard is
   * absent, the exception names it and the nineteen later lookups never run.
   */
  @NonNull
  public static LayAlertStatusSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // id is rewritten before every lookup, so on a break it holds exactly the failed ID used in
    // the message below.
    missingId: {
      id = R.id.summaryFirstButton;
      MaterialButton summaryFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (summaryFirstButton == null) {
        break missingId;
      }

      id = R.id.summarySecondButton;
      MaterialButton summarySecondButton = ViewBindings.findChildViewById(rootView, id);
      if (summarySecondButton == null) {
        break missingId;
      }

      id = R.id.summaryCard;
      CardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = R.id.summaryLayout;
      // The generic lookup casts on assignment: a view with this ID that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.summaryFirstText;
      // Sixteen text lookups follow with one pattern; adding or removing one means changing the
      // field, this lookup, the constructor parameter and the constructor call together, and since
      // all sixteen share a type, a swapped argument compiles and silently binds the wrong view.
      AppCompatTextView summaryFirstText = ViewBindings.findChildViewById(rootView, id);
      if (summaryFirstText == null) {
        break missingId;
      }

      id = R.id.summarySecondText;
      AppCompatTextView summarySecondText = ViewBindings.findChildViewById(rootView, id);
      if (summarySecondText == null) {
        break missingId;
      }

      id = R.id.summaryThirdText;
      AppCompatTextView summaryThirdText = ViewBindings.findChildViewById(rootView, id);
      if (summaryThirdText == null) {
        break missingId;
      }

      id = R.id.summaryFourthText;
      AppCompatTextView summaryFourthText = ViewBindings.findChildViewById(rootView, id);
      if (summaryFourthText == null) {
        break missingId;
      }

      id = R.id.summaryFifthText;
      AppCompatTextView summaryFifthText = ViewBindings.findChildViewById(rootView, id);
      if (summaryFifthText == null) {
        break missingId;
      }

      id = R.id.summarySixthText;
      AppCompatTextView summarySixthText = ViewBindings.findChildViewById(rootView, id);
      if (summarySixthText == null) {
        break missingId;
      }

      id = R.id.summarySeventhText;
      AppCompatTextView summarySeventhText = ViewBindings.findChildViewById(rootView, id);
      if (summarySeventhText == null) {
        break missingId;
      }

      id = R.id.summaryEighthText;
      AppCompatTextView summaryEighthText = ViewBindings.findChildViewById(rootView, id);
      if (summaryEighthText == null) {
        break missingId;
      }

      id = R.id.summaryNinthText;
      AppCompatTextView summaryNinthText = ViewBindings.findChildViewById(rootView, id);
      if (summaryNinthText == null) {
        break missingId;
      }

      id = R.id.summaryTenthText;
      AppCompatTextView summaryTenthText = ViewBindings.findChildViewById(rootView, id);
      if (summaryTenthText == null) {
        break missingId;
      }

      id = R.id.summaryEleventhText;
      AppCompatTextView summaryEleventhText = ViewBindings.findChildViewById(rootView, id);
      if (summaryEleventhText == null) {
        break missingId;
      }

      id = R.id.summaryTwelfthText;
      AppCompatTextView summaryTwelfthText = ViewBindings.findChildViewById(rootView, id);
      if (summaryTwelfthText == null) {
        break missingId;
      }

      id = R.id.summaryThirteenthText;
      AppCompatTextView summaryThirteenthText = ViewBindings.findChildViewById(rootView, id);
      if (summaryThirteenthText == null) {
        break missingId;
      }

      id = R.id.summaryFourteenthText;
      AppCompatTextView summaryFourteenthText = ViewBindings.findChildViewById(rootView, id);
      if (summaryFourteenthText == null) {
        break missingId;
      }

      id = R.id.summaryFifteenthText;
      AppCompatTextView summaryFifteenthText = ViewBindings.findChildViewById(rootView, id);
      if (summaryFifteenthText == null) {
        break missingId;
      }

      id = R.id.summarySixteenthText;
      AppCompatTextView summarySixteenthText = ViewBindings.findChildViewById(rootView, id);
      if (summarySixteenthText == null) {
        break missingId;
      }

      id = R.id.summaryView;
      View summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      // Last lookup; once it passes, no missing-view error is possible.
      id = R.id.alertStatusView;
      View alertStatusView = ViewBindings.findChildViewById(rootView, id);
      if (alertStatusView == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty-two lookups, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException only when every child exists.
      return new LayAlertStatusSummaryBinding((ConstraintLayout) rootView, summaryFirstButton,
          summarySecondButton, summaryCard, summaryLayout, summaryFirstText, summarySecondText,
          summaryThirdText, summaryFourthText, summaryFifthText, summarySixthText,
          summarySeventhText, summaryEighthText, summaryNinthText, summaryTenthText,
          summaryEleventhText, summaryTwelfthText, summaryThirteenthText, summaryFourteenthText,
          summaryFifteenthText, summarySixteenthText, summaryView, alertStatusView);
    }
    // Resolves the failed ID to its package:type/entry name, e.g. welratec.trakzee:id/summaryView,
    // for the message; the NullPointerException carries no other detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
