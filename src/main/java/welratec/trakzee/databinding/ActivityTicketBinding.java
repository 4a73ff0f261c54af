/*
 * Gives typed access to a ConstraintLayout-rooted list screen: an app bar, four MaterialButtons,
 * an included filter layout, a circular progress indicator, a RecyclerView, a CustomToggleGroup
 * and a text view. The single inflate method creates the layout and passes its root to bind. bind
 * finds each child in a fixed order, wraps the included filter layout in its own binding, and
 * throws naming the first missing id. A binding therefore exists only when every field can be
 * filled.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;
import welratec.trakzee.widget.CustomToggleGroup;

public final class ActivityTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton actionButton1;

  @NonNull
  public final MaterialButton actionButton2;

  @NonNull
  public final MaterialButton actionButton3;

  @NonNull
  public final MaterialButton actionButton4;

  /**
   * Holds the nested binding for the included filter layout, not the raw included view.
   */
  @NonNull
  public final LayTicketFilterViewBinding filterLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * The RecyclerView is only bound here; its adapter and layout manager are set elsewhere.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomToggleGroup toggleGroup;

  @NonNull
  public final CustomTextView customText;

  private ActivityTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton actionButton1,
      @NonNull MaterialButton actionButton2, @NonNull MaterialButton actionButton3,
      @NonNull MaterialButton actionButton4, @NonNull LayTicketFilterViewBinding filterLayout,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView,
      @NonNull CustomToggleGroup toggleGroup, @NonNull CustomTextView customText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.actionButton1 = actionButton1;
    this.actionButton2 = actionButton2;
    this.actionButton3 = actionButton3;
    this.actionButton4 = actionButton4;
    this.filterLayout = filterLayout;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.toggleGroup = toggleGroup;
    this.customText = customText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Callers pass all three arguments. With attachToParent false, parent may be null and only
    // affects layout params. With it true, parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.z1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so after a break it holds the id whose search returned
    // null.
    missingId: {
      id = R.id.g0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.m1;
      // The four buttons are searched in order. For example, if the first resolves but the second
      // does not, id is R.id.btnDefaultFilter at the break, and that name appears in the
      // exception.
      MaterialButton actionButton1 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton1 == null) {
        break missingId;
      }

      id = R.id.btnDefaultFilter;
      MaterialButton actionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton2 == null) {
        break missingId;
      }

      id = R.id.N1;
      MaterialButton actionButton3 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton3 == null) {
        break missingId;
      }

      id = R.id.J2;
      MaterialButton actionButton4 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton4 == null) {
        break missingId;
      }

      id = R.id.Ow;
      View filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }
      // The nested binding is made before the progress indicator, list, toggle group and text are
      // searched. Any exception from LayTicketFilterViewBinding.bind is therefore raised ahead of
      // a missing later view.
      LayTicketFilterViewBinding binding_filterLayout = LayTicketFilterViewBinding.bind(filterLayout);

      id = R.id.jy;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.uO;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sQ;
      CustomToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      // This is the last lookup, so a failure here means every earlier child was found.
      id = R.id.Ha0;
      CustomTextView customText = ViewBindings.findChildViewById(rootView, id);
      if (customText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. The cast throws ClassCastException otherwise,
      // even though all children were found.
      return new ActivityTicketBinding((ConstraintLayout) rootView, appBarLayout, actionButton1,
          actionButton2, actionButton3, actionButton4, binding_filterLayout, progressIndicator,
          recyclerView, toggleGroup, customText);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
