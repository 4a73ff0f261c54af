/*
 * Holds the two text views of a numbered row, indexText and itemText, under a LinearLayout root.
 * The inflate methods create the layout and pass its root to bind. bind finds both children in
 * order and throws if either is missing, so a returned binding always has both.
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
 * Views of R.layout.lay_item_problematic_duration: one numbered problematic duration.
 */
public final class LayItemProblematicDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView indexText;

  @NonNull
  public final AppCompatTextView itemText;

  /**
   * Reached only from bind, after both lookups returned non-null views.
   */
  private LayItemProblematicDurationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView indexText,
      @NonNull AppCompatTextView itemText) {
    this.rootView = rootView;
    this.indexText = indexText;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayItemProblematicDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayItemProblematicDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build matching layout params for the root
    // without adding it; the optional add happens next.
    View root = inflater.inflate(R.layout.lay_item_problematic_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayItemProblematicDurationBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    // Two lookups: if indexText is absent, itemText is never looked up and the message names
    // indexText.
    missingId: {
      id = R.id.indexText;
      AppCompatTextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.itemText;
      AppCompatTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other type throws ClassCastException
      // here.
      return new LayItemProblematicDurationBinding((LinearLayout) rootView, indexText, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
