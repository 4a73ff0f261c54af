/*
 * Binds the second chart timeline marker layout, holding references to its dividers, Groups,
 * status image and text views. Callers create an instance through inflate, which inflates the
 * layout and hands the root to bind, or call bind directly on a view inflated elsewhere. bind
 * looks up every child by ID in a fixed order and either builds the binding or throws, naming the
 * first ID it could not find. As a result, each public field is non-null on any instance. The root
 * must be a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayChartTimeLineMarkerViewV2Binding implements ViewBinding {
  /**
   * This is the root returned by getRoot; bind stores the same view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight divider fields are plain View, so only View methods apply to them without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  /**
   * Groups are ConstraintLayout helpers that reference other views by ID rather than containing
   * them; changing a group's visibility changes every view it references.
   */
  @NonNull
  public final Group group13;

  @NonNull
  public final Group group6;

  @NonNull
  public final Group group7;

  @NonNull
  public final Group group8;

  @NonNull
  public final Group group9;

  /**
   * bind fills this field from the ID imgStatus rather than one named like the field, so the
   * layout view and this field carry different names.
   */
  @NonNull
  public final AppCompatImageView mStatusImage;

  @NonNull
  public final AppCompatTextView txtEngineStatus;

  @NonNull
  public final AppCompatTextView txtHdop;

  @NonNull
  public final AppCompatTextView txtIgnitionStatus;

  @NonNull
  public final AppCompatTextView txtImeiNo;

  @NonNull
  public final AppCompatTextView txtIoCard12;

  @NonNull
  public final AppCompatTextView txtIoCard34;

  @NonNull
  public final AppCompatTextView txtMovingStatus;

  @NonNull
  public final AppCompatTextView txtOdometer;

  @NonNull
  public final AppCompatTextView txtPlace3Msg;

  @NonNull
  public final AppCompatTextView txtPlaceDowntime;

  @NonNull
  public final AppCompatTextView txtPlaceOdometer;

  @NonNull
  public final AppCompatTextView txtPlaceOptions;

  @NonNull
  public final AppCompatTextView txtPlaceOption2;

  @NonNull
  public final AppCompatTextView txtPlaceRealtimeLocateIn;

  @NonNull
  public final AppCompatTextView txtPlaceRealtimeLocateIn2;

  @NonNull
  public final AppCompatTextView txtPlaceRpm;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind has checked
   * every argument for null before calling it.
   */
  private LayChartTimeLineMarkerViewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View divider0, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull View divider6, @NonNull Group group13, @NonNull Group group6,
      @NonNull Group group7, @NonNull Group group8, @NonNull Group group9,
      @NonNull AppCompatImageView mStatusImage,
      @NonNull AppCompatTextView txtEngineStatus, @NonNull AppCompatTextView txtHdop,
      @NonNull AppCompatTextView txtIgnitionStatus, @NonNull AppCompatTextView txtImeiNo,
      @NonNull AppCompatTextView txtIoCard12, @NonNull AppCompatTextView txtIoCard34,
      @NonNull AppCompatTextView txtMovingStatus, @NonNull AppCompatTextView txtOdometer,
      @NonNull AppCompatTextView txtPlace3Msg, @NonNull AppCompatTextView txtPlaceDowntime,
      @NonNull AppCompatTextView txtPlaceOdometer, @NonNull AppCompatTextView txtPlaceOptions,
      @NonNull AppCompatTextView txtPlaceOption2,
      @NonNull AppCompatTextView txtPlaceRealtimeLocateIn,
      @NonNull AppCompatTextView txtPlaceRealtimeLocateIn2,
      @NonNull AppCompatTextView txtPlaceRpm) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.group13 = group13;
    this.group6 = group6;
    this.group7 = group7;
    this.group8 = group8;
    this.group9 = group9;
    this.mStatusImage = mStatusImage;
    this.txtEngineStatus = txtEngineStatus;
    this.txtHdop = txtHdop;
    this.txtIgnitionStatus = txtIgnitionStatus;
    this.txtImeiNo = txtImeiNo;
    this.txtIoCard12 = txtIoCard12;
    this.txtIoCard34 = txtIoCard34;
    this.txtMovingStatus = txtMovingStatus;
    this.txtOdometer = txtOdometer;
    this.txtPlace3Msg = txtPlace3Msg;
    this.txtPlaceDowntime = txtPlaceDowntime;
    this.txtPlaceOdometer = txtPlaceOdometer;
    this.txtPlaceOptions = txtPlaceOptions;
    this.txtPlaceOption2 = txtPlaceOption2;
    this.txtPlaceRealtimeLocateIn = txtPlaceRealtimeLocateIn;
    this.txtPlaceRealtimeLocateIn2 = txtPlaceRealtimeLocateIn2;
    this.txtPlaceRpm = txtPlaceRpm;
  }

  /**
   * Returns the ConstraintLayout root that bind received, already cast, so callers need no cast of
   * their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView would throw
   * NullPointerException.
   */
  @NonNull
  public static LayChartTimeLineMarkerViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only to build the root's LayoutParams.
    // With true, inflate would return parent itself, and bind would look up children on the wrong
    // view.
    View root = inflater.inflate(R.layout.lay_chart_time_line_marker_view_v2, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws, the new root is already a child of
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose class is ConstraintLayout and that contains every required ID.
   * Otherwise it throws rather than returning a binding with gaps.
   */
  @NonNull
  public static LayChartTimeLineMarkerViewV2Binding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed check breaks out of this labeled block and skips the return. id still holds the
    // ID of the failed lookup, which the exception below reports.
    missingId: {
      // Lookups run in a fixed order. For example, if txtHdop and txtPlaceRpm are both absent,
      // divider through txtEngineStatus are found, the check at txtHdop breaks, and only txtHdop
      // is named.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.group13;
      // The result type comes from the variable, so a view with this ID but of another class
      // throws ClassCastException here instead of giving null.
      Group group13 = ViewBindings.findChildViewById(rootView, id);
      if (group13 == null) {
        break missingId;
      }

      id = R.id.group6;
      Group group6 = ViewBindings.findChildViewById(rootView, id);
      if (group6 == null) {
        break missingId;
      }

      id = R.id.group7;
      Group group7 = ViewBindings.findChildViewById(rootView, id);
      if (group7 == null) {
        break missingId;
      }

      id = R.id.group8;
      Group group8 = ViewBindings.findChildViewById(rootView, id);
      if (group8 == null) {
        break missingId;
      }

      id = R.id.group9;
      Group group9 = ViewBindings.findChildViewById(rootView, id);
      if (group9 == null) {
        break missingId;
      }

      // If this view is absent, the exception names imgStatus, not mStatusImage, so search the
      // layout for that ID.
      id = R.id.imgStatus;
      AppCompatImageView mStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (mStatusImage == null) {
        break missingId;
      }

      id = R.id.txtEngineStatus;
      AppCompatTextView txtEngineStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtEngineStatus == null) {
        break missingId;
      }

      id = R.id.txtHdop;
      AppCompatTextView txtHdop = ViewBindings.findChildViewById(rootView, id);
      if (txtHdop == null) {
        break missingId;
      }

      id = R.id.txtIgnitionStatus;
      AppCompatTextView txtIgnitionStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtIgnitionStatus == null) {
        break missingId;
      }

      id = R.id.txtImeiNo;
      AppCompatTextView txtImeiNo = ViewBindings.findChildViewById(rootView, id);
      if (txtImeiNo == null) {
        break missingId;
      }

      id = R.id.txtIoCard12;
      AppCompatTextView txtIoCard12 = ViewBindings.findChildViewById(rootView, id);
      if (txtIoCard12 == null) {
        break missingId;
      }

      id = R.id.txtIoCard34;
      AppCompatTextView txtIoCard34 = ViewBindings.findChildViewById(rootView, id);
      if (txtIoCard34 == null) {
        break missingId;
      }

      id = R.id.txtMovingStatus;
      AppCompatTextView txtMovingStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtMovingStatus == null) {
        break missingId;
      }

      id = R.id.txtOdometer;
      AppCompatTextView txtOdometer = ViewBindings.findChildViewById(rootView, id);
      if (txtOdometer == null) {
        break missingId;
      }

      id = R.id.txtPlace3Msg;
      AppCompatTextView txtPlace3Msg = ViewBindings.findChildViewById(rootView, id);
      if (txtPlace3Msg == null) {
        break missingId;
      }

      id = R.id.txtPlaceDowntime;
      AppCompatTextView txtPlaceDowntime = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceDowntime == null) {
        break missingId;
      }

      id = R.id.txtPlaceOdometer;
      AppCompatTextView txtPlaceOdometer = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceOdometer == null) {
        break missingId;
      }

      id = R.id.txtPlaceOptions;
      AppCompatTextView txtPlaceOptions = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceOptions == null) {
        break missingId;
      }

      id = R.id.txtPlaceOption2;
      AppCompatTextView txtPlaceOption2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceOption2 == null) {
        break missingId;
      }

      id = R.id.txtPlaceRealtimeLocateIn;
      AppCompatTextView txtPlaceRealtimeLocateIn = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceRealtimeLocateIn == null) {
        break missingId;
      }

      id = R.id.txtPlaceRealtimeLocateIn2;
      AppCompatTextView txtPlaceRealtimeLocateIn2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceRealtimeLocateIn2 == null) {
        break missingId;
      }

      // This is the last of the 30 lookups; passing it means every argument the constructor needs
      // is non-null.
      id = R.id.txtPlaceRpm;
      AppCompatTextView txtPlaceRpm = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceRpm == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if all 30
      // children were found.
      return new LayChartTimeLineMarkerViewV2Binding((ConstraintLayout) rootView, divider, divider0,
          divider1, divider2, divider3, divider4, divider5, divider6, group13, group6, group7,
          group8, group9, mStatusImage, txtEngineStatus, txtHdop, txtIgnitionStatus,
          txtImeiNo, txtIoCard12, txtIoCard34, txtMovingStatus, txtOdometer, txtPlace3Msg,
          txtPlaceDowntime, txtPlaceOdometer, txtPlaceOptions, txtPlaceOption2,
          txtPlaceRealtimeLocateIn, txtPlaceRealtimeLocateIn2, txtPlaceRpm);
    }
    // getResourceName turns the numeric id into its resource name, for example one ending in
    // id/txtHdop when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // This throws NullPointerException even though nothing was dereferenced; the message carries
    // the name of the missing view's ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
