/*
 * Binds the views of a card layout, namely images, text views, two guidelines, three separators,
 * four checkpoints, a spacer, a button and a tooltip label, to final public fields. inflate
 * creates the tree from its layout resource and hands the root to bind, which makes twenty-nine
 * required child lookups by id, casts the root itself to CardView, and constructs the binding only
 * when all succeed. A missing child ends binding with a NullPointerException naming the first
 * absent id in lookup order, so a returned instance never holds a null view. Callers read views
 * through the public fields and reach the tree through getRoot().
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;
import welratec.trakzee.widget.school.WidgetCheckPoint;

/**
 * Immutable once built; the private constructor is reached only from bind, after every view has
 * been found.
 */
public final class ItemTripsSummaryDetailCardBinding implements ViewBinding {
  /**
   * Identical to cardView; kept private so the only way to it is getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Filled by casting the root rather than by an id lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final WidgetCheckPoint firstCheckPoint;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final WidgetCheckPoint fourthCheckPoint;

  @NonNull
  public final AppCompatImageView imageFifth;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageFourth;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final AppCompatImageView imageThird;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final WidgetCheckPoint secondCheckPoint;

  @NonNull
  public final View separatorFirst;

  @NonNull
  public final View separatorSecond;

  @NonNull
  public final View separatorThird;

  @NonNull
  public final View spacerView;

  @NonNull
  public final AppCompatTextView textEighth;

  @NonNull
  public final AppCompatTextView textEleventh;

  @NonNull
  public final AppCompatTextView textFifth;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textFourth;

  @NonNull
  public final AppCompatTextView textNinth;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textSeventh;

  @NonNull
  public final AppCompatTextView textSixth;

  @NonNull
  public final AppCompatTextView textTenth;

  @NonNull
  public final AppCompatTextView textThird;

  @NonNull
  public final AppCompatTextView textTwelfth;

  /**
   * Found by id like the text views, but assigned as TooltipLabelTextView, so the layout must
   * declare that class under this id or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TooltipLabelTextView tooltipLabel;

  @NonNull
  public final WidgetCheckPoint thirdCheckPoint;

  /**
   * Parameter order does not follow the lookup order in bind, and seventeen parameters are text or
   * image views, so the call in bind must list arguments in exactly this order or views land in
   * the wrong fields without a compile error.
   */
  private ItemTripsSummaryDetailCardBinding(@NonNull CardView rootView, @NonNull MaterialButton button,
      @NonNull CardView cardView, @NonNull WidgetCheckPoint firstCheckPoint, @NonNull
      Guideline firstGuideline, @NonNull WidgetCheckPoint fourthCheckPoint,
      @NonNull AppCompatImageView imageFifth, @NonNull AppCompatImageView imageFirst,
      @NonNull AppCompatImageView imageFourth, @NonNull AppCompatImageView imageSecond,
      @NonNull AppCompatImageView imageThird, @NonNull Guideline secondGuideline, @NonNull
      WidgetCheckPoint secondCheckPoint, @NonNull View separatorFirst, @NonNull View separatorSecond,
      @NonNull View separatorThird, @NonNull View spacerView, @NonNull AppCompatTextView textEighth,
      @NonNull AppCompatTextView textEleventh, @NonNull AppCompatTextView textFifth,
      @NonNull AppCompatTextView textFirst, @NonNull AppCompatTextView textFourth,
      @NonNull AppCompatTextView textNinth, @NonNull AppCompatTextView textSecond,
      @NonNull AppCompatTextView textSeventh, @NonNull AppCompatTextView textSixth,
      @NonNull AppCompatTextView textTenth, @NonNull AppCompatTextView textThird,
      @NonNull AppCompatTextView textTwelfth, @NonNull TooltipLabelTextView tooltipLabel,
      @NonNull WidgetCheckPoint thirdCheckPoint) {
    this.rootView = rootView;
    this.button = button;
    this.cardView = cardView;
    this.firstCheckPoint = firstCheckPoint;
    this.firstGuideline = firstGuideline;
    this.fourthCheckPoint = fourthCheckPoint;
    this.imageFifth = imageFifth;
    this.imageFirst = imageFirst;
    this.imageFourth = imageFourth;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.secondGuideline = secondGuideline;
    this.secondCheckPoint = secondCheckPoint;
    this.separatorFirst = separatorFirst;
    this.separatorSecond = separatorSecond;
    this.separatorThird = separatorThird;
    this.spacerView = spacerView;
    this.textEighth = textEighth;
    this.textEleventh = textEleventh;
    this.textFifth = textFifth;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textNinth = textNinth;
    this.textSecond = textSecond;
    this.textSeventh = textSeventh;
    this.textSixth = textSixth;
    this.textTenth = textTenth;
    this.textThird = textThird;
    this.textTwelfth = textTwelfth;
    this.tooltipLabel = tooltipLabel;
    this.thirdCheckPoint = thirdCheckPoint;
  }

