/*
 * Binds the views of one inflated layout to typed fields. inflate builds the tree from R.layout.le
 * and passes its root to bind, which resolves eight child ids in order and throws, naming the
 * first one missing. Only bind reaches the private constructor, so each public field is non-null
 * once an instance exists.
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

public final class LayTrailerWidgetDocumentItemBinding implements ViewBinding {
    /**
     * The view bind received, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView imageView1;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final AppCompatImageView imageView3;

    /**
     * A ProgressBar resolved from R.id.ty, the sixth lookup in bind.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View separatorView;

    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView2;

    /**
     * Parameter order follows bind's lookup order (images, separator, card, progress bar, text)
     * rather than field declaration order, so match arguments by name when editing.
     */
    private LayTrailerWidgetDocumentItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
            @NonNull AppCompatImageView imageView3, @NonNull View separatorView,
            @NonNull CardView cardView, @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.separatorView = separatorView;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates R.layout.le with parent used for layout params only, then attaches when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static LayTrailerWidgetDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.le, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here, the root may already be inside parent.
        return bind(root);
    }

    /**
     * Resolves the eight ids in the order they are assigned below, searching only beneath
     * rootView.
     */
    @NonNull
    public static LayTrailerWidgetDocumentItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Example: if R.id.ag, R.id.kg and R.id.Xi resolve but R.id.fp does not, the break leaves
        // id at R.id.fp and the message names it.
        missingId: {
            id = R.id.ag;
            AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.kg;
            AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.Xi;
            AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.fp;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.Cq;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.ty;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.JY;
            AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.KY;
            AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout, checked only after all eight
            // lookups succeed.
            return new LayTrailerWidgetDocumentItemBinding((ConstraintLayout) rootView, imageView1,
                    imageView2, imageView3, separatorView, cardView, progressBar, textView1,
                    textView2);
        }
        // getResourceName expands the int id into its full resource name so the failure message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
