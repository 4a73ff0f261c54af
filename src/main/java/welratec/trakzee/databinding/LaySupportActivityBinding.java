/*
 * Binds the support screen layout: a TabLayout, an included toolbar and a ViewPager2 beneath a
 * ConstraintLayout root. The one-argument inflate delegates with no parent. The three-argument
 * form inflates, attaches when asked, then calls bind. bind resolves all three children in order
 * and throws with the resource name of the first one that is absent.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import welratec.trakzee.R;

public final class LaySupportActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding rather than a raw view: the included toolbar root is wrapped by
   * ToolbarBinding.bind so its own children are reachable through this field.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final ViewPager2 viewPager;

  private LaySupportActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ToolbarBinding toolbarBinding,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbarBinding = toolbarBinding;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySupportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaySupportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, which bind later casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.Wb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySupportActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    missingId: {
      id = R.id.jQ;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vQ;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarBinding.bind never receives null; any exception
      // it throws leaves this method before the pager lookup.
      ToolbarBinding binding_toolbarBinding = ToolbarBinding.bind(toolbarBinding);

      id = R.id.tv0;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens last, after every child has been found.
      return new LaySupportActivityBinding((ConstraintLayout) rootView, tabLayout,
          binding_toolbarBinding, viewPager);
    }
    // id holds whichever of the three ids was being checked when the break occurred.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
