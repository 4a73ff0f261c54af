/*
 * Holds references to a live data card whose root is itself a CardView containing two icons, two
 * recycler views, two dividers, a group, a content layout and eleven text views. inflate creates
 * the card and passes it to bind. bind resolves each child by ID in a fixed order and builds the
 * holder, or throws a NullPointerException naming the first ID it could not find. cardView is not
 * looked up: it is the root view itself, so cardView and getRoot refer to the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayEyeBeaconLiveDataItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root returned by getRoot, taken from the root cast in bind rather than
   * found by ID.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerTwo;

  /**
   * Both dividers are typed as plain View, so a view of any class with the matching ID is
   * accepted.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final AppCompatTextView textEight;

  @NonNull
  public final AppCompatTextView textEleven;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textNine;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textSeven;

  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final AppCompatTextView textTen;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * Takes twenty-one parameters, eleven of them AppCompatTextView, in an order that matches
   * neither the numbering nor the lookup order in bind. Arguments must follow this signature
   * exactly, since a swap between same-typed views compiles and binds the wrong text.
   */
  private LayEyeBeaconLiveDataItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout contentLayout, @NonNull Group group,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull RecyclerView recyclerOne, @NonNull RecyclerView recyclerTwo,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull AppCompatTextView textEight,
      @NonNull AppCompatTextView textEleven, @NonNull AppCompatTextView textFive,
      @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textNine,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textSeven,
      @NonNull AppCompatTextView textSix, @NonNull AppCompatTextView textTen,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textTwo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.group = group;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.textEight = textEight;
    this.textEleven = textEleven;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textNine = textNine;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textTen = textTen;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayEyeBeaconLiveDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the card layout params from parent. addView
    // attaches only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.y7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayEyeBeaconLiveDataItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException before a missing child could be reported.
      CardView cardView = (CardView) rootView;

      // From here, each lookup stores its ID in id first, so a break leaves id pointing at the
      // view that failed.
      id = R.id.B9;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.Cf;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.Qg;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.Lo;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.So;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.Vo;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.cp;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.Aq;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.MM;
      // The recycler views are only located here. No adapter is set, so whatever they show depends
      // on setup done outside bind.
      RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOne == null) {
        break missingId;
      }

      id = R.id.NM;
      RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = R.id.YT;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.wZ;
      AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.k90;
      AppCompatTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.ka0;
      AppCompatTextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.be0;
      AppCompatTextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.Lg0;
      AppCompatTextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = R.id.uq0;
      AppCompatTextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = R.id.Ks0;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.Dt0;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      // rootView is cast a second time and passed together with cardView, so the private root and
      // the public cardView field hold the same instance.
      return new LayEyeBeaconLiveDataItemBinding((CardView) rootView, cardView, contentLayout,
          group, iconOne, iconTwo, recyclerOne, recyclerTwo, dividerOne, dividerTwo, textEight,
          textEleven, textFive, textFour, textNine, textOne, textSeven, textSix, textTen,
          textThree, textTwo);
    }
    // For example, if every view up to textTen is found but R.id.uq0 is absent, id still equals
    // R.id.uq0 and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
