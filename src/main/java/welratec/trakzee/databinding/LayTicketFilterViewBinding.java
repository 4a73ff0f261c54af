/*
 * Binds an already inflated RelativeLayout whose children include an image button and a custom
 * text view, and keeps typed references to both. Only bind is offered, so callers inflate the
 * layout elsewhere and pass its root. bind resolves the two children in a fixed order and either
 * builds the holder or throws, naming the first missing ID.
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

public final class LayTicketFilterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton imageButton;

  @NonNull
  public final CustomTextView textView;

  private LayTicketFilterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton imageButton, @NonNull CustomTextView textView) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTicketFilterViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID just tried, so the
    // code after the block reports that view.
    missingId: {
      id = R.id.L1;
      AppCompatImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.sj0;
      CustomTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayTicketFilterViewBinding((RelativeLayout) rootView, imageButton, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
