/*
 * Holds typed references to a row made of a card, one constraint group, a guideline, two images,
 * nine text views, a tooltip label and one plain view. inflate inflates the row detached, attaches
 * it only when asked, and passes the root to bind. bind resolves sixteen children in a fixed order
 * and throws with the resource name of the first missing ID. It needs a subset of the IDs that
 * LayJobCheckpointListBinding requires, but several field names point to different IDs in the two
 * classes.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayJobCheckpointListViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Bound to R.id.vc, which LayJobCheckpointListBinding stores as groupTwo, not groupOne.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  /**
   * Typed as the app's TooltipLabelTextView; a view of another class under this ID makes bind fail
   * on the cast.
   */
  @NonNull
  public final TooltipLabelTextView tooltipLabel;

  @NonNull
  public final AppCompatTextView textFive;

  /**
   * Bound to R.id.uc0, which LayJobCheckpointListBinding stores as textSeven; from here on, equal
   * field names in the two classes refer to different IDs.
   */
  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final AppCompatTextView textSeven;

  @NonNull
  public final AppCompatTextView textEight;

  @NonNull
  public final AppCompatTextView textNine;

  @NonNull
  public final View view;

  @NonNull
  public final AppCompatImageView imageTwo;

  /**
   * Private, so only bind builds an instance, and only after every child was found.
   */
  private LayJobCheckpointListViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull Group group, @NonNull Guideline guideline,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
      @NonNull AppCompatTextView textFour, @NonNull TooltipLabelTextView tooltipLabel,
      @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView textSix,
      @NonNull AppCompatTextView textSeven, @NonNull AppCompatTextView textEight,
      @NonNull AppCompatTextView textNine, @NonNull View view,
      @NonNull AppCompatImageView imageTwo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.group = group;
    this.guideline = guideline;
    this.imageOne = imageOne;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.tooltipLabel = tooltipLabel;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.view = view;
    this.imageTwo = imageTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayJobCheckpointListViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout parameters; when attachToParent is true
    // the next step adds the root, so parent must be non-null then.
    View root = inflater.inflate(R.layout.h9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayJobCheckpointListViewpagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // For example, if the card is present but R.id.vc is not, the block exits with id equal to
    // R.id.vc, and the guideline and later IDs are never looked up.
    missingId: {
      id = R.id.o6;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Unlike LayJobCheckpointListBinding, no lookup of R.id.sb comes before this one, so a tree
      // without that ID still binds here.
      id = R.id.vc;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.Tc;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.yf;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.ZQ;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.aR;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.rV;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.sV;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.xV;
      TooltipLabelTextView tooltipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel == null) {
        break missingId;
      }

      id = R.id.DV;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.uc0;
      AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.vc0;
      AppCompatTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.Qd0;
      AppCompatTextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.fo0;
      AppCompatTextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.Js0;
      // Looked up as a plain View, so any view class under this ID is accepted.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.et0;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // All sixteen children were found; the root is cast to ConstraintLayout only now, so a root
      // of another class fails here with ClassCastException.
      return new LayJobCheckpointListViewpagerBinding((ConstraintLayout) rootView, cardView, group,
          guideline, imageOne, textOne, textTwo, textThree, textFour, tooltipLabel, textFive,
          textSix, textSeven, textEight, textNine, view, imageTwo);
    }
    // Reached only through a break; id still holds the ID that was not found, and getResourceName
    // throws on its own if that ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
