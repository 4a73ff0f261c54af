/*
 * Binds a scrollable form layout to typed references. bind looks up seventeen child views by
 * resource id under a ScrollView root and hands them to a private constructor, which stores them
 * in public final fields: eleven ReportDetailEditText inputs and six ReportDetailTextView labels.
 * Callers reach the root through getRoot. There is no inflate method here, so the caller inflates
 * the layout itself and passes its root to bind. A missing id stops binding at once with a
 * NullPointerException built by missingId, naming the first id not found in field order.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

/**
 * ViewBinding for the add school smart bus form.
 */
public final class LayAddSchoolSmartBusBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot; it is the same object passed to bind, cast to
     * ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The eleven input fields from here to driverInput are public and final, so callers use the
     * widgets directly but cannot replace the references; each is set once in the constructor.
     */
    @NonNull
    public final ReportDetailEditText schoolNameInput;

    @NonNull
    public final ReportDetailEditText addressInput;

    @NonNull
    public final ReportDetailEditText phoneInput;

    @NonNull
    public final ReportDetailEditText emailInput;

    @NonNull
    public final ReportDetailEditText contactInput;

    @NonNull
    public final ReportDetailEditText latitudeInput;

    @NonNull
    public final ReportDetailEditText longitudeInput;

    @NonNull
    public final ReportDetailEditText radiusInput;

    @NonNull
    public final ReportDetailEditText capacityInput;

    @NonNull
    public final ReportDetailEditText routeInput;

    @NonNull
    public final ReportDetailEditText driverInput;

    /**
     * The six ReportDetailTextView fields from here to noteText follow the same rule; their order
     * matches the constructor's parameters and the lookups in bind.
     */
    @NonNull
    public final ReportDetailTextView headerText;

    @NonNull
    public final ReportDetailTextView summaryText;

    @NonNull
    public final ReportDetailTextView statusText;

    @NonNull
    public final ReportDetailTextView dateText;

    @NonNull
    public final ReportDetailTextView timeText;

    @NonNull
    public final ReportDetailTextView noteText;

    /**
     * Private, so bind is the only way to get an instance; it copies references without checks
     * because bind has already rejected every null.
     */
    private LayAddSchoolSmartBusBinding(
            @NonNull ScrollView rootView,
            @NonNull ReportDetailEditText schoolNameInput,
            @NonNull ReportDetailEditText addressInput,
            @NonNull ReportDetailEditText phoneInput,
            @NonNull ReportDetailEditText emailInput,
            @NonNull ReportDetailEditText contactInput,
            @NonNull ReportDetailEditText latitudeInput,
            @NonNull ReportDetailEditText longitudeInput,
            @NonNull ReportDetailEditText radiusInput,
            @NonNull ReportDetailEditText capacityInput,
            @NonNull ReportDetailEditText routeInput,
            @NonNull ReportDetailEditText driverInput,
            @NonNull ReportDetailTextView headerText,
            @NonNull ReportDetailTextView summaryText,
            @NonNull ReportDetailTextView statusText,
            @NonNull ReportDetailTextView dateText,
            @NonNull ReportDetailTextView timeText,
            @NonNull ReportDetailTextView noteText
    ) {
        this.rootView = rootView;
        this.schoolNameInput = schoolNameInput;
        this.addressInput = addressInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.contactInput = contactInput;
        this.latitudeInput = latitudeInput;
        this.longitudeInput = longitudeInput;
        this.radiusInput = radiusInput;
        this.capacityInput = capacityInput;
        this.routeInput = routeInput;
        this.driverInput = driverInput;
        this.headerText = headerText;
        this.summaryText = summaryText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.noteText = noteText;
    }

    /**
     * Narrows the ViewBinding return type from View to ScrollView, so callers get the concrete
     * root type without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Expects a view already inflated from the matching layout. Each lookup calls
     * ViewBindings.findChildViewById, which searches the root's children and their descendants but
     * not rootView itself, and returns null when no view carries the id. The result is then cast
     * to the field's type, so a view of another class throws ClassCastException rather than the
     * null check's exception.
     */
    @NonNull
    public static LayAddSchoolSmartBusBinding bind(@NonNull View rootView) {
        // Lookups run in field order and the method throws at the first miss, so if both
        // schoolNameInput and noteText were absent, the error would name only schoolNameInput.
        ReportDetailEditText schoolNameInput = (ReportDetailEditText) ViewBindings.findChildViewById(rootView, R.id.schoolNameInput);
        if (schoolNameInput == null) {
            throw missingId(R.id.schoolNameInput, rootView);
        }

        ReportDetailEditText addressInput = (ReportDetailEditText) ViewBindings.findChildViewById(rootView, R.id.addressInput);
        if (addressInput == null) {
            throw missingId(R.id.addressInput, rootView);
        }

        ReportDetailEditText phoneInput = (ReportDetailEditText) ViewBindings.findChildViewById(rootView, R.id.phoneInput);
        if (phoneInput == null) {
            throw missingId(R.id.phoneInput, rootView);
        }

        ReportDetailEditText emailInput = (ReportDetailEditText) ViewBindings.findChildViewById(rootView, R.id.emailInput);
        if (emailInput == null) {
            throw missingId(R.id.emailInput, rootView);
        }

        ReportDetailEditText contactInput = (ReportDetailEditText) ViewBindings.findChildViewById(rootView, R.id.contactInput);
        if (contactInput == null) {
            throw missingId(R.id.contactInput, rootView);
        }

        ReportDetailEditText latitudeInput = (ReportDetailEditText) ViewBindings.findChildViewById(rootView, R.id.latitudeInput);
        if (latitudeInput == null) {
            throw missingId(R.id.latitudeInput, rootView);
        }

        ReportDetailEditText longitudeInput = (ReportDetailEditText) ViewBindings.findChildViewById(rootView, R.id.longitudeInput);
        if (longitudeInput == null) {
            throw missingId(R.id.longitudeInput, rootView);
        }

        ReportDetailEditText radiusInput = (ReportDetailEditText) ViewBindings.findChildViewById(rootView, R.id.radiusInput);
        if (radiusInput == null) {
            throw missingId(R.id.radiusInput, rootView);
        }

        ReportDetailEditText capacityInput = (ReportDetailEditText) ViewBindings.findChildViewById(rootView, R.id.capacityInput);
        if (capacityInput == null) {
            throw missingId(R.id.capacityInput, rootView);
        }

        ReportDetailEditText routeInput = (ReportDetailEditText) ViewBindings.findChildViewById(rootView, R.id.routeInput);
        if (routeInput == null) {
            throw missingId(R.id.routeInput, rootView);
        }

        ReportDetailEditText driverInput = (ReportDetailEditText) ViewBindings.findChildViewById(rootView, R.id.driverInput);
        if (driverInput == null) {
            throw missingId(R.id.driverInput, rootView);
        }

        // Text views are checked after all eleven inputs, so a layout lacking both an input and a
        // label reports the input.
        ReportDetailTextView headerText = (ReportDetailTextView) ViewBindings.findChildViewById(rootView, R.id.headerText);
        if (headerText == null) {
            throw missingId(R.id.headerText, rootView);
        }

        ReportDetailTextView summaryText = (ReportDetailTextView) ViewBindings.findChildViewById(rootView, R.id.summaryText);
        if (summaryText == null) {
            throw missingId(R.id.summaryText, rootView);
        }

        ReportDetailTextView statusText = (ReportDetailTextView) ViewBindings.findChildViewById(rootView, R.id.statusText);
        if (statusText == null) {
            throw missingId(R.id.statusText, rootView);
        }

        ReportDetailTextView dateText = (ReportDetailTextView) ViewBindings.findChildViewById(rootView, R.id.dateText);
        if (dateText == null) {
            throw missingId(R.id.dateText, rootView);
        }

        ReportDetailTextView timeText = (ReportDetailTextView) ViewBindings.findChildViewById(rootView, R.id.timeText);
        if (timeText == null) {
            throw missingId(R.id.timeText, rootView);
        }

        ReportDetailTextView noteText = (ReportDetailTextView) ViewBindings.findChildViewById(rootView, R.id.noteText);
        if (noteText == null) {
            throw missingId(R.id.noteText, rootView);
        }

        // The root cast comes last, so a root that is not a ScrollView throws ClassCastException
        // only after every child lookup has succeeded.
        return new LayAddSchoolSmartBusBinding(
                (ScrollView) rootView,
                schoolNameInput,
                addressInput,
                phoneInput,
                emailInput,
                contactInput,
                latitudeInput,
                longitudeInput,
                radiusInput,
                capacityInput,
                routeInput,
                driverInput,
                headerText,
                summaryText,
                statusText,
                dateText,
                timeText,
                noteText
        );
    }

    /**
     * Builds but does not throw the exception, so each call site writes throw and the compiler
     * sees that path end. getResourceName turns the numeric id into its full name in
     * package:type/entry form, for example one ending in id/phoneInput, and throws
     * Resources.NotFoundException if the root's resources do not know the id.
     */
    private static NullPointerException missingId(int viewId, @NonNull View rootView) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }
}
