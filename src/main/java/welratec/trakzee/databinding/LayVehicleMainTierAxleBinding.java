/*
 * Wraps an already inflated ConstraintLayout that holds six AppCompatImageView children, giving
 * each a typed field. bind takes a root view supplied by the caller and is the only way to create
 * an instance, since the constructor is private. bind throws, naming the first missing id, unless
 * all six views are found.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayVehicleMainTierAxleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView imageView1;

  public final AppCompatImageView imageView2;

  public final AppCompatImageView imageView3;

  public final AppCompatImageView imageView4;

  public final AppCompatImageView imageView5;

  public final AppCompatImageView imageView6;

  private LayVehicleMainTierAxleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
      @NonNull AppCompatImageView imageView5, @NonNull AppCompatImageView imageView6) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayVehicleMainTierAxleBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order. The first null breaks out with id still set to that
    // lookup; for example, a root lacking only R.id.wi gives an exception naming that resource
    // after three successful lookups.
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, and returns null for a
      // root that is not a ViewGroup, so such a root fails here.
      id = R.id.u0;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.jf;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.kf;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.wi;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.Yk;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.Zk;
      AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // Runs only when all six views are non-null; the cast then requires the root to be a
      // ConstraintLayout or throws ClassCastException.
      return new LayVehicleMainTierAxleBinding((ConstraintLayout) rootView, imageView1, imageView2,
          imageView3, imageView4, imageView5, imageView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the id left by the failed lookup into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
