/*
 * Binds the views of the R.layout.se layout to typed, final fields: two divider views, three image
 * views and seven text views under a FrameLayout root. inflate inflates the layout, optionally
 * adds it to a parent, and then passes the root to bind. bind runs twelve id lookups in a fixed
 * order, keeps the id it is trying in a local, and on the first absent view throws a
 * NullPointerException naming that id. The private constructor runs only after every lookup
 * succeeds, so each field of a built instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayTripClassificationDetailV2Binding implements ViewBinding {
  /**
   * Root of the bound layout; bind gets it by casting the view it was given to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The two dividers are typed as View, so any view class under their ids satisfies bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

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

  /**
   * Private, so instances come only from bind after each of its twelve null checks has passed.
   */
  private LayTripClassificationDetailV2Binding(@NonNull FrameLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6,
      @NonNull AppCompatTextView textView7) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTripClassificationDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it, while false
    // keeps the inflater from attaching it; attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.se, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView call, so a missing child still throws after the root has been
    // attached.
    return bind(root);
  }

  @NonNull
  public static LayTripClassificationDetailV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Each check assigns id before its lookup, so a break leaves id holding the id of the first
    // view that was not found.
    missingId: {
      id = R.id.I6;
      // ViewBindings.findChildViewById searches below rootView, so only descendants can match,
      // never the root itself.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        // For example, if R.id.I6 is absent, the block is left at once with id equal to R.id.I6
        // and no other lookup runs.
        break missingId;
      }

      id = R.id.M6;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.Bf;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.Ig;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.nk;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.uY;
      // The seven text view lookups follow the same pattern, in this order, so if several are
      // absent only the earliest is reported.
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.v00;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.z00;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.uh0;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.zh0;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tm0;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.Bm0;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new LayTripClassificationDetailV2Binding((FrameLayout) rootView, divider1, divider2,
          imageView1, imageView2, imageView3, textView1, textView2, textView3, textView4, textView5,
          textView6, textView7);
    }
    // Converts the numeric id left in id into its resource name, in package:type/entry form, for
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
