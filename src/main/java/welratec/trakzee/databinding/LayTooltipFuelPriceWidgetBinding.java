/*
 * Binds a small tooltip layout made of an image, a RelativeLayout and a RecyclerView inside a
 * ConstraintLayout root. Either inflate method creates the tree and passes it to bind, which
 * resolves the three children in order and builds the immutable holder. bind throws, naming the
 * first id it could not find, rather than return a partly filled binding.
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

public final class LayTooltipFuelPriceWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private LayTooltipFuelPriceWidgetBinding(@NonNull ConstraintLayout rootView,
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
  public static LayTooltipFuelPriceWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipFuelPriceWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens
    // separately, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipFuelPriceWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in declaration order. The first null result jumps past the return, and
    // id still holds that lookup's id for the message.
    missingId: {
      id = R.id.od;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ou;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.mN;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and then fails here with a
      // ClassCastException.
      return new LayTooltipFuelPriceWidgetBinding((ConstraintLayout) rootView, image, relativeLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
