/*
 * Builds a typed handle for the activity_add_school_geo_location layout. inflate turns the
 * resource into views, and bind looks up dialogTitle, ivSearch and mapFragment by ID in that
 * order. If one cannot be found, bind throws a NullPointerException with the resource name of the
 * first missing view.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class ActivityAddSchoolGeoLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final FrameLayout mapFragment;

  /**
   * Called only by bind after all three lookups succeed, so each argument is non-null.
   */
  private ActivityAddSchoolGeoLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogTitle, @NonNull AppCompatImageView ivSearch,
      @NonNull FrameLayout mapFragment) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.ivSearch = ivSearch;
    this.mapFragment = mapFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSchoolGeoLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSchoolGeoLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching follows, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_school_geo_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSchoolGeoLocationBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the ID of the first required view that is missing.
    int id;
    // A break skips the remaining lookups, so if both ivSearch and mapFragment are absent, only
    // ivSearch is reported.
    missingId: {
      id = R.id.dialogTitle;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.mapFragment;
      FrameLayout mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast requires the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ActivityAddSchoolGeoLocationBinding((ConstraintLayout) rootView, dialogTitle,
          ivSearch, mapFragment);
    }
    // Turns the failing ID into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
