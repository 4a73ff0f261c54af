/*
 * Binds the lay_status layout: a CardView root holding a LinearLayout container with title and
 * value texts. inflate passes the new root to bind. bind checks the three children in order and
 * either returns an instance or throws with the first missing ID.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView as rootView, exposed publicly while rootView is reachable only through
   * getRoot().
   */
  @NonNull
  public final CardView rootCardView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  private LayStatusBinding(@NonNull CardView rootView, @NonNull CardView rootCardView,
      @NonNull LinearLayout container, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.rootCardView = rootCardView;
    this.container = container;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card itself; the parent, when given, only
    // supplies layout params until addView runs. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.lay_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayStatusBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any ID is checked.
      CardView rootCardView = (CardView) rootView;

      id = R.id.status_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // rootCardView is passed twice, filling both the private root and the public field with one
      // object.
      return new LayStatusBinding(rootCardView, rootCardView, container, titleText, valueText);
    }
    // Reached only through a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
