/*
 * Binds the layout R.layout.N8 to typed fields: a header ConstraintLayout, a CardView, a separator
 * View, four AppCompatImageViews, a LinearLayout and six AppCompatTextViews. inflate builds the
 * layout and passes its root to bind, and bind can also be called on an existing view. bind looks
 * up the fourteen children one by one inside the given root. It either returns an instance holding
 * all of them or throws with the name of the first id it could not resolve.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Instances exist only through bind, since the constructor is private, so every public field
 * refers to a view that was found under the same root.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LayIgnitionDetailCardItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final View separatorView;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final AppCompatImageView fourthIcon;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final AppCompatTextView fifthText;

    @NonNull
    public final AppCompatTextView sixthText;

    private LayIgnitionDetailCardItemBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout headerLayout, @NonNull CardView cardView, @NonNull View separatorView,
                                             @NonNull AppCompatImageView firstIcon,
                                             @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon,
                                             @NonNull AppCompatImageView fourthIcon,
                                             @NonNull LinearLayout detailsLayout,
                                             @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
                                             @NonNull AppCompatTextView thirdText,
                                             @NonNull AppCompatTextView fourthText,
                                             @NonNull AppCompatTextView fifthText,
                                             @NonNull AppCompatTextView sixthText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.cardView = cardView;
        this.separatorView = separatorView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.detailsLayout = detailsLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view given to bind, which is the root of the inflated layout when the
        // binding came from inflate.
        return rootView;
    }

    // Passes false to the inflater so that the returned view is the layout root, with parent used
    // only to produce matching layout parameters. The root is then added to parent by hand if
    // asked. A null parent with attachToParent true fails at addView with a NullPointerException.
    @NonNull
    public static LayIgnitionDetailCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.N8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Each step assigns id before searching, so after a failed search id names exactly the view
    // that was missing, and the nested ifs fall through to the throw. Several id constants here,
    // such as R.id.E6, R.id.Ke and R.id.T40, also appear in the ignition card binding, some in
    // other roles. That works because findChildViewById searches only beneath the root passed in.
    @NonNull
    public static LayIgnitionDetailCardItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.d5;
        // The declared type of each local sets the class the view must have. A view with the right
        // id but a different class raises ClassCastException here rather than the missing-view
        // exception.
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = R.id.E6;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView != null) {
                id = R.id.I6;
                View separatorView = ViewBindings.findChildViewById(rootView, id);
                if (separatorView != null) {
                    id = R.id.Ke;
                    AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
                    if (firstIcon != null) {
                        id = R.id.Ig;
                        AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
                        if (secondIcon != null) {
                            id = R.id.yi;
                            AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
                            if (thirdIcon != null) {
                                id = R.id.nk;
                                AppCompatImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
                                if (fourthIcon != null) {
                                    id = R.id.Vq;
                                    // R.id.Vq must resolve to a LinearLayout here, unlike the
                                    // ConstraintLayout expected for the header.
                                    LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (detailsLayout != null) {
                                        id = R.id.v00;
                                        AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
                                        if (firstText != null) {
                                            id = R.id.z00;
                                            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
                                            if (secondText != null) {
                                                id = R.id.T40;
                                                AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
                                                if (thirdText != null) {
                                                    id = R.id.tf0;
                                                    AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
                                                    if (fourthText != null) {
                                                        id = R.id.uh0;
                                                        AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
                                                        if (fifthText != null) {
                                                            // Last of the fourteen lookups. For instance, if
                                                            // only R.id.zh0 is absent, thirteen lookups succeed,
                                                            // id holds R.id.zh0 at the throw, and the message
                                                            // names that resource.
                                                            id = R.id.zh0;
                                                            AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
                                                            if (sixthText != null) {
                                                                // The cast requires the view given to bind to be a
                                                                // ConstraintLayout itself; only its children are
                                                                // found by id.
                                                                return new LayIgnitionDetailCardItemBinding((ConstraintLayout) rootView, headerLayout,
                                                                        cardView, separatorView, firstIcon,
                                                                        secondIcon, thirdIcon, fourthIcon,
                                                                        detailsLayout, firstText, secondText,
                                                                        thirdText, fourthText, fifthText,
                                                                        sixthText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the stored id into its full resource name. For an id unknown to
        // these resources it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps callers from ever receiving an instance with a missing view, in line with
        // the NonNull annotation on every field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
