/*
 * Binds the lay_tooltip_expense_info_widget layout, including a bar chart, to typed fields.
 * inflate defers to inflateAndAttach, which inflates the layout, may append it to a parent, and
 * calls bind. bind resolves sixteen children by ID and hands them, with the ConstraintLayout root,
 * to the private constructor. Field names and ID names do not line up one to one here, so the
 * lookups in bind are the guide to which view each field holds.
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

import com.github.mikephil.charting.charts.BarChart;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipExpenseInfoWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * BarChart from the charting library; the binding only holds the reference, so data and styling
   * are applied by whoever uses it.
   */
  @NonNull
  public final BarChart chart;

  /**
   * Filled from widgetPlaceholderView, while placeholderViewTwo below uses the ID
   * placeholderViewTwo.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final View placeholderViewTwo;

  /**
   * A Guideline draws nothing and only anchors constraints; holding it lets callers move that
   * anchor, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Filled from the ID startIcon.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * firstLabel is looked up as widgetFirstLabel and secondLabel as firstLabel, so the field named
   * firstLabel is not the view whose ID is firstLabel.
   */
  @NonNull
  public final TooltipLabelTextView firstLabel;

  /**
   * subtitleText, captionText, footerText, detailText, statusText and valueLabel all come from
   * widget-prefixed IDs; thirdLabel and extraText use IDs of their own names.
   */
  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TooltipLabelTextView secondLabel;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final TooltipLabelTextView thirdLabel;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final TooltipLabelTextView valueLabel;

  @NonNull
  public final AppCompatTextView extraText;

  /**
   * Private, so only bind creates instances, and it does so only after all sixteen lookups return
   * non-null views.
   */
  private LayTooltipExpenseInfoWidgetBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull BarChart chart,
      @NonNull View placeholderView,
      @NonNull View placeholderViewTwo,
      @NonNull Guideline guideline,
      @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView titleText,
      @NonNull TooltipLabelTextView firstLabel,
      @NonNull AppCompatTextView subtitleText,
      @NonNull TooltipLabelTextView secondLabel,
      @NonNull AppCompatTextView captionText,
      @NonNull TooltipLabelTextView thirdLabel,
      @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView detailText,
      @NonNull AppCompatTextView statusText,
      @NonNull TooltipLabelTextView valueLabel,
      @NonNull AppCompatTextView extraText
  ) {
    this.rootView = rootView;
    this.chart = chart;
    this.placeholderView = placeholderView;
    this.placeholderViewTwo = placeholderViewTwo;
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.firstLabel = firstLabel;
    this.subtitleText = subtitleText;
    this.secondLabel = secondLabel;
    this.captionText = captionText;
    this.thirdLabel = thirdLabel;
    this.footerText = footerText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.valueLabel = valueLabel;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipExpenseInfoWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the root, not the parent, is returned and passed to bind;
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static LayTooltipExpenseInfoWidgetBinding inflateAndAttach(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    View view = inflater.inflate(R.layout.lay_tooltip_expense_info_widget, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Each ID is checked in order, and the first one missing throws NullPointerException with its
   * resource name. For example, if the layout lacks thirdLabel, the first ten lookups succeed and
   * the eleventh throws.
   */
  @NonNull
  public static LayTooltipExpenseInfoWidgetBinding bind(@NonNull View view) {
    int id = R.id.chart;
    BarChart chart = ViewBindings.findChildViewById(view, id);
    if (chart == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.widgetPlaceholderView;
    View placeholderView = ViewBindings.findChildViewById(view, id);
    if (placeholderView == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.placeholderViewTwo;
    View placeholderViewTwo = ViewBindings.findChildViewById(view, id);
    if (placeholderViewTwo == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.guideline;
    Guideline guideline = ViewBindings.findChildViewById(view, id);
    if (guideline == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.startIcon;
    AppCompatImageView iconImage = ViewBindings.findChildViewById(view, id);
    if (iconImage == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.widgetTitleText;
    AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.widgetFirstLabel;
    TooltipLabelTextView firstLabel = ViewBindings.findChildViewById(view, id);
    if (firstLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.widgetSubtitleText;
    AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
    if (subtitleText == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    // The ID firstLabel fills the secondLabel field; findChildViewById returns the first match it
    // reaches below view.
    id = R.id.firstLabel;
    TooltipLabelTextView secondLabel = ViewBindings.findChildViewById(view, id);
    if (secondLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.widgetCaptionText;
    AppCompatTextView captionText = ViewBindings.findChildViewById(view, id);
    if (captionText == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.thirdLabel;
    TooltipLabelTextView thirdLabel = ViewBindings.findChildViewById(view, id);
    if (thirdLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.widgetFooterText;
    AppCompatTextView footerText = ViewBindings.findChildViewById(view, id);
    if (footerText == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.widgetDetailText;
    AppCompatTextView detailText = ViewBindings.findChildViewById(view, id);
    if (detailText == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.widgetStatusText;
    AppCompatTextView statusText = ViewBindings.findChildViewById(view, id);
    if (statusText == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.widgetValueLabel;
    TooltipLabelTextView valueLabel = ViewBindings.findChildViewById(view, id);
    if (valueLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.extraText;
    AppCompatTextView extraText = ViewBindings.findChildViewById(view, id);
    if (extraText == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    // The root must be a ConstraintLayout for this cast; any other root type throws
    // ClassCastException.
    return new LayTooltipExpenseInfoWidgetBinding(
        (ConstraintLayout) view,
        chart,
        placeholderView,
        placeholderViewTwo,
        guideline,
        iconImage,
        titleText,
        firstLabel,
        subtitleText,
        secondLabel,
        captionText,
        thirdLabel,
        footerText,
        detailText,
        statusText,
        valueLabel,
        extraText
    );
  }
}
