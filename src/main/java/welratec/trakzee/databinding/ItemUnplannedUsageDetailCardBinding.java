/*
 * Wraps a card layout with five images, ten text views, two separators, a spacer and a button,
 * giving each a final public field. inflate creates the tree from its layout resource and passes
 * the root to bind; bind performs nineteen required lookups under that root, casts the root to
 * CardView for the cardView field, and builds the binding only if every lookup succeeds. The first
 * absent id, in lookup order, is reported through a NullPointerException carrying its resource
 * name, so no returned binding holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;

/**
 * Built only by bind through the private constructor; every field is final and set once.
 */
public final class ItemUnplannedUsageDetailCardBinding implements ViewBinding {
  /**
   * Same instance as cardView, returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageFifth;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageFourth;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final AppCompatImageView imageThird;

  @NonNull
  public final View separatorFirst;

  @NonNull
  public final View separatorSecond;

  @NonNull
  public final View spacerView;

  @NonNull
  public final AppCompatTextView textEighth;

  @NonNull
  public final AppCompatTextView textFifth;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textFourth;

  @NonNull
  public final AppCompatTextView textNinth;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textSeventh;

  @NonNull
  public final AppCompatTextView textSixth;

  @NonNull
  public final AppCompatTextView textTenth;

  @NonNull
  public final AppCompatTextView textThird;

  /**
   * Parameter order here differs from both field order and lookup order; fifteen parameters are
   * text or image views, so the call in bind must follow this list exactly or views land in the
   * wrong fields without a compile error.
   */
  private ItemUnplannedUsageDetailCardBinding(@NonNull CardView rootView,
      @NonNull MaterialButton button, @NonNull CardView cardView, @NonNull View spacerView,
      @NonNull AppCompatImageView imageFifth, @NonNull AppCompatImageView imageFirst,
      @NonNull AppCompatImageView imageFourth, @NonNull AppCompatImageView imageSecond,
      @NonNull AppCompatImageView imageThird, @NonNull AppCompatTextView textEighth,
      @NonNull AppCompatTextView textFifth, @NonNull AppCompatTextView textFirst,
      @NonNull AppCompatTextView textFourth, @NonNull AppCompatTextView textNinth,
      @NonNull AppCompatTextView textSecond, @NonNull AppCompatTextView textSeventh,
      @NonNull AppCompatTextView textSixth, @NonNull AppCompatTextView textTenth,
      @NonNull AppCompatTextView textThird, @NonNull View separatorFirst,
      @NonNull View separatorSecond) {
    this.rootView = rootView;
    this.button = button;
    this.cardView = cardView;
    this.imageFifth = imageFifth;
    this.imageFirst = imageFirst;
    this.imageFourth = imageFourth;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.separatorFirst = separatorFirst;
    this.separatorSecond = separatorSecond;
    this.spacerView = spacerView;
    this.textEighth = textEighth;
    this.textFifth = textFifth;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textNinth = textNinth;
    this.textSecond = textSecond;
    this.textSeventh = textSeventh;
    this.textSixth = textSixth;
    this.textTenth = textTenth;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the card, not parent, is returned and bound; parent still
   * supplies the layout params.
   */
  @NonNull
  public static ItemUnplannedUsageDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v5, parent, false);
    // Requires a non-null parent in this branch, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds any tree already containing these ids, such as a recycled item view.
   */
  @NonNull
  public static ItemUnplannedUsageDetailCardBinding bind(@NonNull View rootView) {
    // Keeps the current lookup's id so the failure path can name it.
    int id;
    // Leaving this block by break is the failure path; success always returns from inside it.
    missingId: {
      id = R.id.R2;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Only the button lookup precedes this cast, so a non-CardView root that has the button
      // throws ClassCastException here before any other child is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.I6;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.Rf;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.Yf;
      AppCompatImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.Ig;
      AppCompatImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = R.id.nk;
      AppCompatImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = R.id.Io;
      AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.Jo;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // Ordinals in field names do not follow lookup order: textFifth is fetched before
      // textFourth, and textThird after textEighth, so the reported id follows this sequence, not
      // the names.
      id = R.id.uY;
      AppCompatTextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.wZ;
      AppCompatTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.l00;
      AppCompatTextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.v00;
      AppCompatTextView textEighth = ViewBindings.findChildViewById(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      id = R.id.I60;
      AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.kh0;
      AppCompatTextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.uh0;
      AppCompatTextView textNinth = ViewBindings.findChildViewById(rootView, id);
      if (textNinth == null) {
        break missingId;
      }

      id = R.id.um0;
      AppCompatTextView textTenth = ViewBindings.findChildViewById(rootView, id);
      if (textTenth == null) {
        break missingId;
      }

      // Both separators are required; either one missing ends binding with its own id in the
      // message.
      id = R.id.Tu0;
      View separatorFirst = ViewBindings.findChildViewById(rootView, id);
      if (separatorFirst == null) {
        break missingId;
      }

      id = R.id.Vu0;
      View separatorSecond = ViewBindings.findChildViewById(rootView, id);
      if (separatorSecond == null) {
        break missingId;
      }

      // cardView and the cast rootView are one object, so the cardView field and getRoot() return
      // the same view.
      return new ItemUnplannedUsageDetailCardBinding((CardView) rootView, button, cardView,
          spacerView, imageFifth, imageFirst, imageFourth, imageSecond, imageThird, textEighth,
          textFifth, textFirst, textFourth, textNinth, textSecond, textSeventh, textSixth,
          textTenth, textThird, separatorFirst, separatorSecond);
    }
    // Runs only after a break; getResourceName gives the readable package:type/name form of the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
