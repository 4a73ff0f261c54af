/*
 * Runs a screen for adding or editing a driver record. The activity reads company, branch and
 * driver ids from the intent, then either loads the saved driver (edit) or starts the company and
 * country lookups (add). Lookup results arrive through view-model observers that trigger each
 * other in a cascade: company leads to branches and shift groups, branch to default object
 * numbers, country to states, and shift group to shifts; in add mode each step preselects the
 * first item. Every choice is written into viewModel.driverItem, the one shared state, and all
 * pickers share one single-selection and one multi-selection dialog whose callback routes on
 * singleTarget or multiTarget. Saving copies the form text into driverItem, checks required fields
 * in a fixed order, hands the item to the view model, and finishes with RESULT_OK on success.
 */
package welratec.trakzee.reports.adddriver

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityAddDriverDetailBinding
import welratec.trakzee.extension.navigateSafely
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.base.Result
import welratec.trakzee.viewmodel.AddDriverViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.widget.SingleSelectionDialog

/**
 * Hosts a NavHostFragment for the driver form and its sub-screens, and handles clicks on view5 and
 * viewUserSettings itself, which is why it implements View.OnClickListener.
 */
class AddDriverDetailActivity :
    BaseActivity<ActivityAddDriverDetailBinding>(ActivityAddDriverDetailBinding::inflate),
    View.OnClickListener {

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("2342")

    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Activity-scoped view model; driverItem inside it holds every field value the form edits and
     * saves.
     */
    private val viewModel: AddDriverViewModel by viewModels()
    /**
     * Created in setupNavigation; setupClickListeners sets its callback, so it must run after
     * setupNavigation, which the order in onCreate ensures.
     */
    private lateinit var singleDialog: SingleSelectionDialog
    /**
     * Created alongside singleDialog in setupNavigation; every use goes through ?. so a null
     * dialog skips the call.
     */
    private var multiDialog: MultiSelectionDialog? = null

    // Field the multi-selection dialog is currently open for (6 = shift group, 7 = shift)
    private var multiTarget = 6

    // Field the single-selection dialog is currently open for
    // (0 = company, 1 = branch, 2 = country, 3 = state, 4 = tag via, 5 = default object number)
    private var singleTarget = 0
    /**
     * 0 when adding and set to 1 on the edit path in onCreate; saveDriver passes it to the view
     * model unchanged.
     */
    private var mode = 0

    /**
     * Order matters: setupNavigation reads driverId before the add/edit check, and the observers
     * are registered before any load starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()

        // Parse args
        viewModel.companyId = try { intent.getIntExtra("companyId", 0) } catch (_: Exception) { 0 }
        // The branch id arrives as a string extra: "12" gives 12, while a missing extra (null) or
        // a non-numeric value such as "abc" (NumberFormatException) gives 0.
        viewModel.branchId = try { intent.getStringExtra("branchId")?.toInt() ?: 0 } catch (_: Exception) { 0 }

        // Must run before the driverId check below, because driverId is read from the intent
        // inside setupNavigation.
        setupNavigation()
        // Registers the observers that carry each lookup result into the next lookup; the load
        // calls below depend on them being in place.
        observeViewModel()

        // Initial state
        if (viewModel.driverId == 0) {
            setActionBarTitle(getString(R.string.add_driver))
            viewModel.isEditMode = false
            viewModel.action = "Insert"
            viewModel.loadCompanies()
            hideProgressHud()
            viewModel.loadCountries()
            hideProgressHud()
        } else {
            setActionBarTitle(getString(R.string.edit_driver))
            viewModel.isEditMode = true
            setSelectionPosition("2343".toInt())
            mode = 1
            viewModel.action = "Update"
            loadDriver()
        }
        // Runs last because it sets callbacks on the dialogs created in setupNavigation.
        setupClickListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_detail_actions, menu)
        menu?.findItem(R.id.action_map)?.isVisible = false
        menu?.findItem(R.id.action_clear)?.isVisible = false
        val modify = menu?.findItem(R.id.action_modify)
        // The modify action is shown only when the first value of the returned rights pair is
        // true.
        modify?.isVisible = getScreenModifyRights("2343").first
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Saving is only triggered from the form destination; on any other destination of the nav
     * graph, the modify action does nothing here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_modify) {
            val currentDestination =
                findNavController(R.id.nav_host_fragment_content_main_add_driver_detail_host).currentDestination
            if (currentDestination?.id == R.id.driver_detail_fragment) {
                // Marks the result as cancelled before the attempt; only a successful save in the
                // saveDriverResult observer replaces it with RESULT_OK.
                setResult(RESULT_CANCELED)
                Utility.hideKeyboard(
                    this,
                    binding.root
                )
                validateAndSave()
            }
        }
        // Returns false for every item, including the modify action after it has been handled.
        return false
    }

    /**
     * Copies the form into driverItem, then either shows the first validation message or starts
     * the save.
     */
    private fun validateAndSave() {
        // A field whose valueText is null leaves the driverItem value unchanged, so a value loaded
        // in edit mode stays in place.
        binding.layAddDriver.let { form ->
            val first = form.editText6.valueText
            if (first != null) {
                viewModel.driverItem.firstName = first
            }
            val last = form.editText7.valueText
            if (last != null) {
                viewModel.driverItem.lastName = last
            }
            val emp = form.editText5.valueText
            if (emp != null) {
                viewModel.driverItem.employeeNo = emp
            }
            // Both tag fields write to the same rfidTag; applyTagVia keeps at most one of them
            // visible, so only the active one is copied.
            if (form.editText9.isVisible) {
                val rfidtag = form.editText9.valueText
                if (rfidtag != null) {
                    viewModel.driverItem.rfidTag = rfidtag
                }
            }
            if (form.editText8.isVisible) {
                val rfidtag = form.editText8.valueText
                if (rfidtag != null) {
                    viewModel.driverItem.rfidTag = rfidtag
                }
            }
            val city = form.editText1.valueText
            if (city != null) {
                viewModel.driverItem.city = city
            }
            val zipCode = form.editText11.valueText
            if (zipCode != null) {
                viewModel.driverItem.zipCode = zipCode
            }
            val street = form.editText10.valueText
            if (street != null) {
                viewModel.driverItem.street = street
            }
            val contactNo1 = form.editText2.valueText
            if (contactNo1 != null) {
                viewModel.driverItem.contactNo1 = contactNo1
            }
            val contactNo2 = form.editText3.valueText
            if (contactNo2 != null) {
                viewModel.driverItem.contactNo2 = contactNo2
            }
            val email = form.editText4.valueText
            if (email != null) {
                viewModel.driverItem.emailId = email
            }
        }

        // Rules are checked top to bottom and only the first failure is reported; for example,
        // with a company set but branchId 0, the branch message appears even if the names are
        // empty too.
        val message = when {
            viewModel.driverItem.companyId == 0 ->
                R.string.please_select_company

            viewModel.driverItem.branchId == 0 ->
                R.string.please_select_branch

            viewModel.driverItem.firstName.isEmpty() ->
                R.string.please_enter_first_name

            viewModel.driverItem.lastName.isEmpty() ->
                R.string.please_enter_last_name

            // The tag message depends on which tag field is visible: editText9 asks for an RFID
            // tag, editText8 for a beacon tag.
            binding.layAddDriver.editText9.isVisible &&viewModel.driverItem.rfidTag.isEmpty() ->
                R.string.please_enter_rfid_tag

            binding.layAddDriver.editText8.isVisible &&viewModel.driverItem.rfidTag.isEmpty() ->
                R.string.please_enter_beacon_tag

            viewModel.driverItem.contactNo1.isEmpty() ->
                R.string.please_enter_contact_no

            // The user-name, verification-password and OTP-number checks apply only while the
            // driver-as-user checkbox is ticked; the password is required for typeId "2" and the
            // OTP number for typeId "1", and none of these three values is read from this form.
            binding.layAddDriver.checkBox2.isCheckBoxChecked(0) && viewModel.driverItem.userName == "" ->
                R.string.please_enter_user_name

            binding.layAddDriver.checkBox2.isCheckBoxChecked(0) && viewModel.driverItem.typeId == "2" && viewModel.driverItem.verificationPassword == "" ->
                R.string.please_enter_verification_password

            binding.layAddDriver.checkBox2.isCheckBoxChecked(0) && viewModel.driverItem.typeId == "1" && viewModel.driverItem.mobileNoForOtp == "" ->
                R.string.please_enter_mobile_no_for_otp

            else -> {
                // Returns straight after starting the save so no toast follows; the result comes
                // back through saveDriverResult.
                saveDriver()
                return
            }
        }

        showShortToast(getString(message))
    }

    /**
     * Wires navigation, the dialogs, the checkboxes and the first tag-via choice, and reads
     * driverId from the intent.
     */
    private fun setupNavigation() {
        val noRoot = setOf<Int>()
        // With an empty top-level set, no destination counts as top level, so the action bar
        // offers Up on every destination, including the form.
        appBarConfiguration = AppBarConfiguration(noRoot)
        val navHost = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_content_main_add_driver_detail_host) as NavHostFragment
        setupActionBarWithNavController(navHost.navController, appBarConfiguration)
        // Coming back to the form from a sub-screen resets the toolbar title, chosen from driverId
        // the same way as in onCreate.
        navHost.navController.addOnDestinationChangedListener { _, dest, _ ->
            if (dest.id == R.id.driver_detail_fragment) {
                val title = getString(
                    if (viewModel.driverId == 0) R.string.add_driver
                    else R.string.edit_driver
                )
                setActionBarTitle(title)// update toolbar title
            }
        }

        singleDialog = SingleSelectionDialog(this, R.style.SelectionDialogTheme)
        multiDialog = MultiSelectionDialog(this, R.style.SelectionDialogTheme)

        // Missing extra or failure gives 0, which onCreate treats as a new driver.
        viewModel.driverId = try {
            intent.getIntExtra("driverId", 0)
        } catch (
            _: Exception
        ) {
            0
        }

        // The single checkbox at index 0 sets isDriverAsUser; ticking it shows both
        // viewUserSettings and lyUserSettings, and unticking hides them.
        binding.layAddDriver.checkBox2.apply {
            setValueCheckBoxes(arrayListOf(getString(R.string.driver_as_user)))
            setOnValueCheckChangeListener { _, checked ->
                viewModel.driverItem.apply { isDriverAsUser = checked }
                binding.viewUserSettings.isVisible = checked
                binding.lyUserSettings.isVisible = checked
            }
            setCheckBoxChecked(0, viewModel.driverItem.isDriverAsUser)
        }

        binding.layAddDriver.checkBox1.apply {
            setValueCheckBoxes(arrayListOf(getString(R.string.active)))
            setOnValueCheckChangeListener { _, checked ->
                viewModel.driverItem.apply { active = checked }
            }
            setCheckBoxChecked(0, viewModel.driverItem.active)
        }

        // Starts with the first tag-via entry, which also sets which tag field is visible; in edit
        // mode fillForm later applies the driver's own tag-via id.
        val firstTagVia = buildTagViaItems().first()
        applyTagVia(firstTagVia.spinnerId, firstTagVia.spinnerText)

        // Shows the current shiftGroupId as text when one is set; otherwise the Select
        // placeholder.
        val sgText = viewModel.driverItem.shiftGroupId
            .takeIf { it.isNotEmpty() }
            ?: getString(R.string.select)
        binding.layAddDriver.textView6.valueText = sgText

    }

    /**
     * Each observer handles Success, Error and Progress; errors go to showResultError, and
     * Progress is ignored.
     */
    private fun observeViewModel() {
        viewModel.companies.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    val items = result.data
                    if (items.size > 0) {
                        // Only a new driver takes the first company; in edit mode the loaded
                        // companyId stays and is used for the follow-up loads.
                        if (!viewModel.isEditMode) {
                            applyCompany(
                                items[0].id.toString(),
                                items[0].name
                            )
                        }
                        // Branches and shift groups both load for driverItem.companyId, which is
                        // either the preselected first company or the loaded driver's company.
                        viewModel.loadBranches(viewModel.driverItem.companyId.toString())
                        hideProgressHud()
                        viewModel.loadShiftGroups(viewModel.driverItem.companyId)
                        hideProgressHud()
                        // Clears any old shift choice in add mode; the shiftGroups observer fills
                        // in a new default once its list arrives.
                        if (!viewModel.isEditMode) {
                            viewModel.driverItem.shiftGroupId = ""
                            binding.layAddDriver.textView6.valueText = getString(R.string.select)
                            viewModel.driverItem.shiftId = ""
                            binding.layAddDriver.textView5.valueText = getString(R.string.select)
                        }
                    } else {
                        // With no companies, an empty branch result is set so the branch
                        // observer's empty path resets the branch to id 0; both company and branch
                        // then show the no-record text.
                        viewModel.branches.value = Result.Success(arrayListOf())
                        binding.layAddDriver.textView2.valueText = getString(R.string.no_record_found)
                        binding.layAddDriver.textView1.valueText = getString(R.string.no_record_found)
                    }
                }

                is Result.Error -> result.showResultError(this)
                is Result.Progress -> {}
            }

        }
        viewModel.branches.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    val items = result.data
                    // A non-empty list leads on to the default object numbers for the current
                    // company and branch pair.
                    if (items.size > 0) {
                        if (!viewModel.isEditMode) {
                            applyBranch(items[0].branchId, items[0].branchName)
                        }
                        viewModel.loadDefaultObjectNumbers(
                            viewModel.driverItem.companyId,
                            viewModel.driverItem.branchId
                        )
                        hideProgressHud()
                    } else {
                        // No branches: the branch becomes id 0 with the Select label, so
                        // validation stops with the select-branch message.
                        applyBranch("0", getString(R.string.select))
                    }
                }

                is Result.Error -> result.showResultError(this)
                is Result.Progress -> {}
            }

        }
        viewModel.countries.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    val items = result.data
                    // An empty country list leaves the country unchanged and loads no states.
                    if (items.size > 0) {
                        if (!viewModel.isEditMode) {
                            applyCountry(
                                items[0].id.toString(),
                                items[0].name
                            )
                        }
                        // States are always loaded for driverItem.countryId, the first country in
                        // add mode or the loaded one in edit mode.
                        viewModel.loadStates(viewModel.driverItem.countryId)
                        hideProgressHud()
                    }
                }

                is Result.Error -> result.showResultError(this)
                is Result.Progress -> {}
            }

        }
        viewModel.states.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    val items = result.data
                    if (items.size > 0) {
                        // In edit mode the loaded stateId and stateName are kept.
                        if (!viewModel.isEditMode) {
                            applyState(
                                items[0].id.toString(),
                                items[0].name
                            )
                        }
                    }
                }

                is Result.Error -> result.showResultError(this)
                is Result.Progress -> {}
            }

        }
        viewModel.shiftGroups.observe(this) { res ->
            hideProgress()
            when (res) {
                is Result.Success -> {
                    val items = res.data
                    if (items.size > 0) {
                        if (!viewModel.isEditMode) {
                            // In add mode the first group becomes the default, both as the id and
                            // as the label.
                            viewModel.driverItem.shiftGroupId = items[0].spinnerId
                            binding.layAddDriver.textView6.valueText = items[0].spinnerText
                        }
                        // Empties the old list before replacing it with the new result, which
                        // textView6's dialog then offers.
                        shiftGroups.clear()
                        shiftGroups = items
                        // Shifts are loaded for the group in driverItem, either the default just
                        // chosen or the one loaded in edit mode.
                        viewModel.loadShifts(
                            viewModel.driverItem.companyId,
                            viewModel.driverItem.shiftGroupId
                        )
                        hideProgressHud()
                        // The shift is cleared again in add mode; the shifts observer sets its
                        // default once it has loaded.
                        if (!viewModel.isEditMode) {
                            viewModel.driverItem.shiftId = ""
                            binding.layAddDriver.textView5.valueText = getString(R.string.select)
                        }
                    }
                }

                is Result.Error -> res.showResultError(this)
                is Result.Progress -> {}
            }

        }
        viewModel.shifts.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    shifts.clear()
                    // shifts and items refer to the same list, so the "All" entry with id "0"
                    // inserted next also becomes items[0].
                    var items = ArrayList(result.data)
                    shifts = items
                    shifts.add(0, SpinnerItem("0", getString(R.string.all)))
                    // After that insert the list is never empty: with two shifts from the server
                    // it has three entries, and in add mode the default shift becomes id "0",
                    // "All".
                    if (items.size > 0) {
                        if (!viewModel.isEditMode) {
                            viewModel.driverItem.shiftId = items[0].spinnerId
                            binding.layAddDriver.textView5.valueText = items[0].spinnerText
                        }
                    }
                }

                is Result.Error -> result.showResultError(this)
                is Result.Progress -> {}
            }

        }

        viewModel.defaultObjectNumbers.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // In add mode, both outcomes reset the default object to id "0" with the
                    // Select label; an empty list also sets objectName to "All".
                    if (result.data.size > 0) {
                        if (!viewModel.isEditMode) {
                            applyDefaultObject("0", getString(R.string.select))
                        }
                    } else {
                        if (!viewModel.isEditMode) {
                            applyDefaultObject("0", getString(R.string.select))
                            viewModel.driverItem.objectId = "0"
                            viewModel.driverItem.objectName = getString(R.string.all)
                        }
                    }
                }

                is Result.Error -> result.showResultError(this)
                is Result.Progress -> {}
            }

        }
        viewModel.saveDriverResult.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // The message is chosen from driverId: 0 means an add, anything else an
                    // update.
                    val message =
                        getString(if (viewModel.driverId == 0) R.string.driver_added_successfully else R.string.driver_updated_successfully)
                    showShortToast(message)
                    // RESULT_OK replaces the RESULT_CANCELED set before saving, then the screen
                    // closes.
                    setResult(RESULT_OK)
                    finish()
                }

                is Result.Error -> {
                    // An error whose message is exactly "1" gets the generic error toast; any
                    // other error goes through showResultError.
                    if (result.message == "1") {
                        showErrorToast()
                    } else {
                        result.showResultError(this)
                    }
                }
                is Result.Progress -> {}
            }

        }
        viewModel.driverDetail.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // Replaces the whole driverItem with the loaded record before filling the
                    // form, so every later edit changes this object.
                    viewModel.driverItem = result.data
                    fillForm()
                    // Lookups start only after the record is in place, so the observers' follow-up
                    // loads use the driver's own company and country ids.
                    viewModel.loadCompanies()
                    hideProgressHud()
                    viewModel.loadCountries()
                    hideProgressHud()
                }

                is Result.Error -> result.showResultError(this)
                is Result.Progress -> {}
            }

        }
    }

    /**
     * Copies the loaded driverItem into the form views; it only writes to views and driverItem,
     * and starts no loads.
     */
    private fun fillForm() {
        // The company field's read-only mode is applied with isEditMode, so it follows whether an
        // existing driver is open.
        binding.layAddDriver.textView2.applyReadOnlyMode(viewModel.isEditMode, true)
        with(binding.layAddDriver) {
            // common text fields
            textView2.valueText = viewModel.driverItem.companyName
            textView1.valueText = viewModel.driverItem.branchName
            editText6.valueText = viewModel.driverItem.firstName
            editText7.valueText = viewModel.driverItem.lastName
            editText5.valueText = viewModel.driverItem.employeeNo
            checkBox2.setCheckBoxChecked(
                0,
                viewModel.driverItem.isDriverAsUser
            )
            checkBox1.setCheckBoxChecked(0, viewModel.driverItem.active)
            val tagViaItems = buildTagViaItems()
            // Looks up the tag-via label by id; an id missing from the array gives an empty label,
            // and applyTagVia then hides both tag fields.
            val tagViaItem = tagViaItems.find { it.spinnerId == viewModel.driverItem.tagViaId }
            applyTagVia(viewModel.driverItem.tagViaId, tagViaItem?.spinnerText ?: "")

            // conditional “rfidTag” field
            when (viewModel.driverItem.tagViaId) {
                "2" -> editText9.valueText = viewModel.driverItem.rfidTag
                "1" -> editText8.valueText = viewModel.driverItem.rfidTag
            }
            textView6.valueText = viewModel.driverItem.shiftGroupName
            textView5.valueText = viewModel.driverItem.shiftName
            textView3.valueText = viewModel.driverItem.countryName
            textView7.valueText = viewModel.driverItem.stateName
            editText1.valueText = viewModel.driverItem.city
            editText11.valueText = viewModel.driverItem.zipCode
            editText10.valueText = viewModel.driverItem.street
            editText2.valueText = viewModel.driverItem.contactNo1
            editText3.valueText = viewModel.driverItem.contactNo2
            editText4.valueText = viewModel.driverItem.emailId
            textView4.valueText = viewModel.driverItem.defaultObjectNumber
        }
    }
    /**
     * Lists backing the shift-group and shift pickers, replaced by the shiftGroups and shifts
     * observers.
     */
    private var shiftGroups = ArrayList<SpinnerItem>()
    private var shifts = ArrayList<SpinnerItem>()

    /**
     * Each picker click records which field the shared dialog is for and then opens it; the
     * integrations below route the choice using that target.
     */
    private fun setupClickListeners() {
        binding.view5.setOnClickListener(this)
        binding.viewUserSettings.setOnClickListener(this)
        // QR scanning is turned off before each single-choice picker opens, because the same
        // dialog is reused for every field.
        binding.layAddDriver.textView2.onValueTextViewClick = {
            singleDialog.setQrScanVisible(false)
            singleTarget = 0
            showSingleSelectionDialog(
                viewModel.getCompanySpinnerItems(),
                viewModel.driverItem.companyId.toString(),
                getString(R.string.company)
            )
        }
        binding.layAddDriver.textView1.onValueTextViewClick = {
            singleDialog.setQrScanVisible(false)
            singleTarget = 1
            showSingleSelectionDialog(
                viewModel.getBranchSpinnerItems(),
                viewModel.driverItem.branchId.toString(),
                getString(R.string.branch)
            )
        }
        binding.layAddDriver.textView3.onValueTextViewClick = {
            singleDialog.setQrScanVisible(false)
            singleTarget = 2
            showSingleSelectionDialog(
                viewModel.getCountrySpinnerItems(),
                viewModel.driverItem.countryId.toString(),
                getString(R.string.country)
            )
        }
        binding.layAddDriver.textView7.onValueTextViewClick = {
            singleDialog.setQrScanVisible(false)
            singleTarget = 3
            showSingleSelectionDialog(
                viewModel.getStateSpinnerItems(),
                viewModel.driverItem.stateId.toString(),
                getString(R.string.state)
            )
        }
        // Shift group and shift use the multi-selection dialog with the local lists, and the
        // current id string as the preselection.
        binding.layAddDriver.textView6.onValueTextViewClick = {
            multiTarget = 6
            showMultiSelectionDialog(
                shiftGroups,
                viewModel.driverItem.shiftGroupId, getString(R.string.shift_group)
            )
        }
        binding.layAddDriver.textView5.onValueTextViewClick = {
            multiTarget = 7
            showMultiSelectionDialog(
                shifts,
                viewModel.driverItem.shiftId, getString(R.string.shift)
            )
        }
        binding.layAddDriver.textView8.onValueTextViewClick = {
            singleDialog.setQrScanVisible(false)
            singleTarget = 4
            showSingleSelectionDialog(
                buildTagViaItems(),
                viewModel.driverItem.tagViaId,
                getString(R.string.tag_via)
            )
        }
        binding.layAddDriver.textView4.onValueTextViewClick = {
            singleDialog.setQrScanVisible(false)
            singleTarget = 5
            showSingleSelectionDialog(
                viewModel.getDefaultObjectNumberSpinnerItems(),
                viewModel.driverItem.defaultObjectNumberId,
                getString(R.string.default_object_number)
            )
        }
        // Choosing the value already set does nothing; ids are compared as strings, ignoring case.
        singleDialog.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(selectedId: String, selectedName: String) {
                when (singleTarget) {
                    // A new company applies its id and name, reloads branches and shift groups,
                    // and in add mode clears both shift choices.
                    0 -> if (!viewModel.driverItem.companyId.toString()
                            .equals(
                                selectedId,
                                ignoreCase = true
                            )
                    ) {
                        applyCompany(selectedId, selectedName)
                        viewModel.loadBranches(viewModel.driverItem.companyId.toString())
                        // The branch is cleared until the branches observer supplies one; in edit
                        // mode that observer does not preselect, so branchId stays 0 until the
                        // user chooses a branch.
                        viewModel.driverItem.branchId = 0
                        hideProgressHud()
                        viewModel.loadShiftGroups(viewModel.driverItem.companyId)
                        hideProgressHud()
                        if (!viewModel.isEditMode) {
                            viewModel.driverItem.shiftGroupId = ""
                            binding.layAddDriver.textView6.valueText = getString(R.string.select)
                            viewModel.driverItem.shiftId = ""
                            binding.layAddDriver.textView5.valueText = getString(R.string.select)
                        }
                    }

                    1 -> {
                        if (viewModel.driverItem.branchId.toString()
                                .equals(selectedId, ignoreCase = true)
                        ) {
                            return
                        }
                        // A new branch also resets the default object (through applyBranch) and
                        // reloads the default object numbers for the company and branch.
                        applyBranch(selectedId, selectedName)
                        viewModel.loadDefaultObjectNumbers(
                            viewModel.driverItem.companyId,
                            viewModel.driverItem.branchId
                        )
                        hideProgressHud()
                    }

                    2 -> {
                        if (viewModel.driverItem.countryId.toString()
                                .equals(selectedId, ignoreCase = true)
                        ) {
                            return
                        }
                        applyCountry(selectedId, selectedName)
                        // A new country clears stateId to 0 before reloading states, so a state
                        // from the old country is never kept.
                        viewModel.driverItem.stateId = 0
                        viewModel.loadStates(viewModel.driverItem.countryId)
                        hideProgressHud()
                    }

                    3 -> if (!viewModel.driverItem.stateId.toString()
                            .equals(selectedId, ignoreCase = true)
                    ) applyState(
                        selectedId,
                        selectedName
                    )

                    // Changing tag via also switches which tag field is visible.
                    4 -> if (!viewModel.driverItem.tagViaId
                            .equals(
                                selectedId,
                                ignoreCase = true
                            )
                    ) applyTagVia(selectedId, selectedName)

                    5 -> {
                        if (viewModel.driverItem.defaultObjectNumberId.equals(
                                selectedId,
                                ignoreCase = true
                            )
                        ) {
                            return
                        } else {
                            applyDefaultObject(selectedId, selectedName)
                        }
                    }
                }

            }
        })
        // The multi-selection callback sets ids and labels directly, with no check against the
        // current value.
        multiDialog?.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(selectedId: String, selectedName: String) {
                when (multiTarget) {

                    // A new shift group always clears the shift; an empty selection shows Select
                    // in both fields and empties the shift list, otherwise shifts are reloaded for
                    // the group.
                    6 -> {
                        viewModel.driverItem.shiftGroupId = selectedId
                        binding.layAddDriver.textView6.valueText = selectedName
                        viewModel.driverItem.shiftId = ""
                        binding.layAddDriver.textView5.valueText = getString(R.string.select)
                        if (selectedId.isEmpty()) {
                            binding.layAddDriver.textView6.valueText = getString(R.string.select)
                            binding.layAddDriver.textView5.valueText = getString(R.string.select)
                            shifts.clear()
                        } else {
                            viewModel.loadShifts(
                                viewModel.driverItem.companyId,
                                viewModel.driverItem.shiftGroupId
                            )
                            hideProgressHud()
                        }
                    }

                    7 -> {
                        viewModel.driverItem.shiftId = selectedId
                        binding.layAddDriver.textView5.valueText = selectedName
                        // An empty shift selection shows the Select placeholder instead of an
                        // empty label.
                        if (selectedId.isEmpty()) {
                            binding.layAddDriver.textView5.valueText = getString(R.string.select)
                        }
                    }
                }
            }
        })
    }

    private fun applyCountry(
        itemId: String,
        itemText: String
    ) {
        // itemId must be a numeric string; a value such as "0" works, while a non-numeric one
        // throws NumberFormatException.
        viewModel.driverItem.countryId = itemId.toInt()
        viewModel.driverItem.countryName = itemText
        binding.layAddDriver.textView3.valueText = itemText

    }

    private fun applyCompany(
        itemId: String,
        itemText: String
    ) {
        // Besides the company, this resets objectId to "0" and objectName to "All".
        viewModel.driverItem.companyId = itemId.toInt()
        viewModel.driverItem.companyName = itemText
        binding.layAddDriver.textView2.valueText = itemText
        viewModel.driverItem.objectId = "0"
        viewModel.driverItem.objectName = getString(R.string.all)
    }

    private fun applyBranch(
        itemId: String,
        itemText: String
    ) {
        // Changing the branch also clears the default object number to id "0" with the Select
        // label.
        viewModel.driverItem.branchId = itemId.toInt()
        viewModel.driverItem.branchName = itemText
        binding.layAddDriver.textView1.valueText = itemText
        applyDefaultObject("0", getString(R.string.select))
        viewModel.driverItem.objectId = "0"
        viewModel.driverItem.objectName = getString(R.string.all)
    }

    private fun applyState(
        itemId: String,
        itemText: String
    ) {
        viewModel.driverItem.stateId = itemId.toInt()
        viewModel.driverItem.stateName = itemText
        binding.layAddDriver.textView7.valueText = itemText
    }

    private fun applyDefaultObject(
        itemId: String,
        itemText: String
    ) {
        // The default object id is kept as a string, with no numeric conversion, unlike the
        // company, branch, country and state ids.
        viewModel.driverItem.defaultObjectNumberId = itemId
        viewModel.driverItem.defaultObjectNumber = itemText
        binding.layAddDriver.textView4.valueText = itemText
        viewModel.driverItem.objectId = "0"
        viewModel.driverItem.objectName = getString(R.string.all)
    }

    // Tag via "1" uses the beacon tag field, "2" the RFID tag field
    private fun applyTagVia(
        itemId: String,
        itemText: String
    ) {
        viewModel.driverItem.tagViaId = itemId
        viewModel.driverItem.tagVia = itemText
        binding.layAddDriver.textView8.valueText = itemText
        // "1" shows editText8 and hides editText9 at the end; "2" shows editText9, hides editText8
        // and returns early; any other id hides both.
        when (itemId) {
            "1" -> {
                binding.layAddDriver.editText8.visibility = View.VISIBLE
            }

            "2" -> {
                binding.layAddDriver.editText8.visibility = View.GONE
                binding.layAddDriver.editText9.visibility = View.VISIBLE
                return
            }

            else -> {
                binding.layAddDriver.editText8.visibility = View.GONE
            }
        }
        binding.layAddDriver.editText9.visibility = View.GONE
    }

    /**
     * Pairs each name with the value at the same index; types needs at least as many entries as
     * names, and buildTagViaItems().first() in setupNavigation needs the array to be non-empty.
     */
    private fun buildTagViaItems(): ArrayList<SpinnerItem> {
        val names = resources.getStringArray(R.array.tag_via_array)
        val types = resources.getStringArray(R.array.tag_via_array_value)
        return ArrayList(names.indices.map { i -> SpinnerItem(types[i], names[i]) })
    }

    private fun showSingleSelectionDialog(
        alData: ArrayList<SpinnerItem>,
        defaultCheckId: String?,
        title: String
    ) {
        singleDialog.setDialogTitle(title)
        // A null preselection id means the dialog is not shown at all.
        if (defaultCheckId != null) {
            singleDialog.setItems(
                alData,
                defaultCheckId
            )
            singleDialog.show()
        }
    }

    private fun showMultiSelectionDialog(
        alData: ArrayList<SpinnerItem>,
        defaultCheckId: String?,
        title: String
    ) {
        multiDialog?.setDialogTitle(title)
        // Unlike the single dialog, a null id still opens the dialog, with the items and selection
        // from its previous use.
        if (defaultCheckId != null) {
            multiDialog?.setItems(
                alData,
                defaultCheckId
            )
            multiDialog?.setSelection(defaultCheckId)
        }
        multiDialog?.show()
    }

    private fun loadDriver() {
        // The branch id goes to the view model as a string; the result comes back through
        // driverDetail.
        viewModel.loadDriverDetail(
            viewModel.companyId, viewModel.branchId.toString(), viewModel.driverId
        )
        hideProgressHud()
    }

    private fun saveDriver() {
        // Sends the current driverItem together with mode; the outcome comes back through
        // saveDriverResult.
        viewModel.saveDriver(viewModel.driverItem, mode)
        hideProgressHud()
    }

    override fun onClick(v: View?) {
        // Only view5 and viewUserSettings lead to a navigation action; any other view returns
        // without navigating.
        val destinationId = when (v?.id) {
            binding.view5.id -> R.id.action_open_view5
            R.id.viewUserSettings -> R.id.action_open_user_settings
            else -> return
        }

        findNavController(R.id.nav_host_fragment_content_main_add_driver_detail_host).navigateSafely(destinationId)
    }

    companion object
}
