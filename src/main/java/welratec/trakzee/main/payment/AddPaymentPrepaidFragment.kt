/*
 * Drives a prepaid payment form. The user narrows down admin, reseller and company, then picks
 * payment method, duration or subscription, vehicles and payer details, and the form requests a
 * payment page that it hands to a confirmation screen. Loading cascades: each list observer
 * auto-selects the first entry and asks the activity-scoped PaymentViewModel for the next level.
 * Picker clicks set a dialogSelectionType code before opening one shared SingleSelectionDialog,
 * whose callback branches on that code. Choices go into a PaymentOverviewItem and into view-model
 * LiveData, whose observers update labels, visibility and the bill amount.
 */
package welratec.trakzee.main.payment

import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import welratec.trakzee.R
import welratec.trakzee.base.PaymentResult
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FragmentAddPaymentPrepaidBinding
import welratec.trakzee.extension.isValidEmail
import welratec.trakzee.extension.isValidPhoneNumber
import welratec.trakzee.extension.showPaymentError
import welratec.trakzee.extension.showResultError
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.PaymentBillingAmount
import welratec.trakzee.models.PaymentInfo
import welratec.trakzee.models.PaymentOverviewItem
import welratec.trakzee.models.PaymentVehicleSelect
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.SubscriptionItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.SingleSelectionDialog

/**
 * sessionHelper.userLevel and sessionHelper.isSubscriptionModel decide which pickers are visible,
 * and validateAndSubmit only insists on the pickers that are visible.
 */
