/*
 * Lets the user choose which vehicles to pay for from three groups: expired, soon to expire and
 * sufficient. Each group shows a count that opens one shared multi-select dialog. The chosen ids
 * for each group are kept as comma-joined strings, seeded from the activity-scoped
 * PaymentViewModel's vehicleData, reportData and paymentReceipt, and written back to those same
 * fields when Done is pressed. The vehicle lists arrive through the paymentVehicle observer, and
 * selectedType tells the dialog callback which group to update. Done builds a PaymentVehicleSelect
 * with per-group counts, the joined ids and the carried-over duration fields, then navigates up.
 */
package welratec.trakzee.main.payment

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import welratec.trakzee.R
import welratec.trakzee.base.PaymentResult
import welratec.trakzee.databinding.FragmentSelectObjectBinding
import welratec.trakzee.extension.showPaymentError
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.PaymentVehicleItem
import welratec.trakzee.models.PaymentVehicleSelect
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.MultiSelectionDialog

class SelectObjectPaymentFragment :
    BaseFragment<FragmentSelectObjectBinding>(FragmentSelectObjectBinding::inflate) {

    /**
     * Group codes compared against selectedType. Its starting value of -1 matches none of them, so
     * the dialog callback changes nothing until a group has been opened.
     */
    companion object {
        private val expiredType = 0
        private val soonToBeExpiredType = 1
        private val sufficientType = 2
    }

    private lateinit var paymentViewModel: PaymentViewModel
    private lateinit var dropDownDialog: MultiSelectionDialog
    private var paymentVehicle: PaymentVehicleItem? = null

    // Which vehicle list the drop-down dialog is currently showing
    private var selectedType = -1

    /**
     * Empty means no vehicle is chosen in that group. Counts come from splitting on commas, so
     * "12,15,20" counts as 3.
     */
    private var expiredVehicleIds: String = ""
    private var soonToBeExpiredVehicleIds: String = ""
    private var sufficientVehicleIds: String = ""

    /**
     * Reused on every Done press and cleared first, so pressing Done twice does not pile up
     * earlier id strings.
     */
    private val selectedVehicles = ArrayList<String>()

    /**
     * The group's current id string is passed both as the default and as the selection, so
     * reopening a group starts from what was chosen before.
     */
    private fun showDropDownDialog(item: ArrayList<SpinnerItem>, defaultId: String, title: String) {
        dropDownDialog.setDialogTitle(title)
        dropDownDialog.setItems(item, defaultId)
        dropDownDialog.setSelection(defaultId)
        dropDownDialog.show()
    }

    fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun getUserActionItem(): UserActionItem =
        UserActionItem("Select Object Payment")

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.payment_select_vehicle))

        // Scoped to the activity, so the saved selection outlives this fragment and is seen by
        // other fragments of the same activity.
        paymentViewModel =
            ViewModelProvider(requireActivity())[PaymentViewModel::class.java]

        dropDownDialog = MultiSelectionDialog(requireActivity(), R.style.DialogTheme, true)

        // Restores the counts from the last saved selection. If there is none, the views keep
        // their layout values.
        paymentViewModel.vehicleSelect.value?.let { it ->
            binding.firstText.setValueText(it.totalNoExpiredVehicle.toString())
            binding.secondText.setValueText(it.totalNoSoonExpiredVehicle.toString())
            binding.thirdText.setValueText(it.totalNoSufficientVehicle.toString())
        }

        // These three live data fields hold the per-group id strings that Done wrote earlier. When
        // a field is null, its group starts empty.
        if (paymentViewModel.vehicleData.value != null)
            expiredVehicleIds = paymentViewModel.vehicleData.value.toString()

        if (paymentViewModel.reportData.value != null)
            soonToBeExpiredVehicleIds = paymentViewModel.reportData.value.toString()

        if (paymentViewModel.paymentReceipt.value != null)
            sufficientVehicleIds = paymentViewModel.paymentReceipt.value.toString()


        // While paymentVehicle is still null (data not loaded or the load failed), the tap opens
        // nothing.
        binding.firstText.onValueTextViewClick = {
            selectedType = expiredType
            paymentVehicle?.let { it ->
                val list = ArrayList<SpinnerItem>()
                // Each vehicle becomes a SpinnerItem keyed by its id as a string, so the ids the
                // dialog returns have the same form as the stored id strings.
                for (i in it.expiredVehicle) {
                    list.add(
                        SpinnerItem(i.vehicleId.toString(), i.vehicleNo)
                    )
                }
                showDropDownDialog(list, expiredVehicleIds, getString(R.string.payment_expired_vehicle))
            }
        }

        binding.secondText.onValueTextViewClick = {
            paymentVehicle?.let { it ->
                selectedType = soonToBeExpiredType
                val list = ArrayList<SpinnerItem>()
                for (i in it.soonToBeExpiredVehicle) {
                    list.add(
                        SpinnerItem(i.vehicleId.toString(), i.vehicleNo)
                    )
                }
                showDropDownDialog(list, soonToBeExpiredVehicleIds, getString(R.string.payment_soon_to_expired_vehicle))
            }
        }

        binding.thirdText.onValueTextViewClick = {
            paymentVehicle?.let { it ->
                selectedType = sufficientType
                val list = ArrayList<SpinnerItem>()
                for (i in it.sufficientVehicle) {
                    list.add(
                        SpinnerItem(i.vehicleId.toString(), i.vehicleNo)
                    )
                }
                showDropDownDialog(list, sufficientVehicleIds, getString(R.string.payment_sufficient_vehicle))
            }
        }

        // Loading shows progress, Error hides it and reports the failure, and Success only stores
        // the lists. The lists are read later, when a count is tapped.
        paymentViewModel.paymentVehicle.observe(viewLifecycleOwner) {
            when (it) {
                is PaymentResult.Error -> {
                    hideProgress()
                    it.showPaymentError(requireActivity())
                }
                is PaymentResult.Loading -> {
                    setProgressVisible(true)
                }
                is PaymentResult.Success<*> -> {
                    hideProgress()
                    // The cast requires a Success on this LiveData to carry a PaymentVehicleItem;
                    // any other type throws ClassCastException.
                    paymentVehicle = it.data as PaymentVehicleItem

                }
            }
        }

        // A single listener serves all three groups. selectedType, set by the tapped count, picks
        // which id string and which count get replaced.
        dropDownDialog.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                when (selectedType) {
                    expiredType -> {
                        expiredVehicleIds = checkId
                        if (checkId.isNotEmpty()) {
                            // The empty check comes first because "".split(",") returns one
                            // element, which would show 1 instead of 0.
                            binding.firstText.setValueText(checkId.split(",").size.toString())
                        } else {
                            binding.firstText.setValueText("0")
                        }
                    }
                    soonToBeExpiredType -> {
                        soonToBeExpiredVehicleIds = checkId
                        if (checkId.isNotEmpty()) {
                            binding.secondText.setValueText(checkId.split(",").size.toString())
                        } else {
                            binding.secondText.setValueText("0")
                        }
                    }
                    sufficientType -> {
                        sufficientVehicleIds = checkId
                        if (checkId.isNotEmpty()) {
                            binding.thirdText.setValueText(checkId.split(",").size.toString())
                        } else {
                            binding.thirdText.setValueText("0")
                        }
                    }
                }
            }
        })

        // Back is routed through navigateBack, the same path as the toolbar home button. It never
        // saves the selection, so leaving this way discards unsaved changes.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            })
    }

    override fun getReportTag(): String =
        "select_object_payment"

    /**
     * Dismisses a dialog still on screen before the view goes away. The isInitialized guard covers
     * a view destroyed before onViewReady assigned the dialog.
     */
    override fun onDestroyView() {
        if (::dropDownDialog.isInitialized && dropDownDialog.isShowing) {
            dropDownDialog.dismiss()
        }
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_done, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.action_done -> {
                // At least one group must have ids; otherwise a message is shown and the user
                // stays on this screen.
                if (expiredVehicleIds.isBlank() && soonToBeExpiredVehicleIds.isBlank() && sufficientVehicleIds.isBlank()) {
                    showMessage(getString(R.string.payment_no_vehicle_selected))
                } else {
                    val response = PaymentVehicleSelect()
                    selectedVehicles.clear()

                    // Each non-empty group adds its ids to the list, sets its count and saves its
                    // string. An empty group stores "" instead, clearing any earlier saved
                    // selection for it.
                    if (expiredVehicleIds != "") {
                        selectedVehicles.add(expiredVehicleIds)
                        response.totalNoExpiredVehicle = expiredVehicleIds.split(',').size
                        paymentViewModel.vehicleData.value = expiredVehicleIds
                    } else {
                        paymentViewModel.vehicleData.value = ""
                    }
                    if (soonToBeExpiredVehicleIds != "") {
                        selectedVehicles.add(soonToBeExpiredVehicleIds)
                        response.totalNoSoonExpiredVehicle = soonToBeExpiredVehicleIds.split(',').size
                        paymentViewModel.reportData.value = soonToBeExpiredVehicleIds
                    } else {
                        paymentViewModel.reportData.value = ""
                    }
                    if (sufficientVehicleIds != "") {
                        selectedVehicles.add(sufficientVehicleIds)
                        response.totalNoSufficientVehicle = sufficientVehicleIds.split(',').size
                        paymentViewModel.paymentReceipt.value = sufficientVehicleIds
                    } else {
                        paymentViewModel.paymentReceipt.value = ""
                    }

                    // For example, ["3,7", "9"] joins to "3,7,9", which gives totalNoVehicle "3"
                    // below.
                    val vehicleId = TextUtils.join(",", selectedVehicles)

                    response.vehicleId = vehicleId

                    // Duration and year fields are copied from the earlier selection. Without one,
                    // the response keeps the defaults of its constructor.
                    paymentViewModel.vehicleSelect.value?.let {
                        response.durationId = it.durationId
                        response.durationName = it.durationName
                        response.selectedYearsId = it.selectedYearsId
                    }
                    // vehicleId is never empty here because the blank check above guarantees at
                    // least one group, so the count is accurate.
                    response.totalNoVehicle = response.vehicleId.split(',').size.toString()

                    // Set before navigating up so the previous screen reads the new selection when
                    // it returns.
                    paymentViewModel.vehicleSelect.value = response

                    findNavController().navigateUp()
                }
            }
            item.itemId == android.R.id.home -> navigateBack()
        }
        // Reports every menu item as handled, including ones neither branch matches.
        return true
    }
}
