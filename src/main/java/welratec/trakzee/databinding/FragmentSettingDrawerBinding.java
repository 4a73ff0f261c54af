/*
 * Gives typed access to the ten child views of the R.layout.H4 layout under a ConstraintLayout
 * root: two image views, three plain View dividers, header and footer ConstraintLayouts, a
 * RecyclerView, a CustomTextView and an AppCompatTextView. inflate builds the tree and passes it
 * to bind, which looks up each child by ID in a fixed order and builds the binding through the
 * private constructor. The first lookup that returns null aborts bind with a NullPointerException
 * naming that ID, so every field of a returned binding is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

/**
 * A view binding class for the layout <code>H4</code>.
 */
public final class FragmentSettingDrawerBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Typed only as View, so R.id.Hv0 may be any view class; divider and separator are held the
     * same way.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView firstIcon;

    /**
     * header and footer are looked up by R.id.Sv and R.id.nw under the root, unlike root itself,
     * which comes from the cast in bind.
     */
    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final CustomTextView titleText;

    /**
     * Several parameters share a type (two AppCompatImageView, two ConstraintLayout, three View),
     * so an argument swap in bind would compile and silently bind the wrong view; keep the order
     * of the call matched to this signature.
     */
    private FragmentSettingDrawerBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView firstIcon,
                                         @NonNull AppCompatImageView secondIcon, @NonNull View divider,
                                         @NonNull ConstraintLayout header, @NonNull ConstraintLayout footer,
                                         @NonNull RecyclerView list, @NonNull View separator,
                                         @NonNull CustomTextView titleText, @NonNull AppCompatTextView subtitleText,
                                         @NonNull View bottomDivider) {
        this.root = root;
        this.bottomDivider = bottomDivider;
        this.divider = divider;
        this.firstIcon = firstIcon;
        this.footer = footer;
        this.header = header;
        this.list = list;
        this.secondIcon = secondIcon;
        this.separator = separator;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSettingDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The inflater receives parent only for layout parameters; whether the tree is added to
        // parent depends on attachToParent alone.
        View root = inflater.inflate(R.layout.H4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingDrawerBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the ID of the first missing view.
        int id;
        // Lookups run in the order o0, Cl, rp, Sv, nw, fO, xO, Hd0, tn0, Hv0. If, say, R.id.rp and
        // R.id.Hv0 are both absent, the third check breaks out first and the message names
        // R.id.rp.
        missingId: {
            id = R.id.o0;
            AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.Cl;
            AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.rp;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.Sv;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.nw;
            ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.fO;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.xO;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.Hd0;
            CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tn0;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.Hv0;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all ten lookups succeed; any other
            // root type throws ClassCastException.
            return new FragmentSettingDrawerBinding((ConstraintLayout) rootView, firstIcon, secondIcon, divider,
                    header, footer, list, separator, titleText, subtitleText, bottomDivider);
        }
        // Reached only through a break; getResourceName turns the failed numeric ID into a name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
