/*
 * Binds a RelativeLayout-rooted selection row to three icons, two LinearLayout rows, a radio
 * button and a text label, each typed and non-null. inflate creates the tree and passes the root
 * to bind. bind resolves the seven children by ID in a fixed order and constructs the binding only
 * when every one is found; otherwise it throws naming the first missing ID.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class ItemSingleSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final LinearLayout rowFirst;

  @NonNull
  public final LinearLayout rowSecond;

  @NonNull
  public final AppCompatRadioButton radioSelect;

  @NonNull
  public final AppCompatTextView textLabel;

  private ItemSingleSelectionDialogBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull AppCompatImageView iconThird, @NonNull LinearLayout rowFirst,
      @NonNull LinearLayout rowSecond, @NonNull AppCompatRadioButton radioSelect,
      @NonNull AppCompatTextView textLabel) {
    this.root = root;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.radioSelect = radioSelect;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSingleSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the new root for bind while still taking
    // the parent's layout params. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.j5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleSelectionDialogBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in this order. If both the first icon and the label are absent, the exception
      // names only the first icon's ID.
      id = R.id.Th;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.Si;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.gj;
      AppCompatImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.Ws;
      // findChildViewById searches every descendant of rootView but not rootView itself, so views
      // nested inside these rows are found by the same call.
      LinearLayout rowFirst = ViewBindings.findChildViewById(rootView, id);
      if (rowFirst == null) {
        break missingId;
      }

      id = R.id.vv;
      LinearLayout rowSecond = ViewBindings.findChildViewById(rootView, id);
      if (rowSecond == null) {
        break missingId;
      }

      id = R.id.Az;
      AppCompatRadioButton radioSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioSelect == null) {
        break missingId;
      }

      id = R.id.xa0;
      AppCompatTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // The three icons share one type, so swapping them in this call would still compile; the
      // argument order must match the constructor's parameters. The cast requires a RelativeLayout
      // root.
      return new ItemSingleSelectionDialogBinding((RelativeLayout) rootView, iconFirst, iconSecond,
          iconThird, rowFirst, rowSecond, radioSelect, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
