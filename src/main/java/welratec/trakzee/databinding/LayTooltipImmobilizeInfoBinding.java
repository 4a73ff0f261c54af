/*
 * Holds typed references to the 22 child views of the immobilize tooltip layout, plus its
 * ConstraintLayout root. Instances come only from bind. bind is called either directly on a view
 * that is already inflated, or through the inflate overloads, which inflate
 * R.layout.laytooltipimmobilizeinfo and pass the result on. bind resolves each id in a fixed order
 * and stops at the first one it cannot find, throwing a NullPointerException named after that id.
 * A returned binding therefore has every field non-null, and the final fields are set once in the
 * private constructor.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipImmobilizeInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The check boxes, images, cards, text views and labels are each numbered 1 to 4, and each
   * number maps to the matching immobilize id. For example, checkBox3 is R.id.immobilizeCheckBox3
   * and labelTextView3 is R.id.immobilizeLabel3.
   */
  @NonNull
  public final AppCompatCheckBox checkBox1;

  @NonNull
  public final AppCompatCheckBox checkBox2;

  @NonNull
  public final AppCompatCheckBox checkBox3;

  @NonNull
  public final AppCompatCheckBox checkBox4;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  /**
   * Two nested ConstraintLayouts found under the root by R.id.immobilizeFirstLayout and
   * R.id.immobilizeSecondLayout. They are distinct from rootView, which is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final TooltipLabelTextView labelTextView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final TooltipLabelTextView labelTextView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final TooltipLabelTextView labelTextView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final TooltipLabelTextView labelTextView4;

  /**
   * Private, so an instance can only be built after bind has checked every argument for null. The
   * argument order must match the call at the end of bind.
   */
  private LayTooltipImmobilizeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox1, @NonNull AppCompatCheckBox checkBox2,
      @NonNull AppCompatCheckBox checkBox3, @NonNull AppCompatCheckBox checkBox4,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull CardView cardView1, @NonNull CardView cardView2, @NonNull CardView cardView3,
      @NonNull CardView cardView4, @NonNull AppCompatTextView textView1,
      @NonNull TooltipLabelTextView labelTextView1, @NonNull AppCompatTextView textView2,
      @NonNull TooltipLabelTextView labelTextView2, @NonNull AppCompatTextView textView3,
      @NonNull TooltipLabelTextView labelTextView3, @NonNull AppCompatTextView textView4,
      @NonNull TooltipLabelTextView labelTextView4) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.textView1 = textView1;
    this.labelTextView1 = labelTextView1;
    this.textView2 = textView2;
    this.labelTextView2 = labelTextView2;
    this.textView3 = textView3;
    this.labelTextView3 = labelTextView3;
    this.textView4 = textView4;
    this.labelTextView4 = labelTextView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static LayTooltipImmobilizeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipImmobilizeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return the
    // parent instead of the inflated root, and bind needs the root. Passing parent still lets the
    // inflater build the root's layout params from the parent's type.
    View root = inflater.inflate(R.layout.laytooltipimmobilizeinfo, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added to parent, so if bind throws, the root is already in
    // parent.
    return bind(root);
  }

  /**
   * Each id is looked up among the root's descendants with ViewBindings.findChildViewById, so the
   * root itself is never matched. Lookups run in field-declaration order, so when several views
   * are absent, only the first one in this order is reported.
   */
  @NonNull
  public static LayTooltipImmobilizeInfoBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, so it can be reported below.
    int id;
    missingId: {
      id = R.id.immobilizeCheckBox1;
      // findChildViewById returns a generic type, so if the view at an id has a different class
      // than the declared variable, the assignment fails with ClassCastException. That failure
      // happens here, not as a missing-view error.
      AppCompatCheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.immobilizeCheckBox2;
      AppCompatCheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.immobilizeCheckBox3;
      AppCompatCheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.immobilizeCheckBox4;
      AppCompatCheckBox checkBox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.immobilizeImageView1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.immobilizeImageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.immobilizeImageView3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.immobilizeImageView4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.immobilizeFirstLayout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.immobilizeSecondLayout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // Example: if the layout lacks immobilizeCardView2, the ten lookups before it succeed and id
      // is left at R.id.immobilizeCardView2. The block is then exited, the exception names that
      // id, and the views already found are discarded.
      id = R.id.immobilizeCardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.immobilizeCardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.immobilizeCardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.immobilizeCardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.immobilizeTextView1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.immobilizeLabel1;
      TooltipLabelTextView labelTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView1 == null) {
        break missingId;
      }

      id = R.id.immobilizeTextView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.immobilizeLabel2;
      TooltipLabelTextView labelTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView2 == null) {
        break missingId;
      }

      id = R.id.immobilizeTextView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.immobilizeLabel3;
      TooltipLabelTextView labelTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView3 == null) {
        break missingId;
      }

      id = R.id.immobilizeTextView4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.immobilizeLabel4;
      TooltipLabelTextView labelTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView4 == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed. The cast still throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new LayTooltipImmobilizeInfoBinding((ConstraintLayout) rootView, checkBox1, checkBox2,
          checkBox3, checkBox4, imageView1, imageView2, imageView3, imageView4, firstLayout,
          secondLayout, cardView1, cardView2, cardView3, cardView4, textView1, labelTextView1,
          textView2, labelTextView2, textView3, labelTextView3, textView4, labelTextView4);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // layout id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind are not forced to handle it. It
    // surfaces at binding time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
