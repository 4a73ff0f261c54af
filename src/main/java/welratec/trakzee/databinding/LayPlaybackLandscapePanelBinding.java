/*
 * Gives callers final, typed references to the toolbar binding and the two image buttons of an
 * inflated landscape playback panel. Both inflate overloads create the tree detached, add it to
 * the parent only when asked, then pass the root to bind. bind looks each required child up in a
 * fixed order and either builds the object or throws at the first absent one. The toolbar child is
 * itself bound through LayPlaybackLandscapeToolbarBinding.bind, so a toolbar missing its own
 * children also makes this bind fail.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Views of R.layout.lay_playback_landscape_panel: the side panel of the playback screen in
 * landscape, with its toolbar and the settings and trips buttons.
 */
public final class LayPlaybackLandscapePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding, not a View; the toolbar's view is reached through its getRoot().
   */
  @NonNull
  public final LayPlaybackLandscapeToolbarBinding layLandscapeToolbar;

  @NonNull
  public final AppCompatImageView btnLandscapeSettings;

  @NonNull
  public final AppCompatImageView btnLandscapeTrips;

  private LayPlaybackLandscapePanelBinding(@NonNull LinearLayout rootView,
      @NonNull LayPlaybackLandscapeToolbarBinding layLandscapeToolbar,
      @NonNull AppCompatImageView btnLandscapeSettings,
      @NonNull AppCompatImageView btnLandscapeTrips) {
    this.rootView = rootView;
    this.layLandscapeToolbar = layLandscapeToolbar;
    this.btnLandscapeSettings = btnLandscapeSettings;
    this.btnLandscapeTrips = btnLandscapeTrips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPlaybackLandscapePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPlaybackLandscapePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the panel's own root, which bind needs, rather
    // than the parent; the parent still supplies layout params. attachToParent true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.lay_playback_landscape_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPlaybackLandscapePanelBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.layLandscapeToolbar;
      View layLandscapeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layLandscapeToolbar == null) {
        break missingId;
      }
      // Exceptions from this nested bind are not caught by the labeled block, so they reach the
      // caller naming a toolbar id rather than layLandscapeToolbar.
      LayPlaybackLandscapeToolbarBinding binding_layLandscapeToolbar = LayPlaybackLandscapeToolbarBinding.bind(layLandscapeToolbar);

      id = R.id.Wj;
      AppCompatImageView btnLandscapeSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnLandscapeSettings == null) {
        break missingId;
      }

      id = R.id.btnLandscapeTrips;
      AppCompatImageView btnLandscapeTrips = ViewBindings.findChildViewById(rootView, id);
      if (btnLandscapeTrips == null) {
        break missingId;
      }

      return new LayPlaybackLandscapePanelBinding((LinearLayout) rootView, binding_layLandscapeToolbar, btnLandscapeSettings, btnLandscapeTrips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
