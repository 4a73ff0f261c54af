/*
 * Binds the views of the R.layout.te layout to typed, final fields: two MaterialButtons and two
 * text views under a ConstraintLayout root. Both inflate forms end in bind, which looks up the
 * four children in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The private constructor runs only after all four lookups succeed, so a built instance
 * never holds a null view.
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

public final class LayTripClassificationEndV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  /**
   * Private, so bind is the only caller, and it calls this only after all four null checks have
   * passed.
   */
  private LayTripClassificationEndV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; with a null parent the inflater has
   * no parent from which to build layout parameters for the root.
   */
  @NonNull
  public static LayTripClassificationEndV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTripClassificationEndV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the root even when parent is given; attaching
    // happens only in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.te, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTripClassificationEndV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Each check stores its id before the lookup, so a break leaves id holding the first missing
    // one; for example, if R.id.F2 is found but R.id.N3 is not, id is R.id.N3.
    missingId: {
      id = R.id.F2;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.N3;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.C00;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.I80;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayTripClassificationEndV2Binding((ConstraintLayout) rootView, button1, button2,
          textView1, textView2);
    }
    // Turns the id left by the break into its resource name, so the message identifies the missing
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
