/*
 * Binds the R.layout.Gd section layout: a ConstraintLayout root holding an icon, a
 * BaseRecyclerView, a title and a TooltipLabelTextView value. inflate builds the views and calls
 * bind. bind requires all four children and throws a NullPointerException naming the first id it
 * cannot find.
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

import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipSubwidgetSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The list view comes from the report overview widget package; this binding only holds the
   * reference and sets up neither an adapter nor a layout manager.
   */
  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TooltipLabelTextView value;

  private LayTooltipSubwidgetSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull BaseRecyclerView recyclerView,
      @NonNull AppCompatTextView title, @NonNull TooltipLabelTextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipSubwidgetSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams suited to parent; a
    // true attachToParent then needs parent to be non-null for addView.
    View root = inflater.inflate(R.layout.Gd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipSubwidgetSectionBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on failure it still identifies the view that was not
    // found.
    int id;
    // A break from this block bypasses the return and leads to the exception below.
    missingId: {
      id = R.id.Qg;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.bO;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.QX;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.si0;
      TooltipLabelTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayTooltipSubwidgetSectionBinding((ConstraintLayout) rootView, icon, recyclerView,
          title, value);
    }
    // Example: with only the title missing, icon and recyclerView resolve, id stops at R.id.QX,
    // and that name appears in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
