/*
 * Binds a layout holding a checkbox, a text view and two divider views. inflate creates the tree
 * and can add it to a parent before passing it to bind. bind looks up the four children by ID in
 * order and returns the binding only when all of them are present.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;
import com.welratec.report.detail.widget.CustomCheckBox;

public final class LayChannelListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CustomCheckBox from the report detail widget package; the view with this ID must be that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomCheckBox checkBox;

  @NonNull
  public final CustomTextView nameText;

  /**
   * Plain View, so a view of any class with this ID satisfies the lookup; only its absence fails
   * binding.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  private LayChannelListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCheckBox checkBox, @NonNull CustomTextView nameText,
      @NonNull View dividerTop, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.nameText = nameText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added to it before bind
   * runs.
   */
  @NonNull
  public static LayChannelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayChannelListItemBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // If the first two lookups succeed but dividerTop is absent, id holds R.id.dt0 when the block
    // is left, and the exception names that resource.
    missingId: {
      id = R.id.b4;
      CustomCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.lV;
      CustomTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.dt0;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.Dt0;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      return new LayChannelListItemBinding((ConstraintLayout) rootView, checkBox, nameText,
          dividerTop, dividerBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
