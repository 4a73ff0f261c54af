/*
 * Wraps an inflated list-item layout so that callers reach its eight child views through typed
 * final fields instead of repeated lookups. Callers either call inflate, which builds the view
 * tree and then runs bind, or call bind on a tree they inflated themselves. bind resolves every
 * child before it constructs the object, so a binding that has been built never holds a missing
 * view. The only state is these references, which are fixed at construction.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayParkingObjectItemBinding implements ViewBinding {
  /**
   * Root of the item: the view that bind received, cast to ConstraintLayout, and the value getRoot
   * hands back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View indicatorView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View dividerView;

  /**
   * Private, so bind is the only way in, and bind passes each argument only after its lookup has
   * returned non-null.
   */
  private LayParkingObjectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View indicatorView, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView iconImage, @NonNull LinearLayout detailsLayout,
      @NonNull SwitchCompat enableSwitch, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.detailsLayout = detailsLayout;
    this.enableSwitch = enableSwitch;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the inflater uses parent only to produce layout params,
   * then adds the view itself when asked. If attachToParent is true, parent must be non-null or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static LayParkingObjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Ca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayParkingObjectItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a failed lookup it names exactly the view
    // that was absent.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below, and reaching
    // the return means all eight views were found. Lookups run in field order, so when several
    // views are absent the first one checked is the one reported.
    missingId: {
      id = R.id.Z0;
      // findChildViewById searches the views beneath rootView and yields null if none of them has
      // this ID or if rootView is not a ViewGroup.
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.j4;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Ri;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.Em;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.JP;
      SwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.BR;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.gb0;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.Wr0;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when every child lookup succeeded.
      return new LayParkingObjectItemBinding((ConstraintLayout) rootView, indicatorView,
          contentLayout, iconImage, detailsLayout, enableSwitch, titleText, subtitleText,
          dividerView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; it
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
