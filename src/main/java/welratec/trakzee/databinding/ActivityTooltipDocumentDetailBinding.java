/*
 * Wraps one inflated tooltip layout for a document view and gives typed access to two containers,
 * four images, a nested scroll view, a recycler view, a document text view and three labels. The
 * two inflate overloads build the tree and hand its root to bind. bind finds each required child
 * in a set order and either builds the wrapper or throws naming the first missing id. Several ids
 * looked up here, such as contentLayout, firstImage, lastImage and lastLabel, are the same R.id
 * constants the multiple-detail binding uses. They fill differently named fields in each class.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class ActivityTooltipDocumentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final AppCompatImageView imageThird;

  @NonNull
  public final AppCompatImageView imageFourth;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TooltipLabelTextView labelFirst;

  @NonNull
  public final CustomTextView documentText;

  @NonNull
  public final TooltipLabelTextView labelSecond;

  @NonNull
  public final TooltipLabelTextView labelThird;

  private ActivityTooltipDocumentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutFirst, @NonNull ConstraintLayout layoutSecond,
      @NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond,
      @NonNull AppCompatImageView imageThird, @NonNull AppCompatImageView imageFourth,
      @NonNull NestedScrollView scrollView, @NonNull BaseRecyclerView recyclerView,
      @NonNull TooltipLabelTextView labelFirst, @NonNull CustomTextView documentText,
      @NonNull TooltipLabelTextView labelSecond, @NonNull TooltipLabelTextView labelThird) {
    this.rootView = rootView;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.labelFirst = labelFirst;
    this.documentText = documentText;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the branch below, so bind gets the layout's own root even
    // when a parent is given. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tooltip_document_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTooltipDocumentDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id that was not
    // found, which the message below turns into a resource name.
    missingId: {
      // contentLayout fills layoutFirst and secondaryLayout fills layoutSecond. The field names
      // count positions, not ids.
      id = R.id.contentLayout;
      ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.secondaryLayout;
      ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.firstImage;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.secondImage;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      // thirdImage fills imageThird, while the next lookup reads lastImage into imageFourth. In
      // the other tooltip binding, lastImage fills imageThird.
      id = R.id.thirdImage;
      AppCompatImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.lastImage;
      AppCompatImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      TooltipLabelTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      // documentText is the only lookup whose field and id share a name. It is typed as
      // CustomTextView, so the view under this id must be that class for the assignment to
      // succeed.
      id = R.id.documentText;
      CustomTextView documentText = ViewBindings.findChildViewById(rootView, id);
      if (documentText == null) {
        break missingId;
      }

      // middleLabel fills labelSecond and lastLabel fills labelThird, so the three label fields
      // follow their order in the lookups.
      id = R.id.middleLabel;
      TooltipLabelTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.lastLabel;
      TooltipLabelTextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a ConstraintLayout. A different root type
      // throws ClassCastException here rather than reaching the missing-view message.
      return new ActivityTooltipDocumentDetailBinding((ConstraintLayout) rootView, layoutFirst,
          layoutSecond, imageFirst, imageSecond, imageThird, imageFourth, scrollView, recyclerView,
          labelFirst, documentText, labelSecond, labelThird);
    }
    // Lookup order decides which view is reported. If both secondImage and documentText are
    // missing, only secondImage appears in the message, since its lookup ran first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
