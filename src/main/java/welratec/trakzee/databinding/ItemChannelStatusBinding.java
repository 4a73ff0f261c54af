/*
 * Wraps an item layout made of a status icon and a status text under a ConstraintLayout root.
 * inflate creates the view, optionally attaches it and passes it to bind. bind looks up the icon
 * (rk) and then the text (hV), and throws a NullPointerException naming whichever is absent first.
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

public final class ItemChannelStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView statusText;

  private ItemChannelStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView statusIcon, @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only informs the layout params; attaching is done separately below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.V4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rk;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.hV;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a root that is not a ConstraintLayout
      // surfaces as ClassCastException only once the two children are found.
      return new ItemChannelStatusBinding((ConstraintLayout) rootView, statusIcon, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
