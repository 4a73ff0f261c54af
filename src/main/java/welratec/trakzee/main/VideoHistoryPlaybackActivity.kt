/*
 * Lets the user choose a channel, a date and a start and end time for one vehicle, then either
 * asks VideoHistoryPlaybackViewModel for a streaming link or for a download. onCreate reads the
 * vehicle and channel extras, gives the channels to the view model and wires the dialogs. Each
 * picker click stores which field is being edited in pickerMode, and the shared
 * onDateRangeSelected callback uses that mode to update fromCalendar and toCalendar. Both buttons
 * run the same validation before calling the view model, and the LiveData observers either open
 * the player screen or show a toast.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityVideoHistoryPlaybackBinding
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VideoData
import welratec.trakzee.viewmodel.VideoHistoryPlaybackViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.SingleSelectionDialog
import java.util.Calendar

class VideoHistoryPlaybackActivity :
    BaseActivity<ActivityVideoHistoryPlaybackBinding>(ActivityVideoHistoryPlaybackBinding::inflate),
    DateTimePickDialog.DateTimePickerClickIntegration {

    override fun getDefaultActionItem(): UserActionItem {
            return UserActionItem("Video History Activity")
        }

    private lateinit var datePickDialog: DateTimePickDialog
    private lateinit var startTimePickDialog: DateTimePickDialog
    private lateinit var endTimePickDialog: DateTimePickDialog
    private lateinit var mSingleSelectionDialog: SingleSelectionDialog

    //data
    private val viewModel by viewModels<VideoHistoryPlaybackViewModel>()
    /**
     * Start of the requested window: the date step sets its day and zeroes its time, then the
     * start-time step fills in hour, minute and second.
     */
    private var fromCalendar = Calendar.getInstance()
    /**
     * End of the window; it gets fromCalendar's date only in the end-time step, and validation
     * compares it against fromCalendar.
     */
    private var toCalendar = Calendar.getInstance()
    private var vehicleId: Int = 0
    private var imeiNo: Long = 0
    private var deviceType: String = ""
    private var modelId: String = ""
    private var pickerMode = 1 //1 = date, 2 = start time, 3 = end time
    /**
     * Cleared by validateInputs when a check fails; each button sets it back to true before
     * validating.
     */
    private var canSubmit = true
    /**
     * Display name of the last chosen channel, sent to the player as channelName.
     */
    private var channelName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        setActionBarTitle(getString(R.string.history_playback))
        intent?.let {
            vehicleId = it.getIntExtra("vehicleId", 0)
            imeiNo = it.getLongExtra("imeiNo", 0)
            deviceType = it.getStringExtra("device_type").orEmpty()
            modelId = it.getStringExtra("model_id").orEmpty()
            // API 33 added a typed getSerializableExtra; older versions use the untyped form with
            // a safe cast, and a missing or mismatched extra falls back to an empty list.
            val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("channel_list", ArrayList::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializableExtra("channel_list") as? ArrayList<*>
            } ?: arrayListOf<Any>()
            // The list's elements are not checked here; the view model later supplies spinnerItems
            // and channelId to the channel dialog.
            viewModel.loadChannels(list as ArrayList<VideoData.ChanelList>)
        }
        initDialogs()
    }

    private fun initDialogs() {
        mSingleSelectionDialog = SingleSelectionDialog(this, R.style.SelectionDialogTheme)
        datePickDialog = DateTimePickDialog(this)
        startTimePickDialog = DateTimePickDialog(this, hasOnlyTimePicker = false)
        endTimePickDialog = DateTimePickDialog(this, hasOnlyTimePicker = false)


        // Register this activity for the picker callbacks
        datePickDialog.setClickIntegration(this, 31)
        startTimePickDialog.setClickIntegration(this, 31)
        endTimePickDialog.setClickIntegration(this, 31)

        // endTimeText is the date field: it opens datePickDialog with days only, starting at
        // fromCalendar's current date.
        binding.endTimeText.onValueTextViewClick = {
            pickerMode = 1
            datePickDialog.title(getString(R.string.select_date)) // ✅ Update title
            datePickDialog.setSingleDateMode(true)
            datePickDialog.startDate(fromCalendar.time)     //default date
            datePickDialog.displayDays(true)
            datePickDialog.displayHours(false)
            datePickDialog.displayMinutes(false)
            datePickDialog.display()
        }

        // statusText holds the start time: hours and minutes only, shown in 12-hour style when the
        // server time format contains "12" in any case, starting at fromCalendar.
        binding.statusText.onValueTextViewClick = {
            pickerMode = 2
            startTimePickDialog.title(getString(R.string.start_time)) // ✅ Update title
            startTimePickDialog.setSingleDateMode(true)
            startTimePickDialog.twelveHourFormat(sessionHelper.serverTimeFormat.contains("12", true))   //hr format
            startTimePickDialog.startDate(fromCalendar.time)    //start hr pick
            startTimePickDialog.displayDays(false)
            startTimePickDialog.displayHours(true)
            startTimePickDialog.displayMinutes(true)
            startTimePickDialog.display()
        }

        // durationText holds the end time, using the same picker setup but starting at toCalendar.
        binding.durationText.onValueTextViewClick = {
            pickerMode = 3
            endTimePickDialog.title(getString(R.string.end_time)) // ✅ Update title
            endTimePickDialog.setSingleDateMode(true)
            endTimePickDialog.twelveHourFormat(sessionHelper.serverTimeFormat.contains("12", true))   //hr format
            endTimePickDialog.startDate(toCalendar.time)    //end hr pick
            endTimePickDialog.displayDays(false)
            endTimePickDialog.displayHours(true)
            endTimePickDialog.displayMinutes(true)
            endTimePickDialog.display()
        }


        // startTimeText opens the channel list with the view model's current channelId
        // preselected.
        binding.startTimeText.onValueTextViewClick = {
            mSingleSelectionDialog.setDialogTitle(getString(R.string.channels))
            mSingleSelectionDialog.setItems(viewModel.spinnerItems, viewModel.channelId)
            mSingleSelectionDialog.show()

        }

        // stopButton asks for a streaming link and playButton asks for a download; both go through
        // validateInputs first.
        binding.stopButton.setOnClickListener {
            onSearchClick(it)
        }
        binding.playButton.setOnClickListener {
            onReportClick(it)
        }

        // The id goes to the view model and the name stays here; both are read when the stream
        // result arrives.
        mSingleSelectionDialog.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                viewModel.channelId = checkId
                channelName = checkName
                binding.startTimeText.setValueText(checkName)
            }
        }

        // --- UI and Result Observers ---
        viewModel.streamLinkLiveData.observe(this) { result ->
            hideProgress()
            // Result states other than Success and Error are ignored, apart from hiding the
            // progress indicator above.
            when (result) {
                is Result.Success -> {
                    // The player screen receives the stream URL together with the vehicle, device
                    // and channel details gathered on this screen.
                    startActivity(Intent(this, HistoryPlaybackVideoActivity::class.java).apply {
                        putExtra("channelUrl", result.data.videoUrl)
                        putExtra("channelName", channelName)
                        putExtra("channelNumber", viewModel.channelId)
                        putExtra("vehicle_id", vehicleId)
                        putExtra("imeiNo", imeiNo)
                        putExtra("camera_type", deviceType)
                        putExtra("model_id", modelId)
                    })
                }

                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }
        viewModel.downloadLiveData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> showShortToast(result.data)
                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }
    }

    // --- Validation & Action Handlers ---
    private fun validateInputs() {
        // Checks run in order and only the first failure is reported. A field that still shows the
        // "select" placeholder counts as empty, so resetting a field to that placeholder forces
        // the user to pick it again.
        val error = when {
            binding.endTimeText.getValueText().isNullOrEmpty() || binding.endTimeText.getValueText()!!.contains(
                getString(R.string.select)
            ) -> R.string.please_select_date

            binding.statusText.getValueText().isNullOrEmpty() || binding.statusText.getValueText()!!.contains(
                getString(
                    R.string.select
                )
            ) -> R.string.please_select_start_time

            binding.durationText.getValueText().isNullOrEmpty() || binding.durationText.getValueText()!!.contains(
                getString(R.string.select)
            ) -> R.string.please_select_end_time

            // before is strict, so an end time equal to the start fails as well: start 10:00 with
            // end 10:00 or end 09:30 both give this error.
            !fromCalendar.before(toCalendar) -> R.string.end_time_must_be_after_start_time

            // An empty id or "-1" counts as no channel chosen.
            viewModel.channelId.isEmpty() || viewModel.channelId == "-1" -> R.string.please_select_channel

            else -> null
        }
        if (error != null) {
            showShortToast(getString(error))
            canSubmit = false
        }
    }

    private fun onSearchClick(view: View) {
        canSubmit = true
        validateInputs()
        if (canSubmit) {
            viewModel.getStreamingVideoLink(vehicleId, imeiNo, modelId.toInt(), deviceType)
            hideProgressHud()
        }
    }

    private fun onReportClick(view: View) {
        canSubmit = true
        validateInputs()
        if (canSubmit) {
            viewModel.downloadHistoryPlayback(vehicleId, imeiNo)
            hideProgressHud()
        }
    }

    /**
     * Cancelling leaves the calendars and fields unchanged.
     */
    override fun onPickerCancelled() {
    }

    // ✅ Called when a date or time is selected
    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        // Only calFrom is read in every mode; calTo is ignored.
        when (pickerMode) {
            // Date mode
            1 -> {
                // Date step: picking 5 March sets fromCalendar to 5 March 00:00:00. toCalendar's
                // time is zeroed but its date is kept until the end-time step. Both time fields go
                // back to the placeholder, and the start picker cannot go earlier than the chosen
                // day.
                fromCalendar.timeInMillis = calFrom.timeInMillis
                fromCalendar[Calendar.HOUR_OF_DAY] = 0
                fromCalendar[Calendar.MINUTE] = 0
                fromCalendar[Calendar.SECOND] = 0
                toCalendar[Calendar.HOUR_OF_DAY] = 0
                toCalendar[Calendar.MINUTE] = 0
                toCalendar[Calendar.SECOND] = 0
                startTimePickDialog.minDateRange(fromCalendar.time)
                binding.statusText.setValueText(getString(R.string.select))
                binding.durationText.setValueText(getString(R.string.select))
                binding.endTimeText.setValueText(
                    DateUtility.formatDate(sessionHelper.getUserDateFormat(), fromCalendar.time))
                datePickDialog.close()

            }

            // Time mode
            2 -> {
                // Start step: the picked time of day is copied into both calendars, so the end
                // starts equal to the start. The end field is reset and the view model gets the
                // formatted start.
                fromCalendar[Calendar.HOUR_OF_DAY] = calFrom[Calendar.HOUR_OF_DAY]
                fromCalendar[Calendar.MINUTE] = calFrom[Calendar.MINUTE]
                fromCalendar[Calendar.SECOND] = calFrom[Calendar.SECOND]

                toCalendar[Calendar.HOUR_OF_DAY] = calFrom[Calendar.HOUR_OF_DAY]
                toCalendar[Calendar.MINUTE] = calFrom[Calendar.MINUTE]
                toCalendar[Calendar.SECOND] = calFrom[Calendar.SECOND]
                binding.durationText.setValueText(getString(R.string.select))
                viewModel.startTime = fromCalendar.timeInMillis.formatDateTime()
                // The end picker cannot go earlier than the new start time.
                endTimePickDialog.minDateRange(fromCalendar.time)
                binding.statusText.setValueText(DateUtility.formatMillis(
                    if (!sessionHelper.serverTimeFormat.contains("12", true)) "HH:mm" else "hh:mm a",
                    fromCalendar.timeInMillis
                ))
                startTimePickDialog.close()
            }

            // End Time mode
            3 -> {
                // End step: the end takes fromCalendar's date and then the picked time. For
                // example, from 5 March 10:00 plus a pick of 11:30 gives 5 March 11:30.
                toCalendar.timeInMillis = fromCalendar.timeInMillis
                toCalendar[Calendar.HOUR_OF_DAY] = calFrom[Calendar.HOUR_OF_DAY]
                toCalendar[Calendar.MINUTE] = calFrom[Calendar.MINUTE]
                toCalendar[Calendar.SECOND] = calFrom[Calendar.SECOND]
                viewModel.endTime = toCalendar.timeInMillis.formatDateTime()
                binding.durationText.setValueText(DateUtility.formatMillis(
                    if (!sessionHelper.serverTimeFormat.contains("12", true)) "HH:mm" else "hh:mm a",
                    toCalendar.timeInMillis
                ))
                endTimePickDialog.close()
            }
        }
    }

    /**
     * Only the date dialog is closed here; the time dialogs close themselves in
     * onDateRangeSelected.
     */
    override fun onDialogClosed() {
        datePickDialog.close()
    }

    companion object
}
