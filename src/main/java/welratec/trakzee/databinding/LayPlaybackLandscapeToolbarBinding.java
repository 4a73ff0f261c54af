/*
 * Gives typed access to the vehicle-number text and the layout-toggle image of an inflated
 * landscape toolbar. inflate creates the view tree and passes its root to bind, which finds both
 * children by id in that order and builds the object, or throws a NullPointerException naming the
 * first id that is absent. LayPlaybackLandscapePanelBinding.bind calls this bind on its toolbar
 * child, so a failure here also stops that panel's bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Views of R.layout.lay_playback_landscape_toolbar: the vehicle number and the layout toggle of the
 * playback screen in landscape.
 */
public final class LayPlaybackLandscapeToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvVehicleNo;

  @NonNull
  public final AppCompatImageView ivLayoutToggle;

  private LayPlaybackLandscapeToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvVehicleNo,
      @NonNull AppCompatImageView ivLayoutToggle) {
    this.rootView = rootView;
    this.tvVehicleNo = tvVehicleNo;
    this.ivLayoutToggle = ivLayoutToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPlaybackLandscapeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPlaybackLandscapeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back instead of the parent; the
    // optional addView follows, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.lay_playback_landscape_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPlaybackLandscapeToolbarBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.tvVehicleNo;
      AppCompatTextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.ivLayoutToggle;
      AppCompatImageView ivLayoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutToggle == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a ConstraintLayout, like the layout's root; a
      // root of any other type throws ClassCastException after both lookups succeed.
      return new LayPlaybackLandscapeToolbarBinding((ConstraintLayout) rootView, tvVehicleNo, ivLayoutToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
