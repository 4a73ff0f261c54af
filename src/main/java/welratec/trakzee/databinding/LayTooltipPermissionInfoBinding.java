/*
 * Wraps a tooltip layout inflated from R.layout.ud and exposes sixteen required parts: four
 * ConstraintLayouts, a CardView, two labels, a separator and eight nested item bindings. inflate
 * creates the tree and passes its root to bind. bind finds each child by id in a fixed order and
 * wraps each of the eight item children in its own LayEmployeeInfoItemBinding. The first id that
 * cannot be found aborts with a NullPointerException naming it, so no binding is ever returned
 * with a null field.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

/**
 * Created only by bind, since the constructor is private; its final fields fix the view references
 * once set.
 */
public final class LayTooltipPermissionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first four fields are container layouts found by the ids Z4, a5, b5 and c5.
   */
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TooltipLabelTextView firstLabel;

  @NonNull
  public final TooltipLabelTextView secondLabel;

  /**
   * The eight item fields share one nested binding type. Each wraps a different child found by its
   * own id, so the same item class binds eight separate subtrees.
   */
  @NonNull
  public final LayEmployeeInfoItemBinding firstItem;

  @NonNull
  public final LayEmployeeInfoItemBinding secondItem;

  @NonNull
  public final LayEmployeeInfoItemBinding thirdItem;

  /**
   * Looked up after thirdItem and before fourthItem; that is only its position in the lookup
   * order.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final LayEmployeeInfoItemBinding fourthItem;

  @NonNull
  public final LayEmployeeInfoItemBinding fifthItem;

  @NonNull
  public final LayEmployeeInfoItemBinding sixthItem;

  @NonNull
  public final LayEmployeeInfoItemBinding seventhItem;

  @NonNull
  public final LayEmployeeInfoItemBinding eighthItem;

  /**
   * Only stores references that bind has already checked for null.
   */
  private LayTooltipPermissionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull ConstraintLayout thirdLayout, @NonNull ConstraintLayout fourthLayout,
      @NonNull CardView cardView, @NonNull TooltipLabelTextView firstLabel,
      @NonNull TooltipLabelTextView secondLabel, @NonNull LayEmployeeInfoItemBinding firstItem,
      @NonNull LayEmployeeInfoItemBinding secondItem,
      @NonNull LayEmployeeInfoItemBinding thirdItem, @NonNull View separatorView,
      @NonNull LayEmployeeInfoItemBinding fourthItem,
      @NonNull LayEmployeeInfoItemBinding fifthItem,
      @NonNull LayEmployeeInfoItemBinding sixthItem,
      @NonNull LayEmployeeInfoItemBinding seventhItem,
      @NonNull LayEmployeeInfoItemBinding eighthItem) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.cardView = cardView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.separatorView = separatorView;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.sixthItem = sixthItem;
    this.seventhItem = seventhItem;
    this.eighthItem = eighthItem;
  }

  /**
   * Returns the view bind received, already cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root has no layout params derived from a parent and is not
   * attached.
   */
  @NonNull
  public static LayTooltipPermissionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static LayTooltipPermissionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to parent without attaching
    // it; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.ud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sixteen lookups run top to bottom, and the first miss stops the rest. For example, if yt0 is
   * absent, the first two items are already bound, but the method throws naming yt0 and those
   * bindings are discarded. rootView must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static LayTooltipPermissionInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // A break out of this block leaves id on the failing lookup, so the code after the block only
    // builds the error.
    missingId: {
      id = R.id.Z4;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.a5;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.b5;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.c5;
      ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.gv;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.p40;
      TooltipLabelTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.M70;
      TooltipLabelTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.ws0;
      View firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }
      // Each item child is bound right after it is found, so an exception from a nested bind
      // surfaces before later ids are tried.
      LayEmployeeInfoItemBinding binding_firstItem = LayEmployeeInfoItemBinding.bind(firstItem);

      id = R.id.Ys0;
      View secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }
      LayEmployeeInfoItemBinding binding_secondItem = LayEmployeeInfoItemBinding.bind(secondItem);

      id = R.id.yt0;
      View thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }
      LayEmployeeInfoItemBinding binding_thirdItem = LayEmployeeInfoItemBinding.bind(thirdItem);

      // This separator is kept as a plain View, not a nested binding.
      id = R.id.Dt0;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.su0;
      View fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }
      LayEmployeeInfoItemBinding binding_fourthItem = LayEmployeeInfoItemBinding.bind(fourthItem);

      id = R.id.Wu0;
      View fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }
      LayEmployeeInfoItemBinding binding_fifthItem = LayEmployeeInfoItemBinding.bind(fifthItem);

      id = R.id.dv0;
      View sixthItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthItem == null) {
        break missingId;
      }
      LayEmployeeInfoItemBinding binding_sixthItem = LayEmployeeInfoItemBinding.bind(sixthItem);

      id = R.id.mv0;
      View seventhItem = ViewBindings.findChildViewById(rootView, id);
      if (seventhItem == null) {
        break missingId;
      }
      LayEmployeeInfoItemBinding binding_seventhItem = LayEmployeeInfoItemBinding.bind(seventhItem);

      id = R.id.Av0;
      View eighthItem = ViewBindings.findChildViewById(rootView, id);
      if (eighthItem == null) {
        break missingId;
      }
      LayEmployeeInfoItemBinding binding_eighthItem = LayEmployeeInfoItemBinding.bind(eighthItem);

      // Reached only when all sixteen parts were found and all eight nested binds returned.
      return new LayTooltipPermissionInfoBinding((ConstraintLayout) rootView, firstLayout,
          secondLayout, thirdLayout, fourthLayout, cardView, firstLabel, secondLabel,
          binding_firstItem, binding_secondItem, binding_thirdItem, separatorView,
          binding_fourthItem, binding_fifthItem, binding_sixthItem, binding_seventhItem,
          binding_eighthItem);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
