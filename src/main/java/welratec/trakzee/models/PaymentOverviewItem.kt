/*
 * Holds one payment record that Gson reads from JSON and writes back to it, with each property
 * bound to the snake_case key in its SerializedName. It implements Serializable, so the whole
 * record, vehicle list included, can go through Java serialization.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Every property has an initializer, so Kotlin gives this class a no-argument constructor that
 * Gson uses, and any key missing from the JSON keeps its default below.
 */
class PaymentOverviewItem : Serializable {

    @Expose
    @SerializedName("billing_history_id")
    var billingHistoryId: Int = 0

    @Expose
    @SerializedName("admin_name")
    var adminName: String = ""

    /**
     * This field has no Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation skips
     * it, and it skips durationId and the three payment gateway fields too; a default Gson still
     * reads and writes all of them.
     */
    @SerializedName("admin_id")
    var adminId: Int = 0

    @Expose
    @SerializedName("reseller_name")
    var resellerName: String = ""

    @Expose
    @SerializedName("reseller_id")
    var resellerId: Int = 0

    @Expose
    @SerializedName("company_name")
    var companyName: String = ""

    @Expose
    @SerializedName("company_id")
    var companyId: Int = 0

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("email")
    var email: String = ""

    @Expose
    @SerializedName("mobile_no")
    var mobileNo: String = ""

    @Expose
    @SerializedName("vehicle_id")
    var vehicleId: String = ""

    @Expose
    @SerializedName("subscription_id")
    var subscriptionId: Int = 0

    @Expose
    @SerializedName("selected_years_id")
    var selectedYearsId: Int = 0

    /**
     * Unlike the other ids, this one is a String with default "0", so code that checks it must
     * compare text, not numbers.
     */
    @SerializedName("duration_id")
    var durationId: String = "0"

    @Expose
    @SerializedName("amount")
    var amount: Double = 0.0

    @Expose
    @SerializedName("bill_amount")
    var billAmount: Double = 0.0

    @Expose
    @SerializedName("total_tax")
    var totalTax: Double = 0.0

    @Expose
    @SerializedName("payment_type")
    var paymentType: Int = 0

    /**
     * The property name differs from its key, and JSON reading and writing use only
     * payment_gateway_id.
     */
    @SerializedName("payment_gateway_id")
    var paymentId: String = ""

    @SerializedName("payment_gateway_param_id")
    var paymentGatewayParamId: String = ""

    @SerializedName("payment_gateway_name")
    var paymentGatewayName: String = ""

    @Expose
    @SerializedName("status")
    var status: String = ""

    @Expose
    @SerializedName("bank_ref_id")
    var bankRefId: String = ""

    /**
     * Gson fills this only from a JSON string value; a nested object under response_json fails to
     * parse into this String.
     */
    @Expose
    @SerializedName("response_json")
    var responseJson: String = ""

    /**
     * The key is matched exactly as written, so it must keep this spelling even though the
     * property is spelled differently.
     */
    @Expose
    @SerializedName("tarrif_plan_id")
    var tariffPlanId: Int = 0

    /**
     * Java serialization of this item also writes every list element, so it throws if
     * VehicleDetail is not Serializable; an absent key leaves an empty list.
     */
    @Expose
    @SerializedName("vehicle_list")
    var vehicleList: ArrayList<PaymentVehicleItem.VehicleDetail> = ArrayList()

    @Expose
    @SerializedName("project_wise_pricing")
    var projectWisePricing: String = ""

    @Expose
    @SerializedName("taxes_and_charges")
    var taxesAndCharges: String = ""

    @Expose
    @SerializedName("payment_vulnerability")
    var paymentVulnerability: String = ""

    @Expose
    @SerializedName("payment_mode")
    var paymentMode: String = ""

    @Expose
    @SerializedName("currency_unit")
    var currencyUnit: String = ""

    @Expose
    @SerializedName("bank_name")
    var bankName: String = ""

    @Expose
    @SerializedName("cheque_no")
    var chequeNo: String = ""

    @Expose
    @SerializedName("extended_date")
    var extendedDate: String = ""

    @Expose
    @SerializedName("cheque_date")
    var chequeDate: String = ""

    @Expose
    @SerializedName("reference_no")
    var referenceNo: String = ""

    @Expose
    @SerializedName("additional_info")
    var additionalInfo: String = ""

    @Expose
    @SerializedName("recharge_for")
    var rechargeFor: String = ""

    @Expose
    @SerializedName("payment_url")
    var paymentUrl: String = ""

    @Expose
    @SerializedName("bizao_payment_method")
    var bizaoPaymentMethod: String = ""

    @Expose
    @SerializedName("bizao_mno_operator")
    var bizaoMnoOperator: String = ""

    @Expose
    @SerializedName("ericsson_payer_id_type")
    var ericssonPayerIdType: String = ""

    @Expose
    @SerializedName("ericsson_payer_id")
    var ericssonPayerId: String = ""

    @Expose
    @SerializedName("bizao_msisdn")
    var bizaoMsisdn: String = ""

    @Expose
    @SerializedName("device_type_id")
    var deviceTypeId: Int = 0

    @Expose
    @SerializedName("device_type_name")
    var deviceTypeName: String = ""

    @Expose
    @SerializedName("subscription_name")
    var subscriptionName: String = ""

    @Expose
    @SerializedName("selected_years_name")
    var selectedYearsName: String = ""
}
