/*
 * Binds one row layout with a start icon, a tick icon, an inner layout and a title text. inflate
 * takes an optional parent, which the inflater uses for layout params, and adds the row to it only
 * when asked. bind then resolves the four children by ID or throws, naming the first one that is
 * absent.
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

public final class LayMapTypeListItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageStartIcon;

  @NonNull
  public final AppCompatImageView imageTickIcon;

  /**
   * A child of the root, distinct from rootView, since findChildViewById never matches the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView textviewTitle;

  private LayMapTypeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageStartIcon, @NonNull AppCompatImageView imageTickIcon,
      @NonNull ConstraintLayout itemLayout, @NonNull AppCompatTextView textviewTitle) {
    this.rootView = rootView;
    this.imageStartIcon = imageStartIcon;
    this.imageTickIcon = imageTickIcon;
    this.itemLayout = itemLayout;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMapTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets the row get layout params sized against that parent, while
    // leaving attachment to the caller and returning the row itself.
    View root = inflater.inflate(R.layout.U9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayMapTypeListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // R.id.yi is also the primary image ID in the maintenance card binding. There is no clash,
      // because only this row's tree is searched.
      id = R.id.yi;
      AppCompatImageView imageStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageStartIcon == null) {
        break missingId;
      }

      id = R.id.Nj;
      AppCompatImageView imageTickIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageTickIcon == null) {
        break missingId;
      }

      id = R.id.Jq;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.l90;
      AppCompatTextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      return new LayMapTypeListItemBinding((ConstraintLayout) rootView, imageStartIcon,
          imageTickIcon, itemLayout, textviewTitle);
    }
    // id holds the constant whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
