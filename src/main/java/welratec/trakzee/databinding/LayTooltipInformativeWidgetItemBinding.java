/*
 * Binds the informative widget item layout, a ConstraintLayout root with two images and one
 * tooltip label. inflate creates the view from R.layout.laytooltipinformativewidgetitem and hands
 * it to bind. bind looks up the three ids in order and either returns a binding whose fields are
 * all non-null or throws a NullPointerException naming the first absent id.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipInformativeWidgetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * imageView1 comes from R.id.widgetImageView and imageView2 from R.id.informativeImageView. The
   * numbers follow lookup order, not the ids.
   */
  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final TooltipLabelTextView labelTextView1;

  private LayTooltipInformativeWidgetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull TooltipLabelTextView labelTextView1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.labelTextView1 = labelTextView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload in this class, so a parent argument is always passed,
   * possibly null. attachToParent true then needs a non-null parent, because addView is called on
   * it.
   */
  @NonNull
  public static LayTooltipInformativeWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, because then it would return the parent
    // rather than the root that bind expects.
    View root = inflater.inflate(R.layout.laytooltipinformativewidgetitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipInformativeWidgetItemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, so it can be reported below.
    int id;
    missingId: {
      id = R.id.widgetImageView;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.informativeImageView;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.widgetLabelTextView;
      TooltipLabelTextView labelTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView1 == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new LayTooltipInformativeWidgetItemBinding((ConstraintLayout) rootView, imageView1,
          imageView2, labelTextView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
