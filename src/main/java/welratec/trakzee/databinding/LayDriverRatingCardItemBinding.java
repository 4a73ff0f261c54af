/*
 * Wraps an inflated driver-rating card layout and holds a typed reference to each of its required
 * child views, so callers can fill them without repeated lookups. Callers either call inflate,
 * which inflates the layout resource and passes its root to bind, or call bind directly on a view
 * they already inflated. bind resolves every child id in a fixed order. It then either builds the
 * binding through the private constructor or throws, naming the first id it could not find. Once
 * built, all fields are final, so a binding stays tied to the one view tree it was made from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.SvgRatingBar;

public final class LayDriverRatingCardItemBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; it is the same object bind
   * received, cast to ConstraintLayout, not a child found by id.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final AppCompatTextView textView1;

  /**
   * Typed as the project's SvgRatingBar, so the view at this id must be that class or a subclass,
   * or assigning the generic lookup result in bind fails with a ClassCastException.
   */
  @NonNull
  public final SvgRatingBar ratingBar;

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

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final AppCompatTextView textView15;

  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final AppCompatTextView textView17;

  @NonNull
  public final AppCompatTextView textView18;

  /**
   * Declared as plain View, so whatever view type sits at this id satisfies the lookup.
   */
  @NonNull
  public final View placeholderView;

  /**
   * Only bind calls this constructor, after every lookup succeeded, so each argument is non-null
   * and no field ever holds null.
   */
  private LayDriverRatingCardItemBinding(@NonNull ConstraintLayout root, @NonNull CardView cardView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull ConstraintLayout thirdLayout, @NonNull AppCompatTextView textView1,
      @NonNull SvgRatingBar ratingBar, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6,
      @NonNull AppCompatTextView textView7, @NonNull AppCompatTextView textView8,
      @NonNull AppCompatTextView textView9, @NonNull AppCompatTextView textView10,
      @NonNull AppCompatTextView textView11, @NonNull AppCompatTextView textView12,
      @NonNull AppCompatTextView textView13, @NonNull AppCompatTextView textView14,
      @NonNull AppCompatTextView textView15, @NonNull AppCompatTextView textView16,
      @NonNull AppCompatTextView textView17, @NonNull AppCompatTextView textView18,
      @NonNull View placeholderView) {
    this.root = root;
    this.cardView = cardView;
    this.guideline = guideline;
    this.imageView = imageView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.textView1 = textView1;
    this.ratingBar = ratingBar;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.placeholderView = placeholderView;
  }

  /**
   * Returns the stored root unchanged, so repeated calls yield the same view instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout and binds it in one step; attachToParent must be false when parent is
   * null, because the attach branch calls parent.addView without a null check.
   */
  @NonNull
  public static LayDriverRatingCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root; with true it would return parent instead, and
    // bind would receive the wrong view.
    View root = inflater.inflate(R.layout.a7, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, keeps the attach optional while the returned root
      // stays the layout's own top view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in a fixed order inside the labeled block; each found view is held in a
   * local until the constructor runs, so a partly resolved tree never produces a binding.
   */
  @NonNull
  public static LayDriverRatingCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed; for example, if the card view and guideline resolve but the image view does
    // not, id equals R.id.tj when the block exits.
    missingId: {
      id = R.id.E5;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null rather than throwing when the id is absent.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Mc;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tj;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.Xm;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.Sn;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.Tn;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.Fy;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.Gy;
      SvgRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.vR;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.xR;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.uY;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.FY;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.HY;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.dZ;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.hZ;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.n40;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.o40;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.p50;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.q50;
      AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.ic0;
      AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.jc0;
      AppCompatTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.tf0;
      AppCompatTextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.dh0;
      AppCompatTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.fh0;
      AppCompatTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.ro0;
      AppCompatTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.Js0;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException after all lookups succeed.
      return new LayDriverRatingCardItemBinding((ConstraintLayout) rootView, cardView, guideline,
          imageView, firstLayout, secondLayout, thirdLayout, textView1, ratingBar, textView2,
          textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10,
          textView11, textView12, textView13, textView14, textView15, textView16, textView17,
          textView18, placeholderView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view; it can itself throw Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull result true, so callers see the
    // failure at bind time instead of on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
