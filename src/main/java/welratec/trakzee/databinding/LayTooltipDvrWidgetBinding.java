/*
 * Inflates R.layout.Uc and holds its root ConstraintLayout together with 17 required children: a
 * content layout, three dividers, one group, one image, five label views and six text views. Both
 * inflate overloads hand the new view to bind. bind checks each id in turn and builds the holder
 * only when every view is present. The first absent id ends the lookup with a NullPointerException
 * carrying that id's resource name. Callers then use the public final fields, and getRoot returns
 * the view that bind was given.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipDvrWidgetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * A ConstraintLayout Group, whose visibility is applied to every view it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Label and text fields alternate in lookup order up to textView4; textView5, textView6 and
   * labelView5 come after, so the numbers follow bind's order.
   */
  @NonNull
  public final TooltipLabelTextView labelView1;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final TooltipLabelTextView labelView2;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final TooltipLabelTextView labelView3;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final TooltipLabelTextView labelView4;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final TooltipLabelTextView labelView5;

  /**
   * Private, so bind is the only way to obtain an instance; every argument has already passed a
   * null check there.
   */
  private LayTooltipDvrWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull Group group, @NonNull AppCompatImageView image,
      @NonNull TooltipLabelTextView labelView1, @NonNull AppCompatTextView textView1,
      @NonNull TooltipLabelTextView labelView2, @NonNull AppCompatTextView textView2,
      @NonNull TooltipLabelTextView labelView3, @NonNull AppCompatTextView textView3,
      @NonNull TooltipLabelTextView labelView4, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6,
      @NonNull TooltipLabelTextView labelView5) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.group = group;
    this.image = image;
    this.labelView1 = labelView1;
    this.textView1 = textView1;
    this.labelView2 = labelView2;
    this.textView2 = textView2;
    this.labelView3 = labelView3;
    this.textView3 = textView3;
    this.labelView4 = labelView4;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.labelView5 = labelView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes are not turned into layout params and the
   * caller must set them when adding the view.
   */
  @NonNull
  public static LayTooltipDvrWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipDvrWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attachToRoot is false, so addView below is the
    // single attach point.
    View root = inflater.inflate(R.layout.Uc, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Scans in a fixed order: content layout, dividers, group, image, then labels and texts. The
   * scan stops at the first gap, so later gaps are not reported until that one is resolved.
   */
  @NonNull
  public static LayTooltipDvrWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.g5;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Q6;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.R6;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.S6;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.ua;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // R.id.Ke is also looked up by LayTooltipElockDetailBinding; each lookup searches only the
      // given rootView's descendants, so each layout resolves its own view with that id.
      id = R.id.Ke;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ER;
      TooltipLabelTextView labelView1 = ViewBindings.findChildViewById(rootView, id);
      if (labelView1 == null) {
        break missingId;
      }

      id = R.id.GR;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.QU;
      TooltipLabelTextView labelView2 = ViewBindings.findChildViewById(rootView, id);
      if (labelView2 == null) {
        break missingId;
      }

      id = R.id.TU;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.VU;
      TooltipLabelTextView labelView3 = ViewBindings.findChildViewById(rootView, id);
      if (labelView3 == null) {
        break missingId;
      }

      id = R.id.YU;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.J90;
      TooltipLabelTextView labelView4 = ViewBindings.findChildViewById(rootView, id);
      if (labelView4 == null) {
        break missingId;
      }

      id = R.id.L90;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // If a view under an id has another class, the lookup does not return null; the assignment
      // to the typed local throws ClassCastException instead.
      id = R.id.M90;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.Ia0;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.Pj0;
      TooltipLabelTextView labelView5 = ViewBindings.findChildViewById(rootView, id);
      if (labelView5 == null) {
        break missingId;
      }

      // Reached only after all 17 lookups succeed; the cast to ConstraintLayout is the last check.
      return new LayTooltipDvrWidgetBinding((ConstraintLayout) rootView, contentLayout, divider1,
          divider2, divider3, group, image, labelView1, textView1, labelView2, textView2, labelView3,
          textView3, labelView4, textView4, textView5, textView6, labelView5);
    }
    // Worked case: if everything through textView3 is found but no child has R.id.J90, id is
    // R.id.J90 here and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
