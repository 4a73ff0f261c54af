/*
 * Gives typed access to eight image views in one layout, each found by ID under a supplied root.
 * Only bind creates instances: it checks each ID in field order and throws a NullPointerException
 * naming the first one that is absent. Otherwise it casts the root to ConstraintLayout and stores
 * every view in final fields through the private constructor. There is no inflate method here, so
 * the caller must pass a view tree that is already inflated.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayVehicleSubTierAxleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatImageView iconSix;

  @NonNull
  public final AppCompatImageView iconSeven;

  @NonNull
  public final AppCompatImageView iconEight;

  /**
   * Private so that all eight references come from a bind call in which every lookup succeeded.
   */
  private LayVehicleSubTierAxleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
      @NonNull AppCompatImageView iconFive, @NonNull AppCompatImageView iconSix,
      @NonNull AppCompatImageView iconSeven, @NonNull AppCompatImageView iconEight) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each call does eight fresh lookups; the views must sit below rootView, and each must be an
   * AppCompatImageView or a subclass, or the typed assignment throws ClassCastException.
   */
  @NonNull
  public static LayVehicleSubTierAxleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Every failed check breaks past the return, so the code after this block runs only when a
    // view is absent.
    missingId: {
      // Because id is set before each lookup, it names the failing view; if iconOne is found and
      // iconTwo is not, id holds R.id.A0 at the break.
      id = R.id.u0;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.A0;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.B0;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.jf;
      AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.kf;
      AppCompatImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.zk;
      AppCompatImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.Yk;
      AppCompatImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = R.id.Zk;
      AppCompatImageView iconEight = ViewBindings.findChildViewById(rootView, id);
      if (iconEight == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type gives ClassCastException only after all
      // eight children were found.
      return new LayVehicleSubTierAxleBinding((ConstraintLayout) rootView, iconOne, iconTwo,
          iconThree, iconFour, iconFive, iconSix, iconSeven, iconEight);
    }
    // Only the first absent ID in lookup order goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
