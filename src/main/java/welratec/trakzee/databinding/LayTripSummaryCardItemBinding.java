/*
 * Wraps a view hierarchy whose root is a ConstraintLayout and keeps typed references to 36 of its
 * descendants: a CardView, three image views, a nested ConstraintLayout, four progress bars, 24
 * text views and three plain views. inflate creates that hierarchy from R.layout.ye, can add it to
 * a parent, and then hands it to bind. bind can also be called directly on a hierarchy built
 * elsewhere. bind looks up every descendant by resource ID in a fixed order. It builds the binding
 * only when all are found, and otherwise throws a NullPointerException naming the first ID that
 * was missing. After that the binding's references never change, and getRoot returns the same root
 * view bind received.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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
 * Instances come only from inflate or bind, because the constructor is private. Every public field
 * is final, so a binding always points at the views it was built with. The views themselves stay
 * mutable, and callers change their content through these references.
 */
public final class LayTripSummaryCardItemBinding implements ViewBinding {
    /**
     * Root of the wrapped hierarchy, kept private and returned by getRoot. It is the exact object
     * passed to bind, cast to ConstraintLayout. A root of any other class makes bind fail with a
     * ClassCastException before this field is ever set.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Descendant with R.id.E6, the first ID bind looks up. The field type is CardView, so the view
     * carrying that ID must be a CardView or a subclass. The generic lookup result is cast at its
     * assignment in bind, and a mismatch raises ClassCastException.
     */
    @NonNull
    public final CardView cardView;
    /**
     * The three AppCompatImageView fields map, in order, to R.id.Ke, R.id.Gh and R.id.Hh. The
     * numeric suffix only reflects lookup order, not any position on screen.
     */
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatImageView imageView2;
    @NonNull
    public final AppCompatImageView imageView3;
    /**
     * A ConstraintLayout inside the root, found under R.id.oo. It can never be the root itself,
     * because the child lookup in bind starts below the view it is given.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    /**
     * Four android.widget.ProgressBar fields, mapped to R.id.uy, R.id.vy, R.id.zy and R.id.Ay.
     * Nothing in this class sets their progress or range; callers do that through these
     * references.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar progressBar2;
    @NonNull
    public final ProgressBar progressBar3;
    @NonNull
    public final ProgressBar progressBar4;
    /**
     * Twenty-four AppCompatTextView fields, textView through textView24, numbered in the order
     * bind finds them: textView is R.id.HR and textView24 is R.id.fo0. Renaming or reordering one
     * means changing four places together: the field, the constructor parameter, the assignment
     * and the lookup in bind.
     */
    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final AppCompatTextView textView2;
    @NonNull
    public final AppCompatTextView textView3;
    @NonNull
    public final AppCompatTextView textView4;
    @NonNull
    public final AppCompatTextView textView5;
    @NonNull
    public final AppCompatTextView textView6;
    @NonNull
    public final AppCompatTextView textView7;
    @NonNull
    public final AppCompatTextView textView8;
    @NonNull
    public final AppCompatTextView textView9;
    @NonNull
    public final AppCompatTextView textView10;
    @NonNull
    public final AppCompatTextView textView11;
    @NonNull
    public final AppCompatTextView textView12;
    @NonNull
    public final AppCompatTextView textView13;
    @NonNull
    public final AppCompatTextView textView14;
    @NonNull
    public final AppCompatTextView textView15;
    @NonNull
    public final AppCompatTextView textView16;
    @NonNull
    public final AppCompatTextView textView17;
    @NonNull
    public final AppCompatTextView textView18;
    @NonNull
    public final AppCompatTextView textView19;
    @NonNull
    public final AppCompatTextView textView20;
    @NonNull
    public final AppCompatTextView textView21;
    @NonNull
    public final AppCompatTextView textView22;
    @NonNull
    public final AppCompatTextView textView23;
    @NonNull
    public final AppCompatTextView textView24;
    /**
     * The last three fields, view, view2 and view3, map to R.id.Js0, R.id.rt0 and R.id.Dt0. They
     * are typed as plain View, so they accept a descendant of any widget class. These lookups can
     * fail only when the ID is absent, never on type.
     */
    @NonNull
    public final View view;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;

