/*
 * Holds typed references to the views of one live trip row, rooted in a ConstraintLayout. inflate
 * builds the row from R.layout.lay_live_trip_item, optionally adds it to a parent, then calls
 * bind; bind can also be called directly on a view already inflated. bind looks up sixteen views
 * by id in a fixed order and throws a NullPointerException naming the first one it cannot find, so
 * a returned instance has every field set.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Instances come from inflate or bind only, because the constructor is private.
 */
public final class LayLiveTripItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final Group groupInfo;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivIndicator;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvNote;

  /**
   * Only stores its arguments; bind has already checked each view before calling this.
   */
  private LayLiveTripItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvName, @NonNull Group groupInfo, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivIndicator, @NonNull AppCompatImageView ivStatus,
      @NonNull AppCompatImageView ivAction, @NonNull View viewDivider, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvValue, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatImageView ivType, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvNote) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.groupInfo = groupInfo;
    this.guideline = guideline;
    this.ivIcon = ivIcon;
    this.ivArrow = ivArrow;
    this.ivIndicator = ivIndicator;
    this.ivStatus = ivStatus;
    this.ivAction = ivAction;
    this.viewDivider = viewDivider;
    this.tvStatus = tvStatus;
    this.tvValue = tvValue;
    this.tvLabel = tvLabel;
    this.ivType = ivType;
    this.tvDescription = tvDescription;
    this.tvInfo = tvInfo;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so a non-null parent only supplies layout parameters, and
   * then adds the row itself when asked. parent may be null only when attachToParent is false,
   * because addView is called on it.
   */
  @NonNull
  public static LayLiveTripItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_live_trip_item, parent, false);
    if (attachToParent) {
      // Adding after inflating keeps the inflated row as the root passed to bind. Inflating with
      // attachToRoot true would instead return the parent.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the row has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayLiveTripItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the throw after a break reports the view that failed.
    int id;
    // Any null result breaks out of this block to the throw below. tv_name is checked first, so if
    // both tv_name and tv_note are absent, only tv_name is named.
    missingId: {
      id = R.id.tv_name;
      // findChildViewById searches below rootView by id and gives null when no view matches. A
      // match of another class throws ClassCastException here instead.
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.group_info;
      Group groupInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      AppCompatImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.iv_type;
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_note;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the row's root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new LayLiveTripItemBinding((ConstraintLayout) rootView, tvName, groupInfo, guideline, ivIcon,
          ivArrow, ivIndicator, ivStatus, ivAction, viewDivider, tvStatus, tvValue, tvLabel, ivType,
          tvDescription, tvInfo, tvNote);
    }
    // Produces a name of the form package:id/entry, for example package:id/tv_value when that text
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
