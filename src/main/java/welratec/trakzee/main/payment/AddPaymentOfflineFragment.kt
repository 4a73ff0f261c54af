/*
 * Records an offline payment. The user first picks an admin, then a reseller, then a company, and
 * each choice loads the next list through a PaymentViewModel shared with the activity. Choosing a
 * company loads the payment info and vehicles, and once a duration and a vehicle are both set the
 * billing amount is requested. Every list goes through one SingleSelectionDialog, so pickerTarget
 * must be set before the dialog opens, because the selection callback uses it to decide what the
 * chosen id means. Form inputs are copied into paymentOverview and the ViewModel before leaving
 * the screen or validating, and resetViewModels clears the shared values on up or back navigation.
 */
package welratec.trakzee.main.payment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.base.PaymentResult
import welratec.trakzee.databinding.FragmentAddPaymentOfflineBinding
import welratec.trakzee.extension.isValidEmail
import welratec.trakzee.extension.isValidPhoneNumber
import welratec.trakzee.extension.showPaymentError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.PaymentBillingAmount
import welratec.trakzee.models.PaymentInfo
import welratec.trakzee.models.PaymentOverviewItem
import welratec.trakzee.models.PaymentVehicleSelect
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.SingleSelectionDialog

class AddPaymentOfflineFragment : BaseFragment<FragmentAddPaymentOfflineBinding>(
    FragmentAddPaymentOfflineBinding::inflate
), DateTimePickDialog.DateTimePickerClickIntegration {

    companion object {
        // Which list the shared selection dialog is currently showing
        private const val SELECTED_ADMIN = 0
        private const val SELECTED_RESELLER = 1
        private const val SELECTED_COMPANY = 3
        private const val SELECTED_DURATION = 4
        private const val SELECTED_PAYMENT_METHOD = 5

        /**
         * Matched against pickerMode in onDateRangeSelected. It is the only mode that handler acts
         * on.
         */
        private const val PICK_DATE_TIME_CHEQUE_DATE = 6
    }

    /**
     * Gathers every selection, amount and input for the payment. It is created in onViewReady, so
     * nothing may touch it before then, including the observers and savePaymentInputs.
     */
    private lateinit var paymentOverview: PaymentOverviewItem
    /**
     * Holds one of the SELECTED_ constants and is read by onItemSelected. Its default of 0 equals
     * SELECTED_ADMIN.
     */
    private var pickerTarget = 0
    /**
     * These three lists are rebuilt on each successful load. When the list above them comes back
     * empty, they are cleared.
     */
    private var adminList = ArrayList<SpinnerItem>()
    private var resellerList = ArrayList<SpinnerItem>()
    private var companyList = ArrayList<SpinnerItem>()
    /**
     * Replaced with the picked calendar when a cheque date is chosen.
     */
    internal var chequeCalendar: Calendar = Calendar.getInstance()
    internal lateinit var dateTimePicker: DateTimePickDialog
    /**
     * It is internal, so other code in the same module can set it. Any value other than
     * PICK_DATE_TIME_CHEQUE_DATE makes a date selection only close the picker.
     */
    internal var pickerMode = 0
    private lateinit var viewModel: PaymentViewModel
    private lateinit var dropDownDialog: SingleSelectionDialog
    /**
     * Stays null until the payment info load succeeds. The duration and payment method clicks
     * check it and show a message while it is null.
     */
    private var paymentInfo: PaymentInfo? = null
    /**
     * String copy of paymentTariff, set by that observer. While it is empty, the vehicle and
     * duration pickers refuse to open.
     */
    private var paymentId: String = ""
    /**
     * These ids are "" when nothing is chosen. A new admin list clears resellerId and companyId,
     * and a new reseller list clears companyId.
     */
    private var adminId = ""
    private var resellerId = ""
    private var companyId = ""
    /**
     * Passes the current id so that entry is pre-checked. A null id leaves the dialog unshown,
     * although its title has already been changed.
     */
    private fun showDropDown(
        arrayList: ArrayList<SpinnerItem>,
        defaultCheckId: String?,
        title: String
    ) {
        dropDownDialog.setDialogTitle(title)
        if (defaultCheckId != null) {
            dropDownDialog.setItems(arrayList, defaultCheckId)
            dropDownDialog.show()
        }
    }

    /**
     * The ViewModel is scoped to the activity and outlives this fragment. Without clearing these
     * values, the observers would replay a stale tariff, method or vehicle choice on the next
     * visit. Called from toolbar navigation and from back press, and it then pops this
     * destination.
     */
    fun resetViewModels() {
        viewModel.paymentTariff.value = null
        viewModel.paymentOverview.value = null
        viewModel.reportData.value = null
        viewModel.vehicleData.value = null
        viewModel.paymentReceipt.value = null
        viewModel.paymentHistory.value = null
        viewModel.vehicleSelect.value = null
        viewModel.paymentMethod.value = null
        NavHostFragment.findNavController(this).navigateUp()
    }

    /**
     * Copies each field whose text is not null into paymentOverview, so a null text keeps the
     * earlier value. Name, email and mobile also go to paymentCard, billingData and paymentBank,
     * and the observers in onViewReady use those to refill the fields when the view is built
     * again.
     */
    private fun savePaymentInputs() {
        binding.seventhEditText.getValueText()?.let {
            try {
                paymentOverview.name = it
                viewModel.paymentCard.value = it
            } catch (e: Exception) {
                paymentOverview.name = ""
                e.printStackTrace()
            }
        }
        binding.fifthEditText.getValueText()?.let {
            try {
                paymentOverview.email = it
                viewModel.billingData.value = it
            } catch (e: Exception) {
                paymentOverview.email = ""
                e.printStackTrace()
            }
        }
        binding.sixthEditText.getValueText()?.let {
            try {
                paymentOverview.mobileNo = it
                viewModel.paymentBank.value = it
            } catch (e: Exception) {
                paymentOverview.mobileNo = ""
                e.printStackTrace()
            }
        }
        binding.ninthEditText.getValueText()?.let {
            try {
                paymentOverview.referenceNo = it
            } catch (e: Exception) {
                paymentOverview.referenceNo = ""
                e.printStackTrace()
            }
        }
        binding.firstEditText.getValueText()?.let {
            try {
                paymentOverview.additionalInfo = it
            } catch (e: Exception) {
                paymentOverview.additionalInfo = ""
                e.printStackTrace()
            }
        }
        // Bank name, cheque date and cheque number are read only for method "9", the method that
        // shows those fields.
        if (paymentOverview.paymentId == "9") {
            binding.secondEditText.getValueText()?.let {
                try {
                    paymentOverview.bankName = it
                } catch (e: Exception) {
                    paymentOverview.bankName = ""
                    e.printStackTrace()
                }
            }
            binding.secondTextView.getValueText()?.let {
                try {
                    paymentOverview.chequeDate = it
                } catch (e: Exception) {
                    paymentOverview.chequeDate = ""
                    e.printStackTrace()
                }
            }
            binding.thirdEditText.getValueText()?.let {
                try {
                    paymentOverview.chequeNo = it
                } catch (e: Exception) {
                    paymentOverview.chequeNo = ""
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * checkId must be numeric text, because toInt() throws NumberFormatException otherwise. The
     * same holds for the company and reseller setters.
     */
    private fun setAdminSelection(checkId: String, checkName: String) {
        paymentOverview.adminId = checkId.toInt()
        paymentOverview.adminName = checkName
    }

    private fun setCompanySelection(checkId: String, checkName: String) {
        paymentOverview.companyId = checkId.toInt()
        paymentOverview.companyName = checkName
    }

    private fun setResellerSelection(checkId: String, checkName: String) {
        paymentOverview.resellerId = checkId.toInt()
        paymentOverview.resellerName = checkName
    }

    /**
     * Builds the picker and dialog, hides the selectors the user level does not use, and registers
     * every observer and click handler. The observers form the admin → reseller → company →
     * payment info and vehicles cascade.
     */
    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        val title = getString(R.string.tB)
        setToolbarTitle(title)
        // Scoping the ViewModel to the activity keeps its values across navigation to another
        // destination and back.
        viewModel = ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)
        dateTimePicker = DateTimePickDialog(requireActivity())
        dateTimePicker.setSingleDateMode(true)
        dateTimePicker.title(resources.getString(R.string.Bc))
        // This fragment is the listener, so picked dates arrive in onDateRangeSelected.
        dateTimePicker.setClickIntegration(this, 31)
        paymentOverview = PaymentOverviewItem()
        // Level 2 hides the admin selector, levels 3 and 5 also hide the reseller selector, and
        // level 4 hides all three. Any other level shows all of them. The pay button checks
        // visibility, so hidden selectors are never required.
        when (sessionHelper.userLevel) {
            2 -> binding.thirteenthTextView.visibility = View.GONE
            3, 5 -> {
                binding.thirteenthTextView.visibility = View.GONE
                binding.fifteenthTextView.visibility = View.GONE
            }
            4 -> {
                binding.thirteenthTextView.visibility = View.GONE
                binding.fifteenthTextView.visibility = View.GONE
                binding.fourteenthTextView.visibility = View.GONE
            }
        }

        // One dialog instance serves admin, reseller, company, duration and payment method lists.
        dropDownDialog = SingleSelectionDialog(requireActivity(), R.style.d)

        binding.toolbar.toolbar.setNavigationOnClickListener {
            resetViewModels()
        }

        // On success, rebuilds companyList and auto-selects the first company. It then loads
        // payment info and vehicles for the current admin, reseller and company ids. For example,
        // a list [("12","Main")] sets companyId to "12" and shows "Main". An empty list only shows
        // the empty text.
        viewModel.companyData.observe(this) {
            it ?: return@observe
            when (it) {
                is PaymentResult.Loading -> clearNavigation()
                is PaymentResult.Success<*> -> {
                    companyList.clear()
                    // Unchecked cast: data of any other type throws ClassCastException here.
                    for (i in (it.data as ArrayList<CompanyDataItem>).indices) {
                        val spinnerItem = SpinnerItem(
                            (it.data as ArrayList<CompanyDataItem>)[i].companyId, (it.data as ArrayList<CompanyDataItem>)[i].companyName
                        )
                        companyList.add(spinnerItem)
                    }
                    if (companyList.size > 0) {
                        companyId = companyList[0].spinnerId
                        binding.fourteenthTextView.setValueText(
                            companyList[0].spinnerText)
                        setCompanySelection(
                            companyList[0].spinnerId,
                            companyList[0].spinnerText
                        )
                        // Clears the previous company's duration, vehicle, amount and method, so
                        // they cannot pass the pay checks for the new company.
                        paymentOverview.durationId = ""
                        paymentOverview.vehicleId = ""
                        paymentOverview.billAmount = 0.0
                        paymentOverview.paymentId = ""
                        viewModel.loadPaymentInfo(adminId, resellerId, companyId)
                        viewModel.loadPaymentVehicle(adminId, resellerId, companyId)
                    } else {
                        val emptyText = getString(R.string.ez)
                        binding.fourteenthTextView.setValueText(emptyText)
                    }
                }
                is PaymentResult.Error -> {
                    hideProgress()
                    it.showPaymentError(requireActivity())
                }
            }
        }

        // On success, clears companyId, picks the first reseller, and calls loadCompanyData, which
        // continues the cascade into the company observer. An empty list also clears companyList
        // and shows the empty text for both reseller and company.
        viewModel.resellerData.observe(this) {
            it ?: return@observe
            when (it) {
                is PaymentResult.Loading -> {
                    clearNavigation()
                }
                is PaymentResult.Success<*> -> {
                    resellerList.clear()
                    companyId = ""
                    for (i in (it.data as ArrayList<ResellerItem>).indices) {
                        val spinnerItem = SpinnerItem(
                            (it.data as ArrayList<ResellerItem>)[i].resellerId, (it.data as ArrayList<ResellerItem>)[i].resellerName
                        )
                        resellerList.add(spinnerItem)
                    }
                    if (resellerList.size > 0) {
                        resellerId = resellerList[0].spinnerId
                        binding.fifteenthTextView.setValueText(
                            resellerList[0].spinnerText)
                        setResellerSelection(
                            resellerList[0].spinnerId,
                            resellerList[0].spinnerText
                        )
                        viewModel.loadCompanyData(resellerId)
                    } else {
                        companyList.clear()
                        val emptyText = getString(R.string.ez)
                        binding.fifteenthTextView.setValueText(emptyText)
                        binding.fourteenthTextView.setValueText(emptyText)
                    }
                }
                is PaymentResult.Error -> {
                    hideProgress()
                    it.showPaymentError(requireActivity())
                }
            }
        }

        // Top of the cascade. It clears the reseller and company ids, picks the first admin, and
        // loads that admin's resellers. An empty list clears every lower list and label.
        viewModel.adminData.observe(this) {
            it ?: return@observe
            when (it) {
                is PaymentResult.Loading -> {
                    clearNavigation()
                }
                is PaymentResult.Success<*> -> {
                    adminList.clear()
                    resellerId = ""
                    companyId = ""
                    hideProgress()
                    for (i in (it.data as ArrayList<AdminItem>).indices) {
                        val spinnerItem = SpinnerItem(
                            (it.data as ArrayList<AdminItem>)[i].adminId, (it.data as ArrayList<AdminItem>)[i].adminName
                        )
                        adminList.add(spinnerItem)
                    }

                    if (adminList.size > 0) {
                        adminId = adminList[0].spinnerId
                        binding.thirteenthTextView.setValueText(
                            adminList[0].spinnerText)
                        setAdminSelection(
                            adminList[0].spinnerId,
                            adminList[0].spinnerText
                        )
                        viewModel.loadResellerData(adminId)
                    } else {
                        resellerList.clear()
                        companyList.clear()

                        val emptyText = getString(R.string.ez)
                        binding.thirteenthTextView.setValueText(emptyText)
                        binding.fifteenthTextView.setValueText(emptyText)
                        binding.fourteenthTextView.setValueText(emptyText)
                    }
                }
                is PaymentResult.Error -> {
                    hideProgress()
                    it.showPaymentError(requireActivity())
                }
            }
        }

        // Stores the info and shows the duration already held in paymentMethod; the !! throws if
        // that id is not in the duration list. It then sets the first duration on paymentOverview,
        // on the label and on any current vehicleSelect, and finally prefills the form. At least
        // one duration is expected, because duration[0] is read.
        viewModel.paymentInfo.observe(this) {
            it ?: return@observe
            when (it) {
                is PaymentResult.Loading -> clearNavigation()

                is PaymentResult.Success<*> -> {
                    hideProgress()
                    paymentInfo = it.data as PaymentInfo
                    if (viewModel.paymentMethod.value != null) {
                        paymentOverview.durationId = viewModel.paymentMethod.value.toString()
                        val paymentMethodItem =
                            paymentInfo!!.duration.find { it.spinnerId == paymentOverview.durationId }
                        binding.tenthTextView.setValueText(paymentMethodItem!!.spinnerText)
                    }

                    viewModel.vehicleSelect.value?.let { vehicleSelect ->
                        vehicleSelect.durationId = paymentInfo!!.duration[0].spinnerId.toInt()
                    }

                    paymentOverview.durationId = paymentInfo!!.duration[0].spinnerId
                    binding.tenthTextView.setValueText(paymentInfo!!.duration[0].spinnerText)
                    fillPaymentInfo()
                }

                is PaymentResult.Error -> {
                    hideProgress()
                    it.showPaymentError(requireActivity())
                }
            }
        }

        // These three observers restore text saved by savePaymentInputs. Empty strings are
        // skipped, so a field is never cleared this way.
        viewModel.paymentBank.observe(this) {
            if (it is String && it.isNotEmpty()) {
                binding.sixthEditText.setValueText(it)
            }
        }

        viewModel.paymentCard.observe(this) {
            if (it is String && it.isNotEmpty()) {
                binding.seventhEditText.setValueText(it)
            }
        }

        viewModel.billingData.observe(this) {
            if (it is String && it.isNotEmpty()) {
                binding.fifthEditText.setValueText(it)
            }
        }

        // Holds the chosen payment method id as an Int. It is kept as a string in both places, and
        // the null written by resetViewModels is ignored.
        viewModel.paymentTariff.observe(this) {
            it?.let {
                paymentOverview.paymentId = it.toString()
                paymentId = it.toString()
            }
        }

        // Holds the duration id chosen in the dialog. It reuses the current vehicleSelect or
        // creates one, sets the duration id and name, and posts it back so the vehicleSelect
        // observer can request billing. paymentInfo must already be loaded and must contain that
        // id, because both are dereferenced with !!.
        viewModel.paymentMethod.observe(this) {
            it?.let {
                paymentOverview.durationId = it.toString()
                val vehicleSelect =
                    (viewModel.vehicleSelect.value as PaymentVehicleSelect?).let {
                        it ?: PaymentVehicleSelect()
                    }
                vehicleSelect.durationId = it as Int
                val durationName = paymentInfo!!.duration.find { item ->
                    item.spinnerId == it.toString()
                }!!.spinnerText
                vehicleSelect.durationName = durationName
                binding.tenthTextView.setValueText(vehicleSelect.durationName)
                viewModel.vehicleSelect.value = vehicleSelect
            }
        }

        // Holds the payment method name shown on the method field.
        viewModel.paymentOverview.observe(this) {
            it?.let {
                binding.eleventhTextView.setValueText(it.toString())
            }
        }

        // Shows the vehicle count and copies the duration and vehicle into paymentOverview.
        // Billing is requested only when both are set. For example, durationId 3 with a blank
        // vehicleId sends no request.
        viewModel.vehicleSelect.observe(this) {
            it?.let {
                binding.twelfthTextView.setValueText(it.totalNoVehicle)
                paymentOverview.durationId = it.durationId.toString()
                paymentOverview.vehicleId = it.vehicleId
                if (it.durationId > 0 && it.vehicleId.isNotBlank()) {
                    viewModel.loadBillingAmount(
                        it.durationId, it.vehicleId, paymentId, adminId,
                        resellerId, companyId
                    )
                    clearNavigation()
                }
            }
        }

        // Hides progress before the null check, so even a cleared value ends the spinner. Loading
        // is not matched and does nothing here.
        viewModel.billingAmount.observe(this) {
            hideProgress()
            it ?: return@observe
            when (it) {
                is PaymentResult.Success<*> -> {
                    // Applies the result only when both keys exist; otherwise the previous amounts
                    // stay. The two nested objects are kept as raw JSON text, while the amounts
                    // come from Gson parsing the whole object.
                    if ((it.data as JsonObject).has("project_wise_pricing") && (it.data as JsonObject).has("taxes_and_charges")) {
                        val billAmount = Gson().fromJson(
                            (it.data as JsonObject).toString(),
                            PaymentBillingAmount::class.java
                        )
                        paymentOverview.projectWisePricing =
                            (it.data as JsonObject).get("project_wise_pricing").toString()
                        paymentOverview.taxesAndCharges =
                            (it.data as JsonObject).get("taxes_and_charges").toString()
                        paymentOverview.billAmount = billAmount.billAmount
                        paymentOverview.amount = billAmount.amount
                        paymentOverview.totalTax = billAmount.totalTax
                        binding.firstTextView.setValueText(billAmount.billAmount.toString())
                    }
                }
                is PaymentResult.Error -> it.showPaymentError(requireActivity())
            }
        }

        // Each click handler sets pickerTarget before showDropDown, so the shared callback knows
        // which list the chosen id belongs to.
        binding.thirteenthTextView.onValueTextViewClick = {
            pickerTarget = SELECTED_ADMIN
            showDropDown(adminList, adminId, getString(R.string.z6))
        }

        binding.fifteenthTextView.onValueTextViewClick = {
            pickerTarget = SELECTED_RESELLER
            showDropDown(resellerList, resellerId, getString(R.string.mG))
        }

        binding.fourteenthTextView.onValueTextViewClick = {
            pickerTarget = SELECTED_COMPANY
            showDropDown(companyList, companyId, getString(R.string.cb))
        }

        // Rebuilds the method list from paymentMethodOffline on every click, with the current
        // tariff pre-checked.
        binding.eleventhTextView.onValueTextViewClick = {
            if (paymentInfo != null) {
                pickerTarget = SELECTED_PAYMENT_METHOD
                val paymentMethodArray = ArrayList<SpinnerItem>()
                paymentInfo!!.paymentMethodOffline.forEach {
                    paymentMethodArray.add(SpinnerItem(it.id.toString(), it.name))
                }
                showDropDown(
                    paymentMethodArray,
                    viewModel.paymentTariff.value.toString(),
                    getString(R.string.DB)
                )
            } else showMessage(getString(R.string.xA))
        }

        // A payment method must be chosen before vehicles. Inputs are saved first so they reach
        // the ViewModel and can be restored when this view is built again.
        binding.twelfthTextView.onValueTextViewClick = {
            if (paymentId.isNotEmpty()) {
                savePaymentInputs()
                val directions =
                    AddPaymentOfflineFragmentDirections
                        .actionToPaymentOffline()
                NavHostFragment.findNavController(this).navigate(directions)
            } else {
                showMessage(getString(R.string.CB))
            }
        }

        // Needs a payment method first, then loaded payment info. Either missing case shows its
        // own message.
        binding.tenthTextView.onValueTextViewClick = {
            if (paymentId.isNotEmpty()) {
                dropDownDialog.setDialogTitle(getString(R.string.Of))
                if (paymentInfo != null) {
                    pickerTarget = SELECTED_DURATION
                    showDropDown(
                        paymentInfo!!.duration,
                        paymentOverview.durationId,
                        getString(R.string.Of)
                    )
                } else showMessage(getString(R.string.xA))
            } else showMessage(getString(R.string.CB))
        }

        // Saves inputs, then runs the checks in order; the first failure is the only message
        // shown. For example, at user level 2 with an empty reseller field, the result is "Select
        // Reseller". Hidden selectors and cheque fields are skipped through their visibility.
        binding.payButton.setOnClickListener {
            savePaymentInputs()
            val error = when {
                binding.thirteenthTextView.run {
                    visibility == View.VISIBLE && getValueText().isNullOrEmpty()
                } -> "Select Admin"
                binding.fifteenthTextView.run {
                    visibility == View.VISIBLE && getValueText().isNullOrEmpty()
                } -> "Select Reseller"
                binding.fourteenthTextView.run {
                    visibility == View.VISIBLE && getValueText().isNullOrEmpty()
                } -> "Select Company"
                paymentOverview.durationId.isBlank() -> getString(R.string.M5)
                paymentOverview.vehicleId.isBlank() -> getString(R.string.S5)
                binding.seventhEditText.getValueText().isNullOrEmpty() -> getString(R.string.Q5)
                binding.fifthEditText.getValueText().isNullOrEmpty() -> getString(R.string.N5)
                !binding.fifthEditText.getValueText().toString().isValidEmail() -> getString(R.string.R5)
                !binding.sixthEditText.getValueText().toString().isValidPhoneNumber() -> getString(R.string.n6)
                binding.sixthEditText.getValueText().isNullOrEmpty() -> getString(R.string.P5)
                // billAmount comes from the billing observer and is reset to 0.0 on each company
                // change, so a new billing result is needed after every company switch.
                paymentOverview.billAmount <= 0.0 -> getString(R.string.L5)
                paymentOverview.paymentId.isBlank() -> getString(R.string.O5)
                binding.secondEditText.run {
                    visibility == View.VISIBLE && getValueText().isNullOrEmpty()
                } -> "Add Bank name"
                binding.thirdEditText.run {
                    visibility == View.VISIBLE && getValueText().isNullOrEmpty()
                } -> "Add cheque no"
                binding.secondTextView.run {
                    visibility == View.VISIBLE && getValueText().isNullOrEmpty()
                } -> "Add Cheque Date"
                else -> null
            }
            error?.let {
                showMessage(it)
            }
            // The cheque date field gets its click action on each press of this button.
            binding.secondTextView.onValueTextViewClick = AddPaymentOfflineChequeDateAction(this)
        }

        // Tied to this fragment's lifecycle. System back clears the shared values the same way the
        // toolbar does.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                resetViewModels()
            }

        })

        // Routes a pick by pickerTarget. For admin, reseller and company, a reload happens only
        // when the id differs, ignoring case, while the label is always updated.
        dropDownDialog.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                when (pickerTarget) {
                    // A new admin reloads resellers, which cascades down through companies.
                    SELECTED_ADMIN -> {
                        if (!adminId.equals(checkId, ignoreCase = true)) {
                            adminId = checkId
                            setAdminSelection(checkId, checkName)
                            viewModel.loadResellerData(adminId)
                        }
                        binding.thirteenthTextView.setValueText(checkName)
                    }

                    SELECTED_RESELLER -> {
                        if (!resellerId.equals(checkId, ignoreCase = true)) {
                            resellerId = checkId
                            setResellerSelection(checkId, checkName)
                            viewModel.loadCompanyData(resellerId)
                        }
                        binding.fifteenthTextView.setValueText(checkName)
                    }

                    // A new company clears duration, vehicle, amount and method, as the company
                    // observer does, before loading its info and vehicles.
                    SELECTED_COMPANY -> {
                        if (!companyId.equals(checkId, ignoreCase = true)) {
                            companyId = checkId
                            setCompanySelection(checkId, checkName)
                            paymentOverview.durationId = ""
                            paymentOverview.vehicleId = ""
                            paymentOverview.billAmount = 0.0
                            paymentOverview.paymentId = ""
                            viewModel.loadPaymentInfo(adminId, resellerId, companyId)
                            viewModel.loadPaymentVehicle(adminId, resellerId, companyId)
                        }
                        binding.fourteenthTextView.setValueText(checkName)
                    }

                    // The paymentMethod observer does the duration work, including the billing
                    // request through vehicleSelect.
                    SELECTED_DURATION -> {
                        viewModel.paymentMethod.value = checkId.toInt()
                    }

                    SELECTED_PAYMENT_METHOD -> {
                        // Method 9 asks for bank and cheque details, method 10 for nothing,
                        // every other method for a reference number
                        if (checkId == "9") {
                            binding.secondEditText.visibility = View.VISIBLE
                            binding.thirdEditText.visibility = View.VISIBLE
                            binding.secondTextView.visibility = View.VISIBLE
                            binding.ninthEditText.visibility = View.GONE

                        } else if (checkId != "10") {
                            binding.secondEditText.visibility = View.GONE
                            binding.thirdEditText.visibility = View.GONE
                            binding.secondTextView.visibility = View.GONE
                            binding.ninthEditText.visibility = View.VISIBLE
                        } else {
                            binding.secondEditText.visibility = View.GONE
                            binding.thirdEditText.visibility = View.GONE
                            binding.secondTextView.visibility = View.GONE
                            binding.ninthEditText.visibility = View.GONE
                        }
                        // Setting paymentTariff fills paymentId through its observer, which
                        // unlocks the vehicle and duration pickers.
                        viewModel.paymentTariff.value = checkId.toInt()
                        viewModel.paymentOverview.value = checkName
                    }
                }
            }
        }
    }

    /**
     * Writes the name, email and mobile defaults only into fields that are empty, so typed or
     * restored text is kept. The bill amount label is always overwritten with paymentInfo's
     * amount.
     */
    private fun fillPaymentInfo() {
        paymentInfo?.let {
            if (binding.seventhEditText.getValueText().toString().isEmpty()) {
                paymentInfo!!.name
                binding.seventhEditText.setValueText(paymentInfo!!.name)
            }

            if (binding.fifthEditText.getValueText().toString().isEmpty()) {
                paymentInfo!!.email
                binding.fifthEditText.setValueText(paymentInfo!!.email)
            }

            if (binding.sixthEditText.getValueText().toString().isEmpty()) {
                paymentInfo!!.mobileNo
                binding.sixthEditText.setValueText(paymentInfo!!.mobileNo)
            }
            binding.firstTextView.setValueText(paymentInfo!!.billAmount.toString())
        }
    }

    override fun getReportTag(): String {
        return "offline_payment"
    }

    override fun onDialogClosed() {}

    override fun onPickerCancelled() {}

    /**
     * The picker runs in single-date mode, so calFrom carries the chosen date. It is formatted
     * with the user's date format and stored for validation and display. The picker closes
     * whatever the mode.
     */
    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        when (pickerMode) {
            PICK_DATE_TIME_CHEQUE_DATE -> {
                chequeCalendar = calFrom
                val date = DateUtility.formatMillis(sessionHelper.getUserDateFormat(),
                    chequeCalendar.getTimeInMillis()
                )
                paymentOverview.chequeDate = date
                binding.secondTextView.setValueText(date)
            }
        }
        dateTimePicker.close()
    }

    override fun getUserActionItem(): UserActionItem = UserActionItem("Add Payment Offline")
}
