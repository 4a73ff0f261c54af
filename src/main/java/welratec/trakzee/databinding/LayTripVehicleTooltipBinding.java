/*
 * Holds typed references into an already built view hierarchy whose root is a ConstraintLayout.
 * The references cover eight CustomTextView, nine AppCompatTextView, eleven AppCompatImageView,
 * one nested ConstraintLayout and eight plain View descendants. There is no inflate method, so
 * callers create the hierarchy themselves and pass its root to bind. bind looks up the 37
 * descendants by resource ID, each lookup nested inside the success of the one before. It either
 * returns a binding holding all of them or throws a NullPointerException naming the first missing
 * ID, and getRoot later returns the root given to bind.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

/**
 * Instances exist only through bind, and the private constructor and final fields fix the set of
 * views for each instance. If the layout is inflated again, the caller needs a new binding,
 * because the old one keeps pointing at the old views.
 */
public final class LayTripVehicleTooltipBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout. Unlike the other fields it is not looked
     * up by ID, and it is reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First lookup, R.id.I0. CustomTextView is imported from another package. The descendant under
     * that ID must be a CustomTextView or a subclass, otherwise the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final CustomTextView customTextView;
    /**
     * Plain View fields for R.id.e1 and R.id.Y1, looked up right after customTextView and before
     * the image views. Declared as View, they match whatever widget the layout puts under those
     * IDs.
     */
    @NonNull
    public final View view;
    @NonNull
    public final View view2;
    /**
     * Eleven AppCompatImageView fields, imageView through imageView11, mapped in order to R.id.hm,
     * im, lm, mm, om, qm, rm, sm, tm, vm and xm. The numbering follows lookup order only.
     */
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatImageView imageView2;
    @NonNull
    public final AppCompatImageView imageView3;
    @NonNull
    public final AppCompatImageView imageView4;
    @NonNull
    public final AppCompatImageView imageView5;
    @NonNull
    public final AppCompatImageView imageView6;
    @NonNull
    public final AppCompatImageView imageView7;
    @NonNull
    public final AppCompatImageView imageView8;
    @NonNull
    public final AppCompatImageView imageView9;
    @NonNull
    public final AppCompatImageView imageView10;
    @NonNull
    public final AppCompatImageView imageView11;
    /**
     * Nested ConstraintLayout under R.id.Jx. It is distinct from the root, because lookups start
     * at the root's children.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    /**
     * Declared between the nested layout and the text fields, matching where R.id.Ov sits in the
     * lookup chain. Field order, constructor order and lookup order are the same sequence
     * throughout the class.
     */
    @NonNull
    public final View view3;
    /**
     * From here the text fields alternate between CustomTextView and AppCompatTextView exactly as
     * bind casts them. customTextView2 is R.id.Np0, and the two fields after it are R.id.HR and
     * R.id.kT.
     */
    @NonNull
    public final CustomTextView customTextView2;
    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final AppCompatTextView textView2;
    @NonNull
    public final CustomTextView customTextView3;
    @NonNull
    public final AppCompatTextView textView3;
    /**
     * customTextView4 and customTextView5 are R.id.Tp0 and R.id.hZ, looked up back to back between
     * textView3 and textView4.
     */
    @NonNull
    public final CustomTextView customTextView4;
    /**
     * customTextView5 is looked up under R.id.hZ, an ID that LayTripSummaryCardItemBinding reads
     * as an AppCompatTextView. Here the layout must place a CustomTextView under it.
     */
    @NonNull
    public final CustomTextView customTextView5;
    @NonNull
    public final AppCompatTextView textView4;
    @NonNull
    public final AppCompatTextView textView5;
    /**
     * customTextView6 and customTextView7 map to R.id.Yp0 and R.id.dq0, and customTextView8
     * further down maps to R.id.pq0. The CustomTextView suffixes count only CustomTextView
     * lookups, separately from the textView numbering.
     */
    @NonNull
    public final CustomTextView customTextView6;
    @NonNull
    public final CustomTextView customTextView7;
    /**
     * textView6 through textView8 are R.id.x90, R.id.tf0 and R.id.uh0, searched in that order.
     */
    @NonNull
    public final AppCompatTextView textView6;
    @NonNull
    public final AppCompatTextView textView7;
    @NonNull
    public final AppCompatTextView textView8;
    @NonNull
    public final CustomTextView customTextView8;
    /**
     * textView9, R.id.Ik0, is the last text lookup. The five plain views after it are searched
     * only once every text view has been found.
     */
    @NonNull
    public final AppCompatTextView textView9;
    /**
     * Five plain View fields mapped to R.id.bx0, ex0, fx0, ix0 and mx0. Being typed as View, they
     * can fail only when the ID is missing, never on type.
     */
    @NonNull
    public final View view4;
    @NonNull
    public final View view5;
    @NonNull
    public final View view6;
    @NonNull
    public final View view7;
    @NonNull
    public final View view8;

    /**
     * Takes the root plus 37 views, 38 positional parameters in all, many sharing a type. The
     * argument list in bind must follow this parameter list exactly, since swapped arguments of
     * the same type compile and silently swap fields.
     */
    private LayTripVehicleTooltipBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView customTextView,
