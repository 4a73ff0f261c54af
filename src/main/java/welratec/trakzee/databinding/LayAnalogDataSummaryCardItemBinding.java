/*
 * Binds a card layout's ConstraintLayout root to typed references for a card, four images, an
 * inner content layout, ten text views and a divider. inflate builds the view tree from
 * R.layout.Y5 and hands the root to bind. bind looks up each child by id in a fixed order and
 * either returns a fully populated binding or throws, naming the first id it could not find.
 * Callers then read the public final fields and use getRoot to place the card in their own
 * hierarchy.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Instances are created only through bind, so every public field refers to a view found under the
 * same root and none of them is null.
 */
public final class LayAnalogDataSummaryCardItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; the return
   * type is narrowed to ConstraintLayout because bind casts the root to that type.
   */
  private final ConstraintLayout rootView;

  /**
   * The child references are final and assigned once in the constructor, so a binding stays tied
   * to the tree it was built from; binding a new tree means calling bind again.
   */
  public final CardView cardView;

  public final AppCompatImageView imageView1;

  public final AppCompatImageView imageView2;

  public final AppCompatImageView imageView3;

  public final AppCompatImageView imageView4;

  public final ConstraintLayout contentLayout;

  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  public final AppCompatTextView textView4;

  public final AppCompatTextView textView5;

  public final AppCompatTextView textView6;

  public final AppCompatTextView textView7;

  public final AppCompatTextView textView8;

  public final AppCompatTextView textView9;

  public final AppCompatTextView textView10;

  public final View divider;

  /**
   * Argument order must match the call at the end of bind, because many parameters share a type
   * and swapping two of them would still compile.
   */
  private LayAnalogDataSummaryCardItemBinding(ConstraintLayout rootView, CardView cardView,
      AppCompatImageView imageView1, AppCompatImageView imageView2, AppCompatImageView imageView3,
      AppCompatImageView imageView4, ConstraintLayout contentLayout, AppCompatTextView textView1,
      AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4,
      AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7,
      AppCompatTextView textView8, AppCompatTextView textView9, AppCompatTextView textView10,
      View divider) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.contentLayout = contentLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the card and returns its binding; when attachToParent is true, the root is also added
   * as the last child of parent.
   */
  public static LayAnalogDataSummaryCardItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params, and inflate returns the layout's own
    // root rather than parent, which bind needs to cast; any attaching is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.Y5, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root inflated from the matching layout; a root from another layout fails either at
   * the first id it lacks or at the cast to ConstraintLayout.
   */
  public static LayAnalogDataSummaryCardItemBinding bind(View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each lookup that succeeds falls through to the next one; only the return inside the block
    // leaves bind normally, and any break jumps to the error path below.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed;
      // for example, if R.id.Ke is absent, the card check passes and the error names R.id.Ke's
      // resource.
      id = R.id.E5;
      // findChildViewById searches the views below the root, not the root itself, and returns null
      // when nothing matches.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.bi;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.Kk;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.Nl;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.oo;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tX;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.X60;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.p70;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.t70;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.t90;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.G90;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.ba0;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.ca0;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.Yi0;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.fo0;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.Js0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new LayAnalogDataSummaryCardItemBinding((ConstraintLayout) rootView, cardView,
          imageView1, imageView2, imageView3, imageView4, contentLayout, textView1, textView2,
          textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10,
          divider);
    }
    // Converts the numeric id into its full resource name so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
