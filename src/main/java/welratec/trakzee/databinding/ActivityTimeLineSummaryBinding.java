/*
 * Gives typed access to the views of the activity_time_line_summary layout. inflate builds that
 * layout and passes its root to bind. bind resolves the thirteen required children by id in
 * declaration order and stops at the first one that is absent. The noData child is wrapped by
 * LayNoDataBinding.bind into a nested binding. Every other child is stored as the view found. An
 * instance exists only after all lookups succeed, and its fields never change afterwards.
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

public final class ActivityTimeLineSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type comes from the cast in bind, so the layout's top element must be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFirst;

  @NonNull
  public final ConstraintLayout clSecond;

  @NonNull
  public final AppCompatImageView imgOne;

  @NonNull
  public final AppCompatImageView imgSecond;

  @NonNull
  public final AppCompatImageView imgThree;

  @NonNull
  public final AppCompatImageView imgFour;

  /**
   * Filled from the id nsvTimeLineSummary; there is no lookup under the name nsvMain.
   */
  @NonNull
  public final NestedScrollView nsvMain;

  /**
   * Holds the nested binding made from the noData view, not the view itself.
   */
  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final BaseRecyclerView rvData;

  @NonNull
  public final TooltipLabelTextView tvFirst;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TooltipLabelTextView tvSecond;

  @NonNull
  public final TooltipLabelTextView tvThird;

  /**
   * The argument order in bind must follow this parameter list. The four AppCompatImageView
   * parameters are adjacent, and so are tvSecond and tvThird. A swap among them compiles without
   * error but binds the wrong views.
   */
  private ActivityTimeLineSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFirst, @NonNull ConstraintLayout clSecond,
      @NonNull AppCompatImageView imgOne, @NonNull AppCompatImageView imgSecond,
      @NonNull AppCompatImageView imgThree, @NonNull AppCompatImageView imgFour,
      @NonNull NestedScrollView nsvMain, @NonNull LayNoDataBinding noData,
      @NonNull BaseRecyclerView rvData, @NonNull TooltipLabelTextView tvFirst,
      @NonNull AppCompatTextView tvName, @NonNull TooltipLabelTextView tvSecond,
      @NonNull TooltipLabelTextView tvThird) {
    this.rootView = rootView;
    this.clFirst = clFirst;
    this.clSecond = clSecond;
    this.imgOne = imgOne;
    this.imgSecond = imgSecond;
    this.imgThree = imgThree;
    this.imgFour = imgFour;
    this.nsvMain = nsvMain;
    this.noData = noData;
    this.rvData = rvData;
    this.tvFirst = tvFirst;
    this.tvName = tvName;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step first stores the id it is about to search for, so after a break the exception can
   * report exactly which view failed. Example: if clFirst, clSecond and imgOne resolve but
   * imgSecond is missing, id is still R.id.imgSecond when the block exits, and the message names
   * that resource. Nothing found earlier is kept.
   */
  @NonNull
  public static ActivityTimeLineSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out to report its resource name.
    missingId: {
      id = R.id.clFirst;
      ConstraintLayout clFirst = ViewBindings.findChildViewById(rootView, id);
      if (clFirst == null) {
        break missingId;
      }

      id = R.id.clSecond;
      ConstraintLayout clSecond = ViewBindings.findChildViewById(rootView, id);
      if (clSecond == null) {
        break missingId;
      }

      id = R.id.imgOne;
      AppCompatImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.imgSecond;
      AppCompatImageView imgSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgSecond == null) {
        break missingId;
      }

      id = R.id.imgThree;
      AppCompatImageView imgThree = ViewBindings.findChildViewById(rootView, id);
      if (imgThree == null) {
        break missingId;
      }

      id = R.id.imgFour;
      AppCompatImageView imgFour = ViewBindings.findChildViewById(rootView, id);
      if (imgFour == null) {
        break missingId;
      }

      id = R.id.nsvTimeLineSummary;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.noData;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // Runs as soon as noData is found, before rvData and the four text views are checked, so a
      // later missing view discards this nested binding too.
      LayNoDataBinding bindingNoData = LayNoDataBinding.bind(noData);

      id = R.id.rvData;
      BaseRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TooltipLabelTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TooltipLabelTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvThird;
      TooltipLabelTextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new ActivityTimeLineSummaryBinding((ConstraintLayout) rootView, clFirst, clSecond,
          imgOne, imgSecond, imgThree, imgFour, nsvMain, bindingNoData, rvData, tvFirst, tvName,
          tvSecond, tvThird);
    }
    // Runs only after a break. It converts the id of the first missing view into its resource name
    // for the exception text.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ActivityTimeLineSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params and is not added to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeLineSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root rather than the
    // parent, and that root is what bind must search. The optional attach step follows, so a true
    // attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_time_line_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
