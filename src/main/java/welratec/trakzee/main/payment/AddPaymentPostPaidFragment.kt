/*
 * Drives a postpaid bill payment form. It loads bill details from an activity-scoped
 * PaymentViewModel and lets the user pick a payment gateway; for a gateway whose parameter id is
 * 13, the user also picks a payment method and mobile operator. It then validates the form and
 * requests a payment page. Data moves through LiveData observers: the paymentInfo result fills the
 * form and paymentOverviewItem, dropdown choices write to view model fields whose observers update
 * the rows, and a webPage result with payment_redirect_url navigates to confirmation carrying
 * paymentOverviewItem. One SingleSelectionDialog serves all three dropdowns, so dialogAction must
 * be set before each show to route the selection.
 */
package welratec.trakzee.main.payment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import welratec.trakzee.R
import welratec.trakzee.base.PaymentResult
import welratec.trakzee.databinding.FragmentAddPaymentPostpaidBinding
import welratec.trakzee.extension.isValidEmail
import welratec.trakzee.extension.isValidPhoneNumber
import welratec.trakzee.extension.showPaymentError
import welratec.trakzee.interfaces.DialogSelectionIntegration
import com.google.gson.JsonObject
import welratec.trakzee.models.PaymentInfo
import welratec.trakzee.models.PaymentOverviewItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.SingleSelectionDialog

/**
 * The binding comes from BaseFragment through the inflate reference, and onViewReady wires every
 * observer and click handler, so all other methods assume it has already run.
 */
