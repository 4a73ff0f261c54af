/*
 * Binds the lay_object_load layout, a CardView root holding title, value and footer texts, three
 * DashboardLabelTextView labels, three images and two dividers, plus a nested progress widget with
 * its own binding. The two inflate overloads build the tree and pass its root to bind. bind finds
 * each child by id and constructs the binding only after all are found, and it throws if any id is
 * absent. The progress widget is held as a LayProgressWidgetBinding, so its inner views are
 * reached through that object and not through fields of this class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayObjectLoadBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot. It is typed as CardView because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DashboardLabelTextView labelOne;

  @NonNull
  public final DashboardLabelTextView labelThree;

  @NonNull
  public final DashboardLabelTextView labelTwo;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  /**
   * Bound to iv_object_icon, the same id that the job summary and object summary bindings use for
   * their icon.
   */
  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  /**
   * A binding, not a View: bind finds the root view of the nested widget and hands it to
   * LayProgressWidgetBinding.bind.
   */
  @NonNull
  public final LayProgressWidgetBinding progressWidget;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Takes the labels in One, Three, Two order and the texts last. The call in bind must match this
   * order by position, and swapped arguments of the same type would still compile.
   */
  private LayObjectLoadBinding(@NonNull CardView rootView,
      @NonNull DashboardLabelTextView labelOne, @NonNull DashboardLabelTextView labelThree,
      @NonNull DashboardLabelTextView labelTwo, @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull LayProgressWidgetBinding progressWidget,
      @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.iconThree = iconThree;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.progressWidget = progressWidget;
    this.footerText = footerText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated detached, so the root's layout attributes, which
   * need a parent to produce LayoutParams, are not applied, and nothing is attached.
   */
  @NonNull
  public static LayObjectLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true, the root is added afterwards by an
   * explicit addView, which requires a non-null parent.
   */
  @NonNull
  public static LayObjectLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_object_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayObjectLoadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // id tracks the current lookup, so the failure path below can name the id that was missing.
    missingId: {
      id = R.id.tv_load_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iv_object_icon;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.iv_load_image_two;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.lay_load_progress_widget;
      // Looked up first as a plain View, so a missing nested widget is reported through this
      // class's own message like any other id.
      View progressWidgetView = ViewBindings.findChildViewById(rootView, id);
      if (progressWidgetView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything that LayProgressWidgetBinding.bind raises
      // surfaces before labelOne through iconThree are checked.
      LayProgressWidgetBinding progressWidget = LayProgressWidgetBinding.bind(progressWidgetView);

      id = R.id.tv_load_label_one;
      DashboardLabelTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.tv_load_value;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.tv_load_label_two;
      DashboardLabelTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.tv_load_label_three;
      DashboardLabelTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.tv_load_footer;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.view_load_divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.view_load_divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.iv_load_icon_three;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      // Reached only when all twelve ids resolved; the cast requires the inflated root to be a
      // CardView.
      return new LayObjectLoadBinding((CardView) rootView, labelOne, labelThree, labelTwo,
          dividerOne, dividerTwo, iconThree, imageOne, imageTwo, progressWidget, footerText,
          titleText, valueText);
    }
    // getResourceName gives the full resource name of the id that came back null, and the
    // NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
