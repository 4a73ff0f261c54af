/*
 * Binds an item layout whose root is a CardView; besides images, text views and dividers, it holds
 * a constraint Group and a BaseRecyclerView. inflate builds the layout from R.layout.Ka and passes
 * the root to bind. bind looks up fifteen child ids in order and throws with the resource name of
 * the first one missing. The root itself is cast and stored twice, as rootView and as innerCard,
 * and getRoot returns that card.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class LayPlaybackTimelineIdleItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  /**
   * Filled from the root itself rather than from a lookup, so it is the same CardView that getRoot
   * returns.
   */
  @NonNull
  public final CardView innerCard;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatImageView imageFive;

  /**
   * Because the field is typed as BaseRecyclerView, the view with this id must be that class or a
   * subclass. Otherwise the assignment from findChildViewById throws ClassCastException in bind.
   */
  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View bottomDivider;

  private LayPlaybackTimelineIdleItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull CardView innerCard, @NonNull Group group, @NonNull AppCompatImageView imageThree,
      @NonNull AppCompatImageView imageFour, @NonNull AppCompatImageView imageFive,
      @NonNull BaseRecyclerView recyclerView, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
      @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive,
      @NonNull View topDivider, @NonNull View middleDivider, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.innerCard = innerCard;
    this.group = group;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPlaybackTimelineIdleItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leads to the exception below.
    int id;
    // Any failed lookup breaks out of this block with id still set to the missing view's id. The
    // return inside is reached only when every view is present.
    missingId: {
      id = R.id.D0;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.r2;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // The child search covers only views below the root, so the root card is taken by cast. A
      // root that is not a CardView throws ClassCastException here.
      CardView innerCard = (CardView) rootView;

      id = R.id.Ra;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.Be;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.Bh;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.oi;
      AppCompatImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.CN;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.U40;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.V40;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.a50;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.b50;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.k50;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // The same id is looked up by the bottom sheet binding as well. Each search runs only below
      // the root given to bind, so the two layouts do not interfere.
      id = R.id.ds0;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.hs0;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.gv0;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      return new LayPlaybackTimelineIdleItemBinding((CardView) rootView, imageOne, imageTwo,
          innerCard, group, imageThree, imageFour, imageFive, recyclerView, textOne, textTwo,
          textThree, textFour, textFive, topDivider, middleDivider, bottomDivider);
    }
    // Converts the numeric id to its resource name so the NullPointerException message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayPlaybackTimelineIdleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.Ka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
