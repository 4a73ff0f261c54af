/*
 * Binds the activity_change_time layout to 23 typed, non-null fields: an app bar, a save button,
 * an edit text, two groups, a scroll view, a check box, two radio buttons and fourteen detail text
 * views. Control runs from inflate to bind to the private constructor. bind performs the 23
 * lookups in a fixed order and builds an instance only if all succeed; otherwise the first missing
 * id ends the call with a NullPointerException naming it. Because every field is final, a binding
 * always refers to the tree it was built from, and new views need a new inflate or bind.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

/**
 * Fields are set once in the constructor and never reassigned, so a caller may hold on to them for
 * as long as the inflated tree is in use.
 */
public final class ActivityChangeTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ReportDetailCheckBox checkBox;

  /**
   * Fields are declared alphabetically, so detailText10 comes before detailText2; this order has
   * no bearing on the constructor or on the lookups in bind.
   */
  @NonNull
  public final ReportDetailTextView detailText1;

  @NonNull
  public final ReportDetailTextView detailText10;

  @NonNull
  public final ReportDetailTextView detailText11;

  @NonNull
  public final ReportDetailTextView detailText12;

  @NonNull
  public final ReportDetailTextView detailText13;

  @NonNull
  public final ReportDetailTextView detailText14;

  @NonNull
  public final ReportDetailTextView detailText2;

  @NonNull
  public final ReportDetailTextView detailText3;

  @NonNull
  public final ReportDetailTextView detailText4;

  @NonNull
  public final ReportDetailTextView detailText5;

  @NonNull
  public final ReportDetailTextView detailText6;

  @NonNull
  public final ReportDetailTextView detailText7;

  @NonNull
  public final ReportDetailTextView detailText8;

  @NonNull
  public final ReportDetailTextView detailText9;

  @NonNull
  public final ReportDetailEditText editText;

  @NonNull
  public final ReportDetailRadioButton firstRadio;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views it
   * references, which are named in the layout, not here.
   */
  @NonNull
  public final Group primaryGroup;

  @NonNull
  public final ReportDetailRadioButton secondRadio;

  @NonNull
  public final Group secondaryGroup;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Parameters follow bind's lookup order, not the field order above. Fourteen consecutive
   * ReportDetailTextView parameters share one type, so passing detailText2 where detailText3
   * belongs still compiles and binds the wrong view to each field.
   */
  private ActivityChangeTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton saveButton,
      @NonNull ReportDetailEditText editText, @NonNull Group primaryGroup,
      @NonNull Group secondaryGroup, @NonNull NestedScrollView scrollView,
      @NonNull ReportDetailCheckBox checkBox, @NonNull ReportDetailRadioButton firstRadio,
      @NonNull ReportDetailRadioButton secondRadio, @NonNull ReportDetailTextView detailText1,
      @NonNull ReportDetailTextView detailText2, @NonNull ReportDetailTextView detailText3,
      @NonNull ReportDetailTextView detailText4, @NonNull ReportDetailTextView detailText5,
      @NonNull ReportDetailTextView detailText6, @NonNull ReportDetailTextView detailText7,
      @NonNull ReportDetailTextView detailText8, @NonNull ReportDetailTextView detailText9,
      @NonNull ReportDetailTextView detailText10, @NonNull ReportDetailTextView detailText11,
      @NonNull ReportDetailTextView detailText12, @NonNull ReportDetailTextView detailText13,
      @NonNull ReportDetailTextView detailText14) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.saveButton = saveButton;
    this.editText = editText;
    this.primaryGroup = primaryGroup;
    this.secondaryGroup = secondaryGroup;
    this.scrollView = scrollView;
    this.checkBox = checkBox;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
    this.detailText5 = detailText5;
    this.detailText6 = detailText6;
    this.detailText7 = detailText7;
    this.detailText8 = detailText8;
    this.detailText9 = detailText9;
    this.detailText10 = detailText10;
    this.detailText11 = detailText11;
    this.detailText12 = detailText12;
    this.detailText13 = detailText13;
    this.detailText14 = detailText14;
  }

  /**
   * Returns the outermost view of the layout; every other field lies beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams until some
   * container adds it.
   */
  @NonNull
  public static ActivityChangeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root even when a parent is
    // given; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_change_time, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeTimeBinding bind(@NonNull View rootView) {
    // Updated before each search, so after a break it holds exactly the id whose lookup returned
    // null.
    int id;
    // Any failed lookup breaks out of this block to the throw after it; the block itself only ends
    // through its return.
    missingId: {
      id = R.id.change_time_app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.change_time_save_button;
      // The generic lookup result is cast to MaterialButton here, so a view of another class with
      // this id throws ClassCastException instead of taking the missing-id path.
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.change_time_edit_text;
      ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.change_time_primary_group;
      Group primaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (primaryGroup == null) {
        break missingId;
      }

      id = R.id.change_time_secondary_group;
      Group secondaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondaryGroup == null) {
        break missingId;
      }

      id = R.id.change_time_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.change_time_check_box;
      ReportDetailCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.change_time_first_radio;
      ReportDetailRadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.change_time_second_radio;
      ReportDetailRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      // The fourteen detail texts are checked in numeric order, so if detail_text_4 and
      // detail_text_9 are both absent, only change_time_detail_text_4 is reported.
      id = R.id.change_time_detail_text_1;
      ReportDetailTextView detailText1 = ViewBindings.findChildViewById(rootView, id);
      if (detailText1 == null) {
        break missingId;
      }

      id = R.id.change_time_detail_text_2;
      ReportDetailTextView detailText2 = ViewBindings.findChildViewById(rootView, id);
      if (detailText2 == null) {
        break missingId;
      }

      id = R.id.change_time_detail_text_3;
      ReportDetailTextView detailText3 = ViewBindings.findChildViewById(rootView, id);
      if (detailText3 == null) {
        break missingId;
      }

      id = R.id.change_time_detail_text_4;
      ReportDetailTextView detailText4 = ViewBindings.findChildViewById(rootView, id);
      if (detailText4 == null) {
        break missingId;
      }

      id = R.id.change_time_detail_text_5;
      ReportDetailTextView detailText5 = ViewBindings.findChildViewById(rootView, id);
      if (detailText5 == null) {
        break missingId;
      }

      id = R.id.change_time_detail_text_6;
      ReportDetailTextView detailText6 = ViewBindings.findChildViewById(rootView, id);
      if (detailText6 == null) {
        break missingId;
      }

      id = R.id.change_time_detail_text_7;
      ReportDetailTextView detailText7 = ViewBindings.findChildViewById(rootView, id);
      if (detailText7 == null) {
        break missingId;
      }

      id = R.id.change_time_detail_text_8;
      ReportDetailTextView detailText8 = ViewBindings.findChildViewById(rootView, id);
      if (detailText8 == null) {
        break missingId;
      }

      id = R.id.change_time_detail_text_9;
      ReportDetailTextView detailText9 = ViewBindings.findChildViewById(rootView, id);
      if (detailText9 == null) {
        break missingId;
      }

      id = R.id.change_time_detail_text_10;
      ReportDetailTextView detailText10 = ViewBindings.findChildViewById(rootView, id);
      if (detailText10 == null) {
        break missingId;
      }

      id = R.id.change_time_detail_text_11;
      ReportDetailTextView detailText11 = ViewBindings.findChildViewById(rootView, id);
      if (detailText11 == null) {
        break missingId;
      }

      id = R.id.change_time_detail_text_12;
      ReportDetailTextView detailText12 = ViewBindings.findChildViewById(rootView, id);
      if (detailText12 == null) {
        break missingId;
      }

      id = R.id.change_time_detail_text_13;
      ReportDetailTextView detailText13 = ViewBindings.findChildViewById(rootView, id);
      if (detailText13 == null) {
        break missingId;
      }

      id = R.id.change_time_detail_text_14;
      ReportDetailTextView detailText14 = ViewBindings.findChildViewById(rootView, id);
      if (detailText14 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned a view; a root that is not a ConstraintLayout
      // makes this cast throw ClassCastException.
      return new ActivityChangeTimeBinding((ConstraintLayout) rootView, appBar, saveButton,
          editText, primaryGroup, secondaryGroup, scrollView, checkBox, firstRadio, secondRadio,
          detailText1, detailText2, detailText3, detailText4, detailText5, detailText6,
          detailText7, detailText8, detailText9, detailText10, detailText11, detailText12,
          detailText13, detailText14);
    }
    // getResourceName turns the failed id into its package:id/name form, so the message names the
    // first missing view; it throws Resources.NotFoundException instead if the id is not defined
    // in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
