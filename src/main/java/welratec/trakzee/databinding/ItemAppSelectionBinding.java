/*
 * Binds a list-item layout whose root LinearLayout doubles as the content layout and holds a
 * custom radio button and a selection view. inflate builds the tree and delegates to bind, which
 * resolves the two children by id and throws a NullPointerException naming the first one missing.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomRadioButton;

import welratec.trakzee.R;

public final class ItemAppSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CustomRadioButton radioButton;

  @NonNull
  public final View selectionView;

  private ItemAppSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull CustomRadioButton radioButton,
      @NonNull View selectionView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.radioButton = radioButton;
    this.selectionView = selectionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent to generate layout params. The view is
    // then added by hand, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.U4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is the root itself, not a child lookup, so both fields refer to one object.
      // A root that is not a LinearLayout throws ClassCastException here, before either id is
      // searched.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.Ly;
      CustomRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.qs0;
      View selectionView = ViewBindings.findChildViewById(rootView, id);
      if (selectionView == null) {
        break missingId;
      }

      return new ItemAppSelectionBinding((LinearLayout) rootView, contentLayout, radioButton,
          selectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
