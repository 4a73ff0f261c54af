/*
 * Builds an object card whose ConstraintLayout root holds a CardView, a content ConstraintLayout,
 * an included no-data layout, a RecyclerView and a text view. inflate creates the view from layout
 * fe and passes it to bind. bind resolves five children in field order and wraps the included one
 * in a LayNoDataBinding. The result is returned only when every lookup succeeds; otherwise a
 * NullPointerException names the first id that is missing.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayTpmsObjectCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView;

  private LayTpmsObjectCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout contentLayout,
      @NonNull LayNoDataBinding noData, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTpmsObjectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The addView below does that once when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTpmsObjectCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go card, content layout, no-data, RecyclerView, text. A break at any step leaves id
    // at that step's value and skips everything after it.
    missingId: {
      id = R.id.D6;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.oo;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The same id js serves as the no-data include in LayTpmsBsBinding. Because each lookup is
      // scoped to its own root, the two layouts resolve independently.
      id = R.id.js;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The nested binding is built from the included child's root before the remaining lookups
      // run. Its own lookups therefore happen even if a later view of this card turns out to be
      // missing.
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.pO;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.eo0;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // contentLayout is a child found by id, unlike the root passed as the first argument, so the
      // two are distinct objects.
      return new LayTpmsObjectCardBinding((ConstraintLayout) rootView, cardView, contentLayout,
          binding_noData, recyclerView, textView);
    }
    // Only a break reaches here. getResourceName supplies the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
