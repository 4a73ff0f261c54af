/*
 * Binds a filter row layout with a radio button, an image, two text views and a divider to typed
 * final fields. inflate builds the layout and passes its root to bind. bind resolves the children
 * in order and throws on the first missing ID. The root itself is exposed twice, as getRoot and as
 * contentLayout.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayFilterRadioBinding implements ViewBinding {
  private final RelativeLayout rootLayout;
  public final AppCompatImageView imageView;
  /**
   * Refers to the same object as rootLayout, since bind passes the root for both arguments.
   */
  public final RelativeLayout contentLayout;
  public final AppCompatRadioButton radioButton;
  public final AppCompatTextView textView1;
  public final AppCompatTextView textView2;
  public final View divider;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private LayFilterRadioBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatImageView imageView,
      @NonNull RelativeLayout contentLayout,
      @NonNull AppCompatRadioButton radioButton,
      @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2,
      @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.radioButton = radioButton;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.divider = divider;
  }

  public static LayFilterRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.F7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayFilterRadioBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it identifies the child that was not found;
    // if R.id.AA is missing, the message names R.id.AA.
    missingId: {
      id = R.id.ym;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Not looked up by ID. findChildViewById searches only below the root, so the root is cast
      // and reused directly; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.AA;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.Sp0;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The eq0 child is typed as AppCompatTextView here, so the layout's view under that ID must
      // be one.
      id = R.id.eq0;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.cx0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is passed twice, first as rootLayout and then again through contentLayout.
      return new LayFilterRadioBinding((RelativeLayout) rootView, imageView, contentLayout,
          radioButton, textView1, textView2, divider);
    }
    // Reports the missing child by its resource name rather than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
