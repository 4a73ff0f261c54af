/*
 * Inflates or attaches the vehicle tire allocation summary card and gathers its views into one
 * object. The three text views are typed directly, while the main axle, five sub axle and no-data
 * panels are wrapped in their own bindings. Both inflate overloads end in bind, which looks up
 * each required child by id in a fixed order. It throws a NullPointerException naming the first
 * one it cannot find. The private constructor sets every field once, so bind is the only way to
 * get a binding.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Views of R.layout.lay_vehicle_tier_allocation_summary_card_item: one vehicle's axles and the
 * tires allocated on them.
 */
public final class LayVehicleTierAllocationSummaryCardItemBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot; bind casts the given view to LinearLayout, so
   * a root of another type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvVehicle;

  @NonNull
  public final AppCompatTextView tvTotalAxles;

  @NonNull
  public final AppCompatTextView tvTotalTires;

  /**
   * Not a view but a nested binding built from the included panel's root, so the panel's own
   * children are reached through this object.
   */
  @NonNull
  public final LayVehicleMainTierAxleBinding panelMainAxle;

  /**
   * The five sub axle panels share one binding class, but each is bound from its own included
   * root, so they hold five separate sets of views.
   */
  @NonNull
  public final LayVehicleSubTierAxleBinding panelSubAxle1;

  @NonNull
  public final LayVehicleSubTierAxleBinding panelSubAxle2;

  @NonNull
  public final LayVehicleSubTierAxleBinding panelSubAxle3;

  @NonNull
  public final LayVehicleSubTierAxleBinding panelSubAxle4;

  @NonNull
  public final LayVehicleSubTierAxleBinding panelSubAxle5;

  @NonNull
  public final LayNoDataBinding panelNoData;

  private LayVehicleTierAllocationSummaryCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvVehicle,
      @NonNull AppCompatTextView tvTotalAxles,
      @NonNull AppCompatTextView tvTotalTires,
      @NonNull LayVehicleMainTierAxleBinding panelMainAxle,
      @NonNull LayVehicleSubTierAxleBinding panelSubAxle1,
      @NonNull LayVehicleSubTierAxleBinding panelSubAxle2,
      @NonNull LayVehicleSubTierAxleBinding panelSubAxle3,
      @NonNull LayVehicleSubTierAxleBinding panelSubAxle4,
      @NonNull LayVehicleSubTierAxleBinding panelSubAxle5,
      @NonNull LayNoDataBinding panelNoData) {
    this.rootView = rootView;
    this.tvVehicle = tvVehicle;
    this.tvTotalAxles = tvTotalAxles;
    this.tvTotalTires = tvTotalTires;
    this.panelMainAxle = panelMainAxle;
    this.panelSubAxle1 = panelSubAxle1;
    this.panelSubAxle2 = panelSubAxle2;
    this.panelSubAxle3 = panelSubAxle3;
    this.panelSubAxle4 = panelSubAxle4;
    this.panelSubAxle5 = panelSubAxle5;
    this.panelNoData = panelNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayVehicleTierAllocationSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayVehicleTierAllocationSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs;
    // attaching here would return the parent instead. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.lay_vehicle_tier_allocation_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayVehicleTierAllocationSummaryCardItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the missing view. The
    // block is left normally only through the return, so any code after it runs only on failure.
    missingId: {
      id = R.id.tvVehicle;
      AppCompatTextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.tvTotalAxles;
      AppCompatTextView tvTotalAxles = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAxles == null) {
        break missingId;
      }

      id = R.id.tvTotalTires;
      AppCompatTextView tvTotalTires = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTires == null) {
        break missingId;
      }

      id = R.id.panelMainAxle;
      // ViewBindings.findChildViewById searches the root's children and their descendants, but
      // never the root view itself.
      View panelMainAxle = ViewBindings.findChildViewById(rootView, id);
      if (panelMainAxle == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a view missing inside this panel throws
      // with the panel's own id message before later ids here are checked.
      LayVehicleMainTierAxleBinding binding_panelMainAxle = LayVehicleMainTierAxleBinding.bind(panelMainAxle);

      id = R.id.panelSubAxle1;
      View panelSubAxle1 = ViewBindings.findChildViewById(rootView, id);
      if (panelSubAxle1 == null) {
        break missingId;
      }
      LayVehicleSubTierAxleBinding binding_panelSubAxle1 = LayVehicleSubTierAxleBinding.bind(panelSubAxle1);

      id = R.id.panelSubAxle2;
      View panelSubAxle2 = ViewBindings.findChildViewById(rootView, id);
      if (panelSubAxle2 == null) {
        break missingId;
      }
      LayVehicleSubTierAxleBinding binding_panelSubAxle2 = LayVehicleSubTierAxleBinding.bind(panelSubAxle2);

      id = R.id.panelSubAxle3;
      View panelSubAxle3 = ViewBindings.findChildViewById(rootView, id);
      if (panelSubAxle3 == null) {
        break missingId;
      }
      LayVehicleSubTierAxleBinding binding_panelSubAxle3 = LayVehicleSubTierAxleBinding.bind(panelSubAxle3);

      id = R.id.panelSubAxle4;
      View panelSubAxle4 = ViewBindings.findChildViewById(rootView, id);
      if (panelSubAxle4 == null) {
        break missingId;
      }
      LayVehicleSubTierAxleBinding binding_panelSubAxle4 = LayVehicleSubTierAxleBinding.bind(panelSubAxle4);

      id = R.id.panelSubAxle5;
      View panelSubAxle5 = ViewBindings.findChildViewById(rootView, id);
      if (panelSubAxle5 == null) {
        break missingId;
      }
      LayVehicleSubTierAxleBinding binding_panelSubAxle5 = LayVehicleSubTierAxleBinding.bind(panelSubAxle5);

      id = R.id.panelNoData;
      View panelNoData = ViewBindings.findChildViewById(rootView, id);
      if (panelNoData == null) {
        break missingId;
      }
      LayNoDataBinding binding_panelNoData = LayNoDataBinding.bind(panelNoData);

      return new LayVehicleTierAllocationSummaryCardItemBinding((LinearLayout) rootView, tvVehicle, tvTotalAxles, tvTotalTires, binding_panelMainAxle, binding_panelSubAxle1, binding_panelSubAxle2, binding_panelSubAxle3, binding_panelSubAxle4, binding_panelSubAxle5, binding_panelNoData);
    }
    // getResourceName gives the full name of the id, of the form package:id/name. For example, a
    // missing tvVehicle gives a message ending in id/tvVehicle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
