/*
 * Binds a tooltip layout made of an image, a list view of the BaseRecyclerView type, a text view
 * and a tooltip label under a ConstraintLayout root. The inflate overloads build the tree and pass
 * it to bind. bind resolves the four children in order and either returns the holder with all
 * fields set or throws naming the first id it could not find. Fields never change after
 * construction.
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

public final class LayTooltipHumidityWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Must be a BaseRecyclerView or a subclass in the layout; a plain RecyclerView under this id
   * throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final TooltipLabelTextView tooltip;

  private LayTooltipHumidityWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull BaseRecyclerView recyclerView,
      @NonNull AppCompatTextView text, @NonNull TooltipLabelTextView tooltip) {
    this.rootView = rootView;
    this.image = image;
    this.recyclerView = recyclerView;
    this.text = text;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipHumidityWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the root detached and its layout
    // params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipHumidityWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true needs a non-null parent, because the view is added with addView
    // after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.hd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipHumidityWidgetBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so after a break it names the view that was missing.
    missingId: {
      id = R.id.Ke;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.qN;
      // The generic lookup casts on assignment, so a type mismatch here surfaces as
      // ClassCastException instead of the missing-view message.
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Ia0;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.Pj0;
      TooltipLabelTextView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type is reported
      // after any missing child.
      return new LayTooltipHumidityWidgetBinding((ConstraintLayout) rootView, image, recyclerView,
          text, tooltip);
    }
    // With both text and tooltip absent, only text's id is reported, because the lookup order
    // stops at the third check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
