/*
 * Binds the layout R.layout.Pf, a ConstraintLayout root, to typed fields for a ShapeableImageView,
 * an AppCompatImageView and a RecyclerView. inflate builds the tree and passes it to bind. bind
 * resolves each view by ID and either returns a binding or throws, naming the first ID it could
 * not find. So every public field of a created binding is non-null.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import welratec.trakzee.R;

public final class LayoutSmartThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutSmartThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView shapeableImageView, @NonNull AppCompatImageView imageView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.shapeableImageView = shapeableImageView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the new root rather than the
    // parent, while a non-null parent still supplies layout params. addView then does the
    // attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.Pf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartThemeBinding bind(@NonNull View rootView) {
    int id;
    // If Bf and Xk resolve but AN does not, id is left at R.id.AN when the break runs, and the
    // exception names that resource.
    missingId: {
      id = R.id.Bf;
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      id = R.id.Xk;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.AN;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutSmartThemeBinding((ConstraintLayout) rootView, shapeableImageView, imageView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
