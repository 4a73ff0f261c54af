/*
 * Binds a tooltip layout holding an image view, a BaseRecyclerView, a text view and a
 * TooltipLabelTextView, all required. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order and returns a binding only when all four are present; otherwise it
 * throws a NullPointerException naming the first missing id.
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

import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipDoorWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the constructor parameter named imageView, which bind looks up under R.id.Ke.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * The list view type comes from another package; findChildViewById returns it typed as
   * BaseRecyclerView, so a different class under dN would fail with a ClassCastException.
   */
  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final TooltipLabelTextView title;

  private LayTooltipDoorWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull BaseRecyclerView recyclerView,
      @NonNull AppCompatTextView textView, @NonNull TooltipLabelTextView title) {
    this.rootView = rootView;
    this.iconImage = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipDoorWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipDoorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that layout params come from the parent; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.Rc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipDoorWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run Ke, dN, Ia0, Pj0, and the first null result leaves the block with that id.
    missingId: {
      id = R.id.Ke;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.dN;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Ia0;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The id bound here as title is the same one the device setting binding uses for tvMaxSpeed.
      id = R.id.Pj0;
      TooltipLabelTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; the cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new LayTooltipDoorWidgetBinding((ConstraintLayout) rootView, imageView, recyclerView,
          textView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
