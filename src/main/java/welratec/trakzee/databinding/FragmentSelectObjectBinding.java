/*
 * Binds the R.layout.G4 layout: three ReportDetailTextViews and a LinearLayout under a
 * ConstraintLayout root that is exposed twice, privately through getRoot and publicly as
 * container. inflate creates the tree and delegates to bind, which resolves the views by ID in the
 * order H7, I7, J7, Ev and throws a NullPointerException naming the first absent ID. root and
 * container are both set from the same cast of rootView, so they always refer to one object.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

/**
 * A view binding class for the layout <code>G4</code>.
 */
public final class FragmentSelectObjectBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * The root view again, exposed as a public field.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ReportDetailTextView firstText;

    @NonNull
    public final LinearLayout list;

    @NonNull
    public final ReportDetailTextView secondText;

    @NonNull
    public final ReportDetailTextView thirdText;

    /**
     * Three parameters share the ReportDetailTextView type and two share ConstraintLayout, so
     * reordered arguments would still compile; bind passes the same object for root and container.
     */
    private FragmentSelectObjectBinding(@NonNull ConstraintLayout root, @NonNull ReportDetailTextView firstText,
                                        @NonNull ReportDetailTextView secondText,
                                        @NonNull ReportDetailTextView thirdText, @NonNull ConstraintLayout container,
                                        @NonNull LinearLayout list) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.container = container;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSelectObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflate without attaching, then attach only if asked, so parent is used for layout
        // parameters either way.
        View root = inflater.inflate(R.layout.G4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectObjectBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.H7;
            ReportDetailTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.I7;
            ReportDetailTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.J7;
            ReportDetailTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // Unlike the other bindings, this cast comes before R.id.Ev is searched, so a root
            // that is not a ConstraintLayout throws ClassCastException even when Ev is absent,
            // instead of the NullPointerException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.Ev;
            LinearLayout list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            return new FragmentSelectObjectBinding(container, firstText, secondText, thirdText, container, list);
        }
        // id still holds the last ID tried, which is the absent one; the cast step leaves id
        // unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
