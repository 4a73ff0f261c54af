/*
 * Drives a screen that creates or edits a company record, keeping the form data in
 * AddCompanyViewModel.companyItem and the admin, reseller and sub-reseller lookups in
 * AddObjectViewModel. A companyId intent extra of 0 selects insert mode, which loads admins and
 * countries; any other value loads the stored company and fills the form from it. Selections
 * cascade through LiveData observers: an admin loads resellers, a reseller loads sub-resellers
 * when the inventory flag is set, and a country loads states, with each observer able to pick the
 * first entry. Picks from one shared single-choice dialog are routed by clickTarget, and the save
 * menu item runs an ordered validation chain before submitting, finishing the activity when the
 * save succeeds.
 */
package welratec.trakzee.reports.addcompany

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.gson.JsonObject
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityAddCompanyDetailBinding
import welratec.trakzee.extension.navigateSafely
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddCompanyViewModel
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.SingleSelectionDialog
import java.util.Hashtable

/**
 * The binding comes from BaseActivity, which inflates ActivityAddCompanyDetailBinding; the
 * activity itself receives clicks for the navigation views wired in onCreate.
 */
class AddCompanyDetailActivity : BaseActivity<ActivityAddCompanyDetailBinding>(ActivityAddCompanyDetailBinding::inflate), View.OnClickListener {

    companion object {}

    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Admins keyed by adminId, filled by the adminData observer and read when the user picks an
     * admin so that the picked admin's inventory flag can be taken over.
     */
    private lateinit var adminItems: Hashtable<String, AdminItem>
    /**
     * One dialog instance serves all five pickers; what a pick means depends on clickTarget at the
     * moment it is selected.
     */
    private lateinit var singleChoiceDialog: SingleSelectionDialog
    /**
     * Set by each picker's click handler just before the dialog opens, and read in onItemSelected
     * to decide which companyItem fields the pick updates.
     */
    private var clickTarget = 0
    /**
     * Taken from the selected admin or from the loaded company; it gates loading sub-resellers and
     * showing the sub-reseller picker.
     */
    private var inventory = false

    /**
     * Both view models are activity-scoped through viewModels(), so their LiveData and companyItem
     * survive configuration changes.
     */
    private val addObjectViewModel: AddObjectViewModel by viewModels()
    private val addCompanyViewModel: AddCompanyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init must run before the observers are registered because it creates the dialog and the
        // adminItems map that the observers use. Requests started inside init are not lost:
        // LiveData hands its latest value to observers that register later.
        setupToolbar()
        init()
        observeApiData()
        setupClickListeners()

        // Set click listeners
        binding.view6.setOnClickListener(this)
        binding.view8.setOnClickListener(this)
        binding.view10.setOnClickListener(this)

