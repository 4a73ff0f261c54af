/*
 * Binds R.layout.S8 to a CardView, an icon AppCompatImageView, a ConstraintLayout content area,
 * seven AppCompatTextViews and a divider View, all under a ConstraintLayout root. inflate builds
 * the layout and forwards its root to bind, which can also wrap an existing view. bind searches
 * for the eleven children in order and either returns them all in one instance or throws naming
 * the first id not found.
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
 * The private constructor is reached only from bind after every lookup has succeeded, so all
 * public fields are non-null.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LayInactiveSummaryCardItemBinding implements ViewBinding {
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
    public final View divider;

    private LayInactiveSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull CardView cardView, @NonNull AppCompatImageView iconView, @NonNull ConstraintLayout contentLayout,
                                              @NonNull AppCompatTextView firstText,
                                              @NonNull AppCompatTextView secondText,
                                              @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText,
                                              @NonNull AppCompatTextView fifthText, @NonNull AppCompatTextView sixthText,
                                              @NonNull AppCompatTextView seventhText,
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
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind, cast there to ConstraintLayout.
        return rootView;
    }

    // Uses attachToRoot false so that the layout root, not parent, comes back from the inflater,
    // with parent, if any, supplying layout parameters. Attachment then follows by hand, and
    // attachToParent true requires a non-null parent for addView.
    @NonNull
    public static LayInactiveSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.S8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // id is updated before every search, so a failed search leaves it naming the missing view. The
    // nested ifs then fall through to the throw without running later lookups. For example, if
    // R.id.r90 is absent, the first seven lookups succeed and id equals R.id.r90, so R.id.s90,
    // R.id.fo0 and R.id.Js0 are never searched.
    @NonNull
    public static LayInactiveSummaryCardItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.ie;
        // The CardView id here is R.id.ie, unlike R.id.E6 in the ignition card binding. The icon,
        // content and divider ids and R.id.fo0 also appear in that binding.
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = R.id.Ke;
            // Each local's declared type is the class the found view must have. A view of a
            // different class with the same id raises ClassCastException at the assignment
            // instead.
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = R.id.oo;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = R.id.FW;
                    AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
                    if (firstText != null) {
                        id = R.id.GW;
                        AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
                        if (secondText != null) {
                            id = R.id.zZ;
                            AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
                            if (thirdText != null) {
                                id = R.id.EZ;
                                AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
                                if (fourthText != null) {
                                    id = R.id.r90;
                                    AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
                                    if (fifthText != null) {
                                        id = R.id.s90;
                                        AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
                                        if (sixthText != null) {
                                            id = R.id.fo0;
                                            AppCompatTextView seventhText = ViewBindings.findChildViewById(rootView, id);
                                            if (seventhText != null) {
                                                id = R.id.Js0;
                                                View divider = ViewBindings.findChildViewById(rootView, id);
                                                if (divider != null) {
                                                    // Built only when all eleven lookups succeed; the
                                                    // cast also requires the root itself to be a
                                                    // ConstraintLayout.
                                                    return new LayInactiveSummaryCardItemBinding((ConstraintLayout) rootView, cardView,
                                                            iconView, contentLayout, firstText, secondText,
                                                            thirdText, fourthText, fifthText,
                                                            sixthText, seventhText, divider);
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
        // Resolves the remaining id to its resource name for the message. getResourceName throws
        // Resources.NotFoundException if the id is not defined in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
