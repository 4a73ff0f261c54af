/*
 * Binds a layout holding a guideline, three image views and nine TooltipLabelTextView labels to
 * typed fields. inflate inflates against an optional parent without attaching, adds the root if
 * asked, and passes it to bind. bind looks up the thirteen ids one after another, records each id
 * before its lookup, and throws with the resource name of the first one not found. When all are
 * present it builds the binding through the private constructor, with the root cast to
 * ConstraintLayout.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipRpmInfoBinding implements ViewBinding {
  /**
   * Same view that bind received, cast to ConstraintLayout. getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final AppCompatImageView thirdImageView;

  @NonNull
  public final TooltipLabelTextView firstLabel;

  @NonNull
  public final TooltipLabelTextView secondLabel;

  @NonNull
  public final TooltipLabelTextView thirdLabel;

  @NonNull
  public final TooltipLabelTextView fourthLabel;

  @NonNull
  public final TooltipLabelTextView fifthLabel;

  @NonNull
  public final TooltipLabelTextView sixthLabel;

  @NonNull
  public final TooltipLabelTextView seventhLabel;

  @NonNull
  public final TooltipLabelTextView eighthLabel;

  @NonNull
  public final TooltipLabelTextView ninthLabel;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private LayTooltipRpmInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView firstImageView,
      @NonNull AppCompatImageView secondImageView, @NonNull AppCompatImageView thirdImageView,
      @NonNull TooltipLabelTextView firstLabel, @NonNull TooltipLabelTextView secondLabel,
      @NonNull TooltipLabelTextView thirdLabel, @NonNull TooltipLabelTextView fourthLabel,
      @NonNull TooltipLabelTextView fifthLabel, @NonNull TooltipLabelTextView sixthLabel,
      @NonNull TooltipLabelTextView seventhLabel, @NonNull TooltipLabelTextView eighthLabel,
      @NonNull TooltipLabelTextView ninthLabel) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipRpmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipRpmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.yd, parent, false);
    // A true flag with a null parent would reach addView on null, so callers pair true with a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static LayTooltipRpmInfoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the throw names the right view.
    int id;
    // Breaking out of this block bypasses the return and reaches the throw.
    missingId: {
      id = R.id.Ic;
      // The guideline is required like any other child. A layout without this id fails binding
      // here, before any other lookup.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.Ed;
      // The generic lookup is cast at this assignment. A view with this id that is not an
      // AppCompatImageView throws ClassCastException rather than breaking.
      AppCompatImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.Gd;
      AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.Qd;
      AppCompatImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = R.id.QW;
      TooltipLabelTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.RW;
      TooltipLabelTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.x40;
      TooltipLabelTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.z40;
      // R.id.z40 is read as TooltipLabelTextView here but as AppCompatTextView in the rpm widget
      // binding. R.id.b90 differs the same way, and each cast is valid only for its own layout.
      TooltipLabelTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.A40;
      TooltipLabelTextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.Z80;
      TooltipLabelTextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.b90;
      TooltipLabelTextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.c90;
      TooltipLabelTextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = R.id.Pj0;
      // R.id.Pj0 is also read as TooltipLabelTextView by the rpm widget and second reminder
      // bindings.
      TooltipLabelTextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A non-ConstraintLayout root throws
      // ClassCastException at this point.
      return new LayTooltipRpmInfoBinding((ConstraintLayout) rootView, guideline, firstImageView,
          secondImageView, thirdImageView, firstLabel, secondLabel, thirdLabel, fourthLabel,
          fifthLabel, sixthLabel, seventhLabel, eighthLabel, ninthLabel);
    }
    // The order of lookups decides which miss is reported. A root lacking R.id.Ed and R.id.c90
    // reports R.id.Ed.
    String missingId = rootView.getResources().getResourceName(id);
    // The view is reported in package:type/entry form, and the exception replaces a null result so
    // fields stay non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
