/*
 * Binds the tree inflated from R.layout.N1: a root ConstraintLayout holding two image buttons, an
 * image view, a RecyclerView, a Material TabLayout, a CustomTextView title and a
 * TooltipLabelTextView label. Both inflate overloads feed bind, which resolves the seven IDs in
 * order. It either returns a binding with every field set or throws NullPointerException naming
 * the first ID it could not find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class ActivityTooltipWidgetDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * Same type as backButton, so their IDs and constructor positions must stay paired when the
   * layout changes.
   */
  @NonNull
  public final AppCompatImageButton filterButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final TooltipLabelTextView label;

  /**
   * Only bind calls this, and only after each of the seven lookups returned a view.
   */
  private ActivityTooltipWidgetDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageButton filterButton,
      @NonNull AppCompatImageView icon, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull CustomTextView titleText,
      @NonNull TooltipLabelTextView label) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.filterButton = filterButton;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipWidgetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipWidgetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is this layout's own root; a requested attach
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.N1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTooltipWidgetDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // id is updated before every lookup, so after a break it names exactly the view that was
    // absent.
    missingId: {
      id = R.id.n1;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.C1;
      AppCompatImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.fm;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lO;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.gQ;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.Ha0;
      // Cast to CustomTextView; if the view under this ID is a different class, a
      // ClassCastException is thrown instead of the missing-view error.
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.jp0;
      TooltipLabelTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new ActivityTooltipWidgetDetailBinding((ConstraintLayout) rootView, backButton,
          filterButton, icon, recyclerView, tabLayout, titleText, label);
    }
    // Only reached after a break; getResourceName turns id into the resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
