/*
 * Binds a ConstraintLayout attachment item to its two AppCompatImageView children. inflate creates
 * the view tree from its layout, attaches it to parent only when asked, and passes the root to
 * bind. bind returns a binding only when both image views are found.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayVehicleInspectionRemarkAttachmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView imageView1;

  public final AppCompatImageView imageView2;

  private LayVehicleInspectionRemarkAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayVehicleInspectionRemarkAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // If the first lookup fails, id stays R.id.Te and the message names it; if only the second
    // fails, the message names R.id.xj.
    missingId: {
      id = R.id.Te;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.xj;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayVehicleInspectionRemarkAttachmentBinding((ConstraintLayout) rootView, imageView1,
          imageView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayVehicleInspectionRemarkAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is then called on it directly.
    View root = inflater.inflate(R.layout.Ge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
