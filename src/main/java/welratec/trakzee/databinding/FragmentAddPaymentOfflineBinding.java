/*
 * Binds the R.layout.J3 view tree, rooted at a ConstraintLayout, to typed final fields: an app
 * bar, a pay button, a checkbox, a content LinearLayout, a separator, a nested toolbar binding and
 * a set of ReportDetailEditText and ReportDetailTextView views. inflate creates the tree and calls
 * bind, which looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first one not found. Once an instance exists every field is
 * non-null, so callers read views from it instead of searching the tree again.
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

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class FragmentAddPaymentOfflineBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; container refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton payButton;

  /**
   * Field names are ordinal and carry no meaning of their own; bind shows which id fills each one.
   */
  @NonNull
  public final ReportDetailEditText firstEditText;

  @NonNull
  public final ReportDetailTextView firstTextView;

  @NonNull
  public final ReportDetailEditText secondEditText;

  @NonNull
  public final ReportDetailTextView secondTextView;

  @NonNull
  public final ReportDetailEditText thirdEditText;

  @NonNull
  public final ReportDetailEditText fourthEditText;

  @NonNull
  public final ReportDetailEditText fifthEditText;

  @NonNull
  public final ReportDetailEditText sixthEditText;

  @NonNull
  public final ReportDetailEditText seventhEditText;

  @NonNull
  public final ReportDetailTextView eighthTextView;

  @NonNull
  public final ReportDetailEditText ninthEditText;

  @NonNull
  public final ReportDetailTextView tenthTextView;

  @NonNull
  public final ReportDetailTextView eleventhTextView;

  @NonNull
  public final ReportDetailTextView twelfthTextView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View separator;

  /**
   * Not found by id: bind assigns the root itself, so container and getRoot() are the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ReportDetailTextView thirteenthTextView;

  @NonNull
  public final ReportDetailTextView fourteenthTextView;

  @NonNull
  public final ReportDetailTextView fifteenthTextView;

  @NonNull
  public final ReportDetailTextView sixteenthTextView;

  /**
   * Holds a binding rather than a view, built from the child with id R.id.vQ; views inside that
   * subtree are reached through it.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Many neighbouring
   * parameters share a type, so a reordered argument in bind would still compile and quietly bind
   * the wrong view to a field.
   */
  private FragmentAddPaymentOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatButton payButton,
      @NonNull ReportDetailEditText firstEditText, @NonNull ReportDetailTextView firstTextView,
      @NonNull ReportDetailEditText secondEditText, @NonNull ReportDetailTextView secondTextView,
      @NonNull ReportDetailEditText thirdEditText, @NonNull ReportDetailEditText fourthEditText,
      @NonNull ReportDetailEditText fifthEditText, @NonNull ReportDetailEditText sixthEditText,
      @NonNull ReportDetailEditText seventhEditText,
      @NonNull ReportDetailTextView eighthTextView, @NonNull ReportDetailEditText ninthEditText,
      @NonNull ReportDetailTextView tenthTextView,
      @NonNull ReportDetailTextView eleventhTextView,
      @NonNull ReportDetailTextView twelfthTextView, @NonNull View separator,
      @NonNull ConstraintLayout container, @NonNull LinearLayout contentLayout,
      @NonNull AppCompatCheckBox checkBox,
      @NonNull ReportDetailTextView thirteenthTextView,
      @NonNull ReportDetailTextView fourteenthTextView,
      @NonNull ReportDetailTextView fifteenthTextView,
      @NonNull ReportDetailTextView sixteenthTextView, @NonNull ToolbarBackBinding toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.payButton = payButton;
    this.firstEditText = firstEditText;
    this.firstTextView = firstTextView;
    this.secondEditText = secondEditText;
    this.secondTextView = secondTextView;
    this.thirdEditText = thirdEditText;
    this.fourthEditText = fourthEditText;
    this.fifthEditText = fifthEditText;
    this.sixthEditText = sixthEditText;
    this.seventhEditText = seventhEditText;
    this.eighthTextView = eighthTextView;
    this.ninthEditText = ninthEditText;
    this.tenthTextView = tenthTextView;
    this.eleventhTextView = eleventhTextView;
    this.twelfthTextView = twelfthTextView;
    this.separator = separator;
    this.container = container;
    this.contentLayout = contentLayout;
    this.checkBox = checkBox;
    this.thirteenthTextView = thirteenthTextView;
    this.fourteenthTextView = fourteenthTextView;
    this.fifteenthTextView = fifteenthTextView;
    this.sixteenthTextView = sixteenthTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentOfflineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before every lookup, so after a break it still
    // holds the id that was not found.
    int id;
    // A failed lookup breaks out of this block instead of returning, which skips the constructor
    // and falls through to the error below; reaching the return means all twenty-four id lookups
    // succeeded.
    missingId: {
      id = R.id.e0;
      // The return type is inferred from the variable, so a view with this id but another class
      // throws ClassCastException here rather than yielding null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Lookups run in this order, so only the first missing view is reported; for example, if
      // both R.id.N2 and R.id.Yy are absent, id is R.id.N2 at the break and the message names that
      // resource.
      id = R.id.N2;
      AppCompatButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.l7;
      ReportDetailEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.m7;
      ReportDetailTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.n7;
      ReportDetailEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.p7;
      ReportDetailTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.q7;
      ReportDetailEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = R.id.r7;
      ReportDetailEditText fourthEditText = ViewBindings.findChildViewById(rootView, id);
      if (fourthEditText == null) {
        break missingId;
      }

      id = R.id.s7;
      ReportDetailEditText fifthEditText = ViewBindings.findChildViewById(rootView, id);
      if (fifthEditText == null) {
        break missingId;
      }

      id = R.id.u7;
      ReportDetailEditText sixthEditText = ViewBindings.findChildViewById(rootView, id);
      if (sixthEditText == null) {
        break missingId;
      }

      id = R.id.v7;
      ReportDetailEditText seventhEditText = ViewBindings.findChildViewById(rootView, id);
      if (seventhEditText == null) {
        break missingId;
      }

      id = R.id.w7;
      ReportDetailTextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = R.id.x7;
      ReportDetailEditText ninthEditText = ViewBindings.findChildViewById(rootView, id);
      if (ninthEditText == null) {
        break missingId;
      }

      id = R.id.z7;
      ReportDetailTextView tenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (tenthTextView == null) {
        break missingId;
      }

      id = R.id.E7;
      ReportDetailTextView eleventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (eleventhTextView == null) {
        break missingId;
      }

      id = R.id.K7;
      ReportDetailTextView twelfthTextView = ViewBindings.findChildViewById(rootView, id);
      if (twelfthTextView == null) {
        break missingId;
      }

      id = R.id.Tp;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is reused, not searched for, because findChildViewById looks only below rootView;
      // this cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.Ev;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Yy;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.JH;
      ReportDetailTextView thirteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthTextView == null) {
        break missingId;
      }

      id = R.id.hI;
      ReportDetailTextView fourteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthTextView == null) {
        break missingId;
      }

      id = R.id.JK;
      ReportDetailTextView fifteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthTextView == null) {
        break missingId;
      }

      id = R.id.qL;
      ReportDetailTextView sixteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixteenthTextView == null) {
        break missingId;
      }

      id = R.id.vQ;
      // Found as a plain View and wrapped by ToolbarBackBinding.bind below; an exception from that
      // call propagates as is rather than through the missing-id message.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      return new FragmentAddPaymentOfflineBinding((ConstraintLayout) rootView, appBar, payButton,
          firstEditText, firstTextView, secondEditText, secondTextView, thirdEditText, fourthEditText,
          fifthEditText, sixthEditText, seventhEditText, eighthTextView, ninthEditText, tenthTextView,
          eleventhTextView, twelfthTextView, separator, container, contentLayout, checkBox,
          thirteenthTextView, fourteenthTextView, fifteenthTextView, sixteenthTextView, binding_toolbar);
    }
    // Reached only by a break; getResourceName turns the remembered int id into its resource name,
    // and throws Resources.NotFoundException itself if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case, so a layout with only some of the ids never produces an
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentAddPaymentOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here; attaching happens below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.J3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }
}
