/*
 * Binds a LinearLayout-rooted layout to a Button, a ReportDetailEditText, a BaseRecyclerView and
 * an AppCompatTextView. inflate builds the tree from the layout resource and then delegates to
 * bind, which resolves the four ids in order and builds the binding only when all of them are
 * present. The returned object keeps the root and the four views as final references for the
 * caller to use.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class FragmentHarshSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ReportDetailEditText editText;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView;

  private FragmentHarshSensorBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ReportDetailEditText editText, @NonNull BaseRecyclerView recyclerView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHarshSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; whether the view is attached is decided by the
    // flag below.
    View root = inflater.inflate(R.layout.i4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHarshSensorBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in this order: q1, FD, oN, g40. For example, if q1 and FD are found but
    // oN is not, the block breaks with id equal to R.id.oN, and the message names that resource.
    missingId: {
      id = R.id.q1;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.FD;
      // R.id.FD is also looked up by FragmentHumiditySensorBinding. Each binding searches only
      // under its own root, so the two lookups never see each other's views.
      ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.oN;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.g40;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root of this tree to be a LinearLayout.
      return new FragmentHarshSensorBinding((LinearLayout) rootView, button, editText,
          recyclerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
