/*
 * Binds the expense card detail item layout: a ConstraintLayout root holding a CardView, an icon,
 * an inner content layout, twenty text views, three constraint Groups and a divider. inflate
 * builds the view tree from R.layout.s7, optionally adds it to the parent, and hands the root to
 * bind. bind resolves the twenty-seven children in declaration order. It either returns a binding
 * with every field non-null or throws a NullPointerException naming the first missing id.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Holds one reference per bound view. Every field is final and set once by the private
 * constructor, so a binding always points at the views of the tree it was bound from.
 */
public final class LayExpenseCardDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * content is a child ConstraintLayout found by id, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * detailText1 to detailText20 are filled in bind in name order, each from its own id. The field
   * number is the only link between a field and its lookup, so any renumbering of fields must keep
   * the lookups and constructor arguments matched.
   */
  @NonNull
  public final AppCompatTextView detailText1;

  @NonNull
  public final AppCompatTextView detailText2;

  @NonNull
  public final AppCompatTextView detailText3;

  @NonNull
  public final AppCompatTextView detailText4;

  @NonNull
  public final AppCompatTextView detailText5;

  @NonNull
  public final AppCompatTextView detailText6;

  @NonNull
  public final AppCompatTextView detailText7;

  @NonNull
  public final AppCompatTextView detailText8;

  @NonNull
  public final AppCompatTextView detailText9;

  @NonNull
  public final AppCompatTextView detailText10;

  @NonNull
  public final AppCompatTextView detailText11;

  @NonNull
  public final AppCompatTextView detailText12;

  @NonNull
  public final AppCompatTextView detailText13;

  @NonNull
  public final AppCompatTextView detailText14;

  @NonNull
  public final AppCompatTextView detailText15;

  @NonNull
  public final AppCompatTextView detailText16;

  @NonNull
  public final AppCompatTextView detailText17;

  @NonNull
  public final AppCompatTextView detailText18;

  @NonNull
  public final AppCompatTextView detailText19;

  @NonNull
  public final AppCompatTextView detailText20;

  /**
   * These are ConstraintLayout Groups. Setting visibility on a Group applies it to every view the
   * group references in the layout, so one call can show or hide several views at once.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final Group groupThree;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Private, so the only way to get an instance is through bind. bind guarantees that all
   * twenty-eight arguments (the root plus twenty-seven children) are non-null.
   */
  private LayExpenseCardDetailsItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout content,
      @NonNull AppCompatTextView detailText1, @NonNull AppCompatTextView detailText2,
      @NonNull AppCompatTextView detailText3, @NonNull AppCompatTextView detailText4,
      @NonNull AppCompatTextView detailText5, @NonNull AppCompatTextView detailText6,
      @NonNull AppCompatTextView detailText7, @NonNull AppCompatTextView detailText8,
      @NonNull AppCompatTextView detailText9, @NonNull AppCompatTextView detailText10,
      @NonNull AppCompatTextView detailText11, @NonNull AppCompatTextView detailText12,
      @NonNull AppCompatTextView detailText13, @NonNull AppCompatTextView detailText14,
      @NonNull AppCompatTextView detailText15, @NonNull AppCompatTextView detailText16,
      @NonNull AppCompatTextView detailText17, @NonNull AppCompatTextView detailText18,
      @NonNull AppCompatTextView detailText19, @NonNull AppCompatTextView detailText20,
      @NonNull Group groupOne, @NonNull Group groupTwo, @NonNull Group groupThree,
      @NonNull View divider) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.content = content;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
    this.detailText5 = detailText5;
    this.detailText6 = detailText6;
    this.detailText7 = detailText7;
    this.detailText8 = detailText8;
    this.detailText9 = detailText9;
    this.detailText10 = detailText10;
    this.detailText11 = detailText11;
    this.detailText12 = detailText12;
    this.detailText13 = detailText13;
    this.detailText14 = detailText14;
    this.detailText15 = detailText15;
    this.detailText16 = detailText16;
    this.detailText17 = detailText17;
    this.detailText18 = detailText18;
    this.detailText19 = detailText19;
    this.detailText20 = detailText20;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to inflater.inflate lets the parent supply layout parameters while returning the
   * layout root itself, which bind requires. When attachToParent is true, the root is added at the
   * end of the parent's children. bind runs after that add, so a missing child throws after the
   * view is already attached.
   */
  @NonNull
  public static LayExpenseCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.s7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayExpenseCardDetailsItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, and the labeled block exits to the error path with it
    // unchanged. For example, if groupTwo is missing, id is R.id.tr0 when the message is built.
    int id;
    missingId: {
      id = R.id.C5;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.ff;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.Sm;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cS;
      AppCompatTextView detailText1 = ViewBindings.findChildViewById(rootView, id);
      if (detailText1 == null) {
        break missingId;
      }

      id = R.id.yW;
      AppCompatTextView detailText2 = ViewBindings.findChildViewById(rootView, id);
      if (detailText2 == null) {
        break missingId;
      }

      id = R.id.DW;
      AppCompatTextView detailText3 = ViewBindings.findChildViewById(rootView, id);
      if (detailText3 == null) {
        break missingId;
      }

      id = R.id.oX;
      AppCompatTextView detailText4 = ViewBindings.findChildViewById(rootView, id);
      if (detailText4 == null) {
        break missingId;
      }

      id = R.id.x10;
      AppCompatTextView detailText5 = ViewBindings.findChildViewById(rootView, id);
      if (detailText5 == null) {
        break missingId;
      }

      id = R.id.z10;
      AppCompatTextView detailText6 = ViewBindings.findChildViewById(rootView, id);
      if (detailText6 == null) {
        break missingId;
      }

      id = R.id.A10;
      AppCompatTextView detailText7 = ViewBindings.findChildViewById(rootView, id);
      if (detailText7 == null) {
        break missingId;
      }

      id = R.id.B10;
      AppCompatTextView detailText8 = ViewBindings.findChildViewById(rootView, id);
      if (detailText8 == null) {
        break missingId;
      }

      id = R.id.D10;
      AppCompatTextView detailText9 = ViewBindings.findChildViewById(rootView, id);
      if (detailText9 == null) {
        break missingId;
      }

      id = R.id.E10;
      AppCompatTextView detailText10 = ViewBindings.findChildViewById(rootView, id);
      if (detailText10 == null) {
        break missingId;
      }

      id = R.id.G10;
      AppCompatTextView detailText11 = ViewBindings.findChildViewById(rootView, id);
      if (detailText11 == null) {
        break missingId;
      }

      id = R.id.H10;
      AppCompatTextView detailText12 = ViewBindings.findChildViewById(rootView, id);
      if (detailText12 == null) {
        break missingId;
      }

      id = R.id.k20;
      AppCompatTextView detailText13 = ViewBindings.findChildViewById(rootView, id);
      if (detailText13 == null) {
        break missingId;
      }

      id = R.id.l20;
      AppCompatTextView detailText14 = ViewBindings.findChildViewById(rootView, id);
      if (detailText14 == null) {
        break missingId;
      }

      id = R.id.wb0;
      AppCompatTextView detailText15 = ViewBindings.findChildViewById(rootView, id);
      if (detailText15 == null) {
        break missingId;
      }

      id = R.id.xb0;
      AppCompatTextView detailText16 = ViewBindings.findChildViewById(rootView, id);
      if (detailText16 == null) {
        break missingId;
      }

      id = R.id.we0;
      AppCompatTextView detailText17 = ViewBindings.findChildViewById(rootView, id);
      if (detailText17 == null) {
        break missingId;
      }

      id = R.id.ye0;
      AppCompatTextView detailText18 = ViewBindings.findChildViewById(rootView, id);
      if (detailText18 == null) {
        break missingId;
      }

      id = R.id.Ap0;
      AppCompatTextView detailText19 = ViewBindings.findChildViewById(rootView, id);
      if (detailText19 == null) {
        break missingId;
      }

      id = R.id.Bp0;
      AppCompatTextView detailText20 = ViewBindings.findChildViewById(rootView, id);
      if (detailText20 == null) {
        break missingId;
      }

      // The groups are looked up after all twenty texts, so a missing group is reported only once
      // every text view was found.
      id = R.id.sr0;
      Group groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = R.id.tr0;
      Group groupTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      id = R.id.ur0;
      Group groupThree = ViewBindings.findChildViewById(rootView, id);
      if (groupThree == null) {
        break missingId;
      }

      id = R.id.Js0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast here, after all lookups. A root that is not a ConstraintLayout raises
      // ClassCastException rather than the missing-view exception.
      return new LayExpenseCardDetailsItemBinding((ConstraintLayout) rootView, card, icon, content,
          detailText1, detailText2, detailText3, detailText4, detailText5, detailText6,
          detailText7, detailText8, detailText9, detailText10, detailText11, detailText12,
          detailText13, detailText14, detailText15, detailText16, detailText17, detailText18,
          detailText19, detailText20, groupOne, groupTwo, groupThree, divider);
    }
    // Builds the message from the resource name of the failed id, such as "Missing required view
    // with ID: " followed by that name. The exception type is NullPointerException even though the
    // cause is an absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
