/*
 * Holds the observable state for the payment screens and fetches each piece of it from vtsService.
 * Every load method follows one pattern: it may first mark its LiveData as Loading, then launches
 * a coroutine in viewModelScope, builds the request from its arguments plus values read from
 * sessionHelper, and posts either the mapped response or an Error built from the caught exception.
 * Several loaders then set their LiveData back to null, so the result reaches the observers active
 * at that moment once and is not replayed to observers that attach later. Observers of those
 * fields must therefore ignore null. The selection fields carry the user's choices between screens
 * and are not written by the methods here.
 */
package welratec.trakzee.main.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.PaymentResult
import welratec.trakzee.base.Result
import welratec.trakzee.base.toPaymentResult
import welratec.trakzee.base.toResult
import welratec.trakzee.models.PaymentOverviewItem
import welratec.trakzee.models.PaymentVehicleSelect
import welratec.trakzee.models.SpinnerItem

class PaymentViewModel : BaseViewModel() {

    /**
     * Each result field is typed Any? so it can carry a PaymentResult, a Result or null, and
     * observers have to check the type before using it. Among the loaders below, subscriptionData,
     * deviceData and ericssonPaymentData receive Result values, and the other fields written here
     * receive PaymentResult values.
     */
    val paymentInfo = MutableLiveData<Any?>()
    val paymentVehicle = MutableLiveData<Any?>()
    val paymentMethod = MutableLiveData<Any?>()
    val paymentTariff = MutableLiveData<Any?>()
    val adminPayment = MutableLiveData<Any?>()
    val paymentCurrency = MutableLiveData<Any?>()
    val paymentPlan = MutableLiveData<Any?>()
    val paymentGateway = MutableLiveData<Any?>()
    val paymentOverview = MutableLiveData<Any?>()
    val vehicleData = MutableLiveData<Any?>()
    val reportData = MutableLiveData<Any?>()
    val paymentReceipt = MutableLiveData<Any?>()
    val paymentStatus = MutableLiveData<Any?>()
    val billingAmount = MutableLiveData<Any?>()
    val paymentHistory = MutableLiveData<Any?>()
    val webPage = MutableLiveData<Any?>()
    val paymentBank = MutableLiveData<Any?>()
    val paymentCard = MutableLiveData<Any?>()
    val billingData = MutableLiveData<Any?>()
    val adminData = MutableLiveData<Any?>()
    val resellerData = MutableLiveData<Any?>()
    val companyData = MutableLiveData<Any?>()
    val paymentMobile = MutableLiveData<Any?>()
    val gatewayData = MutableLiveData<Any?>()
    val vehicleList = MutableLiveData<Any?>()
    val bizaoPaymentData = MutableLiveData<Any?>()
    val ericssonData = MutableLiveData<Any?>()
    val paymentSubscription = MutableLiveData<Any?>()
    val ericssonPaymentData = MutableLiveData<Any?>()
    val paymentDuration = MutableLiveData<Any?>()
    val subscriptionDetails = MutableLiveData<Any?>()
    val deviceData = MutableLiveData<Any?>()
    val subscriptionData = MutableLiveData<Any?>()

    /** The vehicles, duration and years picked for the payment, shared by the payment screens. */
    val vehicleSelect = MutableLiveData<PaymentVehicleSelect>()

    /** The reseller, company and device type picked on the prepaid payment screen. */
    val selectedReseller = MutableLiveData<SpinnerItem?>()
    val selectedCompany = MutableLiveData<SpinnerItem?>()
    val selectedDeviceType = MutableLiveData<SpinnerItem?>()

    /**
     * Fetches the payment info for the given admin, reseller and company, sending the empty-string
     * defaults as they are. Payment type, mode, tariff plan, currency and gateway category are
     * read from sessionHelper when the request is built, so they must be stored there before this
     * is called. Unlike most loaders, it leaves the result in paymentInfo instead of clearing it,
     * so an observer that attaches later still receives it.
     */
    fun loadPaymentInfo(
        adminId: String = "", resellerId: String = "", companyId: String = ""
    ) {
        // This is set before the coroutine starts, so observers can show progress as soon as the
        // call is made.
        paymentInfo.value = PaymentResult.Loading("Loading")
        viewModelScope.launch {
            try {
                val res = vtsService.getPaymentInfo(
                    buildRequestObject(
                        "payment_type" to sessionHelper.getPaymentType(),
                        "payment_mode" to sessionHelper.getPaymentMode(),
                        "tariff_plan_id" to sessionHelper.getTariffPlanId(),
                        "currency_unit" to sessionHelper.getCurrencyUnit(),
                        "gateway_category_id" to sessionHelper.getGatewayCategoryId(),
                        "admin_id" to adminId,
                        "reseller_id" to resellerId,
                        "company_id" to companyId,
                        "is_new_payment_gateway_integrated" to true
                    )
                )
                paymentInfo.value = res.toPaymentResult()
            } catch (e: Exception) {
                e.printStackTrace()
                paymentInfo.value = PaymentResult.Error(e)
            }
        }
    }

