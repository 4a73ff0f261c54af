/*
 * Gives typed access to thirty views inside a layout whose root is a NestedScrollView: nine
 * numbered cards, seven numbered icons, nine named button cards, four more image views and one
 * LinearLayout. It offers only bind, so the caller inflates the layout elsewhere and passes its
 * root. bind looks up each child in declaration order and stops at the first missing ID with a
 * NullPointerException naming it. Otherwise it hands all thirty views to the private constructor,
 * and the instance then only holds those final references.
 */
package welratec.trakzee.databinding;

import android.widget.LinearLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayTooltipMapButtonsBinding implements ViewBinding {
  /**
   * bind casts the passed view to NestedScrollView, so this binding cannot wrap a layout with any
   * other root type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * cardOne through cardNine and iconOne through iconSeven are filled from R.id constants in the
   * order shown in bind. Which views they are is set by the layout, not by these names.
   */
  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final CardView cardThree;

  @NonNull
  public final CardView cardFour;

  @NonNull
  public final CardView cardFive;

  @NonNull
  public final CardView cardSix;

  @NonNull
  public final CardView cardSeven;

  @NonNull
  public final CardView cardEight;

  @NonNull
  public final CardView cardNine;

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
  /**
   * The nine button cards from here to stoppageButton are bound, in order, to R.id.btnImmobilize,
   * btnCameraFollow, btnMapChange, btnShareLocation, btnMoreOption, btnFollow, btnMapType,
   * btnTripDetails and btnParking. A field's view must therefore be checked in bind rather than
   * read from its name.
   */
  @NonNull
  public final CardView btnZoomIn;

  @NonNull
  public final CardView btnCurrentLocation;

  @NonNull
  public final CardView btnZoomOut;

  @NonNull
  public final CardView btnShare;

  @NonNull
  public final CardView btnTraffic;

  @NonNull
  public final CardView btnNavigation;

  @NonNull
  public final CardView btnMapLayer;

  @NonNull
  public final CardView btnStreetView;

  @NonNull
  public final CardView stoppageButton;

  /**
   * favoriteIcon and the three iv fields below are bound to IDs of the same names.
   */
  @NonNull
  public final AppCompatImageView favoriteIcon;

  @NonNull
  public final AppCompatImageView ivCameraFollow;

  @NonNull
  public final AppCompatImageView ivCameraLock;

  @NonNull
  public final AppCompatImageView ivImmobilizeStatus;

  /**
   * The only LinearLayout here; if the layout turns this ID into another ViewGroup type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout immobilizeStatusLayout;

  /**
   * Thirty-one positional parameters, eighteen of them CardView and eleven AppCompatImageView. The
   * order here must match the call at the end of bind exactly, because a swap between two of the
   * same type compiles silently.
   */
  private LayTooltipMapButtonsBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardOne, @NonNull CardView cardTwo, @NonNull CardView cardThree,
      @NonNull CardView cardFour, @NonNull CardView cardFive, @NonNull CardView cardSix,
      @NonNull CardView cardSeven, @NonNull CardView cardEight, @NonNull CardView cardNine,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
      @NonNull AppCompatImageView iconFive, @NonNull AppCompatImageView iconSix,
      @NonNull AppCompatImageView iconSeven, @NonNull CardView btnZoomIn, @NonNull CardView btnCurrentLocation, @NonNull CardView btnZoomOut, @NonNull CardView btnShare, @NonNull CardView btnTraffic, @NonNull CardView btnNavigation, @NonNull CardView btnMapLayer, @NonNull CardView btnStreetView, @NonNull CardView stoppageButton, @NonNull AppCompatImageView favoriteIcon, @NonNull AppCompatImageView ivCameraFollow, @NonNull AppCompatImageView ivCameraLock, @NonNull AppCompatImageView ivImmobilizeStatus, @NonNull LinearLayout immobilizeStatusLayout) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.cardFive = cardFive;
    this.cardSix = cardSix;
    this.cardSeven = cardSeven;
    this.cardEight = cardEight;
    this.cardNine = cardNine;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.btnZoomIn = btnZoomIn;
    this.btnCurrentLocation = btnCurrentLocation;
    this.btnZoomOut = btnZoomOut;
    this.btnShare = btnShare;
    this.btnTraffic = btnTraffic;
    this.btnNavigation = btnNavigation;
    this.btnMapLayer = btnMapLayer;
    this.btnStreetView = btnStreetView;
    this.stoppageButton = stoppageButton;
    this.favoriteIcon = favoriteIcon;
    this.ivCameraFollow = ivCameraFollow;
    this.ivCameraLock = ivCameraLock;
    this.ivImmobilizeStatus = ivImmobilizeStatus;
    this.immobilizeStatusLayout = immobilizeStatusLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Expects the already inflated root of this layout. Lookups search rootView's descendants in
   * field order and the first miss ends the search, so when several IDs are missing only the
   * earliest is named.
   */
  @NonNull
  public static LayTooltipMapButtonsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id sits outside the labelled block so that the last attempted ID is still set when a break
    // jumps to the error code.
    missingId: {
      id = R.id.t2;
      CardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.x2;
      CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.y2;
      CardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.z2;
      CardView cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = R.id.D2;
      CardView cardFive = ViewBindings.findChildViewById(rootView, id);
      if (cardFive == null) {
        break missingId;
      }

      id = R.id.L2;
      CardView cardSix = ViewBindings.findChildViewById(rootView, id);
      if (cardSix == null) {
        break missingId;
      }

      // R.id.m3 is also looked up by LayTooltipMultipleInfoItemBinding; that does no harm because
      // each search is confined to the root passed in.
      id = R.id.m3;
      CardView cardSeven = ViewBindings.findChildViewById(rootView, id);
      if (cardSeven == null) {
        break missingId;
      }

      id = R.id.C3;
      CardView cardEight = ViewBindings.findChildViewById(rootView, id);
      if (cardEight == null) {
        break missingId;
      }

      id = R.id.I3;
      CardView cardNine = ViewBindings.findChildViewById(rootView, id);
      if (cardNine == null) {
        break missingId;
      }

      id = R.id.be;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.Jh;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.ni;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.zi;
      AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.Ai;
      AppCompatImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.Yi;
      AppCompatImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.ml;
      AppCompatImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      // Here the view under R.id.btnImmobilize is stored in btnZoomIn; the eight lookups after it
      // follow the same field-to-ID pairing listed at the fields.
      id = R.id.btnImmobilize;
      CardView btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btnCameraFollow;
      CardView btnCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentLocation == null) {
        break missingId;
      }

      id = R.id.btnMapChange;
      CardView btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.btnShareLocation;
      CardView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnMoreOption;
      CardView btnTraffic = ViewBindings.findChildViewById(rootView, id);
      if (btnTraffic == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      CardView btnNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.btnMapType;
      CardView btnMapLayer = ViewBindings.findChildViewById(rootView, id);
      if (btnMapLayer == null) {
        break missingId;
      }

      id = R.id.btnTripDetails;
      CardView btnStreetView = ViewBindings.findChildViewById(rootView, id);
      if (btnStreetView == null) {
        break missingId;
      }

      id = R.id.btnParking;
      CardView stoppageButton = ViewBindings.findChildViewById(rootView, id);
      if (stoppageButton == null) {
        break missingId;
      }

      id = R.id.favoriteIcon;
      AppCompatImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.ivCameraFollow;
      AppCompatImageView ivCameraFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraFollow == null) {
        break missingId;
      }

      id = R.id.ivCameraLock;
      AppCompatImageView ivCameraLock = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraLock == null) {
        break missingId;
      }

      id = R.id.ivImmobilizeStatus;
      AppCompatImageView ivImmobilizeStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivImmobilizeStatus == null) {
        break missingId;
      }

      id = R.id.immobilizeStatusLayout;
      LinearLayout immobilizeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (immobilizeStatusLayout == null) {
        break missingId;
      }


      // Runs only after all thirty lookups succeed. The NestedScrollView cast comes last, so a
      // wrong root type surfaces as ClassCastException rather than the missing-view message.
      return new LayTooltipMapButtonsBinding((NestedScrollView) rootView, cardOne, cardTwo,
          cardThree, cardFour, cardFive, cardSix, cardSeven, cardEight, cardNine, iconOne, iconTwo,
          iconThree, iconFour, iconFive, iconSix, iconSeven, btnZoomIn, btnCurrentLocation, btnZoomOut, btnShare, btnTraffic, btnNavigation, btnMapLayer, btnStreetView, stoppageButton, favoriteIcon, ivCameraFollow, ivCameraLock, ivImmobilizeStatus, immobilizeStatusLayout);
    }
    // The name is taken from the ID of the first failed lookup, since each failure breaks at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