  /**
   * Returns the card that bind received; add this view to a parent yourself when inflate was
   * called with attachToParent false.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is false so the returned view is the card, which bind needs as its root; passing
   * parent still lets the inflater build the card's layout params from it.
   */
  @NonNull
  public static ItemTripsSummaryDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u5, parent, false);
    // A null parent is only valid with attachToParent false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that already contains these ids, for instance one made by inflate or reused
   * by a list.
   */
  @NonNull
  public static ItemTripsSummaryDetailCardBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error after the block can name it.
    int id;
    // Exits by break on the first missing view; the only other way out is the return at its end.
    missingId: {
      id = R.id.R2;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.x4;
      WidgetCheckPoint firstCheckPoint = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckPoint == null) {
        break missingId;
      }

      id = R.id.y4;
      WidgetCheckPoint secondCheckPoint = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckPoint == null) {
        break missingId;
      }

      id = R.id.B4;
      WidgetCheckPoint thirdCheckPoint = ViewBindings.findChildViewById(rootView, id);
      if (thirdCheckPoint == null) {
        break missingId;
      }

      id = R.id.D4;
      WidgetCheckPoint fourthCheckPoint = ViewBindings.findChildViewById(rootView, id);
      if (fourthCheckPoint == null) {
        break missingId;
      }

      // The cast comes after the first five lookups: a non-CardView root with all five present
      // throws ClassCastException here, while a missing one of them is reported as a
      // NullPointerException first.
      CardView cardView = (CardView) rootView;

      id = R.id.I6;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.Ec;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      // Both guidelines are required; the second is looked up right after the first, so a layout
      // with only the first fails on the second's id.
      id = R.id.Hc;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.Rf;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.Yf;
      AppCompatImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.Ig;
      AppCompatImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = R.id.nk;
      AppCompatImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = R.id.Io;
      AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.Jo;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.yV;
      AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.CX;
      AppCompatTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.uY;
      AppCompatTextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.l00;
      AppCompatTextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      // Lookup order is not the order of the ordinals in field names: textEighth is fetched before
      // textSeventh, so with both absent the message names textEighth's id.
      id = R.id.v00;
      AppCompatTextView textEighth = ViewBindings.findChildViewById(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      id = R.id.I60;
      AppCompatTextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.kh0;
      AppCompatTextView textNinth = ViewBindings.findChildViewById(rootView, id);
      if (textNinth == null) {
        break missingId;
      }

      id = R.id.uh0;
      AppCompatTextView textTenth = ViewBindings.findChildViewById(rootView, id);
      if (textTenth == null) {
        break missingId;
      }

      id = R.id.rk0;
      AppCompatTextView textEleventh = ViewBindings.findChildViewById(rootView, id);
      if (textEleventh == null) {
        break missingId;
      }

      id = R.id.gl0;
      AppCompatTextView textTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (textTwelfth == null) {
        break missingId;
      }

      id = R.id.zm0;
      TooltipLabelTextView tooltipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel == null) {
        break missingId;
      }

      id = R.id.Su0;
      View separatorFirst = ViewBindings.findChildViewById(rootView, id);
      if (separatorFirst == null) {
        break missingId;
      }

      id = R.id.Tu0;
      View separatorSecond = ViewBindings.findChildViewById(rootView, id);
      if (separatorSecond == null) {
        break missingId;
      }

      // Last lookup; getting past it means all twenty-nine children exist.
      id = R.id.Vu0;
      View separatorThird = ViewBindings.findChildViewById(rootView, id);
      if (separatorThird == null) {
        break missingId;
      }

      // Arguments must line up with the constructor's parameter list; cardView and the cast
      // rootView are the same object.
      return new ItemTripsSummaryDetailCardBinding((CardView) rootView, button, cardView,
          firstCheckPoint, firstGuideline, fourthCheckPoint, imageFifth, imageFirst, imageFourth,
          imageSecond, imageThird, secondGuideline, secondCheckPoint, separatorFirst,
          separatorSecond, separatorThird, spacerView, textEighth, textEleventh, textFifth,
          textFirst, textFourth, textNinth, textSecond, textSeventh, textSixth, textTenth,
          textThird, textTwelfth, tooltipLabel, thirdCheckPoint);
    }
    // Resolves the int id to its full resource name for the message; reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
