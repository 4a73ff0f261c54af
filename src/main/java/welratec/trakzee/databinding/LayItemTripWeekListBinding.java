/*
 * Binds a layout whose root is itself one text view: bind casts the given root and stores it in
 * both the private root and the public label, so the two fields refer to the same object. inflate
 * inflates the layout detached, attaches it only when asked, then calls bind.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import welratec.trakzee.R;

public final class LayItemTripWeekListBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView label;

  private LayItemTripWeekListBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayItemTripWeekListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayItemTripWeekListBinding bind(@NonNull View rootView) {
    // The parameter is only annotated, so this explicit check makes a null root fail here with the
    // message "rootView" rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made; a root that is not an AppCompatTextView fails this cast with
    // ClassCastException.
    AppCompatTextView label = (AppCompatTextView) rootView;

    return new LayItemTripWeekListBinding((AppCompatTextView) rootView, label);
  }
}
