/*
 * Drives a form that deactivates one vehicle in two steps. First the user enters a vehicle value
 * in editText7 and taps the image view, which fetches that vehicle's details. Then the save action
 * checks the form and sends the deactivation. Two LiveData streams from the view model steer the
 * screen: vehicleDataDeactivation fills the form and stores the fetched record, and
 * deactivateVehicleData closes the screen with RESULT_OK on success. Each request shows a progress
 * HUD, and the matching observer hides it whatever the result.
 */
package welratec.trakzee.reports.vehicledeactivation

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityAddVehicleDeactivationDetailBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VehicleDateDeactivation
import welratec.trakzee.viewmodel.VehicleActivationViewModel
import welratec.trakzee.widget.BaseActivity

class VehicleDeActivationDetailActivity :
    BaseActivity<ActivityAddVehicleDeactivationDetailBinding>(ActivityAddVehicleDeactivationDetailBinding::inflate) {
    private val viewModel: VehicleActivationViewModel by viewModels()

    /**
     * Starts as a default instance and is replaced only by a successful lookup, so a save without
     * a lookup sends the default adminId.
     */
    private var vehicleDeActivation = VehicleDateDeactivation()

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("3957")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        // The observers are registered during onCreate, so they are attached before any click or
        // menu action can start a request.
        initViews()
    }

    private fun initViews() {
        setupToolbar()
        setActionBarTitle(getString(R.string.vehicle_deactivation))
        observeVehicleDeactiveData()
        observeVehicleDeactivation()
        setupClickListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_actions, menu)
        // Only the save action is offered on this screen
        menu?.findItem(R.id.action_add)?.isVisible = false
        menu?.findItem(R.id.action_edit)?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save && validateInputs()) {
            // The arguments go in this order: admin, reseller, company, owner, registration,
            // serial, then the entered vehicle. Empty fields are sent as empty strings.
            // validateInputs has already ensured editText7 is not empty, so its text is passed as
            // entered.
            viewModel.deactivateVehicle(
                vehicleDeActivation.adminId,
                binding.distributorLayout.editText1.getValueText() ?: "",
                binding.distributorLayout.editText6.getValueText() ?: "",
                binding.distributorLayout.editText2.getValueText() ?: "",
                binding.distributorLayout.editText4.getValueText() ?: "",
                binding.distributorLayout.editText5.getValueText() ?: "",
                binding.distributorLayout.editText3.getValueText() ?: "",
                binding.distributorLayout.editText7.getValueText().toString()
            )
            showProgressHud()
        }
        // The base class is still called after a save, so it sees every selected item.
        return super.onOptionsItemSelected(item)
    }

    private fun observeVehicleDeactiveData() {
        viewModel.deactivateVehicleData.observe(this) { result ->
            hideProgress()
            // The progress HUD is hidden before the result is inspected, so it goes away on
            // success, on error and on any other result type.
            when (result) {
                is welratec.trakzee.base.Result.Success -> {
                    showShortToast(getString(R.string.vehicle_deactivated_successfully))
                    // RESULT_OK is what makes the overview fragment's launcher reload its report.
                    setResult(RESULT_OK)
                    finish()
                }

                is welratec.trakzee.base.Result.Error -> {
                    result.showResultError(this)
                }
                else -> {}
            }
        }
    }

    private fun observeVehicleDeactivation() {
        viewModel.vehicleDataDeactivation.observe(this) { result ->
            hideProgress()
            when (result) {
                is welratec.trakzee.base.Result.Success -> {
                    // The whole record is kept so its adminId can be sent on save. The six form
                    // fields are overwritten with the fetched values, and the user can still edit
                    // them before saving.
                    vehicleDeActivation = result.data
                    binding.distributorLayout.editText4.setValueText(result.data.ownerName)
                    binding.distributorLayout.editText5.setValueText(result.data.registrationNumber)
                    binding.distributorLayout.editText3.setValueText(result.data.deviceSerialNo)
                    binding.distributorLayout.editText1.setValueText(result.data.adminName)
                    binding.distributorLayout.editText6.setValueText(result.data.resellerName)
                    binding.distributorLayout.editText2.setValueText(result.data.companyName)
                }

                is welratec.trakzee.base.Result.Error -> {
                    result.showResultError(this)
                }
                else -> {}
            }
        }
    }

    private fun setupClickListeners() {
        binding.distributorLayout.imageView.setOnClickListener { onSubmitClick(it) }
    }

    /**
     * The checks run in a fixed order (serial, vehicle, owner) and stop at the first empty field,
     * so only one toast shows. For example, if the serial and owner are both empty, only the
     * serial message appears.
     */
    private fun validateInputs(): Boolean = when {
        binding.distributorLayout.editText3.getValueText().isNullOrEmpty() -> {
            showShortToast(getString(R.string.please_enter_device_serial_no))
            false
        }

        binding.distributorLayout.editText7.getValueText().isNullOrEmpty() -> {
            showShortToast(getString(R.string.please_enter_vehicle))
            false
        }

        binding.distributorLayout.editText4.getValueText().isNullOrEmpty() -> {
            showShortToast(getString(R.string.please_enter_owner_name))
            false
        }

        else -> true

    }

    // Loads the vehicle details for the entered value and fills the form
    private fun onSubmitClick(view: View) {
        // This is the same vehicle check as in validateInputs, so a lookup is never sent with an
        // empty value.
        if (binding.distributorLayout.editText7.getValueText().isNullOrEmpty()) {
            showShortToast(getString(R.string.please_enter_vehicle))
            return
        }
        viewModel.getVehicleDataDeactivation(binding.distributorLayout.editText7.getValueText().toString())
        showProgressHud()
    }
}
