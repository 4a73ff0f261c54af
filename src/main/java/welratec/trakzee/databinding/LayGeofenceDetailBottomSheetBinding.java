/*
 * Gives typed access to the views of the geofence detail layout: a root LinearLayout, a close
 * image and seven text views. Both inflate methods funnel into bind, which can also be handed a
 * root inflated elsewhere. bind resolves the eight children one after another and throws on the
 * first that is missing, so a returned object always has all of them set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Views of R.layout.lay_geofence_detail_bottom_sheet: the details of a geofence tapped on a map.
 */
public final class LayGeofenceDetailBottomSheetBinding implements ViewBinding {
  /**
   * Comes from the view passed to bind; a root of another type makes the cast in bind throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled only after its lookup succeeds; the other public view fields follow the same rule, so
   * none of them is null on a constructed object.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvGeofenceName;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvGeofenceType;

  @NonNull
  public final AppCompatTextView tvRadius;

  @NonNull
  public final AppCompatTextView tvContactNo;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvDescription;

  /**
   * Private, so bind is the only way to build an instance and its null checks hold for every one.
   */
  private LayGeofenceDetailBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvGeofenceName,
      @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvGeofenceType,
      @NonNull AppCompatTextView tvRadius,
      @NonNull AppCompatTextView tvContactNo,
      @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvGeofenceName = tvGeofenceName;
    this.tvCategory = tvCategory;
    this.tvGeofenceType = tvGeofenceType;
    this.tvRadius = tvRadius;
    this.tvContactNo = tvContactNo;
    this.tvAddress = tvAddress;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayGeofenceDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the layout is inflated standalone and left
    // unattached, and the root's layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayGeofenceDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_geofence_detail_bottom_sheet, parent, false);
    // With true and a null parent this throws NullPointerException, since nothing guards the
    // addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayGeofenceDetailBottomSheetBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvGeofenceName;
      AppCompatTextView tvGeofenceName = ViewBindings.findChildViewById(rootView, id);
      if (tvGeofenceName == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvGeofenceType;
      AppCompatTextView tvGeofenceType = ViewBindings.findChildViewById(rootView, id);
      if (tvGeofenceType == null) {
        break missingId;
      }

      id = R.id.tvRadius;
      AppCompatTextView tvRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvRadius == null) {
        break missingId;
      }

      id = R.id.tvContactNo;
      AppCompatTextView tvContactNo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNo == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new LayGeofenceDetailBottomSheetBinding((LinearLayout) rootView, ivClose, tvGeofenceName, tvCategory, tvGeofenceType, tvRadius, tvContactNo, tvAddress, tvDescription);
    }
    // Runs only when a lookup broke out; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
