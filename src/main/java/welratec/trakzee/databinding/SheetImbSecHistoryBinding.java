/*
 * Wraps an already inflated LinearLayout whose descendants include a RecyclerView and a
 * CustomTextView, exposing them as typed fields. bind checks each required child in turn and
 * throws with the resource name of the first absent one. The root itself also serves as
 * contentLayout.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class SheetImbSecHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView textView;

  private SheetImbSecHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull CustomTextView textView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetImbSecHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is the root cast, not a lookup, because ViewBindings.findChildViewById
      // searches only the root's children and would not match the root's own ID. A root that is
      // not a LinearLayout throws ClassCastException here, before any lookup runs.
      LinearLayout contentLayout = (LinearLayout) rootView;
      id = R.id.pN;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Ha0;
      CustomTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new SheetImbSecHistoryBinding((LinearLayout) rootView, contentLayout, recyclerView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
