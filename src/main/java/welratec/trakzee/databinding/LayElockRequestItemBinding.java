/*
 * Wraps a layout rooted in a ConstraintLayout and gives typed references to fifteen of its
 * children: two buttons, two inner layouts, a card, a group, seven texts and two dividers. inflate
 * builds the tree from R.layout.o7 and forwards it to bind. bind resolves each child by id in
 * declaration order, then either constructs the binding or throws naming the first absent id. The
 * references are final and are set once, so the binding is read-only after bind returns.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;

public final class LayElockRequestItemBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind, returned by getRoot. It is separate from contentLayout
   * and secondLayout, which are found as descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Here the CardView is a child found by id, unlike layouts whose root is the card itself.
   */
  @NonNull
  public final CardView cardView;

  /**
   * A ConstraintLayout Group. Its visibility applies to every view it references, so it can hide
   * several widgets at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final AppCompatTextView text6;

  @NonNull
  public final AppCompatTextView text7;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Private, so instances only come from bind, after every argument has been found.
   */
  private LayElockRequestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView cardView, @NonNull Group group,
      @NonNull ConstraintLayout secondLayout, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3,
      @NonNull AppCompatTextView text4, @NonNull AppCompatTextView text5,
      @NonNull AppCompatTextView text6, @NonNull AppCompatTextView text7, @NonNull View divider1,
      @NonNull View divider2) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.group = group;
    this.secondLayout = secondLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayElockRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Attaching happens separately, so bind
    // always runs on the same detached-or-attached tree it was handed.
    View root = inflater.inflate(R.layout.o7, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayElockRequestItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the view that was absent. The
    // order is fixed: if R.id.i1 and R.id.D9 are both missing, only R.id.i1 is reported.
    missingId: {
      id = R.id.i1;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.V1;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.d5;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.R5;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.D9;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.oo;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.QZ;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.I80;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.Ye0;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.Ze0;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.af0;
      AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.bf0;
      AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.do0;
      AppCompatTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.Js0;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      // R.id.Dt0 is also the second divider's id in the history card binding. Ids may repeat
      // across layouts because each binding searches only its own tree.
      id = R.id.Dt0;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Only reached after all fifteen lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new LayElockRequestItemBinding((ConstraintLayout) rootView, firstButton, secondButton,
          contentLayout, cardView, group, secondLayout, text1, text2, text3, text4, text5, text6,
          text7, divider1, divider2);
    }
    // The numeric id is converted to its resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
