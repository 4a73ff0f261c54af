/*
 * Runs a playback settings dialog in which switches and the stoppage, idle, speed and sensor
 * sub-dialogs edit a PlaybackSettingItem taken from the activity-scoped PlaybackViewModel. Each
 * emission of playbackSettingLiveData fills the switches and labels and keeps a copy for later
 * comparison. Switch changes write into currentItem and most notify the ClickIntegration listener
 * at once, while the speed, idle and sensor choices are reported from dismiss. Going back compares
 * the edited item with the copy: an unchanged item just dismisses, and a changed one is saved
 * through the view model, with the dialog closing once saveResultLiveData reports success. The
 * context must be an AppCompatActivity, and fromJobPlayback selects whether PlaybackJobActivity or
 * PlaybackActivity receives the progress, speed and flag calls.
 */
package welratec.trakzee.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.DialogPlaybackSettingBinding
import welratec.trakzee.extension.parseColorOrDefault
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.main.PlaybackActivity
import welratec.trakzee.main.PlaybackJobActivity
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.viewmodel.PlaybackViewModel

class DialogPlaybackSettings(context: Context, theme: Int,private val speedUnit: String,private val fromJobPlayback: Boolean = false)
    : AppCompatDialog(context, theme), DialogPlaybackStoppage.OnStoppageCheckIntegration,
    DialogPlaybackIdle.OnIdleCheckIntegration,
    DialogPlaybackSpeed.OnSpeedClickIntegration, CompoundButton.OnCheckedChangeListener {

    private val binding: DialogPlaybackSettingBinding =
        DialogPlaybackSettingBinding.inflate(LayoutInflater.from(context))

    private var clickListener: ClickIntegration? = null
    /**
     * Throws ClassCastException if the dialog is built with a context that is not an
     * AppCompatActivity; it serves as the lifecycle owner for every observer below.
     */
    private val activity = (context as AppCompatActivity)
    private var playbackActivity : PlaybackActivity? = null
    /**
     * True means the speed filter is shown as ">=" and stored as speedType 1, false as "<=" and
     * speedType 0.
     */
    private var speedGreater = true
    private var speedApplied = false
    /**
     * An empty idleValue means no idle value has been chosen yet, so dismiss skips onIdleChanged
     * instead of calling toInt on "".
     */
    private var idleValue = ""
    /**
     * While speedValue is empty, dismissWithReset turns the speed switch off before closing.
     */
    private var speedValue = ""
    private var sensorId = "1"
    private var sensorColor = "#24BF5A"
    private lateinit var viewModel: PlaybackViewModel
    private lateinit var stoppageDialog: DialogPlaybackStoppage
    private lateinit var idleDialog: DialogPlaybackIdle
    private var sensorDialog: SingleSelectionDialog? = null
    private lateinit var speedDialog: DialogPlaybackSpeed
    /**
     * currentItem is the item being edited in place, and savedItem is the copy taken when it
     * arrived; onBackPressed compares the two with equals to decide whether to save.
     */
    private var currentItem: PlaybackSettingItem? = null
    private var savedItem: PlaybackSettingItem? = null
    /**
     * Set by setLoadEventVisible and passed to saveUserPlaybackSetting.
     */
    private var loadVisible = false
    private var sensorVisible = false
    /**
     * Stays null until the sensor fetch succeeds, so any lookup before that finds no item and
     * leaves the label and colour unchanged.
     */
    private var sensorList : ArrayList<SpinnerItem>? = null

    init {
        setContentView(binding.root)
        // Scoping the provider to the activity returns the same PlaybackViewModel instance the
        // activity uses, so both see the same LiveData.
        viewModel = ViewModelProvider(activity)[PlaybackViewModel::class.java]
        stoppageDialog = DialogPlaybackStoppage(context, R.style.DialogTheme, 0)
        idleDialog = DialogPlaybackIdle(context, R.style.DialogTheme, 0)
        fetchSensorList()
        // When a sensor is picked, the id goes into both sensorId and currentItem, and the colour
        // comes from the matching sensorList entry, with the default used when that entry's colour
        // is empty.
        sensorDialog =SingleSelectionDialog(context, R.style.DialogTheme)
        sensorDialog?.setDialogTitle(context.getString(R.string.sensor))
        sensorDialog?.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                sensorId = checkId
                currentItem?.sensorId = checkId
                binding.thirdText.text = checkName
                val item = sensorList?.find { it.spinnerId == checkId }
                currentItem?.sensorColor = item?.color.toString()
                item?.let {
                    sensorColor = it.color.takeIf { color -> color.isNotEmpty() } ?: "#24BF5A"
                    binding.thirdImage.setColorFilter(sensorColor.parseColorOrDefault("#24BF5A"))
                }
            }
        }
        // This dialog is the callback for all three sub-dialogs, so their confirmations arrive in
        // onStoppageChecked, onIdleCheckSelected and onSpeedClickConfirmed.
        stoppageDialog.setIntegration(this)
        idleDialog.setIdleCheckIntegration(this)
        speedDialog = DialogPlaybackSpeed(context,R.style.DialogTheme, speedUnit)
        speedDialog.setSpeedClickIntegration(this)

        binding.toolbarBack.toolbar.title= context.getString(R.string.playback_settings)
        binding.toolbarBack.toolbar.setNavigationOnClickListener {
            dismiss()
            if (speedValue == "") binding.firstSwitch.isChecked = false
        }

        //for waste show/hide
        val showWaste = "fleetapp".contains("Waste",ignoreCase = true)
        // showWaste is computed from a fixed string literal, so this visibility does not vary at
        // runtime.
        binding.thirdGroup.visibility = if (showWaste) View.VISIBLE else View.GONE
        // The plan-route group is shown only when the session's screen rights contain that code.
        binding.seventhGroup.visibility = if (SessionHelper.getInstance(context)
                .getScreenRights().contains("3465")) View.VISIBLE else View.GONE

        // The activity is the lifecycle owner, so this observer stays attached for the activity's
        // lifetime rather than the dialog's. Once the listeners below are registered, each
        // isChecked change made here also runs onCheckedChanged.
        viewModel.playbackSettingLiveData.observe(activity) {
            currentItem = it
            savedItem = currentItem?.copy()
            binding.tenthSwitch.isChecked = it.showStoppage
            binding.firstSwitch.isChecked = it.applySpeed
            speedApplied = it.applySpeed
            binding.fourthSwitch.isChecked = it.showIdle
            binding.secondSwitch.isChecked = it.showAlert
            binding.fifthSwitch.isChecked = it.showInactive
            binding.eighthSwitch.isChecked = it.showRoute
            binding.thirdSwitch.isChecked = it.showdatapoints
            binding.eleventhSwitch.isChecked = it.showToll
            binding.sixthSwitch.isChecked = it.showLoad
            binding.seventhSwitch.isChecked = it.showPlanRoute
            binding.ninthSwitch.isChecked = it.showSensor
            sensorVisible = it.showSensor

            // Stored minutes are divided by 5 to get an array index, so 15 gives index 3.
            // onStoppageChecked then reads entry 3 of the stoppage array back into currentItem and
            // the label.
            val stoppage = it.stoppage / 5
            stoppageDialog.setCheckedIndex(stoppage)
            onStoppageChecked(stoppage)

            // The idle value is mapped to an index the same way, and onIdleCheckSelected reads it
            // from the stoppage array as well.
            val idle = it.idle / 5
            idleDialog.updateCheckValue(idle)
            onIdleCheckSelected(idle)

            // indexOf returns -1 when the stored speed is not in the array, and -1 is also the
            // value used elsewhere to clear the speed choice.
            val speed = context.resources.getStringArray(R.array.speed).indexOf(it.speed.toString())
            speedDialog.setCheckValue(speed)
            speedDialog.selectSpeedType(it.speedType)
            // speedType 0 maps to "<=" and any other value to ">=", which mirrors the 1/0 encoding
            // written in onSpeedClickConfirmed.
            onSpeedClickConfirmed(it.speedType != 0, it.speed.toString())
            sensorId = it.sensorId
            sensorColor = it.sensorColor
        }

        binding.tenthSwitch.setOnCheckedChangeListener(this)
        binding.secondSwitch.setOnCheckedChangeListener(this)
        binding.fourthSwitch.setOnCheckedChangeListener(this)
        binding.fifthSwitch.setOnCheckedChangeListener(this)
        binding.eighthSwitch.setOnCheckedChangeListener(this)
        binding.firstSwitch.setOnCheckedChangeListener(this)
        binding.thirdSwitch.setOnCheckedChangeListener(this)
        binding.eleventhSwitch.setOnCheckedChangeListener(this)
        binding.sixthSwitch.setOnCheckedChangeListener(this)
        binding.seventhSwitch.setOnCheckedChangeListener(this)
        binding.ninthSwitch.setOnCheckedChangeListener(this)
        binding.eighteenthRow.setOnClickListener {
            onOptionClicked(it)
        }
        binding.sixthRow.setOnClickListener {
            onOptionClicked(it)
        }
        binding.fifteenthRow.setOnClickListener {
            onOptionClicked(it)
        }
        binding.seventhRow.setOnClickListener {
            onOptionClicked(it)
        }
        binding.thirdImage.setOnClickListener {
            onOptionClicked(it)
        }

        // Fires after saveUserPlaybackSetting, which onBackPressed calls for a changed item. On
        // success, dismissWithReset closes the dialog, and dismiss then reports speed, idle and
        // sensor to the listener.
        viewModel.saveResultLiveData.observe(activity) { result ->
            if (fromJobPlayback)
                (activity as? PlaybackJobActivity)?.hideProgress()
            else
                (activity as? PlaybackActivity)?.hideProgress()
            when (result) {
                is Result.Success -> {
                    dismissWithReset()
                }
                is Result.Error -> result.showResultError(activity)
                else -> {}
            }
        }
        // Any listener set earlier is replaced, so the toolbar arrow runs onBackPressed, which
        // chooses between saving and a plain dismissal.
        binding.toolbarBack.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Starts the sensor fetch and observes the result, all against the same activity-scoped view
     * model.
     */
    private fun fetchSensorList() {
        viewModel.fetchSensors()
        playbackActivity?.hideProgressHud()
        viewModel.sensorListLiveData.observe(activity) { result ->
            getPlaybackActivity()?.hideProgress()
            when (result) {
                is Result.Success -> {
                    sensorList = viewModel.getSensorSpinnerItems()
                    if (sensorList == null) return@observe
                    // Without a stored sensor id, the first sensor in the list is preselected.
                    sensorId = sensorId.ifEmpty { sensorList!![0].spinnerId }
                    sensorDialog?.setItems(sensorList!!, sensorId)
                    val spinnerItem = sensorList!!.find { it.spinnerId == sensorId }?.spinnerText
                    binding.thirdText.text = spinnerItem
                    // The colour is resolved in order: keep an existing sensorColor, else take the
                    // selected sensor's colour, else fall back to the default.
                    sensorColor = sensorColor.takeIf { it.isNotEmpty() }
                        ?: sensorList!!.find { it.spinnerId == sensorId }?.color.toString()
                    sensorColor = sensorColor.takeIf { it.isNotEmpty() } ?: "#24BF5A"
                    binding.thirdImage.setColorFilter(sensorColor.parseColorOrDefault("#24BF5A"))
                }
                is Result.Error -> result.showResultError(activity)
                else -> {}
            }
        }
    }

    /**
     * When no speed was ever chosen, the speed switch is turned off first; onCheckedChanged then
     * reports speed off before dismiss runs.
     */
    private fun dismissWithReset() {
        if (speedValue == "") binding.firstSwitch.isChecked = false
        dismiss()
    }

    /**
     * The index is clamped to 0 when the speed is not in the array. For example, with speedApplied
     * and speedGreater true and speed 60, the label becomes ">= 60 " followed by speedUnit; with
     * speedApplied false the label is empty.
     */
    private fun applySpeedValue(speed: Int) {
        var selectedSpeed =
            context.getResources().getStringArray(R.array.speed).indexOf(speed.toString())
        if (selectedSpeed < 0) selectedSpeed = 0
        speedDialog.setCheckValue(selectedSpeed)
        speedValue = speed.toString()
        binding.fifthText.text =
            if (!speedApplied) "" else "${if (speedGreater) ">= " else "<= "}$speed $speedUnit"
    }

    /**
     * checkValue indexes the stoppage string array, and its entry must parse as an Int. The
     * listener is told the new value and the current showStoppage flag only when both a listener
     * and an item exist.
     */
    override fun onStoppageChecked(checkValue: Int) {
        val value =
            context.getResources().getStringArray(R.array.stoppage)[checkValue]
        currentItem?.stoppage = value.toInt()
        binding.seventhText.text = " >= $value ${context.getString(R.string.duration_unit)}"
        if (clickListener != null && currentItem != null) {
            clickListener?.onStoppageChanged(
                context.resources.getStringArray(R.array.stoppage)[checkValue].toInt(), currentItem!!.showStoppage
            )
        }
    }

    /**
     * Stores the choice in both the fields and currentItem. The label is shown only while the
     * speed switch is on, so confirming with the switch off changes the stored values without
     * showing them.
     */
    override fun onSpeedClickConfirmed(isSpeedGreater: Boolean, checkValue: String) {
        speedGreater = isSpeedGreater
        speedValue = checkValue
        currentItem?.speed = checkValue.toInt()
        currentItem?.speedType = if (isSpeedGreater) 1 else 0
        binding.fifthText.text =
            if (!speedApplied) "" else "${if (isSpeedGreater) ">= " else "<= "}$checkValue $speedUnit"
    }

    fun getPlaybackActivity(): PlaybackActivity? {
        return playbackActivity
    }

    /**
     * Each clickable row maps to its sub-dialog. The sensor row returns quietly when no sensor
     * dialog exists, and an unknown view shows nothing.
     */
    fun onOptionClicked(view: View) {
        val dialog: Dialog = when (view.id) {
            binding.eighteenthRow.id -> stoppageDialog
            binding.sixthRow.id ->  idleDialog
            binding.fifteenthRow.id -> speedDialog
            binding.seventhRow.id -> sensorDialog ?: return
           // The colour picker's OK handler writes the new colour into sensorColor and currentItem
           // and recolours the image.
           binding.thirdImage.id -> {
               var selectedColor: String? = null
               ColorPickerDialogBuilder
                   .with(context)
                   .setTitle("Choose color")
                   .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                   .density(12)
                   .showAlphaSlider(false)
                   .showLightnessSlider(false)
                   .setOnColorSelectedListener { }
                   .setPositiveButton("ok") { dialog, lastSelectedColor, allColors ->
                       val colors = Integer.toHexString(lastSelectedColor)
                       selectedColor = colors
                       // toHexString of an ARGB int puts two alpha digits first, and substring(2)
                       // drops them: 0xFF112233 becomes "ff112233" and then "#112233". This relies
                       // on the string having exactly eight digits.
                       val newColor = "#" + colors.substring(2, colors.length)
                       sensorColor = newColor
                       currentItem?.sensorColor = newColor
                       binding.thirdImage.setColorFilter(sensorColor.parseColorOrDefault("#24BF5A"))
                   }
                   .setNegativeButton("cancel") { dialog, which -> }
                   .build()
           }
            else -> return
        }
        dialog.show()
    }

    /**
     * Events fired before a listener is set are not queued, and all ClickIntegration calls are
     * guarded by null checks.
     */
    fun setClickListener(clickIntegration: ClickIntegration) {
        this.clickListener = clickIntegration
    }

    /**
     * Idle choices are read from the stoppage array and saved as text in idleValue, because
     * dismiss later parses it for onIdleChanged.
     */
    override fun onIdleCheckSelected(checkValue: Int) {
        val value =
            context.getResources().getStringArray(R.array.stoppage)[checkValue]
        idleValue = value
        currentItem?.idle = idleValue.toInt()
        binding.secondText.text = " >= $idleValue ${context.getString(R.string.duration_unit)}"
    }

    /**
     * Shows or hides the load-event group, and remembers the flag for the next save.
     */
    fun setLoadEventVisible(isShowLoad: Boolean) {
        binding.secondGroup.visibility = if (isShowLoad) View.VISIBLE else View.GONE
        loadVisible = isShowLoad
    }

    /**
     * super.dismiss runs first, and then the pending speed, idle and sensor values go to the
     * listener in that order. Idle is sent only once idleValue is set, and the sensor flag counts
     * as false when there is no item.
     */
    override fun dismiss() {
        super.dismiss()
        if (clickListener != null) {
            clickListener?.onSpeedChanged(speedApplied, speedGreater, speedValue)
        }
        if (clickListener != null && idleValue != "") {
            clickListener?.onIdleChanged(binding.fourthSwitch.isChecked, idleValue.toInt())
        }
        if (clickListener != null) {
            clickListener?.onSensorChanged(currentItem?.showSensor?: false, sensorId, sensorColor)
        }
    }

    /**
     * A changed item leaves the dialog open while the save runs, and the save-result observer
     * closes it later. An unchanged item closes at once and clears the calling activity's change
     * or marker flag.
     */
    override fun onBackPressed() {
        val isSame = savedItem == currentItem
        if (!isSame){
            if (fromJobPlayback)
                (activity as? PlaybackJobActivity)?.setPlaybackConfigChanged(true)
            else
            (activity as? PlaybackActivity)?.setKeepMarkerVisible(true)
            viewModel.saveUserPlaybackSetting(loadVisible)
            val callingActivity = if (fromJobPlayback) (activity as? PlaybackJobActivity) else (activity as? PlaybackActivity)
            callingActivity?.let { it.hideProgressHud() } ?: return
        }else{
            dismissWithReset()
            if (fromJobPlayback)
                (activity as? PlaybackJobActivity)?.setPlaybackConfigChanged(false)
            else
            (activity as? PlaybackActivity)?.setKeepMarkerVisible(false)
        }
    }

    /**
     * Routes each switch by view id. Every branch writes the new state into currentItem, so
     * onBackPressed can detect the change.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            // Toggling stoppage shows or hides its option row and sends the current stoppage value
            // with the new flag.
            binding.tenthSwitch.id -> {
                currentItem?.showStoppage = isChecked
                binding.sixthGroup.visibility = if (isChecked) View.VISIBLE else View.GONE
                clickListener?.let { listener ->
                    currentItem?.let { item ->
                        listener.onStoppageChanged(item.stoppage, item.showStoppage)
                    }
                }
            }
            binding.secondSwitch.id -> {
                currentItem?.showAlert = isChecked
                clickListener?.onAlertChanged(binding.secondSwitch.isChecked)
            }
            binding.eighthSwitch.id -> {
                currentItem?.showRoute = isChecked
                clickListener?.onShowRouteChanged(binding.eighthSwitch.isChecked)
            }
            // The idle row's visibility and the "0" default for idleValue are applied only when a
            // listener is set. The default lets dismiss report idle even if no idle value was
            // picked.
            binding.fourthSwitch.id -> {
                currentItem?.showIdle = isChecked
                if (clickListener != null) {
                    if (binding.fourthSwitch.isChecked) binding.fourthGroup.visibility = View.VISIBLE
                    else binding.fourthGroup.visibility = View.GONE
                    if (idleValue == "") idleValue = "0"
                }
            }
            // Any toggle, on or off, resets the selection to sensor id "1" and takes its label and
            // colour from sensorList when that id is present.
            binding.ninthSwitch.id -> {
                currentItem?.showSensor = isChecked
                binding.fifthGroup.visibility = if (binding.ninthSwitch.isChecked) View.VISIBLE else View.GONE
                sensorId = "1"
                currentItem?.sensorId = "1"
                val item = sensorList?.find { it.spinnerId == sensorId }
                currentItem?.sensorColor = item?.color.toString()
                item?.let {
                    sensorColor = it.color.takeIf { color -> color.isNotEmpty() } ?: "#24BF5A"
                    binding.thirdText.text = it.spinnerText
                    binding.thirdImage.setColorFilter(sensorColor.parseColorOrDefault("#24BF5A"))
                }
            }
            binding.fifthSwitch.id -> {
                currentItem?.showInactive = isChecked
                clickListener?.onInactiveChanged(binding.fifthSwitch.isChecked)
            }
            // Switching speed off clears the dialog's choice with -1 and empties the label.
            // Switching it on takes the default speed from the calling activity type and applies
            // it.
            binding.firstSwitch.id -> {
                currentItem?.applySpeed = isChecked
                speedApplied = isChecked
                if (!isChecked) {
                    speedDialog.setCheckValue(-1)
                    binding.fifthText.text = ""
                } else {
                    val defaultSpeed = when {
                        fromJobPlayback -> (activity as? PlaybackJobActivity)?.defaultSpeed
                        else -> (activity as? PlaybackActivity)?.getDefaultSpeed()
                    }

                    defaultSpeed?.let {
                        applySpeedValue(it)
                    }
                }

                binding.firstGroup.visibility = if (speedApplied) View.VISIBLE else View.GONE
                // Only switching off is reported here; an enabled speed reaches the listener from
                // dismiss.
                if (clickListener != null) {
                    if (!speedApplied) clickListener?.onSpeedChanged(
                        false,
                        speedGreater,
                        speedValue
                    )
                }
            }
            binding.thirdSwitch.id -> {
                currentItem?.showdatapoints = isChecked
                clickListener?.onDataPointsChanged(binding.thirdSwitch.isChecked)
            }
            binding.eleventhSwitch.id -> {
                currentItem?.showToll = isChecked
                clickListener?.onTollChanged(binding.eleventhSwitch.isChecked)
            }
            binding.sixthSwitch.id -> {
                currentItem?.showLoad = isChecked
                clickListener?.onLoadChanged(binding.sixthSwitch.isChecked)
            }
            binding.seventhSwitch.id -> {
                currentItem?.showPlanRoute = isChecked
                clickListener?.onPlanRouteChanged(binding.seventhSwitch.isChecked)
            }
            else -> {}
        }
    }

    /**
     * Implemented by the host screen to apply each setting as it changes. Show flags arrive as
     * booleans, stoppage and idle as Int values from the stoppage array, and speed as the chosen
     * string together with its direction.
     */
    interface ClickIntegration {
        fun onShowRouteChanged(isShowRoute: Boolean)
        fun onStoppageChanged(stoppageValue: Int, isShowStoppage: Boolean)
        fun onSensorChanged(isShowSensor: Boolean, sensorId: String, sensorColor: String)
        fun onSpeedChanged(isApplySpeed: Boolean, isSpeedGreater: Boolean, checkValue: String)
        fun onAlertChanged(isShowAlert: Boolean)
        fun onDataPointsChanged(isShowDataPoints: Boolean)
        fun onLoadChanged(isShowLoad: Boolean)
        fun onIdleChanged(isShowIdle: Boolean, idleValue: Int)
        fun onTollChanged(isShowToll: Boolean)
        fun onPlanRouteChanged(isShowPlan: Boolean)
        fun onInactiveChanged(isShowInactive:Boolean)
    }
}