        // Load initial data
        addCompanyViewModel.fetchTimeZoneList()
        hideProgressHud()
        addCompanyViewModel.fetchDateFormatList()
        hideProgressHud()
        addCompanyViewModel.fetchCurrencyList()
        hideProgressHud()
        addCompanyViewModel.fetchTirePressureUnitList()
        hideProgressHud()
        addObjectViewModel.loadUnits()
        hideProgressHud()
    }

    /**
     * Sets the insert or update mode, the navigation and the role-based layout, starts the first
     * data loads and installs the dialog's selection handler.
     */
    private fun init() {
        // getIntExtra falls back to 0 when the extra is missing, and 0 means a new company; the
        // catch maps any failure to the same insert mode.
        addCompanyViewModel.companyId = try {
            intent.getIntExtra("companyId", 0)
        } catch (e: Exception) {
            0
        }
        addCompanyViewModel.action = if (addCompanyViewModel.companyId == 0) "Insert" else "Update"
        appBarConfiguration = AppBarConfiguration(setOf())
        // The view with id R.id.gs must be a NavHostFragment, or this cast throws while the
        // activity is being created.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.gs) as NavHostFragment
        val navController = navHostFragment.navController
        setupActionBarWithNavController(navController, appBarConfiguration)

        singleChoiceDialog = SingleSelectionDialog(this@AddCompanyDetailActivity, R.style.e)
        adminItems = Hashtable<String, AdminItem>()

        // Routes every destination change to onNavDestinationChanged, which keeps the up icon and
        // the title consistent.
        navHostFragment.navController.addOnDestinationChangedListener { controller: NavController, destination: NavDestination, arguments: Bundle? -> onNavDestinationChanged(controller, destination, arguments) }

        // Role-based UI setup
        val sessionHelper = sessionHelper
        // The first matching branch wins. A level-5 sub-user of "admin" only loses the admin
        // picker, while level 3, a level-5 sub-user of "reseller" and any other level 5 lose both
        // the admin and reseller pickers. Level 4 also locks editText1, editText3 and editText6
        // and hides both section layouts.
        when {
            sessionHelper.userLevel == 2 || (sessionHelper.getSubUserOf().equals("admin", ignoreCase = true) && sessionHelper.userLevel == 5) -> {
                binding.layAddCompany.textView1.visibility = View.GONE
            }
            sessionHelper.userLevel == 3 || (sessionHelper.getSubUserOf().equals("reseller", ignoreCase = true) && sessionHelper.userLevel == 5) -> {
                binding.layAddCompany.textView1.visibility = View.GONE
                binding.layAddCompany.textView2.visibility = View.GONE
            }
            sessionHelper.userLevel == 4 -> {
                binding.layAddCompany.textView1.visibility = View.GONE
                binding.layAddCompany.textView2.visibility = View.GONE
                binding.layAddCompany.editText1.setIsEditable(false)
                binding.layAddCompany.editText3.setIsEditable(false)
                binding.layAddCompany.editText6.setIsEditable(false)
                
                binding.sectionLayout1.visibility = View.GONE
                binding.sectionLayout2.visibility = View.GONE
            }
            sessionHelper.userLevel == 5 -> {
                binding.layAddCompany.textView1.visibility = View.GONE
                binding.layAddCompany.textView2.visibility = View.GONE
            }
        }

        // Initialize values
        binding.layAddCompany.editText6.setValueText(if (addCompanyViewModel.companyId == 0) sessionHelper.getDataStorageDays().toString() else "90")

        // In insert mode the hierarchy ids start at 0, so the validation chain rejects the form
        // until the observers or the user fill them in.
        if (addCompanyViewModel.companyId == 0) {
            setActionBarTitle(getString(R.string.R4))
            addObjectViewModel.loadAdminData()
            addCompanyViewModel.companyItem.resellerId = 0
            addCompanyViewModel.companyItem.subResellerId = 0
            addCompanyViewModel.companyItem.companyId = 0
            hideProgressHud()
            addCompanyViewModel.fetchCountryData()
        } else {
            setActionBarTitle(getString(R.string.Tf))
            // Passes 2286, the same id that getDefaultActionItem reports, as an Int.
            setSelectionPosition("2286".toInt())
            // The result arrives in the companyDetailData observer, which replaces companyItem and
            // triggers the country and copy-from-group loads.
            addCompanyViewModel.fetchCompanyDetailData(addCompanyViewModel.companyItem.resellerId, addCompanyViewModel.companyId)
        }

        hideProgressHud()
        // Every branch first compares the picked id with the stored one as strings and returns
        // when they match, so re-picking the current value reloads nothing.
        singleChoiceDialog.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                // clickTarget: 0 admin, 1 reseller, 2 sub-reseller, 3 country, 4 state
                when (clickTarget) {
                    0 -> {
                        if (addCompanyViewModel.companyItem.adminId.toString().equals(checkId, ignoreCase = true)) return
                        // If the map holds no entry for the id, inventory keeps its previous
                        // value.
                        var adminItem: AdminItem? = adminItems[checkId]
                        if (adminItem != null) {
                            inventory = adminItem.isInventory
                        }
                        applyAdminSelection(checkId, checkName)
                        updateSubResellerVisibility()
                        // Reloading resellers triggers the resellerData observer, which
                        // auto-selects the first reseller and, when inventory is set, loads its
                        // sub-resellers. The sub-reseller and company ids are then reset to 0.
                        addObjectViewModel.loadResellerData(addCompanyViewModel.companyItem.adminId.toString())
                        addCompanyViewModel.companyItem.subResellerId = 0
                        addCompanyViewModel.companyItem.companyId = 0
                    }
                    1 -> {
                        if (addCompanyViewModel.companyItem.resellerId.toString().equals(checkId, ignoreCase = true)) return
                        applyResellerSelection(checkId, checkName)
                        // Without inventory there are no sub-resellers to load, so the method
                        // returns here and skips the companyId reset and the final
                        // hideProgressHud.
                        if (!inventory) return
                        addObjectViewModel.loadSubResellers(addCompanyViewModel.companyItem.adminId.toString(), addCompanyViewModel.companyItem.resellerId.toString())
                        addCompanyViewModel.companyItem.companyId = 0
                    }
                    2 -> {
                        if (addCompanyViewModel.companyItem.subResellerId.toString().equals(checkId, ignoreCase = true)) return
                        applySubResellerSelection(checkId, checkName)
                        return
                    }
                    3 -> {
                        if (addCompanyViewModel.companyItem.countryId.toString().equals(checkId, ignoreCase = true)) return
                        applyCountrySelection(checkId, checkName)
                        // stateId is cleared before fetching so that the stateData observer, which
                        // auto-selects only when stateId is 0, picks the first state of the new
                        // country.
                        addCompanyViewModel.companyItem.stateId = 0
                        addCompanyViewModel.fetchStateData(addCompanyViewModel.companyItem.countryId)
                    }
                    4 -> {
                        if (addCompanyViewModel.companyItem.stateId.toString().equals(checkId, ignoreCase = true)) return
                        applyStateSelection(checkId, checkName)
                        return
                    }
                    else -> return
                }
                // Reached only for the admin branch, the reseller branch when inventory is set,
                // and the country branch.
                hideProgressHud()
            }
        }
    }

    private fun setupClickListeners() {
        binding.layAddCompany.textView1.onValueTextViewClick = {
            singleChoiceDialog.setQrScanVisible(false)
            clickTarget = 0
            showSingleChoiceDialog(addObjectViewModel.getAdminList(), addCompanyViewModel.companyItem.adminId.toString(), getString(R.string.z6))
        }

        binding.layAddCompany.textView2.onValueTextViewClick = {
            singleChoiceDialog.setQrScanVisible(false)
            clickTarget = 1
            showSingleChoiceDialog(addObjectViewModel.getResellerList(), addCompanyViewModel.companyItem.resellerId.toString(), getString(R.string.mG))
        }

        binding.layAddCompany.textView3.onValueTextViewClick = {
            singleChoiceDialog.setQrScanVisible(false)
            clickTarget = 2
            showSingleChoiceDialog(addObjectViewModel.getSubResellerList(), addCompanyViewModel.companyItem.subResellerId.toString(), getString(R.string.jL))
        }

        binding.layAddCompany.textView4.onValueTextViewClick = {
            singleChoiceDialog.setQrScanVisible(false)
            clickTarget = 3
            showSingleChoiceDialog(addCompanyViewModel.countryItems, addCompanyViewModel.companyItem.countryId.toString(), getString(R.string.Zb))
        }

        binding.layAddCompany.textView5.onValueTextViewClick = {
            singleChoiceDialog.setQrScanVisible(false)
            clickTarget = 4
            showSingleChoiceDialog(addCompanyViewModel.stateItems, addCompanyViewModel.companyItem.stateId.toString(), getString(R.string.NK))
        }
    }

    /**
     * The title is always set, but the dialog only opens when a default id is present. Callers
     * pass Int.toString() values, which are never null.
     */
    private fun showSingleChoiceDialog(arrayList: ArrayList<SpinnerItem>, defaultCheckId: String?, title: String) {
        singleChoiceDialog.setDialogTitle(title)
        if (defaultCheckId != null) {
            singleChoiceDialog.setItems(arrayList, defaultCheckId)
            singleChoiceDialog.show()
        }
    }

    /**
     * The apply* helpers write the id, parsed with toInt so checkId must be numeric, and the name
     * into companyItem, and show the name in the matching picker field.
     */
    private fun applyAdminSelection(checkId: String, checkName: String) {
        addCompanyViewModel.companyItem.adminId = checkId.toInt()
        addCompanyViewModel.companyItem.adminName = checkName
        binding.layAddCompany.textView1.setValueText(checkName)
    }

    private fun applyResellerSelection(checkId: String, checkName: String) {
        addCompanyViewModel.companyItem.resellerId = checkId.toInt()
        addCompanyViewModel.companyItem.resellerName = checkName
        binding.layAddCompany.textView2.setValueText(checkName)
        // Choosing a reseller also refreshes the copy-from-group list for that reseller.
        addCompanyViewModel.fetchCopyFromGroupList(addCompanyViewModel.companyItem.resellerId)
    }

    private fun applySubResellerSelection(checkId: String, checkName: String) {
        addCompanyViewModel.companyItem.subResellerId = checkId.toInt()
        addCompanyViewModel.companyItem.subResellerName = checkName
        binding.layAddCompany.textView3.setValueText(checkName)
    }

    private fun applyCountrySelection(checkId: String, checkName: String) {
        addCompanyViewModel.companyItem.countryId = checkId.toInt()
        addCompanyViewModel.companyItem.countryName = checkName
        binding.layAddCompany.textView4.setValueText(checkName)
    }

    private fun applyStateSelection(checkId: String, checkName: String) {
        addCompanyViewModel.companyItem.stateId = checkId.toInt()
        addCompanyViewModel.companyItem.stateName = checkName
        binding.layAddCompany.textView5.setValueText(checkName)
    }

    /**
     * Visibility here also decides whether validation demands a sub-reseller. Without inventory
     * the picker is hidden; with it, level 4 hides it, level 5 shows it only for sub-users of
     * "admin" or "reseller", and all other levels show it. The text is reset either way until a
     * sub-reseller is applied.
     */
    private fun updateSubResellerVisibility() {
        if (inventory) {
            when (sessionHelper.userLevel) {
                4 -> binding.layAddCompany.textView3.visibility = View.GONE
                5 -> {
                    if (sessionHelper.getSubUserOf().equals("admin", ignoreCase = true)) {
                        binding.layAddCompany.textView3.visibility = View.VISIBLE
                    } else if (sessionHelper.getSubUserOf().equals("reseller", ignoreCase = true)) {
                        binding.layAddCompany.textView3.visibility = View.VISIBLE
                    } else {
                        binding.layAddCompany.textView3.visibility = View.GONE
                    }
                }
                else -> binding.layAddCompany.textView3.visibility = View.VISIBLE
            }
        } else {
            binding.layAddCompany.textView3.visibility = View.GONE
        }
        binding.layAddCompany.textView3.setValueText(getString(R.string.ez))
    }

    /**
     * The up indicator is reset on every destination; the title is restored only when returning to
     * R.id.T, because the other destinations may set their own.
     */
    private fun onNavDestinationChanged(controller: NavController, destination: NavDestination, bundle: Bundle?) {
        supportActionBar?.setHomeAsUpIndicator(R.drawable.P0)
        if (destination.id == R.id.T) {
            setActionBarTitle(getString(if (addCompanyViewModel.companyId == 0) R.string.R4 else R.string.Tf))
        }
    }

    private fun observeApiData() {
        // Admin data
        addObjectViewModel.adminData.observe(this) { res ->
            hideProgress()
            when (res) {
                is Result.Success -> {
                    // Every admin is stored in the map before the first one is auto-selected, so a
                    // later pick from the dialog can find its inventory flag.
                    val adminItems = res.data
                    for (i in adminItems.indices) {
                        this@AddCompanyDetailActivity.adminItems[adminItems[i].adminId] = adminItems[i]
                    }
                    if (adminItems.size > 0) {
                        inventory = adminItems[0].isInventory
                        applyAdminSelection(adminItems[0].adminId.toString(), adminItems[0].adminName)
                        addObjectViewModel.loadResellerData(addCompanyViewModel.companyItem.adminId.toString())
                        addCompanyViewModel.companyItem.subResellerId = 0
                        hideProgressHud()
                    } else {
                        // With no admins, empty lists are pushed into the reseller and
                        // sub-reseller LiveData so their observers take their empty branches and
                        // clear those fields too.
                        addObjectViewModel.resellerData.setValue(Result.Success(ArrayList()))
                        addObjectViewModel.subResellerData.setValue(Result.Success(ArrayList()))
                        binding.layAddCompany.textView1.setValueText(getString(R.string.ez))
                        binding.layAddCompany.textView2.setValueText(getString(R.string.ez))
                        binding.layAddCompany.textView3.setValueText(getString(R.string.ez))
                    }
                    // Runs after either branch, so the sub-reseller picker follows the inventory
                    // value that was just set or kept.
                    updateSubResellerVisibility()
                }
                is Result.Error -> res.showResultError(this@AddCompanyDetailActivity)
                is Result.Progress -> {}
                null -> {}
            }
        }

        // Reseller data
        addObjectViewModel.resellerData.observe(this) { res ->
            hideProgress()
            when (res) {
                is Result.Success -> {
                    val resellerItems = res.data
                    // The first reseller is auto-selected, which also fetches its copy-from-group
                    // list; sub-resellers are loaded only when inventory is set.
                    if (resellerItems.size > 0) {
                        applyResellerSelection(resellerItems[0].resellerId.toString(), resellerItems[0].resellerName)
                        if (inventory) {
                            addObjectViewModel.loadSubResellers(addCompanyViewModel.companyItem.adminId.toString(), addCompanyViewModel.companyItem.resellerId.toString())
                        }
                    } else {
                        // An empty reseller list also empties the sub-reseller data, so a
                        // sub-reseller left from an earlier reseller is not kept on screen.
                        addObjectViewModel.subResellerData.setValue(Result.Success(ArrayList()))
                        binding.layAddCompany.textView2.setValueText(getString(R.string.ez))
                        binding.layAddCompany.textView3.setValueText(getString(R.string.ez))
                    }
                }
                is Result.Error -> res.showResultError(this@AddCompanyDetailActivity)
                is Result.Progress -> {}
                null -> {}
            }
        }

        // Sub-reseller data
        addObjectViewModel.subResellerData.observe(this) { res ->
            hideProgress()
            when (res) {
                is Result.Success -> {
                    val subResellerItems = res.data
                    // The first sub-reseller is auto-selected; an empty list only clears the text
                    // and leaves subResellerId unchanged.
                    if (subResellerItems.size > 0) {
                        applySubResellerSelection(subResellerItems[0].subResellerId.toString(), subResellerItems[0].subResellerName)
                    } else {
                        binding.layAddCompany.textView3.setValueText(getString(R.string.ez))
                    }
                }
                is Result.Error -> res.showResultError(this@AddCompanyDetailActivity)
                is Result.Progress -> {}
                null -> {}
            }
        }

        addCompanyViewModel.countryData.observe(this) { res: Result<ArrayList<DefaultItem>> ->
            hideProgress()
            when (res) {
                is Result.Success -> {
                    val countryItems = res.data
                    // A country is auto-selected only when none is set yet, so an edited company
                    // keeps its loaded country. States are fetched for whichever country is set.
                    if (countryItems.size > 0 && addCompanyViewModel.companyItem.countryId == 0) {
                        applyCountrySelection(countryItems[0].id.toString(), countryItems[0].name)
                        addCompanyViewModel.fetchStateData(addCompanyViewModel.companyItem.countryId)
                        hideProgressHud()
                    } else if (addCompanyViewModel.companyItem.countryId != 0) {
                        addCompanyViewModel.fetchStateData(addCompanyViewModel.companyItem.countryId)
                    }
                }
                is Result.Error -> res.showResultError(this@AddCompanyDetailActivity)
                is Result.Progress -> {}
            }
        }

        addCompanyViewModel.stateData.observe(this) { res: Result<ArrayList<DefaultItem>> ->
            hideProgress()
            when (res) {
                is Result.Success -> {
                    val stateItems = res.data
                    // Auto-selection happens only when stateId is 0, so an edited company keeps
                    // its loaded state and a country change, which clears stateId, gets the first
                    // state of the new country.
                    if (stateItems.size > 0 && addCompanyViewModel.companyItem.stateId == 0) {
                        applyStateSelection(stateItems[0].id.toString(), stateItems[0].name)
                    }
                }
                is Result.Error -> res.showResultError(this@AddCompanyDetailActivity)
                is Result.Progress -> {}
            }
        }

        addCompanyViewModel.saveResult.observe(this) { res: Result<JsonObject> ->
            hideProgress()
            when (res) {
                is Result.Success -> {
                    // The success message differs between insert and update mode, and RESULT_OK
                    // tells the caller that a company was saved.
                    showShortToast(getString(if (addCompanyViewModel.companyId == 0) R.string.db else R.string.hb))
                    setResult(RESULT_OK)
                    finish()
                }
                is Result.Error -> {
                    // Error code "1" gets a generic error toast; any other error is shown through
                    // showResultError.
                    if (res.errorCode == "1") {
                        showErrorToast()
                    } else {
                        res.showResultError(this@AddCompanyDetailActivity)
                    }
                }
                is Result.Progress -> {}
            }
        }

        addCompanyViewModel.companyDetailData.observe(this) { res ->
            hideProgress()
            when (res) {
                is Result.Success -> {
                    // companyItem is replaced as a whole, so every id and name, including
                    // countryId and stateId, now comes from the server. Because countryId is then
                    // non-zero, the country observer fetches states without auto-selecting a
                    // country.
                    addCompanyViewModel.companyItem = res.data
                    inventory = addCompanyViewModel.companyItem.isInventory
                    addCompanyViewModel.fetchCopyFromGroupList(addCompanyViewModel.companyItem.resellerId)
                    addCompanyViewModel.fetchCountryData()
                    hideProgressHud()
                    populateFields()
                }
                is Result.Error -> res.showResultError(this)
                is Result.Progress -> {}
            }
        }
    }

    /**
     * Fills the form for edit mode and locks the hierarchy pickers.
     */
    private fun populateFields() {
        // For an inventory company, levels 4 and 5 hide the sub-reseller picker here, whereas
        // updateSubResellerVisibility shows it for level-5 sub-users of "admin" or "reseller".
        // Without inventory, the picker's visibility is not changed here.
        if (addCompanyViewModel.companyItem.isInventory) {
            when (sessionHelper.userLevel) {
                4, 5 -> binding.layAddCompany.textView3.visibility = View.GONE
                else -> binding.layAddCompany.textView3.visibility = View.VISIBLE
            }
            binding.layAddCompany.textView3.setValueText(addCompanyViewModel.companyItem.subResellerName)
        }

        binding.layAddCompany.textView1.setValueText(addCompanyViewModel.companyItem.adminName)
        binding.layAddCompany.textView2.setValueText(addCompanyViewModel.companyItem.resellerName)
        binding.layAddCompany.textView4.setValueText(addCompanyViewModel.companyItem.countryName)
        binding.layAddCompany.textView5.setValueText(addCompanyViewModel.companyItem.stateName)
        binding.layAddCompany.editText3.setValueText(addCompanyViewModel.companyItem.shortName)
        binding.layAddCompany.editText1.setValueText(addCompanyViewModel.companyItem.userName)

        // Hiding editText2, editText4 and editText5 turns off the confirm-username and password
        // checks in validateAndSaveCompany, which run only while these fields are visible.
        binding.layAddCompany.editText2.visibility = View.GONE
        binding.layAddCompany.editText4.visibility = View.GONE
        binding.layAddCompany.editText5.visibility = View.GONE

        binding.layAddCompany.editText6.setValueText(addCompanyViewModel.companyItem.dataStorage)

        binding.layAddCompany.textView1.applyReadOnlyMode(true, true)
        binding.layAddCompany.textView2.applyReadOnlyMode(true, true)
        binding.layAddCompany.textView3.applyReadOnlyMode(true, true)
    }

    /**
     * Copies the editable texts into companyItem, leaving a field unchanged when its text is null,
     * then runs the checks in order. The first failing check shows its message and stops.
     */
    private fun validateAndSaveCompany() {
        binding.layAddCompany.editText3.getValueText()?.let { addCompanyViewModel.companyItem.shortName = it }
        binding.layAddCompany.editText1.getValueText()?.let { addCompanyViewModel.companyItem.userName = it }
        binding.layAddCompany.editText4.getValueText()?.let { addCompanyViewModel.companyItem.password = it }
        binding.layAddCompany.editText6.getValueText()?.let { addCompanyViewModel.companyItem.dataStorage = it }

        val confirmUserNameVisible = binding.layAddCompany.editText2.visibility == View.VISIBLE
        val reTypePasswordVisible = binding.layAddCompany.editText5.visibility == View.VISIBLE

        // Each branch maps to one message, and only the last range check submits. For example,
        // dataStorage "90" passes and saves, while "3" or "731" falls to R.string.zc.
        val res = when {
            addCompanyViewModel.companyItem.adminId == 0 -> R.string.q5
            addCompanyViewModel.companyItem.resellerId == 0 -> R.string.H5
            // A sub-reseller is required only while its picker is visible, so a hidden picker lets
            // subResellerId stay 0.
            binding.layAddCompany.textView3.visibility == View.VISIBLE && addCompanyViewModel.companyItem.subResellerId == 0 -> R.string.K5
            addCompanyViewModel.companyItem.countryId == 0 -> R.string.S4
            addCompanyViewModel.companyItem.stateId == 0 -> R.string.T4
            addCompanyViewModel.companyItem.shortName.isEmpty() -> R.string.ri
            addCompanyViewModel.companyItem.userName.isEmpty() -> R.string.Li
            !(Utility.isValidUserName(addCompanyViewModel.companyItem.userName)) -> R.string.Pi
            confirmUserNameVisible && binding.layAddCompany.editText2.getValueText()!!.isEmpty() -> R.string.vh
            confirmUserNameVisible && binding.layAddCompany.editText1.getValueText().toString() != binding.layAddCompany.editText2.getValueText().toString() -> R.string.oQ
            reTypePasswordVisible && addCompanyViewModel.companyItem.password.isEmpty() -> R.string.sB
            // With password fields visible, a password must have at least 8 characters and match
            // the retyped one in editText5.
            reTypePasswordVisible && addCompanyViewModel.companyItem.password.length < 8 -> R.string.gD
            reTypePasswordVisible && binding.layAddCompany.editText5.getValueText()!!.isEmpty() -> R.string.uG
            reTypePasswordVisible && binding.layAddCompany.editText4.getValueText().toString() != binding.layAddCompany.editText5.getValueText().toString() -> R.string.rB
            addCompanyViewModel.companyItem.dataStorage.isEmpty() -> R.string.xh
            // A copy-from-group is required only for a new company, where companyId is 0.
            addCompanyViewModel.companyItem.companyId == 0 && addCompanyViewModel.companyItem.copyFromGroupId == 0 -> R.string.LH
            addCompanyViewModel.companyItem.alertId == "" -> R.string.uH
            addCompanyViewModel.companyItem.simProviderId == "" -> R.string.rI
            addCompanyViewModel.companyItem.dataStorage.toInt() in 5..730 -> {
                submitCompany()
                return
            }
            else -> R.string.zc
        }

        showShortToast(getString(res))
    }

    private fun submitCompany() {
        // The outcome is handled by the saveResult observer, which shows a toast and finishes the
        // activity on success.
        addCompanyViewModel.saveCompanyData(addCompanyViewModel.companyItem)
        hideProgressHud()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.b, menu)
        menu?.findItem(R.id.br)?.isVisible = false
        menu?.findItem(R.id.cr)?.isVisible = false
        // The other two items are always hidden; the save item shows only when the first value of
        // the modify rights for screen "2301" is true.
        menu?.findItem(R.id.Sr)?.isVisible = getScreenModifyRights("2301").first
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.Sr -> {
                val currentDestination = findNavController(R.id.gs).currentDestination
                // Saving is allowed only on the R.id.T destination, and the keyboard is hidden
                // first so the edited text is committed before it is read.
                if (currentDestination != null && currentDestination.id == R.id.T) {
                    Utility.hideKeyboard(this, binding.root)
                    validateAndSaveCompany()
                }
            }
        }
        // Always returns false, whether or not the save item was handled.
        return false
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("2286", "Open")
    }

    /**
     * Maps each view id to a navigation action on the R.id.gs host; any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.Nw0 -> findNavController(R.id.gs).navigateSafely(R.id.f)
            R.id.Pv0 -> findNavController(R.id.gs).navigateSafely(R.id.e)
            R.id.tt0 -> findNavController(R.id.gs).navigateSafely(R.id.d)
            else -> return
        }
    }
}
