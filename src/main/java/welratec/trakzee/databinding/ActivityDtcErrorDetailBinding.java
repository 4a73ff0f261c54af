/*
 * Gives typed access to the views of the layout inflated from R.layout.R: an app bar, two
 * RecyclerView lists and two CustomTextView fields. inflate builds the tree and passes it to bind.
 * bind resolves the five children in a fixed order and calls the private constructor only when all
 * of them are present, so a returned instance has no null field. The first missing child is
 * reported through a NullPointerException that names its resource ID.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class ActivityDtcErrorDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A list with no adapter or layout manager set here. Code that uses the binding must attach
   * them, and the same applies to secondList.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final CustomTextView firstTextView;

  @NonNull
  public final CustomTextView secondTextView;

  private ActivityDtcErrorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull CustomTextView firstTextView,
      @NonNull CustomTextView secondTextView) {
    this.root = rootView;
    this.appBar = appBar;
    this.firstList = firstList;
    this.secondList = secondList;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDtcErrorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDtcErrorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root. Attaching is done by addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.R, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDtcErrorDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.e0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.PM;
      // Cast to RecyclerView on assignment, so a view of another class under R.id.PM throws
      // ClassCastException instead of reaching the missing-ID path.
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.nO;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      // The two text views are checked after both lists. A layout missing a list and a text view
      // reports the list's ID.
      id = R.id.cV;
      CustomTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.Mi0;
      CustomTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The root is not looked up by ID; it is cast directly, so it must be a ConstraintLayout.
      return new ActivityDtcErrorDetailBinding((ConstraintLayout) rootView, appBar, firstList,
          secondList, firstTextView, secondTextView);
    }
    // id keeps the value of the lookup that broke out. If only the second text view is missing,
    // for example, the message names R.id.Mi0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
