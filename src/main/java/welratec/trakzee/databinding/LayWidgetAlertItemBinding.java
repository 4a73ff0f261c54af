/*
 * Binds R.layout.We, a ConstraintLayout row with two icons, a nested progress binding, six labels
 * and two value texts, and also exposes the root a second time as content. Unlike the neighbouring
 * bindings, it offers only the three-argument inflate, so callers must state the parent and
 * whether to attach. bind looks up the eleven children in a fixed order and stops with a
 * NullPointerException naming the first missing id. Otherwise it stores every reference in final
 * fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetAlertItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DashboardLabelTextView labelFifth;

  @NonNull
  public final DashboardLabelTextView labelFirst;

  @NonNull
  public final DashboardLabelTextView labelFourth;

  @NonNull
  public final DashboardLabelTextView labelSecond;

  @NonNull
  public final DashboardLabelTextView labelSixth;

  @NonNull
  public final DashboardLabelTextView labelThird;

  /**
   * Refers to the same object that getRoot returns, so changes made through either reference
   * affect the same view.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final LayProgressWidgetBinding progress;

  @NonNull
  public final AppCompatTextView valueFirst;

  @NonNull
  public final AppCompatTextView valueSecond;

  /**
   * Parameter order matches the sequence of lookups in bind, with content placed right after
   * progress because it is taken at that point.
   */
  private LayWidgetAlertItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull LayProgressWidgetBinding progress, @NonNull ConstraintLayout content,
      @NonNull DashboardLabelTextView labelFirst, @NonNull AppCompatTextView valueFirst,
      @NonNull DashboardLabelTextView labelSecond, @NonNull DashboardLabelTextView labelThird,
      @NonNull DashboardLabelTextView labelFourth, @NonNull DashboardLabelTextView labelFifth,
      @NonNull DashboardLabelTextView labelSixth, @NonNull AppCompatTextView valueSecond) {
    this.rootView = rootView;
    this.labelFifth = labelFifth;
    this.labelFirst = labelFirst;
    this.labelFourth = labelFourth;
    this.labelSecond = labelSecond;
    this.labelSixth = labelSixth;
    this.labelThird = labelThird;
    this.content = content;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.progress = progress;
    this.valueFirst = valueFirst;
    this.valueSecond = valueSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayWidgetAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater still derives layout
    // params from parent while this method does the attaching itself.
    View root = inflater.inflate(R.layout.We, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayWidgetAlertItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that, after a break, it identifies the view that was not
    // found.
    missingId: {
      id = R.id.ze;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.ys;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested binding is built from the include as soon as it is found, before the remaining
      // labels are checked.
      LayProgressWidgetBinding binding_progress = LayProgressWidgetBinding.bind(progress);

      // The root layout itself also serves as the content container
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.HR;
      DashboardLabelTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.IR;
      AppCompatTextView valueFirst = ViewBindings.findChildViewById(rootView, id);
      if (valueFirst == null) {
        break missingId;
      }

      id = R.id.NR;
      DashboardLabelTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.OR;
      DashboardLabelTextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = R.id.RR;
      DashboardLabelTextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = R.id.SR;
      DashboardLabelTextView labelFifth = ViewBindings.findChildViewById(rootView, id);
      if (labelFifth == null) {
        break missingId;
      }

      id = R.id.TR;
      DashboardLabelTextView labelSixth = ViewBindings.findChildViewById(rootView, id);
      if (labelSixth == null) {
        break missingId;
      }

      // This value text is looked up last, so its id is reported only when all earlier views
      // exist.
      id = R.id.Ll0;
      AppCompatTextView valueSecond = ViewBindings.findChildViewById(rootView, id);
      if (valueSecond == null) {
        break missingId;
      }

      // Both this cast and the earlier one for content assume a ConstraintLayout root; another
      // root type already throws a ClassCastException at the content cast, before the labels are
      // searched.
      return new LayWidgetAlertItemBinding((ConstraintLayout) rootView, iconFirst, iconSecond,
          binding_progress, content, labelFirst, valueFirst, labelSecond, labelThird, labelFourth,
          labelFifth, labelSixth, valueSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
