/*
 * Lets the user pick company-wide settings on a Gson deep copy of the company item held by the
 * activity-scoped AddCompanyViewModel: time zone, date and time format, currency, distance unit,
 * fuel output unit, fuel economy scaling, week start day and tire pressure unit. onViewReady runs
 * a fixed order: copy the item, build the fixed lists and defaults, show the stored values,
 * observe the view models that fill the remaining pickers, then wire the clicks. All pickers share
 * one SingleSelectionDialog, and each click sets pickerType before opening it. The dialog's
 * callback reads pickerType to decide which field gets the chosen id and name. The copy is handed
 * to the view model only when the R.id.Sr menu item is chosen, though saveUnitOfDistance and
 * saveTirePressureUnit also write the view model's item directly.
 */
package welratec.trakzee.reports.addcompany

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FragmentUserSettingBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AddEditCompanyItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddCompanyViewModel
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.SingleSelectionDialog

class UserSettingFragment :
    BaseFragment<FragmentUserSettingBinding>(FragmentUserSettingBinding::inflate) {

    companion object {}

    override fun getUserActionItem(): UserActionItem = UserActionItem("")

    override fun getReportTag(): String = "add_company_overview"

    /**
     * One dialog instance serves every picker; its selection callback is installed once in
     * initSpinnerData.
     */
    private lateinit var mSingleChoiceDialog: SingleSelectionDialog
    /**
     * Created empty in initSpinnerData, which must run before any observer or click reads them;
     * the observers refill them from view model data.
     */
    private lateinit var alTimeZoneList: ArrayList<SpinnerItem>
    private lateinit var alDateFormatList: ArrayList<SpinnerItem>
    private lateinit var extraList: ArrayList<SpinnerItem>
    private lateinit var alCurrencyList: ArrayList<SpinnerItem>
    /**
     * Which picker the shared dialog is showing: 1 time zone, 2 date format, 3 currency, 4
     * distance, 5 time format, 6 fuel output, 7 week start day, 8 fuel economy scaling, 9 tire
     * pressure; 0 until the first click, which matches no branch.
     */
    private var pickerType: Int = 0
    /**
     * activityViewModels scopes both view models to the host activity, so the item edited here is
     * the one other screens of that activity share.
     */
    private val companyViewModelLazy by activityViewModels<AddCompanyViewModel>()
    private val objectViewModelLazy by activityViewModels<AddObjectViewModel>()

    /**
     * Working copy, replaced in onViewReady by a deep copy of the view model's item; picker
     * choices are written here until saved.
     */
    private var companyItem = AddEditCompanyItem()
    /**
     * Time format, fuel output unit and week start day get fixed entries in initSpinnerData; the
     * scaling list is rebuilt by updateFuelScaling.
     */
    private var timeFormatList = arrayListOf<SpinnerItem>()
    private var fuelOutputUnitList = arrayListOf<SpinnerItem>()
    private var weekStartDayList = arrayListOf<SpinnerItem>()
    private var fuelEconomyScalingList = arrayListOf<SpinnerItem>()
    private var tirePressureUnitList = arrayListOf<SpinnerItem>()

    /**
     * Id mirrors of the chosen values, loaded from the copy in loadSettingsToViews; observers
     * apply a default only while a mirror is still empty, and onPause copies them back into the
     * copy.
     */
    private var timeZoneId = ""
    private var currencyUnitId = ""
    private var timeFormatId = ""
    /**
     * "0" marks no date format chosen, matching the date format observer's check; it must stay
     * numeric because onPause parses it with toInt.
     */
    private var dateFormatId = "0"
    private var unitOfDistance = ""
    private var fuelOutputUnit = ""
    private var fuelEconomyScaling = ""
    private var weekStartDay = ""
    private var tirePressureUnitId = ""

    /**
     * Rebuilds the two scaling options from the copy's distance and fuel units, then shows the
     * stored choice or picks the first option when none is stored. Example: "Mile" with "gallon"
     * gives "mil/ga" and "ga/100mil"; "Nautical mile" with "liter" gives "nm/l" and "l/nm"; any
     * other distance falls back to km, giving "km/l" and "l/100km".
     */
    private fun updateFuelScaling() {
        // Matching is done on the lowercased id, so "Mile" and "mile" both give "mil".
        val unit = when (companyItem.unitOfDistanceId.lowercase()) {
            "mile" -> "mil"
            "nautical mile" -> "nm"
            else -> "km"
        }
        val fuel = when (companyItem.fuelOutputUnit.lowercase()) {
            "gallon" -> "ga"
            else -> "l"
        }
        val base1 = "$unit/$fuel"
        val base2 = when (companyItem.unitOfDistanceId.lowercase()) {
            "nautical mile" -> "$fuel/$unit"
            else -> "$fuel/100$unit"
        }
        // Clearing first keeps exactly two options after every call.
        fuelEconomyScalingList.clear()
        // Id and text are the same string, so a stored scaling value doubles as its display text.
        fuelEconomyScalingList.add(
            SpinnerItem(
                base1,
                base1
            )
        )
        fuelEconomyScalingList.add(
            SpinnerItem(
                base2,
                base2
            )
        )

        // Callers that change the distance or fuel unit clear fuelEconomyScaling beforehand, so
        // they reach the else branch and get the first new option.
        if (companyItem.fuelEconomyScaling != "") {
            binding.textViewSecond.setValueText(fuelEconomyScalingList.find { translations ->
                translations.spinnerId == companyItem.fuelEconomyScaling
            }?.spinnerText.toString())
        } else {
            companyItem.fuelEconomyScaling = fuelEconomyScalingList[0].spinnerId
            binding.textViewSecond.setValueText(fuelEconomyScalingList[0].spinnerText)
        }
    }

    private val companyViewModel get() = companyViewModelLazy
    private val objectViewModel get() = objectViewModelLazy

    /**
     * R.id.Sr hands the working copy to the view model and goes back; home only goes back, without
     * handing over the copy, and then falls through to return false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> navigateUp()
            R.id.Sr -> {
                companyViewModel.companyItem = companyItem
                findNavController().navigateUp()
                return true
            }
        }
        return false
    }

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        // Edit a deep copy; it is written back to the view model only when saved
        companyItem =
            Gson().fromJson(Gson().toJson(companyViewModel.companyItem), AddEditCompanyItem::class.java)
        // Order matters: initSpinnerData fills defaults and the fixed lists that
        // loadSettingsToViews searches for display text, and the mirrors must be loaded before the
        // observers run so stored choices are not replaced by a list's first entry.
        initSpinnerData()
        loadSettingsToViews()
        observeViewModels()
        setupClickListeners()

        // Routes back presses to the same navigateUp as home, tied to this fragment's lifecycle,
        // so picks still in the copy are not handed to the view model.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateUp()
                }
            })
    }

    /**
     * Creates the dialog and lists, adds the fixed options, fills an empty time format, fuel
     * output unit or week start day with the first option, builds the scaling options and installs
     * the selection callback.
     */
    private fun initSpinnerData() {
        mSingleChoiceDialog = SingleSelectionDialog(requireActivity(), R.style.e)
        alTimeZoneList = arrayListOf()
        alDateFormatList = arrayListOf()
        extraList = arrayListOf()
        alCurrencyList = arrayListOf()
        fuelEconomyScalingList = arrayListOf()
        tirePressureUnitList = arrayListOf()

        // Time format ids equal their texts, "12" and "24", so companyItem.timeFormat is both id
        // and display text and stays parseable by toInt in onPause.
        timeFormatList.add(
            SpinnerItem(
                "12",
                "12"
            )
        )
        timeFormatList.add(
            SpinnerItem(
                "24",
                "24"
            )
        )
        // Only an empty value is defaulted; loadSettingsToViews later shows the same value in this
        // view.
        if (companyItem.timeFormat == "") {
            companyItem.timeFormat = timeFormatList[0].spinnerId
            binding.textViewFourth.setValueText(timeFormatList[0].spinnerText)
        }
        // The ids "liter" and "gallon" are what updateFuelScaling matches; only the texts come
        // from string resources.
        fuelOutputUnitList.add(
            SpinnerItem(
                "liter",
                getString(R.string.wr)
            )
        ) //Liter
        fuelOutputUnitList.add(
            SpinnerItem(
                "gallon",
                getString(R.string.fn)
            )
        ) //Gallon
        if (companyItem.fuelOutputUnit == "") {
            companyItem.fuelOutputUnit = fuelOutputUnitList[0].spinnerId
            binding.textViewEighth.setValueText(fuelOutputUnitList[0].spinnerText)
        }
        // The short ids, "sun" through "sat", are what gets stored in weekStartDay; the texts come
        // from string resources.
        val sun = SpinnerItem(
            "sun",
            getString(R.string.sL)
        ) // Sunday
        val mon = SpinnerItem(
            "mon",
            getString(R.string.Jx)
        ) // Monday
        val tue = SpinnerItem(
            "tue",
            getString(R.string.CP)
        ) // Tuesday
        val wed = SpinnerItem(
            "wed",
            getString(R.string.gS)
        ) // Wednesday
        val thr = SpinnerItem(
            "thr",
            getString(R.string.ZM)
        ) // Thursday
        val fri = SpinnerItem(
            "fri",
            getString(R.string.sm)
        ) // Friday
        val sat = SpinnerItem(
            "sat",
            getString(R.string.SG)
        ) // Saturday
        // Sunday is added first, so it is the default week start day.
        weekStartDayList.addAll(listOf(sun, mon, tue, wed, thr, fri, sat))

        if (companyItem.weekStartDay == "") {
            companyItem.weekStartDay = weekStartDayList[0].spinnerId
            binding.textViewNinth.setValueText(weekStartDayList[0].spinnerText)
        }

        // Must follow the fuel output default, because updateFuelScaling reads
        // companyItem.fuelOutputUnit to build its options.
        updateFuelScaling()

        // Stores the chosen id in the matching mirror and the copy and updates the field's text;
        // pickerType decides which field that is.
        mSingleChoiceDialog.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(
                checkId: String,
                checkName: String
            ) {
                when (pickerType) {
                    // time zone
                    1 -> {
                        timeZoneId = checkId
                        saveTimeZone(checkId, checkName)
                    }

                    // date format
                    2 -> {
                        dateFormatId = checkId
                        saveDateFormat(checkId, checkName)
                    }

                    // currency unit
                    3 -> {
                        currencyUnitId = checkId
                        saveCurrencyUnit(checkId, checkName)
                    }

                    // unit of distance
                    4 -> {
                        unitOfDistance = checkId
                        saveUnitOfDistance(checkId, checkName)
                        // A new distance unit changes the scaling options, so the old choice is
                        // cleared; switching to "Nautical mile" with liter replaces the options
                        // with "nm/l" and "l/nm" and selects "nm/l".
                        companyItem.fuelEconomyScaling = ""
                        updateFuelScaling()
                    }

                    // time format
                    5 -> {
                        timeFormatId = checkId
                        binding.textViewFourth.setValueText(checkName)
                        companyItem.timeFormat = checkId
                    }

                    // fuel output unit
                    6 -> {
                        fuelOutputUnit = checkId
                        binding.textViewEighth.setValueText(checkName)
                        companyItem.fuelOutputUnit = checkId
                        // Fuel unit also feeds the scaling options; with km, switching to gallon
                        // selects "km/ga" over "ga/100km".
                        companyItem.fuelEconomyScaling = ""
                        updateFuelScaling()
                    }

                    // week start day
                    7 -> {
                        weekStartDay = checkId
                        binding.textViewNinth.setValueText(checkName)
                        companyItem.weekStartDay = checkId
                    }

                    // fuel economy scaling
                    8 -> {
                        fuelEconomyScaling = checkId
                        binding.textViewSecond.setValueText(checkName)
                        companyItem.fuelEconomyScaling = checkId
                    }

                    // tire pressure unit
                    9 -> {
                        tirePressureUnitId = checkId
                        binding.textViewSixth.setValueText(checkName)
                        companyItem.tirePressureUnitId = checkId
                        // Both the id and the shown name are kept on the copy.
                        companyItem.tirePressureUnit = checkName
                    }
                }
            }
        }
    }

    /**
     * Sets the title, loads the items with the current id checked and shows the dialog; with a
     * null id the title is set but nothing is shown.
     */
    private fun showSingleChoiceDialog(
        arrayList: ArrayList<SpinnerItem>,
        defaultCheckId: String?,
        title: String
    ) {
        mSingleChoiceDialog.setDialogTitle(title)

        if (defaultCheckId != null) {
            mSingleChoiceDialog.setItems(arrayList, defaultCheckId)
            mSingleChoiceDialog.show()
        }
    }

    /**
     * Each observer is tied to this fragment's lifecycle and hides progress; a non-empty success
     * list replaces the picker's list and, when no id is chosen yet, applies the first entry; an
     * empty list shows the R.string.ez text; an error goes to showResultError.
     */
    private fun observeViewModels() {
        companyViewModel.timeZoneData.observe(
            this
        ) {
            hideProgress()
            if (it is Result.Success) {
                if (it.data.isNotEmpty()) {
                    // Clearing before adding keeps repeated emissions from stacking entries.
                    alTimeZoneList.clear()
                    alTimeZoneList.addAll(it.data)
                    if (timeZoneId == "")
                        saveTimeZone(
                            it.data[0].spinnerId,
                            it.data[0].spinnerText
                        )
                } else {
                    binding.textViewFifth.setValueText(
                        getString(R.string.ez))
                }
            } else if (it is Result.Error) {
                it.showResultError(requireActivity())
            }
        }

        companyViewModel.dateFormatData.observe(
            this
        ) {
            hideProgress()
            if (it is Result.Success) {
                if (it.data.isNotEmpty()) {
                    alDateFormatList.clear()
                    alDateFormatList.addAll(it.data)
                    // Defaults only while dateFormatId is still "0", so a date format loaded from
                    // the copy is kept.
                    if (dateFormatId == "0")
                        saveDateFormat(
                            it.data[0].spinnerId,
                            it.data[0].spinnerText
                        )
                } else {
                    binding.textViewFirst.setValueText(
                        getString(R.string.ez))
                }
            } else if (it is Result.Error) {
                it.showResultError(requireActivity())
            }
        }

        companyViewModel.currencyData.observe(
            this
        ) {
            hideProgress()
            if (it is Result.Success) {
                if (it.data.isNotEmpty()) {
                    alCurrencyList.clear()
                    alCurrencyList.addAll(it.data)
                    if (currencyUnitId == "")
                        saveCurrencyUnit(
                            it.data[0].spinnerId,
                            it.data[0].spinnerText
                        )
                } else {
                    binding.textViewThird.setValueText(
                        getString(R.string.ez))
                }
            } else if (it is Result.Error) {
                it.showResultError(requireActivity())
            }
        }

        objectViewModel.unitData.observe(
            this
        ) {
            hideProgress()
            if (it is Result.Success) {
                // When distanceCounterEntity is empty, nothing happens. The distance picker itself
                // lists objectViewModel.getUnitOfDistanceList(), not this data.
                if (it.data.distanceCounterEntity.isNotEmpty()) {
                    if (it.data.unitOfDistanceEntity.isNotEmpty()) {
                        if (unitOfDistance == "") {
                            // These entities carry value and name, used here as id and display
                            // text.
                            val id = it.data.unitOfDistanceEntity[0].value
                            val name = it.data.unitOfDistanceEntity[0].name
                            saveUnitOfDistance(id, name)
                            // Rebuilds the scaling options for the new default distance unit; a
                            // stored scaling choice is kept because it is not cleared first.
                            updateFuelScaling()
                        }
                    } else {
                        binding.textViewSeventh.setValueText(
                            getString(R.string.ez))
                    }
                }
            } else if (it is Result.Error) {
                it.showResultError(requireActivity())
            }
        }

        companyViewModel.tirePressureUnitData.observe(
            this
        ) {
            hideProgress()
            if (it is Result.Success) {
                if (it.data.isNotEmpty()) {
                    tirePressureUnitList.clear()
                    tirePressureUnitList.addAll(it.data)
                    // The default goes through saveTirePressureUnit, which writes the view model's
                    // item rather than the copy.
                    if (tirePressureUnitId == "") {
                        saveTirePressureUnit(
                            it.data[0].spinnerId,
                            it.data[0].spinnerText
                        )
                    }
                } else {
                    binding.textViewSixth.setValueText(
                        getString(R.string.ez))
                }
            } else if (it is Result.Error) {
                it.showResultError(requireActivity())
            }
        }
    }

    /**
     * Writes the local copy and currencyUnitId, which onPause also copies into the local copy.
     */
    private fun saveCurrencyUnit(checkId: String, checkName: String) {
        currencyUnitId = checkId
        companyItem.currencyUnitId = checkId
        companyItem.currencyUnit = checkName
        binding.textViewThird.setValueText(checkName)
    }

    /**
     * Copies the copy's ids into the mirrors and shows the stored values; week start day and fuel
     * output unit show the text of their matching list entry, so those lists must be filled first.
     */
    private fun loadSettingsToViews() {
        timeZoneId = companyItem.timeZoneId
        dateFormatId = companyItem.dateFormatId.toString()
        timeFormatId = companyItem.timeFormat
        currencyUnitId = companyItem.currencyUnitId
        weekStartDay = companyItem.weekStartDay
        unitOfDistance = companyItem.unitOfDistanceId
        tirePressureUnitId = companyItem.tirePressureUnitId
        fuelOutputUnit = companyItem.fuelOutputUnit

        binding.textViewFifth.setValueText(companyItem.timeZone)
        binding.textViewFirst.setValueText(companyItem.dateFormat)
        binding.textViewFourth.setValueText(companyItem.timeFormat)
        binding.textViewNinth.setValueText(weekStartDayList.find { it.spinnerId == companyItem.weekStartDay }?.spinnerText.toString())
        binding.textViewSeventh.setValueText(companyItem.unitOfDistance)
        binding.textViewThird.setValueText(companyItem.currencyUnit)
        binding.textViewEighth.setValueText(fuelOutputUnitList.find { it.spinnerId == companyItem.fuelOutputUnit }?.spinnerText.toString())
        // Scaling ids and texts are the same string, so the stored id is shown directly.
        binding.textViewSecond.setValueText(companyItem.fuelEconomyScaling)
        binding.textViewSixth.setValueText(companyItem.tirePressureUnit)
    }

    /**
     * checkId must be numeric, since toInt throws NumberFormatException otherwise.
     */
    private fun saveDateFormat(checkId: String, checkName: String) {
        dateFormatId = checkId
        companyItem.dateFormatId = checkId.toInt()
        companyItem.dateFormat = checkName
        binding.textViewFirst.setValueText(checkName)
    }

    /**
     * This writes both the view model's item and the local copy, because updateFuelScaling
     * reads companyItem.unitOfDistanceId to build its options.
     */
    private fun saveUnitOfDistance(checkId: String, checkName: String) {
        companyViewModel.companyItem.unitOfDistanceId = checkId
        companyViewModel.companyItem.unitOfDistance = checkName
        companyItem.unitOfDistanceId = checkId
        companyItem.unitOfDistance = checkName
        binding.textViewSeventh.setValueText(checkName)
    }

    private fun saveTimeZone(
        checkId: String,
        checkName: String
    ) {
        timeZoneId = checkId
        companyItem.timeZoneId = checkId
        companyItem.timeZone = checkName
        binding.textViewFifth.setValueText(checkName)
    }

    /**
     * Unlike saveTimeZone, saveDateFormat and saveCurrencyUnit, this writes the view model's item
     * instead of the copy; onPause later moves tirePressureUnitId and the shown text into the
     * copy.
     */
    private fun saveTirePressureUnit(checkId: String, checkName: String) {
        tirePressureUnitId = checkId
        companyViewModel.companyItem.tirePressureUnitId = checkId
        companyViewModel.companyItem.tirePressureUnit = checkName
        binding.textViewSixth.setValueText(checkName)
    }

    /**
     * Each listener sets pickerType before opening the shared dialog so the callback routes the
     * result, and passes the current id so it appears checked.
     */
    private fun setupClickListeners() {
        binding.textViewFifth.onValueTextViewClick = {
            pickerType = 1
            showSingleChoiceDialog(
                alTimeZoneList,
                timeZoneId,
                getString(R.string.mN)
            )
        }

        binding.textViewFirst.onValueTextViewClick = {
            pickerType = 2
            showSingleChoiceDialog(
                alDateFormatList,
                dateFormatId,
                getString(R.string.Cc)
            )
        }

        binding.textViewFourth.onValueTextViewClick = {
            pickerType = 5
            showSingleChoiceDialog(
                timeFormatList,
                companyItem.timeFormat,
                getString(R.string.iN)
            )
        }

        // This list comes from objectViewModel.getUnitOfDistanceList(), not from the unitData
        // observer; only this picker calls setQrScanVisible(false).
        binding.textViewSeventh.onValueTextViewClick = {
            mSingleChoiceDialog.setQrScanVisible(false)

            pickerType = 4
            showSingleChoiceDialog(
                objectViewModel.getUnitOfDistanceList(),
                companyItem.unitOfDistanceId,
                getString(R.string.XP)
            )
        }

        binding.textViewThird.onValueTextViewClick = {
            pickerType = 3
            showSingleChoiceDialog(
                alCurrencyList,
                currencyUnitId,
                getString(R.string.UE)
            )
        }

        binding.textViewEighth.onValueTextViewClick = {
            pickerType = 6
            showSingleChoiceDialog(
                fuelOutputUnitList,
                companyItem.fuelOutputUnit,
                getString(R.string.YP)
            )
        }

        binding.textViewNinth.onValueTextViewClick = {
            pickerType = 7
            showSingleChoiceDialog(
                weekStartDayList,
                companyItem.weekStartDay,
                getString(R.string.iS)
            )
        }

        binding.textViewSecond.onValueTextViewClick = {
            pickerType = 8
            showSingleChoiceDialog(
                fuelEconomyScalingList,
                companyItem.fuelEconomyScaling,
                getString(R.string.Jm)
            )
        }

        binding.textViewSixth.onValueTextViewClick = {
            pickerType = 9
            showSingleChoiceDialog(
                tirePressureUnitList,
                companyItem.tirePressureUnitId,
                getString(R.string.vN)
            )
        }
    }

    private fun navigateUp() {
        findNavController().navigateUp()
    }

    /**
     * Writes the display texts from the views and the ids from the mirrors back into the copy;
     * nothing here touches the view model's item.
     */
    override fun onPause() {
        super.onPause()
        companyItem.timeZone = binding.textViewFifth.getValueText() ?: ""
        companyItem.timeZoneId = timeZoneId
        companyItem.dateFormat = binding.textViewFirst.getValueText() ?: ""
        // Both toInt calls need numeric mirrors: dateFormatId starts as "0", and timeFormatId
        // comes from timeFormat, which this screen sets only to "12" or "24".
        companyItem.dateFormatId = dateFormatId.toInt()
        companyItem.timeFormat = binding.textViewFourth.getValueText() ?: ""
        companyItem.timeFormatId = timeFormatId.toInt()
        companyItem.unitOfDistance = binding.textViewSeventh.getValueText() ?: ""
        companyItem.unitOfDistanceId = unitOfDistance
        companyItem.currencyUnit = binding.textViewThird.getValueText() ?: ""
        companyItem.currencyUnitId = currencyUnitId
        companyItem.tirePressureUnit = binding.textViewSixth.getValueText() ?: ""
        companyItem.tirePressureUnitId = tirePressureUnitId
        // Week start day and fuel output unit take only their ids here, since their texts are
        // looked up from the fixed lists when shown.
        companyItem.weekStartDay = weekStartDay
        companyItem.fuelOutputUnit = fuelOutputUnit
    }
}
