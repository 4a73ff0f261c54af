/*
 * Holds typed references to the 16 child views of the R.layout.H1 layout, among them a BarChart
 * from the MPAndroidChart library, a MaterialButtonToggleGroup and two MaterialButtons. inflate
 * inflates the layout and calls bind, and bind can also be called on an existing view tree. bind
 * looks up each view by ID in a fixed order and passes the results to the private constructor. The
 * first missing view aborts binding with a NullPointerException that names its resource.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

/**
 * Several ID constants used here (s5, s6, md, oe, Qg, Lj, is, QX, s60, si0, Pj0) also appear in
 * ActivityTooltipElockWidgetDetaillBinding. Each lookup searches only under the root it is given,
 * so each binding resolves them within its own layout.
 */
public final class ActivityTooltipExpenseDetailBinding implements ViewBinding {
  /**
   * bind casts the received view to this type, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final TooltipLabelTextView tooltipLabel1;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final TooltipLabelTextView tooltipLabel2;

  @NonNull
  public final TooltipLabelTextView tooltipLabel3;

  /**
   * Only bind calls this constructor, after checking every view for null. The parameter order must
   * stay in step with the arguments in bind, because same-typed views such as the four image views
   * or the two buttons would swap without a compile error.
   */
  private ActivityTooltipExpenseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull Group group,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
      @NonNull NestedScrollView scrollView, @NonNull MaterialButton button1,
      @NonNull MaterialButtonToggleGroup toggleGroup, @NonNull MaterialButton button2,
      @NonNull TooltipLabelTextView tooltipLabel1, @NonNull AppCompatTextView textView,
      @NonNull TooltipLabelTextView tooltipLabel2, @NonNull TooltipLabelTextView tooltipLabel3) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.group = group;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.scrollView = scrollView;
    this.button1 = button1;
    this.toggleGroup = toggleGroup;
    this.button2 = button2;
    this.tooltipLabel1 = tooltipLabel1;
    this.textView = textView;
    this.tooltipLabel2 = tooltipLabel2;
    this.tooltipLabel3 = tooltipLabel3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipExpenseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipExpenseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.H1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTooltipExpenseDetailBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Leaving this block early reports the ID of the view that was not found.
    missingId: {
      // Lookups stop at the first missing view. For example, if only the toggle group were absent,
      // ten lookups succeed and the message names the resource of R.id.sz.
      id = R.id.N0;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.s5;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.s6;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.ba;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.md;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.oe;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.Qg;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.Lj;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.is;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.Py;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.sz;
      // Only the reference is stored; button listeners and checked-state handling are not set up
      // here.
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.Sz;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.QX;
      TooltipLabelTextView tooltipLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel1 == null) {
        break missingId;
      }

      id = R.id.s60;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.si0;
      TooltipLabelTextView tooltipLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel2 == null) {
        break missingId;
      }

      id = R.id.Pj0;
      TooltipLabelTextView tooltipLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel3 == null) {
        break missingId;
      }

      // Reached only after all 16 lookups succeed, so no field of the new instance is null.
      return new ActivityTooltipExpenseDetailBinding((ConstraintLayout) rootView, barChart,
          layout1, layout2, group, imageView1, imageView2, imageView3, imageView4, scrollView,
          button1, toggleGroup, button2, tooltipLabel1, textView, tooltipLabel2, tooltipLabel3);
    }
    // getResourceName resolves the failed ID to its full resource name and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
