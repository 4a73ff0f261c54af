/*
 * Inflates or wraps the chart timeline marker layout and holds direct references to its card,
 * dividers, groups, guidelines, images and text views. Both inflate overloads pass the inflated
 * root to bind. bind looks up each child by ID in a fixed order and either builds the binding or
 * throws, naming the first ID it could not find. The constructor is private and bind checks every
 * lookup before calling it, so each public field is non-null once an instance exists. The root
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayChartTimeLineMarkerViewBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. It is private, so callers reach it only through the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * separator, divider0, divider1 and lineView are held as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  /**
   * Groups are ConstraintLayout helpers that reference other views by ID rather than containing
   * them, so changing a group's visibility affects every view it references.
   */
  @NonNull
  public final Group group6;

  @NonNull
  public final Group group7;

  @NonNull
  public final Group group4;

  /**
   * A Guideline draws nothing; it is a ConstraintLayout anchor whose position can be changed from
   * code through this field.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView7;

  @NonNull
  public final AppCompatImageView imgStatus;

  @NonNull
  public final AppCompatImageView imageView9;

  @NonNull
  public final AppCompatImageView imageView11;

  /**
   * This ConstraintLayout is found below the root by ID. It is a separate view from rootView even
   * though both have the same class.
   */
  @NonNull
  public final ConstraintLayout layOverlay;

  @NonNull
  public final AppCompatTextView txtEngineStatus;

  @NonNull
  public final AppCompatTextView txtIgnitionStatus;

  @NonNull
  public final AppCompatTextView txtIoCard12;

  @NonNull
  public final AppCompatTextView txtIoCard34;

  @NonNull
  public final AppCompatTextView txtMovingStatus;

  @NonNull
  public final AppCompatTextView txtPlace3Msg;

  @NonNull
  public final AppCompatTextView txtPlaceDowntime;

  @NonNull
  public final AppCompatTextView txtPrimaryInfo;

  @NonNull
  public final AppCompatTextView txtSecondaryInfo;

  @NonNull
  public final AppCompatTextView txtPlaceRealtimeLocateIn;

  @NonNull
  public final AppCompatTextView txtPlaceRpm;

  /**
   * The constructor is private, so instances only come from bind, which has already checked every
   * argument against null. The constructor itself does no checking.
   */
  private LayChartTimeLineMarkerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull View separator, @NonNull View divider0,
      @NonNull View divider1, @NonNull Group group6, @NonNull Group group7,
      @NonNull Group group4, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull AppCompatImageView imageView2, @NonNull View lineView,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView7,
      @NonNull AppCompatImageView imgStatus, @NonNull AppCompatImageView imageView9,
      @NonNull AppCompatImageView imageView11, @NonNull ConstraintLayout layOverlay,
      @NonNull AppCompatTextView txtEngineStatus, @NonNull AppCompatTextView txtIgnitionStatus,
      @NonNull AppCompatTextView txtIoCard12, @NonNull AppCompatTextView txtIoCard34,
      @NonNull AppCompatTextView txtMovingStatus, @NonNull AppCompatTextView txtPlace3Msg,
      @NonNull AppCompatTextView txtPlaceDowntime, @NonNull AppCompatTextView txtPrimaryInfo,
      @NonNull AppCompatTextView txtSecondaryInfo,
      @NonNull AppCompatTextView txtPlaceRealtimeLocateIn,
      @NonNull AppCompatTextView txtPlaceRpm) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.separator = separator;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.group6 = group6;
    this.group7 = group7;
    this.group4 = group4;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.imageView2 = imageView2;
    this.lineView = lineView;
    this.imageView3 = imageView3;
    this.imageView7 = imageView7;
    this.imgStatus = imgStatus;
    this.imageView9 = imageView9;
    this.imageView11 = imageView11;
    this.layOverlay = layOverlay;
    this.txtEngineStatus = txtEngineStatus;
    this.txtIgnitionStatus = txtIgnitionStatus;
    this.txtIoCard12 = txtIoCard12;
    this.txtIoCard34 = txtIoCard34;
    this.txtMovingStatus = txtMovingStatus;
    this.txtPlace3Msg = txtPlace3Msg;
    this.txtPlaceDowntime = txtPlaceDowntime;
    this.txtPrimaryInfo = txtPrimaryInfo;
    this.txtSecondaryInfo = txtSecondaryInfo;
    this.txtPlaceRealtimeLocateIn = txtPlaceRealtimeLocateIn;
    this.txtPlaceRpm = txtPlaceRpm;
  }

  /**
   * Returns the same ConstraintLayout that bind was given, typed as ConstraintLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to produce
   * LayoutParams from, and the result is not attached to any view.
   */
  @NonNull
  public static LayChartTimeLineMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static LayChartTimeLineMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from the parent's type without adding it. With true, inflate would return parent instead,
    // and bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.lay_chart_time_line_marker_view, parent, false);
    if (attachToParent) {
      // The view is attached after inflation but before bind, so if bind throws, the new view has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a ConstraintLayout containing every
   * required ID. Otherwise it throws instead of returning a partial binding.
   */
  @NonNull
  public static LayChartTimeLineMarkerViewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return. id keeps the value
    // of the lookup that failed, and that is what the message reports.
    missingId: {
      // The order of these lookups decides which ID is reported. For example, if both divider1 and
      // txtPlaceRpm are missing, the checks stop at divider1 and only that name appears in the
      // exception.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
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

      id = R.id.group6;
      // findChildViewById takes its result type from the variable, so a view with this ID but of
      // another class fails here with ClassCastException rather than returning null.
      Group group6 = ViewBindings.findChildViewById(rootView, id);
      if (group6 == null) {
        break missingId;
      }

      id = R.id.group7;
      Group group7 = ViewBindings.findChildViewById(rootView, id);
      if (group7 == null) {
        break missingId;
      }

      id = R.id.group4;
      Group group4 = ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      AppCompatImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      AppCompatImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.imageView9;
      AppCompatImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      AppCompatImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.layOverlay;
      ConstraintLayout layOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layOverlay == null) {
        break missingId;
      }

      id = R.id.txtEngineStatus;
      AppCompatTextView txtEngineStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtEngineStatus == null) {
        break missingId;
      }

      id = R.id.txtIgnitionStatus;
      AppCompatTextView txtIgnitionStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtIgnitionStatus == null) {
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

      id = R.id.txtPrimaryInfo;
      AppCompatTextView txtPrimaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPrimaryInfo == null) {
        break missingId;
      }

      id = R.id.txtSecondaryInfo;
      AppCompatTextView txtSecondaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondaryInfo == null) {
        break missingId;
      }

      id = R.id.txtPlaceRealtimeLocateIn;
      AppCompatTextView txtPlaceRealtimeLocateIn = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceRealtimeLocateIn == null) {
        break missingId;
      }

      id = R.id.txtPlaceRpm;
      AppCompatTextView txtPlaceRpm = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceRpm == null) {
        break missingId;
      }

      // This is reached only after every lookup returned non-null. The cast throws
      // ClassCastException when the root is not a ConstraintLayout, even if every child exists.
      return new LayChartTimeLineMarkerViewBinding((ConstraintLayout) rootView, cardView,
          separator, divider0, divider1, group6, group7, group4, guideline4, guideline5,
          imageView2, lineView, imageView3, imageView7, imgStatus, imageView9, imageView11,
          layOverlay, txtEngineStatus, txtIgnitionStatus, txtIoCard12, txtIoCard34,
          txtMovingStatus, txtPlace3Msg, txtPlaceDowntime, txtPrimaryInfo, txtSecondaryInfo,
          txtPlaceRealtimeLocateIn, txtPlaceRpm);
    }
    // getResourceName turns the numeric id into a readable resource name ending in id/ and the
    // entry, for example id/txtPlaceRpm when that check failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here even though no null was dereferenced; callers that
    // catch it find the missing ID in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
