/*
 * Binds a filter row, rooted at a RelativeLayout, to a check box, an image and a custom text view.
 * inflate builds the layout and hands the root to bind, which resolves the three children in order
 * and throws on the first missing ID. The fields are final and assigned once.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

/**
 * Each field refers to a live child of the tree returned by getRoot, not a copy.
 */
public final class LayFilterTrackingBinding implements ViewBinding {
  private final RelativeLayout rootLayout;
  public final AppCompatCheckBox checkBox;
  public final AppCompatImageView imageView;
  public final CustomTextView textView;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  private LayFilterTrackingBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatImageView imageView,
      @NonNull CustomTextView textView) {
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.textView = textView;
  }

  public static LayFilterTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.H7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayFilterTrackingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so if R.id.n4 and R.id.ym resolve but R.id.eq0 does not,
    // id is R.id.eq0 when the block exits.
    missingId: {
      id = R.id.n4;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ym;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.eq0;
      // The generic lookup casts the result to CustomTextView here, so the view under eq0 must be
      // of that type or a ClassCastException is thrown.
      CustomTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Runs only when all three children were found; the root must be a RelativeLayout for the
      // cast.
      return new LayFilterTrackingBinding((RelativeLayout) rootView, checkBox, imageView, textView);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
