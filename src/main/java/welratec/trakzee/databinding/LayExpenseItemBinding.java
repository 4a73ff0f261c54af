/*
 * Binds the expense list item layout: a ConstraintLayout root with two icons, two text views and a
 * divider. inflate builds the tree from R.layout.u7, optionally adds it to the parent, and passes
 * it to bind. bind looks up the five children in order and throws a NullPointerException naming
 * the first missing id. Otherwise it returns a binding whose fields are all non-null.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayExpenseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind or inflate, both of which pass fully resolved views.
   */
  private LayExpenseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView secondIcon,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.secondIcon = secondIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayExpenseItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, which is
    // what bind needs. Attaching is done afterwards by addView when requested.
    View root = inflater.inflate(R.layout.u7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayExpenseItemBinding bind(@NonNull View rootView) {
    // id holds the id of the current lookup, so a break reports the right view. For example, a
    // missing subtitle leaves id at R.id.I10.
    int id;
    missingId: {
      id = R.id.Ke;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.Rg;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.w10;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.I10;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.Js0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast of the root comes last, so a wrong root type surfaces as ClassCastException only
      // after all five children were found.
      return new LayExpenseItemBinding((ConstraintLayout) rootView, icon, secondIcon, titleText,
          subtitleText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
