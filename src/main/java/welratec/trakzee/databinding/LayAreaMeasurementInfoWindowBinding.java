/*
 * Binds an info-window layout whose LinearLayout root holds text views of two types, a
 * ConstraintLayout, an image and a divider. Both inflate methods build R.layout.e6: the
 * one-argument version inflates without a parent, and the three-argument version can attach the
 * root to a given parent. Both hand the root to bind, which resolves eight children in order and
 * throws, naming the first id it cannot find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

/**
 * Fields mix AppCompatTextView and CustomTextView, so each declared type must match the widget
 * class in the layout, or the generic lookup's result throws ClassCastException when assigned.
 */
public final class LayAreaMeasurementInfoWindowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView textView1;

  public final ConstraintLayout contentLayout;

  public final CustomTextView textView2;

  public final AppCompatTextView textView3;

  public final CustomTextView textView4;

  public final CustomTextView textView5;

  public final AppCompatImageView imageView;

  public final View divider;

  private LayAreaMeasurementInfoWindowBinding(LinearLayout rootView, AppCompatTextView textView1,
      ConstraintLayout contentLayout, CustomTextView textView2, AppCompatTextView textView3,
      CustomTextView textView4, CustomTextView textView5, AppCompatImageView imageView, View divider) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.contentLayout = contentLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.imageView = imageView;
    this.divider = divider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the inflated root gets no layout params from a parent,
   * and addView is never reached, so a null parent is accepted here.
   */
  public static LayAreaMeasurementInfoWindowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayAreaMeasurementInfoWindowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.e6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayAreaMeasurementInfoWindowBinding bind(View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ke;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.Im;
      // contentLayout here is a child found by R.id.Im, not the root, unlike bindings that reuse
      // their root for this field.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tS;
      CustomTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.GX;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.c60;
      CustomTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.d60;
      CustomTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.wt0;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Uses the same R.id.Dt0 as the announcement binding; this lookup searches only the children
      // of this root.
      id = R.id.Dt0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here even though all
      // child lookups succeeded.
      return new LayAreaMeasurementInfoWindowBinding((LinearLayout) rootView, textView1,
          contentLayout, textView2, textView3, textView4, textView5, imageView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
