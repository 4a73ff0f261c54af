/*
 * Binds a violation card layout: inflate inflates the layout resource and passes its root to bind,
 * or bind is called on an existing view. bind looks up eleven child ids in a fixed order: a card
 * view, a guideline, an inner ConstraintLayout and eight text views. It either returns a binding
 * holding all of them or throws with the name of the first id it cannot find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayDriverRatingViolationCardItemBinding implements ViewBinding {
  /**
   * The root is the bound view itself cast to ConstraintLayout; the field named layout is a
   * separate ConstraintLayout found by id.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  /**
   * Called only from bind after all eleven lookups succeed, so none of the fields is null.
   */
  private LayDriverRatingViolationCardItemBinding(@NonNull ConstraintLayout root,
      @NonNull CardView cardView, @NonNull Guideline guideline, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6,
      @NonNull AppCompatTextView textView7, @NonNull AppCompatTextView textView8) {
    this.root = root;
    this.cardView = cardView;
    this.guideline = guideline;
    this.layout = layout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise parent.addView throws.
   */
  @NonNull
  public static LayDriverRatingViolationCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent, which is the
    // view bind has to receive.
    View root = inflater.inflate(R.layout.e7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first absent child ends the lookups and no binding is created.
   */
  @NonNull
  public static LayDriverRatingViolationCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // For example, if the card view and guideline are found but nothing sits at R.id.qo, the
      // break leaves id equal to R.id.qo and the message names that resource.
      id = R.id.E5;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Ic;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.qo;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.iT;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.jT;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.gl0;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.nl0;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.ol0;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.ro0;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.uo0;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.wo0;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; another type throws
      // ClassCastException here.
      return new LayDriverRatingViolationCardItemBinding((ConstraintLayout) rootView, cardView,
          guideline, layout, textView1, textView2, textView3, textView4, textView5, textView6,
          textView7, textView8);
    }
    // The failed id's resource name, in package:type/entry form, builds the message; throwing
    // keeps bind from ever returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
