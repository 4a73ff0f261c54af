/*
 * Binds a ConstraintLayout item with twenty-three required children: a nested ConstraintLayout, a
 * CardView, a Group, a Guideline, an icon, four positioned ConstraintLayouts, a LinearLayout list
 * container, twelve text views and a divider. inflate inflates the item and delegates to bind.
 * bind resolves every child in a fixed order through one labeled block and throws at the first
 * absent ID. When all are found, it passes them with the root into a single twenty-four-argument
 * constructor, so a returned binding always has every field set.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayObjectAdasDmsDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout with its own id, separate from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final CardView card;

  /**
   * Group is a ConstraintLayout helper that applies visibility to the views it references. It is
   * still a View in the hierarchy, so it is found by id like any other child.
   */
  @NonNull
  public final Group group;

  /**
   * Guideline is a ConstraintLayout helper used as a constraint anchor and is not drawn. It is
   * still a required view here, and bind throws if its id is absent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * The twelve labels share one type, and their numbering follows the lookup order in bind.
   */
  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView label4;

  @NonNull
  public final AppCompatTextView label5;

  @NonNull
  public final AppCompatTextView label6;

  @NonNull
  public final AppCompatTextView label7;

  @NonNull
  public final AppCompatTextView label8;

  @NonNull
  public final AppCompatTextView label9;

  @NonNull
  public final AppCompatTextView label10;

  @NonNull
  public final AppCompatTextView label11;

  @NonNull
  public final AppCompatTextView label12;

  @NonNull
  public final View divider;

  /**
   * The constructor is positional with twenty-four parameters. Because twelve of them share the
   * AppCompatTextView type and four the ConstraintLayout type, swapping two arguments in bind
   * would still compile but would bind the wrong views to the fields.
   */
  private LayObjectAdasDmsDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailsLayout, @NonNull CardView card, @NonNull Group group,
      @NonNull Guideline guideline, @NonNull AppCompatImageView iconImage,
      @NonNull ConstraintLayout leftLayout, @NonNull ConstraintLayout centerLayout,
      @NonNull ConstraintLayout rightLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull LinearLayout listLayout, @NonNull AppCompatTextView label1,
      @NonNull AppCompatTextView label2, @NonNull AppCompatTextView label3,
      @NonNull AppCompatTextView label4, @NonNull AppCompatTextView label5,
      @NonNull AppCompatTextView label6, @NonNull AppCompatTextView label7,
      @NonNull AppCompatTextView label8, @NonNull AppCompatTextView label9,
      @NonNull AppCompatTextView label10, @NonNull AppCompatTextView label11,
      @NonNull AppCompatTextView label12, @NonNull View divider) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.card = card;
    this.group = group;
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.leftLayout = leftLayout;
    this.centerLayout = centerLayout;
    this.rightLayout = rightLayout;
    this.bottomLayout = bottomLayout;
    this.listLayout = listLayout;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayObjectAdasDmsDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false gives the item layout params from parent
    // without attaching it. The attach below runs only when requested and calls addView on parent,
    // so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs every lookup, so a view returned by inflate that lacks a required child throws
    // here as well.
    return bind(root);
  }

  @NonNull
  public static LayObjectAdasDmsDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // This block runs twenty-three lookups in sequence. Each one sets id first, and a null result
    // breaks to the shared throw, so the message names the earliest missing view in this order.
    // For example, if the card and label5 were both absent, only the card's ID would be reported.
    missingId: {
      // findChildViewById searches the root's descendants and skips the root itself, so this
      // nested layout must be a separate view, not the root.
      id = R.id.d5;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.R5;
      // The found view is cast to the variable's declared type at this assignment, so a view of
      // another class under this id throws ClassCastException.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.Rb;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.Ic;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.yi;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The left, center, right and bottom layouts are four distinct IDs, each checked separately,
      // so any one of them being absent is fatal.
      id = R.id.Wm;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.Xm;
      ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.Cn;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.zo;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.Vq;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // The twelve label lookups run one after another. Changing their order changes which ID is
      // reported when several are missing, but not the result when all are present.
      id = R.id.tX;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.hZ;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.o10;
      AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.d20;
      AppCompatTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.e20;
      AppCompatTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.K20;
      AppCompatTextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.L20;
      AppCompatTextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.I80;
      AppCompatTextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.f90;
      AppCompatTextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.Qc0;
      AppCompatTextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.zd0;
      AppCompatTextView label11 = ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.Gm0;
      AppCompatTextView label12 = ViewBindings.findChildViewById(rootView, id);
      if (label12 == null) {
        break missingId;
      }

      // The divider is the last lookup and is typed as a plain View, so any view class under this
      // id satisfies it.
      id = R.id.Js0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeeded. The root is cast to
      // ConstraintLayout here, so a root of another type throws ClassCastException at this point.
      return new LayObjectAdasDmsDetailsItemBinding((ConstraintLayout) rootView, detailsLayout, card,
          group, guideline, iconImage, leftLayout, centerLayout, rightLayout, bottomLayout,
          listLayout, label1, label2, label3, label4, label5, label6, label7, label8, label9,
          label10, label11, label12, divider);
    }
    // getResourceName resolves the id left by the failed step into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
