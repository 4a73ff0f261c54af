/*
 * Holds typed references to the views of the layout R.layout.G0, whose root must be a
 * ConstraintLayout. inflate creates the tree and passes it to bind, and bind can also be called on
 * an existing tree. bind looks up eleven required children one by one: an app bar, an image, two
 * panels, two dividers, two lists, two labels and a footer. It builds the holder only when every
 * lookup succeeds. The first absent child stops the search and is named in a NullPointerException,
 * and later children are not checked.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class ActivityObdParameterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout firstPanel;

  @NonNull
  public final ConstraintLayout secondPanel;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final BaseRecyclerView firstList;

  @NonNull
  public final BaseRecyclerView secondList;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final View footer;

  private ActivityObdParameterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout firstPanel, @NonNull ConstraintLayout secondPanel,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull BaseRecyclerView firstList,
      @NonNull BaseRecyclerView secondList, @NonNull AppCompatTextView firstLabel,
      @NonNull AppCompatTextView secondLabel, @NonNull View footer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imageView = imageView;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.firstList = firstList;
    this.secondList = secondList;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObdParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObdParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here. Attaching happens in the next
    // step, so the view passed to bind is always the layout root.
    View root = inflater.inflate(R.layout.G0, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObdParameterBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that the code after the labeled block can report which
    // view was missing.
    int id;
    missingId: {
      // Lookups run in declaration order. For example, if both the image and the footer were
      // absent, only the image's ID, R.id.uh, would appear in the exception, because the break
      // happens at the first failure.
      id = R.id.g0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.uh;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.hn;
      ConstraintLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.xn;
      ConstraintLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = R.id.gp;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.zp;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.FN;
      BaseRecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.GN;
      BaseRecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.q40;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.r40;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.Yw0;
      // The footer is the last required view, so reaching the return below means all eleven
      // lookups found a view.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityObdParameterBinding((ConstraintLayout) rootView, appBar, imageView,
          firstPanel, secondPanel, firstDivider, secondDivider, firstList, secondList, firstLabel,
          secondLabel, footer);
    }
    // Reached only through a break. getResourceName converts the numeric ID to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
