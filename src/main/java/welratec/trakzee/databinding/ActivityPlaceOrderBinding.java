/*
 * Binds layout R.layout.N0 to typed fields: an app bar, six ReportDetailEditText views, one
 * ReportDetailRadioButton and five ReportDetailTextView views. Instances come from inflate, which
 * hands the inflated root to bind, or from bind directly. bind resolves the thirteen IDs in field
 * order and stops at the first one missing. Otherwise the private constructor copies the views
 * into public final fields, and getRoot returns the CoordinatorLayout root.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class ActivityPlaceOrderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The ordinal names follow lookup order in bind: firstEditText comes from R.id.vB,
   * secondEditText from R.id.OB, and so on through sixthEditText from R.id.rE.
   */
  @NonNull
  public final ReportDetailEditText firstEditText;

  @NonNull
  public final ReportDetailEditText secondEditText;

  @NonNull
  public final ReportDetailEditText thirdEditText;

  @NonNull
  public final ReportDetailEditText fourthEditText;

  @NonNull
  public final ReportDetailEditText fifthEditText;

  @NonNull
  public final ReportDetailEditText sixthEditText;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  /**
   * firstTextView through fifthTextView map in order to R.id.RH, R.id.bI, R.id.DK, R.id.OK and
   * R.id.ZL.
   */
  @NonNull
  public final ReportDetailTextView firstTextView;

  @NonNull
  public final ReportDetailTextView secondTextView;

  @NonNull
  public final ReportDetailTextView thirdTextView;

  @NonNull
  public final ReportDetailTextView fourthTextView;

  @NonNull
  public final ReportDetailTextView fifthTextView;

  /**
   * Private, so a binding exists only after bind has found all thirteen views; no field can be
   * null afterwards.
   */
  private ActivityPlaceOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ReportDetailEditText firstEditText,
      @NonNull ReportDetailEditText secondEditText, @NonNull ReportDetailEditText thirdEditText,
      @NonNull ReportDetailEditText fourthEditText, @NonNull ReportDetailEditText fifthEditText,
      @NonNull ReportDetailEditText sixthEditText, @NonNull ReportDetailRadioButton radioButton,
      @NonNull ReportDetailTextView firstTextView, @NonNull ReportDetailTextView secondTextView,
      @NonNull ReportDetailTextView thirdTextView, @NonNull ReportDetailTextView fourthTextView,
      @NonNull ReportDetailTextView fifthTextView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.fourthEditText = fourthEditText;
    this.fifthEditText = fifthEditText;
    this.sixthEditText = sixthEditText;
    this.radioButton = radioButton;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. addView then
    // attaches by hand, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.N0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      // Each step writes id first and then searches; a null result breaks out of the labelled
      // block with id unchanged. Example: if the app bar and the first five edit texts are present
      // but R.id.rE is absent, the block exits at the sixth edit text and the exception names
      // R.id.rE. R.id.DG and the later IDs are never searched.
      id = R.id.e0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.vB;
      ReportDetailEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.OB;
      ReportDetailEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.jC;
      ReportDetailEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = R.id.dD;
      ReportDetailEditText fourthEditText = ViewBindings.findChildViewById(rootView, id);
      if (fourthEditText == null) {
        break missingId;
      }

      id = R.id.GD;
      ReportDetailEditText fifthEditText = ViewBindings.findChildViewById(rootView, id);
      if (fifthEditText == null) {
        break missingId;
      }

      id = R.id.rE;
      ReportDetailEditText sixthEditText = ViewBindings.findChildViewById(rootView, id);
      if (sixthEditText == null) {
        break missingId;
      }

      id = R.id.DG;
      // The radio button is looked up between the edit texts and the text views. If R.id.DG is
      // missing, the message cannot show whether any text view is missing too.
      ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.RH;
      ReportDetailTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.bI;
      ReportDetailTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.DK;
      ReportDetailTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.OK;
      ReportDetailTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.ZL;
      ReportDetailTextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout, the type getRoot returns;
      // any other root fails with ClassCastException.
      return new ActivityPlaceOrderBinding((CoordinatorLayout) rootView, appBar, firstEditText,
          secondEditText, thirdEditText, fourthEditText, fifthEditText, sixthEditText, radioButton,
          firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView);
    }
    // A missing view surfaces as NullPointerException carrying the resource name, not the field
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
