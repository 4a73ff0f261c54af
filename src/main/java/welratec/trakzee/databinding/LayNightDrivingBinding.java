/*
 * Binds a layout rooted at a ConstraintLayout to two MaskedEditText fields, a Guideline, a radio
 * button, two text views, a plain View and two ConstraintLayout fields, one of which is the root
 * itself. Only bind is offered, so the caller inflates the tree first. bind finds each child in a
 * fixed order, stops at the first missing one, and otherwise calls the private constructor.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.vicmikhailau.maskededittext.MaskedEditText;

import welratec.trakzee.R;

public final class LayNightDrivingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaskedEditText maskedEditText1;

  @NonNull
  public final MaskedEditText maskedEditText2;

  /**
   * Looked up and checked like any other child, so the layout must contain a Guideline under y9
   * even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Not looked up: bind assigns the root view here, so layout1 and getRoot refer to the same
   * object.
   */
  @NonNull
  public final ConstraintLayout layout1;

  /**
   * A distinct ConstraintLayout child, found under R.id.to.
   */
  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  @NonNull
  public final ReportDetailTextView textView1;

  @NonNull
  public final ReportDetailTextView textView2;

  @NonNull
  public final View view;

  private LayNightDrivingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskedEditText maskedEditText1, @NonNull MaskedEditText maskedEditText2,
      @NonNull Guideline guideline, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull ReportDetailRadioButton radioButton,
      @NonNull ReportDetailTextView textView1, @NonNull ReportDetailTextView textView2,
      @NonNull View view) {
    this.rootView = rootView;
    this.maskedEditText1 = maskedEditText1;
    this.maskedEditText2 = maskedEditText2;
    this.guideline = guideline;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.radioButton = radioButton;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayNightDrivingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // For example, with Z7 and j8 present but y9 missing, id is left at R.id.y9 and the
      // exception names that view; the later ids are never checked.
      id = R.id.Z7;
      MaskedEditText maskedEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (maskedEditText1 == null) {
        break missingId;
      }

      id = R.id.j8;
      MaskedEditText maskedEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (maskedEditText2 == null) {
        break missingId;
      }

      id = R.id.y9;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root cast sits between the y9 and to lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException after Z7, j8 and y9 are found but before the rest are
      // searched.
      ConstraintLayout layout1 = (ConstraintLayout) rootView;

      id = R.id.to;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.lG;
      ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.UH;
      ReportDetailTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.kK;
      ReportDetailTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.Kr0;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast again here for the private rootView field, giving the same object as
      // layout1.
      return new LayNightDrivingBinding((ConstraintLayout) rootView, maskedEditText1,
          maskedEditText2, guideline, layout1, layout2, radioButton, textView1, textView2, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
