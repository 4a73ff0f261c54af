/*
 * Gives typed access to the root, a button, an icon, a recycler and a label of one layout. Inflate
 * creates the view tree and passes its root to bind. Bind finds the four children by id in a fixed
 * order and builds the binding only when all of them exist; otherwise it throws with the name of
 * the first missing id. The sublock tooltip binding looks up the same child ids with the same
 * types, but inflates a different layout.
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

public final class ActivityTooltipWidgetFuelSensorBinding implements ViewBinding {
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

  private ActivityTooltipWidgetFuelSensorBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityTooltipWidgetFuelSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipWidgetFuelSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; attaching happens in the next step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.Q1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTooltipWidgetFuelSensorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Id is reassigned before each lookup, so after a break it names the view that failed. If the
    // button and the icon are found but the recycler is not, the message names the recycler's id,
    // and the label is never searched.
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

      // Reached only after all four lookups return views; the root is cast, so a root of any other
      // type fails here.
      return new ActivityTooltipWidgetFuelSensorBinding((ConstraintLayout) rootView, button, icon,
          recyclerView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
