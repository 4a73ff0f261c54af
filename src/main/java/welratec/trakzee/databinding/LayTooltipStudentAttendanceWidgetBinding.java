/*
 * Binds the student-attendance tooltip layout, keeping its root ConstraintLayout and ten children,
 * including two Material LinearProgressIndicator bars, in final fields. Both inflate overloads
 * build R.layout.Cd and pass it to bind, which finds each child by ID in field order and only then
 * constructs the binding. If any child is absent, bind throws a NullPointerException carrying that
 * child's resource name, so a returned instance has no null fields.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipStudentAttendanceWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TooltipLabelTextView firstLabel;

  @NonNull
  public final AppCompatTextView firstValue;

  @NonNull
  public final TooltipLabelTextView secondLabel;

  @NonNull
  public final TooltipLabelTextView thirdLabel;

  /**
   * firstProgress and secondProgress come from the Material components library rather than
   * AppCompat; bind checks only that views with their IDs exist.
   */
  @NonNull
  public final LinearProgressIndicator firstProgress;

  @NonNull
  public final LinearProgressIndicator secondProgress;

  @NonNull
  public final AppCompatTextView secondValue;

  @NonNull
  public final TooltipLabelTextView fourthLabel;

  @NonNull
  public final AppCompatTextView thirdValue;

  @NonNull
  public final AppCompatTextView fourthValue;

  /**
   * Private: bind is the only caller, so each field is known to be non-null once an instance
   * exists.
   */
  private LayTooltipStudentAttendanceWidgetBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TooltipLabelTextView firstLabel, @NonNull AppCompatTextView firstValue,
      @NonNull TooltipLabelTextView secondLabel, @NonNull TooltipLabelTextView thirdLabel,
      @NonNull LinearProgressIndicator firstProgress,
      @NonNull LinearProgressIndicator secondProgress, @NonNull AppCompatTextView secondValue,
      @NonNull TooltipLabelTextView fourthLabel, @NonNull AppCompatTextView thirdValue,
      @NonNull AppCompatTextView fourthValue) {
    this.rootLayout = rootLayout;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.firstProgress = firstProgress;
    this.secondProgress = secondProgress;
    this.secondValue = secondValue;
    this.fourthLabel = fourthLabel;
    this.thirdValue = thirdValue;
    this.fourthValue = fourthValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayTooltipStudentAttendanceWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipStudentAttendanceWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, which
    // is what bind needs; attaching, if asked for, happens in the separate addView call.
    View root = inflater.inflate(R.layout.Cd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipStudentAttendanceWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is reassigned before every lookup so that a break leaves it pointing at the view that
      // was not found.
      id = R.id.Ao;
      TooltipLabelTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.Xo;
      AppCompatTextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.Yo;
      TooltipLabelTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.Zo;
      TooltipLabelTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to LinearProgressIndicator happens on
      // assignment; a view of another class at Qx throws a ClassCastException here, not the
      // missing-view error.
      id = R.id.Qx;
      LinearProgressIndicator firstProgress = ViewBindings.findChildViewById(rootView, id);
      if (firstProgress == null) {
        break missingId;
      }

      id = R.id.Vx;
      LinearProgressIndicator secondProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondProgress == null) {
        break missingId;
      }

      id = R.id.AQ;
      AppCompatTextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.I60;
      TooltipLabelTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.sd0;
      AppCompatTextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = R.id.rk0;
      AppCompatTextView fourthValue = ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      // All lookups passed; the root cast to ConstraintLayout is the last check and throws a
      // ClassCastException on a different root class.
      return new LayTooltipStudentAttendanceWidgetBinding((ConstraintLayout) rootView, firstLabel,
          firstValue, secondLabel, thirdLabel, firstProgress, secondProgress, secondValue,
          fourthLabel, thirdValue, fourthValue);
    }
    // The message gives the resource name in package:type/entry form, which is easier to match to
    // the layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
