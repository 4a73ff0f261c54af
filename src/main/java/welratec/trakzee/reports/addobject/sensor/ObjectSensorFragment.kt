/*
 * Lets the user connect each port specification of an object to a port allocation, switch ports
 * off, open per-port settings and validate calibration before saving. onViewReady takes Gson-made
 * copies of the shared object and row list, so edits stay local until they are written back. init
 * then wires the adapter and dialog callbacks, and syncPortSelections pushes the saved choices
 * into the rows. A row click stores its index in mPosition and opens the dialog. The dialog's
 * callback uses that index to update both the row and the saved port list, and saving copies both
 * back to the view model.
 */
package welratec.trakzee.reports.addobject.sensor

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import welratec.trakzee.R
import welratec.trakzee.adapter.PortSpecificationAdapter
import welratec.trakzee.databinding.FragmentObjectSensorBinding
import welratec.trakzee.extension.navigateSafely
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.AnalogCalibrationData
import welratec.trakzee.models.PortSpecification
import welratec.trakzee.models.PortSpecificationItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.SingleSelectionDialog
import java.util.ArrayList
import java.util.Hashtable

class ObjectSensorFragment :
    BaseFragment<FragmentObjectSensorBinding>(FragmentObjectSensorBinding::inflate) {

    /**
     * Scoped to the activity, so the object being edited and the per-port data maps are shared
     * with the other screens of the add-object flow.
     */
    private val viewModel: AddObjectViewModel by activityViewModels()

    private lateinit var adapter: PortSpecificationAdapter
    private lateinit var mSingleChoiceDialog: SingleSelectionDialog
    /**
     * Row index of the open dialog; onItemSelected and showSingleChoiceDialog read it, so the
     * click listener sets it before the dialog is shown.
     */
    private var mPosition = 0
    /**
     * modelPortSpecificationId to chosen portAllocationId; handed to the dialog through
     * setFilterMap and kept in step on select, uncheck and sync.
     */
    private lateinit var mPortCheckedHashtable: Hashtable<Int, Int>
    /**
     * Local copy of the object; it reaches the view model only on save or when port settings are
     * opened.
     */
    private var mAddEditObjectItem = AddEditObjectItem()
    private var mPortSpecificationData = ArrayList<PortSpecificationItem>()
    /**
     * Read from the fragment arguments and passed to the adapter to show or hide the per-row port
     * setting control.
     */
    private var isVisiblePortSetting = true

    private fun init() {
        mSingleChoiceDialog = SingleSelectionDialog(requireActivity(), R.style.DialogTheme)
        mPortCheckedHashtable = Hashtable()
        adapter = PortSpecificationAdapter()
        binding.rvSensorList.setAdapter(adapter)

        adapter.setOnItemClickListener { item, position ->
            mPosition = position
            val spinnerItemArrayList = ArrayList<SpinnerItem>()
            // Each allocation becomes a dialog option, with id and text taken from
            // portAllocationId and portName; a row with no allocations opens no dialog.
            for (i in item.portAllocationDataEntity.indices) {
                val spinnerItem = SpinnerItem().apply {
                    this.spinnerId = item.portAllocationDataEntity[i].portAllocationId
                    this.spinnerText = item.portAllocationDataEntity[i].portName
                }
                spinnerItemArrayList.add(spinnerItem)
            }
            if (spinnerItemArrayList.size > 0) {
                // A row with no choice gets a placeholder with id "-1", because
                // showSingleChoiceDialog asserts the id is non-null.
                if (item.selectedPortAllocationDataEntity == null) {
                    val portAllocationDataEntity = PortSpecificationItem.PortAllocationDataEntity("-1", "")
                    item.selectedPortAllocationDataEntity = portAllocationDataEntity
                }
                val checkAssignedMessage = viewModel.checkPortAssigned(requireActivity(), item)
                showSingleChoiceDialog(
                    spinnerItemArrayList,
                    item.selectedPortAllocationDataEntity?.portAllocationId,
                    getString(R.string.connected_sensor),
                    checkAssignedMessage
                )
            }
        }

        // Runs on a row's check change; clickable false means the port was switched off, and its
        // choice, saved entry and per-port data are cleared.
        adapter.setOnCheckedChangedListener { item, position, clickable ->
            mPortSpecificationData[position].isClickable = clickable
            if (!clickable) {
                mPortCheckedHashtable.remove(item.modelPortSpecificationId.toInt())
                mPortSpecificationData[position].selectedPortAllocationDataEntity = null

                if (mAddEditObjectItem.alPortSpecification.size > 0) {
                    // Walks backwards so removing an entry does not shift the indices still to
                    // visit; ports added in this session (isNewPort) are removed, while saved ones
                    // stay but are unchecked.
                    for (i in mAddEditObjectItem.alPortSpecification.indices.reversed()) {
                        if (mAddEditObjectItem.alPortSpecification[i]
                                .modelPortSpecificationId == mPortSpecificationData[position].modelPortSpecificationId.toInt()
                        ) {
                            mAddEditObjectItem.alPortSpecification[i].isChecked = false

                            if (mAddEditObjectItem.alPortSpecification[i].isNewPort) {
                                mAddEditObjectItem.alPortSpecification
                                    .remove(mAddEditObjectItem.alPortSpecification[i])
                            }
                        }
                    }
                }

                // The lookup runs after the removal loop, so it can only find saved entries that
                // were kept; 0 is used when none is left.
                val savedModelPortSpecificationId =
                    mAddEditObjectItem.alPortSpecification.firstOrNull {
                        it.modelPortSpecificationId == item.modelPortSpecificationId.toInt()
                    }?.modelPortSpecificationId ?: 0

                // Per-port calibration, config and setting data are dropped under both the
                // saved-entry key and the row's own id.
                viewModel.calibrationDataById
                    .remove(savedModelPortSpecificationId)
                viewModel.configDataById
                    .remove(savedModelPortSpecificationId)
                viewModel.settingDataById
                    .remove(savedModelPortSpecificationId)

                viewModel.calibrationDataByPort
                    .remove(item.modelPortSpecificationId.toInt())
                viewModel.configDataByPort
                    .remove(item.modelPortSpecificationId.toInt())
                viewModel.settingDataByPort
                    .remove(item.modelPortSpecificationId.toInt())
            }
        }

        // When a port is being unchecked, the result is the first value of checkPortAssigned, and
        // its message is shown if not empty; checking a port returns false.
        adapter.setOnCheckInterceptor { item, position, isChecked ->
            if (!isChecked) {
                val checkAssignedMessage =
                    viewModel.checkPortAssigned(requireActivity(), item)
                if (checkAssignedMessage.second.isNotEmpty()) {
                    showMessage(checkAssignedMessage.second)
                }
                checkAssignedMessage.first
            } else {
                false
            }
        }

        adapter.setOnPortSettingClickListener {

            // Rows with no chosen allocation do not open settings.
            val selectedPort = it.selectedPortAllocationDataEntity ?: return@setOnPortSettingClickListener
            findNavController().navigateSafely(
                ObjectSensorFragmentDirections.actionToObjectSensorDetailFragment(it)
            )

            for (portSpecification in mAddEditObjectItem.alPortSpecification) {
                if (it.modelPortSpecificationId
                        .toInt() == portSpecification.modelPortSpecificationId
                ) {
                    // A saved port whose allocation differs from the row's current choice gets an
                    // empty calibration, e.g. saved 5 with "3" now chosen resets it, so old
                    // calibration is not kept for a different sensor.
                    if (portSpecification.portAllocationId != selectedPort.portAllocationId.toInt()) {
                        portSpecification.analogCalibrationData = AnalogCalibrationData()
                    }
                    // The first matching saved entry, plus both local copies, are put on the view
                    // model for the settings screen; break stops after that match.
                    viewModel.portSpecification = portSpecification
                    viewModel.addEditObjectItem = mAddEditObjectItem
                    viewModel.portSpecificationItems = mPortSpecificationData
                    break
                }
            }
        }

        mSingleChoiceDialog.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {

                val selectedPortData = mPortSpecificationData[mPosition]

                // The port category is found by looking up checkId in this row's allocations; if
                // it is not found, an empty string is used.
                val portCategory = mPortSpecificationData.firstOrNull {
                    it.modelPortSpecificationId == selectedPortData.modelPortSpecificationId
                }?.portAllocationDataEntity?.find {
                    it.portAllocationId == checkId
                }?.portCategory

                val portAllocation = PortSpecificationItem.PortAllocationDataEntity(
                    checkId,
                    checkName,
                    portCategory ?: ""
                )

                // checkId and the row id are parsed with toInt, so a non-numeric id throws
                // NumberFormatException.
                mPortCheckedHashtable[selectedPortData.modelPortSpecificationId.toInt()] = checkId.toInt()
                selectedPortData.selectedPortAllocationDataEntity = portAllocation
                var isNewPort = true
                for (portSpecification in mAddEditObjectItem.alPortSpecification) {
                    if (portSpecification
                            .modelPortSpecificationId == selectedPortData.modelPortSpecificationId
                            .toInt()
                    ) {
                        portSpecification.portName = checkName
                        portSpecification.portAllocationId = checkId.toInt()
                        portSpecification.isChecked = true
                        isNewPort = false
                    }
                }
                if (isNewPort) {
                    mAddEditObjectItem.alPortSpecification.add(createPortSpecification(selectedPortData))
                }
                // Only the edited row is redrawn.
                adapter.notifyItemChanged(mPosition)
            }
        })
    }

    /**
     * Needs a non-null selected allocation with a numeric id, or the !! and toInt calls throw;
     * isNewPort marks the entry for removal if the port is later switched off.
     */
    private fun createPortSpecification(portSpecificationItem: PortSpecificationItem) =
        PortSpecification().apply {
            modelPortSpecificationId = portSpecificationItem.modelPortSpecificationId.toInt()
            propertyName = portSpecificationItem.propertyName
            propertyCategory = portSpecificationItem.propertyCategory
            portCategory = portSpecificationItem.selectedPortAllocationDataEntity!!.portCategory
            portName = portSpecificationItem.selectedPortAllocationDataEntity!!.portName
            portAllocationId = portSpecificationItem.selectedPortAllocationDataEntity?.portAllocationId!!.toInt()
            isNewPort = true
        }

    private fun showSingleChoiceDialog(
        spinnerItemArrayList: ArrayList<SpinnerItem>,
        id: String?,
        title: String,
        checkAssignedMessage: Pair<Boolean, String>
    ) {
        mSingleChoiceDialog.apply {
            setDialogTitle(title)
            setFilterMap(mPortCheckedHashtable)
            // The row's model id is the dialog header, and search is on only for an "Analog"
            // property category, case-insensitive.
            headerText = mPortSpecificationData[mPosition].modelPortSpecificationId
            searchEnabled = mPortSpecificationData[mPosition].propertyCategory
                .equals("Analog", ignoreCase = true)
            checkedState = checkAssignedMessage
            // id must be non-null; the click path puts "-1" in its place when nothing is chosen.
            setItems(spinnerItemArrayList, id!!)
            show()
        }
    }

    /**
     * Copies each saved entry onto the rows with the same model id. Unchecked entries lose their
     * port name but keep their allocation id, e.g. saved id 12, allocation 5, unchecked gives row
     * 12 not clickable, selection ("5", "", category), and filter map 12 to 5.
     */
    private fun syncPortSelections() {
        for (i in mAddEditObjectItem.alPortSpecification) {
            for (j in mPortSpecificationData) {
                if (i.modelPortSpecificationId == j.modelPortSpecificationId.toInt()) {
                    j.isClickable = i.isChecked
                    if (!i.isChecked) {
                        i.portName = ""
                    }
                    val portAllocation = PortSpecificationItem.PortAllocationDataEntity(
                        "" + i.portAllocationId, i.portName, i.portCategory
                    )
                    j.selectedPortAllocationDataEntity = portAllocation
                    mPortCheckedHashtable[j.modelPortSpecificationId.toInt()] = i.portAllocationId
                }
            }
        }
        // The list is handed to the adapter only after all rows are updated, so the first display
        // already shows the saved choices.
        adapter.setItems(mPortSpecificationData)
        adapter.setPortSettingVisible(isVisiblePortSetting)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home navigates up without writing the local copies back, so unsaved edits are
            // dropped.
            android.R.id.home -> {
                findNavController().navigateUp()
                false
            }

            R.id.action_save -> {
                validateAndSave()
                true
            }

            else -> false
        }
    }

    /**
     * Checks saved ports in order and stops at the first invalid one, showing a message with its
     * propertyName; the copies are written back only when every port passes.
     */
    private fun validateAndSave() {
        var isValid = true
        for (portSpecification in mAddEditObjectItem.alPortSpecification) {
            val analogCalibrationData = portSpecification.analogCalibrationData

            // Each known port allocation id requires its own calibration to be complete
            val isIncorrectCalibration = when (portSpecification.portAllocationId) {
                // "== false" means a missing calibration object passes, as null is not false; only
                // an explicit false fails.
                3 -> analogCalibrationData?.fuelCalibration?.isProperCalibrate == false
                5 -> analogCalibrationData?.temperatureCalibration?.isProperCalibrate == false
                34 -> analogCalibrationData?.harshAccelerationCalibration
                    ?.isProperCalibrateHarshAcceleration == false

                35 -> analogCalibrationData?.harshBrakingCalibration
                    ?.isProperCalibrateHarshBraking == false

                107 -> analogCalibrationData?.rpmCalibration?.isProperCalibrate == false
                137 -> analogCalibrationData?.harshCorneringCalibration
                    ?.isProperCalibrateHarshCornering == false

                187 -> analogCalibrationData?.analogPortConfig?.isProperCalibrate == false
                258 -> analogCalibrationData?.euroSenseCalibrationItem?.isProperCalibrate == false
                259 -> analogCalibrationData?.humidityCalibrationItem?.isProperCalibrate == false
                331 -> analogCalibrationData?.sensorTiltCalibrationItem
                    ?.isProperCalibrateSensorTiltAngle == false

                236 -> analogCalibrationData?.loadSensorCalibration?.isProperCalibrate == false
                252 -> analogCalibrationData?.eyeBeaconSensorCalibration?.isProperCalibrate == false
                else -> false
            }

            if (isIncorrectCalibration) {
                isValid = false
            }

            // An Analog property on a Digital port category also needs the port's own
            // isProperCalibrate flag.
            if (portSpecification.propertyCategory
                    .equals("Analog", ignoreCase = true) &&
                portSpecification.portCategory.equals("Digital", ignoreCase = true) &&
                !portSpecification.isProperCalibrate
            ) {
                isValid = false
            }

            // isValid is never set back to true, so the first failure ends the loop.
            if (!isValid) {
                val msg = String.format(
                    getString(R.string.port_calibration_validation_message),
                    portSpecification.propertyName
                )
                showMessage(msg)
                break
            }
        }

        // Writing both copies back is what commits the edits for the previous screen.
        if (isValid) {
            viewModel.addEditObjectItem = mAddEditObjectItem
            viewModel.portSpecificationItems = mPortSpecificationData
            findNavController().navigateUp()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Search and filter menu items do not apply here, so they are hidden.
        menu.findItem(R.id.action_search)?.isVisible = false
        menu.findItem(R.id.action_filter)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("Object Sensor Screen")
    }

    override fun getReportTag(): String = "object_sensor"

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        // A JSON round trip gives new objects, so edits here do not touch the view model's object
        // until it is assigned back.
        mAddEditObjectItem = Gson().fromJson(
            Gson().toJson(viewModel.addEditObjectItem),
            AddEditObjectItem::class.java
        )
        arguments?.apply {
            // getBoolean returns false if the key is missing, which hides the port setting
            // control.
            isVisiblePortSetting = getBoolean("isVisiblePortSetting")
        }
        // The TypeToken keeps the element type, so Gson builds PortSpecificationItem elements and
        // not generic maps.
        mPortSpecificationData = Gson().fromJson(
            Gson().toJson(
                viewModel.portSpecificationItems,
                object : TypeToken<ArrayList<PortSpecificationItem>>() {}.type
            ),
            object : TypeToken<ArrayList<PortSpecificationItem>>() {}.type
        )
        // init must come first, because syncPortSelections uses the adapter and the filter map it
        // creates.
        init()
        syncPortSelections()

        // System back behaves like the home button: it navigates up and drops unsaved edits; the
        // callback is tied to the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            }
        )
    }

    companion object
}