@NonNull View view, @NonNull View view2, @NonNull AppCompatImageView imageView,
@NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
@NonNull AppCompatImageView imageView4, @NonNull AppCompatImageView imageView5,
@NonNull AppCompatImageView imageView6, @NonNull AppCompatImageView imageView7,
@NonNull AppCompatImageView imageView8, @NonNull AppCompatImageView imageView9,
@NonNull AppCompatImageView imageView10, @NonNull AppCompatImageView imageView11,
@NonNull ConstraintLayout constraintLayout, @NonNull View view3,
@NonNull CustomTextView customTextView2, @NonNull AppCompatTextView textView,
@NonNull AppCompatTextView textView2, @NonNull CustomTextView customTextView3,
@NonNull AppCompatTextView textView3, @NonNull CustomTextView customTextView4,
@NonNull CustomTextView customTextView5, @NonNull AppCompatTextView textView4,
@NonNull AppCompatTextView textView5, @NonNull CustomTextView customTextView6,
@NonNull CustomTextView customTextView7, @NonNull AppCompatTextView textView6,
@NonNull AppCompatTextView textView7, @NonNull AppCompatTextView textView8,
@NonNull CustomTextView customTextView8, @NonNull AppCompatTextView textView9, @NonNull View view4,
@NonNull View view5, @NonNull View view6, @NonNull View view7, @NonNull View view8) {
        // Plain stores with no null checks. The @NonNull annotations hold only because bind never
        // calls this constructor with a null argument.
        this.rootView = rootView;
        this.customTextView = customTextView;
        this.view = view;
        this.view2 = view2;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.constraintLayout = constraintLayout;
        this.view3 = view3;
        this.customTextView2 = customTextView2;
        this.textView = textView;
        this.textView2 = textView2;
        this.customTextView3 = customTextView3;
        this.textView3 = textView3;
        this.customTextView4 = customTextView4;
        this.customTextView5 = customTextView5;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.customTextView6 = customTextView6;
        this.customTextView7 = customTextView7;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.customTextView8 = customTextView8;
        this.textView9 = textView9;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
    }

    /**
     * Returns ConstraintLayout rather than View, a covariant override of the ViewBinding method,
     * so the root needs no cast at call sites.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The only factory. The caller must already have a hierarchy whose root is a ConstraintLayout
     * containing all 37 IDs, for example one built with a LayoutInflater. Attaching it anywhere is
     * also the caller's job, since bind does not add or remove views.
     */
    @NonNull
    public static LayTripVehicleTooltipBinding bind(@NonNull View view) {
        // Holds the ID of the lookup in progress. It is declared outside the nested blocks so the
        // throw at the end can read whichever ID failed.
        int id;
        // Example: the first nine lookups succeed and R.id.rm yields null. At that moment id
        // equals R.id.rm, none of the deeper blocks run, and the message reports rm's resource
        // name. Views after it, such as R.id.sm, are never searched even if present.
        id = R.id.I0;
        // findChildViewById returns null when view is not a ViewGroup, and otherwise searches each
        // direct child's subtree in index order. So the root's own ID is never matched, and the
        // first match wins when an ID repeats.
        CustomTextView customTextView = ViewBindings.findChildViewById(view, id);
        // Each null check guards every later lookup, so a single absent view skips all remaining
        // searches and falls through to the error path.
        if (customTextView != null) {
            id = R.id.e1;
            // Named view1 because the parameter view is the root; it is stored in the field view.
            View view1 = ViewBindings.findChildViewById(view, id);
            if (view1 != null) {
                id = R.id.Y1;
                View view2 = ViewBindings.findChildViewById(view, id);
                if (view2 != null) {
                    id = R.id.hm;
                    AppCompatImageView imageView = ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.im;
                        AppCompatImageView imageView2 = ViewBindings.findChildViewById(view, id);
                        if (imageView2 != null) {
                            id = R.id.lm;
                            AppCompatImageView imageView3 = ViewBindings.findChildViewById(view, id);
                            if (imageView3 != null) {
                                id = R.id.mm;
                                AppCompatImageView imageView4 = ViewBindings.findChildViewById(view, id);
                                if (imageView4 != null) {
                                    id = R.id.om;
                                    AppCompatImageView imageView5 = ViewBindings.findChildViewById(view, id);
                                    if (imageView5 != null) {
                                        id = R.id.qm;
                                        AppCompatImageView imageView6 = ViewBindings.findChildViewById(view, id);
                                        if (imageView6 != null) {
                                            id = R.id.rm;
                                            AppCompatImageView imageView7 = ViewBindings.findChildViewById(view, id);
                                            if (imageView7 != null) {
                                                id = R.id.sm;
                                                AppCompatImageView imageView8 = ViewBindings.findChildViewById(view, id);
                                                if (imageView8 != null) {
                                                    id = R.id.tm;
                                                    AppCompatImageView imageView9 = ViewBindings.findChildViewById(view, id);
                                                    if (imageView9 != null) {
                                                        id = R.id.vm;
                                                        AppCompatImageView imageView10 = ViewBindings.findChildViewById(view, id);
                                                        if (imageView10 != null) {
                                                            id = R.id.xm;
                                                            // imageView11 closes the run of eleven image
                                                            // lookups. A missing image ID anywhere in that run
                                                            // stops the chain before the nested layout is
                                                            // searched.
                                                            AppCompatImageView imageView11 = ViewBindings.findChildViewById(view, id);
                                                            if (imageView11 != null) {
                                                                id = R.id.Jx;
                                                                // Like the other fields, the nested layout is found
                                                                // by ID anywhere under the root. It can move to a
                                                                // deeper level without breaking the binding, as long
                                                                // as its ID and class are unchanged.
                                                                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
                                                                if (constraintLayout != null) {
                                                                    id = R.id.Ov;
                                                                    View view3 = ViewBindings.findChildViewById(view, id);
                                                                    if (view3 != null) {
                                                                        id = R.id.Np0;
                                                                        CustomTextView customTextView2 = ViewBindings.findChildViewById(view, id);
                                                                        if (customTextView2 != null) {
                                                                            // R.id.HR, kT, uY, hZ, b50, x90 and tf0 are also
                                                                            // looked up by LayTripSummaryCardItemBinding. Each
                                                                            // binding resolves them only inside the hierarchy
                                                                            // passed to its own bind.
                                                                            id = R.id.HR;
                                                                            AppCompatTextView textView = ViewBindings.findChildViewById(view, id);
                                                                            if (textView != null) {
                                                                                id = R.id.kT;
                                                                                AppCompatTextView textView2 = ViewBindings.findChildViewById(view, id);
                                                                                if (textView2 != null) {
                                                                                    id = R.id.oT;
                                                                                    CustomTextView customTextView3 = ViewBindings.findChildViewById(view, id);
                                                                                    if (customTextView3 != null) {
                                                                                        id = R.id.uY;
                                                                                        AppCompatTextView textView3 = ViewBindings.findChildViewById(view, id);
                                                                                        if (textView3 != null) {
                                                                                            id = R.id.Tp0;
                                                                                            CustomTextView customTextView4 = ViewBindings.findChildViewById(view, id);
                                                                                            if (customTextView4 != null) {
                                                                                                id = R.id.hZ;
                                                                                                // The cast to CustomTextView happens at this
                                                                                                // assignment. A view under R.id.hZ that is not a
                                                                                                // CustomTextView fails here with ClassCastException
                                                                                                // rather than reaching the null check.
                                                                                                CustomTextView customTextView5 = ViewBindings.findChildViewById(view, id);
                                                                                                if (customTextView5 != null) {
                                                                                                    id = R.id.v00;
                                                                                                    AppCompatTextView textView4 = ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView4 != null) {
                                                                                                        id = R.id.b50;
                                                                                                        AppCompatTextView textView5 = ViewBindings.findChildViewById(view, id);
                                                                                                        if (textView5 != null) {
                                                                                                            id = R.id.Yp0;
                                                                                                            CustomTextView customTextView6 = ViewBindings.findChildViewById(view, id);
                                                                                                            if (customTextView6 != null) {
                                                                                                                id = R.id.dq0;
                                                                                                                CustomTextView customTextView7 = ViewBindings.findChildViewById(view, id);
                                                                                                                if (customTextView7 != null) {
                                                                                                                    id = R.id.x90;
                                                                                                                    AppCompatTextView textView6 = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (textView6 != null) {
                                                                                                                        id = R.id.tf0;
                                                                                                                        AppCompatTextView textView7 = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (textView7 != null) {
                                                                                                                            id = R.id.uh0;
                                                                                                                            AppCompatTextView textView8 = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (textView8 != null) {
                                                                                                                                id = R.id.pq0;
                                                                                                                                CustomTextView customTextView8 = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (customTextView8 != null) {
                                                                                                                                    id = R.id.Ik0;
                                                                                                                                    AppCompatTextView textView9 = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (textView9 != null) {
                                                                                                                                        id = R.id.bx0;
                                                                                                                                        View view4 = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (view4 != null) {
                                                                                                                                            id = R.id.ex0;
                                                                                                                                            View view5 = ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (view5 != null) {
                                                                                                                                                id = R.id.fx0;
                                                                                                                                                View view6 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (view6 != null) {
                                                                                                                                                    id = R.id.ix0;
                                                                                                                                                    View view7 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (view7 != null) {
                                                                                                                                                        id = R.id.mx0;
                                                                                                                                                        View view8 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                        // Only when all 37 lookups succeed does control
                                                                                                                                                        // reach the constructor call below.
                                                                                                                                                        if (view8 != null) {
                                                                                                                                                            // The root itself is only cast, never searched or
                                                                                                                                                            // checked by ID. A root of another class throws
                                                                                                                                                            // ClassCastException here even after every child was
                                                                                                                                                            // found.
                                                                                                                                                            return new LayTripVehicleTooltipBinding((ConstraintLayout) view, customTextView, view1, view2,

                                                                                                                                                                    imageView,

                                                                                                                                                                    imageView2,

                                                                                                                                                                    imageView3,

                                                                                                                                                                    imageView4,

                                                                                                                                                                    imageView5,

                                                                                                                                                                    imageView6,

                                                                                                                                                                    imageView7,

                                                                                                                                                                    imageView8,

                                                                                                                                                                    imageView9,

                                                                                                                                                                    imageView10,

                                                                                                                                                                    imageView11,

                                                                                                                                                                    constraintLayout,

                                                                                                                                                                    view3,

                                                                                                                                                                    customTextView2,

                                                                                                                                                                    textView,

                                                                                                                                                                    textView2,

                                                                                                                                                                    customTextView3,

                                                                                                                                                                    textView3,

                                                                                                                                                                    customTextView4,

                                                                                                                                                                    customTextView5,

                                                                                                                                                                    textView4,

                                                                                                                                                                    textView5,

                                                                                                                                                                    customTextView6,

                                                                                                                                                                    customTextView7,

                                                                                                                                                                    textView6,

                                                                                                                                                                    textView7,

                                                                                                                                                                    textView8,

                                                                                                                                                                    customTextView8,

                                                                                                                                                                    textView9,

                                                                                                                                                                    view4,

                                                                                                                                                                    view5,

                                                                                                                                                                    view6,

                                                                                                                                                                    view7,

                                                                                                                                                                    view8);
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
        // Reached only after a null lookup, since the sole success path returns inside the
        // nesting. getResourceName renders id in package:type/entry form, and throws
        // Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = view.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException carrying that name. No binding is
        // returned, so a caller that catches it has no partial result to use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
