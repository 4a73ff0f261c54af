/*
 * Binds a sensor list row with a ConstraintLayout root that holds a button, a checkbox from a
 * separate widget package, a Guideline, an icon, a divider and a name label. inflate builds the
 * row from its layout resource and passes it to bind, which resolves the six children in order.
 * Any child that is not found aborts with a NullPointerException naming its ID, so a returned
 * binding always holds six non-null views.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import com.welratec.report.detail.widget.CustomCheckBox;

public final class LaySensorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CustomCheckBox selectCheckBox;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView sensorIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * The constructor is private and called only from bind after every lookup has succeeded.
   */
  private LaySensorItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull CustomCheckBox selectCheckBox, @NonNull Guideline guideline,
      @NonNull AppCompatImageView sensorIcon, @NonNull View divider,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.selectCheckBox = selectCheckBox;
    this.guideline = guideline;
    this.sensorIcon = sensorIcon;
    this.divider = divider;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params, and the row is attached by hand when
    // requested. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.yb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySensorItemBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its search, so a break leaves the failing ID for the
    // error message after the block.
    missingId: {
      id = R.id.W2;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.f4;
      // The generic lookup casts to CustomCheckBox on assignment. A view with this ID of another
      // type throws ClassCastException instead of breaking out.
      CustomCheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      // The same ID is also bound as a Guideline in the command-history card. Each lookup searches
      // only under this row's root, so the two layouts do not clash.
      id = R.id.Ic;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView sensorIcon = ViewBindings.findChildViewById(rootView, id);
      if (sensorIcon == null) {
        break missingId;
      }

      id = R.id.gp;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gd0;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed, and the cast requires the row root to
      // be a ConstraintLayout.
      return new LaySensorItemBinding((ConstraintLayout) rootView, actionButton, selectCheckBox,
          guideline, sensorIcon, divider, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
