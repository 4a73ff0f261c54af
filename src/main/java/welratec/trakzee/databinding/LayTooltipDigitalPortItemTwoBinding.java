/*
 * Binds a tooltip item layout with three required children: a constraint Group, an image view
 * under mj (the same id the other digital port item binding uses) and a TooltipLabelTextView.
 * inflate adds the root to the parent only when asked, and then bind looks the children up in
 * order, throwing a NullPointerException that names the first missing id.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipDigitalPortItemTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which the library uses to set visibility across the views it
   * references; bind looks it up first.
   */
  @NonNull
  public final Group groupViewC;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TooltipLabelTextView textLogic;

  private LayTooltipDigitalPortItemTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupViewC, @NonNull AppCompatImageView imageView,
      @NonNull TooltipLabelTextView textLogic) {
    this.rootView = rootView;
    this.groupViewC = groupViewC;
    this.imageView = imageView;
    this.textLogic = textLogic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipDigitalPortItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.Qc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipDigitalPortItemTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is Db, mj, cd0, so if the Group is missing the message names Db even when the other
    // two are missing as well.
    missingId: {
      id = R.id.Db;
      Group groupViewC = ViewBindings.findChildViewById(rootView, id);
      if (groupViewC == null) {
        break missingId;
      }

      id = R.id.mj;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.cd0;
      TooltipLabelTextView textLogic = ViewBindings.findChildViewById(rootView, id);
      if (textLogic == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's order; the root cast throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new LayTooltipDigitalPortItemTwoBinding((ConstraintLayout) rootView, groupViewC,
          imageView, textLogic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
