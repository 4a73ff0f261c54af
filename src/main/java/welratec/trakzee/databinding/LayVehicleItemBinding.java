/*
 * Binds a ConstraintLayout vehicle row to a Guideline, an image view, a plain View and three text
 * views. bind resolves the six children by id in field order. It returns the binding only when
 * every one is found; otherwise it throws with the name of the first id that failed. inflate feeds
 * a freshly built tree into bind. Its ids match six of the eight used by
 * LayVehicleHeaderItemBinding, so the same lookups appear in both classes.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayVehicleItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline guideline;

  public final AppCompatImageView imageView;

  public final View view;

  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  private LayVehicleItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView imageView, @NonNull View view, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageView = imageView;
    this.view = view;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayVehicleItemBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this block either by the return at its end or by a break. A break leaves id
    // at the failed lookup: for example, if R.id.Xn0 is absent, the exception names that resource
    // even though Ic, Pl and fp were found.
    missingId: {
      id = R.id.Ic;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.Pl;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.fp;
      // Declared as plain View, so the lookup accepts a view of any class with id fp.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.Xn0;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.do0;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.ho0;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all lookups succeed.
      return new LayVehicleItemBinding((ConstraintLayout) rootView, guideline, imageView, view,
          textView1, textView2, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayVehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root that bind inspects.
    // The optional attach to parent follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.He, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
