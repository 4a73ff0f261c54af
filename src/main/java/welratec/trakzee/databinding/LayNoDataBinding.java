/*
 * Holds direct references to a no-data layout whose root is a RelativeLayout and which contains
 * one required text view, so callers reach the text without doing their own lookups. Only bind is
 * offered, so the layout must already be inflated and handed in.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class LayNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomTextView noDataText;

  private LayNoDataBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull CustomTextView noDataText) {
    this.rootView = rootView;
    this.root = root;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayNoDataBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the shared throw below, with id still
    // set to the ID that was not found.
    missingId: {
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.gq0;
      CustomTextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      return new LayNoDataBinding((RelativeLayout) rootView, root, noDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
