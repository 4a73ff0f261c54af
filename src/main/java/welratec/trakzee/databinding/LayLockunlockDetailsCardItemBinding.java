/*
 * Provides typed references to eleven child views of the lay_lockunlock_details_card_item layout:
 * two nested ConstraintLayouts, a CardView, three images, a LinearLayout and four text views.
 * inflate builds the tree from that resource, may add it to a parent, and passes the root to bind.
 * bind looks each child up by id in a fixed order. It constructs the binding only when all eleven
 * lookups return a view, so every public field of a returned binding is non-null. The first
 * missing view stops the sequence, and bind throws an exception carrying that view's resource
 * name.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class LayLockunlockDetailsCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A descendant found by id, so it is a different object from the root even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView firstImage;

  /**
   * Declared as a framework ImageView rather than AppCompatImageView. The generic
   * findChildViewById result is cast to this type on assignment, so the view must be an ImageView.
   */
  @NonNull
  public final ImageView plainImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  /**
   * Only bind calls this constructor, once every lookup has succeeded. It stores each reference as
   * given.
   */
  private LayLockunlockDetailsCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView cardView,
      @NonNull AppCompatImageView firstImage, @NonNull ImageView plainImage,
      @NonNull AppCompatImageView secondImage, @NonNull ConstraintLayout detailsLayout,
      @NonNull LinearLayout linearContainer, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.firstImage = firstImage;
    this.plainImage = plainImage;
    this.secondImage = secondImage;
    this.detailsLayout = detailsLayout;
    this.linearContainer = linearContainer;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLockunlockDetailsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than the parent, and a non-null parent
    // still supplies layout params. That root is what bind needs.
    View root = inflater.inflate(R.layout.lay_lockunlock_details_card_item, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayLockunlockDetailsCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so on a break it still holds the id of the view that was not
    // found.
    missingId: {
      id = R.id.layout_details_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.card_lock_unlock_details;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // firstImage is looked up under the image_second id and secondImage under
      // image_details_second, so the field names do not match the id names. Ids are app-wide, but
      // the search covers only this root's descendants.
      id = R.id.image_second;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.image_details_plain;
      ImageView plainImage = ViewBindings.findChildViewById(rootView, id);
      if (plainImage == null) {
        break missingId;
      }

      id = R.id.image_details_second;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.layout_details;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.container_details;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.text_details_1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_details_2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_details_3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_details_4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LayLockunlockDetailsCardItemBinding((ConstraintLayout) rootView, contentLayout,
          cardView, firstImage, plainImage, secondImage, detailsLayout, linearContainer, textView1,
          textView2, textView3, textView4);
    }
    // For example, if every view up to container_details is found but text_details_1 is not, id
    // holds R.id.text_details_1 and the exception message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
