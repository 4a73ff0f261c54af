/*
 * Wraps one inflated tooltip layout and exposes typed references to a content container, three
 * images, a nested scroll view, a recycler view and two label views. Both inflate overloads create
 * the tree and pass its root to bind. bind finds each required child in a fixed order, builds the
 * wrapper only when all are present, and otherwise throws naming the first one missing. getRoot
 * returns the same tree the fields point into.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class ActivityTooltipDetailMultipleWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final AppCompatImageView imageThird;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TooltipLabelTextView labelFirst;

  @NonNull
  public final TooltipLabelTextView labelSecond;

  /**
   * Only bind calls this constructor, and only after every argument has been checked against null.
   */
  private ActivityTooltipDetailMultipleWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView imageFirst,
      @NonNull AppCompatImageView imageSecond, @NonNull AppCompatImageView imageThird,
      @NonNull NestedScrollView scrollView, @NonNull BaseRecyclerView recyclerView,
      @NonNull TooltipLabelTextView labelFirst, @NonNull TooltipLabelTextView labelSecond) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipDetailMultipleWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipDetailMultipleWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; adding the view happens below and only when
    // asked. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tooltip_detail_multiple_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTooltipDetailMultipleWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the missing view for the message below.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Field names do not follow the ids here. imageFirst comes from firstImage, imageSecond from
      // secondImage, and imageThird from lastImage.
      id = R.id.firstImage;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.secondImage;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.lastImage;
      AppCompatImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // labelFirst is read from firstLabel and labelSecond from lastLabel.
      id = R.id.firstLabel;
      TooltipLabelTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.lastLabel;
      TooltipLabelTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; otherwise this line
      // throws ClassCastException.
      return new ActivityTooltipDetailMultipleWidgetBinding((ConstraintLayout) rootView,
          contentLayout, imageFirst, imageSecond, imageThird, scrollView, recyclerView, labelFirst,
          labelSecond);
    }
    // Only the first absent view in lookup order is reported. If both recyclerView and lastLabel
    // are missing, the message names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
