/*
 * Binds the parking-mode layout: a ConstraintLayout root with two MaterialButtons and a text view.
 * Both inflate overloads end in bind. bind resolves the three children in order and builds the
 * binding, or throws a NullPointerException naming the first absent ID. The single-argument
 * overload inflates with no parent and no attaching, which leaves the root detached for the caller
 * to place.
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

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;

public final class LayParkingModeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final AppCompatTextView textView;

  private LayParkingModeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayParkingModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params. Sizing is left
    // to whatever container later receives getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayParkingModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_parking_mode_dialog, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayParkingModeDialogBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The order is button 1, button 2, then the text view. If both buttons are absent, the
      // message names parking_mode_button_1.
      id = R.id.parking_mode_button_1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.parking_mode_button_2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.parking_mode_text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child is found.
      return new LayParkingModeDialogBinding((ConstraintLayout) rootView, button1, button2,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
