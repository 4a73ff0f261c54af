/*
 * Holds typed references to the views of one card layout: a ConstraintLayout root with nested
 * layouts, a card, two images, three separators and fourteen text views. inflate builds the view
 * tree from its layout resource and hands the root to bind. bind looks up each required child by
 * ID and either returns a binding whose public fields point at those views or throws, naming the
 * first child it could not find. All fields are final and set once in the constructor, so a
 * binding stays tied to the tree it was made from.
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

public final class LayMaintenanceHistoryDetailCardItemBinding implements ViewBinding {

  /**
   * Kept private and reached only through getRoot. It is typed as ConstraintLayout because bind
   * casts the view it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final AppCompatImageView primaryImage;

  @NonNull
  public final AppCompatImageView secondaryImage;

  @NonNull
  public final View separatorView1;

  @NonNull
  public final View separatorView2;

  @NonNull
  public final View separatorView3;

  @NonNull
  public final AppCompatTextView textView1;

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
   * Private, so instances come only from bind. Most arguments share the type AppCompatTextView and
   * are passed by position, so a swapped pair in the call from bind would still compile and
   * silently bind the wrong text. The parameters run textView1, textView10 to textView14, then
   * textView2 to textView9, and the call must follow that order.
   */
  private LayMaintenanceHistoryDetailCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView cardView,
      @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout itemLayout,
      @NonNull LinearLayout detailsLayout, @NonNull AppCompatImageView primaryImage,
      @NonNull AppCompatImageView secondaryImage, @NonNull View separatorView1,
      @NonNull View separatorView2, @NonNull View separatorView3,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView10,
      @NonNull AppCompatTextView textView11, @NonNull AppCompatTextView textView12,
      @NonNull AppCompatTextView textView13, @NonNull AppCompatTextView textView14,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView textView7,
      @NonNull AppCompatTextView textView8, @NonNull AppCompatTextView textView9) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.footerLayout = footerLayout;
    this.itemLayout = itemLayout;
    this.detailsLayout = detailsLayout;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.separatorView1 = separatorView1;
    this.separatorView2 = separatorView2;
    this.separatorView3 = separatorView3;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  /**
   * Returns the view that was passed to bind. After inflate that is the layout's own root, never
   * the parent it was attached to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is used only to build the root's layout params and, when attachToParent is true, as
   * the target of addView. A true flag with a null parent fails at that addView call.
   */
  @NonNull
  public static LayMaintenanceHistoryDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is the view bind must receive. Attaching afterwards with addView reaches the same end state.
    View root = inflater.inflate(R.layout.R9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw here if the inflated layout lacks any required ID.
    return bind(root);
  }

  /**
   * The precondition is that rootView is a ConstraintLayout whose descendants carry all
   * twenty-four required IDs. findChildViewById searches the root's children and their subtrees,
   * not the root itself, and returns the first match it meets.
   */
  @NonNull
  public static LayMaintenanceHistoryDetailCardItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Each break leaves the block with id still holding the constant that was just looked up. For
    // example, if d5 and i6 resolve but yi does not, control jumps past the return with id equal
    // to R.id.yi, and the later lookups never run.
    missingId: {
      // The lookup order decides which ID is reported when several are missing. It differs from
      // the constructor's parameter order.
      id = R.id.d5;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The same constant is looked up for the card in the gallery bottom-sheet binding. This
      // causes no clash, because each bind only searches the tree it is given.
      id = R.id.i6;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // R.id.yi also names the start icon in the map-type list item binding. Each lookup is
      // confined to its own tree.
      id = R.id.yi;
      AppCompatImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = R.id.Ll;
      AppCompatImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.oo;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.zo;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.Vq;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.BR;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.AX;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.BX;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.X00;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.Y00;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.K10;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.L10;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.h90;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.i90;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.zd0;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.ue0;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.ve0;
      AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.Fm0;
      AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.do0;
      AppCompatTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // R.id.Dt0 is also the separator ID in the gallery bottom-sheet binding.
      id = R.id.Dt0;
      View separatorView1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView1 == null) {
        break missingId;
      }

      id = R.id.Ft0;
      View separatorView2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView2 == null) {
        break missingId;
      }

      id = R.id.Gt0;
      View separatorView3 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView3 == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout, before any field is set.
      return new LayMaintenanceHistoryDetailCardItemBinding((ConstraintLayout) rootView,
          contentLayout, cardView, footerLayout, itemLayout, detailsLayout, primaryImage,
          secondaryImage, separatorView1, separatorView2, separatorView3, textView1, textView10,
          textView11, textView12, textView13, textView14, textView2, textView3, textView4,
          textView5, textView6, textView7, textView8, textView9);
    }
    // getResourceName turns the integer ID into its package:type/name form. It throws
    // Resources.NotFoundException if the ID is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to survive a malformed layout must catch NullPointerException. The message
    // is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
