/*
 * Wraps a tooltip layout inflated from R.layout.vd and exposes eleven required children as final
 * fields. inflate builds the tree and passes its root to bind. bind finds two ConstraintLayout
 * Groups, two icons, five labels, a separator and a no-data child, wrapping the no-data child in a
 * LayNoDataBinding. If any id is missing, bind throws a NullPointerException naming the first one,
 * so a returned binding has every field set.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

/**
 * Only bind can create instances, because the constructor is private.
 */
public final class LayTooltipRecordingWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references,
   * so toggling one group updates its whole set.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  /**
   * A nested binding built in bind from the child with id un, rather than the raw View.
   */
  @NonNull
  public final LayNoDataBinding noDataView;

  @NonNull
  public final TooltipLabelTextView firstLabel;

  @NonNull
  public final TooltipLabelTextView secondLabel;

  @NonNull
  public final TooltipLabelTextView thirdLabel;

  @NonNull
  public final TooltipLabelTextView fourthLabel;

  @NonNull
  public final TooltipLabelTextView fifthLabel;

  @NonNull
  public final View separatorView;

  /**
   * Stores the references bind has already verified as non-null.
   */
  private LayTooltipRecordingWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group firstGroup, @NonNull Group secondGroup,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull LayNoDataBinding noDataView, @NonNull TooltipLabelTextView firstLabel,
      @NonNull TooltipLabelTextView secondLabel, @NonNull TooltipLabelTextView thirdLabel,
      @NonNull TooltipLabelTextView fourthLabel, @NonNull TooltipLabelTextView fifthLabel,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.noDataView = noDataView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.separatorView = separatorView;
  }

  /**
   * Returns the root view passed to bind, already cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static LayTooltipRecordingWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static LayTooltipRecordingWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards means bind always receives the layout's own
    // root, whether or not it is attached.
    View root = inflater.inflate(R.layout.vd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eleven lookups run in declaration order, and the first miss stops the rest. For example, if un
   * is absent, only the groups and icons have been found, and the error names un. The root must be
   * a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static LayTooltipRecordingWidgetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Each break leaves this labelled block with id still naming the failing lookup.
    missingId: {
      id = R.id.nb;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.Ub;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.zh;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.un;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      // An exception from the nested bind passes out of this method before the label lookups run.
      LayNoDataBinding binding_noDataView = LayNoDataBinding.bind(noDataView);

      id = R.id.I60;
      TooltipLabelTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.ta0;
      TooltipLabelTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.ua0;
      TooltipLabelTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.Nh0;
      TooltipLabelTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.Oh0;
      TooltipLabelTextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.Dt0;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded and the nested bind returned.
      return new LayTooltipRecordingWidgetBinding((ConstraintLayout) rootView, firstGroup,
          secondGroup, firstIcon, secondIcon, binding_noDataView, firstLabel, secondLabel,
          thirdLabel, fourthLabel, fifthLabel, separatorView);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
