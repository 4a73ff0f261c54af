/*
 * Gives direct access to the views of one harsh-event list row: an icon, a plain View, two title
 * texts and four value texts under a ConstraintLayout root. bind requires all eight children and
 * stops at the first one absent, reporting it by resource name. inflate creates the row from its
 * layout resource, optionally adds it to a parent, and then binds it.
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

public final class LayHarshListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  /**
   * Typed as a plain View, so any widget carrying this id is accepted without a cast failure.
   */
  @NonNull
  public final View layView;

  @NonNull
  public final AppCompatTextView txtTitle1;

  @NonNull
  public final AppCompatTextView txtTitle2;

  @NonNull
  public final AppCompatTextView txtValue1;

  @NonNull
  public final AppCompatTextView txtValue2;

  @NonNull
  public final AppCompatTextView txtValue3;

  @NonNull
  public final AppCompatTextView txtValue4;

  /**
   * Private, so a binding exists only once bind has found every child.
   */
  private LayHarshListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull View layView,
      @NonNull AppCompatTextView txtTitle1, @NonNull AppCompatTextView txtTitle2,
      @NonNull AppCompatTextView txtValue1, @NonNull AppCompatTextView txtValue2,
      @NonNull AppCompatTextView txtValue3, @NonNull AppCompatTextView txtValue4) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.layView = layView;
    this.txtTitle1 = txtTitle1;
    this.txtTitle2 = txtTitle2;
    this.txtValue1 = txtValue1;
    this.txtValue2 = txtValue2;
    this.txtValue3 = txtValue3;
    this.txtValue4 = txtValue4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayHarshListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, starting with imgIcon. A break leaves id on the first child
    // not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layView;
      // No narrower type is required here, so a present layView can never cause a
      // ClassCastException.
      View layView = ViewBindings.findChildViewById(rootView, id);
      if (layView == null) {
        break missingId;
      }

      id = R.id.txtTitle1;
      AppCompatTextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      id = R.id.txtTitle2;
      AppCompatTextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      id = R.id.txtValue1;
      AppCompatTextView txtValue1 = ViewBindings.findChildViewById(rootView, id);
      if (txtValue1 == null) {
        break missingId;
      }

      id = R.id.txtValue2;
      AppCompatTextView txtValue2 = ViewBindings.findChildViewById(rootView, id);
      if (txtValue2 == null) {
        break missingId;
      }

      id = R.id.txtValue3;
      AppCompatTextView txtValue3 = ViewBindings.findChildViewById(rootView, id);
      if (txtValue3 == null) {
        break missingId;
      }

      id = R.id.txtValue4;
      AppCompatTextView txtValue4 = ViewBindings.findChildViewById(rootView, id);
      if (txtValue4 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed; any other root
      // type throws a ClassCastException here.
      return new LayHarshListItemBinding((ConstraintLayout) rootView, imgIcon, layView, txtTitle1,
          txtTitle2, txtValue1, txtValue2, txtValue3, txtValue4);
    }
    // Example: if txtValue3 alone is missing, six lookups succeed and the message names
    // package:id/txtValue3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayHarshListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout params without attaching
    // the view. The later addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_harsh_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
