/*
 * Binds the card layout R.layout.Ue, whose root must be a CardView, to eighteen typed child
 * references: a barrier, a guideline, a PieChart, four labels, three value texts, three icons,
 * three dividers, an overlay and a nested progress binding. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up every child in a fixed order and builds the holder
 * only if all are present; the first absent id stops it with a NullPointerException that names
 * that id. The fields are final and set once in the private constructor, so a binding keeps the
 * references from the tree it was built from.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetActiveElockStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final DashboardLabelTextView labelFirst;

  @NonNull
  public final DashboardLabelTextView labelFourth;

  @NonNull
  public final DashboardLabelTextView labelSecond;

  @NonNull
  public final DashboardLabelTextView labelThird;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  /**
   * Holds the nested binding for the included progress layout rather than the raw view, so callers
   * reach its children through that binding's own fields.
   */
  @NonNull
  public final LayProgressWidgetBinding progress;

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerThird;

  @NonNull
  public final View overlay;

  @NonNull
  public final AppCompatTextView valueFirst;

  @NonNull
  public final AppCompatTextView valueSecond;

  @NonNull
  public final AppCompatTextView valueThird;

  /**
   * Parameter order follows the lookup order in bind, not the field declaration order, so a new
   * child must be added at the same position both here and in the constructor call in bind.
   */
  private LayWidgetActiveElockStatusBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull Guideline guideline, @NonNull AppCompatImageView iconFirst,
      @NonNull AppCompatImageView iconSecond, @NonNull LayProgressWidgetBinding progress,
      @NonNull View overlay, @NonNull PieChart chart, @NonNull DashboardLabelTextView labelFirst,
      @NonNull AppCompatTextView valueFirst, @NonNull DashboardLabelTextView labelSecond,
      @NonNull AppCompatTextView valueSecond, @NonNull DashboardLabelTextView labelThird,
      @NonNull DashboardLabelTextView labelFourth, @NonNull AppCompatTextView valueThird,
      @NonNull View dividerFirst, @NonNull View dividerSecond, @NonNull View dividerThird,
      @NonNull AppCompatImageView iconThird) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.chart = chart;
    this.labelFirst = labelFirst;
    this.labelFourth = labelFourth;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.guideline = guideline;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.progress = progress;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
    this.overlay = overlay;
    this.valueFirst = valueFirst;
    this.valueSecond = valueSecond;
    this.valueThird = valueThird;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayWidgetActiveElockStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayWidgetActiveElockStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from
    // parent, but leaves the attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.Ue, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayWidgetActiveElockStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup writes its id into id before searching, so a break reports the view that was
      // actually missing; if several are absent, only the earliest in this order is named.
      id = R.id.W0;
      // findChildViewById searches only the descendants of rootView, and the declared type comes
      // from an unchecked cast, so a view with this id but a different class fails with a
      // ClassCastException on assignment rather than yielding null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.Zc;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.vg;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.xg;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.xw;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The included view is passed to its own binding's bind only after the null check, so a
      // missing include is reported by this class under the include's id.
      LayProgressWidgetBinding binding_progress = LayProgressWidgetBinding.bind(progress);

      id = R.id.Ww;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.Yx;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.TZ;
      DashboardLabelTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.UZ;
      AppCompatTextView valueFirst = ViewBindings.findChildViewById(rootView, id);
      if (valueFirst == null) {
        break missingId;
      }

      id = R.id.YZ;
      DashboardLabelTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.ZZ;
      AppCompatTextView valueSecond = ViewBindings.findChildViewById(rootView, id);
      if (valueSecond == null) {
        break missingId;
      }

      id = R.id.Pj0;
      DashboardLabelTextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = R.id.ll0;
      DashboardLabelTextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = R.id.ml0;
      AppCompatTextView valueThird = ViewBindings.findChildViewById(rootView, id);
      if (valueThird == null) {
        break missingId;
      }

      id = R.id.Kr0;
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = R.id.du0;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = R.id.eu0;
      View dividerThird = ViewBindings.findChildViewById(rootView, id);
      if (dividerThird == null) {
        break missingId;
      }

      id = R.id.zw0;
      AppCompatImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      // Reaching this point means all eighteen lookups succeeded; the cast still throws
      // ClassCastException if the bound root is not a CardView.
      return new LayWidgetActiveElockStatusBinding((CardView) rootView, barrier, guideline,
          iconFirst, iconSecond, binding_progress, overlay, chart, labelFirst, valueFirst,
          labelSecond, valueSecond, labelThird, labelFourth, valueThird, dividerFirst, dividerSecond,
          dividerThird, iconThird);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // shows a readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
