/*
 * Binds a ConstraintLayout item that holds one plain view, an image and a text, and exposes each
 * as a final field. inflate creates the layout from its resource and passes the result to bind.
 * bind looks up the three children in turn and throws if any is absent, so a built instance never
 * holds a null child.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayUnselectedWidgetArrangementItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View itemView;

  public final AppCompatImageView itemIcon;

  public final AppCompatTextView itemText;

  public static LayUnselectedWidgetArrangementItemBinding bind(View view) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, if the image is absent,
    // id still holds R.id.ld when the block is left, and that name goes into the message.
    missingId: {
      id = R.id.M6;
      View itemView = ViewBindings.findChildViewById(view, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.ld;
      AppCompatImageView itemIcon = ViewBindings.findChildViewById(view, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.jp0;
      AppCompatTextView itemText = ViewBindings.findChildViewById(view, id);
      if (itemText == null) {
        break missingId;
      }

      return new LayUnselectedWidgetArrangementItemBinding((ConstraintLayout) view, itemView,
          itemIcon, itemText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayUnselectedWidgetArrangementItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params while leaving the
    // add to the step below. parent must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.Ae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayUnselectedWidgetArrangementItemBinding(ConstraintLayout rootView, View itemView,
      AppCompatImageView itemIcon, AppCompatTextView itemText) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
  }
}
