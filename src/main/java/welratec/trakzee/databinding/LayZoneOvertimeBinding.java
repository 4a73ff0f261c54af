/*
 * Binds a ConstraintLayout root to typed references for two AsteriskTextView views, two
 * PasswordTextInputEditText inputs, a nested ConstraintLayout, two ReportDetailTextView views, a
 * guideline and a plain View. Only bind is provided. It takes an already inflated root and looks
 * up each child below it in a fixed order. It creates the binding only if all nine are found,
 * otherwise naming the first missing ID.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;
import welratec.trakzee.widget.AsteriskTextView;
import welratec.trakzee.widget.PasswordTextInputEditText;

public final class LayZoneOvertimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AsteriskTextView asteriskLabel;

  /**
   * Found below the root by ID, so it is a separate ConstraintLayout nested inside rootView rather
   * than the root itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PasswordTextInputEditText confirmPasswordInput;

  @NonNull
  public final View divider;

  @NonNull
  public final ReportDetailTextView firstText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AsteriskTextView label;

  @NonNull
  public final PasswordTextInputEditText passwordInput;

  @NonNull
  public final ReportDetailTextView secondText;

  /**
   * Parameters follow bind's lookup order; passwordInput and confirmPasswordInput are the same
   * type and adjacent, so swapping them in bind would compile.
   */
  private LayZoneOvertimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AsteriskTextView label, @NonNull PasswordTextInputEditText passwordInput,
      @NonNull PasswordTextInputEditText confirmPasswordInput, @NonNull Guideline guideline,
      @NonNull ConstraintLayout contentLayout, @NonNull ReportDetailTextView firstText,
      @NonNull ReportDetailTextView secondText, @NonNull AsteriskTextView asteriskLabel,
      @NonNull View divider) {
    this.rootView = rootView;
    this.label = label;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.guideline = guideline;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.asteriskLabel = asteriskLabel;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayZoneOvertimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Each lookup returns null when no descendant has the ID, and throws ClassCastException when
      // one exists with a type other than the variable's.
      id = R.id.L0;
      AsteriskTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.d8;
      PasswordTextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.n8;
      PasswordTextInputEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.A9;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.to;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.OI;
      ReportDetailTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.iL;
      ReportDetailTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.rq0;
      AsteriskTextView asteriskLabel = ViewBindings.findChildViewById(rootView, id);
      if (asteriskLabel == null) {
        break missingId;
      }

      // R.id.Kr0 is also read by LayWidgetVehicleStatusAndAttendanceBinding; each bind searches
      // only under the root it is given, so the shared constant resolves to a different view in
      // each layout.
      id = R.id.Kr0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups, so a root that is not a ConstraintLayout
      // fails here rather than first.
      return new LayZoneOvertimeBinding((ConstraintLayout) rootView, label, passwordInput,
          confirmPasswordInput, guideline, contentLayout, firstText, secondText, asteriskLabel,
          divider);
    }
    // Reached only by a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
