/*
 * Holds typed references to every named view of one inflated card layout, so callers can reach
 * each view without looking it up by id again. `inflate` builds the view tree from `R.layout.yc`,
 * attaches it to the parent only on request and hands the root to `bind`. `bind` looks up each
 * required child by id in a fixed order and stops at the first one that is absent, throwing with
 * that view's resource name. Only when all lookups succeed does it call the private constructor,
 * so a finished binding never holds a null view. The fields are final and set once; the binding
 * keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.ReportStartEndTimeTextView;

/**
 * Instances come only from `inflate` or `bind`, because the constructor is private; both paths end
 * in `bind`'s full set of lookups.
 */
public final class LayTodaysJobStatusSummaryCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through `getRoot()`, which satisfies the `ViewBinding` contract; it
   * is the same view object passed to `bind`.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView secondIconImage;

  @NonNull
  public final ConstraintLayout containerOne;

  @NonNull
  public final ConstraintLayout containerTwo;

  @NonNull
  public final ConstraintLayout containerThree;

  @NonNull
  public final ConstraintLayout containerFour;

  /**
   * `bind` assigns this lookup to a `ReportStartEndTimeTextView` variable, so a view with id `hR`
   * of another class fails with a `ClassCastException` at that assignment rather than with the
   * missing-view error.
   */
  @NonNull
  public final ReportStartEndTimeTextView timeRangeView;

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
  public final AppCompatTextView textView15;

  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final AppCompatTextView textView17;

  @NonNull
  public final AppCompatTextView textView18;

  @NonNull
  public final AppCompatTextView textView19;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView20;

  @NonNull
  public final AppCompatTextView textView21;

  @NonNull
  public final AppCompatTextView textView22;

  @NonNull
  public final AppCompatTextView textView23;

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
   * Both separators are typed as plain `View`, so any view class under their ids is accepted.
   */
  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  /**
   * Parameters come in sorted-name order, for example `textView1`, `textView10`, … `textView19`,
   * `textView2`, `textView20`, … `textView3`. The lookups in `bind` run in numeric order, so the
   * constructor call there must keep matching this order, or views of the same type would land in
   * the wrong fields without any compile error.
   */
  private LayTodaysJobStatusSummaryCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatImageView secondIconImage, @NonNull ConstraintLayout containerOne,
      @NonNull ConstraintLayout containerTwo, @NonNull ConstraintLayout containerThree,
      @NonNull ConstraintLayout containerFour, @NonNull ReportStartEndTimeTextView timeRangeView,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView10,
      @NonNull AppCompatTextView textView11, @NonNull AppCompatTextView textView12,
      @NonNull AppCompatTextView textView13, @NonNull AppCompatTextView textView14,
      @NonNull AppCompatTextView textView15, @NonNull AppCompatTextView textView16,
      @NonNull AppCompatTextView textView17, @NonNull AppCompatTextView textView18,
      @NonNull AppCompatTextView textView19, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView20, @NonNull AppCompatTextView textView21,
      @NonNull AppCompatTextView textView22, @NonNull AppCompatTextView textView23,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6,
      @NonNull AppCompatTextView textView7, @NonNull AppCompatTextView textView8,
      @NonNull AppCompatTextView textView9, @NonNull View separatorOne,
      @NonNull View separatorTwo) {
    // No null checks are made here: `bind` reaches this constructor only after every lookup has
    // returned non-null.
    this.rootLayout = rootView;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.secondIconImage = secondIconImage;
    this.containerOne = containerOne;
    this.containerTwo = containerTwo;
    this.containerThree = containerThree;
    this.containerFour = containerFour;
    this.timeRangeView = timeRangeView;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView2 = textView2;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayTodaysJobStatusSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with `attachToRoot` false lets the inflater build layout params from the
    // parent without adding the view yet, so attaching stays under this method's control.
    View root = inflater.inflate(R.layout.yc, parent, false);
    // When `attachToParent` is true, `parent` must be non-null, or `addView` throws
    // `NullPointerException`; when it is false, `parent` may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach, so a layout lacking a required view throws here even
    // though the root may already be a child of `parent`.
    return bind(root);
  }

  /**
   * `rootView` must be the root of this card layout and a `ConstraintLayout`: the cast in the
   * final constructor call throws `ClassCastException` for any other root type.
   */
  @NonNull
  public static LayTodaysJobStatusSummaryCardBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // `id` always holds the id being tried, so a `break` leaves it set to the first lookup that
    // failed. For example, if `A6` is found but `Ke` is not, the block exits with `id == R.id.Ke`,
    // and the exception below names `Ke`.
    missingId: {
      id = R.id.A6;
      // `ViewBindings.findChildViewById` searches the children of `rootView` and their subtrees,
      // not `rootView` itself. If the same id occurs more than once, the first match in child
      // order wins.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.Yh;
      AppCompatImageView secondIconImage = ViewBindings.findChildViewById(rootView, id);
      if (secondIconImage == null) {
        break missingId;
      }

      // The four containers are checked one after another. If several are absent, only the first
      // in this order is reported, so reordering these blocks changes which id a failing layout
      // names.
      id = R.id.Nm;
      ConstraintLayout containerOne = ViewBindings.findChildViewById(rootView, id);
      if (containerOne == null) {
        break missingId;
      }

      id = R.id.pn;
      ConstraintLayout containerTwo = ViewBindings.findChildViewById(rootView, id);
      if (containerTwo == null) {
        break missingId;
      }

      id = R.id.Cn;
      ConstraintLayout containerThree = ViewBindings.findChildViewById(rootView, id);
      if (containerThree == null) {
        break missingId;
      }

      id = R.id.zo;
      ConstraintLayout containerFour = ViewBindings.findChildViewById(rootView, id);
      if (containerFour == null) {
        break missingId;
      }

      id = R.id.hR;
      ReportStartEndTimeTextView timeRangeView = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeView == null) {
        break missingId;
      }

      // From here on the text views are fetched in numeric order, `textView1` to `textView23`.
      // This differs from the constructor's parameter order, which places `textView10` right after
      // `textView1`.
      id = R.id.VR;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.XR;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tV;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.AV;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.xW;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.zW;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.uY;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.yY;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.wZ;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.AZ;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // The lookups are not grouped by any shared property; each id is required on its own, and
      // any single absent id aborts the whole bind.
      id = R.id.y60;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.z60;
      AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.ma0;
      AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.oa0;
      AppCompatTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.Gc0;
      AppCompatTextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.Mc0;
      AppCompatTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.Qc0;
      AppCompatTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.zd0;
      AppCompatTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.Nh0;
      AppCompatTextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.Jk0;
      AppCompatTextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.Kk0;
      AppCompatTextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.Co0;
      AppCompatTextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.Fo0;
      AppCompatTextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      // The separators are the last required lookups; once both exist, control falls through to
      // construction and the labeled block is never exited.
      id = R.id.Dt0;
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.Ft0;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      // The cast happens only after every child lookup has succeeded, so a root of the wrong type
      // is reported only when all children are present.
      return new LayTodaysJobStatusSummaryCardBinding((ConstraintLayout) rootView, cardView,
          iconImage, secondIconImage, containerOne, containerTwo, containerThree, containerFour,
          timeRangeView, textView1, textView10, textView11, textView12, textView13, textView14,
          textView15, textView16, textView17, textView18, textView19, textView2, textView20,
          textView21, textView22, textView23, textView3, textView4, textView5, textView6, textView7,
          textView8, textView9, separatorOne, separatorTwo);
    }
    // Turns the failed int id into its full resource name, in the form `package:id/entry`, so the
    // message points at a readable id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
