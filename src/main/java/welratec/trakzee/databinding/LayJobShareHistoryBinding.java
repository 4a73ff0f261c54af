/*
 * Wraps the views of one inflated lay_job_share_history layout so callers reach its five text
 * views as typed fields instead of repeated lookups. A binding comes from one of the two inflate
 * methods, which build the layout and pass its root to bind, or from bind alone on a view that is
 * already inflated. bind checks each required child in a fixed order and fails on the first one
 * absent, so a constructed binding always holds five non-null views.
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
 * Views of R.layout.lay_job_share_history: one sharing of a job, by SMS and e-mail.
 */
public final class LayJobShareHistoryBinding implements ViewBinding {
  /**
   * The layout's top-level view, a LinearLayout because bind casts the root to that type; getRoot
   * hands it out for attaching to a hierarchy or setting as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView mobile;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final AppCompatTextView smsText;

  @NonNull
  public final AppCompatTextView emailText;

  private LayJobShareHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView date,
      @NonNull AppCompatTextView mobile,
      @NonNull AppCompatTextView email,
      @NonNull AppCompatTextView smsText,
      @NonNull AppCompatTextView emailText) {
    this.rootView = rootView;
    this.date = date;
    this.mobile = mobile;
    this.email = email;
    this.smsText = smsText;
    this.emailText = emailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayJobShareHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayJobShareHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // root from the parent while leaving attachment to the step below; with attachToParent true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.lay_job_share_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayJobShareHistoryBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    // The labelled block lets every failed lookup leave by one break and share the error path
    // below; only a full run of lookups reaches the return.
    missingId: {
      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.mobile;
      AppCompatTextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.smsText;
      AppCompatTextView smsText = ViewBindings.findChildViewById(rootView, id);
      if (smsText == null) {
        break missingId;
      }

      id = R.id.emailText;
      AppCompatTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast requires the inflated root to be
      // a LinearLayout.
      return new LayJobShareHistoryBinding((LinearLayout) rootView, date, mobile, email, smsText, emailText);
    }
    // Turns the numeric id left in id into its resource name, so if only the email lookup came
    // back null the message names R.id.email's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
