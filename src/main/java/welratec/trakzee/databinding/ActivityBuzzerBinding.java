/*
 * Holds typed references to the views of the activity_buzzer layout so callers read fields instead
 * of searching the tree. Control runs from inflate to bind to the private constructor. inflate
 * builds the view tree and passes its root to bind. bind looks up 35 required ids beneath that
 * root in a fixed order, and only when every lookup succeeds does it call the constructor, which
 * stores them in final fields. The first id that is not found ends the call with a
 * NullPointerException naming it, so an instance never holds a partial set of views.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

/**
 * Every field is final and assigned once in the constructor, and every one is non-null because
 * bind never constructs an instance after a failed lookup.
 */
public final class ActivityBuzzerBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, as the ViewBinding interface requires; it is
   * the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final View sectionView1;

  @NonNull
  public final View sectionView2;

  @NonNull
  public final View sectionView3;

  @NonNull
  public final View sectionView4;

  @NonNull
  public final View sectionView5;

  @NonNull
  public final View sectionView6;

  @NonNull
  public final View sectionView7;

  @NonNull
  public final View sectionView8;

  @NonNull
  public final View sectionView9;

  /**
   * Unlike the other fields this is a nested binding, not a view: bind finds the included layout's
   * root by id and hands it to SheetImbSecHistoryBinding.bind, so the sheet's own children are
   * reached through this object.
   */
  @NonNull
  public final SheetImbSecHistoryBinding sheetHistory;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility or elevation applies to
   * the views it references, whose ids are listed in the layout rather than here.
   */
  @NonNull
  public final Group primaryGroup;

  @NonNull
  public final Group secondaryGroup;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The label fields mix CustomTextView and AppCompatTextView, and each type must match the view
   * class the layout declares for that id, or the assignment in bind throws ClassCastException at
   * runtime.
   */
  @NonNull
  public final CustomTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final CustomTextView label4;

  @NonNull
  public final AppCompatTextView label5;

  @NonNull
  public final CustomTextView label6;

  @NonNull
  public final AppCompatTextView label7;

  @NonNull
  public final CustomTextView label8;

  @NonNull
  public final AppCompatTextView label9;

  @NonNull
  public final CustomTextView label10;

  @NonNull
  public final CustomTextView label11;

  @NonNull
  public final CustomTextView label12;

  @NonNull
  public final View sectionView10;

  @NonNull
  public final View sectionView11;

  @NonNull
  public final View sectionView12;

  @NonNull
  public final View sectionView13;

  @NonNull
  public final View sectionView14;

  @NonNull
  public final View sectionView15;

  @NonNull
  public final View sectionView16;

  private ActivityBuzzerBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView imageView, @NonNull View sectionView1,
      @NonNull View sectionView2, @NonNull View sectionView3, @NonNull View sectionView4,
      @NonNull View sectionView5, @NonNull View sectionView6, @NonNull View sectionView7,
      @NonNull View sectionView8, @NonNull View sectionView9,
      @NonNull SheetImbSecHistoryBinding sheetHistory, @NonNull ConstraintLayout contentLayout,
      @NonNull Group primaryGroup, @NonNull Group secondaryGroup,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull CustomTextView label1,
      @NonNull AppCompatTextView label2, @NonNull AppCompatTextView label3,
      @NonNull CustomTextView label4, @NonNull AppCompatTextView label5,
      @NonNull CustomTextView label6, @NonNull AppCompatTextView label7,
      @NonNull CustomTextView label8, @NonNull AppCompatTextView label9,
      @NonNull CustomTextView label10, @NonNull CustomTextView label11,
      @NonNull CustomTextView label12, @NonNull View sectionView10, @NonNull View sectionView11,
      @NonNull View sectionView12, @NonNull View sectionView13, @NonNull View sectionView14,
      @NonNull View sectionView15, @NonNull View sectionView16) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imageView = imageView;
    this.sectionView1 = sectionView1;
    this.sectionView2 = sectionView2;
    this.sectionView3 = sectionView3;
    this.sectionView4 = sectionView4;
    this.sectionView5 = sectionView5;
    this.sectionView6 = sectionView6;
    this.sectionView7 = sectionView7;
    this.sectionView8 = sectionView8;
    this.sectionView9 = sectionView9;
    this.sheetHistory = sheetHistory;
    this.contentLayout = contentLayout;
    this.primaryGroup = primaryGroup;
    this.secondaryGroup = secondaryGroup;
    this.swipeRefresh = swipeRefresh;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.sectionView10 = sectionView10;
    this.sectionView11 = sectionView11;
    this.sectionView12 = sectionView12;
    this.sectionView13 = sectionView13;
    this.sectionView14 = sectionView14;
    this.sectionView15 = sectionView15;
    this.sectionView16 = sectionView16;
  }

  /**
   * Returns the top of the inflated tree; every other view field lies beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into LayoutParams until some
   * container adds it.
   */
  @NonNull
  public static ActivityBuzzerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuzzerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, if any, only supplies LayoutParams for the
    // root, and attaching is left to addView below so that bind receives the layout's own root
    // rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_buzzer, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuzzerBinding bind(@NonNull View rootView) {
    // Written before each search so that, after a break, it holds exactly the id whose view was
    // not found.
    int id;
    // Any null result breaks out of this block to the throw below; the block can only finish
    // through its return, so the code after it runs only on failure.
    missingId: {
      id = R.id.buzzer_app_bar;
      // findChildViewById returns null when no view beneath rootView carries the id; its generic
      // result is cast to the local's type, so a view of another class with this id throws
      // ClassCastException here instead of breaking out.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.buzzer_image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.buzzer_section_view_1;
      View sectionView1 = ViewBindings.findChildViewById(rootView, id);
      if (sectionView1 == null) {
        break missingId;
      }

      id = R.id.buzzer_section_view_2;
      View sectionView2 = ViewBindings.findChildViewById(rootView, id);
      if (sectionView2 == null) {
        break missingId;
      }

      id = R.id.buzzer_section_view_3;
      View sectionView3 = ViewBindings.findChildViewById(rootView, id);
      if (sectionView3 == null) {
        break missingId;
      }

      id = R.id.buzzer_section_view_4;
      View sectionView4 = ViewBindings.findChildViewById(rootView, id);
      if (sectionView4 == null) {
        break missingId;
      }

      id = R.id.buzzer_section_view_5;
      View sectionView5 = ViewBindings.findChildViewById(rootView, id);
      if (sectionView5 == null) {
        break missingId;
      }

      id = R.id.buzzer_section_view_6;
      View sectionView6 = ViewBindings.findChildViewById(rootView, id);
      if (sectionView6 == null) {
        break missingId;
      }

      id = R.id.buzzer_section_view_7;
      View sectionView7 = ViewBindings.findChildViewById(rootView, id);
      if (sectionView7 == null) {
        break missingId;
      }

      id = R.id.buzzer_section_view_8;
      View sectionView8 = ViewBindings.findChildViewById(rootView, id);
      if (sectionView8 == null) {
        break missingId;
      }

      id = R.id.buzzer_section_view_9;
      View sectionView9 = ViewBindings.findChildViewById(rootView, id);
      if (sectionView9 == null) {
        break missingId;
      }

      id = R.id.buzzer_sheet_history;
      // The included sheet is first found as a plain View and only then wrapped by its own binding
      // class, so any exception SheetImbSecHistoryBinding.bind throws leaves this method directly
      // rather than through the throw below.
      View sheetHistory = ViewBindings.findChildViewById(rootView, id);
      if (sheetHistory == null) {
        break missingId;
      }
      SheetImbSecHistoryBinding binding_sheetHistory = SheetImbSecHistoryBinding.bind(sheetHistory);

      id = R.id.buzzer_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.buzzer_primary_group;
      Group primaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (primaryGroup == null) {
        break missingId;
      }

      id = R.id.buzzer_secondary_group;
      Group secondaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondaryGroup == null) {
        break missingId;
      }

      id = R.id.buzzer_swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The twelve labels are checked in numeric order; if, for example, both buzzer_label_2 and
      // buzzer_label_5 are absent, the reported id is buzzer_label_2.
      id = R.id.buzzer_label_1;
      CustomTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.buzzer_label_2;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.buzzer_label_3;
      AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.buzzer_label_4;
      CustomTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.buzzer_label_5;
      AppCompatTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.buzzer_label_6;
      CustomTextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.buzzer_label_7;
      AppCompatTextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.buzzer_label_8;
      CustomTextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.buzzer_label_9;
      AppCompatTextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.buzzer_label_10;
      CustomTextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.buzzer_label_11;
      CustomTextView label11 = ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.buzzer_label_12;
      CustomTextView label12 = ViewBindings.findChildViewById(rootView, id);
      if (label12 == null) {
        break missingId;
      }

      // Sections 10 to 16 are checked after the labels, not alongside sections 1 to 9, because the
      // lookups follow the constructor's parameter order; so when buzzer_label_12 and
      // buzzer_section_view_10 are both absent, the label is the one reported.
      id = R.id.buzzer_section_view_10;
      View sectionView10 = ViewBindings.findChildViewById(rootView, id);
      if (sectionView10 == null) {
        break missingId;
      }

      id = R.id.buzzer_section_view_11;
      View sectionView11 = ViewBindings.findChildViewById(rootView, id);
      if (sectionView11 == null) {
        break missingId;
      }

      id = R.id.buzzer_section_view_12;
      View sectionView12 = ViewBindings.findChildViewById(rootView, id);
      if (sectionView12 == null) {
        break missingId;
      }

      id = R.id.buzzer_section_view_13;
      View sectionView13 = ViewBindings.findChildViewById(rootView, id);
      if (sectionView13 == null) {
        break missingId;
      }

      id = R.id.buzzer_section_view_14;
      View sectionView14 = ViewBindings.findChildViewById(rootView, id);
      if (sectionView14 == null) {
        break missingId;
      }

      id = R.id.buzzer_section_view_15;
      View sectionView15 = ViewBindings.findChildViewById(rootView, id);
      if (sectionView15 == null) {
        break missingId;
      }

      id = R.id.buzzer_section_view_16;
      View sectionView16 = ViewBindings.findChildViewById(rootView, id);
      if (sectionView16 == null) {
        break missingId;
      }

      // Reached only after all 35 lookups found a view; the cast fails with ClassCastException if
      // the root passed to bind is not a ConstraintLayout.
      return new ActivityBuzzerBinding((ConstraintLayout) rootView, appBar, imageView,
          sectionView1, sectionView2, sectionView3, sectionView4, sectionView5, sectionView6,
          sectionView7, sectionView8, sectionView9, binding_sheetHistory, contentLayout,
          primaryGroup, secondaryGroup, swipeRefresh, label1, label2, label3, label4, label5,
          label6, label7, label8, label9, label10, label11, label12, sectionView10, sectionView11,
          sectionView12, sectionView13, sectionView14, sectionView15, sectionView16);
    }
    // getResourceName gives the full package:type/entry form, so a missing buzzer_label_2 yields a
    // message ending in ":id/buzzer_label_2"; it throws Resources.NotFoundException instead if the
    // id does not exist in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
