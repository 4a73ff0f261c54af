/*
 * Binds a layout of an image, a RelativeLayout and a RecyclerView under a ConstraintLayout root.
 * inflate creates the tree and calls bind. bind resolves the three children by id in order and
 * returns an immutable holder, or throws naming the first id it cannot find. Callers then reach
 * the list and image through the public fields and the root through getRoot.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayTooltipHumidityLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private LayTooltipHumidityLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.image = image;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipHumidityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the root's layout params are not set from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipHumidityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for addView. Otherwise the parent only supplies
    // layout params, since inflation never attaches by itself.
    View root = inflater.inflate(R.layout.gd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipHumidityLevelBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked first, then the RelativeLayout, then the list. A null result at any
    // step skips the rest and goes to the throw.
    missingId: {
      id = R.id.od;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.Hu;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.qN;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three children exist. A root that is not a ConstraintLayout then
      // fails with a ClassCastException.
      return new LayTooltipHumidityLevelBinding((ConstraintLayout) rootView, image, relativeLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
