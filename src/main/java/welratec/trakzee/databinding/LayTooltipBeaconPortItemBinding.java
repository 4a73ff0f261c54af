/*
 * Binds the smallest tooltip item layout, a ConstraintLayout root holding one image view, and
 * hands that view to callers through iconView. The inflate method builds the layout against the
 * required parent, and bind looks up the single child and throws if it is absent.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayTooltipBeaconPortItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  private LayTooltipBeaconPortItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView) {
    this.rootView = rootView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipBeaconPortItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the item's own root for bind; the add to
    // parent follows only when asked.
    View root = inflater.inflate(R.layout.Jc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipBeaconPortItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ef;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new LayTooltipBeaconPortItemBinding((ConstraintLayout) rootView, iconView);
    }
    // id can only hold R.id.ef here, the single lookup, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
