/*
 * Inflates or binds a RelativeLayout row made of an icon and a label. inflate creates the view
 * from layout M5 without attaching it, optionally adds it to the parent, then delegates to bind.
 * bind looks up the icon and label, reuses the root itself as the container field, and throws a
 * NullPointerException naming the first missing child.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayAddActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView label;

  private LayAddActionBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull RelativeLayout container, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAddActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps layout params from parent while
    // the returned view is always the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.M5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAddActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Bf;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The container is the root itself, not a child lookup, so getRoot and container return the
      // same RelativeLayout. This cast throws a ClassCastException if the root is another view
      // type.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.Pj0;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new LayAddActionBinding((RelativeLayout) rootView, icon, container, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
