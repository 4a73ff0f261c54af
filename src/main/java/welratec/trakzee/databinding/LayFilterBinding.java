/*
 * Binds a small filter row, rooted at a RelativeLayout, to a custom check box and a text label.
 * inflate builds the layout and passes its root to bind, which finds both children or throws
 * naming the first one missing.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import com.welratec.report.detail.widget.CustomCheckBox;

public final class LayFilterBinding implements ViewBinding {
  private final RelativeLayout rootLayout;
  public final CustomCheckBox checkBox;
  public final AppCompatTextView label;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  private LayFilterBinding(@NonNull RelativeLayout rootLayout, @NonNull CustomCheckBox checkBox,
      @NonNull AppCompatTextView label) {
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.label = label;
  }

  public static LayFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, the caller must pass a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.E7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayFilterBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, a break leaves id set to the child that was not
    // found, for example R.id.eq0 when only the label is absent.
    missingId: {
      id = R.id.n4;
      CustomCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.eq0;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new LayFilterBinding((RelativeLayout) rootView, checkBox, label);
    }
    // Builds the error message from the failing ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
