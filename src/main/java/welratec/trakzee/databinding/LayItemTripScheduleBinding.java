/*
 * Wraps one inflated row layout in an object holding typed, non-null references to a card, nine
 * images, a recycler list, thirteen text views and two plain views, so callers reach them without
 * repeated lookups. Callers either call inflate, which inflates the layout and hands the new root
 * to bind, or call bind directly on a view tree they already have. bind looks up each child by ID
 * in a fixed order. On the first child not found, it throws with that ID's resource name instead
 * of building a partial object. Every field is final, so one binding stays tied to one view tree
 * for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Implements ViewBinding so code that knows only the interface can still reach the root through
 * getRoot.
 */
public final class LayItemTripScheduleBinding implements ViewBinding {
  /**
   * The top of the bound tree, kept private and reachable only through getRoot; its type is
   * ConstraintLayout because bind casts the given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatImageView imageFive;

  @NonNull
  public final AppCompatImageView imageSix;

  @NonNull
  public final AppCompatImageView imageSeven;

  @NonNull
  public final AppCompatImageView imageEight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textFive;

  /**
   * Declared between textFive and textSix, matching its place in the constructor's parameters and
   * in bind's lookup order; when moving a field, keep all three in the same order.
   */
  @NonNull
  public final AppCompatImageView imageNine;

  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final AppCompatTextView textSeven;

  @NonNull
  public final AppCompatTextView textEight;

  @NonNull
  public final AppCompatTextView textNine;

  @NonNull
  public final AppCompatTextView textTen;

  @NonNull
  public final AppCompatTextView textEleven;

  @NonNull
  public final AppCompatTextView textTwelve;

  @NonNull
  public final AppCompatTextView textThirteen;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check; it
   * stores each reference without further checks.
   */
  private LayItemTripScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imageThree, @NonNull AppCompatImageView imageFour,
      @NonNull AppCompatImageView imageFive, @NonNull AppCompatImageView imageSix,
      @NonNull AppCompatImageView imageSeven, @NonNull AppCompatImageView imageEight,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
      @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive,
      @NonNull AppCompatImageView imageNine, @NonNull AppCompatTextView textSix,
      @NonNull AppCompatTextView textSeven, @NonNull AppCompatTextView textEight,
      @NonNull AppCompatTextView textNine, @NonNull AppCompatTextView textTen,
      @NonNull AppCompatTextView textEleven, @NonNull AppCompatTextView textTwelve,
      @NonNull AppCompatTextView textThirteen, @NonNull View viewOne, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.imageNine = imageNine;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  /**
   * Returns the same root object that was passed to bind, with no new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayItemTripScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach, so the parent only
    // supplies layout parameters; attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.e9, parent, false);
    // When true, the root is added as the parent's last child before binding, so parent must be
    // non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing child still throws even though the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayItemTripScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so at a break id still names the view that was not
    // found; for example, if the card is present but imageOne is not, the block exits with id
    // equal to R.id.lj.
    missingId: {
      id = R.id.E6;
      // findChildViewById searches below the root for the ID, and the assignment to a typed local
      // casts the result, so a view of the wrong class under a right ID fails with
      // ClassCastException, not with the missing-view error.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.lj;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.yk;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.nl;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.ol;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.Fl;
      AppCompatImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.Gl;
      AppCompatImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.Hl;
      AppCompatImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = R.id.Il;
      AppCompatImageView imageEight = ViewBindings.findChildViewById(rootView, id);
      if (imageEight == null) {
        break missingId;
      }

      id = R.id.BO;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.wZ;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.bd0;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.Jf0;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.ni0;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.om0;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.sm0;
      AppCompatImageView imageNine = ViewBindings.findChildViewById(rootView, id);
      if (imageNine == null) {
        break missingId;
      }

      id = R.id.tm0;
      AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.xm0;
      AppCompatTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.Bm0;
      AppCompatTextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.Bn0;
      AppCompatTextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.Cn0;
      AppCompatTextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = R.id.Dn0;
      AppCompatTextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = R.id.En0;
      AppCompatTextView textTwelve = ViewBindings.findChildViewById(rootView, id);
      if (textTwelve == null) {
        break missingId;
      }

      id = R.id.Wn0;
      AppCompatTextView textThirteen = ViewBindings.findChildViewById(rootView, id);
      if (textThirteen == null) {
        break missingId;
      }

      id = R.id.xr0;
      // Looked up as a plain View, so any view class under this ID is accepted.
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.yr0;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups have succeeded; the root is cast to
      // ConstraintLayout only here, so a root of another class fails with ClassCastException after
      // every child was found.
      return new LayItemTripScheduleBinding((ConstraintLayout) rootView, cardView, imageOne,
          imageTwo, imageThree, imageFour, imageFive, imageSix, imageSeven, imageEight, recyclerView,
          textOne, textTwo, textThree, textFour, textFive, imageNine, textSix, textSeven, textEight,
          textNine, textTen, textEleven, textTwelve, textThirteen, viewOne, viewTwo);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message, and it throws Resources.NotFoundException itself if
    // the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching that type also catches a tree that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
