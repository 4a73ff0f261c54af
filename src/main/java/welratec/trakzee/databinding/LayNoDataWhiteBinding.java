/*
 * Binds an already inflated RelativeLayout to its one required text view and exposes both as
 * public fields, with getRoot returning the root.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class LayNoDataWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomTextView noDataText;

  private LayNoDataWhiteBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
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
  public static LayNoDataWhiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a RelativeLayout fails with ClassCastException
      // before any child lookup.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.gq0;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when nothing matches.
      CustomTextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      return new LayNoDataWhiteBinding((RelativeLayout) rootView, root, noDataText);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
