/*
 * Binds a card layout whose root is a ConstraintLayout to typed references for its 57 required
 * child views: one MaterialButton, one CardView, one Guideline, two nested ConstraintLayouts,
 * seven AppCompatImageViews, thirty-nine AppCompatTextViews and six plain Views. inflate builds
 * the view tree from a layout resource, optionally attaches it to a parent, and passes it to bind.
 * bind looks up every child in a fixed order and either builds the binding through the private
 * constructor or throws naming the first child it could not find. Once built, the binding holds
 * only final references, so callers read the public fields and getRoot.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;

/**
 * Holds no state beyond the views found at bind time. Every field is final and set once by the
 * private constructor, so a binding always reflects the tree it was built from. Instances come
 * only from bind or inflate, and both pass through the null checks in bind, so no field is null
 * when a caller first sees the object. Nothing here keeps the views in sync with later changes to
 * the tree: if a caller removes a child afterwards, the field still points at the detached view.
 */
public final class LayCanFuelConsumptionDetailCardItemBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout. It is not looked up by id, so it is the
     * only field whose presence bind does not check, and getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Found first in bind. If it is absent, no other lookup runs and the error names the
     * identifier assigned just before its lookup.
     */
    @NonNull
    public final MaterialButton actionButton;
    /**
     * Both nested containers are ConstraintLayouts looked up by id like any other child. Views
     * inside them can still be found by the root-level lookups, because each lookup searches the
     * whole subtree under each child of the root, not only the direct children.
     */
    @NonNull
    public final ConstraintLayout containerLayout1;
    @NonNull
    public final ConstraintLayout containerLayout2;
    /**
     * Looked up second, right after actionButton, even though it is declared after the containers.
     * The lookup order, not the declaration order, decides which missing view is reported.
     */
    @NonNull
    public final CardView cardView;
    /**
     * A Guideline is a constraint helper that the layout positions but does not draw. bind still
     * requires it, so removing it from the layout makes every bind throw.
     */
    @NonNull
    public final Guideline guideline;
    /**
     * The seven image views are required in the order imageView1 to imageView7. None is optional,
     * so a layout variant that drops one fails in bind instead of leaving a null field.
     */
    @NonNull
    public final AppCompatImageView imageView1;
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
    /**
     * Typed as plain View, so any widget class at its identifier is accepted without a cast
     * failure; only its absence makes bind throw.
     */
    @NonNull
    public final View separatorView;
    /**
     * The thirty-nine text views are bound in numeric order, textView1 first. Because they all
     * share one type, the compiler cannot catch two of them being swapped in the constructor call
     * or in its parameter list.
     */
    @NonNull
    public final AppCompatTextView textView1;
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
    @NonNull
    public final AppCompatTextView textView25;
    @NonNull
    public final AppCompatTextView textView26;
    @NonNull
    public final AppCompatTextView textView27;
    @NonNull
    public final AppCompatTextView textView28;
    @NonNull
    public final AppCompatTextView textView29;
    @NonNull
    public final AppCompatTextView textView30;
    @NonNull
    public final AppCompatTextView textView31;
    @NonNull
    public final AppCompatTextView textView32;
    @NonNull
    public final AppCompatTextView textView33;
    @NonNull
    public final AppCompatTextView textView34;
    @NonNull
    public final AppCompatTextView textView35;
    @NonNull
    public final AppCompatTextView textView36;
    @NonNull
    public final AppCompatTextView textView37;
    @NonNull
    public final AppCompatTextView textView38;
    @NonNull
    public final AppCompatTextView textView39;
    /**
     * The five divider views, like separatorView, are plain View references and are looked up
     * last. A failure among them means all 52 earlier lookups succeeded, which narrows down where
     * a layout change went wrong.
     */
    @NonNull
    public final View dividerView1;
    @NonNull
    public final View dividerView2;
    @NonNull
    public final View dividerView3;
    @NonNull
    public final View dividerView4;
    @NonNull
    public final View dividerView5;

    /**
     * Checks a tree that is already inflated: it tries each required identifier in turn and
     * returns only when all 57 are present. The nesting means each lookup runs only if every
     * earlier one succeeded, so at most one absent view is detected per call, even when several
     * are gone. The root itself is not matched by id, only its descendants are. The root must be a
     * ConstraintLayout, or the cast in the final return throws ClassCastException after every
     * lookup has already passed. bind never returns null; it either returns a complete binding or
     * throws.
     */
    public static LayCanFuelConsumptionDetailCardItemBinding bind(@NonNull final View view) {
        // id is one mutable local reassigned before every lookup. When a lookup fails, it still
        // holds the identifier that was just searched, and the failure path after the nesting
        // reports that identifier.
        int id = R.id.o2;
        // findChildViewById returns its result as whatever type the target variable asks for. If
        // the view at this identifier is not a MaterialButton, the implicit cast throws
        // ClassCastException here, not the NullPointerException used for absent views.
        final MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
        // A null result means no descendant carries this identifier. Control then falls out of
        // every enclosing if to the failure path, and the remaining lookups never run.
        if (actionButton != null) {
            // From here on each step repeats the same pattern: assign id, look up, and go one
            // nesting level deeper only on success. Adding a required view means adding one such
            // step plus one constructor argument in the matching position.
            id = R.id.G5;
            final CardView cardView = ViewBindings.findChildViewById(view, id);
            if (cardView != null) {
                id = R.id.I6;
                // Worked case: if the CardView is found but nothing carries R.id.I6, id is left
                // holding R.id.I6 and the exception message contains the resource name for that
                // identifier.
                final View separatorView = ViewBindings.findChildViewById(view, id);
                if (separatorView != null) {
                    id = R.id.Ic;
                    // Checked like the rest; a Guideline that is in the layout under a different
                    // identifier counts as absent.
                    final Guideline guideline = ViewBindings.findChildViewById(view, id);
                    if (guideline != null) {
                        id = R.id.gg;
                        // The image lookups are the 5th to 11th of 57 and run in numeric order,
                        // each one nested inside the success branch of the one before.
                        final AppCompatImageView imageView1 = ViewBindings.findChildViewById(view, id);
                        if (imageView1 != null) {
                            id = R.id.hg;
                            final AppCompatImageView imageView2 = ViewBindings.findChildViewById(view, id);
                            // imageView2 is searched only after imageView1 is found, so a layout
                            // that has imageView2 but not imageView1 still fails and reports
                            // R.id.gg.
                            if (imageView2 != null) {
                                id = R.id.Bg;
                                final AppCompatImageView imageView3 = ViewBindings.findChildViewById(view, id);
                                if (imageView3 != null) {
                                    id = R.id.Fg;
                                    final AppCompatImageView imageView4 = ViewBindings.findChildViewById(view, id);
                                    if (imageView4 != null) {
                                        id = R.id.fh;
                                        // If imageView5 is missing, the four earlier image lookups
                                        // have already succeeded and the message names R.id.fh;
                                        // imageView6 and imageView7 are never searched for.
                                        final AppCompatImageView imageView5 = ViewBindings.findChildViewById(view, id);
                                        if (imageView5 != null) {
                                            id = R.id.gk;
                                            final AppCompatImageView imageView6 = ViewBindings.findChildViewById(view, id);
                                            if (imageView6 != null) {
                                                id = R.id.kk;
                                                final AppCompatImageView imageView7 = ViewBindings.findChildViewById(view, id);
                                                if (imageView7 != null) {
                                                    id = R.id.Zm;
                                                    // The two container lookups are the 12th and 13th.
                                                    // Finding a container does not check what it holds;
                                                    // every child that bind needs has its own lookup.
                                                    final ConstraintLayout containerLayout1 = ViewBindings.findChildViewById(view, id);
                                                    if (containerLayout1 != null) {
                                                        id = R.id.ho;
                                                        // containerLayout2 is typed ConstraintLayout, so the
                                                        // implicit cast fails here if the layout puts a
                                                        // different ViewGroup at R.id.ho, even though the
                                                        // identifier is present.
                                                        final ConstraintLayout containerLayout2 = ViewBindings.findChildViewById(view, id);
                                                        if (containerLayout2 != null) {
                                                            id = R.id.TS;
                                                            // The text lookups start here as the 14th of 57.
                                                            // textView n is always lookup 13 + n, which helps
                                                            // locate a step when you match an error message
                                                            // against this chain.
                                                            final AppCompatTextView textView1 = ViewBindings.findChildViewById(view, id);
                                                            if (textView1 != null) {
                                                                id = R.id.US;
                                                                final AppCompatTextView textView2 = ViewBindings.findChildViewById(view, id);
                                                                if (textView2 != null) {
                                                                    id = R.id.VS;
                                                                    final AppCompatTextView textView3 = ViewBindings.findChildViewById(view, id);
                                                                    if (textView3 != null) {
                                                                        id = R.id.WS;
                                                                        final AppCompatTextView textView4 = ViewBindings.findChildViewById(view, id);
                                                                        if (textView4 != null) {
                                                                            id = R.id.ZS;
                                                                            final AppCompatTextView textView5 = ViewBindings.findChildViewById(view, id);
                                                                            if (textView5 != null) {
                                                                                id = R.id.aT;
                                                                                final AppCompatTextView textView6 = ViewBindings.findChildViewById(view, id);
                                                                                if (textView6 != null) {
                                                                                    id = R.id.eT;
                                                                                    // Each text lookup is typed AppCompatTextView, so a
                                                                                    // view of another class at this identifier is found
                                                                                    // but fails the implicit cast before the null check
                                                                                    // is reached.
                                                                                    final AppCompatTextView textView7 = ViewBindings.findChildViewById(view, id);
                                                                                    if (textView7 != null) {
                                                                                        id = R.id.fT;
                                                                                        final AppCompatTextView textView8 = ViewBindings.findChildViewById(view, id);
                                                                                        if (textView8 != null) {
                                                                                            id = R.id.yW;
                                                                                            // Worked case: with textView9 absent, thirteen
                                                                                            // non-text views and eight text views have been
                                                                                            // found, id holds R.id.yW, and nothing after this
                                                                                            // point runs.
                                                                                            final AppCompatTextView textView9 = ViewBindings.findChildViewById(view, id);
                                                                                            if (textView9 != null) {
                                                                                                id = R.id.uY;
                                                                                                final AppCompatTextView textView10 = ViewBindings.findChildViewById(view, id);
                                                                                                if (textView10 != null) {
                                                                                                    id = R.id.xY;
                                                                                                    final AppCompatTextView textView11 = ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView11 != null) {
                                                                                                        id = R.id.k00;
                                                                                                        final AppCompatTextView textView12 = ViewBindings.findChildViewById(view, id);
                                                                                                        if (textView12 != null) {
                                                                                                            id = R.id.q00;
                                                                                                            // Worked case: a layout with textView13 and
                                                                                                            // textView14 both absent reports only R.id.q00,
                                                                                                            // because the textView14 lookup sits inside the
                                                                                                            // success branch of textView13.
                                                                                                            final AppCompatTextView textView13 = ViewBindings.findChildViewById(view, id);
                                                                                                            if (textView13 != null) {
                                                                                                                id = R.id.v00;
                                                                                                                final AppCompatTextView textView14 = ViewBindings.findChildViewById(view, id);
                                                                                                                if (textView14 != null) {
                                                                                                                    id = R.id.z00;
                                                                                                                    final AppCompatTextView textView15 = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (textView15 != null) {
                                                                                                                        id = R.id.o30;
                                                                                                                        final AppCompatTextView textView16 = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (textView16 != null) {
                                                                                                                            id = R.id.Y40;
                                                                                                                            // Each of the 57 lookups walks the subtrees from the
                                                                                                                            // root again, because no earlier result is used to
                                                                                                                            // narrow a later search, so the cost of bind grows
                                                                                                                            // with both the view count and the size of the tree.
                                                                                                                            final AppCompatTextView textView17 = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (textView17 != null) {
                                                                                                                                id = R.id.e50;
                                                                                                                                final AppCompatTextView textView18 = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (textView18 != null) {
                                                                                                                                    id = R.id.f50;
                                                                                                                                    // The chain never changes the tree. When a later
                                                                                                                                    // lookup fails, the views already found are left
                                                                                                                                    // untouched and simply dropped when the exception
                                                                                                                                    // propagates.
                                                                                                                                    final AppCompatTextView textView19 = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (textView19 != null) {
                                                                                                                                        id = R.id.g50;
                                                                                                                                        final AppCompatTextView textView20 = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (textView20 != null) {
                                                                                                                                            id = R.id.k50;
                                                                                                                                            final AppCompatTextView textView21 = ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (textView21 != null) {
                                                                                                                                                id = R.id.l50;
                                                                                                                                                final AppCompatTextView textView22 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (textView22 != null) {
                                                                                                                                                    id = R.id.x90;
                                                                                                                                                    // If two descendants share this identifier, the
                                                                                                                                                    // lookup keeps the first match found while walking
                                                                                                                                                    // the root's children in order, and the binding
                                                                                                                                                    // points at that one without any warning.
                                                                                                                                                    final AppCompatTextView textView23 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (textView23 != null) {
                                                                                                                                                        id = R.id.y90;
                                                                                                                                                        final AppCompatTextView textView24 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (textView24 != null) {
                                                                                                                                                            id = R.id.Q90;
                                                                                                                                                            // textView25 is lookup 38, so a failure message
                                                                                                                                                            // naming R.id.Q90 means all 37 earlier lookups
                                                                                                                                                            // passed.
                                                                                                                                                            final AppCompatTextView textView25 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (textView25 != null) {
                                                                                                                                                                id = R.id.X90;
                                                                                                                                                                final AppCompatTextView textView26 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (textView26 != null) {
                                                                                                                                                                    id = R.id.uf0;
                                                                                                                                                                    // textView27 through textView32 are consecutive
                                                                                                                                                                    // steps of the same form. When several of them are
                                                                                                                                                                    // missing, their position in the chain, not their
                                                                                                                                                                    // field names, decides which one is reported.
                                                                                                                                                                    final AppCompatTextView textView27 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (textView27 != null) {
                                                                                                                                                                        id = R.id.wf0;
                                                                                                                                                                        final AppCompatTextView textView28 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (textView28 != null) {
                                                                                                                                                                            id = R.id.xf0;
                                                                                                                                                                            final AppCompatTextView textView29 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (textView29 != null) {
                                                                                                                                                                                id = R.id.yf0;
                                                                                                                                                                                final AppCompatTextView textView30 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (textView30 != null) {
                                                                                                                                                                                    id = R.id.zf0;
                                                                                                                                                                                    // A lookup that throws a cast failure ends bind
                                                                                                                                                                                    // without reaching the failure path. The message
                                                                                                                                                                                    // with the resource name is therefore produced only
                                                                                                                                                                                    // for absent views, never for views of the wrong
                                                                                                                                                                                    // type.
                                                                                                                                                                                    final AppCompatTextView textView31 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (textView31 != null) {
                                                                                                                                                                                        id = R.id.Af0;
                                                                                                                                                                                        final AppCompatTextView textView32 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (textView32 != null) {
                                                                                                                                                                                            id = R.id.jh0;
                                                                                                                                                                                            // Each level adds indentation but no new logic; the
                                                                                                                                                                                            // nesting depth at any step equals the number of
                                                                                                                                                                                            // lookups that have succeeded so far.
                                                                                                                                                                                            final AppCompatTextView textView33 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (textView33 != null) {
                                                                                                                                                                                                id = R.id.ph0;
                                                                                                                                                                                                final AppCompatTextView textView34 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (textView34 != null) {
                                                                                                                                                                                                    id = R.id.uh0;
                                                                                                                                                                                                    final AppCompatTextView textView35 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                    if (textView35 != null) {
                                                                                                                                                                                                        id = R.id.zh0;
                                                                                                                                                                                                        // Worked case: textView36 is lookup 49, so a missing
                                                                                                                                                                                                        // R.id.zh0 leaves textView37 to textView39 and all
                                                                                                                                                                                                        // five dividers unchecked.
                                                                                                                                                                                                        final AppCompatTextView textView36 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                        if (textView36 != null) {
                                                                                                                                                                                                            id = R.id.jj0;
                                                                                                                                                                                                            final AppCompatTextView textView37 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                            if (textView37 != null) {
                                                                                                                                                                                                                id = R.id.kj0;
                                                                                                                                                                                                                final AppCompatTextView textView38 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                if (textView38 != null) {
                                                                                                                                                                                                                    id = R.id.Ck0;
                                                                                                                                                                                                                    // textView39 is lookup 52 of 57; only the five
                                                                                                                                                                                                                    // divider lookups follow it.
                                                                                                                                                                                                                    final AppCompatTextView textView39 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                    if (textView39 != null) {
                                                                                                                                                                                                                        id = R.id.Et0;
                                                                                                                                                                                                                        // Divider lookups accept any View subclass, like
                                                                                                                                                                                                                        // separatorView, so only a missing identifier can
                                                                                                                                                                                                                        // fail them.
                                                                                                                                                                                                                        final View dividerView1 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                        if (dividerView1 != null) {
                                                                                                                                                                                                                            id = R.id.Ft0;
                                                                                                                                                                                                                            // dividerView2 through dividerView5 follow in
                                                                                                                                                                                                                            // numeric order, and the failure path names the
                                                                                                                                                                                                                            // first divider identifier that was not found.
                                                                                                                                                                                                                            final View dividerView2 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                            if (dividerView2 != null) {
                                                                                                                                                                                                                                id = R.id.Gt0;
                                                                                                                                                                                                                                final View dividerView3 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                if (dividerView3 != null) {
                                                                                                                                                                                                                                    id = R.id.Ht0;
                                                                                                                                                                                                                                    final View dividerView4 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                    if (dividerView4 != null) {
                                                                                                                                                                                                                                        id = R.id.It0;
                                                                                                                                                                                                                                        // The last lookup. When it succeeds, all 57 required
                                                                                                                                                                                                                                        // views have been found and the only check left is
                                                                                                                                                                                                                                        // the root cast.
                                                                                                                                                                                                                                        final View dividerView5 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                        if (dividerView5 != null) {
                                                                                                                                                                                                                                            // The root cast happens here, after every lookup, so
                                                                                                                                                                                                                                            // a root that is not a ConstraintLayout throws
                                                                                                                                                                                                                                            // ClassCastException instead of the missing-view
                                                                                                                                                                                                                                            // error. The 58 arguments are positional and must
                                                                                                                                                                                                                                            // follow the constructor's parameter order. That
                                                                                                                                                                                                                                            // order puts cardView and separatorView before
                                                                                                                                                                                                                                            // guideline, and the containers after the images,
                                                                                                                                                                                                                                            // exactly as the lookups ran. Because most arguments
                                                                                                                                                                                                                                            // share a type, a swap here still compiles and only
                                                                                                                                                                                                                                            // shows up as the wrong view behind a field.
                                                                                                                                                                                                                                            return new LayCanFuelConsumptionDetailCardItemBinding((ConstraintLayout) view, actionButton, cardView, separatorView, guideline, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, containerLayout1, containerLayout2, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, textView23, textView24, textView25, textView26, textView27, textView28, textView29, textView30, textView31, textView32, textView33, textView34, textView35, textView36, textView37, textView38, textView39, dividerView1, dividerView2, dividerView3, dividerView4, dividerView5);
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
        // Reached only when some lookup returned null, and id then holds that lookup's identifier.
        // getResourceName turns it into the package:type/entry form for the message. If the
        // identifier is not a known resource, it throws Resources.NotFoundException instead, and
        // that exception replaces the missing-view error.
        final String missingId = view.getResources().getResourceName(id);
        // Absence is signalled with a NullPointerException. Callers that expect a layout may lack
        // one of these views must catch it, because bind offers no nullable result.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Builds the tree and the binding in one call. When attachToParent is true, parent must not be
     * null, because addView is then called on it directly. When it is false, parent may be null
     * and only the inflater uses it.
     */
    @NonNull
    public static LayCanFuelConsumptionDetailCardItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Always inflates with attachToRoot false. With a non-null parent, the inflater then uses
        // it only to create layout params for the root, and returns the layout's own root view,
        // which bind needs as its argument.
        final View view = layoutInflater.inflate(R.layout.j6, parent, false);
        // Attaching is done by hand after inflation. Passing true to the inflater instead would
        // make it return the parent rather than the layout root, and bind would then look for
        // children in the wrong tree.
        if (attachToParent) {
            // addView without params keeps the layout params that inflation created from this
            // parent, and appends the view as the last child.
            parent.addView(view);
        }
        // bind runs after any attaching, so if the layout lacks a required view, the exception is
        // thrown with the view already added to the parent.
        return bind(view);
    }

    /**
     * Returns the same root instance on every call: the view produced by inflate or the view
     * passed to bind.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    private LayCanFuelConsumptionDetailCardItemBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final MaterialButton actionButton, @NonNull final CardView cardView, @NonNull final View separatorView, @NonNull final Guideline guideline, @NonNull final AppCompatImageView imageView1, @NonNull final AppCompatImageView imageView2, @NonNull final AppCompatImageView imageView3, @NonNull final AppCompatImageView imageView4, @NonNull final AppCompatImageView imageView5, @NonNull final AppCompatImageView imageView6, @NonNull final AppCompatImageView imageView7, @NonNull final ConstraintLayout containerLayout1, @NonNull final ConstraintLayout containerLayout2, @NonNull final AppCompatTextView textView1, @NonNull final AppCompatTextView textView2, @NonNull final AppCompatTextView textView3, @NonNull final AppCompatTextView textView4, @NonNull final AppCompatTextView textView5, @NonNull final AppCompatTextView textView6, @NonNull final AppCompatTextView textView7, @NonNull final AppCompatTextView textView8, @NonNull final AppCompatTextView textView9, @NonNull final AppCompatTextView textView10, @NonNull final AppCompatTextView textView11, @NonNull final AppCompatTextView textView12, @NonNull final AppCompatTextView textView13, @NonNull final AppCompatTextView textView14, @NonNull final AppCompatTextView textView15, @NonNull final AppCompatTextView textView16, @NonNull final AppCompatTextView textView17, @NonNull final AppCompatTextView textView18, @NonNull final AppCompatTextView textView19, @NonNull final AppCompatTextView textView20, @NonNull final AppCompatTextView textView21, @NonNull final AppCompatTextView textView22, @NonNull final AppCompatTextView textView23, @NonNull final AppCompatTextView textView24, @NonNull final AppCompatTextView textView25, @NonNull final AppCompatTextView textView26, @NonNull final AppCompatTextView textView27, @NonNull final AppCompatTextView textView28, @NonNull final AppCompatTextView textView29, @NonNull final AppCompatTextView textView30, @NonNull final AppCompatTextView textView31, @NonNull final AppCompatTextView textView32, @NonNull final AppCompatTextView textView33, @NonNull final AppCompatTextView textView34, @NonNull final AppCompatTextView textView35, @NonNull final AppCompatTextView textView36, @NonNull final AppCompatTextView textView37, @NonNull final AppCompatTextView textView38, @NonNull final AppCompatTextView textView39, @NonNull final View dividerView1, @NonNull final View dividerView2, @NonNull final View dividerView3, @NonNull final View dividerView4, @NonNull final View dividerView5) {
        // The constructor only copies references: it adds no listeners and does not change the
        // views.
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.separatorView = separatorView;
        this.guideline = guideline;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.containerLayout1 = containerLayout1;
        this.containerLayout2 = containerLayout2;
        // textView1 to textView39 are assigned one to one from parameters with the same names, so
        // a mismatch can only come from the argument order in bind.
        this.textView1 = textView1;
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
        // The order of these assignments does not matter: every parameter has already been
        // checked, and nothing reads the fields until the constructor returns.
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
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.textView33 = textView33;
        this.textView34 = textView34;
        this.textView35 = textView35;
        this.textView36 = textView36;
        this.textView37 = textView37;
        this.textView38 = textView38;
        this.textView39 = textView39;
        // The dividers are assigned last, matching their place as the final five constructor
        // parameters.
        this.dividerView1 = dividerView1;
        this.dividerView2 = dividerView2;
        this.dividerView3 = dividerView3;
        this.dividerView4 = dividerView4;
        this.dividerView5 = dividerView5;
    }
}
