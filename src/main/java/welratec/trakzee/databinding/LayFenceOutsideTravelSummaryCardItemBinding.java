/*
 * Binds the children of a second card layout to typed final fields, using the same fifteen child
 * IDs and the same field order as the inside-travel card binding. The only difference is the
 * layout resource that inflate builds. inflate creates the tree and passes its root to bind, which
 * resolves every child in sequence and throws on the first missing one. The fields are final and
 * set once, so an instance stays tied to a single view tree.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Each public field refers to a live child of the tree returned by getRoot.
 */
public final class LayFenceOutsideTravelSummaryCardItemBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, typed as the ConstraintLayout the layout has at its
   * root.
   */
  private final ConstraintLayout rootLayout;
  public final CardView cardView;
  public final ConstraintLayout firstLayout;
  public final ConstraintLayout secondLayout;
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
  public final AppCompatTextView textView11;
  public final View contentView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Private, so every instance is built by bind after all fifteen views have been found.
   */
  private LayFenceOutsideTravelSummaryCardItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CardView cardView,
      @NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout secondLayout,
      @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6,
      @NonNull AppCompatTextView textView7,
      @NonNull AppCompatTextView textView8,
      @NonNull AppCompatTextView textView9,
      @NonNull AppCompatTextView textView10,
      @NonNull AppCompatTextView textView11,
      @NonNull View contentView) {
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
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
    this.textView11 = textView11;
    this.contentView = contentView;
  }

  public static LayFenceOutsideTravelSummaryCardItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the view is not attached during inflation.
    View root = inflater.inflate(R.layout.D7, parent, false);
    // When true, parent must be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayFenceOutsideTravelSummaryCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before looking it up, and a null result breaks out of the
    // block. id therefore names the failing view; if only R.id.Js0 is missing, all fourteen
    // earlier lookups succeed and id is R.id.Js0 on exit.
    missingId: {
      id = R.id.T5;
      // findChildViewById searches the root's descendants and yields null when no view carries the
      // ID.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Dn;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.oo;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.uY;
      AppCompatTextView containerText2 = ViewBindings.findChildViewById(rootView, id);
      if (containerText2 == null) {
        break missingId;
      }

      id = R.id.hZ;
      AppCompatTextView containerText3 = ViewBindings.findChildViewById(rootView, id);
      if (containerText3 == null) {
        break missingId;
      }

      // The local names are shuffled relative to the fields. containerText6 holds Z10 and is
      // passed third, so it becomes textView3, and containerText1 holds Uh0 and becomes
      // textView10. Each ID lands in the same field as in the inside-travel card binding.
      id = R.id.Z10;
      AppCompatTextView containerText6 = ViewBindings.findChildViewById(rootView, id);
      if (containerText6 == null) {
        break missingId;
      }

      id = R.id.a20;
      AppCompatTextView containerText7 = ViewBindings.findChildViewById(rootView, id);
      if (containerText7 == null) {
        break missingId;
      }

      id = R.id.I30;
      AppCompatTextView containerText8 = ViewBindings.findChildViewById(rootView, id);
      if (containerText8 == null) {
        break missingId;
      }

      id = R.id.T40;
      AppCompatTextView containerText5 = ViewBindings.findChildViewById(rootView, id);
      if (containerText5 == null) {
        break missingId;
      }

      id = R.id.R50;
      AppCompatTextView containerText4 = ViewBindings.findChildViewById(rootView, id);
      if (containerText4 == null) {
        break missingId;
      }

      id = R.id.Rc0;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.tf0;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.Uh0;
      AppCompatTextView containerText1 = ViewBindings.findChildViewById(rootView, id);
      if (containerText1 == null) {
        break missingId;
      }

      id = R.id.do0;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.Js0;
      View transparentButton = ViewBindings.findChildViewById(rootView, id);
      if (transparentButton == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new LayFenceOutsideTravelSummaryCardItemBinding((ConstraintLayout) rootView, cardView,
          firstLayout, secondLayout, containerText2, containerText3, containerText6, containerText7,
          containerText8, containerText5, containerText4, appCompatTextView, appCompatTextView2,
          containerText1, appCompatTextView3, transparentButton);
    }
    // Converts the failing ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
