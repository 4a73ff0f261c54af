/*
 * Holds typed references to the views of one card layout so callers can set them up without
 * searching the tree each time. inflate builds the tree from the layout resource and passes its
 * root to bind, which finds each required view by id in a fixed order and stops at the first one
 * that is absent, throwing with that id's resource name. Only a full pass reaches the private
 * constructor, so every public field of a returned binding is non-null and refers to a view under
 * getRoot(). All fields are final, so a binding never changes after it is built.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;
import welratec.trakzee.widget.school.WidgetCheckPoint;

/**
 * Instances come only from bind, directly or through inflate; the constructor is private, so no
 * binding can be built with a view left out.
 */
public final class ItemTripsSummaryCardBinding implements ViewBinding {
  /**
   * The same object as cardView; it stays private and is handed out through getRoot as ViewBinding
   * requires.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Not a child view: bind fills this by casting the root, so it is identical to getRoot().
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final WidgetCheckPoint firstCheckPoint;

  @NonNull
  public final WidgetCheckPoint fourthCheckPoint;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final AppCompatImageView imageThird;

  @NonNull
  public final LinearLayoutCompat layoutContainer;

  @NonNull
  public final WidgetCheckPoint secondCheckPoint;

  @NonNull
  public final View separatorFirst;

  @NonNull
  public final View separatorSecond;

  @NonNull
  public final View spacerView;

  @NonNull
  public final AppCompatTextView textFifth;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textFourth;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textThird;

  @NonNull
  public final WidgetCheckPoint thirdCheckPoint;

  /**
   * Argument order differs from field order and many parameters share a type, so the call in bind
   * must match this list exactly; swapping two text views or two checkpoints would still compile
   * and bind the wrong views.
   */
  private ItemTripsSummaryCardBinding(@NonNull CardView rootView, @NonNull MaterialButton button,
      @NonNull CardView cardView, @NonNull WidgetCheckPoint firstCheckPoint, @NonNull
      WidgetCheckPoint secondCheckPoint, @NonNull WidgetCheckPoint fourthCheckPoint, @NonNull
      WidgetCheckPoint thirdCheckPoint, @NonNull View spacerView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond,
      @NonNull AppCompatImageView imageThird, @NonNull AppCompatTextView textFirst,
      @NonNull LinearLayoutCompat layoutContainer, @NonNull AppCompatTextView textSecond,
      @NonNull AppCompatTextView textThird, @NonNull AppCompatTextView textFourth,
      @NonNull AppCompatTextView textFifth, @NonNull View separatorFirst, @NonNull View separatorSecond) {
    this.rootView = rootView;
    this.button = button;
    this.cardView = cardView;
    this.firstCheckPoint = firstCheckPoint;
    this.secondCheckPoint = secondCheckPoint;
    this.fourthCheckPoint = fourthCheckPoint;
    this.thirdCheckPoint = thirdCheckPoint;
    this.spacerView = spacerView;
    this.guideline = guideline;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.textFirst = textFirst;
    this.layoutContainer = layoutContainer;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.separatorFirst = separatorFirst;
    this.separatorSecond = separatorSecond;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes attachToRoot false so LayoutInflater returns the card itself rather than the parent,
   * while still using parent to create the card's layout params; attaching, when asked, is done by
   * hand afterwards.
   */
  @NonNull
  public static ItemTripsSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.t5, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, such as a recycled item view; it searches below
   * rootView only and inflates nothing.
   */
  @NonNull
  public static ItemTripsSummaryCardBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break leaves the block it still holds the id that was
    // not found.
    int id;
    // A break from this labeled block skips the return and falls through to the exception; the
    // block never ends normally, since its last statement returns.
    missingId: {
      id = R.id.F3;
      // Lookups run in this order and the first failure wins: if the button and the fourth
      // checkpoint are both absent, only the button's id appears in the message.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.v4;
      WidgetCheckPoint firstCheckPoint = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckPoint == null) {
        break missingId;
      }

      id = R.id.w4;
      WidgetCheckPoint secondCheckPoint = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckPoint == null) {
        break missingId;
      }

      id = R.id.A4;
      WidgetCheckPoint thirdCheckPoint = ViewBindings.findChildViewById(rootView, id);
      if (thirdCheckPoint == null) {
        break missingId;
      }

      id = R.id.D4;
      WidgetCheckPoint fourthCheckPoint = ViewBindings.findChildViewById(rootView, id);
      if (fourthCheckPoint == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here; because the cast follows the
      // first five lookups, a missing one of those is reported first instead.
      CardView cardView = (CardView) rootView;

      id = R.id.I6;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.Ec;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.Ig;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.nk;
      AppCompatImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.bp;
      AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.Zu;
      LinearLayoutCompat layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.v00;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.I60;
      AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.uh0;
      AppCompatTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.sk0;
      AppCompatTextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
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

      // Casting rootView again yields the object already held in cardView, so the root field and
      // the cardView field end up as one view.
      return new ItemTripsSummaryCardBinding((CardView) rootView, button, cardView,
          firstCheckPoint, secondCheckPoint, fourthCheckPoint, thirdCheckPoint, spacerView,
          guideline, imageFirst, imageSecond, imageThird, textFirst, layoutContainer, textSecond,
          textThird, textFourth, textFifth, separatorFirst, separatorSecond);
    }
    // getResourceName renders the int id in package:type/name form, making the message readable;
    // it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
