/*
 * Wraps one inflated lay_payment_overview_item layout and exposes seven text views, from date,
 * currency and billable amount to the customer's name, e-mail and phone, as typed fields. The
 * inflate methods build the layout and pass its root to bind; bind can also wrap a view inflated
 * elsewhere. bind searches for each child in a fixed order and throws on the first that is
 * missing, naming its id, so a returned binding never holds a null view.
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
 * Views of R.layout.lay_payment_overview_item: one payment of the payment overview.
 */
public final class LayPaymentOverviewItemBinding implements ViewBinding {
  /**
   * The root LinearLayout handed out by getRoot; bind casts the inflated root to this type, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvBillableAmount;

  @NonNull
  public final AppCompatTextView tvObject;

  @NonNull
  public final AppCompatTextView tvCustomerName;

  @NonNull
  public final AppCompatTextView tvCustomerEmail;

  @NonNull
  public final AppCompatTextView tvPhone;

  private LayPaymentOverviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvCurrency,
      @NonNull AppCompatTextView tvBillableAmount,
      @NonNull AppCompatTextView tvObject,
      @NonNull AppCompatTextView tvCustomerName,
      @NonNull AppCompatTextView tvCustomerEmail,
      @NonNull AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvCurrency = tvCurrency;
    this.tvBillableAmount = tvBillableAmount;
    this.tvObject = tvObject;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerEmail = tvCustomerEmail;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPaymentOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPaymentOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the view is added separately below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_payment_overview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPaymentOverviewItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    // Every lookup sets id first, so breaking out of this block carries the id of the first view
    // not found to the error path.
    missingId: {
      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvBillableAmount;
      AppCompatTextView tvBillableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillableAmount == null) {
        break missingId;
      }

      id = R.id.tvObject;
      AppCompatTextView tvObject = ViewBindings.findChildViewById(rootView, id);
      if (tvObject == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      AppCompatTextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerEmail;
      AppCompatTextView tvCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerEmail == null) {
        break missingId;
      }

      // The last lookup; if it alone fails, id is R.id.tvPhone at the break and the six views
      // already found are discarded.
      id = R.id.tvPhone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeeded; the cast requires a LinearLayout root.
      return new LayPaymentOverviewItemBinding((LinearLayout) rootView, tvDate, tvCurrency, tvBillableAmount, tvObject, tvCustomerName, tvCustomerEmail, tvPhone);
    }
    // Converts the stored id into its resource name for the exception message, so the failure
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
