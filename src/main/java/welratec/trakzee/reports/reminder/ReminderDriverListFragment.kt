/*
 * Shows the drivers attached to a reminder and lets the user add, re-date or remove them, sharing
 * all state through the activity-scoped ReminderViewModel. The available drivers come from
 * selectedDriverList, and the current reminder comes from reminderLiveData. Every add, edit or
 * delete changes the reminder's allocatedDriver list in place and then redraws it through
 * updateAllocatedDrivers. overviewLiveData switches an edit mode on and off; the mode is copied
 * into isSmsEnabled, and that flag decides what the menu, the add button and the back action do.
 * Adding a driver runs in order: single-selection dialog, then the date dialog, then save.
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
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.adapter.ReminderDriverListAdapter
import welratec.trakzee.databinding.FragmentReminderDriverListBinding
import welratec.trakzee.databinding.LayReminderDriverPickerDialogBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.expense.filter.dialog.SingleSelectionDialog
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DriverItem
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.ReminderViewModel
import welratec.trakzee.widget.BaseFragment

class ReminderDriverListFragment : BaseFragment<FragmentReminderDriverListBinding>(FragmentReminderDriverListBinding::inflate) {
    /**
     * Scoped to the activity, so the driver list, the reminder and the flags are shared with the
     * other screens of the same activity.
     */
    private val viewModelLazy: ReminderViewModel by activityViewModels()
    private lateinit var adapter: ReminderDriverListAdapter
    private lateinit var driverDropDownDialog: SingleSelectionDialog
    private var datePickerDialog: DatePickerDialog? = null
    private var isPickingIssueDate = true

    private var issueDateEditText: AppCompatEditText? = null
    private var expireDateEditText: AppCompatEditText? = null
    /**
     * Holds the issue date being edited. It is seeded with the current time when adding, or with
     * the row's issueDate when a row is clicked; the date picker writes to it and
     * onSaveDriverClicked reads it.
     */
    private var issueCalendar: Calendar = Calendar.getInstance()
    private var expireCalendar: Calendar = Calendar.getInstance()
    /**
     * Replaced wholesale by the selectedDriverList observer; the selection dialog and row clicks
     * look drivers up here by driverId.
     */
    private var driverList = arrayListOf<DriverItem.Driver>()
    /**
     * The latest reminder. Save and delete change its allocatedDriver list directly rather than a
     * copy held by the fragment.
     */
    private var overviewItem: ReminderOverviewItem? = null
    private var addMenuItem: MenuItem? = null
    private var selectedDriverIndex = 0
    override fun getUserActionItem(): UserActionItem = UserActionItem("Add Reminder Driver List")


    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
       setToolbarTitle(requireActivity().getString( R.string.select_driver))
        driverDropDownDialog = SingleSelectionDialog(requireActivity(), R.style.DropDownDialogStyle)
        adapter = ReminderDriverListAdapter(requireActivity(), getReminderViewModel())
        binding.driverList.layoutManager = LinearLayoutManager(requireActivity())
        binding.driverList.adapter = adapter
        binding.button.setOnClickListener { onAddDriverClicked(it) }
        // Observed with the fragment as owner rather than viewLifecycleOwner, so updates can
        // arrive while the view is gone.
        getReminderViewModel().selectedDriverList.observe(this) {
            driverList = it
        }
        getReminderViewModel().reminderLiveData.observe(viewLifecycleOwner) {
            updateAllocatedDrivers(it.allocatedDriver)
            overviewItem = it
        }
        // A true value means edit mode: the title changes, and the edit menu item and add button
        // are hidden. False restores the title and lets the driver count and isPushEnabled decide
        // visibility.
        getReminderViewModel().overviewLiveData.observe(viewLifecycleOwner) {
            getReminderViewModel().isSmsEnabled = it
            if (it) {
                setToolbarTitle(requireActivity().getString( R.string.edit_label))
                addMenuItem?.isVisible = false
                binding.button.isVisible = false
            } else {
                setToolbarTitle(requireActivity().getString( R.string.select_driver))
                updateAddMenuVisibility()
                binding.button.isVisible = !getReminderViewModel().isPushEnabled
            }
            adapter.notifyDataSetChanged()
        }
        // Row click seeds both calendars from the row and selects the matching driver; first
        // throws if the row's driverId is not in driverList.
        adapter.onItemClickListener = { item ->
            issueCalendar.timeInMillis = item.issueDate
            expireCalendar.timeInMillis = item.expireDate
            getReminderViewModel().driver = driverList.first { it.driverId == item.driverId }
            getReminderViewModel().driver.isAdded = item.isAdded
            showDriverEditDialog()
        }
        adapter.onDriverActionListener = { it, _ ->
            confirmDeleteDriver(it)
        }

        // Tied to this fragment's lifecycle, so the system back press goes through navigateBack
        // only while the fragment is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
        updateAddMenuVisibility()
    }


    /**
     * Asks for confirmation and, on OK, removes the row from the reminder. Any exception while
     * showing the dialog is printed and swallowed.
     */
    private fun confirmDeleteDriver(driver: ReminderOverviewItem.AllocatedDriver) {
        try {
                  DialogUtil.showCancelableAlert(requireActivity(),
                      getString(R.string.delete_driver),
                      getString(R.string.delete_driver_message),
                      getString(R.string.ok),
                      getString(R.string.cancel),
                      false, object : DialogUtil.AlertButtonsDialogInterface{
                        override fun onNegativeClick() {
                        }

                      override fun onPositiveClick() {
                          overviewItem?.let {
                              it.allocatedDriver.remove(driver)
                              // Rows flagged isAdded are simply dropped. Rows without the flag are
                              // also recorded in deleteDrivers, so the removal is kept on the
                              // reminder.
                              if (!driver.isAdded) {
                                  it.deleteDrivers.add(driver)
                              }
                              updateAllocatedDrivers(it.allocatedDriver)
                          }
                      }
                  })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    override fun getReportTag(): String = "reminder_driver_list"

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_reminder, menu)
        addMenuItem = menu.findItem(R.id.action_edit)
        menu.findItem(R.id.action_more).isVisible = false
        menu.findItem(R.id.action_push).isVisible = false
        // Re-posts the current mode now that addMenuItem exists, so the overviewLiveData observer
        // applies menu visibility to the freshly inflated item.
        getReminderViewModel().overviewLiveData.setValue(getReminderViewModel().isSmsEnabled)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                navigateBack()
            }
            R.id.action_edit -> {
                getReminderViewModel().overviewLiveData.setValue(true)
            }

        }
        return true
    }
    /**
     * In edit mode, back only leaves edit mode; otherwise it pops the navigation stack.
     */
    private fun navigateBack() {
        if (getReminderViewModel().isSmsEnabled) {
            getReminderViewModel().overviewLiveData.setValue(false)
        } else {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }


    private fun getReminderViewModel(): ReminderViewModel {
        return viewModelLazy
    }

    private fun onAddDriverClicked(view: View) {
        issueCalendar.timeInMillis = Calendar.getInstance().timeInMillis
        expireCalendar.timeInMillis = Calendar.getInstance().timeInMillis
        showDriverSelectionDialog()
    }

    private fun updateAddMenuVisibility() {
        // Does nothing until a reminder has arrived; addMenuItem is null before the menu is
        // created.
        val item = overviewItem ?: return
        addMenuItem?.isVisible = item.allocatedDriver.isNotEmpty()
    }

    private fun showDriverSelectionDialog() {
        driverDropDownDialog.setDialogTitle(getString(R.string.select_driver))
        // Items carry driverId as their identifier, and the selection listener matches its first
        // argument against driverId, not a list position.
        val driverItems = driverList.map { DefaultItem(it.driverId, it.driverName) }
        driverDropDownDialog.setItems(ArrayList(driverItems), selectedDriverIndex)
        driverDropDownDialog.setSelectionListener { index, _ ->
            getReminderViewModel().driver = driverList.first { it.driverId == index }
            // Picking a driver already in allocatedDriver shows a message instead of the date
            // dialog. If overviewItem is still null, nothing further happens.
            overviewItem?.let { item ->
                val driver = item.allocatedDriver.filter { it.driverId == index }
                if (driver.isNotEmpty()) {
                    showMessage(getString(R.string.driver_already_added))
                } else {
                    showDriverEditDialog()
                }
            }
        }
        driverDropDownDialog.show()
    }

    private fun showDriverEditDialog() {
        // A new dialog is built on every call, and the two edit-text fields are repointed at its
        // views, so the picker callbacks always update the dialog currently open.
        val dialog = AppCompatDialog(requireActivity(), R.style.PickerDialogStyle)
        val alertDialogBinding = LayReminderDriverPickerDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(alertDialogBinding.root)
        // Issue date goes to secondEditText and expiry date to firstEditText.
        issueDateEditText = alertDialogBinding.secondEditText
        expireDateEditText = alertDialogBinding.firstEditText
        issueDateEditText?.setText(DateUtility.formatDateForSession(requireActivity(), issueCalendar.timeInMillis))
        expireDateEditText?.setText(DateUtility.formatDateForSession(requireActivity(), expireCalendar.timeInMillis))
        issueDateEditText?.setOnClickListener { onIssueDateClicked(it) }
        expireDateEditText?.setOnClickListener { onExpireDateClicked(it) }
        // The confirm button only dismisses the dialog; onSaveDriverClicked is reached through
        // cancelButton.
        alertDialogBinding.confirmButton.setOnClickListener { onDialogCancelClicked(dialog,it) }
        alertDialogBinding.cancelButton.setOnClickListener { onSaveDriverClicked(dialog, it) }
        dialog.show()
    }

    /**
     * Builds a fresh AllocatedDriver from the selected driver and the two calendars, then adds it
     * to or replaces it in the reminder's list.
     */
    private fun onSaveDriverClicked(dialog: AppCompatDialog, view: View) {
        val driver = ReminderOverviewItem.AllocatedDriver()
        driver.driverId = getReminderViewModel().driver.driverId
        driver.driverName = getReminderViewModel().driver.driverName
        driver.isAdded = getReminderViewModel().driver.isAdded
        // The empty-field messages do not stop the save, and the dialog is dismissed in every
        // case.
        if (issueDateEditText?.text.isNullOrEmpty()) {
            showMessage(requireActivity().getString(R.string.select_issue_date))
        } else {
            driver.issueDate = issueCalendar.timeInMillis
        }
        if (expireDateEditText?.text.isNullOrEmpty()) {
            showMessage(getString(R.string.select_expiry_date))
        } else {
            driver.expireDate = expireCalendar.timeInMillis
        }
        // The comparison includes time of day. For example, an issue date of 10 May and an expiry
        // of 1 May only shows the message and saves nothing.
        if (issueCalendar.after(expireCalendar)) {
            showMessage(getString(R.string.issue_date_after_expiry_date))
        } else {
             overviewItem?.let { item ->
                 val driverList = item.allocatedDriver.filter { it.driverId == driver.driverId }
                 // A driver not yet in the list is appended with isAdded = true, marking it as
                 // added in this screen.
                 if (driverList.isEmpty()) {
                     driver.isAdded = true
                     item.allocatedDriver.add(driver)
                 } else {
                     // Replacing an entry that was not flagged isAdded marks the new object
                     // isUpdate. For example, with list [A(isAdded=false), B], editing A puts a
                     // new A with isUpdate = true at index 0.
                     if (!item.allocatedDriver[item.allocatedDriver.indexOf(driverList[0])].isAdded) {
                         driver.isUpdate = true
                     }
                     item.allocatedDriver[item.allocatedDriver.indexOf(driverList[0])] = driver
                 }
                 updateAllocatedDrivers(item.allocatedDriver)
             }
        }
        dialog.dismiss()
    }

    private fun onIssueDateClicked(view: View) {
        Utility.hideKeyboard(requireContext(), issueDateEditText)
        isPickingIssueDate = true

        val year = issueCalendar.get(Calendar.YEAR)
        val month = issueCalendar.get(Calendar.MONTH)
        val day = issueCalendar.get(Calendar.DAY_OF_MONTH)

        datePickerDialog = DatePickerDialog(
            requireContext(),
            { datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int ->

                onIssueDateSet(
                    datePicker,
                    year,
                    month,
                    dayOfMonth
                )

            },
            year,
            month,
            day
        )
        datePickerDialog?.show()
    }

    private fun onIssueDateSet(datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Calendar.set(year, month, day) keeps the time of day. DatePicker months are zero-based
        // like Calendar's, so 5 March arrives as month 2.
        issueCalendar[year, month] = dayOfMonth
        issueDateEditText?.setText( DateUtility.formatDateForSession(requireActivity(), issueCalendar.timeInMillis))

    }

    private fun onExpireDateClicked(view: View) {
        Utility.hideKeyboard(requireContext(), expireDateEditText)
        isPickingIssueDate = false

        val year = expireCalendar[Calendar.YEAR]
        val month = expireCalendar[Calendar.MONTH]
        val day = expireCalendar[Calendar.DAY_OF_MONTH]

        datePickerDialog = DatePickerDialog(
            requireContext(),
            { datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
                onExpireDateSet(
                    datePicker,
                    year,
                    month,
                    dayOfMonth
                )
            },
            year,
            month,
            day
        )
        // Stops expiry dates before the issue date from being picked, but only when the issue
        // field has text.
        if (!issueDateEditText?.text.isNullOrEmpty()) {
            datePickerDialog?.datePicker?.minDate = issueCalendar.timeInMillis
        }
        datePickerDialog?.show()
    }

    private fun onExpireDateSet(datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        expireCalendar[year, month] = dayOfMonth
        expireDateEditText?.setText( DateUtility.formatDateForSession(requireActivity(), expireCalendar.timeInMillis))
    }

    private fun onDialogCancelClicked(dialog: AppCompatDialog,view: View) {
        dialog.dismiss()
    }

    /**
     * Shows the empty label when no drivers remain, otherwise shows the edit item unless edit mode
     * is on. It then stores the count on the reminder and hands the list to the adapter.
     */
    private fun updateAllocatedDrivers(allocatedDrivers: ArrayList<ReminderOverviewItem.AllocatedDriver>) {
        if (allocatedDrivers.size == 0) {
            addMenuItem?.setVisible(false)
            binding.label.visibility = View.VISIBLE
        } else {
            if (!getReminderViewModel().isSmsEnabled) addMenuItem?.setVisible(true)
            binding.label.visibility = View.GONE
        }
        // Writes the count to whatever overviewItem holds at this moment; it is a no-op while
        // overviewItem is null.
        overviewItem?.totalDriver = allocatedDrivers.size
        adapter.setAllocatedDrivers(allocatedDrivers)
    }
}
