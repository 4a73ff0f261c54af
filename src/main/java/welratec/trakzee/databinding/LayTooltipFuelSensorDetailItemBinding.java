/*
 * Maps a detail card layout to typed fields: a CardView root wrapping a ConstraintLayout, two
 * guidelines, six images, eight tooltip labels, eight text views and two dividers. Only the
 * three-argument inflate exists, so callers must decide on the parent and on attaching. inflate
 * hands the new tree to bind, which checks all 27 children one by one in a fixed order. It builds
 * the instance only if every one is present, so code that holds a binding can use any field
 * without null checks. Nothing is mutable after construction.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipFuelSensorDetailItemBinding implements ViewBinding {
  /**
   * The card itself. getRoot returns it typed as CardView, which is what callers attach or
   * measure.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The ConstraintLayout inside the card. It is found by id like the other children, not taken
   * from the card's first child.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Guidelines are real View objects in the tree, so they must be present under their ids like any
   * other child, or bind throws.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final AppCompatImageView image4;

  @NonNull
  public final AppCompatImageView image5;

  @NonNull
  public final AppCompatImageView image6;

  @NonNull
  public final TooltipLabelTextView tooltip1;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final TooltipLabelTextView tooltip2;

  /**
   * Declared as plain TextView, unlike the AppCompatTextView fields. The view in the layout may be
   * any TextView subclass, while the text fields need AppCompatTextView or a subclass.
   */
  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TooltipLabelTextView tooltip3;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final TooltipLabelTextView tooltip4;

  @NonNull
  public final TooltipLabelTextView tooltip5;

  @NonNull
  public final TooltipLabelTextView tooltip6;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final TooltipLabelTextView tooltip7;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final TooltipLabelTextView tooltip8;

  @NonNull
  public final AppCompatTextView text6;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Receives all 27 children plus the root. Only bind calls it, after every lookup has succeeded,
   * which is what keeps each field non-null.
   */
  private LayTooltipFuelSensorDetailItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd, @NonNull AppCompatImageView image1,
      @NonNull AppCompatImageView image2, @NonNull AppCompatImageView image3,
      @NonNull AppCompatImageView image4, @NonNull AppCompatImageView image5,
      @NonNull AppCompatImageView image6, @NonNull TooltipLabelTextView tooltip1,
      @NonNull AppCompatTextView text1, @NonNull TooltipLabelTextView tooltip2,
      @NonNull TextView valueText1, @NonNull TooltipLabelTextView tooltip3,
      @NonNull AppCompatTextView text2, @NonNull TooltipLabelTextView tooltip4,
      @NonNull TooltipLabelTextView tooltip5, @NonNull TooltipLabelTextView tooltip6,
      @NonNull TextView valueText2, @NonNull TooltipLabelTextView tooltip7,
      @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4,
      @NonNull AppCompatTextView text5, @NonNull TooltipLabelTextView tooltip8,
      @NonNull AppCompatTextView text6, @NonNull View divider1, @NonNull View divider2) {
    this.rootView = rootView;
    this.container = container;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.tooltip1 = tooltip1;
    this.text1 = text1;
    this.tooltip2 = tooltip2;
    this.valueText1 = valueText1;
    this.tooltip3 = tooltip3;
    this.text2 = text2;
    this.tooltip4 = tooltip4;
    this.tooltip5 = tooltip5;
    this.tooltip6 = tooltip6;
    this.valueText2 = valueText2;
    this.tooltip7 = tooltip7;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.tooltip8 = tooltip8;
    this.text6 = text6;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Has no one-argument form: callers that want no parent pass null and false explicitly.
   */
  @NonNull
  public static LayTooltipFuelSensorDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it. The
    // parent otherwise only supplies layout params, because inflate is told not to attach.
    View root = inflater.inflate(R.layout.ed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipFuelSensorDetailItemBinding bind(@NonNull View rootView) {
    // Stays in scope after the block so the throw below can name whichever id failed last.
    int id;
    // Each of the 27 lookups assigns id before searching, so when a break leaves the block, id is
    // exactly the one that came back null.
    missingId: {
      id = R.id.d5;
      // The search covers views beneath rootView, not rootView itself, so the card cannot satisfy
      // any of these ids.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.Jc;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.Tc;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.bf;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.hh;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.xh;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.Kk;
      AppCompatImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.cl;
      AppCompatImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.Ul;
      AppCompatImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.IT;
      TooltipLabelTextView tooltip1 = ViewBindings.findChildViewById(rootView, id);
      if (tooltip1 == null) {
        break missingId;
      }

      id = R.id.TT;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.R00;
      TooltipLabelTextView tooltip2 = ViewBindings.findChildViewById(rootView, id);
      if (tooltip2 == null) {
        break missingId;
      }

      id = R.id.z30;
      // findChildViewById is generic, so the cast to the declared type happens on assignment. A
      // view under this id that is not a TextView throws ClassCastException here instead of
      // breaking to the missing-id path.
      TextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.L40;
      TooltipLabelTextView tooltip3 = ViewBindings.findChildViewById(rootView, id);
      if (tooltip3 == null) {
        break missingId;
      }

      id = R.id.N40;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.Ha0;
      TooltipLabelTextView tooltip4 = ViewBindings.findChildViewById(rootView, id);
      if (tooltip4 == null) {
        break missingId;
      }

      id = R.id.kg0;
      TooltipLabelTextView tooltip5 = ViewBindings.findChildViewById(rootView, id);
      if (tooltip5 == null) {
        break missingId;
      }

      id = R.id.Ri0;
      TooltipLabelTextView tooltip6 = ViewBindings.findChildViewById(rootView, id);
      if (tooltip6 == null) {
        break missingId;
      }

      id = R.id.Si0;
      TextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.Wi0;
      TooltipLabelTextView tooltip7 = ViewBindings.findChildViewById(rootView, id);
      if (tooltip7 == null) {
        break missingId;
      }

      id = R.id.Xi0;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.Zk0;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.al0;
      AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.Ho0;
      TooltipLabelTextView tooltip8 = ViewBindings.findChildViewById(rootView, id);
      if (tooltip8 == null) {
        break missingId;
      }

      id = R.id.Po0;
      AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.Lr0;
      // The dividers are typed as plain View, so any view class in the layout satisfies them. Only
      // their absence can fail.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.Wr0;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Casting the root is the only check that it is a CardView; any other root type throws
      // ClassCastException after all lookups have passed.
      return new LayTooltipFuelSensorDetailItemBinding((CardView) rootView, container,
          guidelineStart, guidelineEnd, image1, image2, image3, image4, image5, image6, tooltip1,
          text1, tooltip2, valueText1, tooltip3, text2, tooltip4, tooltip5, tooltip6,
          valueText2, tooltip7, text3, text4, text5, tooltip8, text6, divider1, divider2);
    }
    // Lookups stop at the first gap. If tooltip4 and divider2 were both missing, only tooltip4's
    // id would appear in the message, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
