/*
 * Binds a small item layout with a ConstraintLayout root to an image view, a CustomTextView, and a
 * container reference that is the root itself. bind looks up the two children by ID and reuses the
 * root for container, so rootView and container point to one object.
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

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class LayReportDateRangeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CustomTextView textView;

  private LayReportDateRangeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull ConstraintLayout container,
      @NonNull CustomTextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.container = container;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayReportDateRangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done afterwards on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayReportDateRangeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Oj;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root layout doubles as the container view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // container needs no lookup and cannot fail, so id moves straight from the icon's ID to the
      // text view's.
      id = R.id.sX;
      CustomTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView and container receive the same object, so a change made through one is seen
      // through the other.
      return new LayReportDateRangeItemBinding((ConstraintLayout) rootView, iconView, container,
          textView);
    }
    // Only R.id.Oj or R.id.sX can be reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
