/*
 * Binds a layout rooted at a RelativeLayout to a check box, an image view, a LinearLayout and a
 * text view. inflate builds the tree from R.layout.Z9 and passes it to bind. bind looks up the
 * four children in a fixed order and constructs the binding when all are present; otherwise it
 * throws, naming the first missing id.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayMultiselectionDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatTextView textView;

  private LayMultiselectionDialogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout layout, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.layout = layout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMultiselectionDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, with parent used
    // only for layout params. Attaching is done below and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.Z9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayMultiselectionDialogItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.m4;
      // Each lookup assigns to a typed variable, so a child with this id but another class would
      // throw ClassCastException instead of being reported as missing.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.rl;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.fx;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.xa0;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root happens only after all four children were found.
      return new LayMultiselectionDialogItemBinding((RelativeLayout) rootView, checkBox, imageView,
          layout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
