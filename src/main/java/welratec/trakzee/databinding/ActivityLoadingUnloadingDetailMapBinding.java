/*
 * Exposes the nine required children of one ConstraintLayout-rooted layout as final typed fields:
 * an app bar, a separator, an image, a nested ConstraintLayout, a FrameLayout, three
 * AppCompatTextViews and a CustomTextView. inflate builds layout C0 and passes the root to bind.
 * bind looks up each child by ID in one fixed sequence and builds the instance only when every
 * lookup succeeds; the first failure throws with that ID's resource name. The constructor's
 * parameter order mirrors that sequence and must stay in step with the call at the end of bind.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class ActivityLoadingUnloadingDetailMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as a plain View, so bind accepts whatever view class carries ID e1.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView imageView;

  /**
   * Separate from rootView even though both are ConstraintLayouts; bind finds this one by ID do_,
   * while the root is only cast, never looked up.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The three AppCompatTextView fields are named by the order bind looks them up: fX, nX, then
   * g10, with the CustomTextView f10 between the second and third.
   */
  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final CustomTextView customTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  /**
   * Arguments are positional and several share a type, so swapping two AppCompatTextView
   * parameters here or in bind would still compile and mis-wire the fields.
   */
  private ActivityLoadingUnloadingDetailMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View separatorView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView,
      @NonNull CustomTextView customTextView, @NonNull AppCompatTextView thirdTextView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.separatorView = separatorView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.customTextView = customTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingUnloadingDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingUnloadingDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.C0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingUnloadingDetailMapBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.e0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.e1;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.ji;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.do_;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Wq;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.fX;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.nX;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.f10;
      CustomTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.g10;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast assumes the root handed to
      // bind is a ConstraintLayout.
      return new ActivityLoadingUnloadingDetailMapBinding((ConstraintLayout) rootView, appBar,
          separatorView, imageView, contentLayout, frameLayout, firstTextView, secondTextView,
          customTextView, thirdTextView);
    }
    // For example, if every lookup up to fX succeeds and nX returns null, id holds nX here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
