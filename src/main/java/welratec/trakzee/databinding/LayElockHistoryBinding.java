/*
 * Wraps a layout whose root is a CardView and gives typed references to seventeen of its child
 * views, so callers can set text, images and visibility without repeated lookups. inflate builds
 * the tree from R.layout.n7 and passes it to bind. bind can also be called on its own, on a tree
 * built elsewhere. bind looks up every child by id in a fixed order. It either returns a binding
 * holding all of them or throws, naming the first id it could not find. After construction, the
 * binding holds no other state and its references never change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayElockHistoryBinding implements ViewBinding {
  /**
   * The CardView passed to bind. getRoot returns it, and it is not one of the looked-up children.
   */
  @NonNull
  private final CardView rootView;

  /**
   * firstGroup and secondGroup are ConstraintLayout Group helpers. Changing a group's visibility
   * shows or hides all the views it references in one call.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * text1 through text10 are numbered only by their lookup position in bind. Which widget each one
   * refers to is fixed by the id the layout gives it.
   */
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

  @NonNull
  public final AppCompatTextView text7;

  @NonNull
  public final AppCompatTextView text8;

  @NonNull
  public final AppCompatTextView text9;

  @NonNull
  public final AppCompatTextView text10;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private LayElockHistoryBinding(@NonNull CardView rootView, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
      @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4,
      @NonNull AppCompatTextView text5, @NonNull AppCompatTextView text6,
      @NonNull AppCompatTextView text7, @NonNull AppCompatTextView text8,
      @NonNull AppCompatTextView text9, @NonNull AppCompatTextView text10,
      @NonNull View divider1, @NonNull View divider2) {
    this.rootView = rootView;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.contentLayout = contentLayout;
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
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayElockHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it. Passing false for
    // attachment leaves adding the view to the check below.
    View root = inflater.inflate(R.layout.n7, parent, false);
    // When attachToParent is true, parent must be non-null. The view is added before bind runs, so
    // bind sees the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayElockHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step sets id before its lookup. A null result then breaks out with id still naming that
    // exact view. Lookups run in declaration order, so if both R.id.qc and R.id.Kg are absent, the
    // error names R.id.qc.
    missingId: {
      id = R.id.Ca;
      // findChildViewById searches beneath rootView and does not test rootView's own id.
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.qc;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.Qf;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.Kg;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.an;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.CU;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.DU;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tX;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.M00;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.ne0;
      AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.oe0;
      AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.Nh0;
      AppCompatTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.Oh0;
      AppCompatTextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.no0;
      AppCompatTextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.oo0;
      AppCompatTextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.Dt0;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.Ft0;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast expects the layout root to be
      // a CardView and throws ClassCastException otherwise.
      return new LayElockHistoryBinding((CardView) rootView, firstGroup, secondGroup, firstImage,
          secondImage, contentLayout, text1, text2, text3, text4, text5, text6, text7, text8, text9,
          text10, divider1, divider2);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message
    // identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
