/*
 * Binds the fragment_load_sensor layout, whose root is a LinearLayout, to typed fields for a
 * button, a constraint Group, a detail text, a RecyclerView and two text views. inflate builds the
 * tree without attaching it and passes the root to bind. bind resolves the six ids in turn and
 * constructs the binding only when all are found; otherwise it throws, naming the first id it
 * could not find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class FragmentLoadSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  /**
   * The Group is found by id like the other children, and bind requires it to be present.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ReportDetailTextView detailText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * Private, so an instance only comes from bind after all six lookups have succeeded.
   */
  private FragmentLoadSensorBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull Group group, @NonNull ReportDetailTextView detailText,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo) {
    this.rootView = rootView;
    this.button = button;
    this.group = group;
    this.detailText = detailText;
    this.recyclerView = recyclerView;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only gives layout parameters, and
    // attaching is done explicitly below when asked for.
    View root = inflater.inflate(R.layout.fragment_load_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadSensorBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below, with id still holding the id that failed.
    missingId: {
      id = R.id.loadSensorButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.loadSensorGroup;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.loadSensorDetailText;
      ReportDetailTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.loadSensorRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Bound from the plain textView id rather than one with a loadSensor prefix; lookups are
      // scoped to this root, so the same id in another layout does not clash.
      id = R.id.textView;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.loadSensorTextTwo;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has passed; a root of
      // another type throws ClassCastException.
      return new FragmentLoadSensorBinding((LinearLayout) rootView, button, group, detailText,
          recyclerView, textOne, textTwo);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