class AddPaymentPostPaidFragment : BaseFragment<FragmentAddPaymentPostpaidBinding>(
    FragmentAddPaymentPostpaidBinding::inflate
){

    /**
     * Obtained from the activity rather than this fragment, so its LiveData values outlive this
     * screen and are still there when the user comes back.
     */
    private lateinit var paymentViewModel: PaymentViewModel
    private lateinit var dropDownDialog: SingleSelectionDialog
    /**
     * Assigned only when a paymentInfo result succeeds, so every reader first checks
     * isInitialized.
     */
    private lateinit var paymentInfo: PaymentInfo
    /**
     * Collects everything that is submitted and handed to confirmation: billing ids and amounts,
     * the gateway, method and operator ids, and the typed name, email, mobile and MSISDN.
     */
    private var paymentOverviewItem = PaymentOverviewItem()
    /**
     * Holds the currently selected operator id, which is passed as the preselected id when the
     * operator dialog opens.
     */
    private var operatorId = ""
    private var paymentTypeId = ""
    /**
     * Both lists are rebuilt from bizaoPaymentData by splitting its items on isOperator.
     */
    private var operatorItems = ArrayList<SpinnerItem>()
    private var paymentTypeItems = ArrayList<SpinnerItem>()
    /**
     * 1 means the gateway dialog, 2 the operator dialog and 3 the payment type dialog. The initial
     * -1 matches no branch of the selection callback.
     */
    private var dialogAction = -1
    /**
     * Rebuilt from paymentInfo.paymentType each time the gateway row is clicked.
     */
    private var gatewayItems = ArrayList<SpinnerItem>()
    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("Add Payment Postpaid")
    }

    override fun getReportTag(): String = "add_payment_postpaid"

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.payment))
        // ADJUST_PAN pans the window so the focused field stays visible above the keyboard,
        // instead of resizing the layout.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        paymentViewModel = ViewModelProvider(requireActivity())[PaymentViewModel::class.java]
        dropDownDialog = SingleSelectionDialog(
            requireActivity(), R.style.SelectionDialogTheme
        )
        // Progress is hidden for every result. A success navigates only when the JSON has
        // payment_redirect_url; any other success leaves the screen unchanged.
        paymentViewModel.webPage.observe(viewLifecycleOwner){
            hideProgress()
            it?.let { result ->
                when(result){
                    is PaymentResult.Success<*> -> {
                        if((result.data as JsonObject).has("payment_redirect_url")){
                            paymentOverviewItem.paymentUrl = (result.data as JsonObject)["payment_redirect_url"].asString
                            val action = AddPaymentPostPaidFragmentDirections.actionToPaymentConfirmation(paymentOverviewItem)
                            NavHostFragment.findNavController(this).navigate(action)
                        }
                    }
                    is PaymentResult.Error -> {
                        hideProgress()
                        result.showPaymentError(requireActivity())
                    }
                }
            }
        }
        // Copying the billing id and amounts here is what lets the submit check on billAmount and
        // the confirmation screen see them.
        paymentViewModel.paymentInfo.observe(viewLifecycleOwner){
            it?.let { result ->
                when(result){
                    is PaymentResult.Success<*> ->{
                        hideProgress()
                        paymentInfo = result.data as PaymentInfo
                        paymentOverviewItem.billingHistoryId = paymentInfo.billingHistoryId
                        paymentOverviewItem.amount = paymentInfo.amount
                        paymentOverviewItem.totalTax = paymentInfo.totalTax
                        paymentOverviewItem.billAmount = paymentInfo.billAmount
                        fillPaymentFields()
                    }
                    is PaymentResult.Loading -> clearNavigation()
                    is PaymentResult.Error -> {
                        hideProgress()
                        result.showPaymentError(requireActivity())
                    }
                }
            }
        }
        // paymentTariff holds the selected gateway id, set by dialog action 1. Copying it into
        // paymentId is what the blank-paymentId check on submit tests.
        paymentViewModel.paymentTariff.observe(viewLifecycleOwner){
            if(it != null){
                /** Stored Payment Gateway Id **/
                paymentOverviewItem.paymentId = it.toString()
            }
        }
        // Only non-null values act. The value 13 shows the payment method row, and any other value
        // hides both the method and operator rows.
        paymentViewModel.paymentGateway.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it == 13) {
                    binding.secondTextView.visibility = View.VISIBLE
                } else {
                    binding.secondTextView.visibility = View.GONE
                    binding.thirdTextView.visibility = View.GONE
                }
            }
        }
        // paymentOverview holds the chosen gateway name, so the gateway row shows it again when
        // the view is recreated.
        paymentViewModel.paymentOverview.observe(viewLifecycleOwner){
            if(it != null){
                binding.fourthTextView.setValueText(it.toString())
            }
        }
        // subscriptionDetails holds the MSISDN text stored by saveInputFields, and this observer
        // puts it back into firstEditText.
        paymentViewModel.subscriptionDetails.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.firstEditText.setValueText(it.toString())
            }
        }
        // gatewayItems is cleared first so that repeated clicks do not append duplicates. The
        // preselected id is built with a string template, so a null paymentTariff becomes the text
        // "null", which is not null, and the dialog still opens.
        binding.fourthTextView.onValueTextViewClick = {
            gatewayItems.clear()
            if (::paymentInfo.isInitialized) {
                paymentInfo.paymentType.forEach { item ->
                    val spinnerItem   = SpinnerItem(item.id.toString(), item.name)
                    spinnerItem.paymentGatewayParamId = item.paymentGatewayParamId
                    gatewayItems.add(spinnerItem)
                }
                dialogAction = 1
                showDropDownDialog(gatewayItems, "${paymentViewModel.paymentTariff.value}", getString(R.string.payment_method))
            } else {
                showMessage(getString(R.string.payment_info_not_found))
            }
        }
        // The operator dialog opens with the current operatorId checked.
        binding.thirdTextView.onValueTextViewClick = {
            dialogAction = 2
            showDropDownDialog(operatorItems, operatorId, getString(R.string.operator))
        }
        // The payment type dialog opens with the current paymentTypeId checked.
        binding.secondTextView.onValueTextViewClick = {
            dialogAction = 3
            showDropDownDialog(paymentTypeItems, paymentTypeId, getString(R.string.payment_type))
        }
        // paymentBank mirrors the mobile number written by saveInputFields; only a non-empty
        // String is restored.
        paymentViewModel.paymentBank.observe(viewLifecycleOwner) {
            if (it is String && it.isNotEmpty()) {
                binding.thirdEditText.setValueText(it)
            }
        }
        // paymentCard mirrors the name field written by saveInputFields.
        paymentViewModel.paymentCard.observe(viewLifecycleOwner) {
            if (it is String && it.isNotEmpty()) {
                binding.fourthEditText.setValueText(it)
            }
        }
        // billingData mirrors the email field written by saveInputFields.
        paymentViewModel.billingData.observe(viewLifecycleOwner){
            if(it is String && it.isNotEmpty()){
                binding.secondEditText.setValueText(it)
            }
        }
        // On success, the old selections are cleared and the items are split. For example, items
        // [A operator, B method, C method] give operatorItems [A] and paymentTypeItems [B, C], and
        // the else branch applies B.
        paymentViewModel.bizaoPaymentData.observe(viewLifecycleOwner) {
            hideProgress()
            it?.let { result ->
                when (result) {
                    is PaymentResult.Success<*> -> {
                        operatorItems.clear()
                        paymentTypeItems.clear()
                        operatorId = ""
                        paymentTypeId = ""
                        (result.data as ArrayList<SpinnerItem>).forEach {
                            // Each pass assigns the whole filtered list, so the result does not
                            // depend on the number of passes. With empty data the loop body never
                            // runs, and both lists stay cleared.
                            operatorItems = (result.data as ArrayList<SpinnerItem>).filter { it.isOperator }.toCollection(ArrayList())
                            paymentTypeItems = (result.data as ArrayList<SpinnerItem>).filter { !it.isOperator }.toCollection(ArrayList())
                        }
                        /** Set Default Operator and Payment Method Here **/
                        when {
                            paymentTypeItems.size == 1 -> {
                                // applyPaymentMethod below sets ericssonData. Because
                                // LiveData.setValue dispatches at once to an active observer, that
                                // observer sets thirdTextView again from isOperatorShow.
                                binding.thirdTextView.visibility = if (paymentTypeItems[0].isOperatorShow) View.GONE else View.VISIBLE
                                applyPaymentMethod(paymentTypeItems[0].spinnerId, paymentTypeItems[0].spinnerText)
                                if (paymentTypeItems[0].isOperatorShow) {
                                    if (operatorItems.isEmpty()) {
                                        applyOperator("", getString(R.string.no_record_found))
                                    } else {
                                        applyOperator(operatorItems[0].spinnerId, operatorItems[0].spinnerText)
                                    }
                                }
                            }
                            // An empty id matches no item, so applyPaymentMethod sets ericssonData
                            // to null and its observer hides the method and operator rows. The
                            // visibility line here then keeps the operator row hidden.
                            paymentTypeItems.isEmpty() -> {
                                applyPaymentMethod("", getString(R.string.no_record_found))
                                applyOperator("", getString(R.string.no_record_found))
                                binding.thirdTextView.visibility = View.GONE
                            }
                            else -> {
                                // The ericssonData observer runs inside applyPaymentMethod when it
                                // is active, so the visibility set on the next line is the one
                                // that remains.
                                applyPaymentMethod(paymentTypeItems[0].spinnerId, paymentTypeItems[0].spinnerText)
                                binding.thirdTextView.visibility = if (paymentTypeItems[0].isOperatorShow) View.VISIBLE else View.GONE
                                if (paymentTypeItems[0].isOperatorShow && operatorItems.isNotEmpty()) {
                                    applyOperator(operatorItems[0].spinnerId, operatorItems[0].spinnerText)
                                } else {
                                    applyOperator("", getString(R.string.no_record_found))
                                }
                            }
                        }
                    }
                    is PaymentResult.Loading -> clearNavigation()
                    is PaymentResult.Error -> {
                        hideProgress()
                        result.showPaymentError(requireActivity())
                    }
                }
            }
        }
        // For a non-null operator, this repeats applyOperator's view updates so that a restored
        // selection appears again. The MSISDN field is shown only for the id "orange", compared
        // ignoring case; otherwise it is emptied.
        paymentViewModel.paymentSubscription.observe(viewLifecycleOwner){
            (it as SpinnerItem?)?.let {
                binding.thirdTextView.setValueText(it.spinnerText)
                operatorId = it.spinnerId
                paymentOverviewItem.bizaoMnoOperator = it.spinnerId
                binding.firstEditText
                    .visibility = if (it.spinnerId.equals("orange", true)) View.VISIBLE else View.GONE
                if (!it.spinnerId.equals("orange", true)) {
                    binding.firstEditText.setValueText("")
                }
            }
        }
        // A null method hides both the method and operator rows. A non-null method shows its text,
        // and the operator row follows its isOperatorShow flag.
        paymentViewModel.ericssonData.observe(viewLifecycleOwner){
            (it as SpinnerItem?)?.let {
                binding.thirdTextView.visibility = if(it.isOperatorShow) View.VISIBLE else View.GONE
                paymentOverviewItem.bizaoPaymentMethod = it.spinnerId
                binding.secondTextView.visibility = View.VISIBLE
                binding.secondTextView.setValueText(it.spinnerText)
            } ?: run {
                binding.secondTextView.visibility = View.GONE
                binding.thirdTextView.visibility = View.GONE
            }
        }
        binding.payButton.setOnClickListener { onSubmitClick(it) }
        // Selections from the shared dialog are routed by dialogAction, which the click handlers
        // set just before showing it.
        dropDownDialog.integration = object : DialogSelectionIntegration{
            override fun onItemSelected(checkId: String, checkName: String) {
                when (dialogAction) {
                    1 -> {
                        // The ids being parsed were built by item.id.toString() when the gateway
                        // list was filled. The gateway's param id is then looked up in
                        // gatewayItems; if nothing matches, paramId.toString() stores the text
                        // "null".
                        paymentViewModel.paymentTariff.value = checkId.toInt()
                        paymentViewModel.paymentOverview.value = checkName
                        paymentOverviewItem.paymentGatewayName = checkName
                        val selectedItem = gatewayItems.find { it.spinnerId == checkId }
                        val paramId = selectedItem?.paymentGatewayParamId
                        paymentOverviewItem.paymentGatewayParamId = paramId.toString()
                        // Param id 13 requests the bizao data, whose result fills the method and
                        // operator lists. Any other gateway empties both selections and hides
                        // their rows, so the submit checks for method and operator are skipped.
                        when (paramId) {
                            13 -> {
                                paymentViewModel.loadBizaoPaymentData()
                                clearNavigation()
                                binding.secondTextView.visibility = View.VISIBLE
                            }
                            else -> {
                                applyPaymentMethod("", "")
                                applyOperator("", "")
                                binding.thirdTextView.visibility = View.GONE
                                binding.secondTextView.visibility = View.GONE
                            }
                        }
                    }
                    2 -> applyOperator(checkId, checkName)
                    // Choosing a method that needs an operator preselects the first operator. If
                    // the operator list is empty, the previous operator stays in place.
                    3 -> {
                        applyPaymentMethod(checkId, checkName)
                        val selectedItem = paymentTypeItems.find { it.spinnerId == checkId }
                        if (selectedItem?.isOperatorShow == true) {
                            binding.thirdTextView.visibility = View.VISIBLE
                            if (operatorItems.isNotEmpty()) {
                                applyOperator(operatorItems[0].spinnerId, operatorItems[0].spinnerText)
                            }
                        } else {
                            binding.thirdTextView.visibility = View.GONE
                            applyOperator("", "")
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true for every item, so all menu events are consumed here, but only the home button
     * resets and goes back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            resetAndGoBack()
        }
        return true
    }

    /**
     * Clears the selection LiveData in the activity-scoped view model so that the next visit
     * starts with no gateway, method or operator chosen. The text mirrors paymentCard,
     * billingData, paymentBank and subscriptionDetails are not cleared here.
     */
    private fun resetAndGoBack() {
        paymentViewModel.paymentTariff.value = null
        paymentViewModel.paymentGateway.value = null
        paymentViewModel.paymentOverview.value = null
        paymentViewModel.paymentHistory.value = null
        paymentViewModel.ericssonData.value = null
        paymentViewModel.paymentSubscription.value = null
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The title is set every time, but the dialog is filled and shown only when defaultCheckId is
     * not null.
     */
    private fun showDropDownDialog(
        items: ArrayList<SpinnerItem>,
        defaultCheckId: String?,
        title: String
    ) {
        dropDownDialog.setDialogTitle(title)
        defaultCheckId?.let {
            dropDownDialog.setItems(items, defaultCheckId)
            dropDownDialog.show()
        }
    }

    /**
     * saveInputFields runs first so that paymentOverviewItem holds the current text. The checks
     * then run in order and stop at the first failure with a message. Method and operator are
     * required only while their rows are visible. When every check passes, loadWebPage is called
     * and the webPage observer handles the result.
     */
    private fun onSubmitClick(it: View) {
        // validation start
        saveInputFields()
        if(binding.fourthEditText.getValueText().isNullOrEmpty()){
            showMessage(getString(R.string.please_enter_name))
            return
        }else if(binding.secondEditText.getValueText().isNullOrEmpty()){
            showMessage(getString(R.string.please_enter_email))
            return
        }else if(binding.secondEditText.getValueText().toString().isValidEmail().not()){
            showMessage(getString(R.string.please_enter_valid_email))
            return
        }else if(binding.thirdEditText.getValueText().isNullOrEmpty()){
            showMessage(getString(R.string.please_enter_mobile_number))
            return
        }else if(paymentOverviewItem.billAmount <= 0){
            showMessage(getString(R.string.invalid_bill_amount))
            return
        }else if(binding.thirdEditText.getValueText().toString().isValidPhoneNumber().not()){
            showMessage(getString(R.string.please_enter_valid_mobile_number))
            return
        }else if(paymentOverviewItem.paymentId.isBlank()){
            showMessage(getString(R.string.please_select_payment_gateway))
            return
        }else if(binding.secondTextView.isVisible && paymentOverviewItem.bizaoPaymentMethod == ""){
            showMessage(getString(R.string.please_select_payment_method))
            return
        }else if(binding.thirdTextView.isVisible && paymentOverviewItem.bizaoMnoOperator == ""){
            showMessage(getString(R.string.please_select_operator))
            return
        }
        // The MSISDN is required only while its field is visible, which applyOperator allows for
        // the orange operator alone.
        if(binding.firstEditText.isVisible){
            if(binding.firstEditText.getValueText().isNullOrEmpty()){
                showMessage(getString(R.string.please_enter_msisdn))
                return
            }
        }
        paymentViewModel.loadWebPage(paymentOverviewItem)
        clearNavigation()
    }

    /**
     * let is called without a safe call, so it runs even when no item matches. In that case
     * ericssonData becomes null while the id and text are still stored; for example,
     * applyPaymentMethod("", "") empties the method and the observer hides both rows.
     */
    private fun applyPaymentMethod(checkId: String, checkName: String) {
        paymentTypeItems.find { it.spinnerId == checkId }.let {
            paymentViewModel.ericssonData.value = it
            paymentTypeId = checkId
            paymentOverviewItem.bizaoPaymentMethod = checkId
            binding.secondTextView.setValueText(checkName)
        }
    }
    /**
     * As with the method, a missing match sets paymentSubscription to null but still records
     * checkId. Emptying the MSISDN field for any operator other than orange means that
     * saveInputFields copies no stale number from the hidden field.
     */
    private fun applyOperator(checkId: String, checkName: String) {
        operatorItems.find { it.spinnerId == checkId }.let {
            paymentViewModel.paymentSubscription.value = it
            operatorId = checkId
            paymentOverviewItem.bizaoMnoOperator = checkId
            binding.thirdTextView.setValueText(checkName)
            binding.firstEditText
                .visibility = if (checkId.equals("orange", true)) View.VISIBLE else View.GONE
            if (!checkId.equals("orange", true)) {
                binding.firstEditText.setValueText("")
            }
        }
    }

    /**
     * The guard skips filling when no paymentInfo has arrived. The bill amount is shown with
     * toString in firstTextView.
     */
    private fun fillPaymentFields() {
        if (::paymentInfo.isInitialized) {
            binding.fourthEditText.setValueText(paymentInfo.name)
            binding.secondEditText.setValueText(paymentInfo.email)
            binding.thirdEditText.setValueText(paymentInfo.mobileNo)
            binding.firstTextView.setValueText(paymentInfo.billAmount.toString())
        }
    }

    /**
     * Each non-null field value is copied into paymentOverviewItem and mirrored into the view
     * model LiveData that the observers in onViewReady read back. If an exception is thrown, the
     * matching overview field is reset to "".
     */
    private fun saveInputFields() {
        binding.fourthEditText.getValueText()?.let {
            try {
                paymentOverviewItem.name = it
                paymentViewModel.paymentCard.value = it
            } catch (e: Exception) {
                paymentOverviewItem.name = ""
                e.printStackTrace()
            }
        }
        binding.secondEditText.getValueText()?.let {
            try {
                paymentOverviewItem.email = it
                paymentViewModel.billingData.value = it
            } catch (e: Exception) {
                paymentOverviewItem.email = ""
                e.printStackTrace()
            }
        }
        binding.thirdEditText.getValueText()?.let {
            try {
                paymentOverviewItem.mobileNo = it
                paymentViewModel.paymentBank.value = it
            } catch (e: Exception) {
                paymentOverviewItem.mobileNo = ""
                e.printStackTrace()
            }
        }
        binding.firstEditText.getValueText()?.let {
            try {
                paymentOverviewItem.bizaoMsisdn = it
                paymentViewModel.subscriptionDetails.value = it
            } catch (e: Exception) {
                paymentOverviewItem.bizaoMsisdn = ""
                e.printStackTrace()
            }
        }
    }

    companion object
}
