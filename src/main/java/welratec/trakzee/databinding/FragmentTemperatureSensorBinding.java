/*
 * Holds typed references to the views of one fragment layout whose root is a LinearLayout, so
 * callers reach each child through a field instead of looking it up themselves. inflate builds the
 * hierarchy from layout R.layout.I4, may add it to a parent, and then hands the root to bind. bind
 * looks up 26 child IDs in a fixed order and either returns a fully populated instance or throws.
 * The constructor is private, and bind calls it only after every lookup has succeeded, so each
 * field of a returned instance is non-null and never changes afterward.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.welratec.report.detail.widget.CustomTextView;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;
import welratec.trakzee.widget.PasswordTextInputEditText;

/**
 * View binding for the temperature sensor fragment layout.
 *
 * <p>Provides direct access to the views of the layout and fails loudly if any required
 * view is missing.</p>
 */
public final class FragmentTemperatureSensorBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind. It stays private and is exposed only through
   * getRoot, which narrows its type to LinearLayout.
   */
  private final LinearLayout rootLayout;

  /**
   * Each public field below is assigned once in the constructor from the matching lookup in bind,
   * and is non-null in any instance that bind returns.
   */
  public final Button button;

  public final PasswordTextInputEditText passwordInput;

  public final PasswordTextInputEditText passwordInputSecond;

  public final PasswordTextInputEditText passwordInputThird;

  public final Guideline guideline;

  public final Group group;

  public final ImageView imageView;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout middleLayout;

  /**
   * Fields typed as plain View, like this one, are not cast in bind, so a view of any class that
   * carries the matching ID is accepted.
   */
  public final View separatorView;

  public final View separatorViewSecond;

  public final ConstraintLayout bottomLayout;

  public final ReportDetailCheckBox checkBox;

  public final ReportDetailEditText editText;

  public final ReportDetailEditText editTextSecond;

  public final ReportDetailRadioButton radioButton;

  public final ReportDetailRadioButton radioButtonSecond;

  public final ReportDetailTextView textView;

  public final BaseRecyclerView recyclerView;

  public final CustomTextView customTextView;

  public final AppCompatTextView labelTextView;

  public final View firstView;

  public final View secondView;

  public final View thirdView;

  public final View fourthView;

  public final View fifthView;

  /**
   * Only bind calls this, so the parameter order here must match the argument order of the new
   * expression at the end of bind. The arguments are stored as given, with no checks.
   */
  private FragmentTemperatureSensorBinding(LinearLayout rootLayout, Button button,
      PasswordTextInputEditText passwordInput, PasswordTextInputEditText passwordInputSecond,
      PasswordTextInputEditText passwordInputThird, Guideline guideline, Group group,
      ImageView imageView, ConstraintLayout topLayout, ConstraintLayout middleLayout,
      View separatorView, View separatorViewSecond, ConstraintLayout bottomLayout,
      ReportDetailCheckBox checkBox, ReportDetailEditText editText,
      ReportDetailEditText editTextSecond, ReportDetailRadioButton radioButton,
      ReportDetailRadioButton radioButtonSecond, ReportDetailTextView textView,
      BaseRecyclerView recyclerView, CustomTextView customTextView,
      AppCompatTextView labelTextView, View firstView, View secondView, View thirdView,
      View fourthView, View fifthView) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.passwordInput = passwordInput;
    this.passwordInputSecond = passwordInputSecond;
    this.passwordInputThird = passwordInputThird;
    this.guideline = guideline;
    this.group = group;
    this.imageView = imageView;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.separatorView = separatorView;
    this.separatorViewSecond = separatorViewSecond;
    this.bottomLayout = bottomLayout;
    this.checkBox = checkBox;
    this.editText = editText;
    this.editTextSecond = editTextSecond;
    this.radioButton = radioButton;
    this.radioButtonSecond = radioButtonSecond;
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.customTextView = customTextView;
    this.labelTextView = labelTextView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
    this.fifthView = fifthView;
  }

  /**
   * Returns the root that was given to bind; for instances built by inflate, this is the freshly
   * inflated view.
   */
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflate the view hierarchy for this binding and optionally attach it to a parent.
   */
  public static FragmentTemperatureSensorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view, which leaves the adding to the next step. parent may be null here,
    // and then the root's layout params are not resolved against any parent.
    View root = inflater.inflate(R.layout.I4, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view has been added, so a missing ID throws while root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Bind the provided root view to this binding.
   */
  public static FragmentTemperatureSensorBinding bind(View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the ID
    // whose lookup failed.
    int id;
    // Each step sets id, looks the view up, and breaks out on a null result; reaching the return
    // means all 26 lookups succeeded. Lookups run in the listed order, so when several IDs are
    // missing only the first is reported: a layout lacking both R.id.P7 and R.id.tO reports
    // R.id.P7, because it is checked second.
    missingId: {
      id = R.id.u1;
      // The cast is checked at runtime, so a view with this ID but of another class throws
      // ClassCastException instead of taking the missing-ID path.
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.P7;
      PasswordTextInputEditText passwordInput = (PasswordTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.W7;
      PasswordTextInputEditText passwordInputSecond = (PasswordTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInputSecond == null) {
        break missingId;
      }

      id = R.id.X7;
      PasswordTextInputEditText passwordInputThird = (PasswordTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInputThird == null) {
        break missingId;
      }

      id = R.id.y9;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.cc;
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.nj;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.On;
      ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.to;
      ConstraintLayout middleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.zp;
      // There is no cast here, so this lookup fails only when no view carries the ID.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.Ap;
      View separatorViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (separatorViewSecond == null) {
        break missingId;
      }

      id = R.id.Sq;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ZA;
      ReportDetailCheckBox checkBox = (ReportDetailCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.eC;
      ReportDetailEditText editText = (ReportDetailEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.FD;
      ReportDetailEditText editTextSecond = (ReportDetailEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextSecond == null) {
        break missingId;
      }

      id = R.id.HG;
      ReportDetailRadioButton radioButton = (ReportDetailRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.UG;
      ReportDetailRadioButton radioButtonSecond = (ReportDetailRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSecond == null) {
        break missingId;
      }

      id = R.id.XL;
      ReportDetailTextView textView = (ReportDetailTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tO;
      BaseRecyclerView recyclerView = (BaseRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.dd0;
      CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.Yi0;
      AppCompatTextView labelTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.Kr0;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.hu0;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.Dv0;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = R.id.Ev0;
      View fourthView = ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null) {
        break missingId;
      }

      id = R.id.Tw0;
      View fifthView = ViewBindings.findChildViewById(rootView, id);
      if (fifthView == null) {
        break missingId;
      }

      // The root is cast without a check, so bind requires rootView to be a LinearLayout even
      // after every child has been found.
      return new FragmentTemperatureSensorBinding((LinearLayout) rootView, button, passwordInput,
          passwordInputSecond, passwordInputThird, guideline, group, imageView, topLayout,
          middleLayout, separatorView, separatorViewSecond, bottomLayout, checkBox, editText,
          editTextSecond, radioButton, radioButtonSecond, textView, recyclerView, customTextView,
          labelTextView, firstView, secondView, thirdView, fourthView, fifthView);
    }
    // Reached only through a break. getResourceName turns the integer in id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signaled as a NullPointerException, so callers that want to recover must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
