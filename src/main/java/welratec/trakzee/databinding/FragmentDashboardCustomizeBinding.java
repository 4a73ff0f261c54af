/*
 * Binds a LinearLayout that holds four image buttons, an inner LinearLayout, a swipe-to-refresh
 * container and a text view to typed fields. inflate builds the view tree and passes it to bind.
 * bind looks up the seven children in a fixed order and stops at the first one missing. In that
 * case it throws a NullPointerException whose message carries the resource name of the id it was
 * checking. Otherwise it passes all seven to the private constructor along with the root, and they
 * stay fixed for the life of the binding.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDashboardCustomizeBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind obtains it by casting its argument, so the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four buttons are looked up in declaration order; a missing earlier button hides whether
   * any later one is also missing.
   */
  @NonNull
  public final AppCompatImageButton imageButton1;

  @NonNull
  public final AppCompatImageButton imageButton2;

  @NonNull
  public final AppCompatImageButton imageButton3;

  @NonNull
  public final AppCompatImageButton imageButton4;

  /**
   * This is a separate child of the root, distinct from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Looked up under R.id.ZP, which FragmentBaseReportBinding also uses for its refresh container.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView textView;

  private FragmentDashboardCustomizeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton imageButton1, @NonNull AppCompatImageButton imageButton2,
      @NonNull AppCompatImageButton imageButton3, @NonNull AppCompatImageButton imageButton4,
      @NonNull LinearLayout linearLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.imageButton1 = imageButton1;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.imageButton4 = imageButton4;
    this.linearLayout = linearLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater here. If attachToParent is true and
    // parent is null, the addView call below throws.
    View root = inflater.inflate(welratec.trakzee.R.layout.S3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardCustomizeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Seven lookups. For example, if the first three buttons exist but the fourth does not, id is
    // R.id.h2 at the break, and the later children are never searched.
    missingId: {
      id = welratec.trakzee.R.id.y1;
      AppCompatImageButton imageButton1 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton1 == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.P1;
      AppCompatImageButton imageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.b2;
      AppCompatImageButton imageButton3 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.h2;
      AppCompatImageButton imageButton4 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton4 == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.K6;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.ZP;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.ZW;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast happens after every child was found, so a wrongly typed root is reported as
      // ClassCastException, not as a missing view.
      return new FragmentDashboardCustomizeBinding((LinearLayout) rootView, imageButton1,
          imageButton2, imageButton3, imageButton4, linearLayout, swipeRefreshLayout, textView);
    }
    // Only a break reaches this point, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
