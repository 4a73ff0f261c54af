/*
 * Holds typed references to the views of the AC summary card layout, whose root is a LinearLayout.
 * inflate creates the view tree and hands it to bind, which looks up the ten required children by
 * id, one after another. Any failed lookup stops the search and throws a NullPointerException
 * naming that id, so a binding always has every field set. bind can also be applied to a tree
 * inflated elsewhere, as long as it holds all ten ids.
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

import welratec.trakzee.R;

/**
 * Views of R.layout.lay_ac_summary_card: one vehicle's AC summary card.
 */
public final class LayAcSummaryCardBinding implements ViewBinding {
  /**
   * The root view, exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvVehicleNo;

  @NonNull
  public final AppCompatTextView tvDriver;

  @NonNull
  public final AppCompatTextView tvOnDuration;

  @NonNull
  public final AppCompatTextView tvOffDuration;

  @NonNull
  public final AppCompatTextView tvOnTimes;

  @NonNull
  public final AppCompatTextView tvOffTimes;

  @NonNull
  public final AppCompatTextView tvOnDistance;

  @NonNull
  public final AppCompatTextView tvOffDistance;

  @NonNull
  public final AppCompatTextView tvRunning;

  @NonNull
  public final AppCompatTextView tvIdle;

  /**
   * Private; bind calls this only once all ten children are non-null.
   */
  private LayAcSummaryCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvVehicleNo,
      @NonNull AppCompatTextView tvDriver,
      @NonNull AppCompatTextView tvOnDuration,
      @NonNull AppCompatTextView tvOffDuration,
      @NonNull AppCompatTextView tvOnTimes,
      @NonNull AppCompatTextView tvOffTimes,
      @NonNull AppCompatTextView tvOnDistance,
      @NonNull AppCompatTextView tvOffDistance,
      @NonNull AppCompatTextView tvRunning,
      @NonNull AppCompatTextView tvIdle) {
    this.rootView = rootView;
    this.tvVehicleNo = tvVehicleNo;
    this.tvDriver = tvDriver;
    this.tvOnDuration = tvOnDuration;
    this.tvOffDuration = tvOffDuration;
    this.tvOnTimes = tvOnTimes;
    this.tvOffTimes = tvOffTimes;
    this.tvOnDistance = tvOnDistance;
    this.tvOffDistance = tvOffDistance;
    this.tvRunning = tvRunning;
    this.tvIdle = tvIdle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAcSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the layout's root layout params are then not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAcSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false makes the inflater create layout params suited to it;
    // attaching happens separately, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lay_ac_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAcSummaryCardBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    missingId: {
      // findChildViewById searches below the root only; each null result breaks out of the block
      // with id still naming the view that was looked for.
      id = R.id.tvVehicleNo;
      AppCompatTextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tvDriver;
      AppCompatTextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tvOnDuration;
      AppCompatTextView tvOnDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDuration == null) {
        break missingId;
      }

      id = R.id.tvOffDuration;
      AppCompatTextView tvOffDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvOffDuration == null) {
        break missingId;
      }

      id = R.id.tvOnTimes;
      AppCompatTextView tvOnTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTimes == null) {
        break missingId;
      }

      id = R.id.tvOffTimes;
      AppCompatTextView tvOffTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvOffTimes == null) {
        break missingId;
      }

      id = R.id.tvOnDistance;
      AppCompatTextView tvOnDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDistance == null) {
        break missingId;
      }

      id = R.id.tvOffDistance;
      AppCompatTextView tvOffDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvOffDistance == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      AppCompatTextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      // The tenth and last lookup; after it every field of the binding is known.
      id = R.id.tvIdle;
      AppCompatTextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after all lookups succeed.
      return new LayAcSummaryCardBinding((LinearLayout) rootView, tvVehicleNo, tvDriver, tvOnDuration, tvOffDuration, tvOnTimes, tvOffTimes, tvOnDistance, tvOffDistance, tvRunning, tvIdle);
    }
    // Reached only through a break; getResourceName turns the id into its full name, for example
    // one ending in id/tvIdle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
