/*
 * Holds typed references to the required children of a rating detail card layout. The binding is
 * built either by inflate, which inflates the layout resource and hands its root to bind, or by
 * calling bind on an existing view. bind looks up fifteen child ids in order and either returns a
 * fully populated binding or throws, naming the first absent id.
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

public final class LayDriverRatingDetailCardItemBinding implements ViewBinding {
  /**
   * Not looked up by id: it is the view passed to bind, so it must be a ConstraintLayout for the
   * cast at construction to succeed.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Unlike root, this ConstraintLayout is a descendant found at its own id inside the tree.
   */
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout;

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

  @NonNull
  public final AppCompatTextView textView9;

  /**
   * Typed as plain View, so any view class at this id satisfies the lookup.
   */
  @NonNull
  public final View placeholderView;

  /**
   * Reached only from bind once every lookup returned non-null, which keeps every public field
   * non-null.
   */
  private LayDriverRatingDetailCardItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout firstLayout, @NonNull CardView cardView,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView textView7,
      @NonNull AppCompatTextView textView8, @NonNull AppCompatTextView textView9,
      @NonNull View placeholderView) {
    this.root = root;
    this.firstLayout = firstLayout;
    this.cardView = cardView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates and binds in one call; passing a null parent with attachToParent true fails at
   * parent.addView.
   */
  @NonNull
  public static LayDriverRatingDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind expects,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.b7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup must succeed for a binding to exist; the order below decides which id the
   * exception reports when several are absent.
   */
  @NonNull
  public static LayDriverRatingDetailCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each break leaves id set to the failed lookup, so only the first gap is reported even if
    // later views are also missing.
    missingId: {
      id = R.id.d5;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.R5;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.yi;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.Vq;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tX;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.wZ;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.I80;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.cb0;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The ids R.id.ic0, R.id.jc0 and R.id.Js0 are also looked up by the driver-rating card
      // binding; each lookup is scoped to this rootView, so views elsewhere do not interfere.
      id = R.id.ic0;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.jc0;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.vj0;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.Fm0;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.Hm0;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.Js0;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout, even
      // though every child was found.
      return new LayDriverRatingDetailCardItemBinding((ConstraintLayout) rootView, firstLayout,
          cardView, imageView1, imageView2, linearLayout, textView1, textView2, textView3, textView4,
          textView5, textView6, textView7, textView8, textView9, placeholderView);
    }
    // Converts the failed id into its resource name for the message; the NullPointerException
    // below means bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
