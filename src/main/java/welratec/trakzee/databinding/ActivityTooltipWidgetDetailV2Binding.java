/*
 * Wraps one inflated layout so its root and twelve required child views are reachable as typed
 * final fields. Either inflate overload builds the view tree and hands its root to bind, or a
 * caller passes an existing root to bind directly. Bind looks each child up by resource id and
 * stops at the first one it can't find; it builds the binding only once all twelve are present.
 * The root must be a ConstraintLayout, because bind casts it to that type.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class ActivityTooltipWidgetDetailV2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same View object that bind received,
   * narrowed by a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final AppCompatImageView iconFourth;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TooltipLabelTextView labelFirst;

  @NonNull
  public final AppCompatTextView textValue;

  @NonNull
  public final TooltipLabelTextView labelSecond;

  @NonNull
  public final TooltipLabelTextView labelThird;

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked;
   * every field is set once here and never changes.
   */
  private ActivityTooltipWidgetDetailV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull AppCompatImageView iconThird, @NonNull AppCompatImageView iconFourth,
      @NonNull NestedScrollView scrollView, @NonNull BaseRecyclerView recyclerView,
      @NonNull TooltipLabelTextView labelFirst, @NonNull AppCompatTextView textValue,
      @NonNull TooltipLabelTextView labelSecond, @NonNull TooltipLabelTextView labelThird) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.labelFirst = labelFirst;
    this.textValue = textValue;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipWidgetDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipWidgetDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is always done separately below, so attachToParent set to true needs a non-null
    // parent or addView fails.
    View root = inflater.inflate(R.layout.O1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attach, so a missing child still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTooltipWidgetDetailV2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // construction. Id is assigned before every lookup, so after a break it still holds the id
    // that failed. Example: if the header, the content and the first three icons are found but the
    // fourth icon lookup returns null, id is left at the fourth icon's id, and only that id is
    // named.
    missingId: {
      id = R.id.s5;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.s6;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.md;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.oe;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.Qg;
      AppCompatImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.Lj;
      AppCompatImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.is;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.aO;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.QX;
      TooltipLabelTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.s60;
      AppCompatTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.si0;
      TooltipLabelTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.Pj0;
      TooltipLabelTextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views, since every null result breaks out of
      // the block before this point.
      return new ActivityTooltipWidgetDetailV2Binding((ConstraintLayout) rootView, headerLayout,
          contentLayout, iconFirst, iconSecond, iconThird, iconFourth, scrollView, recyclerView,
          labelFirst, textValue, labelSecond, labelThird);
    }
    // getResourceName turns the int id into its package:type/entry form for the message; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
