/*
 * Wraps a layout rooted in a ConstraintLayout, exposing fourteen descendants: two inner
 * ConstraintLayouts, a card, four images, a LinearLayout and six texts. inflate builds the tree
 * from R.layout.p7 and passes it to bind. bind resolves each id in declaration order and either
 * builds the binding or throws naming the first missing one. Once built, the binding only holds
 * these references.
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

public final class LayElockStatusCardItemBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot. It is distinct from layout1 and layout2,
   * which are children found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout1;

  /**
   * The card is a descendant found by id, not the root.
   */
  @NonNull
  public final CardView cardView;

  /**
   * image1 to image4 and text1 to text6 are numbered by lookup order. Their on-screen roles come
   * from the ids the layout assigns.
   */
  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final AppCompatImageView image4;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView text1;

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

  /**
   * Private, so every binding comes from bind with all fourteen views present.
   */
  private LayElockStatusCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout1, @NonNull CardView cardView,
      @NonNull AppCompatImageView image1, @NonNull AppCompatImageView image2,
      @NonNull AppCompatImageView image3, @NonNull AppCompatImageView image4,
      @NonNull ConstraintLayout layout2, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
      @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4,
      @NonNull AppCompatTextView text5, @NonNull AppCompatTextView text6) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.cardView = cardView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.layout2 = layout2;
    this.linearLayout = linearLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayElockStatusCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params matching parent. The
    // check below does any attaching.
    View root = inflater.inflate(R.layout.p7, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayElockStatusCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id is set before each lookup and kept when a lookup returns null. With R.id.Ke and R.id.QT
    // both missing, the error names R.id.Ke, the earlier of the two.
    missingId: {
      // R.id.d5, R.id.R5, R.id.oo, R.id.I80 and R.id.do0 are also looked up by the request item
      // binding. Each binding searches only its own tree, so reusing an id does not mix views
      // between layouts.
      id = R.id.d5;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.R5;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.df;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.qi;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.yi;
      AppCompatImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.oo;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.Vq;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.QT;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.vX;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.I80;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.K80;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.Pi0;
      AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.do0;
      AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new LayElockStatusCardItemBinding((ConstraintLayout) rootView, layout1, cardView,
          image1, image2, image3, image4, layout2, linearLayout, text1, text2, text3, text4, text5,
          text6);
    }
    // Converts the numeric id to its resource name, so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
