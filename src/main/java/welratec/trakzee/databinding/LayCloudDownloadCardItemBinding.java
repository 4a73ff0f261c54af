/*
 * Holds typed references to the views of one inflated card layout: its card, header and details
 * layouts, text views, custom label widgets and three dividers. inflate builds the view tree from
 * a layout resource and passes its root to bind. bind looks up each of the twenty required
 * children by id in a fixed order, and constructs the binding only after all of them are found.
 * Callers then reach the views through the public final fields, and getRoot returns the bound
 * root. The first id that is not found stops binding and raises a NullPointerException that
 * carries that id's resource name, so a partly filled binding is never returned.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.ReportStartEndTimeTextView;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayCloudDownloadCardItemBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is kept private and exposed only through getRoot, which narrows the
   * return type to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final CardView cardView;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout detailsLayout;

  public final AppCompatTextView nameText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView timeText;

  public final AppCompatTextView distanceText;

  public final AppCompatTextView durationText;

  public final AppCompatTextView speedText;

  public final AppCompatTextView addressText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView typeText;

  public final AppCompatTextView valueText;

  public final ReportStartEndTimeTextView startEndTime;

  public final TooltipLabelTextView tooltipLabel;

  public final AppCompatTextView captionText;

  public final AppCompatTextView detailText;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  /**
   * Private, so instances come only from bind, after every view has been found; each field is
   * final and is set once here.
   */
  private LayCloudDownloadCardItemBinding(ConstraintLayout rootView,
      CardView cardView, ConstraintLayout headerLayout,
      ConstraintLayout detailsLayout, AppCompatTextView nameText,
      AppCompatTextView dateText, AppCompatTextView timeText,
      AppCompatTextView distanceText, AppCompatTextView durationText,
      AppCompatTextView speedText, AppCompatTextView addressText,
      AppCompatTextView statusText, AppCompatTextView typeText,
      AppCompatTextView valueText, ReportStartEndTimeTextView startEndTime,
      TooltipLabelTextView tooltipLabel, AppCompatTextView captionText,
      AppCompatTextView detailText, View divider1, View divider2,
      View divider3) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.headerLayout = headerLayout;
    this.detailsLayout = detailsLayout;
    this.nameText = nameText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.speedText = speedText;
    this.addressText = addressText;
    this.statusText = statusText;
    this.typeText = typeText;
    this.valueText = valueText;
    this.startEndTime = startEndTime;
    this.tooltipLabel = tooltipLabel;
    this.captionText = captionText;
    this.detailText = detailText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayCloudDownloadCardItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root picks up the parent's layout params but is
    // returned as the layout's own root; inflating with true would return the parent instead.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.z6, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the layout's own root whether or not that root was attached to the parent.
    return bind(root);
  }

  public static LayCloudDownloadCardItemBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each null check breaks out of this labeled block past the return, and id still holds the
    // last id tried. For example, if the speedText lookup fails, the eight lookups before it have
    // succeeded, the eleven after it are never attempted, and id names speedText's id.
    missingId: {
      id = R.id.J5;
      // findChildViewById searches only the root's descendants, not the root itself, and returns
      // null when no view has the id. The result is assigned to the declared type, so a view of
      // another class under that id fails with ClassCastException instead of reaching the null
      // check.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Bn;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.wo;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.hV;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.jV;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.bW;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.cW;
      AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.WY;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.Pc0;
      AppCompatTextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.cf0;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.df0;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.ef0;
      AppCompatTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.ff0;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.oh0;
      // The project's custom widgets are looked up the same way as the library views; only the
      // declared type differs.
      ReportStartEndTimeTextView startEndTime = ViewBindings.findChildViewById(rootView, id);
      if (startEndTime == null) {
        break missingId;
      }

      id = R.id.Nh0;
      TooltipLabelTextView tooltipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel == null) {
        break missingId;
      }

      id = R.id.Ui0;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.Vi0;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.Et0;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.Ft0;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.Gt0;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails with
      // ClassCastException even after every child was found.
      return new LayCloudDownloadCardItemBinding((ConstraintLayout) rootView, cardView,
          headerLayout, detailsLayout, nameText, dateText, timeText, distanceText, durationText,
          speedText, addressText, statusText, typeText, valueText, startEndTime, tooltipLabel,
          captionText, detailText, divider1, divider2, divider3);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that need to recover from a layout lacking a required view must catch this around
    // bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
