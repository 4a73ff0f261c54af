/*
 * Binds a power report detail section: a LinearLayout root holding a check box, an edit text
 * input, five radio buttons, a label and a value, all report detail component types. bind looks up
 * the nine children in that order and builds the instance only when every lookup succeeds. A
 * caller holding a binding can therefore use all nine fields without null checks. If any id is not
 * found, the search stops there and a NullPointerException names that id.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class LayPowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailCheckBox checkBox;

  @NonNull
  public final ReportDetailEditText input;

  /**
   * The five radio buttons are separate fields rather than a group. Their ids, option_first to
   * option_fifth, carry no power prefix, unlike those of the check box, input, label and value.
   */
  @NonNull
  public final ReportDetailRadioButton optionFirst;

  @NonNull
  public final ReportDetailRadioButton optionSecond;

  @NonNull
  public final ReportDetailRadioButton optionThird;

  @NonNull
  public final ReportDetailRadioButton optionFourth;

  @NonNull
  public final ReportDetailRadioButton optionFifth;

  @NonNull
  public final ReportDetailTextView label;

  @NonNull
  public final ReportDetailTextView value;

  private LayPowerBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailCheckBox checkBox,
      @NonNull ReportDetailEditText input, @NonNull ReportDetailRadioButton optionFirst,
      @NonNull ReportDetailRadioButton optionSecond, @NonNull ReportDetailRadioButton optionThird,
      @NonNull ReportDetailRadioButton optionFourth, @NonNull ReportDetailRadioButton optionFifth,
      @NonNull ReportDetailTextView label, @NonNull ReportDetailTextView value) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.input = input;
    this.optionFirst = optionFirst;
    this.optionSecond = optionSecond;
    this.optionThird = optionThird;
    this.optionFourth = optionFourth;
    this.optionFifth = optionFifth;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPowerBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in sequence. If the first and second options are found but option_third is
    // absent, id ends as R.id.option_third and the message names that id, while options four and
    // five are never searched.
    missingId: {
      id = R.id.power_check_box;
      ReportDetailCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.power_input;
      ReportDetailEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.option_first;
      ReportDetailRadioButton optionFirst = ViewBindings.findChildViewById(rootView, id);
      if (optionFirst == null) {
        break missingId;
      }

      id = R.id.option_second;
      ReportDetailRadioButton optionSecond = ViewBindings.findChildViewById(rootView, id);
      if (optionSecond == null) {
        break missingId;
      }

      id = R.id.option_third;
      ReportDetailRadioButton optionThird = ViewBindings.findChildViewById(rootView, id);
      if (optionThird == null) {
        break missingId;
      }

      id = R.id.option_fourth;
      ReportDetailRadioButton optionFourth = ViewBindings.findChildViewById(rootView, id);
      if (optionFourth == null) {
        break missingId;
      }

      id = R.id.option_fifth;
      ReportDetailRadioButton optionFifth = ViewBindings.findChildViewById(rootView, id);
      if (optionFifth == null) {
        break missingId;
      }

      id = R.id.power_label;
      ReportDetailTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.power_value;
      ReportDetailTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Arguments must match the private constructor's parameter order exactly, because several
      // share a type; swapping two radio buttons would still compile and silently mix them up.
      return new LayPowerBinding((LinearLayout) rootView, checkBox, input, optionFirst, optionSecond,
          optionThird, optionFourth, optionFifth, label, value);
    }
    // getResourceName throws Resources.NotFoundException instead if the id has no resource name,
    // so the NullPointerException here depends on the id being a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
