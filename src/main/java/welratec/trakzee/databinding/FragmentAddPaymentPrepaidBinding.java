/*
 * Binds the views of one layout into a single object of typed fields, so a caller can reach them
 * without repeated lookups. A caller either goes through inflate, which inflates the layout and
 * hands the new root to bind, or calls bind directly on a view that already holds that layout.
 * bind resolves each required child by ID in a fixed order and passes all results to the private
 * constructor, so an instance exists only when every lookup succeeded. The first absent child
 * stops binding with a NullPointerException naming that ID's resource name.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

/**
 * Instances come only from bind through the private constructor, and every field is non-null
 * because bind returns only after each lookup passed.
 */
public final class FragmentAddPaymentPrepaidBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes the same root object here and to
   * contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ReportDetailTextView titleView;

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

  @NonNull
  public final ReportDetailTextView textView11;

  @NonNull
  public final View divider;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot() refer
   * to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ReportDetailTextView textView12;

  @NonNull
  public final ReportDetailTextView textView13;

  @NonNull
  public final ReportDetailTextView textView14;

  @NonNull
  public final ReportDetailTextView textView15;

  @NonNull
  public final ReportDetailTextView textView16;

  /**
   * Only stores its arguments. The parameter order must match the argument order in bind's final
   * new expression, because many parameters share a type and a swap would still compile.
   */
  private FragmentAddPaymentPrepaidBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull ReportDetailTextView titleView,
      @NonNull ReportDetailEditText editText1, @NonNull ReportDetailEditText editText2,
      @NonNull ReportDetailEditText editText3, @NonNull ReportDetailEditText editText4,
      @NonNull ReportDetailEditText editText5, @NonNull ReportDetailEditText editText6,
      @NonNull ReportDetailTextView textView1, @NonNull ReportDetailTextView textView2,
      @NonNull ReportDetailTextView textView3, @NonNull ReportDetailTextView textView4,
      @NonNull ReportDetailTextView textView5, @NonNull ReportDetailTextView textView6,
      @NonNull ReportDetailTextView textView7, @NonNull ReportDetailTextView textView8,
      @NonNull ReportDetailTextView textView9, @NonNull ReportDetailTextView textView10,
      @NonNull ReportDetailTextView textView11, @NonNull View divider,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatCheckBox checkBox, @NonNull ReportDetailTextView textView12,
      @NonNull ReportDetailTextView textView13, @NonNull ReportDetailTextView textView14,
      @NonNull ReportDetailTextView textView15, @NonNull ReportDetailTextView textView16) {
    this.rootView = rootView;
    this.button = button;
    this.titleView = titleView;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.editText6 = editText6;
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
    this.textView11 = textView11;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.linearLayout = linearLayout;
    this.checkBox = checkBox;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent must be non-null when attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentAddPaymentPrepaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout parameters
    // for the new root without adding it, so attachment stays under attachToParent's control.
    View root = inflater.inflate(R.layout.L3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown while the
    // root may already be inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddPaymentPrepaidBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first view that was not found.
    int id;
    // Each step sets id before its lookup. For example, if button and titleView resolve but
    // editText1 does not, id still holds R.id.o7 when control leaves the block, and that is the
    // name the exception reports.
    missingId: {
      id = R.id.N2;
      // The result is assigned to the declared view type, so a view with this ID but of another
      // class fails with ClassCastException instead of the missing-ID message.
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.m7;
      ReportDetailTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.o7;
      ReportDetailEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.r7;
      ReportDetailEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.s7;
      ReportDetailEditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.t7;
      ReportDetailEditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.u7;
      ReportDetailEditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = R.id.v7;
      ReportDetailEditText editText6 = ViewBindings.findChildViewById(rootView, id);
      if (editText6 == null) {
        break missingId;
      }

      id = R.id.w7;
      ReportDetailTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.y7;
      ReportDetailTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.z7;
      ReportDetailTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.A7;
      ReportDetailTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.B7;
      ReportDetailTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.C7;
      ReportDetailTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.D7;
      ReportDetailTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.E7;
      ReportDetailTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.F7;
      ReportDetailTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.G7;
      ReportDetailTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.K7;
      ReportDetailTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class with this ID satisfies the lookup.
      id = R.id.Tp;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast happens partway through the sequence. A root that is not a ConstraintLayout
      // throws ClassCastException here, after the earlier lookups succeed and before the later
      // ones are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.Ev;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.Yy;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The IDs JH, hI and JK are also looked up by the reminder binding. Each binding searches
      // only its own root, so sharing an ID across layouts does not mix their views.
      id = R.id.JH;
      ReportDetailTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.hI;
      ReportDetailTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.JK;
      ReportDetailTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.qL;
      ReportDetailTextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.ui0;
      ReportDetailTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // Reached only when no break fired; the root is cast again for the private rootView field.
      return new FragmentAddPaymentPrepaidBinding((ConstraintLayout) rootView, button, titleView,
          editText1, editText2, editText3, editText4, editText5, editText6, textView1, textView2,
          textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10,
          textView11, divider, contentLayout, linearLayout, checkBox, textView12, textView13,
          textView14, textView15, textView16);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its package:type/entry
    // name, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind and inflate get either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
