/*
 * Wraps a layout whose root is a LinearLayout holding a scroll view and check box, edit text,
 * radio button and text view children, and gives each one a typed field. inflate builds the layout
 * and forwards its root to bind, and bind can also be called on an existing root. bind resolves
 * the children in a fixed order and builds the instance only after all of them are found.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

/**
 * The fields are final and set once by the private constructor, so a binding keeps pointing at the
 * views of the root it was created from.
 */
public final class FragmentAddReminderBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind passes the same root object here and to container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Not found by ID: it is the root view cast to LinearLayout, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ReportDetailCheckBox checkBox;

  @NonNull
  public final ReportDetailEditText editText1;

  @NonNull
  public final ReportDetailEditText editText2;

  @NonNull
  public final ReportDetailEditText editText3;

  @NonNull
  public final ReportDetailEditText editText4;

  @NonNull
  public final ReportDetailEditText editText5;

  @NonNull
  public final ReportDetailEditText editText6;

  @NonNull
  public final ReportDetailRadioButton radioButton1;

  @NonNull
  public final ReportDetailRadioButton radioButton2;

  @NonNull
  public final ReportDetailTextView textView1;

  @NonNull
  public final ReportDetailTextView textView2;

  @NonNull
  public final ReportDetailTextView textView3;

  @NonNull
  public final ReportDetailTextView textView4;

  @NonNull
  public final ReportDetailTextView textView5;

  @NonNull
  public final ReportDetailTextView textView6;

  @NonNull
  public final ReportDetailTextView textView7;

  @NonNull
  public final ReportDetailTextView textView8;

  @NonNull
  public final ReportDetailTextView textView9;

  @NonNull
  public final ReportDetailTextView textView10;

  /**
   * Only stores its arguments. The order must line up with bind's final new expression, because
   * the repeated edit text and text view types would let a swapped argument compile unnoticed.
   */
  private FragmentAddReminderBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout container,
      @NonNull ReportDetailCheckBox checkBox, @NonNull ReportDetailEditText editText1,
      @NonNull ReportDetailEditText editText2, @NonNull ReportDetailEditText editText3,
      @NonNull ReportDetailEditText editText4, @NonNull ReportDetailEditText editText5,
      @NonNull ReportDetailEditText editText6, @NonNull ReportDetailRadioButton radioButton1,
      @NonNull ReportDetailRadioButton radioButton2, @NonNull ReportDetailTextView textView1,
      @NonNull ReportDetailTextView textView2, @NonNull ReportDetailTextView textView3,
      @NonNull ReportDetailTextView textView4, @NonNull ReportDetailTextView textView5,
      @NonNull ReportDetailTextView textView6, @NonNull ReportDetailTextView textView7,
      @NonNull ReportDetailTextView textView8, @NonNull ReportDetailTextView textView9,
      @NonNull ReportDetailTextView textView10) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.container = container;
    this.checkBox = checkBox;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.editText6 = editText6;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it without a check.
   */
  @NonNull
  public static FragmentAddReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout parameters without adding the view. The
    // explicit addView below then attaches the root only when requested.
    View root = inflater.inflate(R.layout.M3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attachment happens before bind, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddReminderBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first view that was not found.
    int id;
    // For example, if scrollView and checkBox are found but the first edit text is not, id holds
    // R.id.qC when the block is left, and that ID's name appears in the exception message.
    missingId: {
      id = R.id.ns;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast comes after the scrollView lookup, so a root that is not a LinearLayout throws
      // ClassCastException here only once scrollView has been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.hB;
      // The field type sets the expected class: a view with this ID that is not a
      // ReportDetailCheckBox throws ClassCastException at assignment.
      ReportDetailCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.qC;
      ReportDetailEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.rC;
      ReportDetailEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.sC;
      ReportDetailEditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.KD;
      ReportDetailEditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.LD;
      ReportDetailEditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = R.id.MD;
      ReportDetailEditText editText6 = ViewBindings.findChildViewById(rootView, id);
      if (editText6 == null) {
        break missingId;
      }

      // The two radio buttons are bound independently; bind sets up no grouping or listeners
      // between them.
      id = R.id.uG;
      ReportDetailRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.dH;
      ReportDetailRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      // The IDs JH, hI and JK are also looked up by the prepaid payment binding. The search is
      // limited to this root, so the same ID in another layout does not interfere.
      id = R.id.JH;
      ReportDetailTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.hI;
      ReportDetailTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.KI;
      ReportDetailTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.mK;
      ReportDetailTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.FK;
      ReportDetailTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.GK;
      ReportDetailTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.JK;
      ReportDetailTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.dL;
      ReportDetailTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.BL;
      ReportDetailTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.CL;
      ReportDetailTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // Reached only when every lookup in the block succeeded; the root is cast again for the
      // private rootView field.
      return new FragmentAddReminderBinding((LinearLayout) rootView, scrollView, container,
          checkBox, editText1, editText2, editText3, editText4, editText5, editText6, radioButton1,
          radioButton2, textView1, textView2, textView3, textView4, textView5, textView6,
          textView7, textView8, textView9, textView10);
    }
    // Runs only after a break. getResourceName converts the failed numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
