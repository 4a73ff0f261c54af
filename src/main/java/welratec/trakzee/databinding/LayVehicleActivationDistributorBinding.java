/*
 * Binds a scrolling form whose root is a ScrollView and exposes its 44 child views as final
 * fields: two buttons, a guideline, five icons, 29 edit fields, five text labels, a radio button
 * and a title. bind walks the children one at a time, and the first one it cannot find ends the
 * walk with an exception that names its resource, so an instance only exists when all 44 are
 * present. The private constructor just copies bind's results into the fields, so bind is the only
 * way in and the fields never change afterwards.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class LayVehicleActivationDistributorBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind, cast to ScrollView.
   */
  private final ScrollView rootView;

  /**
   * The two buttons are the first lookups, so a layout missing either of them is reported before
   * anything else is checked.
   */
  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  /**
   * A Guideline is a layout helper with no visible content of its own, but it is still a required
   * lookup here, so removing it from the layout makes bind throw.
   */
  public final Guideline guideline;

  /**
   * The five icons are separate fields with no array or list behind them, so code that treats them
   * as a group has to name each one.
   */
  public final AppCompatImageView firstIcon;

  public final AppCompatImageView secondIcon;

  public final AppCompatImageView thirdIcon;

  public final AppCompatImageView fourthIcon;

  public final AppCompatImageView fifthIcon;

  /**
   * The 29 edit fields are numbered by field name only. The 28th and 29th are looked up after the
   * first two labels, not right after the 27th.
   */
  public final ReportDetailEditText vehicleInput1;

  public final ReportDetailEditText vehicleInput2;

  public final ReportDetailEditText vehicleInput3;

  public final ReportDetailEditText vehicleInput4;

  public final ReportDetailEditText vehicleInput5;

  public final ReportDetailEditText vehicleInput6;

  public final ReportDetailEditText vehicleInput7;

  public final ReportDetailEditText vehicleInput8;

  public final ReportDetailEditText vehicleInput9;

  public final ReportDetailEditText vehicleInput10;

  public final ReportDetailEditText vehicleInput11;

  public final ReportDetailEditText vehicleInput12;

  public final ReportDetailEditText vehicleInput13;

  public final ReportDetailEditText vehicleInput14;

  public final ReportDetailEditText vehicleInput15;

  public final ReportDetailEditText vehicleInput16;

  public final ReportDetailEditText vehicleInput17;

  public final ReportDetailEditText vehicleInput18;

  public final ReportDetailEditText vehicleInput19;

  public final ReportDetailEditText vehicleInput20;

  public final ReportDetailEditText vehicleInput21;

  public final ReportDetailEditText vehicleInput22;

  public final ReportDetailEditText vehicleInput23;

  public final ReportDetailEditText vehicleInput24;

  public final ReportDetailEditText vehicleInput25;

  public final ReportDetailEditText vehicleInput26;

  public final ReportDetailEditText vehicleInput27;

  /**
   * Labels are ReportDetailTextView, a different type from the edit fields, so a label ID put in
   * an edit field's slot fails at assignment with ClassCastException rather than at the null
   * check.
   */
  public final ReportDetailTextView detailLabel1;

  public final ReportDetailTextView detailLabel2;

  public final ReportDetailEditText vehicleInput28;

  public final ReportDetailEditText vehicleInput29;

  public final ReportDetailTextView detailLabel3;

  public final ReportDetailTextView detailLabel4;

  public final ReportDetailTextView detailLabel5;

  /**
   * The radio button and title are the last two lookups, so they are only checked once every
   * earlier child has been found.
   */
  public final ReportDetailRadioButton detailRadioButton;

  public final AppCompatTextView detailTitle;

  /**
   * Takes the root of an already inflated layout and resolves its children through
   * ViewBindings.findChildViewById, which searches below view and returns null when nothing
   * matches. Each child costs one tree search, so binding this layout runs 44 searches; keeping
   * the returned instance avoids repeating them. The final cast needs view to be a ScrollView,
   * else ClassCastException is thrown after all lookups have passed.
   */
  public static LayVehicleActivationDistributorBinding bind(View view) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break; only a
    // full pass reaches the return.
    missingId: {
      // Each step writes id before searching, so after a break id still names the child that was
      // missing. For example, if both buttons are found but the guideline is not, id is R.id.Ec at
      // the throw.
      id = R.id.W1;
      MaterialButton firstButton = ViewBindings.findChildViewById(view, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.p2;
      MaterialButton secondButton = ViewBindings.findChildViewById(view, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.Ec;
      Guideline guideline = ViewBindings.findChildViewById(view, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.yd;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(view, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.Cd;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(view, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.Rd;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(view, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.Sd;
      AppCompatImageView fourthIcon = ViewBindings.findChildViewById(view, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.Td;
      AppCompatImageView fifthIcon = ViewBindings.findChildViewById(view, id);
      if (fifthIcon == null) {
        break missingId;
      }

      // From here 27 edit fields are fetched back to back. The local names match the field names,
      // and the constructor call below depends on that: every one has the same type, so a mixed-up
      // order would still compile.
      id = R.id.XB;
      ReportDetailEditText vehicleInput1 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput1 == null) {
        break missingId;
      }

      id = R.id.ZB;
      ReportDetailEditText vehicleInput2 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput2 == null) {
        break missingId;
      }

      id = R.id.aC;
      ReportDetailEditText vehicleInput3 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput3 == null) {
        break missingId;
      }

      id = R.id.gC;
      ReportDetailEditText vehicleInput4 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput4 == null) {
        break missingId;
      }

      id = R.id.hC;
      ReportDetailEditText vehicleInput5 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput5 == null) {
        break missingId;
      }

      id = R.id.zC;
      ReportDetailEditText vehicleInput6 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput6 == null) {
        break missingId;
      }

      id = R.id.GC;
      ReportDetailEditText vehicleInput7 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput7 == null) {
        break missingId;
      }

      id = R.id.UC;
      ReportDetailEditText vehicleInput8 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput8 == null) {
        break missingId;
      }

      id = R.id.VC;
      ReportDetailEditText vehicleInput9 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput9 == null) {
        break missingId;
      }

      id = R.id.sD;
      ReportDetailEditText vehicleInput10 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput10 == null) {
        break missingId;
      }

      id = R.id.tD;
      ReportDetailEditText vehicleInput11 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput11 == null) {
        break missingId;
      }

      id = R.id.DD;
      ReportDetailEditText vehicleInput12 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput12 == null) {
        break missingId;
      }

      id = R.id.XD;
      ReportDetailEditText vehicleInput13 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput13 == null) {
        break missingId;
      }

      id = R.id.oE;
      ReportDetailEditText vehicleInput14 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput14 == null) {
        break missingId;
      }

      id = R.id.LE;
      ReportDetailEditText vehicleInput15 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput15 == null) {
        break missingId;
      }

      id = R.id.ME;
      ReportDetailEditText vehicleInput16 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput16 == null) {
        break missingId;
      }

      id = R.id.NE;
      ReportDetailEditText vehicleInput17 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput17 == null) {
        break missingId;
      }

      id = R.id.OE;
      ReportDetailEditText vehicleInput18 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput18 == null) {
        break missingId;
      }

      id = R.id.ZE;
      ReportDetailEditText vehicleInput19 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput19 == null) {
        break missingId;
      }

      id = R.id.aF;
      ReportDetailEditText vehicleInput20 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput20 == null) {
        break missingId;
      }

      id = R.id.tF;
      ReportDetailEditText vehicleInput21 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput21 == null) {
        break missingId;
      }

      id = R.id.wF;
      ReportDetailEditText vehicleInput22 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput22 == null) {
        break missingId;
      }

      id = R.id.yF;
      ReportDetailEditText vehicleInput23 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput23 == null) {
        break missingId;
      }

      id = R.id.zF;
      ReportDetailEditText vehicleInput24 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput24 == null) {
        break missingId;
      }

      id = R.id.BF;
      ReportDetailEditText vehicleInput25 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput25 == null) {
        break missingId;
      }

      id = R.id.CF;
      ReportDetailEditText vehicleInput26 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput26 == null) {
        break missingId;
      }

      id = R.id.DF;
      ReportDetailEditText vehicleInput27 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput27 == null) {
        break missingId;
      }

      // The first two labels are fetched between the 27th and 28th edit fields. This order only
      // decides which ID is reported when several children are missing at once.
      id = R.id.JH;
      ReportDetailTextView detailLabel1 = ViewBindings.findChildViewById(view, id);
      if (detailLabel1 == null) {
        break missingId;
      }

      id = R.id.hI;
      ReportDetailTextView detailLabel2 = ViewBindings.findChildViewById(view, id);
      if (detailLabel2 == null) {
        break missingId;
      }

      // vehicleInput28 and vehicleInput29 follow the labels both in this lookup sequence and in
      // the constructor's parameter list, so any new field has to go into the same slot in both.
      id = R.id.xI;
      ReportDetailEditText vehicleInput28 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput28 == null) {
        break missingId;
      }

      id = R.id.BJ;
      ReportDetailEditText vehicleInput29 = ViewBindings.findChildViewById(view, id);
      if (vehicleInput29 == null) {
        break missingId;
      }

      id = R.id.YJ;
      ReportDetailTextView detailLabel3 = ViewBindings.findChildViewById(view, id);
      if (detailLabel3 == null) {
        break missingId;
      }

      id = R.id.JK;
      ReportDetailTextView detailLabel4 = ViewBindings.findChildViewById(view, id);
      if (detailLabel4 == null) {
        break missingId;
      }

      id = R.id.NK;
      ReportDetailTextView detailLabel5 = ViewBindings.findChildViewById(view, id);
      if (detailLabel5 == null) {
        break missingId;
      }

      // The radio button and title close the sequence. A miss here discards every view found so
      // far, since nothing is kept on the error path.
      id = R.id.mM;
      ReportDetailRadioButton detailRadioButton = ViewBindings.findChildViewById(view, id);
      if (detailRadioButton == null) {
        break missingId;
      }

      id = R.id.rr0;
      AppCompatTextView detailTitle = ViewBindings.findChildViewById(view, id);
      if (detailTitle == null) {
        break missingId;
      }

      // Arguments are passed by position into 45 parameters. Runs of them share a type, so the
      // compiler cannot catch a swap, and this order must match the constructor exactly.
      return new LayVehicleActivationDistributorBinding((ScrollView) view, firstButton,
          secondButton, guideline, firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon,
          vehicleInput1, vehicleInput2, vehicleInput3, vehicleInput4, vehicleInput5, vehicleInput6,
          vehicleInput7, vehicleInput8, vehicleInput9, vehicleInput10, vehicleInput11,
          vehicleInput12, vehicleInput13, vehicleInput14, vehicleInput15, vehicleInput16,
          vehicleInput17, vehicleInput18, vehicleInput19, vehicleInput20, vehicleInput21,
          vehicleInput22, vehicleInput23, vehicleInput24, vehicleInput25, vehicleInput26,
          vehicleInput27, detailLabel1, detailLabel2, vehicleInput28, vehicleInput29, detailLabel3,
          detailLabel4, detailLabel5, detailRadioButton, detailTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. If the ID
    // has no name in the resources, it throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = view.getResources().getResourceName(id);
    // NullPointerException is the failure type for a missing child, so callers see it at bind time
    // rather than later, on first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private LayVehicleActivationDistributorBinding(ScrollView rootView,
      MaterialButton firstButton, MaterialButton secondButton,
      Guideline guideline, AppCompatImageView firstIcon,
      AppCompatImageView secondIcon, AppCompatImageView thirdIcon,
      AppCompatImageView fourthIcon, AppCompatImageView fifthIcon,
      ReportDetailEditText vehicleInput1, ReportDetailEditText vehicleInput2,
      ReportDetailEditText vehicleInput3, ReportDetailEditText vehicleInput4,
      ReportDetailEditText vehicleInput5, ReportDetailEditText vehicleInput6,
      ReportDetailEditText vehicleInput7, ReportDetailEditText vehicleInput8,
      ReportDetailEditText vehicleInput9, ReportDetailEditText vehicleInput10,
      ReportDetailEditText vehicleInput11, ReportDetailEditText vehicleInput12,
      ReportDetailEditText vehicleInput13, ReportDetailEditText vehicleInput14,
      ReportDetailEditText vehicleInput15, ReportDetailEditText vehicleInput16,
      ReportDetailEditText vehicleInput17, ReportDetailEditText vehicleInput18,
      ReportDetailEditText vehicleInput19, ReportDetailEditText vehicleInput20,
      ReportDetailEditText vehicleInput21, ReportDetailEditText vehicleInput22,
      ReportDetailEditText vehicleInput23, ReportDetailEditText vehicleInput24,
      ReportDetailEditText vehicleInput25, ReportDetailEditText vehicleInput26,
      ReportDetailEditText vehicleInput27, ReportDetailTextView detailLabel1,
      ReportDetailTextView detailLabel2, ReportDetailEditText vehicleInput28,
      ReportDetailEditText vehicleInput29, ReportDetailTextView detailLabel3,
      ReportDetailTextView detailLabel4, ReportDetailTextView detailLabel5,
      ReportDetailRadioButton detailRadioButton, AppCompatTextView detailTitle) {
    // Plain field copies with no further checks; the root and all 44 views are stored as given.
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.guideline = guideline;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.vehicleInput1 = vehicleInput1;
    this.vehicleInput2 = vehicleInput2;
    this.vehicleInput3 = vehicleInput3;
    this.vehicleInput4 = vehicleInput4;
    this.vehicleInput5 = vehicleInput5;
    this.vehicleInput6 = vehicleInput6;
    this.vehicleInput7 = vehicleInput7;
    this.vehicleInput8 = vehicleInput8;
    this.vehicleInput9 = vehicleInput9;
    this.vehicleInput10 = vehicleInput10;
    this.vehicleInput11 = vehicleInput11;
    this.vehicleInput12 = vehicleInput12;
    this.vehicleInput13 = vehicleInput13;
    this.vehicleInput14 = vehicleInput14;
    this.vehicleInput15 = vehicleInput15;
    this.vehicleInput16 = vehicleInput16;
    this.vehicleInput17 = vehicleInput17;
    this.vehicleInput18 = vehicleInput18;
    this.vehicleInput19 = vehicleInput19;
    this.vehicleInput20 = vehicleInput20;
    this.vehicleInput21 = vehicleInput21;
    this.vehicleInput22 = vehicleInput22;
    this.vehicleInput23 = vehicleInput23;
    this.vehicleInput24 = vehicleInput24;
    this.vehicleInput25 = vehicleInput25;
    this.vehicleInput26 = vehicleInput26;
    this.vehicleInput27 = vehicleInput27;
    this.detailLabel1 = detailLabel1;
    this.detailLabel2 = detailLabel2;
    this.vehicleInput28 = vehicleInput28;
    this.vehicleInput29 = vehicleInput29;
    this.detailLabel3 = detailLabel3;
    this.detailLabel4 = detailLabel4;
    this.detailLabel5 = detailLabel5;
    this.detailRadioButton = detailRadioButton;
    this.detailTitle = detailTitle;
  }
}
