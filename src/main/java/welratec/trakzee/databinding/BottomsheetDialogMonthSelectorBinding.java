/*
 * Binds the bottomsheet_dialog_month_selector layout: a ConstraintLayout root with a close icon, a
 * RecyclerView, a title and a divider. Callers use either inflate overload, which both delegate to
 * bind, or call bind on an existing tree. bind checks the four children in order and either builds
 * the holder or throws for the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class BottomsheetDialogMonthSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Holds only the RecyclerView reference. Items and adapter are supplied elsewhere.
   */
  @NonNull
  public final RecyclerView monthList;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Bound from the view_separator id.
   */
  @NonNull
  public final View divider;

  private BottomsheetDialogMonthSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull RecyclerView monthList,
      @NonNull AppCompatTextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.monthList = monthList;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDialogMonthSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDialogMonthSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, parent.addView does it,
    // so parent must be non-null then.
    View root = inflater.inflate(R.layout.bottomsheet_dialog_month_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDialogMonthSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups in fixed order. A null result at any step breaks out with id naming that step.
    // For example, a missing rv_month leaves id equal to R.id.rv_month.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rv_month;
      RecyclerView monthList = ViewBindings.findChildViewById(rootView, id);
      if (monthList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is confirmed present.
      return new BottomsheetDialogMonthSelectorBinding((ConstraintLayout) rootView, closeIcon,
          monthList, titleText, divider);
    }
    // Converts the failed numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
