/*
 * Binds a LinearLayout-rooted layout to seven required children: a Button, a ConstraintLayout
 * Group, a ReportDetailCheckBox, a ReportDetailEditText, a ReportDetailTextView, a
 * BaseRecyclerView and an AppCompatTextView. inflate creates the tree and passes it to bind. bind
 * resolves the ids one after another, keeping the most recently tried id in a local variable. If
 * any of them is absent, it throws and names that id, so a binding object only exists when all
 * seven views were found.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class FragmentHumiditySensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Group group;

  @NonNull
  public final ReportDetailCheckBox checkBox;

  @NonNull
  public final ReportDetailEditText editText;

  @NonNull
  public final ReportDetailTextView textView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView subTextView;

  private FragmentHumiditySensorBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull Group group, @NonNull ReportDetailCheckBox checkBox,
      @NonNull ReportDetailEditText editText, @NonNull ReportDetailTextView textView,
      @NonNull BaseRecyclerView recyclerView, @NonNull AppCompatTextView subTextView) {
    this.rootView = rootView;
    this.button = button;
    this.group = group;
    this.checkBox = checkBox;
    this.editText = editText;
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.subTextView = subTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHumiditySensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view separately means bind always receives
    // the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.j4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHumiditySensorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: w1, cc, aB, FD, nI, KO, L40. The first one that returns null ends the
    // block, and no later ids are tried.
    missingId: {
      id = R.id.w1;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cc;
      // A Group is looked up and held like any other view; it is required, so a layout without it
      // fails here.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.aB;
      ReportDetailCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.FD;
      ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.nI;
      ReportDetailTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.KO;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.L40;
      AppCompatTextView subTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTextView == null) {
        break missingId;
      }

      // Reaching this constructor means all seven lookups succeeded, which is what allows every
      // field to be declared non-null.
      return new FragmentHumiditySensorBinding((LinearLayout) rootView, button, group, checkBox,
          editText, textView, recyclerView, subTextView);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