    /**
     * Stores the root plus 36 views exactly as given, with no checks of its own. Arguments are
     * positional and many share a type. Swapping two AppCompatTextView arguments in the call from
     * bind still compiles, but binds each field to the wrong view.
     */
    private LayTripSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
@NonNull CardView cardView,
@NonNull AppCompatImageView imageView,
@NonNull AppCompatImageView imageView2,
@NonNull AppCompatImageView imageView3,
@NonNull ConstraintLayout constraintLayout,
@NonNull ProgressBar progressBar,
@NonNull ProgressBar progressBar2,
@NonNull ProgressBar progressBar3,
@NonNull ProgressBar progressBar4,
@NonNull AppCompatTextView textView,
@NonNull AppCompatTextView textView2,
@NonNull AppCompatTextView textView3,
@NonNull AppCompatTextView textView4,
@NonNull AppCompatTextView textView5,
@NonNull AppCompatTextView textView6,
@NonNull AppCompatTextView textView7,
@NonNull AppCompatTextView textView8,
@NonNull AppCompatTextView textView9,
@NonNull AppCompatTextView textView10,
@NonNull AppCompatTextView textView11,
@NonNull AppCompatTextView textView12,
@NonNull AppCompatTextView textView13,
@NonNull AppCompatTextView textView14,
@NonNull AppCompatTextView textView15,
@NonNull AppCompatTextView textView16,
@NonNull AppCompatTextView textView17,
@NonNull AppCompatTextView textView18,
@NonNull AppCompatTextView textView19,
@NonNull AppCompatTextView textView20,
@NonNull AppCompatTextView textView21,
@NonNull AppCompatTextView textView22,
@NonNull AppCompatTextView textView23,
@NonNull AppCompatTextView textView24,
@NonNull View view,
@NonNull View view2,
@NonNull View view3) {
        // The @NonNull marks are not checked at runtime here. The fields are non-null only because
        // bind passes views it has already tested against null.
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.constraintLayout = constraintLayout;
        this.progressBar = progressBar;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.progressBar4 = progressBar4;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use the
     * root's layout API without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Creates a fresh hierarchy from R.layout.ye and binds it, returning a binding whose getRoot
     * is the newly inflated view. Each call inflates new views, so two bindings from separate
     * calls never share children.
     */
    @NonNull
    public static LayTripSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Typed as View because that is what LayoutInflater.inflate returns; the ConstraintLayout
        // cast happens later, in bind.
        View root;
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from the parent's type, while leaving the root detached. With a null parent, the
        // root's layout attributes are not turned into layout params.
        root = inflater.inflate(R.layout.ye, parent, false);
        // Attaching is done by hand instead of through the inflater, so the value passed on is
        // always the inflated root and not the parent. The parent is dereferenced on this path, so
        // passing true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on both paths, and after addView when attaching. So if a required view is
        // missing, the exception is thrown while the root is already a child of parent.
        return bind(root);
    }

    /**
     * Builds a binding from an existing hierarchy whose root is a ConstraintLayout. Each of the 36
     * lookups sits inside the success branch of the one before it. Searching therefore stops at
     * the first missing view, and a partial match never yields a binding.
     */
    @NonNull
    public static LayTripSummaryCardItemBinding bind(@NonNull View view) {
        // Declared before the lookups because it must outlive them. It always holds the ID of the
        // most recent lookup, which is the failing one whenever control reaches the throw at the
        // end.
        int id;
        // Each step assigns id before searching, never after, so the error message names the view
        // that was being searched for. Example: E6 and Ke are found but R.id.Gh is absent. Then id
        // is R.id.Gh when that lookup returns null, the nested ifs close without returning, and
        // the message reports Gh's resource name.
        id = R.id.E6;
        // ViewBindings.findChildViewById returns null when view is not a ViewGroup. Otherwise it
        // calls findViewById on each direct child in index order. A hierarchy with no children
        // therefore fails at this first lookup.
        CardView cardView = ViewBindings.findChildViewById(view, id);
        // A null result means no descendant carries the ID. If several descendants carry it, the
        // first match found child by child wins and the others are ignored.
        if (cardView != null) {
            id = R.id.Ke;
            AppCompatImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.Gh;
                AppCompatImageView imageView2 = ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.Hh;
                    AppCompatImageView imageView3 = ViewBindings.findChildViewById(view, id);
                    if (imageView3 != null) {
                        id = R.id.oo;
                        // The nested ConstraintLayout is searched among all descendants of the
                        // root, so it may sit at any depth. Later lookups may find its children,
                        // because lookup by ID does not depend on nesting.
                        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
                        if (constraintLayout != null) {
                            id = R.id.uy;
                            // The four progress bars are looked up one after another. A layout
                            // missing any of them fails before any text view is searched.
                            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = R.id.vy;
                                ProgressBar progressBar2 = ViewBindings.findChildViewById(view, id);
                                if (progressBar2 != null) {
                                    id = R.id.zy;
                                    ProgressBar progressBar3 = ViewBindings.findChildViewById(view, id);
                                    if (progressBar3 != null) {
                                        id = R.id.Ay;
                                        ProgressBar progressBar4 = ViewBindings.findChildViewById(view, id);
                                        if (progressBar4 != null) {
                                            id = R.id.HR;
                                            // R.id.HR is also looked up by
                                            // LayTripVehicleTooltipBinding, and so are kT, uY, hZ,
                                            // b50, x90 and tf0 used below. Each binding searches
                                            // only the hierarchy passed to it, so the shared IDs
                                            // never resolve to the other layout's views.
                                            AppCompatTextView textView = ViewBindings.findChildViewById(view, id);
                                            if (textView != null) {
                                                id = R.id.kT;
                                                AppCompatTextView textView2 = ViewBindings.findChildViewById(view, id);
                                                if (textView2 != null) {
                                                    id = R.id.lT;
                                                    AppCompatTextView textView3 = ViewBindings.findChildViewById(view, id);
                                                    if (textView3 != null) {
                                                        id = R.id.uY;
                                                        AppCompatTextView textView4 = ViewBindings.findChildViewById(view, id);
                                                        if (textView4 != null) {
                                                            id = R.id.hZ;
                                                            // Here R.id.hZ is read as an AppCompatTextView,
                                                            // while LayTripVehicleTooltipBinding reads the same
                                                            // ID as a CustomTextView. The type each binding
                                                            // expects must match the view its own layout puts
                                                            // under that ID.
                                                            AppCompatTextView textView5 = ViewBindings.findChildViewById(view, id);
                                                            if (textView5 != null) {
                                                                id = R.id.T40;
                                                                AppCompatTextView textView6 = ViewBindings.findChildViewById(view, id);
                                                                if (textView6 != null) {
                                                                    id = R.id.b50;
                                                                    AppCompatTextView textView7 = ViewBindings.findChildViewById(view, id);
                                                                    if (textView7 != null) {
                                                                        id = R.id.s50;
                                                                        AppCompatTextView textView8 = ViewBindings.findChildViewById(view, id);
                                                                        if (textView8 != null) {
                                                                            id = R.id.t50;
                                                                            AppCompatTextView textView9 = ViewBindings.findChildViewById(view, id);
                                                                            if (textView9 != null) {
                                                                                id = R.id.u50;
                                                                                AppCompatTextView textView10 = ViewBindings.findChildViewById(view, id);
                                                                                if (textView10 != null) {
                                                                                    id = R.id.v50;
                                                                                    AppCompatTextView textView11 = ViewBindings.findChildViewById(view, id);
                                                                                    if (textView11 != null) {
                                                                                        id = R.id.w50;
                                                                                        AppCompatTextView textView12 = ViewBindings.findChildViewById(view, id);
                                                                                        if (textView12 != null) {
                                                                                            id = R.id.x50;
                                                                                            AppCompatTextView textView13 = ViewBindings.findChildViewById(view, id);
                                                                                            if (textView13 != null) {
                                                                                                id = R.id.R50;
                                                                                                AppCompatTextView textView14 = ViewBindings.findChildViewById(view, id);
                                                                                                if (textView14 != null) {
                                                                                                    id = R.id.V50;
                                                                                                    AppCompatTextView textView15 = ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView15 != null) {
                                                                                                        id = R.id.x90;
                                                                                                        AppCompatTextView textView16 = ViewBindings.findChildViewById(view, id);
                                                                                                        if (textView16 != null) {
                                                                                                            id = R.id.y90;
                                                                                                            AppCompatTextView textView17 = ViewBindings.findChildViewById(view, id);
                                                                                                            if (textView17 != null) {
                                                                                                                id = R.id.tf0;
                                                                                                                AppCompatTextView textView18 = ViewBindings.findChildViewById(view, id);
                                                                                                                if (textView18 != null) {
                                                                                                                    id = R.id.vf0;
                                                                                                                    AppCompatTextView textView19 = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (textView19 != null) {
                                                                                                                        id = R.id.Uh0;
                                                                                                                        AppCompatTextView textView20 = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (textView20 != null) {
                                                                                                                            id = R.id.Wh0;
                                                                                                                            AppCompatTextView textView21 = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (textView21 != null) {
                                                                                                                                id = R.id.gm0;
                                                                                                                                AppCompatTextView textView22 = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (textView22 != null) {
                                                                                                                                    id = R.id.rm0;
                                                                                                                                    AppCompatTextView textView23 = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (textView23 != null) {
                                                                                                                                        id = R.id.fo0;
                                                                                                                                        AppCompatTextView textView24 = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (textView24 != null) {
                                                                                                                                            id = R.id.Js0;
                                                                                                                                            // Named view1 because the parameter view already
                                                                                                                                            // holds the root; it becomes the field view in the
                                                                                                                                            // binding.
                                                                                                                                            View view1 = ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (view1 != null) {
                                                                                                                                                id = R.id.rt0;
                                                                                                                                                View view2 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (view2 != null) {
                                                                                                                                                    id = R.id.Dt0;
                                                                                                                                                    View view3 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    // Reaching this check means 35 lookups have
                                                                                                                                                    // succeeded. Only when the 36th also succeeds does
                                                                                                                                                    // bind construct the binding.
                                                                                                                                                    if (view3 != null) {
                                                                                                                                                        // The root is cast rather than searched: bind never
                                                                                                                                                        // checks the root's ID, only that it is a
                                                                                                                                                        // ConstraintLayout. The 36 found views go to the
                                                                                                                                                        // constructor in declaration order.
                                                                                                                                                        return new LayTripSummaryCardItemBinding((ConstraintLayout) view,

                                                                                                                                                                cardView,


                                                                                                                                                                imageView,


                                                                                                                                                                imageView2,


                                                                                                                                                                imageView3,


                                                                                                                                                                constraintLayout,


                                                                                                                                                                progressBar,


                                                                                                                                                                progressBar2,


                                                                                                                                                                progressBar3,


                                                                                                                                                                progressBar4,


                                                                                                                                                                textView,


                                                                                                                                                                textView2,


                                                                                                                                                                textView3,


                                                                                                                                                                textView4,


                                                                                                                                                                textView5,


                                                                                                                                                                textView6,


                                                                                                                                                                textView7,


                                                                                                                                                                textView8,


                                                                                                                                                                textView9,


                                                                                                                                                                textView10,


                                                                                                                                                                textView11,


                                                                                                                                                                textView12,


                                                                                                                                                                textView13,


                                                                                                                                                                textView14,


                                                                                                                                                                textView15,


                                                                                                                                                                textView16,


                                                                                                                                                                textView17,


                                                                                                                                                                textView18,


                                                                                                                                                                textView19,


                                                                                                                                                                textView20,


                                                                                                                                                                textView21,


                                                                                                                                                                textView22,


                                                                                                                                                                textView23,


                                                                                                                                                                textView24,


                                                                                                                                                                view1,


                                                                                                                                                                view2,


                                                                                                                                                                view3);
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
        // Reached only when a lookup returned null, since every success path returns above.
        // getResourceName turns the integer ID into the package:type/entry form. It throws
        // Resources.NotFoundException instead if the ID is unknown to the view's resources.
        String missingId = view.getResources().getResourceName(id);
        // A missing view surfaces as an unchecked NullPointerException, so callers that want to
        // recover must catch it explicitly. Nothing is returned or partially bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
