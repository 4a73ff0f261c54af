/*
 * Gives typed access to a ConstraintLayout-rooted chart screen: an app bar, a guideline, an image,
 * an overlay, a CombinedChart, a container, six ReportRadioButtons with their RadioGroup, a
 * spinner, a label and three vertical text views. inflate creates the layout and passes its root
 * to bind. bind searches for all eighteen children in a fixed order and stops at the first one
 * missing. Only a fully resolved set reaches the private constructor, so every public field is
 * non-null.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.core.ReportRadioButton;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;
import welratec.trakzee.widget.VerticalTextView;

public final class ActivityTemperatureChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The guideline is a view like any other here, so a layout without it fails binding just as a
   * missing button would.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The six option buttons are bound one by one by their own ids. The RadioGroup is kept
   * separately, and nothing here links any button to it.
   */
  @NonNull
  public final ReportRadioButton optionButton1;

  @NonNull
  public final ReportRadioButton optionButton2;

  @NonNull
  public final ReportRadioButton optionButton3;

  @NonNull
  public final ReportRadioButton optionButton4;

  @NonNull
  public final ReportRadioButton optionButton5;

  @NonNull
  public final ReportRadioButton optionButton6;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The spinner is bound only as a view; it is given no adapter or selection in this class.
   */
  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final DashboardLabelTextView labelText;

  @NonNull
  public final VerticalTextView verticalText1;

  @NonNull
  public final VerticalTextView verticalText2;

  @NonNull
  public final VerticalTextView verticalText3;

  private ActivityTemperatureChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Guideline guideline,
      @NonNull AppCompatImageView imageView, @NonNull View overlayView,
      @NonNull CombinedChart chart, @NonNull ConstraintLayout container,
      @NonNull ReportRadioButton optionButton1, @NonNull ReportRadioButton optionButton2,
      @NonNull ReportRadioButton optionButton3, @NonNull ReportRadioButton optionButton4,
      @NonNull ReportRadioButton optionButton5, @NonNull ReportRadioButton optionButton6,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatSpinner spinner,
      @NonNull DashboardLabelTextView labelText, @NonNull VerticalTextView verticalText1,
      @NonNull VerticalTextView verticalText2, @NonNull VerticalTextView verticalText3) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.guideline = guideline;
    this.imageView = imageView;
    this.overlayView = overlayView;
    this.chart = chart;
    this.container = container;
    this.optionButton1 = optionButton1;
    this.optionButton2 = optionButton2;
    this.optionButton3 = optionButton3;
    this.optionButton4 = optionButton4;
    this.optionButton5 = optionButton5;
    this.optionButton6 = optionButton6;
    this.radioGroup = radioGroup;
    this.spinner = spinner;
    this.labelText = labelText;
    this.verticalText1 = verticalText1;
    this.verticalText2 = verticalText2;
    this.verticalText3 = verticalText3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemperatureChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching lets the root take layout params from the
    // parent. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.y1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemperatureChartBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its search and breaks out on null, so id always names the view
    // that stopped binding.
    missingId: {
      id = R.id.e0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The guideline is looked up exactly like the visible views and is just as required.
      id = R.id.Ic;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.fk;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.gp;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.Op;
      CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.Ju;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The option buttons are searched in order from the first to the sixth. For example, if the
      // first two resolve and the third does not, id is R.id.rz at the break, and the message
      // names that resource.
      id = R.id.Iy;
      ReportRadioButton optionButton1 = ViewBindings.findChildViewById(rootView, id);
      if (optionButton1 == null) {
        break missingId;
      }

      id = R.id.cz;
      ReportRadioButton optionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (optionButton2 == null) {
        break missingId;
      }

      id = R.id.rz;
      ReportRadioButton optionButton3 = ViewBindings.findChildViewById(rootView, id);
      if (optionButton3 == null) {
        break missingId;
      }

      id = R.id.tz;
      ReportRadioButton optionButton4 = ViewBindings.findChildViewById(rootView, id);
      if (optionButton4 == null) {
        break missingId;
      }

      id = R.id.vz;
      ReportRadioButton optionButton5 = ViewBindings.findChildViewById(rootView, id);
      if (optionButton5 == null) {
        break missingId;
      }

      id = R.id.Zz;
      ReportRadioButton optionButton6 = ViewBindings.findChildViewById(rootView, id);
      if (optionButton6 == null) {
        break missingId;
      }

      // The RadioGroup is searched only after all six buttons. A missing button is therefore
      // reported before a missing group.
      id = R.id.BM;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.uP;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The last four lookups are the label and then the three vertical text views. A failure here
      // means all the earlier fourteen views were already found.
      id = R.id.W30;
      DashboardLabelTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.X30;
      VerticalTextView verticalText1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalText1 == null) {
        break missingId;
      }

      id = R.id.Z30;
      VerticalTextView verticalText2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalText2 == null) {
        break missingId;
      }

      id = R.id.a40;
      VerticalTextView verticalText3 = ViewBindings.findChildViewById(rootView, id);
      if (verticalText3 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. This cast runs only after all eighteen lookups
      // succeed, and it throws ClassCastException otherwise.
      return new ActivityTemperatureChartBinding((ConstraintLayout) rootView, appBarLayout,
          guideline, imageView, overlayView, chart, container, optionButton1, optionButton2,
          optionButton3, optionButton4, optionButton5, optionButton6, radioGroup, spinner,
          labelText, verticalText1, verticalText2, verticalText3);
    }
    // The numeric id is turned into its resource name so the message identifies the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