class AddPaymentPrepaidFragment :
    BaseFragment<FragmentAddPaymentPrepaidBinding>(FragmentAddPaymentPrepaidBinding::inflate) {
    private lateinit var viewModel: PaymentViewModel
    /**
     * One dialog instance serves every picker. Its integration callback is set once in onViewReady
     * and reads dialogSelectionType to know which picker opened it.
     */
    private lateinit var dropDownDialog: SingleSelectionDialog
    /**
     * Assigned only by the paymentInfo observer. Most readers check isInitialized first, but the
     * paymentMethod observer reads it directly, so a duration can only be applied after payment
     * info has loaded.
     */
    private lateinit var paymentInfo: PaymentInfo
    /**
     * Description of the chosen subscription, set by applySubscription and shown in the textView7
     * alert. It is "--" when the subscription id is not found in the list.
     */
    private var description = ""
    /**
     * Accumulates every selection and input. validateAndSubmit checks it, loadWebPage receives it,
     * and the confirmation screen gets it as a navigation argument.
     */
    private var paymentOverview: PaymentOverviewItem = PaymentOverviewItem()
    /**
     * String form of the chosen payment method id. It stays empty until a method is picked, which
     * blocks the textView8 and textView10 pickers, and it is passed to loadBillingAmount.
     */
    private var paymentMethodId = ""
    /**
     * Backing lists for the pickers. All except yearOptions are rebuilt from load results, and the
     * first entry of a rebuilt list is selected automatically.
     */
    private var adminList = ArrayList<SpinnerItem>()
    private var resellerList = ArrayList<SpinnerItem>()
    private var companyList = ArrayList<SpinnerItem>()
    private var operators = ArrayList<SpinnerItem>()
    private var paymentTypes = ArrayList<SpinnerItem>()
    private var ericssonPayerTypes = ArrayList<SpinnerItem>()
    private var deviceTypes = ArrayList<SpinnerItem>()
    private var subscriptions = ArrayList<SpinnerItem>()
    private var yearOptions = ArrayList<SpinnerItem>()
    /**
     * Ids of the current selections, kept as strings, where an empty string means nothing is
     * selected. The dialog cases compare against them case-insensitively so that picking the same
     * entry again does not reload.
     */
    private var adminId = ""
    private var resellerId = ""
    private var companyId = ""
    private var mnoOperatorId = ""
    private var paymentGatewayType = ""
    private var ericssonPayerIdType = ""
    private var deviceTypeId = ""
    private var subscriptionId = ""
    /**
     * Chosen year option id. It is "0" when the current duration does not use years.
     */
    private var selectedYearsId = ""
    /**
     * Sent with loadWebPage. It comes from the chosen subscription, falling back to "--" in
     * applySubscription and to an empty string when the first subscription is auto-selected.
     */
    private var currencyUnit = ""
    /**
     * Code of the picker whose dialog is open: 0 admin, 1 reseller, 3 company, 4 payment method, 5
     * duration, 6 operator, 7 payment type, 8 payer type, 9 device type, 10 subscription, 11
     * years. Each click handler sets it right before showing the dialog, and the starting value -1
     * matches no branch.
     */
    private var dialogSelectionType = -1
    /**
     * Rebuilt from paymentInfo.paymentType on each textView12 click. Case 4 looks up the chosen
     * item here to get its paymentGatewayParamId.
     */
    private var paymentGatewayItems = ArrayList<SpinnerItem>()

    companion object {
        // Payer type id that switches editText5 to numeric input and makes validateAndSubmit
        // require a valid phone number as the payer id.
        private const val PAYER_TYPE_MSISDN = "MSISDN"
    }

    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("Add Payment Prepaid")
    }

    override fun getReportTag(): String {
        return "add_payment_prepaid"
    }

    /**
     * The admin load starts before the observers are attached. LiveData hands its latest value to
     * an observer when the observer becomes active, so a result that arrives early is not lost.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Pans the window instead of resizing it when the keyboard opens, which keeps the focused
        // field visible.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setToolbarTitle(getString(R.string.payment))

        // Activity scope shares this view model with the other payment screens. Its LiveData
        // therefore keep their values while this fragment's view is gone.
        viewModel = ViewModelProvider(requireActivity())[PaymentViewModel::class.java]
        dropDownDialog = SingleSelectionDialog(requireActivity(), R.style.DropDownDialogTheme)
        // First step of the admin, reseller, company cascade. The progress indicator stays up
        // until one of the observers hides it.
        viewModel.loadAdminData()
        setProgressVisible(true)

        // In the subscription model the device type, subscription, subscription duration and
        // description fields are shown and the textView10 duration picker is hidden; otherwise it
        // is the reverse. validateAndSubmit skips the checks for hidden pickers.
        binding.textView10.isVisible = !sessionHelper.isSubscriptionModel
        binding.textView4.isVisible = sessionHelper.isSubscriptionModel
        binding.textView5.isVisible = sessionHelper.isSubscriptionModel
        binding.textView6.isVisible = sessionHelper.isSubscriptionModel
        binding.textView7.isVisible = sessionHelper.isSubscriptionModel

        // Must run before any duration is picked, because case 5 of the dialog callback reads
        // yearOptions[0].
        populateYearOptions()

        // Payer-type list: the first entry becomes the default payer type. An empty list leaves
        // the type id empty and shows the no-record text, which validateAndSubmit rejects while
        // textView15 is visible.
        viewModel.ericssonPaymentData.observe(viewLifecycleOwner) {
            hideProgress()
            when (it) {
                is Result.Success<*> -> {
                    if ((it.data as ArrayList<SpinnerItem>).size > 0) {
                        ericssonPayerTypes = (it.data as ArrayList<SpinnerItem>)
                        applyEricssonPayerType(
                            ericssonPayerTypes[0].spinnerId,
                            ericssonPayerTypes[0].spinnerText
                        )
                    } else {
                        applyEricssonPayerType("", getString(R.string.no_record_found))
                    }
                }

                is Result.Error -> {
                    it.showResultError(requireActivity())
                }
            }
        }
        // Hide the selections that the logged-in user level does not need
        when (sessionHelper.userLevel) {
            // Hidden pickers by level: 2 hides admin (textView3), 3 and 5 also hide reseller
            // (textView1), and 4 also hides company (textView2). The cascade still loads and fills
            // hidden pickers, but validateAndSubmit does not check them.
            2 -> {
                binding.textView3.visibility = View.GONE
            }

            3 -> {
                binding.textView3.visibility = View.GONE
                binding.textView1.visibility = View.GONE
            }

            4 -> {
                binding.textView3.visibility = View.GONE
                binding.textView1.visibility = View.GONE
                binding.textView2.visibility = View.GONE
            }

            5 -> {
                binding.textView3.visibility = View.GONE
                binding.textView1.visibility = View.GONE
            }
        }

        // Company list: CompanyDataItem entries become SpinnerItems, and the first company is
        // selected. Payment info is then loaded, plus device types in the subscription model or
        // vehicles otherwise. An empty list only shows the no-record text, so no downstream load
        // starts.
        viewModel.companyData.observe(viewLifecycleOwner) {
            hideProgress()
            if (it != null) {
                when (it) {
                    is PaymentResult.Success<*> -> {
                        companyList.clear()
                        for (i in (it.data as ArrayList<CompanyDataItem>).indices) {
                            companyList.add(
                                SpinnerItem(
                                    (it.data as ArrayList<CompanyDataItem>)[i].companyId,
                                    (it.data as ArrayList<CompanyDataItem>)[i].companyName
                                )
                            )
                        }
                        // For companies [c1, c2], c1 becomes companyId and its label is shown.
                        // applyCompany clears all later selections before the loads start, so
                        // stale choices from another company are not kept.
                        if (companyList.isNotEmpty()) {
                            companyId = companyList[0].spinnerId
                            binding.textView2.setValueText(companyList[0].spinnerText)
                            applyCompany(companyList[0].spinnerId, companyList[0].spinnerText)
                            viewModel.loadPaymentInfo(adminId, resellerId, companyId)
                            if (sessionHelper.isSubscriptionModel) {
                                viewModel.loadDeviceData(adminId, resellerId, companyId)
                            } else {
                                viewModel.loadPaymentVehicle(adminId, resellerId, companyId)
                            }
                        } else {
                            binding.textView2.setValueText(getString(R.string.no_record_found))
                        }
                    }

                    is PaymentResult.Loading -> {
                        setProgressVisible(true)
                    }

                    is PaymentResult.Error -> {
                        hideProgress()
                        it.showPaymentError(requireActivity())
                    }
                }
            }
        }
        // Reseller list: the company id is cleared, the first reseller is selected and its
        // companies are requested. An empty list blanks both the reseller and company labels and
        // empties the company list.
        viewModel.resellerData.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it) {
                    is PaymentResult.Success<*> -> {
                        resellerList.clear()
                        companyId = ""
                        for (i in (it.data as ArrayList<ResellerItem>).indices) {
                            resellerList.add(
                                SpinnerItem(
                                    (it.data as ArrayList<ResellerItem>)[i].resellerId,
                                    (it.data as ArrayList<ResellerItem>)[i].resellerName
                                )
                            )
                        }
                        if (resellerList.isNotEmpty()) {
                            resellerId = resellerList[0].spinnerId
                            binding.textView1.setValueText(resellerList[0].spinnerText)
                            applyReseller(resellerList[0].spinnerId, resellerList[0].spinnerText)

                            viewModel.loadCompanyData(resellerId)

                        } else {
                            companyList.clear()
                            binding.textView1.setValueText(getString(R.string.no_record_found))
                            binding.textView2.setValueText(getString(R.string.no_record_found))
                        }
                    }

                    is PaymentResult.Loading -> {
                        setProgressVisible(true)
                    }

                    is PaymentResult.Error -> {
                        hideProgress()
                        it.showPaymentError(requireActivity())
                    }
                }
            }
        }
        viewModel.adminData.observe(viewLifecycleOwner) {
            hideProgress()
            if (it != null) {
                // Only the first non-empty admin result is processed. While adminList holds
                // entries, later emissions are ignored, including the value LiveData redelivers
                // when a new view attaches this observer, so the user's choices are kept.
                if (adminList.isEmpty()) {
                    when (it) {
                        is PaymentResult.Success<*> -> {
                            adminList.clear()
                            resellerId = ""
                            companyId = ""
                            for (i in (it.data as ArrayList<AdminItem>).indices) {
                                adminList.add(SpinnerItem((it.data as ArrayList<AdminItem>)[i].adminId, (it.data as ArrayList<AdminItem>)[i].adminName))
                            }
                            if (adminList.isNotEmpty()) {
                                adminId = adminList[0].spinnerId
                                binding.textView3.setValueText(adminList[0].spinnerText)
                                applyAdmin(adminList[0].spinnerId, adminList[0].spinnerText)

                                viewModel.loadResellerData(adminId)

                            } else {
                                resellerList.clear()
                                companyList.clear()
                                binding.textView3.setValueText(getString(R.string.no_record_found))
                                binding.textView1.setValueText(getString(R.string.no_record_found))
                                binding.textView2.setValueText(getString(R.string.no_record_found))
                            }
                        }

                        is PaymentResult.Loading -> {
                            setProgressVisible(true)
                        }

                        is PaymentResult.Error -> {
                            hideProgress()
                            it.showPaymentError(requireActivity())
                        }
                    }
                }
            }
        }

        // Payment-type data arrives as one mixed list, split by isOperator into operators and
        // payment types. Both selections are reset before the defaults below are applied.
        viewModel.bizaoPaymentData.observe(viewLifecycleOwner) {
            hideProgress()
            if (it != null) {
                when (it) {
                    is PaymentResult.Success<*> -> {
                        operators.clear()
                        paymentTypes.clear()
                        mnoOperatorId = ""
                        paymentGatewayType = ""
                        for (i in (it.data as ArrayList<SpinnerItem>).indices) {
                            operators = (it.data as ArrayList<SpinnerItem>).filter { it.isOperator }.toCollection(ArrayList())
                            paymentTypes = (it.data as ArrayList<SpinnerItem>).filter { !it.isOperator }.toCollection(ArrayList())
                        }
                        // With exactly one payment type, its isOperatorShow decides whether the
                        // operator picker is shown. If it is shown and operators exist, the first
                        // operator is applied; otherwise control falls to the no-record operator
                        // at the end.
                        if (paymentTypes.size == 1) {
                            binding.textView14.isVisible = !paymentTypes[0].isOperatorShow
                            applyPaymentGateway(paymentTypes[0].spinnerId, paymentTypes[0].spinnerText)
                            if (!paymentTypes[0].isOperatorShow) {
                                return@observe
                            }
                            if (operators.isNotEmpty()) {
                                applyOperator(
                                    operators[0].spinnerId,
                                    operators[0].spinnerText
                                )
                                return@observe
                            }
                        } else {
                            // Several payment types: the first is applied, and the operator picker
                            // follows its isOperatorShow. Example: types [A with isOperatorShow
                            // false, B] and operators [X] apply A, hide textView14 and fall
                            // through to the no-record operator.
                            if (paymentTypes.isEmpty()) {
                                // applyPaymentGateway with an id that matches nothing sets
                                // ericssonData to null, and that observer hides textView13 and
                                // textView14.
                                applyPaymentGateway("", getString(R.string.no_record_found))
                                applyOperator("", getString(R.string.no_record_found))
                                binding.textView14.isVisible = false
                                return@observe
                            }
                            applyPaymentGateway(
                                paymentTypes[0].spinnerId,
                                paymentTypes[0].spinnerText
                            )
                            binding.textView14.isVisible = paymentTypes[0].isOperatorShow
                            if (paymentTypes[0].isOperatorShow && operators.isNotEmpty()) {
                                applyOperator(
                                    operators[0].spinnerId,
                                    operators[0].spinnerText
                                )
                                return@observe
                            }
                        }
                        // Reached whenever no operator was applied above. The empty operator id is
                        // stored together with the no-record label.
                        applyOperator("", getString(R.string.no_record_found))
                    }

                    is PaymentResult.Loading -> {
                        setProgressVisible(true)
                    }

                    is PaymentResult.Error -> {
                        hideProgress()
                        it.showPaymentError(requireActivity())
                    }
                }
            }
        }
        // Device types, used only in the subscription model. The subscription id is cleared, the
        // first type is selected, and subscriptions and vehicles filtered by that type are loaded.
        // An empty list shows no-record text for both device type and subscription.
        viewModel.deviceData.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success<*> -> {
                    deviceTypes.clear()
                    subscriptionId = ""
                    for (i in (it.data as ArrayList<SpinnerItem>).indices) {
                        deviceTypes.add(SpinnerItem((it.data as ArrayList<SpinnerItem>)[i].spinnerId, (it.data as ArrayList<SpinnerItem>)[i].spinnerText))
                    }
                    if (deviceTypes.isNotEmpty()) {
                        deviceTypeId = deviceTypes[0].spinnerId
                        binding.textView4.setValueText(deviceTypes[0].spinnerText)
                        applyDeviceType(deviceTypes[0].spinnerId, deviceTypes[0].spinnerText)
                        viewModel.loadSubscriptionData(adminId, resellerId, companyId, deviceTypeId)
                        viewModel.loadPaymentVehicle(adminId, resellerId, companyId, deviceTypeId)
                    } else {
                        subscriptions.clear()
                        binding.textView4.setValueText(getString(R.string.no_record_found))
                        binding.textView5.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Result.Error -> {
                    it.showResultError(requireActivity())
                }
            }
        }

        // Subscriptions: each SubscriptionItem is copied into a SpinnerItem that carries its
        // duration, description and currency unit. The first one is then selected through
        // applySubscription.
        viewModel.subscriptionData.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success<*> -> {
                    subscriptions.clear()
                    for (i in (it.data as ArrayList<SubscriptionItem>).indices) {
                        subscriptions.add(SpinnerItem((it.data as ArrayList<SubscriptionItem>)[i].id, (it.data as ArrayList<SubscriptionItem>)[i].name).apply {
                            duration = (it.data as ArrayList<SubscriptionItem>)[i].duration
                            // Inside apply these names resolve to the new SpinnerItem's own
                            // properties, so the fragment's description and currencyUnit fields
                            // are not touched here.
                            description = (it.data as ArrayList<SubscriptionItem>)[i].description
                            currencyUnit = (it.data as ArrayList<SubscriptionItem>)[i].currencyUnit
                        })
                    }
                    if (subscriptions.isNotEmpty()) {
                        subscriptionId = subscriptions[0].spinnerId
                        binding.textView5.setValueText(subscriptions[0].spinnerText)
                        applySubscription(subscriptions[0].spinnerId, subscriptions[0].spinnerText)

                        // Same value that applySubscription just set, except that a missing
                        // currency unit becomes an empty string instead of "--".
                        currencyUnit = subscriptions[0].currencyUnit ?: ""

                    } else {
                        subscriptions.clear()
                        binding.textView5.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Result.Error -> {
                    it.showResultError(requireActivity())
                }
            }
        }

        // The observers from here on copy shared LiveData into the labels, so earlier selections
        // reappear when the view is recreated.
        viewModel.adminPayment.observe(viewLifecycleOwner) { item ->
            (item as SpinnerItem?)?.let { binding.textView3.setValueText(it.spinnerText) }
        }
        viewModel.selectedReseller.observe(viewLifecycleOwner) { item ->
            item?.let { binding.textView1.setValueText(it.spinnerText) }
        }

        viewModel.selectedCompany.observe(viewLifecycleOwner) { item ->
            item?.let { binding.textView2.setValueText(it.spinnerText) }
        }
        viewModel.selectedDeviceType.observe(viewLifecycleOwner) { item ->
            item?.let { binding.textView4.setValueText(it.spinnerText) }
        }

        // paymentPlan holds the chosen subscription. Its duration and description are looked up
        // again in the subscriptions list, giving an empty duration and "--" while that list lacks
        // the id.
        viewModel.paymentPlan.observe(viewLifecycleOwner) { item ->
            (item as SpinnerItem?)?.let {
                binding.textView5.setValueText(it.spinnerText)
                binding.textView6.setValueText(subscriptions.find { sub -> sub.spinnerId == it.spinnerId }?.duration ?: "")
                binding.textView7.setValueText(subscriptions.find { sub -> sub.spinnerId == it.spinnerId }?.description ?: "--")
            }
        }
        // paymentDuration holds the chosen year option, whose id must be numeric ("1" to "5"). The
        // id goes into paymentOverview and vehicleSelect, and reassigning vehicleSelect.value
        // makes its observer request a new bill amount.
        viewModel.paymentDuration.observe(viewLifecycleOwner) { item ->
            (item as SpinnerItem?)?.let {
                paymentOverview.selectedYearsId = it.spinnerId.toInt()

                viewModel.vehicleSelect.value?.let { vehicleSelect ->
                    vehicleSelect.selectedYearsId = it.spinnerId.toInt()
                    binding.textView9.setValueText(it.spinnerText)
                    viewModel.vehicleSelect.value = vehicleSelect
                }
                binding.textView9.setValueText(it.spinnerText)
            }
        }

        // Payment info backs the duration and payment-method pickers and the form prefill.
        viewModel.paymentInfo.observe(viewLifecycleOwner) {
            hideProgress()
            if (it != null) {
                when (it) {
                    is PaymentResult.Success<*> -> {
                        paymentInfo = it.data as PaymentInfo
                        viewModel.paymentMethod.value?.let { id ->
                            paymentOverview.durationId = viewModel.paymentMethod.value.toString()
                            binding.textView10.setValueText(paymentInfo.duration.find { item -> item.spinnerId == paymentOverview.durationId }!!.spinnerText)
                        }

                        // Only mutates the existing vehicleSelect object without reassigning
                        // value, so no billing request is triggered from here.
                        viewModel.vehicleSelect.value?.let { vehicleSelect ->
                            vehicleSelect.durationId = paymentInfo.duration[0].spinnerId.toInt()
                        }

                        // The first duration becomes the current one. paymentInfo.duration must
                        // hold at least one entry, and its ids must be numeric for the toInt
                        // above.
                        paymentOverview.durationId = paymentInfo.duration[0].spinnerId
                        binding.textView10.setValueText(paymentInfo.duration[0].spinnerText)

                        // Runs after the duration is set and fills only empty text fields.
                        prefillFields()
                    }

                    is PaymentResult.Loading -> {
                        setProgressVisible(true)
                    }

                    is PaymentResult.Error -> {
                        hideProgress()
                        it.showPaymentError(requireActivity())
                    }
                }

            }
        }

        // These five observers restore text fields from values that collectInputs saved.
        // paymentBank holds the mobile number, paymentCard the name, billingData the email,
        // paymentMobile the payer id and subscriptionDetails the operator MSISDN.
        viewModel.paymentBank.observe(viewLifecycleOwner) {
            (it as String?)?.let { mobile ->
                binding.editText3.setValueText(mobile)
            }
        }
        viewModel.paymentCard.observe(viewLifecycleOwner) {
            (it as String?)?.let { name ->
                binding.editText1.setValueText(name)
            }
        }
        viewModel.billingData.observe(viewLifecycleOwner) {
            (it as String?)?.let { mail ->
                binding.editText2.setValueText(mail)
            }
        }
        viewModel.paymentMobile.observe(viewLifecycleOwner) {
            (it as String?)?.let { id ->
                binding.editText5.setValueText(id)
            }
        }
        viewModel.subscriptionDetails.observe(viewLifecycleOwner) {
            (it as String?)?.let { msisdn ->
                binding.editText4.setValueText(msisdn)
            }

        }
        // paymentTariff holds the chosen payment method id from case 4. It fills paymentId, which
        // validateAndSubmit requires, and paymentMethodId, which unlocks the textView8 and
        // textView10 pickers.
        viewModel.paymentTariff.observe(viewLifecycleOwner) {
            (it as Int?)?.let { paymentId ->
                paymentOverview.paymentId = paymentId.toString()
                paymentMethodId = paymentId.toString()

                // Mutating and then reassigning vehicleSelect makes its observer recompute the
                // bill with the new method.
                viewModel.vehicleSelect.value?.let { vehicle ->
                    vehicle.paymentMethod = paymentId
                    viewModel.vehicleSelect.value = vehicle
                }
            }
        }
        // paymentGateway holds the gateway param id of the chosen method and sets field
        // visibility. 13 shows the payment-type picker and hides the payer fields; 16 shows the
        // payer-type picker and payer id field; any other id hides all four. A null value, set on
        // reset, changes nothing.
        viewModel.paymentGateway.observe(viewLifecycleOwner) {
            it?.let { gatewayId ->
                paymentOverview.paymentGatewayParamId = gatewayId.toString()
                when (gatewayId) {
                    13 -> {
                        binding.textView13.isVisible = true
                        binding.textView15.isVisible = false
                        binding.editText5.isVisible = false
                    }

                    16 -> {
                        binding.textView15.isVisible = true
                        binding.editText5.isVisible = true
                    }

                    else -> {
                        binding.textView13.isVisible = false
                        binding.textView14.isVisible = false
                        binding.textView15.isVisible = false
                        binding.editText5.isVisible = false
                    }
                }
            }
        }
        // paymentSubscription holds the chosen operator item. editText4 is shown only for one
        // operator id, compared case-insensitively, and is cleared for every other id so its old
        // text is not collected.
        viewModel.paymentSubscription.observe(viewLifecycleOwner) {
            (it as SpinnerItem?)?.let { item ->
                binding.textView14.setValueText(item.spinnerText)
                mnoOperatorId = item.spinnerId
                paymentOverview.bizaoMnoOperator = item.spinnerId
                binding.editText4.isVisible = item.spinnerId.equals("orange", ignoreCase = true)
                if (!item.spinnerId.equals("orange", ignoreCase = true)) {
                    binding.editText4.setValueText("")
                }

            }
        }
        // ericssonData holds the payment-type item chosen through applyPaymentGateway. A null
        // value hides both the payment-type and the operator pickers.
        viewModel.ericssonData.observe(viewLifecycleOwner) {
            (it as SpinnerItem?)?.let { item ->
                binding.textView14.isVisible = item.isOperatorShow
                paymentOverview.bizaoPaymentMethod = item.spinnerId
                binding.textView13.isVisible = true
                binding.textView13.setValueText(item.spinnerText)
            } ?: run {
                binding.textView13.isVisible = false
                binding.textView14.isVisible = false
            }
        }
        // paymentMethod holds the chosen duration id from case 5. The name lookup in
        // paymentInfo.duration needs loaded payment info that contains the id. Reassigning
        // vehicleSelect triggers a billing request, and the years picker appears only for duration
        // id 4.
        viewModel.paymentMethod.observe(viewLifecycleOwner) {
            (it as Int?)?.let { id ->
                paymentOverview.durationId = id.toString()
                // Creates a fresh selection when none exists yet, so the chosen duration is not
                // dropped.
                var vehicleSelect = PaymentVehicleSelect()
                viewModel.vehicleSelect.value?.let { select ->
                    vehicleSelect = select
                }
                vehicleSelect.durationId = id

                vehicleSelect.durationName =
                    paymentInfo.duration.find { item -> item.spinnerId == id.toString() }!!.spinnerText
                binding.textView10.setValueText(vehicleSelect.durationName)
                viewModel.vehicleSelect.value = vehicleSelect
                binding.textView9.isVisible = id == 4
            }
        }
        // This LiveData carries the chosen payment method name for textView12; it is separate from
        // the paymentOverview field.
        viewModel.paymentOverview.observe(viewLifecycleOwner) {
            (it as String?)?.let { name ->
                binding.textView12.setValueText(name)
            }
        }
        // Central billing trigger: every reassignment of vehicleSelect lands here. It shows the
        // vehicle count and, once enough is selected, calls loadBillingAmount.
        viewModel.vehicleSelect.observe(viewLifecycleOwner) {
            it?.let { vehicle ->
                binding.textView8.setValueText(vehicle.totalNoVehicle)
                paymentOverview.durationId = vehicle.durationId.toString()
                paymentOverview.vehicleId = vehicle.vehicleId
                if (sessionHelper.isSubscriptionModel) {

                    // The subscription model needs a vehicle and a subscription. Duration is sent
                    // as 0, and the device type and subscription ids are parsed as integers, so
                    // both must be numeric by now.
                    if (vehicle.vehicleId.isBlank() || subscriptionId.isBlank()) return@observe

                    viewModel.loadBillingAmount(
                        0,
                        vehicle.vehicleId,
                        paymentMethodId,
                        deviceTypeId = Integer.parseInt(deviceTypeId),
                        subscriptionId = Integer.parseInt(subscriptionId)
                    )
                } else {
                    // The duration model needs a positive duration id and a vehicle. For example,
                    // durationId 0 after a reset stops here without a request.
                    if (vehicle.durationId <= 0 || vehicle.vehicleId.isBlank()) return@observe
                    viewModel.loadBillingAmount(
                        vehicle.durationId,
                        vehicle.vehicleId,
                        paymentMethodId,
                        selectedYears = vehicle.selectedYearsId
                    )
                }

                // Only reached after a request was made; the billingAmount observer hides the
                // indicator again.
                setProgressVisible(true)

            }
        }
        // The bill response must contain all three keys, or it is ignored and the previous amount
        // stays. After a reset that amount is 0.0, which blocks submission.
        viewModel.billingAmount.observe(viewLifecycleOwner) {
            hideProgress()
            if (it != null) {
                when (it) {
                    is PaymentResult.Success<*> -> {
                        val jsonObject = it.data as JsonObject

                        if (!jsonObject.has("project_wise_pricing") ||
                            !jsonObject.has("taxes_and_charges") ||
                            !jsonObject.has("payment_vulnerability")
                        ) {
                            return@observe
                        }
                        // Gson maps the whole object onto PaymentBillingAmount, while pricing and
                        // taxes are kept in paymentOverview as raw JSON text.
                        val gson = Gson()
                        val paymentBillingAmount = gson.fromJson(
                            jsonObject.toString(),
                            PaymentBillingAmount::class.java
                        )
                        paymentOverview.projectWisePricing =
                            jsonObject.get("project_wise_pricing").toString()
                        paymentOverview.taxesAndCharges =
                            jsonObject.get("taxes_and_charges").toString()
                        paymentOverview.billAmount = paymentBillingAmount.billAmount
                        paymentOverview.amount = paymentBillingAmount.amount
                        paymentOverview.totalTax = paymentBillingAmount.totalTax
                        binding.textView11.setValueText("${paymentBillingAmount.billAmount}")
                    }

                    is PaymentResult.Error -> {
                        hideProgress()
                        it.showPaymentError(requireActivity())
                    }
                }

            }
        }

        // Navigation to the confirmation screen happens only when the response has
        // payment_redirect_url. The URL travels inside paymentOverview.
        viewModel.webPage.observe(viewLifecycleOwner) {
            hideProgress()
            if (it != null) {
                when (it) {
                    is PaymentResult.Success<*> -> {
                        if ((it.data as JsonObject).has("payment_redirect_url")) {
                            val paymentRedirectUrl =
                                (it.data as JsonObject).get("payment_redirect_url").asString
                            paymentOverview.paymentUrl = paymentRedirectUrl
                            val action =
                                AddPaymentPrepaidFragmentDirections.actionToPaymentConfirmation(
                                    paymentOverview
                                )
                            NavHostFragment.findNavController(this).navigate(action)
                        }
                    }

                    is PaymentResult.Error -> {
                        hideProgress()
                        it.showPaymentError(requireActivity())
                    }
                }
            }
        }

        // Payment method picker: items are rebuilt from payment info on every click and carry
        // their gateway param id for case 4. The preselected id is the text of paymentTariff's
        // value, which is "null" when no method is chosen.
        binding.textView12.onValueTextViewClick = {
            paymentGatewayItems.clear()
            if (::paymentInfo.isInitialized) {
                for (item in paymentInfo.paymentType) {
                    paymentGatewayItems.add(SpinnerItem(item.id.toString(), item.name).apply {
                        paymentGatewayParamId = item.paymentGatewayParamId
                    })
                }
                dialogSelectionType = 4
                showDropDownDialog(
                    paymentGatewayItems,
                    viewModel.paymentTariff.value.toString(),
                    getString(R.string.payment_method)
                )
            } else {
                showMessage(getString(R.string.payment_info_not_available))
            }
        }
        // Requires a payment method first. It then saves the typed fields into the view model so
        // the restore observers can refill them when this view is created again after
        // actionToPaymentPrepaid.
        binding.textView8.onValueTextViewClick = {
            if (paymentMethodId.isNotEmpty()) {
                collectInputs()
                val directions =
                    AddPaymentPrepaidFragmentDirections.actionToPaymentPrepaid()
                NavHostFragment.findNavController(this).navigate(directions)
            } else {
                showMessage(getString(R.string.select_payment_method_first))
            }
        }
        binding.textView4.onValueTextViewClick = {
            dialogSelectionType = 9
            showDropDownDialog(deviceTypes, deviceTypeId, getString(R.string.device_type))
        }
        binding.textView5.onValueTextViewClick = {
            dialogSelectionType = 10
            showDropDownDialog(subscriptions, subscriptionId, getString(R.string.subscription))
        }
        // Shows the full description of the chosen subscription in a single-button alert.
        binding.textView7.onValueTextViewClick = {
            DialogUtil.showSingleButtonAlert(
                requireActivity(),
                requireActivity().getString(R.string.description),
                description,
                requireActivity().getString(R.string.ok),
                false,
                null
            )
        }
        // The duration picker needs a chosen payment method and loaded payment info, and it
        // preselects the current duration id.
        binding.textView10.onValueTextViewClick = {
            if (paymentMethodId.isNotEmpty()) {
                if (::paymentInfo.isInitialized) {
                    dialogSelectionType = 5
                    showDropDownDialog(
                        paymentInfo.duration,
                        paymentOverview.durationId,
                        getString(R.string.duration_type)
                    )
                } else {
                    showMessage(getString(R.string.payment_info_not_available))
                }
            } else {
                showMessage(getString(R.string.select_payment_method_first))
            }
        }
        binding.textView9.onValueTextViewClick = {
            dialogSelectionType = 11
            showDropDownDialog(yearOptions, selectedYearsId, getString(R.string.years))
        }
        binding.button.setOnClickListener { validateAndSubmit(it) }

        // Shared callback for every picker; the branch that runs depends on the
        // dialogSelectionType set by the click that opened the dialog.
        dropDownDialog.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                when (dialogSelectionType) {
                    // Cases 0, 1, 3, 9 and 10 reload dependent data only when the id actually
                    // changes, and they update the label either way.
                    0 -> {
                        if (!adminId.equals(checkId, ignoreCase = true)) {
                            adminId = checkId
                            applyAdmin(checkId, checkName)
                            viewModel.loadResellerData(adminId)
                        }
                        binding.textView3.setValueText(checkName)
                    }

                    1 -> {
                        if (!resellerId.equals(checkId, ignoreCase = true)) {
                            resellerId = checkId
                            applyReseller(checkId, checkName)
                            viewModel.loadCompanyData(resellerId)
                        }
                        binding.textView1.setValueText(checkName)
                    }

                    3 -> {
                        if (!companyId.equals(checkId, ignoreCase = true)) {
                            companyId = checkId
                            applyCompany(checkId, checkName)
                            viewModel.loadPaymentInfo(adminId, resellerId, companyId)
                            if (sessionHelper.isSubscriptionModel) {
                                viewModel.loadDeviceData(adminId, resellerId, companyId)
                            } else {
                                viewModel.loadPaymentVehicle(adminId, resellerId, companyId)
                            }
                        }
                        binding.textView2.setValueText(checkName)
                    }

                    // Payment method chosen: the tariff and name LiveData update paymentId and
                    // textView12, the payer type and payer id are cleared, and paymentGateway
                    // drives field visibility. Gateway param id 13 loads the payment-type list, 16
                    // reapplies the first payer type, and anything else clears payment type and
                    // operator.
                    4 -> {
                        viewModel.paymentTariff.value = checkId.toInt()
                        viewModel.paymentOverview.value = checkName
                        paymentOverview.paymentGatewayName = checkName
                        paymentOverview.ericssonPayerIdType = ""
                        viewModel.paymentMobile.value = ""
                        // Null when the id is not in paymentGatewayItems. The visibility observer
                        // then ignores it, and the final else branch below runs.
                        val gatewayParamId =
                            paymentGatewayItems.find { it.spinnerId == checkId }?.paymentGatewayParamId
                        viewModel.paymentGateway.value = gatewayParamId
                        if (gatewayParamId == 13) {
                            viewModel.loadBizaoPaymentData()
                            setProgressVisible(true)
                            binding.textView13.isVisible = true
                        } else if (gatewayParamId == 16) {
                            if (ericssonPayerTypes.size > 0) {
                                applyEricssonPayerType(
                                    ericssonPayerTypes[0].spinnerId,
                                    ericssonPayerTypes[0].spinnerText
                                )
                            }
                        } else {
                            applyPaymentGateway("", "")
                            applyOperator("", "")
                            binding.textView14.isVisible = false
                            binding.textView13.isVisible = false
                        }
                    }

                    // Duration chosen: setting paymentMethod runs its observer. For id 4 the years
                    // picker is shown and defaults to the first year option, written into
                    // vehicleSelect and paymentDuration; any other id sets years to 0.
                    5 -> {
                        viewModel.paymentMethod.value = checkId.toInt()
                        binding.textView9.isVisible = false
                        if (checkId.toInt() == 4) {
                            binding.textView9.isVisible = true
                            selectedYearsId = yearOptions[0].spinnerId
                            viewModel.vehicleSelect.value?.let { select ->
                                select.selectedYearsId = yearOptions[0].spinnerId.toInt()
                                binding.textView9.setValueText(yearOptions[0].spinnerText)
                                viewModel.vehicleSelect.value = select
                            }
                            viewModel.paymentDuration.value =
                                SpinnerItem(yearOptions[0].spinnerId, yearOptions[0].spinnerText)
                        } else {
                            viewModel.vehicleSelect.value?.let { select ->
                                select.selectedYearsId = 0
                                viewModel.vehicleSelect.value = select
                            }
                            selectedYearsId = "0"
                        }
                    }

                    6 -> {
                        applyOperator(checkId, checkName)
                    }

                    // Payment type chosen: the operator picker is shown only when that type has
                    // isOperatorShow, and it then defaults to the first operator. Otherwise the
                    // operator is cleared.
                    7 -> {
                        applyPaymentGateway(checkId, checkName)
                        val item = paymentTypes.find { it.spinnerId == checkId }
                        if (item != null && item.isOperatorShow) {
                            binding.textView14.isVisible = true
                            if (operators.isNotEmpty()) {
                                applyOperator(operators[0].spinnerId, operators[0].spinnerText)
                            }
                        } else {
                            binding.textView14.isVisible = false
                            applyOperator("", "")
                        }
                    }

                    8 -> {
                        applyEricssonPayerType(checkId, checkName)
                    }

                    9 -> {
                        if (!deviceTypeId.equals(checkId, ignoreCase = true)) {
                            deviceTypeId = checkId
                            applyDeviceType(checkId, checkName)
                            viewModel.loadSubscriptionData(adminId, resellerId, companyId, deviceTypeId)
                            viewModel.loadPaymentVehicle(adminId, resellerId, companyId, deviceTypeId)
                        }
                        binding.textView4.setValueText(checkName)
                    }

                    10 -> {
                        if (!subscriptionId.equals(checkId, ignoreCase = true)) {
                            subscriptionId = checkId
                            applySubscription(checkId, checkName)
                        }
                        binding.textView5.setValueText(checkName)
                    }

                    // paymentDuration is set before the comparison, so its observer updates
                    // vehicleSelect even when the same year is picked again.
                    11 -> {
                        viewModel.paymentDuration.value = SpinnerItem(checkId, checkName)
                        if (!selectedYearsId.equals(checkId, ignoreCase = true)) {
                            selectedYearsId = checkId
                            applyYears(checkId, checkName)
                        }
                        binding.textView9.setValueText(checkName)
                    }
                }
            }
        })

        // Admin, reseller and company pickers; the company picker uses code 3.
        binding.textView3.onValueTextViewClick = {
            dialogSelectionType = 0
            showDropDownDialog(adminList, adminId, getString(R.string.admin))
        }
        binding.textView1.onValueTextViewClick = {
            dialogSelectionType = 1
            showDropDownDialog(resellerList, resellerId, getString(R.string.reseller))
        }
        binding.textView2.onValueTextViewClick = {
            dialogSelectionType = 3
            showDropDownDialog(companyList, companyId, getString(R.string.company))
        }
        binding.textView14.onValueTextViewClick = {
            dialogSelectionType = 6
            showDropDownDialog(operators, mnoOperatorId, getString(R.string.operator))
        }
        binding.textView13.onValueTextViewClick = {
            dialogSelectionType = 7
            showDropDownDialog(paymentTypes, paymentGatewayType, getString(R.string.payment_type))
        }
        binding.textView15.onValueTextViewClick = {
            dialogSelectionType = 8
            showDropDownDialog(ericssonPayerTypes, ericssonPayerIdType, getString(R.string.ericsson_payer_type))
        }
    }

    /**
     * Home clears shared state before going back. Every item is reported as handled, because true
     * is returned in all cases.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            resetAndGoBack()
        }
        return true
    }

    /**
     * Clears shared LiveData so the next visit starts without the old payment method, vehicles,
     * bill or typed fields. Observers that receive null skip their updates.
     */
    private fun resetAndGoBack() {
        viewModel.paymentTariff.value = null
        viewModel.paymentGateway.value = null
        viewModel.paymentOverview.value = null
        viewModel.vehicleData.value = null
        viewModel.paymentVehicle.value = null
        viewModel.billingAmount.value = null
        viewModel.paymentInfo.value = null
        viewModel.vehicleSelect.value = null
        viewModel.paymentBank.value = null
        viewModel.paymentCard.value = null
        viewModel.billingData.value = null
        viewModel.ericssonData.value = null
        viewModel.paymentSubscription.value = null
        viewModel.paymentMobile.value = null
        viewModel.paymentMethod.value = null

        requireActivity().onBackPressed()
    }

    /**
     * Checks run top to bottom and stop at the first failure with a message: visible pickers
     * first, then payment method, vehicle, contact fields, bill amount and payer data.
     * collectInputs runs first so paymentOverview holds the current text before submission. On
     * success loadWebPage is called, and the webPage observer handles the result.
     */
    private fun validateAndSubmit(view: View) {

        collectInputs()

        // An id of 0 means never selected, since applyAdmin and the other apply methods store ids
        // with toInt.
        if (binding.textView3.visibility == View.VISIBLE && (paymentOverview.adminId == 0)) {

            showMessage(getString(R.string.please_select_admin))
            return
        }

        if (binding.textView1.visibility == View.VISIBLE && (paymentOverview.resellerId == 0)) {

            showMessage(getString(R.string.please_select_reseller))
            return
        }
        if (binding.textView2.visibility == View.VISIBLE && (paymentOverview.companyId == 0)) {

            showMessage(getString(R.string.please_select_company))
            return
        }

        if (binding.textView4.visibility == View.VISIBLE && (paymentOverview.deviceTypeId == 0)) {

            showMessage(getString(R.string.please_select_device_type))
            return
        }

        if (binding.textView5.visibility == View.VISIBLE && (paymentOverview.subscriptionId == 0)) {

            showMessage(getString(R.string.please_select_subscription))
            return
        }

        if (paymentOverview.paymentId.isBlank()) {

            showMessage(getString(R.string.please_select_payment_method))
            return
        }

        // textView10 is hidden in the subscription model, so this duration check applies only in
        // the other model.
        if (binding.textView10.isVisible && paymentOverview.durationId == "0") {

            showMessage(getString(R.string.please_select_duration))
            return
        }

        if (paymentOverview.vehicleId.isBlank()) {
            showMessage(getString(R.string.please_select_vehicle))
            return
        }
        if (binding.textView13.isVisible && paymentOverview.bizaoPaymentMethod == "") {

            showMessage(getString(R.string.please_select_payment_type))
            return
        }

        if (binding.textView14.isVisible && paymentOverview.bizaoMnoOperator == "") {

            showMessage(getString(R.string.please_select_operator))
            return
        }

        // Name, email and mobile are read straight from the text fields, not from paymentOverview.
        if (binding.editText1.getValueText().isNullOrEmpty()) {
            showMessage(getString(R.string.please_enter_name))
            return
        }

        if (binding.editText2.getValueText().isNullOrEmpty()) {

            showMessage(getString(R.string.please_enter_email))
            return
        }

        if (!binding.editText2.getValueText().toString().isValidEmail()) {

            showMessage(getString(R.string.please_enter_valid_email))
            return
        }

        if (!binding.editText3.getValueText().toString().isValidPhoneNumber()) {

            showMessage(getString(R.string.please_enter_valid_mobile_number))
            return
        }

        if (binding.editText3.getValueText().isNullOrEmpty()) {

            showMessage(getString(R.string.please_enter_mobile_number))
            return
        }

        // paymentOverview.billAmount is set above zero only from a billing response, so the
        // current selection must have been priced.
        if (paymentOverview.billAmount <= 0.0) {
            showMessage(getString(R.string.invalid_bill_amount))
            return
        }

        if (binding.textView15.isVisible && (paymentOverview.ericssonPayerIdType == "")) {

            showMessage(getString(R.string.please_select_ericsson_payer_type))
            return
        }
        // The payer id is required whenever its field is visible. It must also look like a phone
        // number when the payer type is PAYER_TYPE_MSISDN.
        if (binding.editText5.isVisible) {
            if (binding.editText5.getValueText().isNullOrEmpty()) {
                showMessage(getString(R.string.please_enter_ericsson_payer_id))
                return
            }
        }
        if (binding.editText5.isVisible && ericssonPayerIdType == PAYER_TYPE_MSISDN) {
            if (!binding.editText5.getValueText().toString().isValidPhoneNumber()) {
                showMessage(getString(R.string.please_enter_valid_payer_id))
                return
            }
        }

        if (binding.editText4.isVisible) {
            if (binding.editText4.getValueText().isNullOrEmpty()) {
                showMessage(getString(R.string.please_enter_bizao_msisdn))
                return
            }
        }
        // currencyUnit comes from the chosen subscription. The progress indicator stays up until
        // the webPage observer hides it.
        viewModel.loadWebPage(
            paymentOverview,
            currencyUnit
        )
        setProgressVisible(true)
    }

    /**
     * Copies the five text fields into paymentOverview and into shared LiveData, and null text
     * keeps the previous value. While the view is active, the LiveData writes also re-run the
     * restore observers, which set the same text back.
     */
    private fun collectInputs() {
        val cardHolderName = binding.editText1.getValueText()
        if (cardHolderName != null) {
            try {
                paymentOverview.name = cardHolderName
                viewModel.paymentCard.value = cardHolderName
            } catch (e: Exception) {
                paymentOverview.name = ""
                e.printStackTrace()
            }
        }
        val email = binding.editText2.getValueText()
        if (email != null) {
            try {
                paymentOverview.email = email
                viewModel.billingData.value = email
            } catch (e: Exception) {
                paymentOverview.email = ""
                e.printStackTrace()
            }
        }
        val mobile = binding.editText3.getValueText()
        if (mobile != null) {
            try {
                paymentOverview.mobileNo = mobile
                viewModel.paymentBank.value = mobile
            } catch (e: Exception) {
                paymentOverview.mobileNo = ""
                e.printStackTrace()
            }
        }
        val payerId = binding.editText5.getValueText()
        if (payerId != null) {
            try {
                paymentOverview.ericssonPayerId = payerId
                viewModel.paymentMobile.value = payerId
            } catch (e: Exception) {
                paymentOverview.ericssonPayerId = ""
                e.printStackTrace()
            }
        }
        val bizaoMsisdn = binding.editText4.getValueText()
        if (bizaoMsisdn != null) {
            try {
                paymentOverview.bizaoMsisdn = bizaoMsisdn
                viewModel.subscriptionDetails.value = bizaoMsisdn
            } catch (e: Exception) {
                paymentOverview.bizaoMsisdn = ""
                e.printStackTrace()
            }
        }
    }

    /**
     * Fills name, email, mobile and payer id from payment info only where the field is empty, so
     * typed or restored text wins. The bill label is always overwritten with
     * paymentInfo.billAmount.
     */
    private fun prefillFields() {
        if (::paymentInfo.isInitialized) {
            if (binding.editText1.getValueText().toString().isEmpty()) {
                paymentInfo.name
                binding.editText1.setValueText(paymentInfo.name)
            }
            if (binding.editText2.getValueText().toString().isEmpty()) {
                paymentInfo.email
                binding.editText2.setValueText(paymentInfo.email)
            }
            if (binding.editText3.getValueText().toString().isEmpty()) {
                paymentInfo.mobileNo
                binding.editText3.setValueText(paymentInfo.mobileNo)
            }
            binding.textView11.setValueText(paymentInfo.billAmount.toString())
            if (binding.editText5.getValueText().toString().isEmpty()) {
                paymentInfo.ericssonPayerId

                binding.editText5.setValueText(paymentInfo.ericssonPayerId)
            }
        }
    }

    /**
     * Fixed ids "1" to "5", which the paymentDuration observer and applyYears parse with toInt.
     */
    private fun populateYearOptions() {
        yearOptions.clear()
        yearOptions.add(SpinnerItem("1", getString(R.string.year_1)))
        yearOptions.add(SpinnerItem("2", getString(R.string.year_2)))
        yearOptions.add(SpinnerItem("3", getString(R.string.year_3)))
        yearOptions.add(SpinnerItem("4", getString(R.string.year_4)))
        yearOptions.add(SpinnerItem("5", getString(R.string.year_5)))
    }

    /**
     * The title is set first; a null selectedId leaves the dialog unshown.
     */
    private fun showDropDownDialog(
        items: ArrayList<SpinnerItem>,
        selectedId: String?,
        title: String
    ) {
        dropDownDialog.setDialogTitle(title)
        selectedId?.let {
            dropDownDialog.setItems(items, it)
            dropDownDialog.show()
        }
    }

    /**
     * The apply methods share one pattern. They write the id, parsed with toInt so it must be
     * numeric, and the name into paymentOverview, then publish a SpinnerItem that the matching
     * label observer shows.
     */
    private fun applyAdmin(id: String, name: String) {
        paymentOverview.adminId = id.toInt()
        paymentOverview.adminName = name
        viewModel.adminPayment.value = SpinnerItem(id, name)
    }

    private fun applyReseller(id: String, name: String) {
        paymentOverview.resellerId = id.toInt()
        paymentOverview.resellerName = name
        viewModel.selectedReseller.value = SpinnerItem(id, name)
    }

    private fun applyCompany(id: String, name: String) {
        paymentOverview.companyId = id.toInt()
        paymentOverview.companyName = name
        viewModel.selectedCompany.value = SpinnerItem(id, name)

        // Changing company invalidates everything below it. Duration, vehicle, bill, payment
        // method, payment type, operator, device type and subscription are cleared in
        // paymentOverview, in their labels and in the shared LiveData.
        paymentOverview.durationId = ""
        paymentOverview.vehicleId = ""
        paymentOverview.billAmount = 0.0
        paymentOverview.paymentId = ""
        paymentOverview.bizaoPaymentMethod = ""
        paymentOverview.bizaoMnoOperator = ""
        paymentOverview.deviceTypeId = 0
        paymentOverview.deviceTypeName = ""
        paymentOverview.subscriptionId = 0
        paymentOverview.subscriptionName = ""
        binding.textView8.setValueText("")
        binding.textView12.setValueText("")
        binding.textView13.setValueText("")
        binding.textView14.setValueText("")
        binding.textView10.setValueText("")
        binding.textView4.setValueText("")
        binding.textView5.setValueText("")
        binding.editText5.setValueText("")
        // Observers skip these null values, so the labels blanked above stay blank until new data
        // arrives.
        viewModel.vehicleSelect.value = null
        viewModel.paymentTariff.value = null
        viewModel.paymentGateway.value = null
        viewModel.paymentOverview.value = null
        viewModel.selectedDeviceType.value = null
        viewModel.paymentPlan.value = null
        viewModel.vehicleData.value = null
        viewModel.paymentVehicle.value = null
        viewModel.billingAmount.value = null
        viewModel.ericssonData.value = null
        viewModel.paymentSubscription.value = null
    }

    /**
     * Called only from case 11, when a different year is picked.
     */
    private fun applyYears(id: String, name: String) {
        paymentOverview.selectedYearsId = id.toInt()
        paymentOverview.selectedYearsName = name
        selectedYearsId = id
        viewModel.paymentDuration.value = SpinnerItem(id, name)
    }

    /**
     * A new device type means new subscriptions and vehicles, so vehicle, duration, bill and
     * subscription are cleared. An existing vehicleSelect is mutated and reassigned; its observer
     * then sees a blank vehicle id and makes no billing request.
     */
    private fun applyDeviceType(id: String, name: String) {
        paymentOverview.deviceTypeId = id.toInt()
        paymentOverview.deviceTypeName = name
        viewModel.selectedDeviceType.value = SpinnerItem(id, name)
        binding.textView8.setValueText("")
        binding.textView11.setValueText("")
        paymentOverview.durationId = ""
        paymentOverview.vehicleId = ""
        paymentOverview.billAmount = 0.0
        paymentOverview.subscriptionId = 0
        paymentOverview.subscriptionName = ""
        viewModel.vehicleData.value = null
        viewModel.paymentVehicle.value = null
        viewModel.billingAmount.value = null
        viewModel.vehicleSelect.value?.let { vehicle ->
            vehicle.totalNoExpiredVehicle = 0
            vehicle.totalNoSoonExpiredVehicle = 0
            vehicle.totalNoSufficientVehicle = 0
            vehicle.deviceTypeId = id.toInt()
            vehicle.deviceTypeName = name
            vehicle.subscriptionId = 0
            vehicle.subscriptionName = ""
            vehicle.vehicleId = ""
            vehicle.durationId = 0
            vehicle.totalNoVehicle = "0"
            viewModel.vehicleSelect.value = vehicle
        }
    }

    /**
     * Looks the subscription up to fill the description, the currency unit and the duration and
     * description labels, then writes the id into vehicleSelect. Reassigning vehicleSelect makes
     * its observer request a bill once a vehicle is chosen.
     */
    private fun applySubscription(id: String, name: String) {
        paymentOverview.subscriptionId = id.toInt()
        paymentOverview.subscriptionName = name
        description = subscriptions.find { it.spinnerId == id }?.description ?: "--"
        currencyUnit = subscriptions.find { it.spinnerId == id }?.currencyUnit ?: "--"
        binding.textView6.setValueText(subscriptions.find { it.spinnerId == id }?.duration.orEmpty())
        binding.textView7.setValueText(subscriptions.find { it.spinnerId == id }?.description ?: "--")
        viewModel.paymentPlan.value = SpinnerItem(id, name)
        viewModel.vehicleSelect.value?.let { vehicle ->
            vehicle.subscriptionId = id.toInt()
            vehicle.subscriptionName = name
            viewModel.vehicleSelect.value = vehicle
        }
    }

    /**
     * Publishes the matching payment type, or null for an unknown id, so the ericssonData observer
     * sets bizaoPaymentMethod and shows or hides the pickers.
     */
    private fun applyPaymentGateway(id: String, name: String) {
        viewModel.ericssonData.value = paymentTypes.find { it.spinnerId == id }
        paymentGatewayType = id
        paymentOverview.bizaoPaymentMethod = id
        binding.textView13.setValueText(name)
    }

    /**
     * Applies the same editText4 rule as the paymentSubscription observer. Applying it here keeps
     * the rule in force even when the id matches no operator and that observer receives null.
     */
    private fun applyOperator(id: String, name: String) {
        viewModel.paymentSubscription.value = operators.find { it.spinnerId == id }
        mnoOperatorId = id
        paymentOverview.bizaoMnoOperator = id
        binding.textView14.setValueText(name)
        binding.editText4.isVisible = id.equals("orange", ignoreCase = true)
        if (!id.equals("orange", ignoreCase = true)) {
            binding.editText4.setValueText("")
        }
    }

    /**
     * Clears the payer id whenever the type changes, because the input type switches with it.
     * Numeric input is used only for PAYER_TYPE_MSISDN.
     */
    private fun applyEricssonPayerType(id: String, name: String) {
        ericssonPayerIdType = id
        paymentOverview.ericssonPayerIdType = id
        binding.textView15.setValueText(name)
        binding.editText5.setValueText("")
        binding.editText5.setInputType(
            if (ericssonPayerIdType == PAYER_TYPE_MSISDN) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
        )
    }

}
