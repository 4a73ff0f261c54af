/*
 * Binds the bottom_sheet_dialog_map layout, whose ConstraintLayout root is exposed both through
 * getRoot and as contentLayout. bind casts the root first, then resolves eight children in a fixed
 * order, including a BaseRecyclerView list and a plain RecyclerView side by side. The first null
 * lookup leaves the labeled block, and the saved id is reported in a NullPointerException. inflate
 * only creates the tree and optionally attaches it before delegating to bind.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class BottomSheetDialogMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so changes through either reference reach one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Found under R.id.map_divider; dividerTwo comes from R.id.divider_three.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Found under R.id.map_list_view as a BaseRecyclerView. recyclerView below is a separate view
   * found under R.id.map_recycler_view.
   */
  @NonNull
  public final BaseRecyclerView listView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final SwitchCompat switchCompat;

  /**
   * Found under R.id.title_text.
   */
  @NonNull
  public final AppCompatTextView titleText;

  private BottomSheetDialogMapBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout contentLayout, @NonNull final View dividerOne,
      @NonNull final View dividerTwo, @NonNull final AppCompatImageView imageView,
      @NonNull final BaseRecyclerView listView, @NonNull final RecyclerView recyclerView,
      @NonNull final AppCompatTextView subtitleText, @NonNull final SwitchCompat switchCompat,
      @NonNull final AppCompatTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.imageView = imageView;
    this.listView = listView;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.switchCompat = switchCompat;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogMapBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attachToParent true the parent is dereferenced below, so it must be non-null then. With
    // false, parent only supplies layout params.
    final View root = inflater.inflate(R.layout.bottom_sheet_dialog_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogMapBinding bind(@NonNull final View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The root itself serves as contentLayout, so no lookup is made for it. A wrong root type
      // throws a ClassCastException here, before any child id is checked.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.map_list_view;
      BaseRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.map_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.map_switch;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      // The title uses the shared id R.id.title_text, while the subtitle uses
      // R.id.map_subtitle_text.
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.map_subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.map_divider;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_three;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      return new BottomSheetDialogMapBinding((ConstraintLayout) rootView, contentLayout, dividerOne,
          dividerTwo, imageView, listView, recyclerView, subtitleText, switchCompat, titleText);
    }
    // For example, if map_switch is missing, id holds R.id.map_switch after three successful
    // lookups, and its resource name ends the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
