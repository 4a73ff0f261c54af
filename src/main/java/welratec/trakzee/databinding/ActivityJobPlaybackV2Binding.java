/*
 * Binds layout R.layout.q0, a hierarchy with more directly bound views and only two nested
 * bindings for included sub-layouts. inflate always inflates detached, optionally adds the root to
 * the parent, and then calls bind. bind resolves twenty-five children by id in a fixed order. For
 * each included layout it passes the found view to that sub-layout's bind. The first id not found
 * ends the search with a NullPointerException that carries its resource name. The private
 * constructor stores every reference once, and getRoot returns the root that bind received.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.ExpandableFabViewV2;
import welratec.trakzee.widget.FabToggle;

public final class ActivityJobPlaybackV2Binding implements ViewBinding {
  /**
   * Root of the hierarchy, exposed through getRoot; bind casts the incoming view to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * One of nine CardView fields (B, D, E, F, G, H, J, K and R), each resolved directly from its
   * own id in bind.
   */
  @NonNull
  public final CardView cardViewB;

  @NonNull
  public final AppCompatImageView imageViewC;

  @NonNull
  public final CardView cardViewD;

  @NonNull
  public final CardView cardViewE;

  @NonNull
  public final CardView cardViewF;

  @NonNull
  public final CardView cardViewG;

  @NonNull
  public final CardView cardViewH;

  /**
   * Resolved from the same id, h9, that ActivityJobPlaybackBinding uses for its FabToggle.
   */
  @NonNull
  public final FabToggle toggleI;

  @NonNull
  public final CardView cardViewJ;

  @NonNull
  public final CardView cardViewK;

  /**
   * Found under id In and stored directly as an ExpandableFabViewV2, so bind fails with
   * ClassCastException if that id belongs to a view of another type.
   */
  @NonNull
  public final ExpandableFabViewV2 expandableFab;

  /**
   * Only this field and bottomSheetV2Binding are nested bindings. Views inside those two included
   * layouts are reached through them, not through fields of this class.
   */
  @NonNull
  public final LayPlaybackStoppageV2Binding playbackStoppageV2Binding;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LayJobPlaybackBottomSheetV2Binding bottomSheetV2Binding;

  /**
   * One of three ConstraintLayout fields (P, Q, S), looked up under ids Mv, tx and dy.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutP;

  @NonNull
  public final ConstraintLayout constraintLayoutQ;

  @NonNull
  public final CardView cardViewR;

  @NonNull
  public final ConstraintLayout constraintLayoutS;

  /**
   * First of seven AppCompatTextView fields (textViewT through textViewZ). They are the last
   * lookups in bind, so they are checked only after every container above them has been found.
   */
  @NonNull
  public final AppCompatTextView textViewT;

  @NonNull
  public final AppCompatTextView textViewU;

  @NonNull
  public final AppCompatTextView textViewV;

  @NonNull
  public final AppCompatTextView textViewW;

  @NonNull
  public final AppCompatTextView textViewX;

  @NonNull
  public final AppCompatTextView textViewY;

  @NonNull
  public final AppCompatTextView textViewZ;

  private ActivityJobPlaybackV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardViewB, @NonNull AppCompatImageView imageViewC,
      @NonNull CardView cardViewD, @NonNull CardView cardViewE, @NonNull CardView cardViewF,
      @NonNull CardView cardViewG, @NonNull CardView cardViewH, @NonNull FabToggle toggleI,
      @NonNull CardView cardViewJ, @NonNull CardView cardViewK,
      @NonNull ExpandableFabViewV2 expandableFab,
      @NonNull LayPlaybackStoppageV2Binding playbackStoppageV2Binding,
      @NonNull FrameLayout frameLayout,
      @NonNull LayJobPlaybackBottomSheetV2Binding bottomSheetV2Binding,
      @NonNull ConstraintLayout constraintLayoutP, @NonNull ConstraintLayout constraintLayoutQ,
      @NonNull CardView cardViewR, @NonNull ConstraintLayout constraintLayoutS,
      @NonNull AppCompatTextView textViewT, @NonNull AppCompatTextView textViewU,
      @NonNull AppCompatTextView textViewV, @NonNull AppCompatTextView textViewW,
      @NonNull AppCompatTextView textViewX, @NonNull AppCompatTextView textViewY,
      @NonNull AppCompatTextView textViewZ) {
    this.rootView = rootView;
    this.cardViewB = cardViewB;
    this.imageViewC = imageViewC;
    this.cardViewD = cardViewD;
    this.cardViewE = cardViewE;
    this.cardViewF = cardViewF;
    this.cardViewG = cardViewG;
    this.cardViewH = cardViewH;
    this.toggleI = toggleI;
    this.cardViewJ = cardViewJ;
    this.cardViewK = cardViewK;
    this.expandableFab = expandableFab;
    this.playbackStoppageV2Binding = playbackStoppageV2Binding;
    this.frameLayout = frameLayout;
    this.bottomSheetV2Binding = bottomSheetV2Binding;
    this.constraintLayoutP = constraintLayoutP;
    this.constraintLayoutQ = constraintLayoutQ;
    this.cardViewR = cardViewR;
    this.constraintLayoutS = constraintLayoutS;
    this.textViewT = textViewT;
    this.textViewU = textViewU;
    this.textViewV = textViewV;
    this.textViewW = textViewW;
    this.textViewX = textViewX;
    this.textViewY = textViewY;
    this.textViewZ = textViewZ;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobPlaybackV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobPlaybackV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root rather than the
    // parent. Attaching, if requested, is done by hand below.
    View root = inflater.inflate(R.layout.q0, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobPlaybackV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view. Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.A1;
      CardView cardViewB = ViewBindings.findChildViewById(rootView, id);
      if (cardViewB == null) {
        break missingId;
      }

      id = R.id.C1;
      AppCompatImageView imageViewC = ViewBindings.findChildViewById(rootView, id);
      if (imageViewC == null) {
        break missingId;
      }

      id = R.id.S2;
      CardView cardViewD = ViewBindings.findChildViewById(rootView, id);
      if (cardViewD == null) {
        break missingId;
      }

      id = R.id.o3;
      CardView cardViewE = ViewBindings.findChildViewById(rootView, id);
      if (cardViewE == null) {
        break missingId;
      }

      id = R.id.L5;
      CardView cardViewF = ViewBindings.findChildViewById(rootView, id);
      if (cardViewF == null) {
        break missingId;
      }

      id = R.id.O5;
      CardView cardViewG = ViewBindings.findChildViewById(rootView, id);
      if (cardViewG == null) {
        break missingId;
      }

      id = R.id.y6;
      CardView cardViewH = ViewBindings.findChildViewById(rootView, id);
      if (cardViewH == null) {
        break missingId;
      }

      id = R.id.h9;
      FabToggle toggleI = ViewBindings.findChildViewById(rootView, id);
      if (toggleI == null) {
        break missingId;
      }

      id = R.id.Wj;
      CardView cardViewJ = ViewBindings.findChildViewById(rootView, id);
      if (cardViewJ == null) {
        break missingId;
      }

      id = R.id.tn;
      // Here R.id.tn is bound directly as a CardView, while ActivityJobPlaybackBinding treats the
      // same id as an included layout with its own binding. Each layout decides what view sits
      // behind an id name.
      CardView cardViewK = ViewBindings.findChildViewById(rootView, id);
      if (cardViewK == null) {
        break missingId;
      }

      id = R.id.In;
      ExpandableFabViewV2 expandableFab = ViewBindings.findChildViewById(rootView, id);
      if (expandableFab == null) {
        break missingId;
      }

      id = R.id.Jn;
      // The included layout's root is null-checked before the nested bind, so a missing include
      // reports this layout's id.
      View playbackStoppageV2Binding = ViewBindings.findChildViewById(rootView, id);
      if (playbackStoppageV2Binding == null) {
        break missingId;
      }
      // The nested bind builds the sub-layout's binding from the included root. No catch surrounds
      // it, so its exceptions propagate from this method.
      LayPlaybackStoppageV2Binding binding_playbackStoppageV2Binding = LayPlaybackStoppageV2Binding.bind(playbackStoppageV2Binding);

      id = R.id.Wq;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.Jv;
      View bottomSheetV2Binding = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetV2Binding == null) {
        break missingId;
      }
      LayJobPlaybackBottomSheetV2Binding binding_bottomSheetV2Binding = LayJobPlaybackBottomSheetV2Binding.bind(bottomSheetV2Binding);

      id = R.id.Mv;
      ConstraintLayout constraintLayoutP = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutP == null) {
        break missingId;
      }

      id = R.id.tx;
      ConstraintLayout constraintLayoutQ = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutQ == null) {
        break missingId;
      }

      id = R.id.vx;
      // As with tn, R.id.vx is a plain CardView in this layout but an included layout with a
      // nested binding in ActivityJobPlaybackBinding.
      CardView cardViewR = ViewBindings.findChildViewById(rootView, id);
      if (cardViewR == null) {
        break missingId;
      }

      id = R.id.dy;
      ConstraintLayout constraintLayoutS = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutS == null) {
        break missingId;
      }

      id = R.id.Sc0;
      AppCompatTextView textViewT = ViewBindings.findChildViewById(rootView, id);
      if (textViewT == null) {
        break missingId;
      }

      id = R.id.Tc0;
      AppCompatTextView textViewU = ViewBindings.findChildViewById(rootView, id);
      if (textViewU == null) {
        break missingId;
      }

      id = R.id.Vc0;
      AppCompatTextView textViewV = ViewBindings.findChildViewById(rootView, id);
      if (textViewV == null) {
        break missingId;
      }

      id = R.id.Wc0;
      AppCompatTextView textViewW = ViewBindings.findChildViewById(rootView, id);
      if (textViewW == null) {
        break missingId;
      }

      id = R.id.Xc0;
      AppCompatTextView textViewX = ViewBindings.findChildViewById(rootView, id);
      if (textViewX == null) {
        break missingId;
      }

      id = R.id.ig0;
      AppCompatTextView textViewY = ViewBindings.findChildViewById(rootView, id);
      if (textViewY == null) {
        break missingId;
      }

      id = R.id.do0;
      AppCompatTextView textViewZ = ViewBindings.findChildViewById(rootView, id);
      if (textViewZ == null) {
        break missingId;
      }

      // The arguments are positional and many share a type; CardView alone appears nine times.
      // Swapping two of the same type would still compile, so the order must match the constructor
      // exactly.
      return new ActivityJobPlaybackV2Binding((CoordinatorLayout) rootView, cardViewB, imageViewC,
          cardViewD, cardViewE, cardViewF, cardViewG, cardViewH, toggleI, cardViewJ, cardViewK,
          expandableFab, binding_playbackStoppageV2Binding, frameLayout,
          binding_bottomSheetV2Binding, constraintLayoutP, constraintLayoutQ, cardViewR,
          constraintLayoutS, textViewT, textViewU, textViewV, textViewW, textViewX, textViewY,
          textViewZ);
    }
    // getResourceName converts the failed numeric id into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
