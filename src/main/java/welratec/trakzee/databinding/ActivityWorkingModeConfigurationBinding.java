/*
 * Collects the twelve required views of a configuration form into one object: an app bar, a masked
 * input, a guideline, two groups, three ReportDetailEditText and two ReportDetailTextView widgets,
 * and two labels. inflate produces the tree and delegates to bind. bind resolves each id in a
 * fixed order and builds the binding only when all of them resolve. Callers therefore get either a
 * fully populated instance whose fields are all non-null, or a NullPointerException naming the
 * first id that could not be found.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.vicmikhailau.maskededittext.MaskedEditText;

import welratec.trakzee.R;

public final class ActivityWorkingModeConfigurationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the ConstraintLayout the whole form lives in.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaskedEditText maskedEditText;

  /**
   * Guideline and Group are ConstraintLayout helper views. They are looked up by id like any other
   * child and are just as required: a layout without them cannot be bound.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final ReportDetailEditText firstEditText;

  @NonNull
  public final ReportDetailEditText secondEditText;

  @NonNull
  public final ReportDetailEditText thirdEditText;

  @NonNull
  public final ReportDetailTextView firstDetailText;

  @NonNull
  public final ReportDetailTextView secondDetailText;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  private ActivityWorkingModeConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaskedEditText maskedEditText,
      @NonNull Guideline guideline, @NonNull Group firstGroup, @NonNull Group secondGroup,
      @NonNull ReportDetailEditText firstEditText, @NonNull ReportDetailEditText secondEditText,
      @NonNull ReportDetailEditText thirdEditText, @NonNull ReportDetailTextView firstDetailText,
      @NonNull ReportDetailTextView secondDetailText, @NonNull AppCompatTextView firstLabel,
      @NonNull AppCompatTextView secondLabel) {
    this.root = rootView;
    this.appBarLayout = appBarLayout;
    this.maskedEditText = maskedEditText;
    this.guideline = guideline;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.firstDetailText = firstDetailText;
    this.secondDetailText = secondDetailText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWorkingModeConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkingModeConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent but returns
    // the root itself, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.b2, parent, false);
    // With attachToParent true, parent is used directly, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkingModeConfigurationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Twelve lookups share one id variable. Each step overwrites it before searching, so the break
    // leaves behind the id of the first failure. For example, if R.id.ha is absent, the first four
    // lookups succeed, secondGroup is null, and the message reports R.id.ha even if later ids are
    // also missing.
    missingId: {
      id = R.id.e0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.M7;
      MaskedEditText maskedEditText = ViewBindings.findChildViewById(rootView, id);
      if (maskedEditText == null) {
        break missingId;
      }

      id = R.id.y9;
      // A Guideline found under a non-Guideline view with this id fails the assignment cast with
      // ClassCastException instead of reaching the null check.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.H9;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.ha;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.HD;
      // The three ReportDetailEditText fields come from distinct ids, so swapping two of these ids
      // in the layout binds them to the wrong fields without any error.
      ReportDetailEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.tE;
      ReportDetailEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.PE;
      ReportDetailEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = R.id.MH;
      ReportDetailTextView firstDetailText = ViewBindings.findChildViewById(rootView, id);
      if (firstDetailText == null) {
        break missingId;
      }

      id = R.id.fM;
      ReportDetailTextView secondDetailText = ViewBindings.findChildViewById(rootView, id);
      if (secondDetailText == null) {
        break missingId;
      }

      id = R.id.QX;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.RX;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // The root cast is the last step, after every required child has been confirmed, and the
      // constructor only assigns the references.
      return new ActivityWorkingModeConfigurationBinding((ConstraintLayout) rootView, appBarLayout,
          maskedEditText, guideline, firstGroup, secondGroup, firstEditText, secondEditText,
          thirdEditText, firstDetailText, secondDetailText, firstLabel, secondLabel);
    }
    // getResourceName converts the failing id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
