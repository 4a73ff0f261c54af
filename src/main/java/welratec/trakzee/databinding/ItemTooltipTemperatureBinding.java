/*
 * Binds the two text views of the temperature tooltip layout, whose root must be a LinearLayout.
 * inflate creates R.layout.item_tooltip_temperature and delegates to bind, which looks up
 * temperature_first_text and then temperature_second_text and fails on the first one absent.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class ItemTooltipTemperatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  private ItemTooltipTemperatureBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTooltipTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same contract as the other bindings: parent only supplies layout params here and is added to
    // explicitly below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tooltip_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTooltipTemperatureBinding bind(@NonNull View rootView) {
    int id;
    // If temperature_first_text is missing, the second lookup never runs, so the message names
    // only the first missing id.
    missingId: {
      id = R.id.temperature_first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.temperature_second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemTooltipTemperatureBinding((LinearLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
