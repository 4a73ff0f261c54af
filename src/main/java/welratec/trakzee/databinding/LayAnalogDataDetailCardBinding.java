/*
 * Binds the lay_analog_data_detail_card layout: inflate expands it and passes the root to bind,
 * which finds a card, a nested ConstraintLayout and five text views by ID and gives them with the
 * root to the private constructor. Each view is then reachable through a final field. If any of
 * the seven children is absent, bind throws a NullPointerException naming it and no binding is
 * created.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayAnalogDataDetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView analogCard;

  /**
   * Looked up as a descendant, so it is a distinct object from the root even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout analogLayout;

  @NonNull
  public final AppCompatTextView analogFirstText;

  @NonNull
  public final AppCompatTextView analogSecondText;

  @NonNull
  public final AppCompatTextView analogThirdText;

  @NonNull
  public final AppCompatTextView analogFourthText;

  @NonNull
  public final AppCompatTextView analogFifthText;

  /**
   * Only bind calls this; the five text views share one type, so swapping two arguments here would
   * compile and quietly bind the wrong views.
   */
  private LayAnalogDataDetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView analogCard, @NonNull ConstraintLayout analogLayout,
      @NonNull AppCompatTextView analogFirstText, @NonNull AppCompatTextView analogSecondText,
      @NonNull AppCompatTextView analogThirdText, @NonNull AppCompatTextView analogFourthText,
      @NonNull AppCompatTextView analogFifthText) {
    this.rootView = rootView;
    this.analogCard = analogCard;
    this.analogLayout = analogLayout;
    this.analogFirstText = analogFirstText;
    this.analogSecondText = analogSecondText;
    this.analogThirdText = analogThirdText;
    this.analogFourthText = analogFourthText;
    this.analogFifthText = analogFifthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAnalogDataDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which bind
    // needs; the parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.lay_analog_data_detail_card, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is card, layout, then texts one to five; if analogLayout and analogThirdText are both
   * absent, the error names analogLayout.
   */
  @NonNull
  public static LayAnalogDataDetailCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    missingId: {
      id = R.id.analogCard;
      CardView analogCard = ViewBindings.findChildViewById(rootView, id);
      if (analogCard == null) {
        break missingId;
      }

      id = R.id.analogLayout;
      // A view with this ID of another class makes the generic lookup throw ClassCastException on
      // assignment rather than the missing-view error.
      ConstraintLayout analogLayout = ViewBindings.findChildViewById(rootView, id);
      if (analogLayout == null) {
        break missingId;
      }

      id = R.id.analogFirstText;
      AppCompatTextView analogFirstText = ViewBindings.findChildViewById(rootView, id);
      if (analogFirstText == null) {
        break missingId;
      }

      id = R.id.analogSecondText;
      AppCompatTextView analogSecondText = ViewBindings.findChildViewById(rootView, id);
      if (analogSecondText == null) {
        break missingId;
      }

      id = R.id.analogThirdText;
      AppCompatTextView analogThirdText = ViewBindings.findChildViewById(rootView, id);
      if (analogThirdText == null) {
        break missingId;
      }

      id = R.id.analogFourthText;
      AppCompatTextView analogFourthText = ViewBindings.findChildViewById(rootView, id);
      if (analogFourthText == null) {
        break missingId;
      }

      id = R.id.analogFifthText;
      AppCompatTextView analogFifthText = ViewBindings.findChildViewById(rootView, id);
      if (analogFifthText == null) {
        break missingId;
      }

      // The root cast runs after all seven lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException only when every child exists.
      return new LayAnalogDataDetailCardBinding((ConstraintLayout) rootView, analogCard,
          analogLayout, analogFirstText, analogSecondText, analogThirdText, analogFourthText,
          analogFifthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
