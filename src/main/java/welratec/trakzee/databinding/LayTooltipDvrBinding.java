/*
 * Inflates R.layout.Tc and gathers its root ConstraintLayout and 22 required child views into one
 * holder of final references. Both inflate overloads end in bind, and bind also serves a view that
 * was inflated elsewhere. bind looks up every child by id in a fixed order and builds the object
 * only when all of them are found. The first missing child stops the lookup with a
 * NullPointerException naming that id's resource. Callers then read the public fields directly,
 * and getRoot returns the same view that bind received.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipDvrBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four Group fields are ConstraintLayout Groups, which pass their visibility to the views
   * they reference, so toggling one changes several views at once.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final Group fourthGroup;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView cardView;

  /**
   * labelView1 through labelView11 follow the order in which bind looks up their ids; the binding
   * holds strong references to them, so keeping the binding alive keeps the whole view tree alive.
   */
  @NonNull
  public final TooltipLabelTextView labelView1;

  @NonNull
  public final TooltipLabelTextView labelView2;

  @NonNull
  public final TooltipLabelTextView labelView3;

  @NonNull
  public final TooltipLabelTextView labelView4;

  @NonNull
  public final TooltipLabelTextView labelView5;

  @NonNull
  public final TooltipLabelTextView labelView6;

  @NonNull
  public final TooltipLabelTextView labelView7;

  @NonNull
  public final TooltipLabelTextView labelView8;

  @NonNull
  public final TooltipLabelTextView labelView9;

  @NonNull
  public final TooltipLabelTextView labelView10;

  @NonNull
  public final TooltipLabelTextView labelView11;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor only stores references.
   */
  private LayTooltipDvrBinding(@NonNull ConstraintLayout rootView, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull Group thirdGroup, @NonNull Group fourthGroup,
      @NonNull AppCompatImageView leftImage, @NonNull AppCompatImageView rightImage,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView cardView,
      @NonNull TooltipLabelTextView labelView1, @NonNull TooltipLabelTextView labelView2,
      @NonNull TooltipLabelTextView labelView3, @NonNull TooltipLabelTextView labelView4,
      @NonNull TooltipLabelTextView labelView5, @NonNull TooltipLabelTextView labelView6,
      @NonNull TooltipLabelTextView labelView7, @NonNull TooltipLabelTextView labelView8,
      @NonNull TooltipLabelTextView labelView9, @NonNull TooltipLabelTextView labelView10,
      @NonNull TooltipLabelTextView labelView11, @NonNull AppCompatTextView textView,
      @NonNull View divider1, @NonNull View divider2) {
    this.rootView = rootView;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.fourthGroup = fourthGroup;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.labelView1 = labelView1;
    this.labelView2 = labelView2;
    this.labelView3 = labelView3;
    this.labelView4 = labelView4;
    this.labelView5 = labelView5;
    this.labelView6 = labelView6;
    this.labelView7 = labelView7;
    this.labelView8 = labelView8;
    this.labelView9 = labelView9;
    this.labelView10 = labelView10;
    this.labelView11 = labelView11;
    this.textView = textView;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot turn the root's layout attributes into layout params,
   * so the caller must supply them when adding the view.
   */
  @NonNull
  public static LayTooltipDvrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipDvrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent while leaving the view detached, so attaching happens only below.
    View root = inflater.inflate(R.layout.Tc, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout, or the cast at construction throws
   * ClassCastException, though only after every child lookup has succeeded.
   */
  @NonNull
  public static LayTooltipDvrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById returns null when no descendant of rootView has the id; a view of the
      // wrong class under that id fails with ClassCastException at this assignment instead.
      id = R.id.I9;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.W9;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.X9;
      Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      id = R.id.lb;
      Group fourthGroup = ViewBindings.findChildViewById(rootView, id);
      if (fourthGroup == null) {
        break missingId;
      }

      id = R.id.uf;
      AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.vf;
      AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.wq;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.gv;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The id variable is overwritten before each lookup, so on any exit from the block it names
      // the view that was just found missing.
      id = R.id.DR;
      TooltipLabelTextView labelView1 = ViewBindings.findChildViewById(rootView, id);
      if (labelView1 == null) {
        break missingId;
      }

      id = R.id.FR;
      TooltipLabelTextView labelView2 = ViewBindings.findChildViewById(rootView, id);
      if (labelView2 == null) {
        break missingId;
      }

      id = R.id.PU;
      TooltipLabelTextView labelView3 = ViewBindings.findChildViewById(rootView, id);
      if (labelView3 == null) {
        break missingId;
      }

      id = R.id.RU;
      TooltipLabelTextView labelView4 = ViewBindings.findChildViewById(rootView, id);
      if (labelView4 == null) {
        break missingId;
      }

      id = R.id.SU;
      TooltipLabelTextView labelView5 = ViewBindings.findChildViewById(rootView, id);
      if (labelView5 == null) {
        break missingId;
      }

      id = R.id.UU;
      TooltipLabelTextView labelView6 = ViewBindings.findChildViewById(rootView, id);
      if (labelView6 == null) {
        break missingId;
      }

      id = R.id.WU;
      TooltipLabelTextView labelView7 = ViewBindings.findChildViewById(rootView, id);
      if (labelView7 == null) {
        break missingId;
      }

      id = R.id.XU;
      TooltipLabelTextView labelView8 = ViewBindings.findChildViewById(rootView, id);
      if (labelView8 == null) {
        break missingId;
      }

      id = R.id.YW;
      TooltipLabelTextView labelView9 = ViewBindings.findChildViewById(rootView, id);
      if (labelView9 == null) {
        break missingId;
      }

      id = R.id.I90;
      TooltipLabelTextView labelView10 = ViewBindings.findChildViewById(rootView, id);
      if (labelView10 == null) {
        break missingId;
      }

      id = R.id.K90;
      TooltipLabelTextView labelView11 = ViewBindings.findChildViewById(rootView, id);
      if (labelView11 == null) {
        break missingId;
      }

      id = R.id.Ha0;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.Dt0;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.Ft0;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Reached only when all 22 lookups return non-null; returning from inside the labeled block
      // skips the error path below.
      return new LayTooltipDvrBinding((ConstraintLayout) rootView, firstGroup, secondGroup,
          thirdGroup, fourthGroup, leftImage, rightImage, contentLayout, cardView, labelView1,
          labelView2, labelView3, labelView4, labelView5, labelView6, labelView7, labelView8,
          labelView9, labelView10, labelView11, textView, divider1, divider2);
    }
    // For example, if the groups and images are found but no child carries R.id.wq, id still holds
    // R.id.wq here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
