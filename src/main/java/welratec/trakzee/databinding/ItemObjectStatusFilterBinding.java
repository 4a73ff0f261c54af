/*
 * Binds a ConstraintLayout-rooted filter row to its icon, divider, nested layout, label and value
 * text, each typed and non-null. inflate creates the tree and hands the root to bind. bind
 * resolves the five children by ID in order and throws with the first missing ID's resource name
 * rather than returning a partial binding.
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

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class ItemObjectStatusFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView iconFilter;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final AppCompatTextView textFilterLabel;

  @NonNull
  public final CustomTextView textFilterValue;

  private ItemObjectStatusFilterBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView iconFilter, @NonNull View dividerView,
      @NonNull ConstraintLayout filterLayout, @NonNull AppCompatTextView textFilterLabel,
      @NonNull CustomTextView textFilterValue) {
    this.root = root;
    this.iconFilter = iconFilter;
    this.dividerView = dividerView;
    this.filterLayout = filterLayout;
    this.textFilterLabel = textFilterLabel;
    this.textFilterValue = textFilterValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemObjectStatusFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the new root as the return value for bind,
    // while still using the parent's layout params. attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObjectStatusFilterBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.qk;
      AppCompatImageView iconFilter = ViewBindings.findChildViewById(rootView, id);
      if (iconFilter == null) {
        break missingId;
      }

      id = R.id.gp;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.Nq;
      // findChildViewById searches all descendants of rootView, so the views after this one are
      // found whether or not they sit inside this nested layout.
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.EW;
      AppCompatTextView textFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFilterLabel == null) {
        break missingId;
      }

      // The same ID name is used in other layouts bound in this package with other widget types.
      // Here the view must be a CustomTextView, or the assignment throws ClassCastException.
      id = R.id.xa0;
      CustomTextView textFilterValue = ViewBindings.findChildViewById(rootView, id);
      if (textFilterValue == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ItemObjectStatusFilterBinding((ConstraintLayout) rootView, iconFilter,
          dividerView, filterLayout, textFilterLabel, textFilterValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
