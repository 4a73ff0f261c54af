/*
 * Binds a list-item layout whose root is a ConstraintLayout and which has three required children:
 * an image, a text view and a plain view. inflate builds the layout from its resource and hands
 * the new root to bind. bind finds each child by id and fails with the missing id's resource name.
 * getRoot returns the root.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayPlaybackChannelListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final View divider;

  private LayPlaybackChannelListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull TextView channelName, @NonNull View divider) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.channelName = channelName;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPlaybackChannelListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leads to the exception below.
    int id;
    // A failed lookup breaks out with id holding the missing view's id, skipping the return so the
    // code below can report it.
    missingId: {
      id = R.id.um;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.lV;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.Dt0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast unchecked here, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new LayPlaybackChannelListItemBinding((ConstraintLayout) rootView, iconImage,
          channelName, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayPlaybackChannelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout parameters suited to it, but attachment is
    // deferred. When attachToParent is true, the root is added with addView, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.Ja, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind checks apply to the freshly inflated root, so a layout lacking a child fails
    // here.
    return bind(root);
  }
}
