/*
 * Binds a bottom-dialog layout made of a CoordinatorLayout root, one button and two text views.
 * inflate creates the tree and hands its root to bind, which only returns a binding once all three
 * children are found by id.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class BottomDialogAnnouncementBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Typed as AppCompatButton, so the view under this id must be that class or a subclass, or the
   * lookup assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private BottomDialogAnnouncementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton button, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.root = rootView;
    this.button = button;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomDialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the CoordinatorLayout root is what bind receives. Attaching,
    // when asked, uses parent directly and needs it non-null.
    View root = inflater.inflate(R.layout.e2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogAnnouncementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is button, first text, second text. With the button present and both texts absent, the
    // error names only R.id.A30.
    missingId: {
      id = R.id.nU;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.A30;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.ti0;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root cast to CoordinatorLayout happens last, so a missing child is always reported
      // ahead of a wrong root type.
      return new BottomDialogAnnouncementBinding((CoordinatorLayout) rootView, button, firstText,
          secondText);
    }
    // Resolves the id recorded before the break into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
