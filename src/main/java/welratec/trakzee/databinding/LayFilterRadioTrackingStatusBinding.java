/*
 * Binds a filter row layout with a radio button, an image, a text view, a status text and a
 * divider to typed final fields. inflate creates the tree and passes its root to bind. bind looks
 * up the children in order and throws on the first missing ID. The root RelativeLayout also serves
 * as contentLayout, so those two references are the same object.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class LayFilterRadioTrackingStatusBinding implements ViewBinding {
  private final RelativeLayout rootLayout;
  public final AppCompatImageView imageView;
  /**
   * The same object as rootLayout, assigned from the cast root in bind.
   */
  public final RelativeLayout contentLayout;
  public final AppCompatRadioButton radioButton;
  public final AppCompatTextView textView1;
  /**
   * Holds the eq0 child, typed as CustomTextView rather than the AppCompatTextView used for eq0 in
   * the other radio filter binding.
   */
  public final CustomTextView statusText;
  public final View divider;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Private; bind supplies every argument after confirming each view exists.
   */
  private LayFilterRadioTrackingStatusBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatImageView imageView,
      @NonNull RelativeLayout contentLayout,
      @NonNull AppCompatRadioButton radioButton,
      @NonNull AppCompatTextView textView1,
      @NonNull CustomTextView statusText,
      @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.radioButton = radioButton;
    this.textView1 = textView1;
    this.statusText = statusText;
    this.divider = divider;
  }

  public static LayFilterRadioTrackingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; attachToParent true requires a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.G7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayFilterRadioTrackingStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the absent child, for
    // example R.id.cx0 if only the divider is missing.
    missingId: {
      id = R.id.ym;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is reused instead of being looked up, since findChildViewById does not match the
      // root itself. The cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.AA;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.Sp0;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.eq0;
      // findChildViewById is generic, so the result is cast to CustomTextView at this assignment.
      // A view of another type under eq0 throws ClassCastException instead of producing null.
      CustomTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.cx0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root fills both rootLayout and
      // contentLayout.
      return new LayFilterRadioTrackingStatusBinding((RelativeLayout) rootView, imageView,
          contentLayout, radioButton, textView1, statusText, divider);
    }
    // Names the missing view in the exception by resolving its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
