/*
 * Binds a filter row with a RelativeLayout root that carries a radio button, two text views and a
 * divider. inflate builds the row and passes it to bind. bind uses the root itself as
 * contentLayout and looks up the four children in order. If any child is absent, it throws a
 * NullPointerException that names that child's ID, so a returned binding never holds a null view.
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

public final class LaySeverityFilterRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final View divider;

  /**
   * contentLayout and rootView receive the same object from bind, so changes made through either
   * field affect the same layout.
   */
  private LaySeverityFilterRadioBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull AppCompatRadioButton radioButton,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.radioButton = radioButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySeverityFilterRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.zb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySeverityFilterRadioBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException before an ID is checked. findChildViewById searches only the root's
    // descendants, which is why the root is taken directly instead of being looked up.
    missingId: {
      // The root layout is itself bound as the content layout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // From here on, id is set before each search so that a break leaves the failing ID for the
      // message.
      id = R.id.AA;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.Sp0;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.eq0;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.cx0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // rootView is cast a second time here, and it is the same instance already held as
      // contentLayout.
      return new LaySeverityFilterRadioBinding((RelativeLayout) rootView, contentLayout,
          radioButton, primaryText, secondaryText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
