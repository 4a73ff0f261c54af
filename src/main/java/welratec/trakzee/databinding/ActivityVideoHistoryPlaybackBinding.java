/*
 * Binds a layout of an app bar, two MaterialButtons, a controls ConstraintLayout and four
 * ReportDetailTextViews under a ConstraintLayout root. inflate creates the root from R.layout.Y1
 * and passes it to bind. bind resolves the eight child ids in order and builds the object only
 * after every lookup succeeds. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

/**
 * All view fields are public, final and non-null, since the private constructor runs only after
 * bind has found every child.
 */
public final class ActivityVideoHistoryPlaybackBinding implements ViewBinding {
    /**
     * The root bind received, exposed only through getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * playButton and stopButton share a type and differ only by the ids they were found under, X1
     * and w3.
     */
    @NonNull
    public final MaterialButton playButton;

    @NonNull
    public final MaterialButton stopButton;

    @NonNull
    public final ConstraintLayout controlsLayout;

    /**
     * The four text fields are all ReportDetailTextViews, found under ZH, tI, PI and jL in that
     * order.
     */
    @NonNull
    public final ReportDetailTextView startTimeText;

    @NonNull
    public final ReportDetailTextView endTimeText;

    @NonNull
    public final ReportDetailTextView durationText;

    @NonNull
    public final ReportDetailTextView statusText;

    /**
     * Arguments match by position and the four text views share a type, so swapping two of them in
     * bind's call would compile and mislabel the views.
     */
    private ActivityVideoHistoryPlaybackBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull MaterialButton playButton,
            @NonNull MaterialButton stopButton, @NonNull ConstraintLayout controlsLayout,
            @NonNull ReportDetailTextView startTimeText, @NonNull ReportDetailTextView endTimeText,
            @NonNull ReportDetailTextView durationText, @NonNull ReportDetailTextView statusText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.playButton = playButton;
        this.stopButton = stopButton;
        this.controlsLayout = controlsLayout;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.durationText = durationText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoHistoryPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is returned detached, for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoHistoryPlaybackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params at inflation; with attachToParent true it must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.Y1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing child throws while the root may already
        // be inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityVideoHistoryPlaybackBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one leaves the block with its id.
        int id;
        missingId: {
            // The app bar is checked first, so if every child were absent the message would name
            // e0.
            id = R.id.e0;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.X1;
            MaterialButton playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.w3;
            MaterialButton stopButton = ViewBindings.findChildViewById(rootView, id);
            if (stopButton == null) {
                break missingId;
            }

            id = R.id.j5;
            ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) {
                break missingId;
            }

            // Example: if the app bar, both buttons and the controls layout are found but ZH is
            // absent, id equals ZH at the break and tI, PI and jL are never checked.
            id = R.id.ZH;
            ReportDetailTextView startTimeText = ViewBindings.findChildViewById(rootView, id);
            if (startTimeText == null) {
                break missingId;
            }

            id = R.id.tI;
            ReportDetailTextView endTimeText = ViewBindings.findChildViewById(rootView, id);
            if (endTimeText == null) {
                break missingId;
            }

            id = R.id.PI;
            ReportDetailTextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.jL;
            ReportDetailTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout,
            // rather than the missing-view exception.
            return new ActivityVideoHistoryPlaybackBinding((ConstraintLayout) rootView, appBar,
                    playButton, stopButton, controlsLayout, startTimeText, endTimeText, durationText,
                    statusText);
        }
        // getResourceName turns the id left by the break into its resource name, and throws its
        // own exception if that id has no name in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
