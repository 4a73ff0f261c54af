/*
 * Lets the user attach vehicles to a reminder held in an activity-scoped ReminderViewModel, set
 * each vehicle's last reminder date, distance covered and end date, and remove vehicles again.
 * reminderLiveData supplies reminderItem and the adapter's rows. overviewLiveData switches between
 * two modes: true hides the add button and menu item and shows another title, and false restores
 * them. Adding goes from the button to the vehicle selection dialog to the last reminder dialog,
 * whose save button writes an AllocatedVehicle into reminderItem.allocatedVehicles and redraws the
 * list. Date fields in that dialog report back through onDateSet, and datePickerTarget decides
 * which calendar takes the date.
 */
package welratec.trakzee.reports.reminder

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.ReminderVehicleListAdapter
import welratec.trakzee.databinding.FragmentReminderVehicleListBinding
import welratec.trakzee.databinding.LayLastReminderPickerDialogBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.main.expense.filter.dialog.SingleSelectionDialog
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VehicleData
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.ReminderViewModel
import welratec.trakzee.widget.BaseFragment
import java.util.Calendar
import java.util.Date

class ReminderVehicleListFragment :
    BaseFragment<FragmentReminderVehicleListBinding>(FragmentReminderVehicleListBinding::inflate),
    DatePickerDialog.OnDateSetListener {

    companion object

    /**
     * Scoped to the activity, so the reminder being edited and its flags are shared with other
     * fragments of that activity.
     */
    private val viewModelLazy: ReminderViewModel by activityViewModels()
    /**
     * Holds the date shown in the last reminder field. It is reset to now when adding a vehicle
     * and copied from the row when editing one.
     */
    private var lastReminderCalendar: Calendar = Calendar.getInstance()
    private var endReminderCalendar: Calendar = Calendar.getInstance()
    /**
     * Replaced on every emission of selectedVehicleList. The lookups by vehicleId use first, which
     * throws NoSuchElementException if no vehicle in this list matches.
     */
    private var vehicles: ArrayList<VehicleData> = arrayListOf()
    private lateinit var adapter: ReminderVehicleListAdapter
    private lateinit var vehicleDialog: SingleSelectionDialog
    private lateinit var datePickerDialog: DatePickerDialog
    private var addVehicleMenuItem: MenuItem? = null
    private var selectedVehicleIndex = 0
    /**
     * Compared as strings with "2", and reminderOption with "0" or "1". These pairs pick
     * isReminderActive and the layout of the last reminder dialog.
     */
    private var reminderType = ""
    private var reminderOption = ""
    // 1: last reminder date field, otherwise end reminder date field
    private var datePickerTarget = 1
    /**
     * These point at the inputs of the most recently opened last reminder dialog, so onDateSet
     * writes into that dialog only.
     */
    private var lastReminderInput: AppCompatEditText? = null
    private var endReminderInput: AppCompatEditText? = null
    private var distanceCoveredInput: AppCompatEditText? = null
    /**
     * Set from reminderLiveData. Adds and deletes change its allocatedVehicles list in place
     * rather than emitting a new value.
     */
    private var reminderItem: ReminderOverviewItem? = null

    private fun getReminderViewModel(): ReminderViewModel = viewModelLazy

    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("Add Reminder Vehicle List")
    }

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(requireActivity().getString(R.string.KI))

        // If arguments is null, the safe call yields null and toString turns it into "null", which
        // matches none of the compared values.
        reminderType = arguments?.let { ReminderVehicleListFragmentArgs.fromBundle(it) }
            ?.reminderType.toString()
        reminderOption = arguments?.let { ReminderVehicleListFragmentArgs.fromBundle(it) }
            ?.scheduleType.toString()

        // Only the pair type "2" and option "0" makes the reminder inactive. The same pair hides
        // both input groups in the last reminder dialog.
        getReminderViewModel().isReminderActive = !(reminderType == "2" && reminderOption == "0")

        vehicleDialog = SingleSelectionDialog(requireActivity(), R.style.e)
        adapter = ReminderVehicleListAdapter(requireActivity(), getReminderViewModel())

        binding.vehicleList.layoutManager = LinearLayoutManager(requireActivity())
        binding.vehicleList.adapter = adapter

        setupDatePicker()
        binding.button.setOnClickListener(this::onAddVehicleClick)

        getReminderViewModel().selectedVehicleList.observe(viewLifecycleOwner) { vehicles = it }
        // Each emission redraws the rows from allocatedVehicles and passes the reminder's distance
        // unit to the adapter.
        getReminderViewModel().reminderLiveData.observe(viewLifecycleOwner) {
            updateVehicleList(it.allocatedVehicles)
            reminderItem = it
            adapter.distanceUnit = it.repeatEveryDistanceUnit
        }

        // The value is mirrored into isSmsEnabled because navigateBack, updateVehicleList and
        // onCreateOptionsMenu read the flag rather than the LiveData.
        getReminderViewModel().overviewLiveData.observe(viewLifecycleOwner) {
            getReminderViewModel().isSmsEnabled = it

            if (it) {
                setToolbarTitle(requireActivity().getString(R.string.Xf))
                addVehicleMenuItem?.isVisible = false
                binding.button.visibility = View.GONE
            } else {
                setToolbarTitle(requireActivity().getString(R.string.KI))
                refreshMenuItem()
                // The button is hidden when push is enabled or the reminder repeats, and is shown
                // otherwise.
                binding.button.visibility =
                    if (getReminderViewModel().isPushEnabled || getReminderViewModel().isRepeat)
                        View.GONE
                    else
                        View.VISIBLE
                // The item is visible when the reminder does not repeat and its list is not empty.
                // Because of != false, it also counts as visible while reminderItem is still null.
                addVehicleMenuItem?.isVisible = !getReminderViewModel().isRepeat &&
                    reminderItem?.allocatedVehicles?.isNotEmpty() != false
            }
            // Rebinds every row after a mode change, because the adapter holds the same view model
            // whose flags were just set.
            adapter.notifyDataSetChanged()
        }

        // Editing a row copies its dates into the calendars, so the pickers open on them and save
        // reads them. isAdded is copied onto the view model's vehicle so the rebuilt entry keeps
        // it.
        adapter.onItemClickListener = {
            lastReminderCalendar.timeInMillis = it.lastReminderDate
            endReminderCalendar.timeInMillis = it.endReminderDate
            getReminderViewModel().vehicle = vehicles.first { data ->
                data.vehicleId == it.vehicleId
            }
            getReminderViewModel().vehicle.isAdded = it.isAdded
            showLastReminderDialog(
                DateUtility.formatDateForSession(
                    requireActivity(),
                    lastReminderCalendar.timeInMillis
                ),
                it.distanceCoverAfterLastReminder.toString(),
                DateUtility.formatDateForSession(
                    requireActivity(),
                    endReminderCalendar.timeInMillis
                )
            )
        }

        adapter.onActionClickListener = { item, _ ->
            showDeleteVehicleDialog(item)
        }

        // Registered with the fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed. Back first leaves the true mode before it leaves the screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(
                true
            ) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )

        // On first layout the menu may not exist yet, so addVehicleMenuItem is null and this call
        // changes nothing.
        refreshMenuItem()
    }

    override fun getReportTag(): String = "reminder_vehicle_list"

    /**
     * Keeps a reference to the add item and hides two others. It then re-posts isSmsEnabled so the
     * overview observer runs again now that the item exists, and applies its visibility.
     */
    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.B, menu)
        addVehicleMenuItem = menu.findItem(R.id.qr)
        menu.findItem(R.id.mr).isVisible = false
        menu.findItem(R.id.Sr).isVisible = false
        getReminderViewModel().overviewLiveData.value = getReminderViewModel().isSmsEnabled
    }

    /**
     * Only the calendar and input picked by datePickerTarget take the picked date.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        when (datePickerTarget) {
            1 -> {
                // Calendar and DatePicker both count months from zero, so the picked month is
                // stored unchanged.
                lastReminderCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                lastReminderCalendar.set(Calendar.MONTH, month)
                lastReminderCalendar.set(Calendar.YEAR, year)
                lastReminderInput?.setText(
                    DateUtility.formatDateForSession(
                        requireActivity(), lastReminderCalendar.timeInMillis
                    )
                )
            }

            else -> {
                endReminderCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                endReminderCalendar.set(Calendar.MONTH, month)
                endReminderCalendar.set(Calendar.YEAR, year)
                endReminderInput?.setText(
                    DateUtility.formatDateForSession(
                        requireActivity(), endReminderCalendar.timeInMillis
                    )
                )
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                navigateBack()
            }

            R.id.qr -> {
                // Only switches the mode. The observer then hides the button and menu item.
                getReminderViewModel().overviewLiveData.value = true
            }
        }
        return true
    }

    /**
     * In the true mode, back or home sets the mode to false and stays on this screen. Otherwise it
     * pops the navigation stack.
     */
    private fun navigateBack() {
        if (getReminderViewModel().isSmsEnabled) {
            getReminderViewModel().overviewLiveData.value = false
        } else {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    private fun setupDatePicker() {
        val day = lastReminderCalendar[Calendar.DAY_OF_MONTH]
        val month = lastReminderCalendar[Calendar.MONTH]
        val year = lastReminderCalendar[Calendar.YEAR]
        datePickerDialog = DatePickerDialog(requireActivity(), this, year, month, day)
        // The picker is built once, opening on today's date, and serves the last reminder date
        // field; days after today can't be picked.
        datePickerDialog.datePicker.maxDate = Date().time
    }

    /**
     * The defaults format the current calendars and a distance of "0". The add path calls this
     * with no arguments right after resetting both calendars to now.
     */
    private fun showLastReminderDialog(
        lastReminderDate: String = DateUtility
            .formatDateForSession(requireActivity(), lastReminderCalendar.timeInMillis),
        distanceCoveredAfterLastReminder: String = 0.toString(),
        endReminderDate: String = DateUtility
            .formatDateForSession(requireActivity(), endReminderCalendar.timeInMillis)
    ) {
        val dialog = AppCompatDialog(requireActivity(), R.style.f)
        val dialogBinding = LayLastReminderPickerDialogBinding
            .inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogBinding.root)

        // For type "2" with option "0" only the date field shows. For option "1" the end date
        // group is added. Any other pair shows the distance group instead.
        when {
            reminderType == "2" && reminderOption == "0" -> {
                dialogBinding.firstLabel.text = getString(R.string.TF)
                dialogBinding.firstGroup.visibility = View.GONE
                dialogBinding.secondGroup.visibility = View.GONE
            }

            reminderType == "2" && reminderOption == "1" -> {
                dialogBinding.firstLabel.text = getString(R.string.TF)
                dialogBinding.firstGroup.visibility = View.GONE
                dialogBinding.secondGroup.visibility = View.VISIBLE
            }

            else -> {
                dialogBinding.firstGroup.visibility = View.VISIBLE
                dialogBinding.secondGroup.visibility = View.GONE
            }
        }

        // The fields are re-pointed for each new dialog, so date picks update the inputs of the
        // latest dialog.
        lastReminderInput = dialogBinding.firstInput
        distanceCoveredInput = dialogBinding.secondInput
        lastReminderInput?.setText(lastReminderDate)
        distanceCoveredInput?.setText(distanceCoveredAfterLastReminder)
        lastReminderInput?.setOnClickListener(this::onLastReminderDateClick)

        endReminderInput = dialogBinding.thirdInput
        endReminderInput?.setText(endReminderDate)
        endReminderInput?.setOnClickListener(this::onEndReminderDateClick)

        // Closes the dialog without saving. The calendars keep any dates that were picked.
        dialogBinding.primaryButton.setOnClickListener {
            dialog.dismiss()
        }

        // Builds a new entry from the view model's vehicle rather than editing the row object. The
        // entry replaces the row object in the list further down.
        dialogBinding.secondaryButton.setOnClickListener {
            val vehicle = ReminderOverviewItem.AllocatedVehicle()
            vehicle.vehicleId = getReminderViewModel().vehicle.vehicleId
            vehicle.vehicleNo = getReminderViewModel().vehicle.vehicleNo
            vehicle.vehicleType = getReminderViewModel().vehicle.vehicleType
            vehicle.isAdded = getReminderViewModel().vehicle.isAdded
            // The stored date comes from the calendar, not from the field's text. The text only
            // decides whether the date is copied.
            lastReminderInput?.text?.let { text ->
                if (text.isEmpty())
                    showMessage(requireActivity().getString(R.string.ar))
                else
                    vehicle.lastReminderDate = lastReminderCalendar.timeInMillis
            } ?: showMessage(requireActivity().getString(R.string.ar))
            if (dialogBinding.secondGroup.visibility == View.VISIBLE) {
                endReminderInput?.text?.let { text ->
                    if (text.isEmpty())
                        showMessage(requireActivity().getString(R.string.Qg))
                    else
                        vehicle.endReminderDate = endReminderCalendar.timeInMillis
                } ?: showMessage(requireActivity().getString(R.string.Qg))
            }

            // An empty distance returns early and leaves the dialog open. A non-numeric value
            // makes toInt throw NumberFormatException.
            if (dialogBinding.firstGroup.visibility == View.VISIBLE) {
                if (distanceCoveredInput?.text.isNullOrEmpty()) {
                    showMessage(getString(R.string.ke))
                    return@setOnClickListener
                }
                distanceCoveredInput?.text?.let { text ->
                    if (text.isEmpty())
                        showMessage(getString(R.string.ke))
                    else
                        vehicle.distanceCoverAfterLastReminder = text.toString().toInt()
                } ?: showMessage(getString(R.string.ke))
            }

            // Merges by vehicleId. With vehicles 7 and 9 allocated, saving vehicle 12 appends it
            // with isAdded true. Saving vehicle 9 replaces it at its index.
            reminderItem?.let {
                val list =
                    it.allocatedVehicles.filter { allocated ->
                        allocated.vehicleId == vehicle.vehicleId
                    }
                if (list.isEmpty()) {
                    vehicle.isAdded = true
                    it.allocatedVehicles.add(vehicle)
                } else {
                    // isUpdate is set only when the entry being replaced has isAdded false.
                    if (!it.allocatedVehicles[it.allocatedVehicles.indexOf(list[0])].isAdded) {
                        vehicle.isUpdate = true
                    }
                    it.allocatedVehicles[it.allocatedVehicles.indexOf(list[0])] =
                        vehicle
                }

                updateVehicleList(it.allocatedVehicles)
            }

            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Rebuilds the choices from vehicles on every open. Picking a vehicle that is already
     * allocated shows a message instead of opening the last reminder dialog.
     */
    private fun showVehicleSelectionDialog() {
        vehicleDialog.setDialogTitle(getString(R.string.KI))
        val list = arrayListOf<DefaultItem>()
        vehicles.forEach {
            list.add(DefaultItem(it.vehicleId, it.vehicleNo))
        }
        vehicleDialog.setItems(list, selectedVehicleIndex)
        vehicleDialog.setSelectionListener { id, _ ->
            getReminderViewModel().vehicle = vehicles.first { vehicle -> vehicle.vehicleId == id }
            reminderItem?.let { item ->
                val list = item.allocatedVehicles.filter { vehicle ->
                    vehicle.vehicleId == id
                }
                if (list.isNotEmpty()) {
                    showMessage(getString(R.string.MQ))
                } else {
                    showLastReminderDialog()
                }
            }
        }
        vehicleDialog.show()
    }

    private fun onAddVehicleClick(view: View) {
        // Both calendars start at the current time, so the new dialog's date fields show today.
        lastReminderCalendar.timeInMillis = Calendar.getInstance().timeInMillis
        endReminderCalendar.timeInMillis = Calendar.getInstance().timeInMillis
        showVehicleSelectionDialog()
    }

    private fun onLastReminderDateClick(view: View) {
        datePickerTarget = 1
        datePickerDialog.show()
    }

    /**
     * Unlike the shared picker, this one is built fresh each time from endReminderCalendar and has
     * no maxDate, so future dates can be picked.
     */
    private fun onEndReminderDateClick(view: View) {
        datePickerTarget = 2
        DatePickerDialog(
            requireActivity(), this,
            endReminderCalendar[Calendar.YEAR],
            endReminderCalendar[Calendar.MONTH],
            endReminderCalendar[Calendar.DAY_OF_MONTH]
        ).show()
    }

    /**
     * An empty list hides the add menu item and shows the label. A non-empty list shows the item
     * only outside the true mode and when the reminder does not repeat.
     */
    private fun updateVehicleList(allocatedVehicles: ArrayList<ReminderOverviewItem.AllocatedVehicle>) {
        if (allocatedVehicles.size == 0) {
            addVehicleMenuItem?.isVisible = false
            binding.label.visibility = View.VISIBLE
        } else {
            if (!getReminderViewModel().isSmsEnabled) {
                addVehicleMenuItem?.isVisible = !getReminderViewModel().isRepeat
            }
            binding.label.visibility = View.GONE
        }
        // totalVehicle is kept equal to the list size after each add, edit or delete that goes
        // through this method.
        reminderItem?.totalVehicle = allocatedVehicles.size
        adapter.setVehicles(allocatedVehicles)
    }

    private fun refreshMenuItem() {
        // Does nothing until a reminder has arrived. After that, the add item is visible exactly
        // when vehicles are allocated.
        reminderItem?.let {
            addVehicleMenuItem?.isVisible = it.allocatedVehicles.isNotEmpty()
        }
    }

    /**
     * After confirmation, the entry is removed from the list. If its isAdded is false, it is also
     * queued in deleteVehicles. Any exception while showing the alert is printed and then ignored.
     */
    private fun showDeleteVehicleDialog(vehicle: ReminderOverviewItem.AllocatedVehicle) {
        try {
            DialogUtil.showCancelableAlert(
                requireActivity(),
                getString(R.string.jd),
                getString(R.string.kd),
                getString(R.string.iA),
                getString(R.string.L9),
                false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onPositiveClick() {
                        reminderItem?.let {
                            it.allocatedVehicles.remove(vehicle)
                            if (!vehicle.isAdded) {
                                it.deleteVehicles.add(vehicle)
                            }
                            updateVehicleList(it.allocatedVehicles)
                        }
                    }

                    override fun onNegativeClick() {
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
