/*
 * Binds a single-child layout: a LinearLayout root and one text view, tvTitle. Every inflate path
 * ends in bind, which throws naming tvTitle if the root lacks that child and otherwise wraps both.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Views of R.layout.lay_item_schedule: one schedule of the schedule list.
 */
public final class LayItemScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once and never null on a constructed binding.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  private LayItemScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayItemScheduleBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    // With one lookup there is a single failure case: the block breaks with id at R.id.tvTitle.
    missingId: {
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayItemScheduleBinding((LinearLayout) rootView, tvTitle);
    }
    // Resolves the id to its package:type/entry name only on that failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
