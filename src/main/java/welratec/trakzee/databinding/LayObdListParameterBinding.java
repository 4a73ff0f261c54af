/*
 * Binds a ConstraintLayout row with an icon, a divider, a title text and a value text. inflate
 * inflates the row and delegates to bind. bind resolves the four children in a fixed order and
 * either builds the binding or throws, naming the first absent ID. getRoot returns the row for
 * placement, and the public fields give direct access to its children.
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

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class LayObdListParameterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CustomTextView valueText;

  private LayObdListParameterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull View divider,
      @NonNull AppCompatTextView titleText, @NonNull CustomTextView valueText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.divider = divider;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayObdListParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; attaching is done separately below, so
    // a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.ca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayObdListParameterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, divider, title, value, and the first null one jumps past the
    // return to the throw, with id still holding that view's ID.
    missingId: {
      id = R.id.Ie;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.gp;
      // The divider is typed as a plain View, so any view class under this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.si0;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Pj0;
      CustomTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // All four children exist at this point; the ConstraintLayout cast is the last check and
      // throws ClassCastException for a root of another type.
      return new LayObdListParameterBinding((ConstraintLayout) rootView, iconImage, divider,
          titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
