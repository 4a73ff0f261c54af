/*
 * Gives typed access to the views of the lay_lock_unlock_summary_card_item layout: a card, a
 * guideline, one image, a content layout and five text views under a ConstraintLayout root.
 * inflate builds the tree from that resource, may attach it to a parent, and passes the root to
 * bind. bind looks up the nine children in a fixed order. Only when all nine are found does it
 * call the private constructor, so every public field of a returned binding is non-null. The first
 * missing view ends the lookups and raises an exception naming it.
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

public final class LayLockUnlockSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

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

  /**
   * Only bind calls this constructor, once every lookup has returned a view. Each argument is
   * stored unchanged.
   */
  private LayLockUnlockSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull Guideline guideline, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideline = guideline;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLockUnlockSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, while a
    // non-null parent still supplies layout params. Attaching is then done below, only if the
    // caller asked for it.
    View root = inflater.inflate(R.layout.lay_lock_unlock_summary_card_item, parent, false);
    // A true attachToParent requires a non-null parent, which is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayLockUnlockSummaryCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labelled block: each break jumps past the return, with id still holding the id that was just
    // searched for.
    missingId: {
      id = R.id.card_lock_unlock;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.guideline_summary;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // R ids are shared across the app, so this layout reuses the image_second id. The search
      // covers only the descendants of this root, so a view with that id in another layout does
      // not match.
      id = R.id.image_second;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_lock_unlock_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.text_lock_unlock_1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_lock_unlock_2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_lock_unlock_3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_lock_unlock_4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.text_lock_unlock_5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed. A root of another type throws
      // ClassCastException here.
      return new LayLockUnlockSummaryCardItemBinding((ConstraintLayout) rootView, cardView,
          guideline, imageView, contentLayout, textView1, textView2, textView3, textView4,
          textView5);
    }
    // For example, if the first six views are found but text_lock_unlock_3 is not, the message
    // ends with text_lock_unlock_3's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
