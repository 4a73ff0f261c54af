/*
 * Gives direct access to the views of one geofence-visit detail card: a card, an inner layout, and
 * text views for the name and the start, end and total times. Instances come only from bind, which
 * searches a root for six required ids and throws on the first one it cannot find. inflate builds
 * that root from the card layout resource and then passes it to bind. Every field is final, so a
 * binding always points at the views it was built with.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayGeofenceVisitedDetailCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardGeofenceVisited;

  @NonNull
  public final ConstraintLayout cldGeofenceVisited;

  @NonNull
  public final AppCompatTextView txtGeoName;

  @NonNull
  public final AppCompatTextView txtStartTime;

  @NonNull
  public final AppCompatTextView txtEndTime;

  @NonNull
  public final AppCompatTextView txtTotalTime;

  /**
   * Private, so every instance has passed the id checks in bind.
   */
  private LayGeofenceVisitedDetailCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardGeofenceVisited, @NonNull ConstraintLayout cldGeofenceVisited,
      @NonNull AppCompatTextView txtGeoName, @NonNull AppCompatTextView txtStartTime,
      @NonNull AppCompatTextView txtEndTime, @NonNull AppCompatTextView txtTotalTime) {
    this.rootView = rootView;
    this.cardGeofenceVisited = cardGeofenceVisited;
    this.cldGeofenceVisited = cldGeofenceVisited;
    this.txtGeoName = txtGeoName;
    this.txtStartTime = txtStartTime;
    this.txtEndTime = txtEndTime;
    this.txtTotalTime = txtTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayGeofenceVisitedDetailCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first view that was not found. The lookups stop at that point, and later ids are
    // never checked.
    missingId: {
      id = R.id.cardGeofenceVisited;
      CardView cardGeofenceVisited = ViewBindings.findChildViewById(rootView, id);
      if (cardGeofenceVisited == null) {
        break missingId;
      }

      id = R.id.cldGeofenceVisited;
      ConstraintLayout cldGeofenceVisited = ViewBindings.findChildViewById(rootView, id);
      if (cldGeofenceVisited == null) {
        break missingId;
      }

      id = R.id.txtGeoName;
      AppCompatTextView txtGeoName = ViewBindings.findChildViewById(rootView, id);
      if (txtGeoName == null) {
        break missingId;
      }

      id = R.id.txtStartTime;
      AppCompatTextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      id = R.id.txtEndTime;
      AppCompatTextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txtTotalTime;
      AppCompatTextView txtTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTime == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a
      // ConstraintLayout fails here with a ClassCastException, not with the missing-id message.
      return new LayGeofenceVisitedDetailCardItemBinding((ConstraintLayout) rootView, cardGeofenceVisited,
          cldGeofenceVisited, txtGeoName, txtStartTime, txtEndTime, txtTotalTime);
    }
    // Example: if txtStartTime is absent, the first three lookups succeed and id holds
    // R.id.txtStartTime. getResourceName then turns it into a name of the form
    // package:id/txtStartTime, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayGeofenceVisitedDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the root's layout
    // params. The view is added to parent by hand only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lay_geofence_visited_detail_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
