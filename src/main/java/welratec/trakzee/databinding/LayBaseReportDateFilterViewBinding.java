/*
 * Binds a RelativeLayout root holding an image button and a CustomTextView, found by ID in that
 * order from an existing view. The first missing child stops the lookup and throws a
 * NullPointerException carrying its resource name. A root that is not a RelativeLayout fails at
 * the cast once both children exist.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class LayBaseReportDateFilterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton filterButton;

  @NonNull
  public final CustomTextView dateText;

  private LayBaseReportDateFilterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton filterButton, @NonNull CustomTextView dateText) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayBaseReportDateFilterViewBinding bind(@NonNull View rootView) {
    int id;
    // Each break keeps the failing ID in id, so the message after the block names exactly the view
    // not found, for example R.id.ZU when only the text view is absent.
    missingId: {
      id = R.id.L1;
      AppCompatImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.ZU;
      CustomTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      return new LayBaseReportDateFilterViewBinding((RelativeLayout) rootView, filterButton,
          dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
