/*
 * Gives typed access to a search header rooted in an AppBarLayout: start and end images, a header
 * layout, a search layout, a SearchView and a divider. bind, the only factory, looks the six
 * children up by ID in that order and returns the binding when all exist. When one is absent, the
 * lookup stops there and a NullPointerException carries its resource name. The caller must pass an
 * AppBarLayout as the root, since the final cast would otherwise fail.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.trakzee.R;

public final class LaySearchViewBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppCompatImageView endImage;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final AppCompatImageView startImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Parameters pair the images (start, end) and then the layouts (header, search). Each pair
   * shares a type, so only position decides which field gets which view.
   */
  private LaySearchViewBinding(@NonNull AppBarLayout rootView,
      @NonNull AppCompatImageView startImage, @NonNull AppCompatImageView endImage,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout searchLayout,
      @NonNull SearchView searchView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.startImage = startImage;
    this.endImage = endImage;
    this.headerLayout = headerLayout;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySearchViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is reassigned before every lookup, so at a break it names exactly the child that was not
    // found. For example, a missing SearchView leaves id at R.id.RO.
    missingId: {
      id = R.id.h2;
      AppCompatImageView startImage = ViewBindings.findChildViewById(rootView, id);
      if (startImage == null) {
        break missingId;
      }

      id = R.id.K2;
      AppCompatImageView endImage = ViewBindings.findChildViewById(rootView, id);
      if (endImage == null) {
        break missingId;
      }

      id = R.id.yn;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.Wn;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.RO;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.Kr0;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed, so a wrong root type shows up as
      // ClassCastException only when the children are all present.
      return new LaySearchViewBinding((AppBarLayout) rootView, startImage, endImage,
          headerLayout, searchLayout, searchView, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
