/*
 * Binds the children of the layout lay_object_job_summary_detail_card, whose root is a
 * ConstraintLayout, to typed public fields. The inflate method inflates that layout, optionally
 * adds it to a parent, and hands the root to bind; bind can also be called directly on a root
 * inflated elsewhere. bind looks up thirty-four required children by resource id in a fixed order.
 * Only when every one is found does it pass them, with the root, to the private constructor, which
 * just stores them. The first missing child stops the lookups and becomes a NullPointerException
 * that names its id, so no partly filled binding is returned.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.ReportStartEndTimeTextView;

/**
 * Created only through bind, either directly or by way of inflate. All fields are final and set
 * once in the constructor, so each instance keeps the references of one inflated tree.
 */
public final class LayObjectJobSummaryDetailCardBinding implements ViewBinding {
  /**
   * The view handed to bind and cast to ConstraintLayout there; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found below the root under job_summary_card_view; it is the first lookup in bind.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  /**
   * constraintLayout1 to constraintLayout3 are nested ConstraintLayouts found by
   * job_summary_constraint_layout_1 to job_summary_constraint_layout_3. They are separate from the
   * root ConstraintLayout, which bind never looks up by id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Typed as ReportStartEndTimeTextView. If the view with id job_summary_time_text_view is of
   * another class, the assignment in bind throws ClassCastException instead of returning null.
   */
  @NonNull
  public final ReportStartEndTimeTextView timeTextView;

  /**
   * textView1 to textView24 come from job_summary_text_view_1 to job_summary_text_view_24, keeping
   * the number; for example, textView18 comes from job_summary_text_view_18.
   */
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
  public final AppCompatTextView textView20;

  @NonNull
  public final AppCompatTextView textView21;

  @NonNull
  public final AppCompatTextView textView22;

  @NonNull
  public final AppCompatTextView textView23;

  @NonNull
  public final AppCompatTextView textView24;

  /**
   * view1 to view3 are held as plain View, so any view type at job_summary_view_1 to
   * job_summary_view_3 is accepted. They are looked up last.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Only stores its arguments in declaration order. With twenty-four AppCompatTextView parameters
   * in a row, the compiler cannot catch a swap, so the call in bind must list them in exactly this
   * order.
   */
  private LayObjectJobSummaryDetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageView2, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ReportStartEndTimeTextView timeTextView, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView textView7,
      @NonNull AppCompatTextView textView8, @NonNull AppCompatTextView textView9,
      @NonNull AppCompatTextView textView10, @NonNull AppCompatTextView textView11,
      @NonNull AppCompatTextView textView12, @NonNull AppCompatTextView textView13,
      @NonNull AppCompatTextView textView14, @NonNull AppCompatTextView textView15,
      @NonNull AppCompatTextView textView16, @NonNull AppCompatTextView textView17,
      @NonNull AppCompatTextView textView18, @NonNull AppCompatTextView textView19,
      @NonNull AppCompatTextView textView20, @NonNull AppCompatTextView textView21,
      @NonNull AppCompatTextView textView22, @NonNull AppCompatTextView textView23,
      @NonNull AppCompatTextView textView24, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.timeTextView = timeTextView;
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
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Returns the ConstraintLayout passed to bind. When the binding came from inflate, this is the
   * root inflated from the layout, not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires the layout root, which must be a ConstraintLayout. Lookups run in the order cardView,
   * imageView1 and 2, constraintLayout1 to 3, timeTextView, textView1 to 24, then view1 to 3.
   * ViewBindings.findChildViewById yields null for an absent id, and only the first absent one in
   * this order is reported.
   */
  @NonNull
  public static LayObjectJobSummaryDetailCardBinding bind(@NonNull View view) {
    // Updated before each lookup so that, when the labeled block is left early, it still holds the
    // id of the child that was not found.
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      id = R.id.job_summary_card_view;
      CardView cardView = ViewBindings.findChildViewById(view, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.job_summary_image_view_1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(view, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.job_summary_image_view_2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(view, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.job_summary_constraint_layout_1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(view, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.job_summary_constraint_layout_2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.job_summary_constraint_layout_3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(view, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.job_summary_time_text_view;
      ReportStartEndTimeTextView timeTextView = ViewBindings.findChildViewById(view, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(view, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(view, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(view, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(view, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(view, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_6;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(view, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_7;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(view, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_8;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(view, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_9;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(view, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_10;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(view, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_11;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(view, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_12;
      AppCompatTextView textView12 = ViewBindings.findChildViewById(view, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_13;
      AppCompatTextView textView13 = ViewBindings.findChildViewById(view, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_14;
      AppCompatTextView textView14 = ViewBindings.findChildViewById(view, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_15;
      AppCompatTextView textView15 = ViewBindings.findChildViewById(view, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_16;
      AppCompatTextView textView16 = ViewBindings.findChildViewById(view, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_17;
      AppCompatTextView textView17 = ViewBindings.findChildViewById(view, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_18;
      AppCompatTextView textView18 = ViewBindings.findChildViewById(view, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_19;
      AppCompatTextView textView19 = ViewBindings.findChildViewById(view, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_20;
      AppCompatTextView textView20 = ViewBindings.findChildViewById(view, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_21;
      AppCompatTextView textView21 = ViewBindings.findChildViewById(view, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_22;
      AppCompatTextView textView22 = ViewBindings.findChildViewById(view, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_23;
      AppCompatTextView textView23 = ViewBindings.findChildViewById(view, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.job_summary_text_view_24;
      AppCompatTextView textView24 = ViewBindings.findChildViewById(view, id);
      if (textView24 == null) {
        break missingId;
      }

      // The last three lookups take plain View, so they only check that the ids exist, not the
      // view types.
      id = R.id.job_summary_view_1;
      View view1 = ViewBindings.findChildViewById(view, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.job_summary_view_2;
      View view2 = ViewBindings.findChildViewById(view, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.job_summary_view_3;
      View view3 = ViewBindings.findChildViewById(view, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only after all thirty-four children were found. The cast of the root to
      // ConstraintLayout comes last, so a missing child is reported before a wrong root type could
      // fail the cast.
      return new LayObjectJobSummaryDetailCardBinding((ConstraintLayout) view, cardView, imageView1,
          imageView2, constraintLayout1, constraintLayout2, constraintLayout3, timeTextView,
          textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8,
          textView9, textView10, textView11, textView12, textView13, textView14, textView15,
          textView16, textView17, textView18, textView19, textView20, textView21, textView22,
          textView23, textView24, view1, view2, view3);
    }
    // Converts the numeric id into its resource name. For example, if that text view is the first
    // one absent, the name ends in id/job_summary_text_view_18.
    String missingId = view.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name. Throwing here means every instance that
    // exists has all its @NonNull fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the layout and binds it in one call. parent is required even when attachToParent is
   * false, because it is passed to the inflater so the root's layout parameters are created for
   * that parent.
   */
  @NonNull
  public static LayObjectJobSummaryDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.lay_object_job_summary_detail_card, parent, false);
    // With attachToParent true, the root is added before bind runs. If a child is missing, the
    // exception is therefore thrown after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root in both cases, never the parent.
    return bind(root);
  }
}
