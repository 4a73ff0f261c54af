/*
 * Binds the tree inflated from R.layout.M1: a root ConstraintLayout with eighteen required
 * descendants. These are a back button, an MPAndroidChart CombinedChart and BarChart, three
 * ConstraintLayout sections, a Guideline, an image view and ten TooltipLabelTextView labels. Both
 * inflate overloads end in bind, which can also wrap a tree inflated elsewhere. bind looks the IDs
 * up one at a time in field order and builds the binding only after all eighteen were found. The
 * first absent ID is named in a NullPointerException, and later ones are not checked.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class ActivityTooltipWidgetBatteryUsageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final CombinedChart combinedChart;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * A Guideline is a View, so it is found and bound like any other child even though it only
   * positions other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Ten labels share one type, so the compiler cannot catch a mix-up between their IDs, fields or
   * constructor positions.
   */
  @NonNull
  public final TooltipLabelTextView label1;

  @NonNull
  public final TooltipLabelTextView label2;

  @NonNull
  public final TooltipLabelTextView label3;

  @NonNull
  public final TooltipLabelTextView label4;

  @NonNull
  public final TooltipLabelTextView label5;

  @NonNull
  public final TooltipLabelTextView label6;

  @NonNull
  public final TooltipLabelTextView label7;

  @NonNull
  public final TooltipLabelTextView label8;

  @NonNull
  public final TooltipLabelTextView label9;

  @NonNull
  public final TooltipLabelTextView label10;

  /**
   * Private: only bind calls this, after checking each of the eighteen views for null.
   */
  private ActivityTooltipWidgetBatteryUsageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull CombinedChart combinedChart,
      @NonNull BarChart barChart, @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout middleLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull Guideline guideline, @NonNull AppCompatImageView icon,
      @NonNull TooltipLabelTextView label1, @NonNull TooltipLabelTextView label2,
      @NonNull TooltipLabelTextView label3, @NonNull TooltipLabelTextView label4,
      @NonNull TooltipLabelTextView label5, @NonNull TooltipLabelTextView label6,
      @NonNull TooltipLabelTextView label7, @NonNull TooltipLabelTextView label8,
      @NonNull TooltipLabelTextView label9, @NonNull TooltipLabelTextView label10) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.combinedChart = combinedChart;
    this.barChart = barChart;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.guideline = guideline;
    this.icon = icon;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipWidgetBatteryUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's top-level layout_ attributes produce no LayoutParams; the
    // caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipWidgetBatteryUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's own top view instead of parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.M1, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTooltipWidgetBatteryUsageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // A break from this labeled block means the lookup just before it found nothing, and id still
    // holds that ID for the message below.
    missingId: {
      id = R.id.C1;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.p4;
      // The result is cast to CombinedChart; a view of another class under this ID raises
      // ClassCastException rather than the missing-view error.
      CombinedChart combinedChart = ViewBindings.findChildViewById(rootView, id);
      if (combinedChart == null) {
        break missingId;
      }

      id = R.id.q4;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.d5;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.s5;
      // Stored in the constructor slot after topLayout; the positional order of the three sections
      // must stay matched when editing.
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.E6;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.Wc;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.Ih;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.MQ;
      TooltipLabelTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.JT;
      TooltipLabelTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.PT;
      TooltipLabelTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.oV;
      TooltipLabelTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.QX;
      TooltipLabelTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.T40;
      TooltipLabelTextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.Ha0;
      TooltipLabelTextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.pc0;
      TooltipLabelTextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.tf0;
      TooltipLabelTextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      // This is the last check, so its ID reaches the message only when all seventeen earlier
      // views were found.
      id = R.id.Pj0;
      TooltipLabelTextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ActivityTooltipWidgetBatteryUsageBinding((ConstraintLayout) rootView, backButton,
          combinedChart, barChart, topLayout, middleLayout, bottomLayout, guideline, icon, label1,
          label2, label3, label4, label5, label6, label7, label8, label9, label10);
    }
    // Resolves the numeric ID through the root's Resources to its resource name, making the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
