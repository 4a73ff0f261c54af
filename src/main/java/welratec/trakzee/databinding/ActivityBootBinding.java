/*
 * Holds typed references into the inflated activity_boot layout: an app bar, a logo, nine row
 * views, two constraint Groups, a swipe-refresh container, label and value text pairs for date,
 * header, status, time and value, two further texts, seven footer views, and the binding of a
 * nested sheet layout. inflate builds the tree and delegates to bind. bind looks up thirty-five
 * children in a fixed order and passes them to the private constructor, whose parameter order
 * differs from the field order. The first child that cannot be found stops the sequence and is
 * reported as a NullPointerException naming its id.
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

public final class ActivityBootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView dateLabel;

  @NonNull
  public final CustomTextView dateText;

  @NonNull
  public final View footer1;

  @NonNull
  public final View footer2;

  @NonNull
  public final View footer3;

  @NonNull
  public final View footer4;

  @NonNull
  public final View footer5;

  @NonNull
  public final View footer6;

  @NonNull
  public final View footer7;

  @NonNull
  public final AppCompatTextView headerLabel;

  @NonNull
  public final CustomTextView headerText;

  /**
   * Group is a ConstraintLayout helper that draws nothing of its own. It is still a required child
   * here, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final SheetImbSecHistoryBinding historySheet;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final CustomTextView extraText;

  @NonNull
  public final CustomTextView noteText;

  @NonNull
  public final View row1;

  @NonNull
  public final View row2;

  @NonNull
  public final View row3;

  @NonNull
  public final View row4;

  @NonNull
  public final View row5;

  @NonNull
  public final View row6;

  @NonNull
  public final View row7;

  @NonNull
  public final View row8;

  @NonNull
  public final View row9;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView statusLabel;

  @NonNull
  public final CustomTextView statusText;

  @NonNull
  public final AppCompatTextView timeLabel;

  @NonNull
  public final CustomTextView timeText;

  @NonNull
  public final AppCompatTextView valueLabel;

  @NonNull
  public final CustomTextView valueText;

  /**
   * Arguments must follow this order, which groups the views differently from the field list. For
   * example, logo and the nine rows come before contentLayout, and dateText comes before
   * dateLabel. Many parameters are plain View or share a text class, so a swapped argument still
   * compiles and only appears as the wrong view behind a field.
   */
  private ActivityBootBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView logo, @NonNull View row1, @NonNull View row2,
      @NonNull View row3, @NonNull View row4, @NonNull View row5, @NonNull View row6,
      @NonNull View row7, @NonNull View row8, @NonNull View row9,
      @NonNull ConstraintLayout contentLayout, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull SheetImbSecHistoryBinding historySheet,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull CustomTextView dateText,
      @NonNull AppCompatTextView dateLabel, @NonNull AppCompatTextView headerLabel,
      @NonNull CustomTextView headerText, @NonNull AppCompatTextView statusLabel,
      @NonNull CustomTextView statusText, @NonNull AppCompatTextView timeLabel,
      @NonNull CustomTextView timeText, @NonNull AppCompatTextView valueLabel,
      @NonNull CustomTextView valueText, @NonNull CustomTextView extraText,
      @NonNull CustomTextView noteText, @NonNull View footer1, @NonNull View footer2,
      @NonNull View footer3, @NonNull View footer4, @NonNull View footer5, @NonNull View footer6,
      @NonNull View footer7) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.dateLabel = dateLabel;
    this.dateText = dateText;
    this.footer1 = footer1;
    this.footer2 = footer2;
    this.footer3 = footer3;
    this.footer4 = footer4;
    this.footer5 = footer5;
    this.footer6 = footer6;
    this.footer7 = footer7;
    this.headerLabel = headerLabel;
    this.headerText = headerText;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.historySheet = historySheet;
    this.logo = logo;
    this.extraText = extraText;
    this.noteText = noteText;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
    this.refreshLayout = refreshLayout;
    this.statusLabel = statusLabel;
    this.statusText = statusText;
    this.timeLabel = timeLabel;
    this.timeText = timeText;
    this.valueLabel = valueLabel;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from the inflated root.
    return rootView;
  }

  @NonNull
  public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; because attach is false here, the inflater returns the
    // layout root itself, which is what bind needs to search.
    View root = inflater.inflate(R.layout.activity_boot, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBootBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // The field is appBar, but the lookup uses the id appBarLayout. The generic result is cast
      // to AppBarLayout on assignment, so a child of another class with this id throws
      // ClassCastException rather than reaching the missing-id message.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.row1;
      // row1 through row9 are taken as plain View, so any widget class satisfies these lookups;
      // only the presence of each id is checked, in numeric order.
      View row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      View row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      View row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      View row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.row5;
      View row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.row6;
      View row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }

      id = R.id.row7;
      View row7 = ViewBindings.findChildViewById(rootView, id);
      if (row7 == null) {
        break missingId;
      }

      id = R.id.row8;
      View row8 = ViewBindings.findChildViewById(rootView, id);
      if (row8 == null) {
        break missingId;
      }

      id = R.id.row9;
      View row9 = ViewBindings.findChildViewById(rootView, id);
      if (row9 == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      // The id searched here is contentContainer, so the field name contentLayout does not match
      // the layout id a maintainer would look for.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.firstGroup;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.secondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      View historySheet = ViewBindings.findChildViewById(rootView, id);
      if (historySheet == null) {
        break missingId;
      }
      // The nested sheet is wrapped by its own binding class, whose bind runs in the middle of
      // this sequence, before refreshLayout is looked up.
      SheetImbSecHistoryBinding binding_historySheet = SheetImbSecHistoryBinding.bind(historySheet);

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // For the date pair, the text is looked up before its label, whereas the header, status,
      // time and value pairs look up the label first. When several ids are missing, this order
      // decides which one the exception names.
      id = R.id.dateText;
      CustomTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      AppCompatTextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.headerLabel;
      AppCompatTextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.headerText;
      CustomTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      AppCompatTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.statusText;
      CustomTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      AppCompatTextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.timeText;
      CustomTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.valueLabel;
      AppCompatTextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = R.id.valueText;
      CustomTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.extraText;
      CustomTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.noteText;
      CustomTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.footer1;
      // footer1 through footer7 are plain View lookups, like the rows. They are the last checks,
      // so they are reported only when every earlier child exists.
      View footer1 = ViewBindings.findChildViewById(rootView, id);
      if (footer1 == null) {
        break missingId;
      }

      id = R.id.footer2;
      View footer2 = ViewBindings.findChildViewById(rootView, id);
      if (footer2 == null) {
        break missingId;
      }

      id = R.id.footer3;
      View footer3 = ViewBindings.findChildViewById(rootView, id);
      if (footer3 == null) {
        break missingId;
      }

      id = R.id.footer4;
      View footer4 = ViewBindings.findChildViewById(rootView, id);
      if (footer4 == null) {
        break missingId;
      }

      id = R.id.footer5;
      View footer5 = ViewBindings.findChildViewById(rootView, id);
      if (footer5 == null) {
        break missingId;
      }

      id = R.id.footer6;
      View footer6 = ViewBindings.findChildViewById(rootView, id);
      if (footer6 == null) {
        break missingId;
      }

      id = R.id.footer7;
      View footer7 = ViewBindings.findChildViewById(rootView, id);
      if (footer7 == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another type throws ClassCastException
      // here only after all thirty-five children were found.
      return new ActivityBootBinding((ConstraintLayout) rootView, appBar, logo, row1, row2, row3,
          row4, row5, row6, row7, row8, row9, contentLayout, firstGroup, secondGroup,
          binding_historySheet, refreshLayout, dateText, dateLabel, headerLabel, headerText,
          statusLabel, statusText, timeLabel, timeText, valueLabel, valueText, extraText,
          noteText, footer1, footer2, footer3, footer4, footer5, footer6, footer7);
    }
    // The message reads e.g. "Missing required view with ID: welratec.trakzee:id/footer7".
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the last value assigned before the break, which is the first required child that
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
