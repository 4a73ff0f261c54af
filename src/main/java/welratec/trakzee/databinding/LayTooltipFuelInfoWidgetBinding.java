/*
 * Holds typed references to the child views of the layout R.layout.bd, whose root is a
 * ConstraintLayout. inflate builds the tree, optionally adds it to a parent and passes the root to
 * bind. bind looks up each required child by id in a fixed order and creates the binding only when
 * none is missing. A missing id ends in a NullPointerException that names it, so every field of a
 * returned binding is non-null. It follows the same structure and lookup rules as
 * LayTooltipFuelInfoBinding but covers a separate, smaller layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

/**
 * Keeps no state beyond view references and changes none of the views; two bindings made from the
 * same root refer to the same view objects.
 */
public final class LayTooltipFuelInfoWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final TooltipLabelTextView tooltipLabel1;

  @NonNull
  public final AppCompatTextView tooltipLabel2;

  @NonNull
  public final AppCompatTextView tooltipLabel3;

  @NonNull
  public final TooltipLabelTextView tooltipLabel4;

  @NonNull
  public final AppCompatTextView tooltipLabel5;

  @NonNull
  public final AppCompatTextView tooltipLabel6;

  @NonNull
  public final AppCompatTextView tooltipLabel7;

  @NonNull
  public final AppCompatTextView tooltipLabel8;

  @NonNull
  public final TooltipLabelTextView tooltipLabel9;

  /**
   * Despite the shared naming, tooltipValue3 is typed TooltipLabelTextView while tooltipValue1 and
   * tooltipValue2 are AppCompatTextView; each declared type sets the cast that bind applies to
   * that lookup.
   */
  @NonNull
  public final AppCompatTextView tooltipValue1;

  @NonNull
  public final AppCompatTextView tooltipValue2;

  @NonNull
  public final TooltipLabelTextView tooltipValue3;

  /**
   * Private; only bind calls it, and only after all lookups have succeeded.
   */
  private LayTooltipFuelInfoWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageView2, @NonNull TooltipLabelTextView tooltipLabel1,
      @NonNull AppCompatTextView tooltipLabel2, @NonNull AppCompatTextView tooltipLabel3,
      @NonNull TooltipLabelTextView tooltipLabel4, @NonNull AppCompatTextView tooltipLabel5,
      @NonNull AppCompatTextView tooltipLabel6, @NonNull AppCompatTextView tooltipLabel7,
      @NonNull AppCompatTextView tooltipLabel8, @NonNull TooltipLabelTextView tooltipLabel9,
      @NonNull AppCompatTextView tooltipValue1, @NonNull AppCompatTextView tooltipValue2,
      @NonNull TooltipLabelTextView tooltipValue3) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.tooltipLabel1 = tooltipLabel1;
    this.tooltipLabel2 = tooltipLabel2;
    this.tooltipLabel3 = tooltipLabel3;
    this.tooltipLabel4 = tooltipLabel4;
    this.tooltipLabel5 = tooltipLabel5;
    this.tooltipLabel6 = tooltipLabel6;
    this.tooltipLabel7 = tooltipLabel7;
    this.tooltipLabel8 = tooltipLabel8;
    this.tooltipLabel9 = tooltipLabel9;
    this.tooltipValue1 = tooltipValue1;
    this.tooltipValue2 = tooltipValue2;
    this.tooltipValue3 = tooltipValue3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_* attributes get no LayoutParams until the view is
   * added to a container.
   */
  @NonNull
  public static LayTooltipFuelInfoWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipFuelInfoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root, not the parent, comes back for
    // bind, while a non-null parent still supplies LayoutParams of its type.
    View root = inflater.inflate(R.layout.bd, parent, false);
    // Attaching requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipFuelInfoWidgetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The first null lookup breaks out with id holding that view's id. For example, if divider2
    // were absent, divider1 is found, id becomes the divider2 id and control jumps to the throw.
    missingId: {
      id = R.id.N6;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.O6;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Uses the same id constant as imageView1 in LayTooltipFuelInfoBinding; the search is
      // confined to this rootView, so each binding finds its own view.
      id = R.id.Ke;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.Ih;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.mW;
      TooltipLabelTextView tooltipLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel1 == null) {
        break missingId;
      }

      id = R.id.oW;
      AppCompatTextView tooltipLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel2 == null) {
        break missingId;
      }

      id = R.id.pW;
      AppCompatTextView tooltipLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel3 == null) {
        break missingId;
      }

      id = R.id.YY;
      TooltipLabelTextView tooltipLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel4 == null) {
        break missingId;
      }

      id = R.id.aZ;
      AppCompatTextView tooltipLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel5 == null) {
        break missingId;
      }

      id = R.id.bZ;
      AppCompatTextView tooltipLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel6 == null) {
        break missingId;
      }

      id = R.id.v30;
      AppCompatTextView tooltipLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel7 == null) {
        break missingId;
      }

      id = R.id.w30;
      AppCompatTextView tooltipLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel8 == null) {
        break missingId;
      }

      id = R.id.Be0;
      TooltipLabelTextView tooltipLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel9 == null) {
        break missingId;
      }

      id = R.id.Ce0;
      AppCompatTextView tooltipValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipValue1 == null) {
        break missingId;
      }

      id = R.id.De0;
      AppCompatTextView tooltipValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipValue2 == null) {
        break missingId;
      }

      // This is the last lookup; past it every local is non-null.
      id = R.id.Pj0;
      TooltipLabelTextView tooltipValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipValue3 == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if bind is given a view of
      // another type.
      return new LayTooltipFuelInfoWidgetBinding((ConstraintLayout) rootView, divider1, divider2,
          imageView1, imageView2, tooltipLabel1, tooltipLabel2, tooltipLabel3, tooltipLabel4,
          tooltipLabel5, tooltipLabel6, tooltipLabel7, tooltipLabel8, tooltipLabel9, tooltipValue1,
          tooltipValue2, tooltipValue3);
    }
    // getResourceName gives the full package:type/entry name for the message and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
