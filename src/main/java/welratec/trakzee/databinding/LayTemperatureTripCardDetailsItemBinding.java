/*
 * Binds the views of a card item: four icons, a LinearLayout container, a divider, fifteen text
 * views, a nested ConstraintLayout and a CardView, all under a ConstraintLayout root. inflate
 * creates the tree from R.layout.gc and delegates to bind. bind finds every child by id in a fixed
 * order and constructs the binding only after all twenty-three lookups succeed; otherwise it
 * throws, naming the first missing id. Afterwards callers use only the public final fields and
 * getRoot.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayTemperatureTripCardDetailsItemBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view bound to the {@code iconFirst} field.
   */
  @NonNull
  public final AppCompatImageView iconFirst;

  /**
   * The view bound to the {@code itemsLayout} field.
   */
  @NonNull
  public final LinearLayout itemsLayout;

  /**
   * The view bound to the {@code divider} field.
   */
  @NonNull
  public final View divider;

  /**
   * The view bound to the {@code text1} field.
   */
  @NonNull
  public final AppCompatTextView text1;

  /**
   * text2 through text15, like text1, are each filled from their own lookup in bind and are
   * guaranteed non-null once a binding exists.
   */
  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final AppCompatTextView text6;

  @NonNull
  public final AppCompatTextView text7;

  @NonNull
  public final AppCompatTextView text8;

  @NonNull
  public final AppCompatTextView text9;

  @NonNull
  public final AppCompatTextView text10;

  @NonNull
  public final AppCompatTextView text11;

  @NonNull
  public final AppCompatTextView text12;

  @NonNull
  public final AppCompatTextView text13;

  @NonNull
  public final AppCompatTextView text14;

  @NonNull
  public final AppCompatTextView text15;

  /**
   * detailsLayout is a ConstraintLayout nested below the root, distinct from rootView. It is the
   * first view bind looks up, so its absence is reported before any other.
   */
  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final AppCompatImageView iconFourth;

  /**
   * cardView is the second view looked up. If a layout lacks both the CardView and any text view,
   * the exception names the CardView's id.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Arguments arrive in an order that matches neither the field declarations nor the lookups in
   * bind: rootView, iconFirst, itemsLayout, divider, text1 to text15, then detailsLayout, the
   * other three icons and cardView. The call at the end of bind must follow this order exactly.
   * Swapping two views of the same type, such as two text views, would still compile but bind the
   * wrong view to a field.
   */
  private LayTemperatureTripCardDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconFirst, @NonNull LinearLayout itemsLayout,
      @NonNull View divider, @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
      @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4,
      @NonNull AppCompatTextView text5, @NonNull AppCompatTextView text6,
      @NonNull AppCompatTextView text7, @NonNull AppCompatTextView text8,
      @NonNull AppCompatTextView text9, @NonNull AppCompatTextView text10,
      @NonNull AppCompatTextView text11, @NonNull AppCompatTextView text12,
      @NonNull AppCompatTextView text13, @NonNull AppCompatTextView text14,
      @NonNull AppCompatTextView text15, @NonNull ConstraintLayout detailsLayout,
      @NonNull AppCompatImageView iconSecond, @NonNull AppCompatImageView iconThird,
      @NonNull AppCompatImageView iconFourth, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.itemsLayout = itemsLayout;
    this.divider = divider;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
    this.text15 = text15;
    this.detailsLayout = detailsLayout;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTemperatureTripCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params; attaching, if requested, happens on the next
    // lines and then requires a non-null parent.
    View root = inflater.inflate(R.layout.gc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All id lookups happen in bind, so inflate throws the same NullPointerException as bind when
    // the layout lacks any required view.
    return bind(root);
  }

  @NonNull
  public static LayTemperatureTripCardDetailsItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Lookups run from detailsLayout through text15. The first null breaks out with id holding
    // that view's id, so the views after it are never searched.
    missingId: {
      id = R.id.v5;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.E6;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.I6;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.Ig;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.yi;
      AppCompatImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.nk;
      AppCompatImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.Vq;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      // The fifteen text views are looked up in field order, starting with text1. For example,
      // with text4 and text9 both absent, the exception names text4's id.
      id = R.id.HR;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.SS;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.pT;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.hZ;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.v00;
      AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.z00;
      AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.n90;
      AppCompatTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.E90;
      AppCompatTextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.ba0;
      AppCompatTextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.ea0;
      AppCompatTextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.uh0;
      AppCompatTextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.zh0;
      AppCompatTextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.hm0;
      AppCompatTextView text13 = ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.im0;
      AppCompatTextView text14 = ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      id = R.id.um0;
      AppCompatTextView text15 = ViewBindings.findChildViewById(rootView, id);
      if (text15 == null) {
        break missingId;
      }

      // This line is reached only when all twenty-three views exist. The cast needs the root to be
      // a ConstraintLayout; any other root type fails with ClassCastException instead of the
      // missing-view message.
      return new LayTemperatureTripCardDetailsItemBinding((ConstraintLayout) rootView, iconFirst,
          itemsLayout, divider, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10,
          text11, text12, text13, text14, text15, detailsLayout, iconSecond, iconThird, iconFourth,
          cardView);
    }
    // getResourceName turns the stored numeric id into its resource name for the message. bind
    // never returns null, so the thrown NullPointerException is its only signal that a view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
