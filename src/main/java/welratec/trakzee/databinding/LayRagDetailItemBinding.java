/*
 * Binds a ConstraintLayout row with two text views split by a divider view. inflate builds the row
 * from lay_rag_detail_item and then calls bind, which finds each child by id. A missing child ends
 * in a NullPointerException that names its resource.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayRagDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView secondText;

  /**
   * Parameters come as firstText, secondText, divider, which differs from the field order. bind
   * passes them in this order, so the constructor and bind must change together.
   */
  private LayRagDetailItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull View divider) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.divider = divider;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so parent supplies layout params without the row being
   * attached. The row is then added by hand when attachToParent is true. The add happens before
   * bind, so a failing bind leaves the row already in parent.
   */
  @NonNull
  public static LayRagDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_rag_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayRagDetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.detail_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new LayRagDetailItemBinding((ConstraintLayout) rootView, firstText, secondText,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
