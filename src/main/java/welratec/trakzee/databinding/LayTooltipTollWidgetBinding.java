/*
 * Binds the tooltip layout R.layout.Rd to nine required child views: one divider, one image view,
 * three TooltipLabelTextView labels and four text views. inflate builds the tree and calls bind,
 * which looks the views up by id in a fixed order. bind throws a NullPointerException naming the
 * first id it cannot find, and otherwise builds the binding through the private constructor, which
 * sets every reference once.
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
import welratec.trakzee.widget.TooltipLabelTextView;

/**
 * Only bind creates instances, so the root and all nine view fields are non-null once a caller
 * holds one.
 */
public final class LayTooltipTollWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TooltipLabelTextView label1;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final TooltipLabelTextView label2;

  @NonNull
  public final TooltipLabelTextView label3;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  /**
   * Parameter order matches the argument list in bind; label2 and label3 share a type with label1,
   * so a swap would still compile.
   */
  private LayTooltipTollWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView icon, @NonNull TooltipLabelTextView label1,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
      @NonNull TooltipLabelTextView label2, @NonNull TooltipLabelTextView label3,
      @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.label1 = label1;
    this.text1 = text1;
    this.text2 = text2;
    this.label2 = label2;
    this.label3 = label3;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipTollWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, using parent only for layout parameters, then adds the root by hand when
   * attachToParent is true, which needs a non-null parent, and binds last.
   */
  @NonNull
  public static LayTooltipTollWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing id among N6, Ke, N70, O70, P70, Pj0, Al0, Bl0 and Cl0, tried in that order,
   * ends the lookups. If only Al0 were absent, the first six lookups succeed and the message names
   * Al0. A root that is not a ViewGroup fails at N6, and one that is not a ConstraintLayout fails
   * at the cast after all nine lookups.
   */
  @NonNull
  public static LayTooltipTollWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.N6;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.N70;
      TooltipLabelTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.O70;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.P70;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.Pj0;
      TooltipLabelTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.Al0;
      TooltipLabelTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.Bl0;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.Cl0;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      return new LayTooltipTollWidgetBinding((ConstraintLayout) rootView, divider, icon, label1,
          text1, text2, label2, label3, text3, text4);
    }
    // Turns the int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
