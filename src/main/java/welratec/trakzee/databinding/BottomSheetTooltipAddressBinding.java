/*
 * Holds typed references to the views of the bottom_sheet_tooltip_address layout, so callers can
 * reach them without repeated lookups. Callers either call inflate, which builds the view tree and
 * passes it to bind, or pass an existing tree straight to bind. bind looks up eight child views by
 * resource id in a fixed order. It then returns a binding that holds all of them, or throws and
 * names the first id it could not find. Every reference is final and set once in the private
 * constructor, so one binding always points into a single view tree.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class BottomSheetTooltipAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView addressText;

  /**
   * Filled from the view whose id is tv_title, not an id with "time" in its name, so the layout id
   * and this field must be changed together.
   */
  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final View divider;

  private BottomSheetTooltipAddressBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView actionIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView addressText,
      @NonNull AppCompatTextView timeText, @NonNull View divider) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.actionIcon = actionIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.addressText = addressText;
    this.timeText = timeText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTooltipAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout params; attaching is
    // done separately below. When attachToParent is true, parent must be non-null, because addView
    // is called on it with no check.
    View root = inflater.inflate(R.layout.bottom_sheet_tooltip_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTooltipAddressBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Because id always
    // holds the last id tried, the message names exactly the first missing view. For example, if
    // iv_close and iv_action are found but cl_content is not, the break leaves id equal to
    // R.id.cl_content.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_action;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_subheading;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.view_footer;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eight children are found, so a root of
      // another type fails here with ClassCastException rather than the missing-view error.
      return new BottomSheetTooltipAddressBinding((FrameLayout) rootView, closeIcon, actionIcon,
          contentLayout, titleText, subtitleText, addressText, timeText, divider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
