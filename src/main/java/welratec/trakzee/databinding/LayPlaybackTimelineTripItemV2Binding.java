/*
 * Binds the views of the layout lay_playback_timeline_trip_item_v2 to typed fields. inflate builds
 * the hierarchy and hands its root to bind. bind looks up each required child by id in a fixed
 * order and throws at the first id that is absent. When every lookup succeeds, bind passes the
 * views to the private constructor, which stores them in final fields that callers read directly,
 * and getRoot returns the root ConstraintLayout. The binding holds no other state and does no work
 * after construction.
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

public final class LayPlaybackTimelineTripItemV2Binding implements ViewBinding {
    @NonNull
    public final AppCompatTextView addressText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView idleText;

    @NonNull
    public final AppCompatTextView speedText;

    /**
     * bind fills this with the cast root view, so it is the same object getRoot returns, not a
     * separate child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView endText;

    @NonNull
    public final AppCompatTextView startText;

    @NonNull
    public final AppCompatTextView distanceText;

    /**
     * Private and reachable only through getRoot, the one method ViewBinding declares.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView durationText;

    @NonNull
    public final AppCompatTextView fuelText;

    @NonNull
    public final AppCompatTextView stopText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatImageView statusImage;

    /**
     * Declared as plain View, so any view class carrying the id divider satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView odometerText;

    /**
     * Private, so instances come only from bind after every view was found. Many parameters share
     * the type AppCompatTextView, so the argument list in bind must follow this order exactly.
     * Swapping two of them still compiles and silently binds the wrong view to a field.
     */
    private LayPlaybackTimelineTripItemV2Binding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView statusImage, @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView distanceText, @NonNull AppCompatTextView durationText, @NonNull AppCompatTextView speedText, @NonNull AppCompatTextView addressText, @NonNull AppCompatTextView startText, @NonNull AppCompatTextView endText, @NonNull AppCompatTextView stopText, @NonNull AppCompatTextView idleText, @NonNull AppCompatTextView odometerText, @NonNull AppCompatTextView fuelText, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.statusImage = statusImage;
        this.dateText = dateText;
        this.timeText = timeText;
        this.distanceText = distanceText;
        this.durationText = durationText;
        this.speedText = speedText;
        this.addressText = addressText;
        this.startText = startText;
        this.endText = endText;
        this.stopText = stopText;
        this.idleText = idleText;
        this.odometerText = odometerText;
        this.fuelText = fuelText;
        this.divider = divider;
    }
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayPlaybackTimelineTripItemV2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.lay_playback_timeline_trip_item_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayPlaybackTimelineTripItemV2Binding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this block to the throw below, so only a complete set
        // of views reaches the return.
        missingId: {
            id = R.id.icon_image;
            // findChildViewById infers its result type from the assignment. An element with the
            // right id but another class therefore throws ClassCastException here instead of being
            // reported as missing.
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            // The cast runs after the first lookup. A root that is not a ConstraintLayout throws
            // ClassCastException only if icon_image was found; otherwise the missing-view error
            // comes first.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.status_image;
            AppCompatImageView statusImage = ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) {
                break missingId;
            }
            id = R.id.date_text;
            AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.time_text;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.distance_text;
            AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }
            id = R.id.duration_text;
            AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }
            id = R.id.speed_text;
            AppCompatTextView speedText = ViewBindings.findChildViewById(rootView, id);
            if (speedText == null) {
                break missingId;
            }
            id = R.id.address_text;
            AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }
            id = R.id.start_text;
            AppCompatTextView startText = ViewBindings.findChildViewById(rootView, id);
            if (startText == null) {
                break missingId;
            }
            id = R.id.end_text;
            AppCompatTextView endText = ViewBindings.findChildViewById(rootView, id);
            if (endText == null) {
                break missingId;
            }
            id = R.id.stop_text;
            AppCompatTextView stopText = ViewBindings.findChildViewById(rootView, id);
            if (stopText == null) {
                break missingId;
            }
            id = R.id.idle_text;
            AppCompatTextView idleText = ViewBindings.findChildViewById(rootView, id);
            if (idleText == null) {
                break missingId;
            }
            id = R.id.odometer_text;
            AppCompatTextView odometerText = ViewBindings.findChildViewById(rootView, id);
            if (odometerText == null) {
                break missingId;
            }
            id = R.id.fuel_text;
            AppCompatTextView fuelText = ViewBindings.findChildViewById(rootView, id);
            if (fuelText == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // The cast root goes in twice: as the root, and through the local rootLayout into the
            // contentLayout slot.
            return new LayPlaybackTimelineTripItemV2Binding((ConstraintLayout) rootView, iconImage, rootLayout, statusImage, dateText, timeText, distanceText, durationText, speedText, addressText, startText, endText, stopText, idleText, odometerText, fuelText, divider);
        }
        // id still holds the value of the failed lookup. For example, if date_text is absent,
        // icon_image and status_image are found, id is R.id.date_text, and the message carries
        // that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partially bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
