/*
 * Binds a ConstraintLayout info row to an image view, two text views and a plain View, and exposes
 * the root a second time as container. inflate creates the tree and passes its root to bind. bind
 * casts the root, looks up the four children in order and throws, naming the first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayVehicleInfoItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView imageView;

  /**
   * Refers to the same object as rootView, because bind fills both from one cast of the root;
   * changes made through container change the root view.
   */
  public final ConstraintLayout container;

  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final View view;

  private LayVehicleInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
      @NonNull View view) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.container = container;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayVehicleInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zh;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Taken from rootView rather than looked up, because findChildViewById only searches below
      // the root and would not find the root itself. This cast runs after the first lookup, so a
      // ViewGroup root that has the zh child but is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.I60;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.Gn0;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.Js0;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayVehicleInfoItemBinding((ConstraintLayout) rootView, imageView, container,
          textView1, textView2, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayVehicleInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. When attachToParent is true, the
    // root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.Fe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
