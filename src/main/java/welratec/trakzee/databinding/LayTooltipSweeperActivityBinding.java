/*
 * Binds the R.layout.Hd layout, whose root is a ConstraintLayout containing a CardView, five
 * icons, eight labels, eleven TooltipLabelTextView values and a divider. Unlike the other bindings
 * here, it has a one-argument inflate that builds a detached tree and a three-argument
 * inflateAttached that may add the tree to a parent; both end in bind. bind resolves the
 * twenty-six children in a fixed order. It either returns a binding with every field set or throws
 * a NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipSweeperActivityBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout held privately and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView labelEight;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelSeven;

  @NonNull
  public final AppCompatTextView labelSix;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatImageView iconTwo;

  /**
   * The card is a child found by id like the others.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final View divider;

  /**
   * Eleven value views sit beside eight labels and five icons; nothing in this class ties a value
   * to a particular label or icon.
   */
  @NonNull
  public final TooltipLabelTextView valueEight;

  @NonNull
  public final TooltipLabelTextView valueEleven;

  @NonNull
  public final TooltipLabelTextView valueFive;

  @NonNull
  public final TooltipLabelTextView valueFour;

  @NonNull
  public final TooltipLabelTextView valueNine;

  @NonNull
  public final TooltipLabelTextView valueOne;

  @NonNull
  public final TooltipLabelTextView valueSeven;

  @NonNull
  public final TooltipLabelTextView valueSix;

  @NonNull
  public final TooltipLabelTextView valueTen;

  @NonNull
  public final TooltipLabelTextView valueThree;

  @NonNull
  public final TooltipLabelTextView valueTwo;

  /**
   * Parameters follow bind's lookup order, in which values and labels mostly alternate after the
   * icons. Many share a type, so swapping two arguments compiles silently and binds the wrong view
   * to a field.
   */
  private LayTooltipSweeperActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
      @NonNull AppCompatImageView iconFive, @NonNull TooltipLabelTextView valueOne,
      @NonNull TooltipLabelTextView valueTwo, @NonNull CardView card,
      @NonNull TooltipLabelTextView valueThree, @NonNull AppCompatTextView labelOne,
      @NonNull TooltipLabelTextView valueFour, @NonNull AppCompatTextView labelTwo,
      @NonNull TooltipLabelTextView valueFive, @NonNull AppCompatTextView labelThree,
      @NonNull TooltipLabelTextView valueSix, @NonNull AppCompatTextView labelFour,
      @NonNull TooltipLabelTextView valueSeven, @NonNull AppCompatTextView labelFive,
      @NonNull TooltipLabelTextView valueEight, @NonNull AppCompatTextView labelSix,
      @NonNull TooltipLabelTextView valueNine, @NonNull AppCompatTextView labelSeven,
      @NonNull TooltipLabelTextView valueTen, @NonNull AppCompatTextView labelEight,
      @NonNull TooltipLabelTextView valueEleven) {
    this.rootView = rootView;
    this.labelEight = labelEight;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.iconFive = iconFive;
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.labelOne = labelOne;
    this.labelSeven = labelSeven;
    this.labelSix = labelSix;
    this.iconThree = iconThree;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.iconTwo = iconTwo;
    this.card = card;
    this.divider = divider;
    this.valueEight = valueEight;
    this.valueEleven = valueEleven;
    this.valueFive = valueFive;
    this.valueFour = valueFour;
    this.valueNine = valueNine;
    this.valueOne = valueOne;
    this.valueSeven = valueSeven;
    this.valueSix = valueSix;
    this.valueTen = valueTen;
    this.valueThree = valueThree;
    this.valueTwo = valueTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build LayoutParams from: the root's
   * layout_ attributes in the XML are not turned into LayoutParams and the root is returned
   * unattached.
   */
  @NonNull
  public static LayTooltipSweeperActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static LayTooltipSweeperActivityBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the inflater never adds the view itself; when
    // attachToParent is true, the explicit addView below does so, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.Hd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path funnels through bind, so a layout missing a view fails here even when the
    // caller never calls bind directly.
    return bind(root);
  }

  @NonNull
  public static LayTooltipSweeperActivityBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    // Each null check breaks out of this block, skipping the return; only a run in which all
    // twenty-six lookups succeed reaches the constructor.
    missingId: {
      id = R.id.c1;
      // findChildViewById returns null when no view under rootView has this id, which sends
      // control to the error path.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.dh;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }
      id = R.id.fi;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }
      id = R.id.uj;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }
      id = R.id.Bj;
      AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }
      id = R.id.Ck;
      AppCompatImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }
      id = R.id.Lo;
      TooltipLabelTextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }
      id = R.id.Qo;
      TooltipLabelTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }
      id = R.id.gv;
      // The card is looked up between valueTwo and valueThree; lookup order matters only for which
      // id is reported when several views are missing.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.T20;
      TooltipLabelTextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }
      id = R.id.X20;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }
      id = R.id.Y60;
      TooltipLabelTextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }
      id = R.id.Z60;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }
      id = R.id.a70;
      TooltipLabelTextView valueFive = ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }
      id = R.id.b70;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }
      id = R.id.c70;
      TooltipLabelTextView valueSix = ViewBindings.findChildViewById(rootView, id);
      if (valueSix == null) {
        break missingId;
      }
      id = R.id.d70;
      AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }
      id = R.id.e70;
      TooltipLabelTextView valueSeven = ViewBindings.findChildViewById(rootView, id);
      if (valueSeven == null) {
        break missingId;
      }
      id = R.id.f70;
      AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }
      id = R.id.c80;
      TooltipLabelTextView valueEight = ViewBindings.findChildViewById(rootView, id);
      if (valueEight == null) {
        break missingId;
      }
      id = R.id.g80;
      AppCompatTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }
      id = R.id.le0;
      TooltipLabelTextView valueNine = ViewBindings.findChildViewById(rootView, id);
      if (valueNine == null) {
        break missingId;
      }
      id = R.id.me0;
      AppCompatTextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }
      id = R.id.kf0;
      TooltipLabelTextView valueTen = ViewBindings.findChildViewById(rootView, id);
      if (valueTen == null) {
        break missingId;
      }
      id = R.id.of0;
      AppCompatTextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }
      id = R.id.Li0;
      TooltipLabelTextView valueEleven = ViewBindings.findChildViewById(rootView, id);
      if (valueEleven == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayTooltipSweeperActivityBinding((ConstraintLayout) rootView, divider, iconOne,
          iconTwo, iconThree, iconFour, iconFive, valueOne, valueTwo, card, valueThree, labelOne,
          valueFour, labelTwo, valueFive, labelThree, valueSix, labelFour, valueSeven, labelFive,
          valueEight, labelSix, valueNine, labelSeven, valueTen, labelEight, valueEleven);
    }
    // Example: if both labelSix and valueEleven are absent, the walk stops at R.id.g80 and only
    // that name is reported. valueEleven's absence shows up only once labelSix is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
