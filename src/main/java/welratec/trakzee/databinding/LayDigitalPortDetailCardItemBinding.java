/*
 * Gives typed, non-null references to the card, divider, group, three icons, content layout, ten
 * text views and footer of one card layout. inflate builds the view tree and hands its root to
 * bind; bind can also be called on a root the caller already holds. bind resolves every child
 * once, so later code reads the public final fields instead of searching the tree again. If a
 * child is absent, bind throws rather than return a partly filled object.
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

public final class LayDigitalPortDetailCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView textView1;

  /**
   * Declared and passed to the constructor right after textView1, yet bind looks it up last, after
   * textView9; match constructor arguments by name rather than by position when adding or removing
   * a view.
   */
  @NonNull
  public final AppCompatTextView textView10;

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
  public final View footerView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores the references and checks nothing itself.
   */
  private LayDigitalPortDetailCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull View dividerView, @NonNull Group group,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull AppCompatImageView iconThird, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView10,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView textView7,
      @NonNull AppCompatTextView textView8, @NonNull AppCompatTextView textView9,
      @NonNull View footerView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dividerView = dividerView;
    this.group = group;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.contentLayout = contentLayout;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDigitalPortDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attachToRoot is
    // false so the call returns the inflated view itself rather than the parent, which is the root
    // bind needs.
    View root = inflater.inflate(R.layout.O6, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout: the cast happens only at construction, so a root of
   * another type passes every lookup and then fails with ClassCastException.
   */
  @NonNull
  public static LayDigitalPortDetailCardItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // Breaking out of this labelled block skips the return and falls to the error lines after it;
    // the block ends only by returning, so those lines run only when a lookup came back null.
    missingId: {
      // Each step writes its ID into id before the lookup, so after a break id holds the failing
      // ID; if the card is found but the divider lookup returns null, the message names the second
      // ID.
      id = R.id.E5;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.I6;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.r8;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.Ig;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.nk;
      AppCompatImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.oo;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.uY;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.hZ;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.wZ;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.v00;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.z00;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.R50;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.Z50;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.cd0;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.uh0;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.zh0;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.Ks0;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, so every argument is non-null.
      return new LayDigitalPortDetailCardItemBinding((ConstraintLayout) rootView, cardView,
          dividerView, group, iconFirst, iconSecond, iconThird, contentLayout, textView1, textView10,
          textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9,
          footerView);
    }
    // getResourceName turns the numeric ID into its full package:type/name string for the message;
    // it throws Resources.NotFoundException instead if the ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null keeps the @NonNull contract of bind, so
    // a caller that can cope with a missing view has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