    /**
     * Follows the same flow as loadPaymentInfo, but only the payment type is read from the session
     * and deviceTypeId is sent under device_type. The result also stays in paymentVehicle.
     */
    fun loadPaymentVehicle(
        adminId: String = "", resellerId: String = "", companyId: String = "", deviceTypeId: String = ""
    ) {
        paymentVehicle.value = PaymentResult.Loading("Loading")
        viewModelScope.launch {
            try {
                val res = vtsService.getPaymentVehicle(
                    buildRequestObject(
                        "payment_type" to sessionHelper.getPaymentType(),
                        "admin_id" to adminId,
                        "reseller_id" to resellerId,
                        "company_id" to companyId,
                        "device_type" to deviceTypeId
                    )
                )
                paymentVehicle.value = res.toPaymentResult()
            } catch (e: Exception) {
                e.printStackTrace()
                paymentVehicle.value = PaymentResult.Error(e)
            }
        }
    }

    /**
     * Unwraps the response itself instead of using toPaymentResult. A successful response with
     * non-null data becomes Success. A failed response, or a successful one with null data,
     * becomes an Error that wraps response.messageOrEmpty in an IllegalStateException. adminId may
     * be null and is passed to getResellers unchanged.
     */
    fun loadResellerData(adminId: String?) {
        resellerData.value = PaymentResult.Loading("Loading")
        viewModelScope.launch {

            try {
                val response = vtsService.getResellers(sessionHelper.userId, adminId)

                if (response.isSuccess) {
                    val data = response.data
                    if (data != null) {
                        resellerData.value = PaymentResult.Success<Any>(data)
                    } else {
                        resellerData.value = PaymentResult.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    resellerData.value = PaymentResult.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                resellerData.value = PaymentResult.Error(e)
            }
            // The value is cleared after every outcome, errors included. Because setValue notifies
            // active observers synchronously, they see the result first and then null, and an
            // observer that attaches later sees only null.
            resellerData.value = null
        }
    }

    /**
     * Posts a Result rather than a PaymentResult and sets no Loading state, so subscriptionData
     * goes straight from null to a Result and back to null.
     */
    fun loadSubscriptionData(adminId: String, resellerId: String, companyId: String, deviceTypeId: String
    ) {
        viewModelScope.launch {
            try {
                val res = vtsService.getSubscriptionData(
                    buildRequestObject(
                        "admin_id" to adminId,
                        "reseller_id" to resellerId,
                        "company_id" to companyId,
                        "device_type" to deviceTypeId
                    )
                )
                subscriptionData.value = res.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                subscriptionData.value = Result.Error(e)
            }
            subscriptionData.value = null
        }
    }

    /**
     * Builds the gateway request from a PaymentOverviewItem plus session values and posts the
     * response to webPage, which is then cleared like the other one-shot fields. No Loading value
     * is set, so observers get nothing until the call finishes.
     */
    fun loadWebPage(
        requestData: PaymentOverviewItem, currencyUnit: String = ""
    ) {
        viewModelScope.launch {
            try {
                // currency_unit comes from the currencyUnit argument only when
                // sessionHelper.isCurrencySelectable() is true, and otherwise from the session.
                // For example, a selectable session with currencyUnit omitted sends "". The toInt
                // conversions of durationId and paymentId run inside the try, so a failure there
                // is posted as PaymentResult.Error instead of escaping the coroutine.
                val res = vtsService.getWebPage(
                    buildRequestObject(
                        "admin_entity_id" to requestData.adminId,
                        "reseller_entity_id" to requestData.resellerId,
                        "company_id" to requestData.companyId,
                        "recharge_for" to sessionHelper.getRechargeFor(),
                        "bill_amount" to requestData.billAmount,
                        "name" to requestData.name,
                        "email" to requestData.email,
                        "mobile_no" to requestData.mobileNo,
                        "duration_id" to requestData.durationId.toInt(),
                        "vehicle_ids" to requestData.vehicleId,
                        "currency_unit" to if (sessionHelper.isCurrencySelectable()) currencyUnit else sessionHelper.getCurrencyUnit(),
                        "payment_method" to requestData.paymentId.toInt(),
                        "payment_gateway" to requestData.paymentGatewayName,
                        "payment_mode" to sessionHelper.getPaymentMode(),
                        "billing_history_id" to requestData.billingHistoryId,
                        "payment_type" to sessionHelper.getPaymentType(),
                        "bizao_payment_method" to requestData.bizaoPaymentMethod,
                        "bizao_mno_operator" to requestData.bizaoMnoOperator,
                        "ericsson_payer_id_type" to requestData.ericssonPayerIdType,
                        "ericsson_payer_id" to requestData.ericssonPayerId,
                        "is_new_payment_gateway_integrated" to true,
                        "payment_gateway_param_id" to requestData.paymentGatewayParamId,
                        "bizao_msisdn" to requestData.bizaoMsisdn,
                        "selected_years" to requestData.selectedYearsId,
                        "subscription_id" to requestData.subscriptionId
                    )
                )
                webPage.value = res.toPaymentResult()
            } catch (e: Exception) {
                e.printStackTrace()
                webPage.value = PaymentResult.Error(e)
            }
            webPage.value = null
        }
    }

    /**
     * Fetches the admins for the current session user and unwraps the response the same way as
     * loadResellerData.
     */
    fun loadAdminData() {
        adminData.value = PaymentResult.Loading("Loading")
        viewModelScope.launch {

            try {
                val response = vtsService.getAdmin(sessionHelper.userId)

                if (response.isSuccess) {
                    val data = response.data
                    if (data != null) {
                        adminData.value = PaymentResult.Success<Any>(data)
                    } else {
                        adminData.value = PaymentResult.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    adminData.value = PaymentResult.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                adminData.value = PaymentResult.Error(e)
            }

        }
        adminData.value = null
    }

    /**
     * Requests the bill for the chosen vehicles, duration and gateway category, with paymentId
     * sent as gateway_category_id. The admin, reseller and company defaults are "0" here rather
     * than the empty strings used by the other loaders, and deviceTypeId, subscriptionId and
     * selectedYears default to 0. No Loading state is set.
     */
    fun loadBillingAmount(
        durationId: Int = 0,
        vehicleId: String,
        paymentId: String,
        adminId: String = "0",
        resellerId: String = "0",
        companyId: String = "0",
        deviceTypeId: Int = 0,
        subscriptionId: Int = 0,
        selectedYears : Int = 0
    ) {
        viewModelScope.launch {
            try {
                val res = vtsService.getBillingAmount(
                    buildRequestObject(
                        "duration_id" to durationId,
                        "vehicle_id" to vehicleId,
                        "payment_type" to sessionHelper.getPaymentType(),
                        "currency_unit" to sessionHelper.getCurrencyUnit(),
                        "gateway_category_id" to paymentId,
                        "admin_id" to adminId,
                        "reseller_id" to resellerId,
                        "company_id" to companyId,
                        "device_type" to deviceTypeId,
                        "subscription_id" to subscriptionId,
                        "selected_years" to selectedYears
                    )
                )
                billingAmount.value = res.toPaymentResult()
                // The value is cleared only on success. After an exception the Error remains in
                // billingAmount and is also delivered to observers that attach later.
                billingAmount.value = null
            } catch (e: Exception) {
                e.printStackTrace()
                billingAmount.value = PaymentResult.Error(e)
            }
        }
    }

    /**
     * Applies the same unwrapping and final reset to null as loadResellerData, here to the
     * getBizaoPaymentData response.
     */
    fun loadBizaoPaymentData() {
        bizaoPaymentData.value = PaymentResult.Loading("Loading")
        viewModelScope.launch {

            try {
                // An empty request body is sent. The call depends only on what buildRequestObject adds
                // by default.
                val response = vtsService.getBizaoPaymentData(buildRequestObject())

                if (response.isSuccess) {
                    val data = response.data
                    if (data != null) {
                        bizaoPaymentData.value = PaymentResult.Success<Any>(data)
                    } else {
                        bizaoPaymentData.value = PaymentResult.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    bizaoPaymentData.value = PaymentResult.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                bizaoPaymentData.value = PaymentResult.Error(e)
            }
            bizaoPaymentData.value = null
        }
    }

    /**
     * Lists the companies for the session user under resellerId, which may be null. Response
     * handling matches loadResellerData, including the final reset to null.
     */
    fun loadCompanyData(resellerId: String?) {
        companyData.value = PaymentResult.Loading("Loading")
        viewModelScope.launch {

            try {
                val response = vtsService.getCompanyData(sessionHelper.userId, resellerId, "0")

                if (response.isSuccess) {
                    val data = response.data
                    if (data != null) {
                        companyData.value = PaymentResult.Success<Any>(data)
                    } else {
                        companyData.value = PaymentResult.Error(IllegalStateException(response.messageOrEmpty))
                    }
                } else {
                    companyData.value = PaymentResult.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                companyData.value = PaymentResult.Error(e)
            }
            companyData.value = null
        }
    }

    /**
     * Posts a Result to deviceData with no Loading state and clears it afterwards, the same way
     * loadSubscriptionData does.
     */
    fun loadDeviceData(adminId: String, resellerId: String, companyId: String) {
        viewModelScope.launch {
            try {
                val res = vtsService.getDeviceData(
                    buildRequestObject(
                        "admin_id" to adminId,
                        "reseller_id" to resellerId,
                        "company_id" to companyId
                    )
                )
                deviceData.value = res.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                deviceData.value = Result.Error(e)
            }
            deviceData.value = null
        }
    }

    /**
     * Sends an empty request like loadBizaoPaymentData, but maps the response through toResult and
     * does not clear ericssonPaymentData. The last Result or Error therefore stays in place for
     * observers that attach later.
     */
    fun loadEricssonPaymentData() {
        viewModelScope.launch {
            try {
                val res = vtsService.getEricssonPaymentData(buildRequestObject())
                ericssonPaymentData.value = res.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                ericssonPaymentData.value = Result.Error(e)
            }
        }
    }

}
