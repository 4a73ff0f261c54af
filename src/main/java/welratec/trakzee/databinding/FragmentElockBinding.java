/*
 * Holds typed references to the eleven required children of the e-lock layout, under a
 * ConstraintLayout root. Inflate creates the tree and passes its root to bind. Bind resolves the
 * button, group, five image views, report text view, two labels and separator by id, in that
 * order. It then builds the object, or throws a NullPointerException naming the first absent id.
 * After construction every field is a final, non-null reference.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class FragmentElockBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it as ConstraintLayout rather
     * than View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final Group group;

    /**
     * The five image views all share AppCompatImageView. Only the ids used in bind decide which
     * on-screen image each field refers to.
     */
    @NonNull
    public final AppCompatImageView firstImageView;

    @NonNull
    public final AppCompatImageView secondImageView;

    @NonNull
    public final AppCompatImageView thirdImageView;

    @NonNull
    public final AppCompatImageView fourthImageView;

    @NonNull
    public final AppCompatImageView fifthImageView;

    @NonNull
    public final ReportDetailTextView textView;

    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final AppCompatTextView secondLabel;

    /**
     * Typed as plain View, so bind accepts any view class under this id as long as the id exists.
     */
    @NonNull
    public final View separatorView;

    /**
     * Private; bind is the only caller, and it passes the root cast to ConstraintLayout plus
     * eleven children that have already been checked for null.
     */
    private FragmentElockBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button, @NonNull Group group, @NonNull AppCompatImageView firstImageView, @NonNull AppCompatImageView secondImageView, @NonNull AppCompatImageView thirdImageView, @NonNull AppCompatImageView fourthImageView, @NonNull AppCompatImageView fifthImageView, @NonNull ReportDetailTextView textView, @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel, @NonNull View separatorView) {
        this.rootView = rootView;
        this.button = button;
        this.group = group;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
        this.fifthImageView = fifthImageView;
        this.textView = textView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToRoot false makes the call return the layout root rather than the
     * parent, which is what bind expects. A given parent still sets its layout params. When
     * attachToParent is true, parent must be non-null since addView is called on it.
     */
    @NonNull
    public static FragmentElockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_elock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to ConstraintLayout runs only after every lookup succeeds. A root of another type
     * passes the id checks and then throws ClassCastException.
     */
    @NonNull
    public static FragmentElockBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        // Any failed lookup breaks out here, skipping the return, and id keeps the id that was
        // being checked.
        missingId: {
            id = R.id.elock_button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.elock_group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            // The image views are checked in numeric order. If the third and fifth are both
            // missing, only the third is reported.
            id = R.id.elock_first_image_view;
            AppCompatImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = R.id.elock_second_image_view;
            AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = R.id.elock_third_image_view;
            AppCompatImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
            if (thirdImageView == null) {
                break missingId;
            }

            id = R.id.elock_fourth_image_view;
            AppCompatImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
            if (fourthImageView == null) {
                break missingId;
            }

            id = R.id.elock_fifth_image_view;
            AppCompatImageView fifthImageView = ViewBindings.findChildViewById(rootView, id);
            if (fifthImageView == null) {
                break missingId;
            }

            id = R.id.elock_text_view;
            ReportDetailTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.elock_first_label;
            AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.elock_second_label;
            AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            // The separator is checked last, so its absence is reported only when the other ten
            // children all exist.
            id = R.id.elock_separator_view;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            // The argument order must match the constructor. Five AppCompatImageView and two
            // AppCompatTextView parameters share types, so a swap would compile yet bind the wrong
            // views.
            return new FragmentElockBinding((ConstraintLayout) rootView, button, group, firstImageView,
                    secondImageView, thirdImageView, fourthImageView, fifthImageView, textView,
                    firstLabel, secondLabel, separatorView);
        }
        // For example, if only the button is missing, id is still elock_button here, and
        // getResourceName expands it to "package:id/elock_button" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
