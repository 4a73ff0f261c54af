/*
 * Builds a form for sharing the location of one or several vehicles and submits it through
 * MainViewModel, whose LiveData results come back to handler methods in this activity. setupScreen
 * creates the selection dialogs, starts the geofence, POI type and weekday loads, and wires the
 * form's click and selection callbacks. POI items are requested only after the POI type list
 * arrives. Choosing a validity option shows or hides groups of fields, and that visibility later
 * decides which values submitShareLocation sends, so view state doubles as form state. The share
 * menu action runs validateInput then submitShareLocation, and a successful reply opens a bottom
 * sheet whose share action sends a text message built from the reply.
 */
package welratec.trakzee.main

import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityShareLocationBinding
import welratec.trakzee.dialog.ShareLocationBottomSheet
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.models.POIItem
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.ShareLocationItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.widget.SingleSelectionDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * Acts as its own DateTimePickDialog listener. Range picks for both date fields come back through
 * onDateRangeSelected and are told apart by pickerMode.
 */
class ShareLocationActivity : BaseActivity<ActivityShareLocationBinding>(ActivityShareLocationBinding::inflate),
    DateTimePickDialog.DateTimePickerClickIntegration {
    private lateinit var mainViewModel: MainViewModel
    private var dateTimePickDialog: DateTimePickDialog? = null
    /**
     * Which field the open range picker fills: 0 for the schedule date-time range shown in
     * fifthTextView, 1 for the date-only validity range in ninthTextView. Each field's click
     * handler sets it.
     */
    private var pickerMode = 0
    private lateinit var startTime: TimePickerDialog.OnTimeSetListener
    private lateinit var validityDialog: SingleSelectionDialog
    private lateinit var endTime: TimePickerDialog.OnTimeSetListener
    private lateinit var vehicleDialog: MultiSelectionDialog
    /**
     * Holds the relative schedule's start time. Only its hour and minute change through the
     * picker, and submit sends the displayed text rather than this Calendar.
     */
    private lateinit var startCal: Calendar

    lateinit var areaDialog: SingleSelectionDialog
    private lateinit var endCal: Calendar
    private var scheduleTypeDialog: SingleSelectionDialog? = null
    private var scheduleDialog: SingleSelectionDialog? = null
    private var weekDaysDialog: MultiSelectionDialog? = null
    private var daysDialog: SingleSelectionDialog? = null
    private var menuItem: MenuItem? = null
    /**
     * Vehicle the screen was opened for. It stays "0" when opened for multiple vehicles, and any
     * other value locks the vehicle field. showShareMessages compares it with selectedVehicleId to
     * choose the message layout.
     */
    private var vehicleId = "0"
    /**
     * Id or ids sent with the share request. It starts as vehicleId, or "-1" on multi-vehicle
     * entry, and is replaced by the vehicle dialog's checked ids.
     */
    private var selectedVehicleId = "-1"
    /**
     * Comma separated POI type ids passed to the POI list request, built in onPoiTypeResult.
     */
    private var poiTypeIds = "0"
    /**
     * Id of the geofence or POI chosen as validity area. -1 means none, which validateInput
     * rejects for those two options.
     */
    private var validityId = -1
    private var vehicleName = ""
    private var shareEmail = ""
    private var shareNote = ""
    private var shareMobile = ""
    private var shareLink = ""
    private var shareMessage = ""
    /**
     * Minutes text read by validateInput. An empty or hidden field becomes "0", and submit
     * converts it with toInt.
     */
    private var validityMinutes = "-1"
    private var vehicleItems = arrayListOf<SpinnerItem>()
    private var validityItems = arrayListOf<SpinnerItem>()
    private var geofenceItems = arrayListOf<SpinnerItem>()
    private var poiItems = arrayListOf<SpinnerItem>()
    /**
     * True until the first geofence or POI result succeeds. While true, the summary requests carry
     * a fixed set of extra arguments; afterwards those arguments are null.
     */
    private var isDefaultState = true
    /**
     * Collects POI type ids as a comma separated list that becomes poiTypeIds.
     */
    private val poiIdBuilder = StringBuilder()
    private var location = ""
    private var driverName: String = ""
    private var mobileNumber: String = ""
    /**
     * Chosen schedule type, with one-based ids from schedule_type_array: "1" shows minutes, "2" a
     * date-time range and "3" a relative schedule. It is "-1" until the custom validity option
     * sets it.
     */
    private var scheduleTypeId = "-1"
    /**
     * Chosen relative schedule, with one-based ids from schedule_relative_array. "2" uses the
     * weekday field and "3" the day count field.
     */
    private var scheduleType: String = ""
    private var scheduleDays = "1"
    /**
     * Weekday ids as returned by the weekday dialog. It must be non-empty for a weekly relative
     * schedule.
     */
    private var weekDays = ""
    private var userTimeFormat = DateUtility.timeFormatPattern(sessionHelper)
    private var weekDayItems = arrayListOf<SpinnerItem>()
    /**
     * Date-only validity range of the relative schedule, shown in ninthTextView and filled in
     * picker mode 1.
     */
    private var validityFromCal: Calendar = Calendar.getInstance()
    private var validityToCal: Calendar = Calendar.getInstance()
    /**
     * Time the activity was created. Both range pickers use it as the earliest allowed date.
     */
    private var defaultCal: Calendar = Calendar.getInstance()
    /**
     * Date-time range for schedule type "2", shown in fifthTextView and filled in picker mode 0.
     */
    private var validityFrom: Calendar = Calendar.getInstance()
    private var validityTo: Calendar = Calendar.getInstance()

    /**
     * Stores the picked range in the Calendar pair that matches pickerMode and writes it to that
     * field as "from - to". Mode 0 formats date and time with the session format, and mode 1
     * formats the date alone with the user's date format. Any other mode only closes the dialog.
     */
    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        when (pickerMode) {
            0 -> {
                validityFrom = calFrom
                validityTo = calTo

                binding.fifthTextView.setValueText("${
                    DateUtility.formatDateTimeForSession(
                        applicationContext,
                        calFrom.timeInMillis
                    )
                } - ${
                    DateUtility.formatDateTimeForSession(
                        applicationContext,
                        calTo.timeInMillis
                    )
                }")

            }
            1 -> {
                validityFromCal = calFrom
                validityToCal = calTo

                binding.ninthTextView.setValueText(
                    "${
                        DateUtility.formatMillis(
                            sessionHelper.getUserDateFormat(),
                            validityFromCal.timeInMillis
                        )
                    } - ${
                        DateUtility.formatMillis(
                            sessionHelper.getUserDateFormat(),
                            validityToCal.timeInMillis
                        )
                    }")

            }
        }

        dateTimePickDialog?.close()
    }

    override fun onDialogClosed() {
        dateTimePickDialog?.close()
    }

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Share Location Screen")

    /**
     * Cancelling leaves the previous range and field text unchanged.
     */
    override fun onPickerCancelled() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the activity with the application before setupScreen builds the form.
        VTSApplication.getInstance().addActivity(this)
        setupScreen()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share_location, menu)
        menuItem = menu.findItem(R.id.action_share)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only the share action does work. validateInput copies the form into shareMobile, shareEmail
     * and validityMinutes, which submitShareLocation then reads, so the two must run in this
     * order. super is still called for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {
                if (validateInput()) {
                    submitShareLocation()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Its result, the geofences the form can tie a validity to, arrives through the
     * getGeofenceSummary observer.
     */
    private fun fetchOverview() {
        // Without a network the user is sent to network settings and no request is made, so the
        // progress indicator shows only when a request starts.
        if (isNetworkAvailable()) {
            showProgressHud()
            // The trailing five arguments are sent only in the default state. Once a geofence or
            // POI result has succeeded, they become null.
            mainViewModel.shareLocation(
                "0", "0",
                if (isDefaultState) "Open" else null,
                if (isDefaultState) "3194" else null,
                if (isDefaultState) "Overview" else null,
                if (isDefaultState) sessionHelper.userId.toString() else null,
                if (isDefaultState) "0" else null
            )
        } else {
            openNetworkSettings()
        }
    }

    /**
     * Requests the POI list filtered by the type ids collected in onPoiTypeResult. Its result
     * reaches onPoiResult through getPoiItemsLive.
     */
    private fun fetchPoiData() {
        if (isNetworkAvailable()) {
            showProgressHud()
            val poiType = poiTypeIds
            mainViewModel.loadPoiSummaryData(
                "0", "0", poiType,
                if (isDefaultState) "Open" else null,
                if (isDefaultState) "3193" else null,
                if (isDefaultState) "Overview" else null,
                if (isDefaultState) sessionHelper.userId.toString() else null,
                if (isDefaultState) "0" else null
            )
        } else {
            openNetworkSettings()
        }
    }

    /**
     * Loads the POI types. onPoiTypeResult turns them into poiTypeIds and then calls fetchPoiData,
     * which chains the POI list request after this one.
     */
    private fun fetchSettings() {
        if (isNetworkAvailable()) {
            showProgressHud()
            mainViewModel.loadPoiFilterData()
        } else {
            openNetworkSettings()
        }
    }


    /**
     * Ids are one-based positions in the string array, so the first entry gets "1". Submit later
     * looks the chosen id up here again to send that entry's text in lowercase.
     */
    private fun buildRelativeScheduleItems(): ArrayList<SpinnerItem> =
        arrayListOf<SpinnerItem>().apply {
            val stringArray = resources.getStringArray(R.array.schedule_relative_array)
            stringArray.forEachIndexed { index, name ->
                val id = (index + 1).toString()
                add(SpinnerItem(id, name))
            }
        }

    /**
     * Uses the same one-based ids as the relative schedule list. The custom validity branch
     * selects the first entry, id "1".
     */
    private fun buildScheduleTypeItems(): ArrayList<SpinnerItem> = arrayListOf<SpinnerItem>().apply {
        val stringArray = resources.getStringArray(R.array.schedule_type_array)
        stringArray.forEachIndexed { index, name ->
            val id = (index + 1).toString()
            add(SpinnerItem(id, name))
        }
    }

    /** Day counts 1 to 31 for the relative schedule. */
    private fun buildDayItems(): ArrayList<SpinnerItem> =
        (1..31).mapTo(arrayListOf()) { SpinnerItem(it.toString(), it.toString()) }

    /**
     * Fallback weekday list with ids 0 for Sunday through 6 for Saturday, used when the server
     * returns no weekday items.
     */
    private fun buildWeekDayItems(): ArrayList<SpinnerItem> = arrayListOf<SpinnerItem>().apply {
        add(SpinnerItem("0", getString(R.string.sun)))
        add(SpinnerItem("1", getString(R.string.mon)))
        add(SpinnerItem("2", getString(R.string.tue)))
        add(SpinnerItem("3", getString(R.string.wed)))
        add(SpinnerItem("4", getString(R.string.thu)))
        add(SpinnerItem("5", getString(R.string.fri)))
        add(SpinnerItem("6", getString(R.string.sat)))
    }

    /**
     * Fixed durations use their length in minutes as id, for example "1440" for one day, while ids
     * "0" to "3" mark custom, next stop, geofence and address. The third value is the code submit
     * sends. No minute id equals a special id, so selection by id stays unambiguous.
     */
    private fun buildValidityItems(): ArrayList<SpinnerItem> = arrayListOf<SpinnerItem>().apply {
        add(SpinnerItem("0", getString(R.string.custom), "custom"))
        add(SpinnerItem("60", getString(R.string.onehour), "1 Hour"))
        add(SpinnerItem("120", getString(R.string.twohour), "2 Hours"))
        add(SpinnerItem("240", getString(R.string.fourhour), "4 Hours"))
        add(SpinnerItem("480", getString(R.string.eighthour), "8 Hours"))
        add(SpinnerItem("720", getString(R.string.twelvehour), "12 Hours"))
        add(SpinnerItem("1440", getString(R.string.oneday), "1 Day"))
        add(SpinnerItem("4320", getString(R.string.threeday), "3 Days"))
        add(SpinnerItem("10080", getString(R.string.oneWeek), "1 Week"))
        add(SpinnerItem("20160", getString(R.string.twoweeks), "2 Weeks"))
        add(SpinnerItem("1", getString(R.string.till_upcoming_stop), "next_stop"))
        add(SpinnerItem("2", getString(R.string.share_location_option_geofence), "geofence"))
        add(SpinnerItem("3", getString(R.string.share_location_option_address), "poi"))
    }



    /**
     * Order matters here: dialogs must exist before the validity defaults and callbacks are set.
     * LiveData observers added after the fetch calls still receive the latest value once the
     * activity becomes active.
     */
    private fun setupScreen() {
        setupToolbar()
        enableHomeButton()
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        if (intent != null) {
            // Single-vehicle entry requires a "vehicleId" extra, which the !! enforces. location
            // falls back to "--" and is used only in the single-vehicle share message.
            if (!intent.getBooleanExtra("is_from_multiple_vehicle", false)) {
                vehicleId = intent.getStringExtra("vehicleId")!!
                selectedVehicleId = vehicleId
                location = intent.getStringExtra("location") ?: "--"
            } else {
                binding.tenthTextView.valueTextView?.hint = getString(R.string.select_vehicles)
            }
            // A concrete vehicle cannot be changed on this screen, so its field is made read-only.
            if (vehicleId != "0") {
                binding.tenthTextView.applyReadOnlyMode(true, true)
            }
            setActionBarTitle(getString(R.string.share_loaction))
            validityDialog = SingleSelectionDialog(this, R.style.SelectionDialogTheme)

            vehicleDialog = MultiSelectionDialog(this, R.style.SelectionDialogTheme)
            vehicleDialog.setDialogTitle(getString(R.string.select_vehicle))

            areaDialog = SingleSelectionDialog(this, R.style.SelectionDialogTheme)

            scheduleTypeDialog = SingleSelectionDialog(this, R.style.SelectionDialogTheme)

            scheduleDialog = SingleSelectionDialog(this, R.style.SelectionDialogTheme)

            weekDaysDialog = MultiSelectionDialog(this, R.style.SelectionDialogTheme)

            daysDialog = SingleSelectionDialog(this, R.style.SelectionDialogTheme)
            areaDialog.setDialogTitle(getString(R.string.geofence))
            fetchOverview()
            fetchSettings()
            validityItems = buildValidityItems()

            validityDialog.setDialogTitle(getString(R.string.validity))
            // Preselects the third option, "120" minutes, and puts its id in the minutes field.
            val item = validityItems[2] // Default select item
            binding.eighthTextView.valueTextView?.text = item.spinnerText
            binding.firstEditText.setValueText(item.spinnerId)
            validityDialog.setItems(validityItems, item.spinnerId)
        }
        mainViewModel.getShareLocationRaw().observe(this) {
            hideProgress()
            if (it is Result.Success) {
                // An empty server list falls back to the built Sunday to Saturday list.
                weekDayItems = if (it.data.size > 0) it.data else buildWeekDayItems()
            }
        }
        mainViewModel.loadShareLocationRawData()

        showProgressHud()
        binding.eighthTextView.onValueTextViewClick = {
            validityDialog.show()
        }

        mainViewModel.getShareLocation().observe(this) {
            onShareLocationResult(it)
        }
        mainViewModel.getPoiFilter().observe(this) {
            onPoiTypeResult(it)
        }
        mainViewModel.getGeofenceSummary().observe(this) {
            onGeofenceSummary(it)
        }
        mainViewModel.getPoiItemsLive().observe(this) {
            onPoiResult(it)
        }

        // Vehicle choices come from entry 3 of the rename map, skipping any entry whose name
        // matches the All string, ignoring case. Unless Constants.loading is set, the vehicle
        // matching vehicleId is moved to the front.
        if (Constants.loading) {
            (VTSApplication.getInstance().renameLabelMap[3] as ArrayList<FilterItems>?)?.forEach { it: FilterItems ->
                if (!it.name.equals(getString(R.string.all), ignoreCase = true)) {
                    vehicleItems.add(SpinnerItem(it.id.toString(), it.name))
                }
            }
        } else {
            (VTSApplication.getInstance().renameLabelMap[3] as ArrayList<FilterItems>?)?.forEach { it ->
                if (!it.name.equals(getString(R.string.all), ignoreCase = true)) {
                    if (it.id.toString() == vehicleId) {
                        vehicleItems.add(
                            0,
                            SpinnerItem(it.id.toString(), it.name)
                        )
                    } else {
                        vehicleItems.add(SpinnerItem(it.id.toString(), it.name))
                    }
                }
            }
        }

        // Checks the entry vehicle first, then applies selectedVehicleId, which equals vehicleId
        // except on multi-vehicle entry, where it is "-1".
        vehicleDialog.setItems(vehicleItems, vehicleId)
        vehicleDialog.setSelection(selectedVehicleId)
        binding.tenthTextView.setValueText(vehicleDialog.getSelectedSummary())
        binding.tenthTextView.onValueTextViewClick = {
            vehicleDialog.show()
        }

        vehicleDialog.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                selectedVehicleId = checkId
                binding.tenthTextView.setValueText(checkName)
            }

        })

        // Each option rearranges the form. Address "3" and geofence "2" show the area picker,
        // custom "0" shows minutes and schedule type, and any other id hides them all.
        // validateInput and submitShareLocation later read this visibility.
        validityDialog.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.eighthTextView.valueTextView?.text = checkName
                when (checkId) {
                    "3" -> {
                        areaDialog.setDialogTitle(getString(R.string.address))
                        areaDialog.adapter?.clearAll()

                        // With no POIs loaded, the area row only shows a notice and returns early,
                        // leaving validityId as it was.
                        if (poiItems.isEmpty()) {
                            binding.firstTextView.setLabelText(getString(R.string.share_location_option_address))
                            binding.firstTextView.visibility = View.VISIBLE
                            binding.firstEditText.visibility = View.GONE
                            binding.thirdTextView.visibility = View.GONE
                            binding.firstTextView.setValueText(getString(R.string.no_poi_available))
                            hideScheduleFields()
                            return
                        }

                        // Preselects the first POI as validity area; for example, id "15" gives
                        // validityId 15. toInt requires numeric ids.
                        validityId = poiItems[0].spinnerId.toInt()
                        areaDialog.setItems(poiItems, poiItems[0].spinnerId)
                        binding.firstTextView.setValueText(areaDialog.getSelectedText())
                        binding.firstTextView.onValueTextViewClick = {
                            areaDialog.show()
                        }
                        binding.firstTextView.setLabelText(getString(R.string.share_location_option_address))
                    }
                    "2" -> {
                        areaDialog.setDialogTitle(getString(R.string.geofence))
                        areaDialog.adapter?.clearAll()
                        // Same early return as for addresses, using the geofence list and its
                        // notice.
                        if (geofenceItems.isEmpty()) {
                            binding.firstTextView.setLabelText(getString(R.string.share_location_option_geofence))
                            binding.firstTextView.visibility = View.VISIBLE
                            binding.firstEditText.visibility = View.GONE
                            binding.thirdTextView.visibility = View.GONE
                            binding.firstTextView.setValueText(getString(R.string.no_geoence_available))
                            hideScheduleFields()
                            return
                        }
                        validityId = geofenceItems[0].spinnerId.toInt()
                        areaDialog.setItems(geofenceItems, geofenceItems[0].spinnerId)
                        binding.firstTextView.setValueText(areaDialog.getSelectedText())
                        binding.firstTextView.onValueTextViewClick = {
                            areaDialog.show()
                        }
                        binding.firstTextView.setLabelText(getString(R.string.share_location_option_geofence))
                    }
                    "0" -> {
                        // Custom validity starts on schedule type "1", the minutes field, and
                        // hides every schedule field until another type is chosen.
                        binding.firstEditText.visibility = View.VISIBLE
                        binding.thirdTextView.visibility = View.VISIBLE
                        binding.firstTextView.visibility = View.GONE
                        // Prefills 0 minutes, which validateInput rejects until the user enters a
                        // positive number.
                        binding.firstEditText.setValueText(checkId)
                        binding.fifthTextView.visibility = View.GONE
                        binding.secondTextView.visibility = View.GONE
                        binding.sixthTextView.visibility = View.GONE
                        binding.seventhTextView.visibility = View.GONE
                        binding.ninthTextView.visibility = View.GONE
                        binding.fourthTextView.visibility = View.GONE
                        val list = buildScheduleTypeItems()
                        binding.thirdTextView.setValueText(list[0].spinnerText)
                        scheduleTypeId = list[0].spinnerId
                        scheduleTypeDialog?.setItems(list, list[0].spinnerId)
                        scheduleTypeDialog?.setDialogTitle(getString(R.string.schedule_type))
                        return
                    }
                    else -> {
                        // Fixed durations and next stop need no extra input. Because the minutes
                        // field is hidden, validateInput sends "0" minutes, and the choice travels
                        // as its code and validityType.
                        binding.firstTextView.visibility = View.GONE
                        binding.firstEditText.visibility = View.GONE
                        binding.thirdTextView.visibility = View.GONE
                        hideScheduleFields()
                        binding.firstEditText.setValueText(checkId)
                        return
                    }
                }
                // Geofence or address validity: the area list replaces minutes and schedule fields
                binding.firstTextView.visibility = View.VISIBLE
                binding.firstEditText.visibility = View.GONE
                binding.thirdTextView.visibility = View.GONE
                binding.firstEditText.setValueText("1440")
                hideScheduleFields()
            }

        })

        // Shared by the geofence and address options. Whichever list was last set decides what
        // validityId refers to.
        areaDialog.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                validityId = checkId.toInt()
                binding.firstTextView.setValueText(checkName)

            }

        })
        binding.thirdTextView.onValueTextViewClick = {
            scheduleTypeDialog?.show()
        }
        // Type "1" shows minutes, "2" the date-time range, and "3" the relative schedule with
        // start and end time and a date range, preselecting its first schedule. Types "1" and "2"
        // fall through to hide the relative fields; any other id changes nothing more.
        scheduleTypeDialog?.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.thirdTextView.setValueText(checkName)
                scheduleTypeId = checkId
                when (checkId) {
                    "1" -> {
                        binding.firstEditText.visibility = View.VISIBLE
                        binding.fifthTextView.visibility = View.GONE
                    }
                    "2" -> {
                        binding.fifthTextView.visibility = View.VISIBLE
                        binding.firstEditText.visibility = View.GONE
                    }
                    "3" -> {
                        binding.secondTextView.visibility = View.VISIBLE
                        binding.sixthTextView.visibility = View.VISIBLE
                        binding.seventhTextView.visibility = View.VISIBLE
                        binding.ninthTextView.visibility = View.VISIBLE
                        binding.fourthTextView.visibility = View.GONE
                        binding.firstEditText.visibility = View.GONE
                        binding.fifthTextView.visibility = View.GONE
                        val list = buildRelativeScheduleItems()
                        binding.secondTextView.setValueText(list[0].spinnerText)
                        scheduleType = list[0].spinnerId
                        scheduleDialog?.setItems(list, list[0].spinnerId)
                        scheduleDialog?.setDialogTitle(getString(R.string.schedule))
                        return
                    }
                    else -> return
                }
                binding.secondTextView.visibility = View.GONE
                binding.sixthTextView.visibility = View.GONE
                binding.seventhTextView.visibility = View.GONE
                binding.ninthTextView.visibility = View.GONE
                binding.fourthTextView.visibility = View.GONE
            }

        })
        binding.secondTextView.onValueTextViewClick = {
            scheduleDialog?.show()
        }
        // Relative schedule "2" asks for weekdays and preselects the first loaded weekday. "3"
        // asks for a day count from 1 to 31, starting at 1. "1" needs no extra value.
        scheduleDialog?.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.secondTextView.setValueText(checkName)
                scheduleType = checkId
                when (checkId) {
                    "1" -> {
                        binding.fourthTextView.visibility = View.GONE
                    }
                    "2" -> {
                        binding.fourthTextView.visibility = View.VISIBLE
                        if (weekDayItems.isEmpty()) {
                            weekDayItems = buildWeekDayItems()
                        }
                        binding.fourthTextView.setValueText(weekDayItems[0].spinnerText)
                        weekDays = weekDayItems[0].spinnerId
                        weekDaysDialog?.setItems(weekDayItems, weekDayItems[0].spinnerId)
                        // Sets the adapter's checked ids to weekDays, so the dialog opens with
                        // that day ticked.
                        weekDaysDialog?.getAdapter()?.setCheckedIds(weekDays)
                        weekDaysDialog?.setDialogTitle(getString(R.string.day_of_week))
                    }
                    "3" -> {
                        binding.fourthTextView.visibility = View.VISIBLE
                        val list = buildDayItems()
                        binding.fourthTextView.setValueText(list[0].spinnerText)
                        scheduleDays = list[0].spinnerId
                        daysDialog?.setItems(list, list[0].spinnerId)
                        daysDialog?.setDialogTitle(getString(R.string.days))
                    }
                }
            }

        })
        // One field serves both lists, so scheduleType picks the dialog; other values do nothing.
        binding.fourthTextView.onValueTextViewClick = {
            when (scheduleType) {
                "2" -> weekDaysDialog?.show()
                "3" -> daysDialog?.show()
            }
        }
        weekDaysDialog?.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.fourthTextView.setValueText(checkName)
                weekDays = checkId
            }

        })
        daysDialog?.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.fourthTextView.setValueText(checkName)
                scheduleDays = checkId
            }

        })

        // A server time format containing "12" makes the pickers use a 12 hour clock, because the
        // last TimePickerDialog argument asks for a 24 hour view.
        val is12Hour = sessionHelper.serverTimeFormat.contains("12", ignoreCase = true)
        // Start defaults to 00:00:00 and end to 23:59:59 of today, so an untouched relative
        // schedule covers the whole day.
        startCal = Calendar.getInstance()
        startCal.set(Calendar.HOUR_OF_DAY, 0)
        startCal.set(Calendar.MINUTE, 0)
        startCal.set(Calendar.SECOND, 0)
        // The field shows the time in the user's format, and submit sends this text rather than
        // the Calendar.
        startTime = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            startCal.set(Calendar.HOUR_OF_DAY, hourOfDay)
            startCal.set(Calendar.MINUTE, minute)
            binding.sixthTextView.setValueText(
                SimpleDateFormat(userTimeFormat, Locale.getDefault()).format(startCal.time)
            )
        }
        binding.sixthTextView.setValueText(SimpleDateFormat(userTimeFormat, Locale.getDefault()).format(startCal.time))
        binding.sixthTextView.onValueTextViewClick = {
            TimePickerDialog(
                this,
                startTime,
                startCal.get(Calendar.HOUR_OF_DAY),
                startCal.get(Calendar.MINUTE),
                !is12Hour
            ).show()
        }

        endCal = Calendar.getInstance()
        endCal.set(Calendar.HOUR_OF_DAY, 23)
        endCal.set(Calendar.MINUTE, 59)
        endCal.set(Calendar.SECOND, 59)
        endTime = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            endCal.set(Calendar.HOUR_OF_DAY, hourOfDay)
            endCal.set(Calendar.MINUTE, minute)
            binding.seventhTextView.setValueText(
                SimpleDateFormat(userTimeFormat, Locale.getDefault()).format(endCal.time)
            )
        }
        binding.seventhTextView.setValueText(SimpleDateFormat(userTimeFormat, Locale.getDefault()).format(endCal.time))
        binding.seventhTextView.onValueTextViewClick = {
            TimePickerDialog(
                this,
                endTime,
                endCal.get(Calendar.HOUR_OF_DAY),
                endCal.get(Calendar.MINUTE),
                !is12Hour
            ).show()
        }

        binding.fifthTextView.setValueText(
            "${
                DateUtility.formatDateTimeForSession(applicationContext, validityFrom.timeInMillis)
            } - ${
                DateUtility.formatDateTimeForSession(applicationContext, validityTo.timeInMillis)
            }"
        )
        // The schedule range picker shows time, allows dates from activity creation up to
        // DateUtility.maxCalendar, and keeps the default 7 day limit. pickerMode is set after
        // display, which works because the choice arrives later through onDateRangeSelected.
        binding.fifthTextView.onValueTextViewClick = {
            showDateTimeRangePicker(
                validityFrom, validityTo,
                defaultCal, DateUtility.maxCalendar,
                true
            )
            pickerMode = 0
        }

        binding.ninthTextView.setValueText(
            "${
                DateUtility.formatMillis(sessionHelper.getUserDateFormat(), validityFromCal.timeInMillis)
            } - ${
                DateUtility.formatMillis(sessionHelper.getUserDateFormat(), validityToCal.timeInMillis)
            }"
        )
        // The validity range picker is date only, has no upper date bound, and allows at most 31
        // days between its ends.
        binding.ninthTextView.onValueTextViewClick = {
            showDateTimeRangePicker(validityFromCal, validityToCal, defaultCal, null, false, 31)
            pickerMode = 1
        }
    }

    /**
     * Hides the date range, relative schedule, start and end time, day and validity range fields.
     * The minutes and schedule type fields are left to the caller.
     */
    private fun hideScheduleFields() {
        binding.fifthTextView.visibility = View.GONE
        binding.secondTextView.visibility = View.GONE
        binding.sixthTextView.visibility = View.GONE
        binding.seventhTextView.visibility = View.GONE
        binding.fourthTextView.visibility = View.GONE
        binding.ninthTextView.visibility = View.GONE
    }


    private fun hasDuplicateEmails(emails: String): Boolean {
        // Split by comma and trim each entry
        val emailList = emails.split(",").map { it.trim() }

        // Use a HashSet to track seen emails and detect duplicates
        val seen = hashSetOf<String>()
        return emailList.any { !seen.add(it) }
    }

    /**
     * Checks every trimmed, comma separated entry and shows a toast for each invalid one. Empty
     * input counts as valid.
     */
    private fun hasInvalidEmail(shareEmail: String): Boolean {
        var isInvalid = false
        if (shareEmail.isNotEmpty()) {
            val emailList = shareEmail.split(",").map { it.trim() }
            for (email in emailList) {
                if (!Utility.isValidEmail(email)) {
                    showShortToast(getString(R.string.invalid_email))
                    isInvalid = true
                }
            }
        }
        return isInvalid
    }

    /**
     * Each trimmed entry must pass both Utility.isNumber and Utility.isValidMobileNumber. Empty
     * input counts as valid.
     */
    private fun hasInvalidMobileNumber(shareMobileNumber: String): Boolean {
        var isInvalid = false
        if (shareMobileNumber.isNotEmpty()) {
            val mobileList = shareMobileNumber.split(",").map { it.trim() }
            for (mobile in mobileList) {
                if (Utility.isNumber(mobile) && Utility.isValidMobileNumber(mobile)) {
                    continue
                }
                isInvalid = true
            }
        }
        return isInvalid
    }

    /**
     * Replaces the geofence choices with the new summary and leaves the default state. Each item's
     * geofenceTypeId is used as an index into geofence_type_name, so it must lie within that
     * array.
     */
    private fun onGeofenceSummary(result: Result<ArrayList<GeofenceSummaryItem>>) {
        hideProgress()
        if (result is Result.Success) {
            geofenceItems.clear()
            isDefaultState = false
            sessionHelper.savedFilter = ""
            val list = result.data
            val status = resources.getStringArray(R.array.geofence_type_name)
            for (geoFenceSummaryItem in list) {
                geoFenceSummaryItem.geofenceType = status[geoFenceSummaryItem.geofenceTypeId]
            }
            for (item in list) {
                geofenceItems.add(SpinnerItem(item.geofenceId.toString(), item.name))
            }
        } else if (result is Result.Error) {
            showErrorMessage(result.message)
        }
    }

    /**
     * Replaces the POI choices, keyed by poiId and labelled with placeName.
     */
    private fun onPoiResult(result: Result<ArrayList<POIItem>>) {
        hideProgress()
        if (result is Result.Success) {
            poiItems.clear()
            isDefaultState = false
            sessionHelper.savedFilter = ""
            for (item in result.data) {
                poiItems.add(SpinnerItem(item.poiId, item.placeName))
            }
        } else if (result is Result.Error) {
            showErrorMessage(result.message)
        }
    }

    /**
     * Joins the POI type ids into a comma separated string, so types 4 and 7 give "4,7", then
     * requests the POI list with it.
     */
    private fun onPoiTypeResult(result: Result<ArrayList<POITypeBean>>) {
        hideProgress()
        if (result is Result.Success) {
            for (bean in result.data) {
                if (poiIdBuilder.isNotEmpty()) {
                    poiIdBuilder.append(",${bean.poiTypeId}")
                } else {
                    poiIdBuilder.append(bean.poiTypeId.toString())
                }
            }
            poiTypeIds = poiIdBuilder.toString()
            fetchPoiData()
        } else if (result is Result.Error) {
            showErrorMessage(result.message)
        }
    }

    /**
     * Keeps the link, driver name and mobile number for the share message before showing it. An
     * error shows the exception text.
     */
    private fun onShareLocationResult(result: Result<ShareLocationItem>) {
        hideProgress()
        if (result is Result.Success) {
            val smsStatus = result.data.smsStatus
            val emailStatus = result.data.emailStatus
            shareLink = result.data.link
            driverName = result.data.driverName
            mobileNumber = result.data.mobileNumber
            showShareMessages(smsStatus, emailStatus)
        } else if (result is Result.Error) {
            showErrorMessage(result.exception.toString())
        }
    }

    /**
     * @param displayHourMinute Pass `false` for date only picker, `true` for date+time picker.
     */
    private fun showDateTimeRangePicker(
        calFromDate: Calendar, calToDate: Calendar,
        minCal: Calendar?, maxCal: Calendar?,
        displayHourMinute: Boolean = true, maxDaysDifference: Int = 7
    ) {
        // A new dialog is built on each call and kept in dateTimePickDialog, so the callbacks can
        // close it.
        dateTimePickDialog = DateTimePickDialog(this).apply {
            fromTabText(this@ShareLocationActivity.resources.getString(R.string.start_date))
        }
        dateTimePickDialog?.apply {
            toTabText(this@ShareLocationActivity.resources.getString(R.string.end_date))
            displayHours(displayHourMinute); displayMinutes(displayHourMinute)
            displayHours(displayHourMinute); displayMinutes(displayHourMinute)
            if (displayHourMinute) twelveHourFormat(Utility.is12HourClock())

            // maxDaysDifference caps the span between start and end, and this activity receives
            // the callbacks.
            setClickIntegration(this@ShareLocationActivity, maxDaysDifference)
            // Bounds are cleared before the given ones are applied, so a null minCal or maxCal
            // leaves that side unbounded.
            minDateRange(null); maxDateRange(null)
            minCal?.let { minDateRange(it.time) }
            maxCal?.let { maxDateRange(it.time) }
            startDate(calFromDate.time)
            endDate(calToDate.time)
            display()
        }
    }

    /**
     * Collects the form's values, using visibility to decide which are sent. A hidden field sends
     * 0, an empty string or -1 instead of its value. Call this only after validateInput, which
     * fills shareMobile, shareEmail and validityMinutes.
     */
    private fun submitShareLocation() {
        if (isNetworkAvailable()) {
            showProgressHud()
            // 1 for till next stop, 0 for custom, geofence and address, 2 for fixed durations
            val validityType = when (validityDialog.adapter?.getSelectedId()) {
                "0" -> 0
                "1" -> 1
                "2" -> 0
                "3" -> 0
                else -> 2
            }
            // first throws when no item has the selected id, so a validity must be selected. For a
            // one hour choice, the code is "1 Hour".
            val code = validityItems.first {
                it.spinnerId == validityDialog.adapter?.getSelectedId()
            }.code
            // The schedule type is sent only when its field is visible, which happens only for
            // custom validity.
            val scheduleAreaId = if (binding.thirdTextView.visibility == View.VISIBLE) {
                scheduleTypeId.toInt()
            } else {
                -1
            }

            val scheduleStartDate = if (binding.fifthTextView.visibility == View.VISIBLE) {
                validityFrom.timeInMillis
            } else {
                0L
            }
            val scheduleEndDate = if (binding.fifthTextView.visibility == View.VISIBLE) {
                validityTo.timeInMillis
            } else {
                0L
            }
            // Sends the chosen relative schedule's text in lowercase, looked up by id in the same
            // array the dialog used.
            val relativeSchedule = if (binding.secondTextView.visibility == View.VISIBLE) {
                buildRelativeScheduleItems().first { it.spinnerId == scheduleType }.spinnerText.lowercase()
            } else {
                ""
            }
            val startTimeText = if (binding.sixthTextView.visibility == View.VISIBLE) {
                binding.sixthTextView.getValueText()
            } else {
                ""
            }
            val endTimeText = if (binding.seventhTextView.visibility == View.VISIBLE) {
                binding.seventhTextView.getValueText()
            } else {
                ""
            }
            val validityStartDate = if (binding.ninthTextView.visibility == View.VISIBLE) {
                validityFromCal.timeInMillis
            } else {
                0L
            }
            val validityEndDate = if (binding.ninthTextView.visibility == View.VISIBLE) {
                validityToCal.timeInMillis
            } else {
                0L
            }
            // The day count and weekday values share fourthTextView, so scheduleType decides which
            // of the two is sent.
            val day = if (binding.fourthTextView.visibility == View.VISIBLE && scheduleType == "3") {
                scheduleDays
            } else {
                ""
            }
            val selectedWeekDays = if (binding.fourthTextView.visibility == View.VISIBLE && scheduleType == "2") {
                weekDays
            } else {
                ""
            }

            mainViewModel.shareMultipleVehicleLocation(
                selectedVehicleId,
                shareMobile.replace("\n", "").replace(" ", ""),
                shareEmail.replace("\n", "").replace(" ", ""),
                validityMinutes.toInt(), validityType, "", "", code,
                validityId, scheduleAreaId, scheduleStartDate, scheduleEndDate, relativeSchedule,
                startTimeText.toString(), endTimeText.toString(), validityStartDate, validityEndDate,
                selectedWeekDays, day
            )
        } else {
            openNetworkSettings()
        }
    }

    /**
     * SMS and email status toasts are skipped when empty or "--". With delays of 1000 ms and 100
     * ms, the email status shows first. The message includes vehicle name and location only when
     * the selected vehicle is the one the screen was opened for.
     */
    private fun showShareMessages(sms: String, email: String) {
        if (sms.isNotEmpty() && sms != "--") {
            lifecycleScope.launch {
                delay(1000)
                withContext(Dispatchers.Main) {
                    showShortToast(sms)
                }
            }
        }
        if (email.isNotEmpty() && email != "--") {
            lifecycleScope.launch {
                delay(100)
                withContext(Dispatchers.Main) {
                    showShortToast(email)
                }
            }
        }
        // Driver and mobile lines are left out when their values are empty.
        val isMeStr = if (driverName != "") "${getString(R.string.driver)} : $driverName\n" else ""
        val mobileStr = if (mobileNumber != "") "${getString(R.string.mobile_number)} : $mobileNumber\n" else ""
        shareMessage = when (selectedVehicleId) {
            // Date and time use the fixed dd-MM-yyyy HH:mm pattern, not the user's format.
            vehicleId -> {
                "${getString(R.string.vehicle)} : ${binding.tenthTextView.getValueText()}\n$isMeStr${mobileStr}${getString(R.string.date_time)} : ${
                    SimpleDateFormat(
                        "dd-MM-yyyy HH:mm",
                        Locale.getDefault()
                    ).format(Date())
                }\n${getString(R.string.location)} : ${location}\nLocate Your Vehicle : $shareLink"
            }
            else -> {
                "$isMeStr$mobileStr${getString(R.string.date_time)} : ${
                    SimpleDateFormat(
                        "dd-MM-yyyy HH:mm",
                        Locale.getDefault()
                    ).format(Date())
                }\nLocate Your Vehicle : $shareLink"
            }
        }
        // The sheet shows the reply details, and its share action sends shareMessage through
        // shareLink.
        val textBottomSheetFragment = ShareLocationBottomSheet(
            driverName,
            mobileNumber,
            Date(),
            shareLink
        )
        textBottomSheetFragment.show(supportFragmentManager, "")
        textBottomSheetFragment.setOnShareListener {
            shareLink()
        }
    }

    /**
     * Reads the form into the fields that submit uses, then checks in order: vehicle chosen, area
     * for geofence or address, positive custom minutes, mobile numbers, emails, and weekdays for a
     * weekly relative schedule. The first failure shows a message and returns false.
     */
    private fun validateInput(): Boolean {
        vehicleName = binding.tenthTextView.valueTextView?.text.toString().trim()
        shareEmail = binding.thirdEditText.getValueEditText()?.text.toString().trim()
        shareNote = binding.fourthEditText.getValueEditText()?.text.toString().trim()
        shareMobile = binding.secondEditText.getValueEditText()?.text.toString().trim()
        validityMinutes = if (binding.firstEditText.visibility == View.VISIBLE) {
            binding.firstEditText.getValueEditText()?.text.toString().trim()
        } else {
            ""
        }
        if (validityMinutes == "") {
            validityMinutes = "0"
        }

        if (vehicleName.isEmpty()) {
            showShortToast(getString(R.string.select_vehicle))
            return false
        }

        val selectedValidity = validityDialog.adapter?.getSelectedId()
        // Geofence and address validity only need a selected area
        if (selectedValidity == "2" || selectedValidity == "3") {
            // Returns before the contact checks, so mobile and email entries are not checked for
            // these two options.
            if (validityId == -1) {
                showErrorMessage(getString(R.string.please_select_valid_validity))
                return false
            }
            return true
        }

        // Only custom validity with its minutes field shown needs a positive number, and toInt
        // expects digits here.
        if (selectedValidity == "0" && binding.firstEditText.visibility == View.VISIBLE && validityMinutes.toInt() <= 0) {
            showShortToast(getString(R.string.enter_valid_minutes))
            return false
        }
        if (hasInvalidMobileNumber(shareMobile)) {
            showShortToast(getString(R.string.invalid_mobile_number))
            return false
        }
        if (hasDuplicateEmails(shareMobile)) {
            showShortToast(getString(R.string.duplicate_mobile_number))
            return false
        }
        if (hasInvalidEmail(shareEmail)) {
            showShortToast(getString(R.string.invalid_email))
            return false
        }
        if (hasDuplicateEmails(shareEmail)) {
            showShortToast(getString(R.string.duplicate_email))
            return false
        }
        // Weekdays are required only when schedule type "3" uses weekly schedule "2" and the day
        // field is shown.
        if (scheduleTypeId == "3" && scheduleType == "2" &&
            binding.fourthTextView.visibility == View.VISIBLE && weekDays.isEmpty()
        ) {
            showShortToast(getString(R.string.select_week_days))
            return false
        }
        return true
    }

    private fun shareLink() {
        // Sends shareMessage, not only the link, as plain text through the system chooser. An
        // empty link stops with a toast, and a missing handler is only logged.
        if (shareLink.equals("", true)) {
            showShortToast(getString(R.string.no_link_available))
            return
        }
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        try {
            startActivity(Intent.createChooser(shareIntent, "Select an action"))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    companion object

}
