/*
 * Binds a card item layout made of a ConstraintLayout root containing a CardView, image views,
 * three nested ConstraintLayout containers, many AppCompatTextView views and a few plain marker
 * views. inflate builds the view tree from the layout resource and hands it to bind. bind resolves
 * thirty-six child views by id in a fixed order. It either throws an exception naming the first id
 * it cannot find or passes all thirty-six views to the private constructor. After construction,
 * each public field refers to a view inside the tree that getRoot returns, so the binding stays
 * valid for as long as that view is used.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayFuelAbnormalDetailsCardItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the CardView found by id inside the root. It is a separate view from rootView, which
     * is the ConstraintLayout passed to bind.
     */
    @NonNull
    public final CardView cardRootView;

    /**
     * Typed only as View, so bind accepts any view class under R.id.cardView, and callers get only
     * View methods unless they cast.
     */
    @NonNull
    public final View cardView;

    @NonNull
    public final AppCompatImageView ivVehicle;

    @NonNull
    public final AppCompatImageView ivVehicleDriver;

    @NonNull
    public final AppCompatImageView ivVehicleDuration;

    /**
     * llVehicle, llVehicleDriver and llVehicleDuration are ConstraintLayout containers nested
     * inside the root. findChildViewById is generic, so if a view of another class has one of
     * these ids, bind fails with ClassCastException at that assignment instead of returning null.
     */
    @NonNull
    public final ConstraintLayout llVehicle;

    @NonNull
    public final ConstraintLayout llVehicleDriver;

    @NonNull
    public final ConstraintLayout llVehicleDuration;

    @NonNull
    public final AppCompatTextView tvCapacity;

    @NonNull
    public final AppCompatTextView tvCurrent;

    @NonNull
    public final AppCompatTextView tvDVrn;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvDgId;

    @NonNull
    public final AppCompatTextView tvDgName;

    @NonNull
    public final AppCompatTextView tvDgNumber;

    @NonNull
    public final AppCompatTextView tvDriver;

    @NonNull
    public final AppCompatTextView tvDuration;

    @NonNull
    public final AppCompatTextView tvEndDr;

    @NonNull
    public final AppCompatTextView tvEndTime;

    @NonNull
    public final AppCompatTextView tvFuelEnd;

    @NonNull
    public final AppCompatTextView tvFuelEndTitle;

    @NonNull
    public final AppCompatTextView tvFuelStart;

    @NonNull
    public final AppCompatTextView tvFuelStartTitle;

    @NonNull
    public final AppCompatTextView tvIncidentType;

    @NonNull
    public final AppCompatTextView tvLocation;

    @NonNull
    public final AppCompatTextView tvStartDr;

    @NonNull
    public final AppCompatTextView tvStartTime;

    @NonNull
    public final AppCompatTextView tvStatus;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTitleDg;

    @NonNull
    public final AppCompatTextView tvTitleDriver;

    @NonNull
    public final AppCompatTextView tvTitleStatus;

    /**
     * vEnd, vMarker and vStart are held as plain View, so bind accepts any view class under these
     * ids without a cast failure.
     */
    @NonNull
    public final View vEnd;

    @NonNull
    public final View vMarker;

    @NonNull
    public final View vStart;

    /**
     * Declared as View even though it is named like the text views above. bind fills it from
     * R.id.tvTotalDistance, so code that needs TextView methods on it must cast it first.
     */
    @NonNull
    public final View tvTotalDistance;

    /**
     * parent must be non-null even when attachToParent is false, because inflate uses it to build
     * the layout params for the new view.
     */
    public static LayFuelAbnormalDetailsCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot set to false and adds the view by hand below. With true,
        // LayoutInflater would return parent instead of the layout's own root, and bind would then
        // search and cast the wrong view.
        View root = inflater.inflate(R.layout.lay_fuel_abnormal_details_card_item, parent, false);
        if (attachToParent) {
            // Adding the view here keeps the layout params created from parent, so the view
            // attaches as if the layout had been inflated directly into it.
            parent.addView(root);
        }
        // bind runs after addView. When attachToParent is true and an id is missing, the exception
        // is thrown while the new view is already attached to parent.
        return bind(root);
    }

    /**
     * Looks up all thirty-six child ids under rootView in declaration order. rootView must be the
     * layout's root ConstraintLayout, otherwise the cast before construction throws.
     */
    public static LayFuelAbnormalDetailsCardItemBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup shares one failure exit: a null result stores its id and breaks to the
        // throw. For example, if the first five lookups succeed and llVehicle cannot be found, id
        // becomes R.id.llVehicle, control leaves the block, and the remaining thirty lookups are
        // skipped.
        missingId: {
            CardView cardRootView = ViewBindings.findChildViewById(rootView, R.id.cardRootView);
            if (cardRootView == null) {
                id = R.id.cardRootView;
                break missingId;
            }
            View cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
            if (cardView == null) {
                id = R.id.cardView;
                break missingId;
            }
            AppCompatImageView ivVehicle = ViewBindings.findChildViewById(rootView, R.id.ivVehicle);
            if (ivVehicle == null) {
                id = R.id.ivVehicle;
                break missingId;
            }
            AppCompatImageView ivVehicleDriver = ViewBindings.findChildViewById(rootView, R.id.ivVehicleDriver);
            if (ivVehicleDriver == null) {
                id = R.id.ivVehicleDriver;
                break missingId;
            }
            AppCompatImageView ivVehicleDuration = ViewBindings.findChildViewById(rootView, R.id.ivVehicleDuration);
            if (ivVehicleDuration == null) {
                id = R.id.ivVehicleDuration;
                break missingId;
            }
            ConstraintLayout llVehicle = ViewBindings.findChildViewById(rootView, R.id.llVehicle);
            if (llVehicle == null) {
                id = R.id.llVehicle;
                break missingId;
            }
            ConstraintLayout llVehicleDriver = ViewBindings.findChildViewById(rootView, R.id.llVehicleDriver);
            if (llVehicleDriver == null) {
                id = R.id.llVehicleDriver;
                break missingId;
            }
            ConstraintLayout llVehicleDuration = ViewBindings.findChildViewById(rootView, R.id.llVehicleDuration);
            if (llVehicleDuration == null) {
                id = R.id.llVehicleDuration;
                break missingId;
            }
            AppCompatTextView tvCapacity = ViewBindings.findChildViewById(rootView, R.id.tvCapacity);
            if (tvCapacity == null) {
                id = R.id.tvCapacity;
                break missingId;
            }
            AppCompatTextView tvCurrent = ViewBindings.findChildViewById(rootView, R.id.tvCurrent);
            if (tvCurrent == null) {
                id = R.id.tvCurrent;
                break missingId;
            }
            AppCompatTextView tvDVrn = ViewBindings.findChildViewById(rootView, R.id.tvDVrn);
            if (tvDVrn == null) {
                id = R.id.tvDVrn;
                break missingId;
            }
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
            if (tvDate == null) {
                id = R.id.tvDate;
                break missingId;
            }
            AppCompatTextView tvDgId = ViewBindings.findChildViewById(rootView, R.id.tvDgId);
            if (tvDgId == null) {
                id = R.id.tvDgId;
                break missingId;
            }
            AppCompatTextView tvDgName = ViewBindings.findChildViewById(rootView, R.id.tvDgName);
            if (tvDgName == null) {
                id = R.id.tvDgName;
                break missingId;
            }
            AppCompatTextView tvDgNumber = ViewBindings.findChildViewById(rootView, R.id.tvDgNumber);
            if (tvDgNumber == null) {
                id = R.id.tvDgNumber;
                break missingId;
            }
            AppCompatTextView tvDriver = ViewBindings.findChildViewById(rootView, R.id.tvDriver);
            if (tvDriver == null) {
                id = R.id.tvDriver;
                break missingId;
            }
            AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, R.id.tvDuration);
            if (tvDuration == null) {
                id = R.id.tvDuration;
                break missingId;
            }
            AppCompatTextView tvEndDr = ViewBindings.findChildViewById(rootView, R.id.tvEndDr);
            if (tvEndDr == null) {
                id = R.id.tvEndDr;
                break missingId;
            }
            AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, R.id.tvEndTime);
            if (tvEndTime == null) {
                id = R.id.tvEndTime;
                break missingId;
            }
            AppCompatTextView tvFuelEnd = ViewBindings.findChildViewById(rootView, R.id.tvFuelEnd);
            if (tvFuelEnd == null) {
                id = R.id.tvFuelEnd;
                break missingId;
            }
            AppCompatTextView tvFuelEndTitle = ViewBindings.findChildViewById(rootView, R.id.tvFuelEndTitle);
            if (tvFuelEndTitle == null) {
                id = R.id.tvFuelEndTitle;
                break missingId;
            }
            AppCompatTextView tvFuelStart = ViewBindings.findChildViewById(rootView, R.id.tvFuelStart);
            if (tvFuelStart == null) {
                id = R.id.tvFuelStart;
                break missingId;
            }
            AppCompatTextView tvFuelStartTitle = ViewBindings.findChildViewById(rootView, R.id.tvFuelStartTitle);
            if (tvFuelStartTitle == null) {
                id = R.id.tvFuelStartTitle;
                break missingId;
            }
            AppCompatTextView tvIncidentType = ViewBindings.findChildViewById(rootView, R.id.tvIncidentType);
            if (tvIncidentType == null) {
                id = R.id.tvIncidentType;
                break missingId;
            }
            AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, R.id.tvLocation);
            if (tvLocation == null) {
                id = R.id.tvLocation;
                break missingId;
            }
            AppCompatTextView tvStartDr = ViewBindings.findChildViewById(rootView, R.id.tvStartDr);
            if (tvStartDr == null) {
                id = R.id.tvStartDr;
                break missingId;
            }
            AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, R.id.tvStartTime);
            if (tvStartTime == null) {
                id = R.id.tvStartTime;
                break missingId;
            }
            AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tvStatus);
            if (tvStatus == null) {
                id = R.id.tvStatus;
                break missingId;
            }
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle == null) {
                id = R.id.tvTitle;
                break missingId;
            }
            AppCompatTextView tvTitleDg = ViewBindings.findChildViewById(rootView, R.id.tvTitleDg);
            if (tvTitleDg == null) {
                id = R.id.tvTitleDg;
                break missingId;
            }
            AppCompatTextView tvTitleDriver = ViewBindings.findChildViewById(rootView, R.id.tvTitleDriver);
            if (tvTitleDriver == null) {
                id = R.id.tvTitleDriver;
                break missingId;
            }
            AppCompatTextView tvTitleStatus = ViewBindings.findChildViewById(rootView, R.id.tvTitleStatus);
            if (tvTitleStatus == null) {
                id = R.id.tvTitleStatus;
                break missingId;
            }
            View vEnd = ViewBindings.findChildViewById(rootView, R.id.vEnd);
            if (vEnd == null) {
                id = R.id.vEnd;
                break missingId;
            }
            View vMarker = ViewBindings.findChildViewById(rootView, R.id.vMarker);
            if (vMarker == null) {
                id = R.id.vMarker;
                break missingId;
            }
            View vStart = ViewBindings.findChildViewById(rootView, R.id.vStart);
            if (vStart == null) {
                id = R.id.vStart;
                break missingId;
            }
            // The local variable's name differs from both the field and the id. The value read
            // from R.id.tvTotalDistance is passed as the last argument, and the constructor stores
            // it in tvTotalDistance.
            View tvTitleTotalDistance = ViewBindings.findChildViewById(rootView, R.id.tvTotalDistance);
            if (tvTitleTotalDistance == null) {
                id = R.id.tvTotalDistance;
                break missingId;
            }
            // The arguments must stay in the constructor's parameter order. Many of them share the
            // type AppCompatTextView, so swapping two would still compile but would connect a
            // field to the wrong view. The cast of rootView is reached only after all thirty-six
            // lookups succeed.
            return new LayFuelAbnormalDetailsCardItemBinding(
                    (ConstraintLayout) rootView, cardRootView, cardView, ivVehicle, ivVehicleDriver,
                    ivVehicleDuration, llVehicle, llVehicleDriver, llVehicleDuration,
                    tvCapacity, tvCurrent, tvDVrn, tvDate, tvDgId, tvDgName,
                    tvDgNumber, tvDriver, tvDuration, tvEndDr, tvEndTime,
                    tvFuelEnd, tvFuelEndTitle, tvFuelStart, tvFuelStartTitle, tvIncidentType,
                    tvLocation, tvStartDr, tvStartTime, tvStatus, tvTitle,
                    tvTitleDg, tvTitleDriver, tvTitleStatus, vEnd, vMarker, vStart, tvTitleTotalDistance
            );
        }
        // The message is built from the resource entry name. For example, if tvDate cannot be
        // found, the fixed text is followed by a name ending in :id/tvDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received, which is either the view inflate
        // produced or a view the caller passed to bind directly.
        return rootView;
    }

    /**
     * Private, so instances can only come from bind, and bind supplies only views it has already
     * found. The constructor just stores the references and performs no checks of its own.
     */
    private LayFuelAbnormalDetailsCardItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardRootView,
            @NonNull View cardView,
            @NonNull AppCompatImageView ivVehicle,
            @NonNull AppCompatImageView ivVehicleDriver,
            @NonNull AppCompatImageView ivVehicleDuration,
            @NonNull ConstraintLayout llVehicle,
            @NonNull ConstraintLayout llVehicleDriver,
            @NonNull ConstraintLayout llVehicleDuration,
            @NonNull AppCompatTextView tvCapacity,
            @NonNull AppCompatTextView tvCurrent,
            @NonNull AppCompatTextView tvDVrn,
            @NonNull AppCompatTextView tvDate,
            @NonNull AppCompatTextView tvDgId,
            @NonNull AppCompatTextView tvDgName,
            @NonNull AppCompatTextView tvDgNumber,
            @NonNull AppCompatTextView tvDriver,
            @NonNull AppCompatTextView tvDuration,
            @NonNull AppCompatTextView tvEndDr,
            @NonNull AppCompatTextView tvEndTime,
            @NonNull AppCompatTextView tvFuelEnd,
            @NonNull AppCompatTextView tvFuelEndTitle,
            @NonNull AppCompatTextView tvFuelStart,
            @NonNull AppCompatTextView tvFuelStartTitle,
            @NonNull AppCompatTextView tvIncidentType,
            @NonNull AppCompatTextView tvLocation,
            @NonNull AppCompatTextView tvStartDr,
            @NonNull AppCompatTextView tvStartTime,
            @NonNull AppCompatTextView tvStatus,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvTitleDg,
            @NonNull AppCompatTextView tvTitleDriver,
            @NonNull AppCompatTextView tvTitleStatus,
            @NonNull View vEnd,
            @NonNull View vMarker,
            @NonNull View vStart,
            @NonNull View tvTotalDistance) {
        this.rootView = rootView;
        this.cardRootView = cardRootView;
        this.cardView = cardView;
        this.ivVehicle = ivVehicle;
        this.ivVehicleDriver = ivVehicleDriver;
        this.ivVehicleDuration = ivVehicleDuration;
        this.llVehicle = llVehicle;
        this.llVehicleDriver = llVehicleDriver;
        this.llVehicleDuration = llVehicleDuration;
        this.tvCapacity = tvCapacity;
        this.tvCurrent = tvCurrent;
        this.tvDVrn = tvDVrn;
        this.tvDate = tvDate;
        this.tvDgId = tvDgId;
        this.tvDgName = tvDgName;
        this.tvDgNumber = tvDgNumber;
        this.tvDriver = tvDriver;
        this.tvDuration = tvDuration;
        this.tvEndDr = tvEndDr;
        this.tvEndTime = tvEndTime;
        this.tvFuelEnd = tvFuelEnd;
        this.tvFuelEndTitle = tvFuelEndTitle;
        this.tvFuelStart = tvFuelStart;
        this.tvFuelStartTitle = tvFuelStartTitle;
        this.tvIncidentType = tvIncidentType;
        this.tvLocation = tvLocation;
        this.tvStartDr = tvStartDr;
        this.tvStartTime = tvStartTime;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.tvTitleDg = tvTitleDg;
        this.tvTitleDriver = tvTitleDriver;
        this.tvTitleStatus = tvTitleStatus;
        this.vEnd = vEnd;
        this.vMarker = vMarker;
        this.vStart = vStart;
        this.tvTotalDistance = tvTotalDistance;
    }
}
