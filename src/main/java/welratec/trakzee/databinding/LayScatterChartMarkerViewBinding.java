/*
 * Gives typed access to the views of a chart marker layout whose root is a ConstraintLayout: a
 * divider, three AppCompatTextViews and three CustomTextViews. Either inflate overload builds the
 * root view from the layout resource and hands it to bind. bind looks up the seven children by ID
 * in a fixed order and builds the binding only when every one is found. The first child that
 * cannot be found stops the lookup and is reported by resource name in a NullPointerException.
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

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class LayScatterChartMarkerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CustomTextView valueText;

  @NonNull
  public final CustomTextView xValueText;

  @NonNull
  public final CustomTextView yValueText;

  /**
   * Parameters follow the lookup order in bind, not the field order. The three CustomTextViews
   * share a type, and so do the three AppCompatTextViews, so swapped arguments would still compile
   * but bind the wrong views.
   */
  private LayScatterChartMarkerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull AppCompatTextView dateText,
      @NonNull CustomTextView valueText, @NonNull CustomTextView xValueText,
      @NonNull CustomTextView yValueText, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.dateText = dateText;
    this.labelText = labelText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.xValueText = xValueText;
    this.yValueText = yValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayScatterChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayScatterChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the inflated root itself rather than the
    // parent, while a non-null parent still lets it build matching layout params. Attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayScatterChartMarkerViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.b1;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.vW;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.l80;
      CustomTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.Yi0;
      CustomTextView xValueText = ViewBindings.findChildViewById(rootView, id);
      if (xValueText == null) {
        break missingId;
      }

      id = R.id.vj0;
      CustomTextView yValueText = ViewBindings.findChildViewById(rootView, id);
      if (yValueText == null) {
        break missingId;
      }

      id = R.id.Aj0;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.Gn0;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayScatterChartMarkerViewBinding((ConstraintLayout) rootView, dividerView,
          dateText, valueText, xValueText, yValueText, labelText, titleText);
    }
    // Reached only through a break, so id holds the ID of the first absent view in lookup order.
    // For example, if the divider is found but the date text is not, the message names the R.id.vW
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
