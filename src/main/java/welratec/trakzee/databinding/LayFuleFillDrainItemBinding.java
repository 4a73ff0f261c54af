/*
 * Inflates or wraps a layout's view tree and exposes eleven child views as typed final fields. The
 * one-argument inflate forwards to the three-argument one with no parent; that one inflates the
 * layout resource and passes the root to bind. bind looks up each child by resource ID in a fixed
 * order, and either builds the binding or throws an exception that names the first ID it could not
 * find.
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

public final class LayFuleFillDrainItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  /**
   * divider1 and divider2 are plain View fields, so a view of any class at their IDs passes the
   * typed lookup.
   */
  @NonNull
  public final View divider1;

  /**
   * icon3 and icon4 are declared after the text views and divider1, matching the order in which
   * bind looks them up and passes them to the constructor.
   */
  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final View divider2;

  /**
   * Arguments are positional and must match the call in bind. Several neighbouring ones share a
   * type, so a swap would compile silently.
   */
  private LayFuleFillDrainItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView textView5, @NonNull View divider1,
      @NonNull AppCompatImageView icon3, @NonNull AppCompatImageView icon4,
      @NonNull View divider2) {
    this.rootLayout = rootLayout;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.divider1 = divider1;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the inflater has nothing to derive layout params from, so the returned root
   * carries none until something adds it to a parent; it is never attached here.
   */
  @NonNull
  public static LayFuleFillDrainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it
   * directly.
   */
  @NonNull
  public static LayFuleFillDrainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself and can still
    // derive layout params from parent. Attaching is done by the explicit addView.
    View root = inflater.inflate(R.layout.g8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFuleFillDrainItemBinding bind(@NonNull View rootView) {
    // Stays in scope after the labelled block, so on failure it holds the ID of the lookup that
    // returned null.
    int id;
    missingId: {
      id = R.id.Ng;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.Pg;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.BR;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.l10;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.r10;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.s10;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.d90;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // If every earlier lookup succeeds but this one returns null, id is left at R.id.Js0, the
      // break skips icon3, icon4 and divider2, and the thrown message names R.id.Js0.
      id = R.id.Js0;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.wu0;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.xu0;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.Ru0;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Reached only when all eleven children are found. Casting rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayFuleFillDrainItemBinding((ConstraintLayout) rootView, icon1, icon2, textView1,
          textView2, textView3, textView4, textView5, divider1, icon3, icon4, divider2);
    }
    // Converts the remaining numeric ID into its resource name for the unchecked
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
