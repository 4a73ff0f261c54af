/*
 * Gives typed access to the root, a button, an icon, a recycler and a label of one layout. Inflate
 * builds the view tree and hands its root to bind. Bind checks the four children by id in a fixed
 * order and throws with the name of the first one missing. The children's ids and types match the
 * fuel sensor tooltip binding, but the layout it inflates is a different one.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class ActivityTooltipWidgetSublockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton button;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TooltipLabelTextView label;

  private ActivityTooltipWidgetSublockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton button, @NonNull AppCompatImageView icon,
      @NonNull RecyclerView recyclerView, @NonNull TooltipLabelTextView label) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipWidgetSublockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipWidgetSublockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; attaching is done next and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.S1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTooltipWidgetSublockBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Id is updated before each search, so after a break it holds the failing id. For example, if
    // only the label is missing, the first three lookups succeed and the message names the label's
    // id.
    missingId: {
      id = R.id.C1;
      AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.fm;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lO;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.jp0;
      TooltipLabelTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only after all four children are found; the cast fails if the root isn't a
      // ConstraintLayout.
      return new ActivityTooltipWidgetSublockBinding((ConstraintLayout) rootView, button, icon,
          recyclerView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
