/*
 * Binds a RelativeLayout root to the two children it needs, a radio button and a text view.
 * inflate creates the tree from a layout resource and hands it to bind. bind checks the radio
 * button first and the text view second, and throws for the first one that is missing. Both ids
 * are also looked up for the same fields by the header item binding.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LaySingleSelectionDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatRadioButton selectionRadioButton;

  @NonNull
  public final AppCompatTextView txtHistory;

  private LaySingleSelectionDialogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatRadioButton selectionRadioButton, @NonNull AppCompatTextView txtHistory) {
    this.rootView = rootView;
    this.selectionRadioButton = selectionRadioButton;
    this.txtHistory = txtHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySingleSelectionDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; if attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.Cb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySingleSelectionDialogItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If the radio button is found but the text view is not, id still holds the text view's id
    // when the break happens, so the exception names it.
    missingId: {
      id = R.id.Dy;
      AppCompatRadioButton selectionRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (selectionRadioButton == null) {
        break missingId;
      }

      id = R.id.xa0;
      AppCompatTextView txtHistory = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHistory == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LaySingleSelectionDialogItemBinding((RelativeLayout) rootView, selectionRadioButton,
          txtHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
