/*
 * Binds a bottom-sheet layout that combines two buttons, an image, three labels, a divider and an
 * OtpView inside nested ConstraintLayouts. inflate builds the tree and calls bind. bind walks ten
 * ids in order, stops at the first that has no matching descendant, and otherwise passes every
 * found view with the root to the constructor. The result is either a binding whose fields are all
 * non-null, or a NullPointerException naming the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.mukesh.OtpView;

import welratec.trakzee.R;

public final class BottomSheetAnnouncementOtpBinding implements ViewBinding {
  /**
   * Same ConstraintLayout type as contentLayout and otpLayout, but this one is the inflated root
   * itself and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * A ConstraintLayout below the root, resolved by id like any other child. It is distinct from
   * the root even though both share a type.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout otpLayout;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatTextView thirdLabel;

  @NonNull
  public final View divider;

  private BottomSheetAnnouncementOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout otpLayout, @NonNull OtpView otpView,
      @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel,
      @NonNull AppCompatTextView thirdLabel, @NonNull View divider) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.imageView = imageView;
    this.otpLayout = otpLayout;
    this.otpView = otpView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetAnnouncementOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAnnouncementOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind. Any attach happens
    // afterwards, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.f2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAnnouncementOtpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every search, so the break carries the first failing id out of the block.
    // With R.id.b0 through R.id.zn all found and R.id.ss missing, the error names R.id.ss
    // regardless of the three labels and divider after it.
    missingId: {
      id = R.id.b0;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.N1;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.J3;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.Bf;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.zn;
      ConstraintLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.ss;
      // OtpView comes from an external library. The view under this id must be that class, or the
      // assignment cast throws ClassCastException before the null check runs.
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.Cj0;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.Pj0;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.Rj0;
      AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.Js0;
      // Declared as plain View, so any view type under this id satisfies the lookup. Only its
      // absence fails.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // All ten children are confirmed before the root is cast, so a missing child is reported
      // ahead of a wrong root type.
      return new BottomSheetAnnouncementOtpBinding((ConstraintLayout) rootView, contentLayout,
          firstButton, secondButton, imageView, otpLayout, otpView, firstLabel, secondLabel,
          thirdLabel, divider);
    }
    // getResourceName renders the failing id as package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
