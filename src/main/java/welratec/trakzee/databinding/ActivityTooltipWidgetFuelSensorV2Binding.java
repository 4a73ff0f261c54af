/*
 * Binds one layout's root and thirteen required children, two of them recyclers, to typed final
 * fields. The lookups use the same ids, in the same order, as the detail V2 tooltip binding, with
 * one extra recycler id checked between the first recycler and the first label. Inflate builds the
 * view tree and passes the root to bind. Bind stops at the first id that isn't found; otherwise it
 * returns a fully populated binding. The root must be a ConstraintLayout, because bind casts it.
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

public final class ActivityTooltipWidgetFuelSensorV2Binding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the View passed to bind, narrowed to ConstraintLayout by a
   * cast.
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

  /**
   * Found by its own id and checked right after recyclerView, so a layout that holds only one of
   * the two recyclers fails bind at this step.
   */
  @NonNull
  public final BaseRecyclerView secondRecyclerView;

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
   * each field is set once here.
   */
  private ActivityTooltipWidgetFuelSensorV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull AppCompatImageView iconThird, @NonNull AppCompatImageView iconFourth,
      @NonNull NestedScrollView scrollView, @NonNull BaseRecyclerView recyclerView,
      @NonNull BaseRecyclerView secondRecyclerView, @NonNull TooltipLabelTextView labelFirst,
      @NonNull AppCompatTextView textValue, @NonNull TooltipLabelTextView labelSecond,
      @NonNull TooltipLabelTextView labelThird) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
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
  public static ActivityTooltipWidgetFuelSensorV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container from which to build layout params for
    // the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipWidgetFuelSensorV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is always done afterwards by addView,
    // so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.R1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTooltipWidgetFuelSensorV2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it searched for.
    // Example: if every view up to recyclerView is found but the second recycler is missing, id is
    // left at the second recycler's id, and the four text views after it are never looked up.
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

      id = R.id.mO;
      BaseRecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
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

      // Reached only when all thirteen lookups succeeded.
      return new ActivityTooltipWidgetFuelSensorV2Binding((ConstraintLayout) rootView, headerLayout,
          contentLayout, iconFirst, iconSecond, iconThird, iconFourth, scrollView, recyclerView,
          secondRecyclerView, labelFirst, textValue, labelSecond, labelThird);
    }
    // Converts the failing int id into its package:type/entry name for the message; an id with no
    // name makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
