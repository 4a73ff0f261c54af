/*
 * Binds the R.layout.V0 tree, rooted at a ConstraintLayout, to an app bar, two buttons, an edit
 * text and two text views. Both inflate overloads converge on bind, which finds each child id in
 * the same order as the constructor parameters. It breaks out at the first null and throws with
 * that id's resource name. Otherwise it returns a binding whose fields are all non-null.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class ActivityRecordingTooltipWidgetDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final ReportDetailEditText editText;

  public final ReportDetailTextView firstTextView;

  public final ReportDetailTextView secondTextView;

  private ActivityRecordingTooltipWidgetDetailBinding(ConstraintLayout rootView,
      AppBarLayout appBarLayout, MaterialButton firstButton,
      MaterialButton secondButton, ReportDetailEditText editText,
      ReportDetailTextView firstTextView, ReportDetailTextView secondTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.editText = editText;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRecordingTooltipWidgetDetailBinding inflate(
      LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the root then has no
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityRecordingTooltipWidgetDetailBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards, so the root handed to bind
    // is the inflated layout itself whatever the flag. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.V0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRecordingTooltipWidgetDetailBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.e0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.Q2;
      // Both buttons share the MaterialButton type, so only their ids tell them apart. Swapping
      // the two ids would bind them to the wrong fields without any error.
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.u3;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.CE;
      ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.JI;
      ReportDetailTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.bK;
      ReportDetailTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // lookup has already run.
      return new ActivityRecordingTooltipWidgetDetailBinding((ConstraintLayout) rootView,
          appBarLayout, firstButton, secondButton, editText, firstTextView, secondTextView);
    }
    // id holds whichever id was assigned just before the break. For example, if both buttons are
    // found but R.id.CE is not, the message names R.id.CE's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
