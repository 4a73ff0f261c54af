/*
 * Binds a layout inflated from R.layout.D2 whose root is a ConstraintLayout holding six
 * FloatingActionButton children, a nested ConstraintLayout and an AppCompatImageView. inflate
 * creates the tree detached, optionally adds it to the parent, and passes the root to bind. bind
 * checks the children one at a time and builds the binding only when all eight are found;
 * otherwise it throws a NullPointerException that names the first absent ID. getRoot returns the
 * root given to bind.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welratec.trakzee.R;

public final class ExpandableFabLayoutV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab1;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final FloatingActionButton fab3;

  @NonNull
  public final FloatingActionButton fab4;

  @NonNull
  public final FloatingActionButton fab5;

  @NonNull
  public final FloatingActionButton fab6;

  /**
   * Found under the root by R.id.i9 and held as its own ConstraintLayout, separate from the root
   * field.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final AppCompatImageView image;

  /**
   * The parameter order differs from bind's lookup order. bind finds innerLayout and image first
   * but passes them last, so each view's position in the argument list, not the order it was
   * looked up in, decides which field it lands in.
   */
  private ExpandableFabLayoutV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab1, @NonNull FloatingActionButton fab2,
      @NonNull FloatingActionButton fab3, @NonNull FloatingActionButton fab4,
      @NonNull FloatingActionButton fab5, @NonNull FloatingActionButton fab6,
      @NonNull ConstraintLayout innerLayout, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.fab1 = fab1;
    this.fab2 = fab2;
    this.fab3 = fab3;
    this.fab4 = fab4;
    this.fab5 = fab5;
    this.fab6 = fab6;
    this.innerLayout = innerLayout;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableFabLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the new root is returned instead of the parent, while still taking
    // layout params from the parent when one is given.
    View root = inflater.inflate(R.layout.D2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableFabLayoutV2Binding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one is reported by its resource name.
    int id;
    // The lookups run in a fixed order, with the inner layout and the image before the buttons. If
    // both the image and every button are missing, the break happens at R.id.ck, and that is the
    // name reported; later IDs are never checked.
    missingId: {
      id = R.id.i9;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.ck;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.wP;
      FloatingActionButton fab1 = ViewBindings.findChildViewById(rootView, id);
      if (fab1 == null) {
        break missingId;
      }

      id = R.id.xP;
      FloatingActionButton fab2 = ViewBindings.findChildViewById(rootView, id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.yP;
      FloatingActionButton fab3 = ViewBindings.findChildViewById(rootView, id);
      if (fab3 == null) {
        break missingId;
      }

      id = R.id.zP;
      FloatingActionButton fab4 = ViewBindings.findChildViewById(rootView, id);
      if (fab4 == null) {
        break missingId;
      }

      id = R.id.AP;
      FloatingActionButton fab5 = ViewBindings.findChildViewById(rootView, id);
      if (fab5 == null) {
        break missingId;
      }

      id = R.id.BP;
      FloatingActionButton fab6 = ViewBindings.findChildViewById(rootView, id);
      if (fab6 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ExpandableFabLayoutV2Binding((ConstraintLayout) rootView, fab1, fab2, fab3, fab4,
          fab5, fab6, innerLayout, image);
    }
    // id still holds the ID whose lookup failed. getResourceName converts it to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
