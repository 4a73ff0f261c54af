/*
 * Binds the view tree of one layout resource to sixty-one typed, non-null fields, so calling code
 * can reach each widget without doing its own lookups. Callers use inflate, which builds the tree
 * from R.layout.d4 and hands its root to bind, or they call bind on a tree they already hold. bind
 * resolves the widgets by resource id in a fixed order and stops at the first id it cannot find.
 * In that case it throws, with that id's resource name in the message. When every lookup succeeds,
 * bind passes all the results to the private constructor. The fields are final and set once, and
 * the object keeps no other state.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

/**
 * The constructor is private, so outside this class an instance can only come from bind, through
 * inflate or directly. This means every public field points at a view that bind actually found in
 * the tree.
 */
public final class FragmentFuelCalibrationBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its NestedScrollView type comes from the cast in bind. Binding a tree
   * whose root is another class fails at that cast with a ClassCastException, and no instance is
   * created.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * groupFirst to groupSeventh are ConstraintLayout Group helpers. Changing a Group's visibility
   * applies to all the views it references, so callers can show or hide a block of widgets through
   * one field instead of touching each widget.
   */
  @NonNull
  public final Group groupFirst;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final Group groupThird;

  @NonNull
  public final Group groupFourth;

  @NonNull
  public final Group groupFifth;

  @NonNull
  public final Group groupSixth;

  @NonNull
  public final Group groupSeventh;

  /**
   * Held as AppCompatImageView, while imageFirst and imageSecond are plain ImageView. bind looks
   * up each view with the type of its field, so the layout must declare a view of that class, or a
   * subclass, under each id, or the lookup's implicit cast fails.
   */
  @NonNull
  public final AppCompatImageView appImage;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  /**
   * layoutFirst and layoutSecond are held as ConstraintLayout rather than View, so callers can use
   * that class's API on them without a cast.
   */
  @NonNull
  public final ConstraintLayout layoutFirst;

  /**
   * The dividers are typed only as View, so any view class under their ids satisfies the lookup.
   * Fields follow the same order as the lookups in bind, which is why dividerFifth to
   * dividerEighth appear much later in the list.
   */
  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerThird;

  @NonNull
  public final View dividerFourth;

  @NonNull
  public final ConstraintLayout layoutSecond;

  /**
   * checkBoxFirst to checkBoxSeventh. checkBoxLast is a separate field declared after the edit
   * texts, matching its later position in the lookup order.
   */
  @NonNull
  public final ReportDetailCheckBox checkBoxFirst;

  @NonNull
  public final ReportDetailCheckBox checkBoxSecond;

  @NonNull
  public final ReportDetailCheckBox checkBoxThird;

  @NonNull
  public final ReportDetailCheckBox checkBoxFourth;

  @NonNull
  public final ReportDetailCheckBox checkBoxFifth;

  @NonNull
  public final ReportDetailCheckBox checkBoxSixth;

  @NonNull
  public final ReportDetailCheckBox checkBoxSeventh;

  /**
   * editTextFirst to editTextNineteenth are nineteen ReportDetailEditText inputs, each resolved by
   * its own id. If a layout change drops any one of them, every bind of this layout fails with
   * that id in the message.
   */
  @NonNull
  public final ReportDetailEditText editTextFirst;

  @NonNull
  public final ReportDetailEditText editTextSecond;

  @NonNull
  public final ReportDetailEditText editTextThird;

  @NonNull
  public final ReportDetailEditText editTextFourth;

  @NonNull
  public final ReportDetailEditText editTextFifth;

  @NonNull
  public final ReportDetailEditText editTextSixth;

  @NonNull
  public final ReportDetailEditText editTextSeventh;

  @NonNull
  public final ReportDetailEditText editTextEighth;

  @NonNull
  public final ReportDetailEditText editTextNinth;

  @NonNull
  public final ReportDetailEditText editTextTenth;

  @NonNull
  public final ReportDetailEditText editTextEleventh;

  @NonNull
  public final ReportDetailEditText editTextTwelfth;

  @NonNull
  public final ReportDetailEditText editTextThirteenth;

  @NonNull
  public final ReportDetailEditText editTextFourteenth;

  @NonNull
  public final ReportDetailEditText editTextFifteenth;

  @NonNull
  public final ReportDetailEditText editTextSixteenth;

  @NonNull
  public final ReportDetailEditText editTextSeventeenth;

  @NonNull
  public final ReportDetailEditText editTextEighteenth;

  @NonNull
  public final ReportDetailEditText editTextNineteenth;

  @NonNull
  public final ReportDetailCheckBox checkBoxLast;

  /**
   * radioFirst to radioThird are bound independently by id. Nothing in this class links them to
   * one another.
   */
  @NonNull
  public final ReportDetailRadioButton radioFirst;

  @NonNull
  public final ReportDetailRadioButton radioSecond;

  @NonNull
  public final ReportDetailRadioButton radioThird;

  /**
   * textViewFirst to textViewSixth. The CustomTextView and AppCompatTextView fields that follow
   * are also text widgets but use different classes, and each must match the class declared for
   * its id.
   */
  @NonNull
  public final ReportDetailTextView textViewFirst;

  @NonNull
  public final ReportDetailTextView textViewSecond;

  @NonNull
  public final ReportDetailTextView textViewThird;

  @NonNull
  public final ReportDetailTextView textViewFourth;

  @NonNull
  public final ReportDetailTextView textViewFifth;

  @NonNull
  public final ReportDetailTextView textViewSixth;

  @NonNull
  public final CustomTextView customTextFirst;

  @NonNull
  public final CustomTextView customTextSecond;

  @NonNull
  public final AppCompatTextView appTextFirst;

  @NonNull
  public final AppCompatTextView appTextSecond;

  /**
   * The second run of plain View dividers, dividerFifth to dividerEighth. They are looked up only
   * after every text widget has been found.
   */
  @NonNull
  public final View dividerFifth;

  @NonNull
  public final View dividerSixth;

  @NonNull
  public final View dividerSeventh;

  @NonNull
  public final View dividerEighth;
  /**
   * The last field and the last constructor parameter. Its lookup runs only after the sixty
   * lookups before it have all succeeded.
   */
  @NonNull
  public final AppCompatTextView appTextThird;

  /**
   * Only stores the references and checks nothing itself. The non-null guarantee of the fields
   * rests on bind, which calls this only after all sixty-one lookups succeed. The parameter order
   * must match the argument order in bind's return call exactly. Because many adjacent parameters
   * share a type (seven Group, nineteen ReportDetailEditText), swapped arguments would still
   * compile and would bind the wrong views.
   */
  private FragmentFuelCalibrationBinding(@NonNull NestedScrollView rootView,
      @NonNull Group groupFirst, @NonNull Group groupSecond, @NonNull Group groupThird,
      @NonNull Group groupFourth, @NonNull Group groupFifth, @NonNull Group groupSixth,
      @NonNull Group groupSeventh, @NonNull AppCompatImageView appImage,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull ConstraintLayout layoutFirst, @NonNull View dividerFirst,
      @NonNull View dividerSecond, @NonNull View dividerThird, @NonNull View dividerFourth,
      @NonNull ConstraintLayout layoutSecond, @NonNull ReportDetailCheckBox checkBoxFirst,
      @NonNull ReportDetailCheckBox checkBoxSecond, @NonNull ReportDetailCheckBox checkBoxThird,
      @NonNull ReportDetailCheckBox checkBoxFourth, @NonNull ReportDetailCheckBox checkBoxFifth,
      @NonNull ReportDetailCheckBox checkBoxSixth, @NonNull ReportDetailCheckBox checkBoxSeventh,
      @NonNull ReportDetailEditText editTextFirst, @NonNull ReportDetailEditText editTextSecond,
      @NonNull ReportDetailEditText editTextThird, @NonNull ReportDetailEditText editTextFourth,
      @NonNull ReportDetailEditText editTextFifth, @NonNull ReportDetailEditText editTextSixth,
      @NonNull ReportDetailEditText editTextSeventh, @NonNull ReportDetailEditText editTextEighth,
      @NonNull ReportDetailEditText editTextNinth, @NonNull ReportDetailEditText editTextTenth,
      @NonNull ReportDetailEditText editTextEleventh, @NonNull ReportDetailEditText editTextTwelfth,
      @NonNull ReportDetailEditText editTextThirteenth,
      @NonNull ReportDetailEditText editTextFourteenth,
      @NonNull ReportDetailEditText editTextFifteenth,
      @NonNull ReportDetailEditText editTextSixteenth,
      @NonNull ReportDetailEditText editTextSeventeenth,
      @NonNull ReportDetailEditText editTextEighteenth,
      @NonNull ReportDetailEditText editTextNineteenth, @NonNull ReportDetailCheckBox checkBoxLast,
      @NonNull ReportDetailRadioButton radioFirst, @NonNull ReportDetailRadioButton radioSecond,
      @NonNull ReportDetailRadioButton radioThird, @NonNull ReportDetailTextView textViewFirst,
      @NonNull ReportDetailTextView textViewSecond, @NonNull ReportDetailTextView textViewThird,
      @NonNull ReportDetailTextView textViewFourth, @NonNull ReportDetailTextView textViewFifth,
      @NonNull ReportDetailTextView textViewSixth, @NonNull CustomTextView customTextFirst,
      @NonNull CustomTextView customTextSecond, @NonNull AppCompatTextView appTextFirst,
      @NonNull AppCompatTextView appTextSecond, @NonNull View dividerFifth,
      @NonNull View dividerSixth, @NonNull View dividerSeventh, @NonNull View dividerEighth, @NonNull AppCompatTextView appTextThird) {
    // One-to-one copies of the arguments. No view is re-parented or modified here.
    this.rootView = rootView;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.groupThird = groupThird;
    this.groupFourth = groupFourth;
    this.groupFifth = groupFifth;
    this.groupSixth = groupSixth;
    this.groupSeventh = groupSeventh;
    this.appImage = appImage;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.layoutFirst = layoutFirst;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
    this.dividerFourth = dividerFourth;
    this.layoutSecond = layoutSecond;
    this.checkBoxFirst = checkBoxFirst;
    this.checkBoxSecond = checkBoxSecond;
    this.checkBoxThird = checkBoxThird;
    this.checkBoxFourth = checkBoxFourth;
    this.checkBoxFifth = checkBoxFifth;
    this.checkBoxSixth = checkBoxSixth;
    this.checkBoxSeventh = checkBoxSeventh;
    this.editTextFirst = editTextFirst;
    this.editTextSecond = editTextSecond;
    this.editTextThird = editTextThird;
    this.editTextFourth = editTextFourth;
    this.editTextFifth = editTextFifth;
    this.editTextSixth = editTextSixth;
    this.editTextSeventh = editTextSeventh;
    this.editTextEighth = editTextEighth;
    this.editTextNinth = editTextNinth;
    this.editTextTenth = editTextTenth;
    this.editTextEleventh = editTextEleventh;
    this.editTextTwelfth = editTextTwelfth;
    this.editTextThirteenth = editTextThirteenth;
    this.editTextFourteenth = editTextFourteenth;
    this.editTextFifteenth = editTextFifteenth;
    this.editTextSixteenth = editTextSixteenth;
    this.editTextSeventeenth = editTextSeventeenth;
    this.editTextEighteenth = editTextEighteenth;
    this.editTextNineteenth = editTextNineteenth;
    this.checkBoxLast = checkBoxLast;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
    this.textViewFourth = textViewFourth;
    this.textViewFifth = textViewFifth;
    this.textViewSixth = textViewSixth;
    this.customTextFirst = customTextFirst;
    this.customTextSecond = customTextSecond;
    this.appTextFirst = appTextFirst;
    this.appTextSecond = appTextSecond;
    this.dividerFifth = dividerFifth;
    this.dividerSixth = dividerSixth;
    this.dividerSeventh = dividerSeventh;
    this.dividerEighth = dividerEighth;
    this.appTextThird = appTextThird;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than parent, and
    // bind needs that root as its rootView. A non-null parent still supplies the LayoutParams for
    // that root.
    View root = inflater.inflate(R.layout.d4, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the inflated view instead of the
      // parent that inflate would otherwise return.
      parent.addView(root);
    }
    // A missing id surfaces here as the exception from bind. When attachToParent was true, the
    // root has already been added to parent by then.
    return bind(root);
  }

  @NonNull
  public static FragmentFuelCalibrationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The return at the end is the only normal exit from this block. Every null check leaves
    // through break, so the code after the block runs only on failure.
    missingId: {
      id = R.id.O9;
      // findChildViewById is generic, so the Group type comes from this declaration. A view of an
      // unrelated class under this id throws ClassCastException at this assignment instead of
      // taking the break path.
      Group groupFirst = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found under rootView. This null check is the
      // only validation applied to the lookup.
      if (groupFirst == null) {
        break missingId;
      }

      id = R.id.S9;
      Group groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      id = R.id.T9;
      Group groupThird = ViewBindings.findChildViewById(rootView, id);
      if (groupThird == null) {
        break missingId;
      }

      id = R.id.Ga;
      Group groupFourth = ViewBindings.findChildViewById(rootView, id);
      if (groupFourth == null) {
        break missingId;
      }

      id = R.id.Ha;
      Group groupFifth = ViewBindings.findChildViewById(rootView, id);
      if (groupFifth == null) {
        break missingId;
      }

      id = R.id.Ma;
      Group groupSixth = ViewBindings.findChildViewById(rootView, id);
      if (groupSixth == null) {
        break missingId;
      }

      id = R.id.xc;
      Group groupSeventh = ViewBindings.findChildViewById(rootView, id);
      if (groupSeventh == null) {
        break missingId;
      }

      // Adding a widget means adding a field, a lookup at the matching point in this sequence, a
      // constructor parameter and an argument in the return call, all kept in step.
      id = R.id.Uh;
      AppCompatImageView appImage = ViewBindings.findChildViewById(rootView, id);
      if (appImage == null) {
        break missingId;
      }

      id = R.id.nj;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.Uj;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.Yn;
      ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      // Looked up as View, so only the id has to exist. The layout may use any view class for it.
      id = R.id.gp;
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = R.id.rp;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = R.id.zp;
      View dividerThird = ViewBindings.findChildViewById(rootView, id);
      if (dividerThird == null) {
        break missingId;
      }

      id = R.id.Ap;
      View dividerFourth = ViewBindings.findChildViewById(rootView, id);
      if (dividerFourth == null) {
        break missingId;
      }

      id = R.id.yu;
      ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.IA;
      ReportDetailCheckBox checkBoxFirst = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFirst == null) {
        break missingId;
      }

      id = R.id.JA;
      ReportDetailCheckBox checkBoxSecond = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSecond == null) {
        break missingId;
      }

      id = R.id.LA;
      ReportDetailCheckBox checkBoxThird = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxThird == null) {
        break missingId;
      }

      id = R.id.NA;
      ReportDetailCheckBox checkBoxFourth = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFourth == null) {
        break missingId;
      }

      id = R.id.dB;
      ReportDetailCheckBox checkBoxFifth = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFifth == null) {
        break missingId;
      }

      id = R.id.fB;
      ReportDetailCheckBox checkBoxSixth = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSixth == null) {
        break missingId;
      }

      id = R.id.gB;
      ReportDetailCheckBox checkBoxSeventh = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSeventh == null) {
        break missingId;
      }

      // The first of nineteen consecutive ReportDetailEditText lookups, from R.id.EB through
      // R.id.bF. Because they share one type, mixing up ids among them would bind inputs to the
      // wrong fields without any error.
      id = R.id.EB;
      ReportDetailEditText editTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirst == null) {
        break missingId;
      }

      id = R.id.FB;
      ReportDetailEditText editTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecond == null) {
        break missingId;
      }

      id = R.id.MB;
      ReportDetailEditText editTextThird = ViewBindings.findChildViewById(rootView, id);
      if (editTextThird == null) {
        break missingId;
      }

      id = R.id.NB;
      ReportDetailEditText editTextFourth = ViewBindings.findChildViewById(rootView, id);
      if (editTextFourth == null) {
        break missingId;
      }

      id = R.id.RB;
      ReportDetailEditText editTextFifth = ViewBindings.findChildViewById(rootView, id);
      if (editTextFifth == null) {
        break missingId;
      }

      id = R.id.cC;
      ReportDetailEditText editTextSixth = ViewBindings.findChildViewById(rootView, id);
      if (editTextSixth == null) {
        break missingId;
      }

      id = R.id.dC;
      ReportDetailEditText editTextSeventh = ViewBindings.findChildViewById(rootView, id);
      if (editTextSeventh == null) {
        break missingId;
      }

      id = R.id.nC;
      ReportDetailEditText editTextEighth = ViewBindings.findChildViewById(rootView, id);
      if (editTextEighth == null) {
        break missingId;
      }

      id = R.id.uC;
      ReportDetailEditText editTextNinth = ViewBindings.findChildViewById(rootView, id);
      if (editTextNinth == null) {
        break missingId;
      }

      id = R.id.vC;
      ReportDetailEditText editTextTenth = ViewBindings.findChildViewById(rootView, id);
      if (editTextTenth == null) {
        break missingId;
      }

      id = R.id.xC;
      ReportDetailEditText editTextEleventh = ViewBindings.findChildViewById(rootView, id);
      if (editTextEleventh == null) {
        break missingId;
      }

      id = R.id.BC;
      ReportDetailEditText editTextTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (editTextTwelfth == null) {
        break missingId;
      }

      id = R.id.FC;
      ReportDetailEditText editTextThirteenth = ViewBindings.findChildViewById(rootView, id);
      if (editTextThirteenth == null) {
        break missingId;
      }

      id = R.id.PC;
      ReportDetailEditText editTextFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (editTextFourteenth == null) {
        break missingId;
      }

      id = R.id.ZC;
      ReportDetailEditText editTextFifteenth = ViewBindings.findChildViewById(rootView, id);
      if (editTextFifteenth == null) {
        break missingId;
      }

      id = R.id.zD;
      ReportDetailEditText editTextSixteenth = ViewBindings.findChildViewById(rootView, id);
      if (editTextSixteenth == null) {
        break missingId;
      }

      id = R.id.DE;
      ReportDetailEditText editTextSeventeenth = ViewBindings.findChildViewById(rootView, id);
      if (editTextSeventeenth == null) {
        break missingId;
      }

      id = R.id.EE;
      ReportDetailEditText editTextEighteenth = ViewBindings.findChildViewById(rootView, id);
      if (editTextEighteenth == null) {
        break missingId;
      }

      id = R.id.bF;
      ReportDetailEditText editTextNineteenth = ViewBindings.findChildViewById(rootView, id);
      if (editTextNineteenth == null) {
        break missingId;
      }

      // checkBoxLast is looked up here, after the edit texts rather than with the other check
      // boxes. Its position must stay the same here and in the constructor call.
      id = R.id.YF;
      ReportDetailCheckBox checkBoxLast = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLast == null) {
        break missingId;
      }

      id = R.id.hG;
      ReportDetailRadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioFirst == null) {
        break missingId;
      }

      id = R.id.xG;
      ReportDetailRadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioSecond == null) {
        break missingId;
      }

      id = R.id.yG;
      ReportDetailRadioButton radioThird = ViewBindings.findChildViewById(rootView, id);
      if (radioThird == null) {
        break missingId;
      }

      id = R.id.sI;
      ReportDetailTextView textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.AK;
      ReportDetailTextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = R.id.VK;
      ReportDetailTextView textViewThird = ViewBindings.findChildViewById(rootView, id);
      if (textViewThird == null) {
        break missingId;
      }

      id = R.id.WK;
      ReportDetailTextView textViewFourth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFourth == null) {
        break missingId;
      }

      id = R.id.sL;
      ReportDetailTextView textViewFifth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFifth == null) {
        break missingId;
      }

      id = R.id.tL;
      ReportDetailTextView textViewSixth = ViewBindings.findChildViewById(rootView, id);
      if (textViewSixth == null) {
        break missingId;
      }

      id = R.id.dd0;
      CustomTextView customTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (customTextFirst == null) {
        break missingId;
      }

      id = R.id.mg0;
      CustomTextView customTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (customTextSecond == null) {
        break missingId;
      }

      id = R.id.Jg0;
      AppCompatTextView appTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (appTextFirst == null) {
        break missingId;
      }

      id = R.id.ij0;
      AppCompatTextView appTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (appTextSecond == null) {
        break missingId;
      }

      id = R.id.Dv0;
      View dividerFifth = ViewBindings.findChildViewById(rootView, id);
      if (dividerFifth == null) {
        break missingId;
      }

      id = R.id.Ev0;
      View dividerSixth = ViewBindings.findChildViewById(rootView, id);
      if (dividerSixth == null) {
        break missingId;
      }

      id = R.id.Zv0;
      View dividerSeventh = ViewBindings.findChildViewById(rootView, id);
      if (dividerSeventh == null) {
        break missingId;
      }

      id = R.id.aw0;
      View dividerEighth = ViewBindings.findChildViewById(rootView, id);
      if (dividerEighth == null) {
        break missingId;
      }

      // The last of the sixty-one checks. Once it passes, every local in the block is non-null and
      // the constructor can be called.
      id = R.id.appTextThird;
      AppCompatTextView appTextThird = ViewBindings.findChildViewById(rootView, id);
      if (appTextThird == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A tree with every id present but a different
      // root class therefore fails with ClassCastException, not with the missing-view message.
      return new FragmentFuelCalibrationBinding((NestedScrollView) rootView, groupFirst,
          groupSecond, groupThird, groupFourth, groupFifth, groupSixth, groupSeventh, appImage,
          imageFirst, imageSecond, layoutFirst, dividerFirst, dividerSecond, dividerThird,
          dividerFourth, layoutSecond, checkBoxFirst, checkBoxSecond, checkBoxThird, checkBoxFourth,
          checkBoxFifth, checkBoxSixth, checkBoxSeventh, editTextFirst, editTextSecond,
          editTextThird, editTextFourth, editTextFifth, editTextSixth, editTextSeventh,
          editTextEighth, editTextNinth, editTextTenth, editTextEleventh, editTextTwelfth,
          editTextThirteenth, editTextFourteenth, editTextFifteenth, editTextSixteenth,
          editTextSeventeenth, editTextEighteenth, editTextNineteenth, checkBoxLast, radioFirst,
          radioSecond, radioThird, textViewFirst, textViewSecond, textViewThird, textViewFourth,
          textViewFifth, textViewSixth, customTextFirst, customTextSecond, appTextFirst,
          appTextSecond, dividerFifth, dividerSixth, dividerSeventh, dividerEighth, appTextThird);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so no partially bound object exists. Callers see a
    // NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
