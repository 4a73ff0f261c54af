/*
 * Binds a RelativeLayout root to two children, a text view and a plain view. inflate creates the
 * tree from a layout resource and passes it to bind. bind looks the two children up in order and
 * throws, naming the id, for the first one that is missing. The text view's id is also used by the
 * selection item bindings.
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

public final class LaySpinerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView spnTxtItem;

  @NonNull
  public final View spnVLine;

  private LaySpinerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView spnTxtItem, @NonNull View spnVLine) {
    this.rootView = rootView;
    this.spnTxtItem = spnTxtItem;
    this.spnVLine = spnVLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySpinerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null, because
    // the root is added by the addView below.
    View root = inflater.inflate(R.layout.Kb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySpinerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If the text view is found but spnVLine is not, id holds spnVLine's id at the break, so the
    // message names it.
    missingId: {
      id = R.id.xa0;
      AppCompatTextView spnTxtItem = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (spnTxtItem == null) {
        break missingId;
      }

      id = R.id.Kr0;
      View spnVLine = ViewBindings.findChildViewById(rootView, id);
      if (spnVLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LaySpinerItemBinding((RelativeLayout) rootView, spnTxtItem, spnVLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
