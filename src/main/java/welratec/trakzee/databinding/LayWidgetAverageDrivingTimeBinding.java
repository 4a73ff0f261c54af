/*
 * Binds R.layout.Xe, a ConstraintLayout whose inner container, guideline, icon, divider, nested
 * progress binding, two labels and four value texts are each looked up by id. Both inflate
 * overloads lead into bind, which searches in a fixed order. It either throws a
 * NullPointerException naming the first absent id or builds the holder, with each reference set
 * once in a final field.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetAverageDrivingTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final DashboardLabelTextView labelFirst;

  @NonNull
  public final DashboardLabelTextView labelSecond;

  /**
   * Found by id among the root's descendants, so it is a different view from the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View divider;

  @NonNull
  public final LayProgressWidgetBinding progress;

  @NonNull
  public final AppCompatTextView valueFirst;

  @NonNull
  public final AppCompatTextView valueFourth;

  @NonNull
  public final AppCompatTextView valueSecond;

  @NonNull
  public final AppCompatTextView valueThird;

  /**
   * Arguments follow bind's lookup order, which differs from the field declaration order; the
   * constructor call in bind must match this list exactly.
   */
  private LayWidgetAverageDrivingTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull Guideline guideline,
      @NonNull AppCompatImageView icon, @NonNull View divider, @NonNull LayProgressWidgetBinding progress,
      @NonNull AppCompatTextView valueFirst, @NonNull AppCompatTextView valueSecond,
      @NonNull DashboardLabelTextView labelFirst, @NonNull AppCompatTextView valueThird,
      @NonNull DashboardLabelTextView labelSecond, @NonNull AppCompatTextView valueFourth) {
    this.rootView = rootView;
    this.icon = icon;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.content = content;
    this.guideline = guideline;
    this.divider = divider;
    this.progress = progress;
    this.valueFirst = valueFirst;
    this.valueFourth = valueFourth;
    this.valueSecond = valueSecond;
    this.valueThird = valueThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayWidgetAverageDrivingTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayWidgetAverageDrivingTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // leaving the attaching to the branch below.
    View root = inflater.inflate(R.layout.Xe, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayWidgetAverageDrivingTimeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding that view's id, which the
    // code after the block turns into the message.
    missingId: {
      id = R.id.e5;
      // If several views are absent, the one earliest in this order, starting with this container,
      // is the one reported.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.Ic;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.Ue;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.Es;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.Fs;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The include is wrapped only after it passes the null check, and the field stores the
      // wrapper rather than the include view.
      LayProgressWidgetBinding binding_progress = LayProgressWidgetBinding.bind(progress);

      id = R.id.OS;
      AppCompatTextView valueFirst = ViewBindings.findChildViewById(rootView, id);
      if (valueFirst == null) {
        break missingId;
      }

      id = R.id.PS;
      AppCompatTextView valueSecond = ViewBindings.findChildViewById(rootView, id);
      if (valueSecond == null) {
        break missingId;
      }

      id = R.id.CU;
      DashboardLabelTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.lZ;
      AppCompatTextView valueThird = ViewBindings.findChildViewById(rootView, id);
      if (valueThird == null) {
        break missingId;
      }

      id = R.id.Pj0;
      DashboardLabelTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.lo0;
      AppCompatTextView valueFourth = ViewBindings.findChildViewById(rootView, id);
      if (valueFourth == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws a ClassCastException otherwise, even
      // after all eleven children were found.
      return new LayWidgetAverageDrivingTimeBinding((ConstraintLayout) rootView, content, guideline,
          icon, divider, binding_progress, valueFirst, valueSecond, labelFirst, valueThird,
          labelSecond, valueFourth);
    }
    // getResourceName gives the full resource name for the message, so a failure reports a name
    // rather than a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
