/*
 * Binds the bottom_sheet_call_driver layout, whose root is a FrameLayout, to typed references.
 * inflate creates the tree, attaches it only on request, and delegates to bind. bind checks eight
 * child ids in a fixed order and wraps the two included info views through
 * ItemDriverAttendantInfoBinding.bind as it finds them. It builds the holder only once every
 * lookup has succeeded. The first null lookup stops the sequence, and its id is reported by
 * resource name in a NullPointerException.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class BottomSheetCallDriverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Wraps the view found under R.id.attendant_info; driverInfo uses the same binding class for
   * R.id.driver_info.
   */
  @NonNull
  public final ItemDriverAttendantInfoBinding attendantInfo;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ItemDriverAttendantInfoBinding driverInfo;

  /**
   * Found under R.id.content_layout; textView comes from R.id.title_text.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Parameter order differs from the lookup order in bind. The three divider parameters all have
   * the type View, so swapping them at the call site would still compile.
   */
  private BottomSheetCallDriverBinding(@NonNull final FrameLayout rootView,
      @NonNull final ItemDriverAttendantInfoBinding attendantInfo, @NonNull final View dividerOne,
      @NonNull final View dividerThree, @NonNull final View dividerTwo,
      @NonNull final ItemDriverAttendantInfoBinding driverInfo,
      @NonNull final AppCompatImageView imageView, @NonNull final ConstraintLayout layout,
      @NonNull final AppCompatTextView textView) {
    this.rootView = rootView;
    this.attendantInfo = attendantInfo;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.driverInfo = driverInfo;
    this.imageView = imageView;
    this.layout = layout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCallDriverBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here. The branch below calls parent.addView, so a
    // null parent works only with attachToParent false.
    final View root = inflater.inflate(R.layout.bottom_sheet_call_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCallDriverBinding bind(@NonNull final View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.driver_info;
      View driverInfoView = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoView == null) {
        break missingId;
      }
      // The include is wrapped immediately, before the later lookups, so its own binding runs even
      // if a later id then turns out to be missing.
      final ItemDriverAttendantInfoBinding driverInfo = ItemDriverAttendantInfoBinding.bind(driverInfoView);

      id = R.id.attendant_info;
      View attendantInfoView = ViewBindings.findChildViewById(rootView, id);
      if (attendantInfoView == null) {
        break missingId;
      }
      final ItemDriverAttendantInfoBinding attendantInfo = ItemDriverAttendantInfoBinding.bind(attendantInfoView);

      id = R.id.content_layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.divider_three;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, dividerOne, dividerThree, dividerTwo, not the
      // order in which the views were found.
      return new BottomSheetCallDriverBinding((FrameLayout) rootView, attendantInfo, dividerOne,
          dividerThree, dividerTwo, driverInfo, imageView, layout, textView);
    }
    // If, say, divider_two is absent, id was last set to R.id.divider_two, so the message names
    // that id even though six earlier lookups succeeded.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
