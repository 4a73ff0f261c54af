/*
 * Binds one card layout to typed fields: a CardView, an icon image, a ConstraintLayout content
 * area, eight AppCompatTextViews and a plain View divider. Callers can call inflate, which builds
 * R.layout.M8 and hands its root to bind, or they can call bind on a view they already have. bind
 * resolves every child by id in a fixed order. It returns a filled instance only when all children
 * are found; otherwise it throws and names the first id it could not find. Once built, the
 * instance holds nothing but these references.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * All view fields are final and non-null once an instance exists. The only constructor is private,
 * and only bind reaches it, after each lookup has returned a view.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LayIgnitionCardItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ConstraintLayout contentLayout;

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

    @NonNull
    public final View divider;

    // Stores the references without checking them; the non-null guarantee rests on the checks bind
    // makes before calling it.
    private LayIgnitionCardItemBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull CardView cardView, @NonNull AppCompatImageView iconView, @NonNull ConstraintLayout contentLayout,
                                       @NonNull AppCompatTextView firstText,
                                       @NonNull AppCompatTextView secondText,
                                       @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText,
                                       @NonNull AppCompatTextView fifthText, @NonNull AppCompatTextView sixthText,
                                       @NonNull AppCompatTextView seventhText,
                                       @NonNull AppCompatTextView eighthText,
                                       @NonNull View divider) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind, cast there to ConstraintLayout.
        return rootView;
    }

    // Inflates with attachToRoot false so that the inflater returns the layout's own root rather
    // than parent. A parent, when given, still supplies the layout parameters, and attaching is
    // then done by hand. When attachToParent is true, parent must be non-null, since addView is
    // called on it.
    @NonNull
    public static LayIgnitionCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.M8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Runs the lookups as nested null checks and writes each id into id just before its search.
    // When a search fails, id still holds that id, and control drops out of every enclosing if to
    // the throw below. Lookups stop at the first miss, so only one missing view is reported. For
    // example, if the view with R.id.Ke is absent, the CardView lookup has already succeeded, id
    // equals R.id.Ke, and the exception names that resource.
    @NonNull
    public static LayIgnitionCardItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.E6;
        // Each local's declared type fixes the expected view class. A view with the right id but
        // another class makes the assignment throw ClassCastException instead of reaching the
        // missing-view message.
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = R.id.Ke;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = R.id.oo;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = R.id.cZ;
                    AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
                    if (firstText != null) {
                        id = R.id.T40;
                        AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
                        if (secondText != null) {
                            id = R.id.s50;
                            AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
                            if (thirdText != null) {
                                id = R.id.v50;
                                AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
                                if (fourthText != null) {
                                    id = R.id.Qa0;
                                    AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
                                    if (fifthText != null) {
                                        id = R.id.Ra0;
                                        AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
                                        if (sixthText != null) {
                                            id = R.id.tf0;
                                            AppCompatTextView seventhText = ViewBindings.findChildViewById(rootView, id);
                                            if (seventhText != null) {
                                                id = R.id.fo0;
                                                AppCompatTextView eighthText = ViewBindings.findChildViewById(rootView, id);
                                                if (eighthText != null) {
                                                    id = R.id.Js0;
                                                    View divider = ViewBindings.findChildViewById(rootView, id);
                                                    if (divider != null) {
                                                        // Reached only after all twelve lookups succeed. The
                                                        // cast assumes the root itself is a ConstraintLayout
                                                        // and throws ClassCastException if it is not.
                                                        return new LayIgnitionCardItemBinding((ConstraintLayout) rootView, cardView,
                                                                iconView, contentLayout, firstText, secondText,
                                                                thirdText, fourthText, fifthText,
                                                                sixthText, seventhText, eighthText, divider);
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
        // Turns the numeric id of the first missing view into its resource name for the message.
        // Resources.getResourceName throws NotFoundException if the id does not exist in these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
