/*
 * Binds a ConstraintLayout-rooted layout holding a guideline, a nested container, edit, password
 * and radio inputs, two text views and two dividers, publishing each as a final field. bind finds
 * the nine children by id in declaration order, stops at the first one missing and reports it by
 * resource name. It builds the object only when every lookup succeeded. Unlike the bindings here
 * that reuse the root as container, this container is a looked-up child, so it and getRoot are
 * different views. The root is cast to ConstraintLayout as the last step, after all lookups.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;
import welratec.trakzee.widget.PasswordTextInputEditText;

public final class LayEngineTemperatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ReportDetailEditText editText;

  @NonNull
  public final PasswordTextInputEditText passwordInput;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  @NonNull
  public final ReportDetailTextView textView;

  @NonNull
  public final CustomTextView customText;

  /**
   * The two dividers are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only non-null views.
   */
  private LayEngineTemperatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ConstraintLayout container,
      @NonNull ReportDetailEditText editText, @NonNull PasswordTextInputEditText passwordInput,
      @NonNull ReportDetailRadioButton radioButton, @NonNull ReportDetailTextView textView,
      @NonNull CustomTextView customText, @NonNull View firstDivider, @NonNull View secondDivider) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.container = container;
    this.editText = editText;
    this.passwordInput = passwordInput;
    this.radioButton = radioButton;
    this.textView = textView;
    this.customText = customText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayEngineTemperatureBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it names the view that was
    // missing. For example, a missing password input leaves id at R.id.oF.
    int id;
    missingId: {
      id = R.id.y9;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.to;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.eC;
      ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.oF;
      PasswordTextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.TG;
      ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.UL;
      ReportDetailTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.DP;
      CustomTextView customText = ViewBindings.findChildViewById(rootView, id);
      if (customText == null) {
        break missingId;
      }

      // The dividers are looked up last, so a failure here means all seven earlier children were
      // found.
      id = R.id.Kr0;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.Tw0;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout, rather than producing
      // the missing-view message.
      return new LayEngineTemperatureBinding((ConstraintLayout) rootView, guideline, container,
          editText, passwordInput, radioButton, textView, customText, firstDivider,
          secondDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not present in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
