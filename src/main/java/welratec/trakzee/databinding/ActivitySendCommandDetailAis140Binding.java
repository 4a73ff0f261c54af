/*
 * Holds typed references to the views of the activity_send_command_detail_ais140 layout: an app
 * bar, two plain text views, two ReportDetailEditText inputs and two ReportDetailTextView fields.
 * Both inflate overloads inflate the layout and end in bind, and a caller with an already inflated
 * tree can call bind directly. bind builds the object only when all seven children are found and
 * throws otherwise, so a returned binding never holds a null view.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class ActivitySendCommandDetailAis140Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final ReportDetailEditText firstEditText;

  @NonNull
  public final ReportDetailEditText secondEditText;

  @NonNull
  public final ReportDetailTextView firstDetailTextView;

  @NonNull
  public final ReportDetailTextView secondDetailTextView;

  private ActivitySendCommandDetailAis140Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatTextView firstTextView,
      @NonNull AppCompatTextView secondTextView, @NonNull ReportDetailEditText firstEditText,
      @NonNull ReportDetailEditText secondEditText,
      @NonNull ReportDetailTextView firstDetailTextView,
      @NonNull ReportDetailTextView secondDetailTextView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.firstDetailTextView = firstDetailTextView;
    this.secondDetailTextView = secondDetailTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendCommandDetailAis140Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendCommandDetailAis140Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the parent only
    // supplies layout params and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_send_command_detail_ais140, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendCommandDetailAis140Binding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view it was
    // seeking, skipping the constructor and falling through to the throw.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.firstCommandTextView;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondCommandTextView;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.firstCommandEditText;
      ReportDetailEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.secondCommandEditText;
      ReportDetailEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.firstDetailTextView;
      ReportDetailTextView firstDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstDetailTextView == null) {
        break missingId;
      }

      id = R.id.secondDetailTextView;
      ReportDetailTextView secondDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondDetailTextView == null) {
        break missingId;
      }

      return new ActivitySendCommandDetailAis140Binding((ConstraintLayout) rootView, appBar,
          firstTextView, secondTextView, firstEditText, secondEditText, firstDetailTextView,
          secondDetailTextView);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception message
    // names the absent view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
