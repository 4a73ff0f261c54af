/*
 * Gives callers typed, non-null references to a radio button, a text view and a divider inside a
 * ConstraintLayout-rooted row layout. inflate builds the view tree and passes its root to bind,
 * and bind can also be called on a tree inflated elsewhere. bind looks each child up by ID and
 * builds the binding only when all three are present.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class ItemMonthSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final View divider;

  private ItemMonthSelectionBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatRadioButton radioButton, @NonNull AppCompatTextView textView,
      @NonNull View divider) {
    this.root = root;
    this.radioButton = radioButton;
    this.textView = textView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMonthSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attaching is left to the next step.
    // Inflating with attach set to true would return the parent rather than the new root, and bind
    // needs the root. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.f5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthSelectionBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.Fz;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.xa0;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.xr0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemMonthSelectionBinding((ConstraintLayout) rootView, radioButton, textView,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
