/*
 * Binds a ConstraintLayout row made of a divider, a value text and a label text. inflate inflates
 * the row and passes it to bind. bind finds the three children in a fixed order and fails fast on
 * the first one that is missing, naming its resource.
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

public final class LayObdParameterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView valueText;

  @NonNull
  public final AppCompatTextView labelText;

  private LayObdParameterBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull CustomTextView valueText, @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.divider = divider;
    this.valueText = valueText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayObdParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root correct layout params. The
    // explicit addView below then attaches it only on request, so parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.da, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayObdParameterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is checked first, so if both it and the label are absent, the exception names
      // the divider.
      id = R.id.gp;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ab0;
      CustomTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.bb0;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root cast happens only after the three lookups succeed.
      return new LayObdParameterBinding((ConstraintLayout) rootView, divider, valueText, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name from getResourceName for the
    // last id assigned above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
