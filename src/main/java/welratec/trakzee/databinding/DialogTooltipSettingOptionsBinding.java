/*
 * Binds the R.layout.A2 options tooltip and exposes an image view, a BaseRecyclerView and a text
 * view. Its only inflate overload takes an explicit parent and attach flag and passes the new tree
 * to bind. bind looks the three views up in that order and builds the binding only when all are
 * found. The first absent id is named in a NullPointerException.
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

public final class DialogTooltipSettingOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView;

  private DialogTooltipSettingOptionsBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView imageView, @NonNull BaseRecyclerView recyclerView,
      @NonNull AppCompatTextView textView) {
    this.root = root;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTooltipSettingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at the addView below, since attaching is left
    // to that call.
    View root = inflater.inflate(R.layout.A2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTooltipSettingOptionsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // R.id.Bf is also used by the playback speed binding. Each lookup searches only under this
      // rootView, so the shared id is unambiguous.
      id = R.id.Bf;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.LN;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Pj0;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogTooltipSettingOptionsBinding((ConstraintLayout) rootView, imageView,
          recyclerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
