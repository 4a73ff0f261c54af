/*
 * Binds a LinearLayout holding one AppCompatTextView and three CustomTextView children to typed
 * fields. Callers either call inflate, which builds the view tree and hands its root to bind, or
 * pass an existing root to bind directly. Both paths run the same lookups, which throw if any of
 * the four children is absent.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class LayVehicleDistanceInfoWindowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView textView;

  public final CustomTextView textView1;

  public final CustomTextView textView2;

  public final CustomTextView textView3;

  private LayVehicleDistanceInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textView, @NonNull CustomTextView textView1,
      @NonNull CustomTextView textView2, @NonNull CustomTextView textView3) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayVehicleDistanceInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null leaves id pointing at that child and breaks to
    // the exception below, so a returned binding never holds a null view.
    missingId: {
      id = R.id.ke;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.U00;
      CustomTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.V00;
      CustomTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.co0;
      CustomTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new LayVehicleDistanceInfoWindowBinding((LinearLayout) rootView, textView, textView1,
          textView2, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayVehicleDistanceInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayVehicleDistanceInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because inflating with attach true returns the parent
    // instead of the layout root, and bind would then search and cast the wrong view. Any
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.De, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
