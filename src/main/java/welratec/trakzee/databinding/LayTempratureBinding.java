/*
 * Binds an already-built view that combines password inputs, report form controls, layout helpers
 * and dividers into 21 typed fields. bind looks up each child by id in a fixed order. It stops at
 * the first one missing and throws with its resource name; otherwise it passes all of them, with
 * the root, to the private constructor. There is no inflate method here, so the view must come
 * from elsewhere, and bind never attaches it to anything.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailOnlyTextView;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.welratec.report.detail.widget.CustomTextView;
import com.vicmikhailau.maskededittext.MaskedEditText;

import welratec.trakzee.R;
import welratec.trakzee.widget.PasswordTextInputEditText;

/**
 * References are final and set once; getRoot and the public fields are the whole interface, and
 * each field is non-null for any instance that exists.
 */
public final class LayTempratureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three password fields head the lookup order, so if one of them is absent the error names
   * it even when other children are also absent.
   */
  @NonNull
  public final PasswordTextInputEditText passwordField;

  @NonNull
  public final PasswordTextInputEditText passwordField2;

  @NonNull
  public final PasswordTextInputEditText passwordField3;

  /**
   * The guideline and group are ConstraintLayout helper views; bind requires them like any other
   * child, so a layout that drops either one cannot be bound.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Group group;

  /**
   * Two nested ConstraintLayouts, separate from the private root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ReportDetailCheckBox checkBox;

  @NonNull
  public final ReportDetailEditText editText;

  @NonNull
  public final ReportDetailEditText editText2;

  /**
   * A MaskedEditText from an outside library sits among the report controls; assigning to this
   * type makes bind throw ClassCastException if another view class holds its id.
   */
  @NonNull
  public final MaskedEditText maskedEditText;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  @NonNull
  public final ReportDetailRadioButton radioButton2;

  @NonNull
  public final ReportDetailRadioButton radioButton3;

  @NonNull
  public final ReportDetailOnlyTextView onlyTextView;

  @NonNull
  public final ReportDetailTextView textView;

  @NonNull
  public final CustomTextView customTextView;

  @NonNull
  public final CustomTextView customTextView2;

  /**
   * Typed as View, so these three accept any view class at their ids.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Private; reached only from bind after all 21 lookups are non-null.
   */
  private LayTempratureBinding(@NonNull ConstraintLayout rootView,
      @NonNull PasswordTextInputEditText passwordField,
      @NonNull PasswordTextInputEditText passwordField2,
      @NonNull PasswordTextInputEditText passwordField3, @NonNull Guideline guideline,
      @NonNull Group group, @NonNull ConstraintLayout layout, @NonNull ConstraintLayout layout2,
      @NonNull ReportDetailCheckBox checkBox, @NonNull ReportDetailEditText editText,
      @NonNull ReportDetailEditText editText2, @NonNull MaskedEditText maskedEditText,
      @NonNull ReportDetailRadioButton radioButton, @NonNull ReportDetailRadioButton radioButton2,
      @NonNull ReportDetailRadioButton radioButton3,
      @NonNull ReportDetailOnlyTextView onlyTextView, @NonNull ReportDetailTextView textView,
      @NonNull CustomTextView customTextView, @NonNull CustomTextView customTextView2,
      @NonNull View divider, @NonNull View divider2, @NonNull View divider3) {
    this.rootView = rootView;
    this.passwordField = passwordField;
    this.passwordField2 = passwordField2;
    this.passwordField3 = passwordField3;
    this.guideline = guideline;
    this.group = group;
    this.layout = layout;
    this.layout2 = layout2;
    this.checkBox = checkBox;
    this.editText = editText;
    this.editText2 = editText2;
    this.maskedEditText = maskedEditText;
    this.radioButton = radioButton;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.onlyTextView = onlyTextView;
    this.textView = textView;
    this.customTextView = customTextView;
    this.customTextView2 = customTextView2;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
  }

  /**
   * Returns the exact view passed to bind, now typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Example trace: if the views for R.id.b8 and R.id.l8 are found but R.id.X7 is not, id holds
   * R.id.X7 at the break, the other 18 lookups are skipped, and the exception names R.id.X7.
   */
  @NonNull
  public static LayTempratureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each search is what lets the code after the block report the failing id
      // without tracking it separately.
      id = R.id.b8;
      PasswordTextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.l8;
      PasswordTextInputEditText passwordField2 = ViewBindings.findChildViewById(rootView, id);
      if (passwordField2 == null) {
        break missingId;
      }

      id = R.id.X7;
      PasswordTextInputEditText passwordField3 = ViewBindings.findChildViewById(rootView, id);
      if (passwordField3 == null) {
        break missingId;
      }

      // Helper views are searched with the same call as ordinary widgets, since Guideline and
      // Group are View subclasses.
      id = R.id.y9;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.da;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.to;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.Sq;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.KA;
      ReportDetailCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.UE;
      ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.cF;
      ReportDetailEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.dF;
      MaskedEditText maskedEditText = ViewBindings.findChildViewById(rootView, id);
      if (maskedEditText == null) {
        break missingId;
      }

      id = R.id.FG;
      ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.hH;
      ReportDetailRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.iH;
      ReportDetailRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.xH;
      ReportDetailOnlyTextView onlyTextView = ViewBindings.findChildViewById(rootView, id);
      if (onlyTextView == null) {
        break missingId;
      }

      id = R.id.XL;
      ReportDetailTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.DP;
      CustomTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.rQ;
      CustomTextView customTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView2 == null) {
        break missingId;
      }

      // The divider lookups come last, so they are reached only when all 18 earlier children were
      // found.
      id = R.id.Kr0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.Lr0;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.Tw0;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a root of another class fails
      // with ClassCastException, and only when no child is missing.
      return new LayTempratureBinding((ConstraintLayout) rootView, passwordField, passwordField2,
          passwordField3, guideline, group, layout, layout2, checkBox, editText, editText2,
          maskedEditText, radioButton, radioButton2, radioButton3, onlyTextView, textView,
          customTextView, customTextView2, divider, divider2, divider3);
    }
    // getResourceName gives the id's full package:type/entry name for the message; for an id these
    // resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
