/*
 * Gives typed, non-null references to five divider views, two icons, a content layout, and title
 * and subtitle text views of one drawer item layout. inflate builds the tree and passes its root
 * to bind; bind finds each of the ten children once and either returns a complete binding or
 * throws naming the missing child.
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

public final class LayDrawerItemWithDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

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
  public final View divider3;

  @NonNull
  public final View topDivider;

  @NonNull
  public final CustomTextView titleView;

  @NonNull
  public final CustomTextView subtitleView;

  /**
   * The constructor puts contentLayout first, but bind finds it seventh, after the three numbered
   * dividers; when editing, match arguments to fields by name.
   */
  private LayDrawerItemWithDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView iconFirst,
      @NonNull AppCompatImageView iconSecond, @NonNull View bottomDivider,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View topDivider, @NonNull CustomTextView titleView,
      @NonNull CustomTextView subtitleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.bottomDivider = bottomDivider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.topDivider = topDivider;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDrawerItemWithDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item itself, which bind uses as root;
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.T6, parent, false);
    // With attachToParent true, parent has to be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast in the constructor call runs only after all ten
   * lookups have passed.
   */
  @NonNull
  public static LayDrawerItemWithDividerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // The block has no normal exit except the return, so the error lines after it run only after a
    // break.
    missingId: {
      // id always holds the ID of the lookup being tried; if topDivider and both icons are found
      // but divider1 returns null, the break leaves id at the divider1 ID and the message names
      // it.
      id = R.id.b7;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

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

      id = R.id.zp;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.Ix;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.FM;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.mq0;
      CustomTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.oq0;
      CustomTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // Every argument here has passed a null check, so the binding is complete.
      return new LayDrawerItemWithDividerBinding((ConstraintLayout) rootView, contentLayout,
          iconFirst, iconSecond, bottomDivider, divider1, divider2, divider3, topDivider, titleView,
          subtitleView);
    }
    // The numeric ID becomes its resource name so the message identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
