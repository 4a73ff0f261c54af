/*
 * Gives typed access to the views of one inflated layout whose root is a CoordinatorLayout, so
 * callers can reach each child without their own id lookups. The static bind method searches below
 * the root for each required id in a fixed order and stops at the first one not found, throwing
 * with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor, which just stores the references. getRoot then returns the same root view that bind
 * was given. Callers inflate the layout themselves and pass its root to bind.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import welratec.trakzee.R;

public final class LayPlaybackBottomSheetV3Binding implements ViewBinding {
  /**
   * The root view passed to bind; it is private and reached only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView primaryCard;

  @NonNull
  public final CardView secondaryCard;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Not found by a child lookup: bind fills this with the root view itself, so it is the same
   * object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutTwo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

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
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Private so that instances come only from bind, which has already checked every reference for
   * null; the constructor stores each one as given and does no checks of its own.
   */
  private LayPlaybackBottomSheetV3Binding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView primaryCard, @NonNull CardView secondaryCard,
      @NonNull AppCompatImageView imageView, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout constraintLayoutOne, @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout constraintLayoutTwo, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
      @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive,
      @NonNull AppCompatTextView textSix, @NonNull AppCompatTextView textSeven,
      @NonNull AppCompatTextView textEight, @NonNull AppCompatTextView textNine,
      @NonNull AppCompatTextView textTen, @NonNull AppCompatTextView textEleven,
      @NonNull View topDivider, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.primaryCard = primaryCard;
    this.secondaryCard = secondaryCard;
    this.imageView = imageView;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.constraintLayoutOne = constraintLayoutOne;
    this.appBarLayout = appBarLayout;
    this.constraintLayoutTwo = constraintLayoutTwo;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Narrows the View return type of ViewBinding to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of this layout and a CoordinatorLayout, or the casts below throw
   * ClassCastException. Views are only found here, never created or changed.
   */
  @NonNull
  public static LayPlaybackBottomSheetV3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leads to the exception below.
    int id;
    // Labelled block: a failed lookup breaks out past the return, leaving id set to the id that
    // was not found, and the code after the block turns that id into the error message.
    missingId: {
      // id is reassigned before each lookup so that on failure it names exactly the missing view.
      // For example, if the first two views are found and the third is not, id still holds R.id.E3
      // when the block is left.
      id = R.id.U1;
      CardView primaryCard = ViewBindings.findChildViewById(rootView, id);
      if (primaryCard == null) {
        break missingId;
      }

      id = R.id.m3;
      CardView secondaryCard = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCard == null) {
        break missingId;
      }

      id = R.id.E3;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.Ts;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search covers only views below
      // rootView and would not match the root itself. A root of the wrong type fails here with
      // ClassCastException, unless an earlier lookup has already broken out.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.Lv;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.mx;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.px;
      ConstraintLayout constraintLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTwo == null) {
        break missingId;
      }

      id = R.id.NN;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.iQ;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vQ;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.T40;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.f50;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.Wa0;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.tf0;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.xf0;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.ig0;
      AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.Uh0;
      AppCompatTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.Xh0;
      AppCompatTextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.dm0;
      AppCompatTextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.hm0;
      AppCompatTextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = R.id.do0;
      AppCompatTextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = R.id.ds0;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.ts0;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root is cast again for the rootView field, so
      // rootView and coordinatorLayout are one object.
      return new LayPlaybackBottomSheetV3Binding((CoordinatorLayout) rootView, primaryCard,
          secondaryCard, imageView, collapsingToolbar, coordinatorLayout, constraintLayoutOne,
          appBarLayout, constraintLayoutTwo, recyclerView, tabLayout, toolbar, textOne, textTwo,
          textThree, textFour, textFive, textSix, textSeven, textEight, textNine, textTen,
          textEleven, topDivider, bottomDivider);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message, and the failure is reported as a NullPointerException
    // carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
