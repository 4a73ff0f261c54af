/*
 * Binds a lay_tooltip_temperaturewidget tree to an icon, a BaseRecyclerView, a text view and a
 * label. It has the same shape as the V2 door widget binding and shares its widgetText and
 * widgetLabel ids; it differs in the layout it inflates and in looking the list up under
 * temperatureRecycler. Both inflate overloads reach bind, which builds the object only after all
 * four lookups succeed.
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

import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

/**
 * The {@code lay_tooltip_temperaturewidget} layout.
 */
public final class LayTooltipTemperaturewidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * If the view under temperatureRecycler is not a BaseRecyclerView, the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final BaseRecyclerView recycler;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final TooltipLabelTextView label;

  private LayTooltipTemperaturewidgetBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView icon, @NonNull BaseRecyclerView recycler,
      @NonNull AppCompatTextView text, @NonNull TooltipLabelTextView label) {
    this.root = root;
    this.icon = icon;
    this.recycler = recycler;
    this.text = text;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayTooltipTemperaturewidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No container supplies layout params, and the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipTemperaturewidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's top view; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.lay_tooltip_temperaturewidget, parent, false);
    // Passing true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipTemperaturewidgetBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The lookup order is icon, temperatureRecycler, widgetText, widgetLabel, and the first id not
    // found is reported.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.temperatureRecycler;
      BaseRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.widgetText;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.widgetLabel;
      TooltipLabelTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout top view, otherwise ClassCastException is thrown.
      return new LayTooltipTemperaturewidgetBinding((ConstraintLayout) rootView, icon, recycler,
          text, label);
    }
    // getResourceName converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
