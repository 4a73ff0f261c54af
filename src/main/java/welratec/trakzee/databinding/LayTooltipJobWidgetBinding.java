/*
 * Binds the job widget tooltip layout: a divider, an image, three tooltip labels and two text
 * views under a ConstraintLayout root. The inflate overloads create the view from
 * R.layout.laytooltipjobwidget and pass it to bind. bind checks seven ids in order and throws a
 * NullPointerException naming the first absent one, so any returned binding has all fields
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipJobWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View, so the divider may be of any view class in the layout.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * labelTextView1 and labelTextView2 map to jobWidgetLabel1 and jobWidgetLabel2, but
   * labelTextView3 maps to R.id.widgetLabelTextView. That id is also used by the informative
   * widget item layout, but lookups are limited to this root's subtree, so the shared id does not
   * reach views of the other layout.
   */
  @NonNull
  public final TooltipLabelTextView labelTextView1;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final TooltipLabelTextView labelTextView2;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final TooltipLabelTextView labelTextView3;

  /**
   * Arguments arrive positionally and three share the label type, so their order in the call in
   * bind must match this list.
   */
  private LayTooltipJobWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView imageView, @NonNull TooltipLabelTextView labelTextView1,
      @NonNull AppCompatTextView textView1, @NonNull TooltipLabelTextView labelTextView2,
      @NonNull AppCompatTextView textView2, @NonNull TooltipLabelTextView labelTextView3) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageView = imageView;
    this.labelTextView1 = labelTextView1;
    this.textView1 = textView1;
    this.labelTextView2 = labelTextView2;
    this.textView2 = textView2;
    this.labelTextView3 = labelTextView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller places getRoot() itself.
   */
  @NonNull
  public static LayTooltipJobWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipJobWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, because it would then return the parent
    // instead of the root that bind needs. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.laytooltipjobwidget, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipJobWidgetBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, so it can be reported below.
    int id;
    missingId: {
      id = R.id.jobWidgetDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // R.id.widgetImageView is the same id the informative widget item binds to its imageView1.
      // Here it is found only under this root.
      id = R.id.widgetImageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.jobWidgetLabel1;
      TooltipLabelTextView labelTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView1 == null) {
        break missingId;
      }

      id = R.id.jobWidgetTextView1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.jobWidgetLabel2;
      TooltipLabelTextView labelTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView2 == null) {
        break missingId;
      }

      id = R.id.jobWidgetTextView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.widgetLabelTextView;
      TooltipLabelTextView labelTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView3 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new LayTooltipJobWidgetBinding((ConstraintLayout) rootView, divider, imageView,
          labelTextView1, textView1, labelTextView2, textView2, labelTextView3);
    }
    // The message carries the full resource name of the first missing id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
