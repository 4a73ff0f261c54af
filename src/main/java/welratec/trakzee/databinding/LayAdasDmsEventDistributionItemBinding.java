/*
 * Turns the event row layout into an object holding its root LinearLayout and three child views,
 * so callers reach them without their own findViewById calls. Both inflate methods end in bind,
 * and callers can also pass an already inflated root to bind directly. bind looks up the children
 * in a fixed order and stops at the first one that is absent, throwing instead of returning a
 * partly filled object.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Views of R.layout.lay_adas_dms_event_distribution_item: one event row of the ADAS/DMS event widget.
 */
public final class LayAdasDmsEventDistributionItemBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot; it is never replaced, since every field is final.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivEventColor;

  @NonNull
  public final AppCompatTextView tvEventName;

  @NonNull
  public final AppCompatTextView tvEventCount;

  private LayAdasDmsEventDistributionItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivEventColor,
      @NonNull AppCompatTextView tvEventName,
      @NonNull AppCompatTextView tvEventCount) {
    this.rootView = rootView;
    this.ivEventColor = ivEventColor;
    this.tvEventName = tvEventName;
    this.tvEventCount = tvEventCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAdasDmsEventDistributionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAdasDmsEventDistributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here and attaching is left to the next step,
    // so with attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.lay_adas_dms_event_distribution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAdasDmsEventDistributionItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    // A break anywhere below skips the return and lands on the throw; e.g. if tvEventName is
    // missing, id still holds R.id.tvEventName and that name goes into the message.
    missingId: {
      id = R.id.ivEventColor;
      AppCompatImageView ivEventColor = ViewBindings.findChildViewById(rootView, id);
      if (ivEventColor == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      AppCompatTextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvEventCount;
      AppCompatTextView tvEventCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEventCount == null) {
        break missingId;
      }

      return new LayAdasDmsEventDistributionItemBinding((LinearLayout) rootView, ivEventColor, tvEventName, tvEventCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
