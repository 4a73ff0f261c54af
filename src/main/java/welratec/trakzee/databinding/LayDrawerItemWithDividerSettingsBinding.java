/*
 * Gives typed, non-null references to two icons, three divider views and a title text view of one
 * item layout. inflate builds the tree and passes its root to bind, which looks each child up once
 * and either returns a complete binding or throws naming the first missing one.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class LayDrawerItemWithDividerSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final CustomTextView titleView;

  /**
   * Private; only bind calls it, once every one of the six children has been found.
   */
  private LayDrawerItemWithDividerSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconFirst,
      @NonNull AppCompatImageView iconSecond, @NonNull View bottomDivider,
      @NonNull View divider1, @NonNull View divider2,
      @NonNull CustomTextView titleView) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.bottomDivider = bottomDivider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDrawerItemWithDividerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated view rather than the parent is why attachToRoot is false here; parent
    // still supplies layout params when given.
    View root = inflater.inflate(R.layout.U6, parent, false);
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDrawerItemWithDividerSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // A break skips the return and reaches the throw with id still holding the failed ID; for
    // instance, if both icons and divider1 are found but divider2 is not, the divider2 ID is
    // reported.
    missingId: {
      id = R.id.pm;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.um;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.gp;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.rp;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.FM;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.oq0;
      CustomTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, so a root of another type fails after all
      // lookups pass.
      return new LayDrawerItemWithDividerSettingsBinding((ConstraintLayout) rootView,
          iconFirst, iconSecond, bottomDivider, divider1, divider2, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
