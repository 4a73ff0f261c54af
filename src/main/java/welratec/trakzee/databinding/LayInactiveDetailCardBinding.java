/*
 * Binds the layout R.layout.R8, whose root is a ConstraintLayout, to nineteen typed child
 * references. They are a header ConstraintLayout, a CardView, a separator View, six
 * AppCompatImageViews, a ConstraintLayout container, a LinearLayout container and eight
 * AppCompatTextViews. inflate creates the hierarchy and forwards its root to bind, and bind may
 * also be used on a view inflated elsewhere. bind resolves the children strictly in order and
 * returns an instance only when every one is present. The first absent id ends the search and is
 * reported by name in a NullPointerException.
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
 * Only bind creates instances, through the private constructor, so every public field is non-null
 * and belongs to the hierarchy under getRoot.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LayInactiveDetailCardBinding implements ViewBinding {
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
    public final AppCompatImageView fifthIcon;

    @NonNull
    public final AppCompatImageView sixthIcon;

    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final LinearLayout statusLayout;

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

    @NonNull
    public final AppCompatTextView seventhText;

    @NonNull
    public final AppCompatTextView eighthText;

    // Assigns the references in the same order bind finds them; it performs no checks itself.
    private LayInactiveDetailCardBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout headerLayout, @NonNull CardView cardView, @NonNull View separatorView,
                                         @NonNull AppCompatImageView firstIcon,
                                         @NonNull AppCompatImageView secondIcon,
                                         @NonNull AppCompatImageView thirdIcon, @NonNull AppCompatImageView fourthIcon,
                                         @NonNull AppCompatImageView fifthIcon,
                                         @NonNull AppCompatImageView sixthIcon,
                                         @NonNull ConstraintLayout detailsLayout,
                                         @NonNull LinearLayout statusLayout, @NonNull AppCompatTextView firstText,
                                         @NonNull AppCompatTextView secondText,
                                         @NonNull AppCompatTextView thirdText,
                                         @NonNull AppCompatTextView fourthText,
                                         @NonNull AppCompatTextView fifthText,
                                         @NonNull AppCompatTextView sixthText,
                                         @NonNull AppCompatTextView seventhText,
                                         @NonNull AppCompatTextView eighthText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.cardView = cardView;
        this.separatorView = separatorView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.detailsLayout = detailsLayout;
        this.statusLayout = statusLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the very view that bind received, typed as ConstraintLayout after the cast made
        // there.
        return rootView;
    }

    // Inflating with attachToRoot false makes the inflater return the layout root instead of
    // parent, while a non-null parent still shapes the layout parameters. The root is attached
    // afterwards only on request. Calling with attachToParent true and a null parent throws a
    // NullPointerException at addView.
    @NonNull
    public static LayInactiveDetailCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.R8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Nineteen lookups run as nested null checks, each preceded by writing its id into id. A
    // failed check skips every inner lookup and falls through to the throw, with id still naming
    // the missing view. For example, with R.id.kh0 absent, the first seventeen lookups succeed and
    // id becomes R.id.kh0. The eighteenth search then returns null and R.id.uh0 is never searched,
    // so the message names R.id.kh0 even if R.id.uh0 is missing too.
    @NonNull
    public static LayInactiveDetailCardBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.d5;
        // The type of each receiving local decides which view class the id must resolve to. A
        // matching id on a view of another class raises ClassCastException at the assignment, not
        // the missing-view exception.
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = R.id.b6;
            // The CardView here is expected under R.id.b6, whereas the ignition card bindings look
            // theirs up under R.id.E6.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView != null) {
                id = R.id.I6;
                View separatorView = ViewBindings.findChildViewById(rootView, id);
                if (separatorView != null) {
                    id = R.id.Ke;
                    // R.id.Ke, R.id.Ig, R.id.yi and R.id.nk are the four icon ids the ignition
                    // detail binding also uses. This layout adds R.id.ph and R.id.pj between them
                    // for its six icons.
                    AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
                    if (firstIcon != null) {
                        id = R.id.Ig;
                        AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
                        if (secondIcon != null) {
                            id = R.id.ph;
                            AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
                            if (thirdIcon != null) {
                                id = R.id.yi;
                                AppCompatImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
                                if (fourthIcon != null) {
                                    id = R.id.pj;
                                    AppCompatImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (fifthIcon != null) {
                                        id = R.id.nk;
                                        AppCompatImageView sixthIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (sixthIcon != null) {
                                            id = R.id.oo;
                                            // R.id.oo must resolve to a ConstraintLayout here, as
                                            // it does for the content area of the ignition card
                                            // binding.
                                            ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (detailsLayout != null) {
                                                id = R.id.Vq;
                                                // R.id.Vq must resolve to a LinearLayout, the same
                                                // type the ignition detail binding expects for it.
                                                LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (statusLayout != null) {
                                                    id = R.id.hZ;
                                                    // The eight AppCompatTextView lookups start here.
                                                    // R.id.zZ, R.id.v00 and R.id.uh0 also appear in
                                                    // other bindings, and each search stays confined to
                                                    // this root.
                                                    AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
                                                    if (firstText != null) {
                                                        id = R.id.zZ;
                                                        AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
                                                        if (secondText != null) {
                                                            id = R.id.l00;
                                                            AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
                                                            if (thirdText != null) {
                                                                id = R.id.v00;
                                                                AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
                                                                if (fourthText != null) {
                                                                    id = R.id.S50;
                                                                    AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (fifthText != null) {
                                                                        id = R.id.V50;
                                                                        AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (sixthText != null) {
                                                                            id = R.id.kh0;
                                                                            AppCompatTextView seventhText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (seventhText != null) {
                                                                                // Final lookup; only if it also succeeds is the
                                                                                // instance built.
                                                                                id = R.id.uh0;
                                                                                AppCompatTextView eighthText = ViewBindings.findChildViewById(rootView, id);
                                                                                if (eighthText != null) {
                                                                                    // The cast requires the root given to bind to be a
                                                                                    // ConstraintLayout. A root of another type throws
                                                                                    // ClassCastException even after all nineteen
                                                                                    // children were found.
                                                                                    return new LayInactiveDetailCardBinding((ConstraintLayout) rootView,
                                                                                            headerLayout, cardView, separatorView, firstIcon,
                                                                                            secondIcon, thirdIcon, fourthIcon,
                                                                                            fifthIcon, sixthIcon, detailsLayout,
                                                                                            statusLayout, firstText,
                                                                                            secondText, thirdText,
                                                                                            fourthText, fifthText,
                                                                                            sixthText,
                                                                                            seventhText, eighthText);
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
                        }
                    }
                }
            }
        }
        // Converts the int left in id into its resource name so the message identifies the missing
        // view. An id unknown to these resources makes getResourceName throw
        // Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means no caller ever holds an instance with an
        // unbound field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
