/*
 * Binds the fragment_master_report_main layout: an image button, a relative layout, the
 * LinearLayout root, an included report table layout and a custom text view. Inflating has two
 * entry points: inflate takes only the inflater and calls inflateInGroup with no parent and no
 * attaching, while inflateInGroup takes the usual parent and attach arguments. Both end in bind,
 * which throws, naming the first required id it cannot find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class FragmentMasterReportMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton imageButton;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * The root itself, stored again under this name by bind.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Nested binding for the included table layout, built from the view found under
   * layBaseReportTableView.
   */
  @NonNull
  public final LayBaseReportTableViewBinding tableViewBinding;

  @NonNull
  public final CustomTextView textView;

  private FragmentMasterReportMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton imageButton, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout linearLayout,
      @NonNull LayBaseReportTableViewBinding tableViewBinding, @NonNull CustomTextView textView) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.relativeLayout = relativeLayout;
    this.linearLayout = linearLayout;
    this.tableViewBinding = tableViewBinding;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterReportMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent and is attached to
    // nothing.
    return inflateInGroup(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterReportMainBinding inflateInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_master_report_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterReportMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reportMainImageButton;
      AppCompatImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.reportMainRelativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // This cast sits between lookups, so it throws ClassCastException for a non-LinearLayout
      // root only after the button and relative layout have been found.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.layBaseReportTableView;
      // Found as a plain View and passed to the nested binding's bind, which resolves the included
      // layout's children.
      View tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }
      LayBaseReportTableViewBinding tableViewBinding = LayBaseReportTableViewBinding.bind(tableView);

      // Looked up after the nested binding is built, so a missing reportMainText is reported only
      // once the table layout has bound.
      id = R.id.reportMainText;
      CustomTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentMasterReportMainBinding((LinearLayout) rootView, imageButton,
          relativeLayout, linearLayout, tableViewBinding, textView);
    }
    // Names the missing id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
