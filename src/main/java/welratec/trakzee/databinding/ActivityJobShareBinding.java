/*
 * Binds layout R.layout.r0, whose root is a ConstraintLayout. It holds an app bar, an image, a
 * button, three ReportDetailEditText fields and one ReportDetailTextView. inflate builds the tree
 * detached, optionally attaches it, and then calls bind. bind looks up each child in a fixed order
 * and either builds the binding or throws a NullPointerException for the first missing id.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class ActivityJobShareBinding implements ViewBinding {
  /**
   * Unlike the other layouts here, this root is a ConstraintLayout, and bind casts the incoming
   * view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatButton button;

  /**
   * First of three ReportDetailEditText fields (editTextE, F and G), looked up under ids JB, jC
   * and DD.
   */
  @NonNull
  public final ReportDetailEditText editTextE;

  @NonNull
  public final ReportDetailEditText editTextF;

  @NonNull
  public final ReportDetailEditText editTextG;

  @NonNull
  public final ReportDetailTextView textViewH;

  /**
   * Private, so only bind creates instances, and only after all seven children have been found.
   */
  private ActivityJobShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageView,
      @NonNull AppCompatButton button, @NonNull ReportDetailEditText editTextE,
      @NonNull ReportDetailEditText editTextF, @NonNull ReportDetailEditText editTextG,
      @NonNull ReportDetailTextView textViewH) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageView = imageView;
    this.button = button;
    this.editTextE = editTextE;
    this.editTextF = editTextF;
    this.editTextG = editTextG;
    this.textViewH = textViewH;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root that bind expects; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.r0, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. A successful
    // pass returns from inside the block.
    missingId: {
      id = R.id.e0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.O2;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.n3;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.JB;
      ReportDetailEditText editTextE = ViewBindings.findChildViewById(rootView, id);
      if (editTextE == null) {
        break missingId;
      }

      id = R.id.jC;
      ReportDetailEditText editTextF = ViewBindings.findChildViewById(rootView, id);
      if (editTextF == null) {
        break missingId;
      }

      id = R.id.DD;
      ReportDetailEditText editTextG = ViewBindings.findChildViewById(rootView, id);
      if (editTextG == null) {
        break missingId;
      }

      id = R.id.VJ;
      ReportDetailTextView textViewH = ViewBindings.findChildViewById(rootView, id);
      if (textViewH == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, even when
      // all seven lookups succeeded.
      return new ActivityJobShareBinding((ConstraintLayout) rootView, appBarLayout, imageView,
          button, editTextE, editTextF, editTextG, textViewH);
    }
    // The resource name of the first missing id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
