/*
 * Holds typed references to the three required children of the layout R.layout.H0, whose root must
 * be a ConstraintLayout. inflate builds the tree and hands it to bind. bind finds the app bar, the
 * RecyclerView and the CustomTextView in that order and throws a NullPointerException naming the
 * first one missing.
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

public final class ActivityObjectDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CustomTextView titleText;

  private ActivityObjectDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView recycler,
      @NonNull CustomTextView titleText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recycler = recycler;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObjectDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only provides layout parameters. A true attachToParent then
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.H0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id records each lookup's target so the message after the block can name the one that
      // failed.
      id = R.id.e0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.IN;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.Ha0;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new ActivityObjectDocumentBinding((ConstraintLayout) rootView, appBar, recycler,
          titleText);
    }
    // getResourceName turns the failed ID into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
