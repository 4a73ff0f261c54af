/*
 * Presents a form for creating or editing a school record, which is held as the companyItem of an
 * AddCompanyViewModel and saved through saveCompanyDataSmartBus. The companyId intent extra picks
 * the mode. Zero starts a new record whose admin, reseller, sub-reseller, country and state
 * default to the first entry of each loaded list. A non-zero id loads the stored record and fills
 * the fields from it. LiveData observers chain the lookups: an admin result triggers the reseller
 * load, a reseller refetches copy-from groups, and a country result triggers the state load. Picks
 * made in one shared SingleSelectionDialog are routed by the selectionType set just before it
 * opens, and saving from the toolbar validates, asks for a declaration, then submits and closes
 * with RESULT_OK on success.
 */
package welratec.trakzee.reports.school.addschool

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityAddSchooolDetailSmartBusBinding
import welratec.trakzee.databinding.LayDeclarationMsgPopupDialogBinding
import welratec.trakzee.extension.safeNavigate
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddCompanyViewModel
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.SingleSelectionDialog

/**
 * Also acts as the click listener for three text views that navigate inside the nav host fragment;
 * the layout comes from the generated binding handed to BaseActivity.
 */
class AddSchoolDetailSmartBusActivity : BaseActivity<ActivityAddSchooolDetailSmartBusBinding>(
    ActivityAddSchooolDetailSmartBusBinding::inflate
), View.OnClickListener {
    /**
     * Maps each loaded admin's adminId to its AdminItem, so that a later admin pick in the dialog
     * can look up that admin's isInventory flag; a repeated adminId keeps the last item put.
     */
    private lateinit var htAdminItem: Hashtable<String, AdminItem>
    /**
     * One dialog serves all five pickers, so its title and items are replaced each time it is
     * opened.
     */
    private lateinit var mSingleChoiceDialog: SingleSelectionDialog
    /**
     * Tells onItemSelected which picker opened the dialog: 0 admin, 1 reseller, 2 sub-reseller, 3
     * country, 4 state. Each click handler sets it before calling displaySelectionDialog, and a
     * pick is applied to whatever value it holds at that moment.
     */
    private var selectionType = 0
    /**
     * Decides whether the sub-reseller field can show and whether a reseller pick loads
     * sub-resellers. It is taken from the first admin on a new record, from the stored record when
     * editing, or from htAdminItem when an admin is picked.
     */
    private var inventory = false
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Coordinates from the geolocation screen, 0.0 until a pick or a loaded record sets them. They
     * are sent back as the picker's start point, and validation rejects a location when either one
     * is exactly 0.0.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private val objectViewModel: AddObjectViewModel by viewModels()
    private val mAddCompanyViewModel: AddCompanyViewModel by viewModels()
    /**
     * Registered as a property initializer so it exists before the activity starts, as
     * registerForActivityResult requires. Only RESULT_OK updates the coordinates, and a missing
     * extra reads as 0.0. The field shows both values joined by a comma, so 12.5 and 77.25 display
     * as "12.5,77.25".
     */
    private val geoLocationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result?.resultCode == RESULT_OK) {
            latitude = result?.data?.getDoubleExtra("latitude",0.0) ?: 0.0
            longitude = result?.data?.getDoubleExtra("longitude",0.0) ?: 0.0
            binding.includeAddShoolDetail.statusText.setValueText(latitude.toString() + "," + longitude.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before observeViewModels and setupClickListeners because it creates
        // htAdminItem and the dialog, which both of them use, and it sets companyId, which the
        // observers check.
        setupToolbar()
        initView()
        observeViewModels()
        setupClickListeners()
        // Country data is also requested from initView on a new record and again after the detail
        // loads in edit mode, so the country observer can run more than once; it changes the
        // country only while countryId is still 0.
        mAddCompanyViewModel.fetchCountryData()
        hideProgressHud()
        // Passes resellerId as it stands at this moment; on a new record initView has just set it
        // to 0.
        mAddCompanyViewModel.fetchAlertList(mAddCompanyViewModel.companyItem.resellerId)
        hideProgressHud()
        mAddCompanyViewModel.fetchSimProviderList()
        hideProgressHud()
        // Its result reaches the adminData observer, which fills htAdminItem and, on a new record,
        // picks the default admin and starts the reseller load.
        objectViewModel.loadAdminData()
        hideProgressHud()
    }

    /**
     * Each observer is bound to this activity's lifecycle, hides progress first, sends
     * Result.Error to showResultError and ignores any other state.
     */
    private fun observeViewModels() {
        objectViewModel.adminData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    val adminList = result.data

                    // Fills the lookup used by the admin picker to read isInventory for the chosen
                    // id.
                    for (i in adminList.indices) {
                        htAdminItem[adminList[i].adminId] = adminList[i]
                    }

                    if (mAddCompanyViewModel.companyId != 0) {
                        // Edit mode keeps the loaded admin, reseller and sub-reseller.
                    } else if (adminList.size > 0) {
                        // On a new record the first admin becomes the default. Its inventory flag
                        // is kept, resellers are requested for it, and subResellerId is reset so
                        // that a sub-reseller under the old admin is not submitted.
                        inventory = adminList[0].isInventory
                        applyAdmin(adminList[0].adminId, adminList[0].adminName)
                        objectViewModel.loadResellerData(mAddCompanyViewModel.companyItem.adminId.toString())
                        mAddCompanyViewModel.companyItem.subResellerId = 0
                        hideProgressHud()
                    } else {
                        // With no admins, empty reseller and sub-reseller results are posted so
                        // that those pickers offer nothing, and all three hierarchy fields show
                        // the no-record text.
                        objectViewModel.resellerData.value = Result.Success(arrayListOf())
                        objectViewModel.subResellerData.value = Result.Success(arrayListOf())
                        binding.includeAddShoolDetail.headerText.setValueText(getString(R.string.no_record_found))
                        binding.includeAddShoolDetail.dateText.setValueText(getString(R.string.no_record_found))
                        binding.includeAddShoolDetail.noteText.setValueText(getString(R.string.no_record_found))
                    }
                    // Only on a new record is the sub-reseller field recomputed from the default
                    // admin's inventory flag; in edit mode populateFields sets its visibility
                    // instead.
                    if (mAddCompanyViewModel.companyId == 0) updateSubResellerVisibility()
                }

                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }

        objectViewModel.resellerData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    val resellers = result.data
                    // The first reseller becomes the current one. This runs for every reseller
                    // result, including the reload after an admin pick, and applyReseller also
                    // refetches copy-from groups for it.
                    if (resellers.size > 0) {
                        applyReseller(
                            resellers[0].resellerId.toString(),
                            resellers[0].resellerName
                        )
                    } else {
                        // No resellers leaves no sub-resellers either, so an empty list is posted
                        // and both fields are marked as having no record.
                        objectViewModel.subResellerData.value = Result.Success(arrayListOf())
                        binding.includeAddShoolDetail.dateText.setValueText(getString(R.string.no_record_found))
                        binding.includeAddShoolDetail.noteText.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }

        objectViewModel.subResellerData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    val subReseller = result.data
                    // The first sub-reseller of a non-empty result becomes the default choice.
                    if (subReseller.size > 0) {
                        applySubReseller(
                            subReseller[0].subResellerId.toString(),
                            subReseller[0].subResellerName
                        )
                    } else {
                        binding.includeAddShoolDetail.noteText.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }

        mAddCompanyViewModel.countryData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // Starting from the record's countryId lets an edit keep its stored country.
                    // Only a record with country 0 takes the first country as default. States are
                    // then fetched for whichever id results: a stored country 7 fetches states for
                    // 7, and an empty list with no stored country fetches for 0.
                    var countryId = mAddCompanyViewModel.companyItem.countryId
                    val countryData = result.data
                    if (countryData.size > 0) {
                        if (mAddCompanyViewModel.companyItem.countryId == 0) {
                            countryId = countryData[0].id
                            applyCountry(countryData[0].id.toString(), countryData[0].name)
                        }
                    }
                    mAddCompanyViewModel.fetchStateData(countryId)
                    hideProgressHud()
                }

                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }

        mAddCompanyViewModel.stateData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    val stateData = result.data
                    // The first state becomes the default only when no state is set yet, so a
                    // loaded record keeps its own state.
                    if (stateData.size > 0 && mAddCompanyViewModel.companyItem.stateId == 0) {
                        applyState(stateData[0].id.toString(), stateData[0].name)
                    }
                }

                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }

        mAddCompanyViewModel.saveResult.observe(this, { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // The toast wording follows the mode: companyId 0 reports an added school, and
                    // anything else reports an update.
                    showShortToast(
                        getString(
                            if(mAddCompanyViewModel.companyId == 0) R.string.school_added_successfully else R.string.school_updated_successfully
                        )
                    )

                    // The result is set before finish so the caller receives RESULT_OK for a
                    // successful save.
                    setResult(RESULT_OK)
                    finish()
                }

                is Result.Error -> {
                    // Error code "1" gets the generic error toast; every other error goes to
                    // showResultError.
                    if (result.errorCode == "1")
                        showErrorToast()
                    else
                        result.showResultError(this)
                }
                else -> {}
            }
        })

        mAddCompanyViewModel.companyDetailData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // Replaces the whole companyItem with the loaded record, so defaults set
                    // before it arrives are overwritten. Because countryId is now non-zero, the
                    // refetched countries keep the stored country, and copy-from groups are
                    // refetched for the stored reseller before populateFields fills the form.
                    mAddCompanyViewModel.companyItem = result.data
                    inventory = mAddCompanyViewModel.companyItem.isInventory
                    mAddCompanyViewModel.fetchCopyFromGroupList(mAddCompanyViewModel.companyItem.resellerId)
                    mAddCompanyViewModel.fetchCountryData()

                    hideProgressHud()
                    populateFields()
                }

                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }
    }

    /**
     * The title is always set, but items are loaded and the dialog shown only when defaultCheckId
     * is non-null. Callers pass the current id as a string, for example "0" before anything has
     * been picked.
     */
    private fun displaySelectionDialog(arrayList: ArrayList<SpinnerItem>, defaultCheckId: String?, title: String) {
        mSingleChoiceDialog.setDialogTitle(title)
        if (defaultCheckId != null) {
            mSingleChoiceDialog.setItems(
                arrayList, defaultCheckId
            )
            mSingleChoiceDialog.show()
        }
    }

    /**
     * Each apply function converts the dialog's string id with toInt, so a non-numeric id throws
     * NumberFormatException. It then stores the id and name in companyItem and shows the name in
     * the matching field.
     */
    private fun applyAdmin(checkId: String, checkName: String) {
        mAddCompanyViewModel.companyItem.adminId = checkId.toInt()
        mAddCompanyViewModel.companyItem.adminName = checkName
        binding.includeAddShoolDetail.headerText.setValueText(checkName)
    }

    private fun applyReseller(checkId: String, checkName: String) {
        mAddCompanyViewModel.companyItem.resellerId = checkId.toInt()
        mAddCompanyViewModel.companyItem.resellerName = checkName
        binding.includeAddShoolDetail.dateText.setValueText(checkName)

        // Copy-from groups are fetched by resellerId, so every reseller change reloads them for
        // the new id.
        mAddCompanyViewModel.fetchCopyFromGroupList(mAddCompanyViewModel.companyItem.resellerId)
    }

    private fun applySubReseller(checkId: String, checkName: String) {
        mAddCompanyViewModel.companyItem.subResellerId = checkId.toInt()
        mAddCompanyViewModel.companyItem.subResellerName = checkName
        binding.includeAddShoolDetail.noteText.setValueText(checkName)
    }

    /**
     * The country is shown in summaryText; a pick through the dialog also clears stateId and
     * reloads the states.
     */
    private fun applyCountry(checkId: String, checkName: String) {
        mAddCompanyViewModel.companyItem.countryId = checkId.toInt()
        mAddCompanyViewModel.companyItem.countryName = checkName
        binding.includeAddShoolDetail.summaryText.setValueText(checkName)
    }

    private fun applyState(checkId: String, checkName: String) {
        mAddCompanyViewModel.companyItem.stateId = checkId.toInt()
        mAddCompanyViewModel.companyItem.stateName = checkName
        binding.includeAddShoolDetail.timeText.setValueText(checkName)
    }

    /**
     * The field shows only for inventory admins, and then by user level: level 4 hides it, level 5
     * shows it only for sub-users of admin or reseller (case-insensitive), and any other level
     * shows it. validateAndSubmit requires a sub-reseller only while this field is visible, and
     * the text is reset to the no-record label on every call.
     */
    private fun updateSubResellerVisibility() {
        if (inventory) {
            when (sessionHelper.userLevel) {
                4 -> {
                    binding.includeAddShoolDetail.noteText.visibility = View.GONE
                }

                5 -> {
                    binding.includeAddShoolDetail.noteText.visibility =
                        if (sessionHelper.getSubUserOf().equals(
                                "admin",
                                ignoreCase = true
                            ) || sessionHelper.getSubUserOf().equals("reseller", ignoreCase = true)
                        ) View.VISIBLE else View.GONE
                }

                else -> {
                    binding.includeAddShoolDetail.noteText.visibility = View.VISIBLE
                }
            }
        } else {
            binding.includeAddShoolDetail.noteText.visibility = View.GONE
        }
        binding.includeAddShoolDetail.noteText.setValueText(getString(R.string.no_record_found))
    }

    private fun initView() {
        // A missing extra yields 0, which selects add mode everywhere companyId is checked.
        mAddCompanyViewModel.companyId = 
            try {
                intent.getIntExtra("companyId", 0)
            } catch (e: Exception) {
                0
            }
        

        // With an empty set of top-level destinations every destination shows Up; the fallback
        // returns false, so Up is left unhandled when the nav controller cannot go back.
        val topLevelDestinationIds: Set<Int> = emptySet()
        appBarConfiguration =
            AppBarConfiguration.Builder(topLevelDestinationIds).setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }.build()

        // The cast requires that container to hold a NavHostFragment; otherwise a
        // ClassCastException is thrown during onCreate.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerView2) as NavHostFragment
        setupActionBarWithNavController(navHostFragment.navController, appBarConfiguration)

        navHostFragment.let {
            // Sets the mode-dependent title again each time navigation returns to the school
            // detail destination.
            it.navController
                .addOnDestinationChangedListener { controller, destination, bundle ->
                    if (destination.id == R.id.addSchoolDetailFragment)
                        setActionBarTitle(
                            getString(
                                if (mAddCompanyViewModel.companyId == 0) R.string.add_school else R.string.edit_school
                            )
                        )
                }
        }

        mSingleChoiceDialog = SingleSelectionDialog(this, R.style.SelectionDialogTheme)
        htAdminItem = Hashtable()

        // Branches are tested in order, so a level-5 sub-user of admin matches the first one and
        // never reaches the later level-5 branch. Hidden pickers still receive the defaulted ids,
        // which lets the adminId and resellerId checks pass for users who cannot see them.
        if (sessionHelper.userLevel == 2 || (sessionHelper.getSubUserOf()
                .equals("admin", ignoreCase = true) && sessionHelper.userLevel == 5)
        ) {
            binding.includeAddShoolDetail.headerText.visibility = View.GONE
        } else if (sessionHelper.userLevel == 3 || (sessionHelper.getSubUserOf()
                .equals("reseller", ignoreCase = true) && sessionHelper.userLevel == 5)
        ) {
            binding.includeAddShoolDetail.headerText.visibility = View.GONE
            binding.includeAddShoolDetail.dateText.visibility = View.GONE
        } else if (sessionHelper.userLevel == 4) {
            binding.includeAddShoolDetail.headerText.visibility = View.GONE
            binding.includeAddShoolDetail.dateText.visibility = View.GONE
            // Level 4 also makes routeInput, longitudeInput and phoneInput read-only and hides the
            // second and third constraint layouts.
            binding.includeAddShoolDetail.routeInput.setIsEditable(false)
            binding.includeAddShoolDetail.longitudeInput.setIsEditable(false)
            binding.includeAddShoolDetail.phoneInput.setIsEditable(false)
            binding.thirdConstraintLayout.visibility = View.GONE
            binding.secondConstraintLayout.visibility = View.GONE
        } else if (sessionHelper.userLevel == 5) {
            binding.includeAddShoolDetail.headerText.visibility = View.GONE
            binding.includeAddShoolDetail.dateText.visibility = View.GONE
        }

        // phoneInput's text is saved as dataStorage, which must parse to a value within 5..365.
        // The default 90 lies inside that range, and populateFields overwrites it in edit mode.
        binding.includeAddShoolDetail.phoneInput.setValueText("90")
        if (mAddCompanyViewModel.companyId == 0) {
            setActionBarTitle(getString(R.string.add_school))

            // A new record clears earlier object data and zeroes reseller, sub-reseller and
            // companyId. Because companyId is 0, validation also requires a copy-from group.
            objectViewModel.clearData()
            mAddCompanyViewModel.companyItem.resellerId = 0
            mAddCompanyViewModel.companyItem.subResellerId = 0
            mAddCompanyViewModel.companyItem.companyId = 0

            hideProgressHud()
            mAddCompanyViewModel.fetchCountryData()
        } else {
            setActionBarTitle(getString(R.string.edit_school))
            setSelectionPosition("2286".toInt())

            // Uses the resellerId currently held in companyItem along with the edited id; the
            // record arrives in the companyDetailData observer.
            mAddCompanyViewModel.fetchCompanyDetailData(
                mAddCompanyViewModel.companyItem.resellerId, mAddCompanyViewModel.companyId
            )
        }

        hideProgressHud()
        // Every branch returns early when the picked id equals the current one (compared as
        // strings, ignoring case), so picking the same entry again reloads nothing.
        mSingleChoiceDialog.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                when (selectionType) {
                    0 -> {
                        if (mAddCompanyViewModel.companyItem.adminId.toString()
                                .equals(checkId, ignoreCase = true)
                        ) {
                            return
                        }

                        // inventory changes only when the picked id is in htAdminItem; an unknown
                        // id keeps the previous flag.
                        var currentAdminItem: AdminItem?

                        if (htAdminItem.containsKey(checkId)) {
                            currentAdminItem = htAdminItem[checkId]
                            inventory = currentAdminItem?.isInventory ?: false
                        }
                        applyAdmin(checkId, checkName)

                        // Visibility is recomputed before resellers reload, so the sub-reseller
                        // field matches the new admin's inventory flag.
                        updateSubResellerVisibility()

                        // Resellers reload for the new admin, and the sub-reseller is cleared.
                        // Zeroing companyItem.companyId also makes a copy-from group mandatory at
                        // validation.
                        objectViewModel.loadResellerData(mAddCompanyViewModel.companyItem.adminId.toString())
                        mAddCompanyViewModel.companyItem.subResellerId = 0
                        mAddCompanyViewModel.companyItem.companyId = 0
                    }

                    1 -> {
                        if (mAddCompanyViewModel.companyItem.resellerId.toString()
                                .equals(checkId, ignoreCase = true)
                        ) {
                            return
                        }
                        applyReseller(checkId, checkName)

                        // For a non-inventory admin no sub-resellers are loaded, and the branch
                        // returns before companyId is reset and before hideProgressHud runs.
                        if (!inventory) return

                        objectViewModel.loadSubResellers(
                            mAddCompanyViewModel.companyItem.adminId.toString(),
                            mAddCompanyViewModel.companyItem.resellerId.toString()
                        )
                        mAddCompanyViewModel.companyItem.companyId = 0
                    }

                    2 -> {
                        if (mAddCompanyViewModel.companyItem.subResellerId.toString()
                                .equals(checkId, ignoreCase = true)
                        ) {
                            return
                        }
                        // Sub-reseller and state picks have nothing that depends on them, so the
                        // branch stores the pick and returns.
                        applySubReseller(checkId, checkName)
                        return
                    }

                    3 -> {
                        if (mAddCompanyViewModel.companyItem.countryId.toString()
                                .equals(checkId, ignoreCase = true)
                        ) {
                            return
                        }
                        applyCountry(checkId, checkName)
                        // stateId is cleared so that the state observer defaults to the first
                        // state of the new country rather than keeping a state from the old
                        // country.
                        mAddCompanyViewModel.companyItem.stateId = 0
                        mAddCompanyViewModel.fetchStateData(mAddCompanyViewModel.companyItem.countryId)
                    }

                    4 -> {
                        if (mAddCompanyViewModel.companyItem.stateId.toString()
                                .equals(checkId, ignoreCase = true)
                        ) {
                            return
                        }
                        applyState(checkId, checkName)
                        return
                    }

                    else -> return
                }
                // Reached only by the admin branch, the country branch, and the reseller branch
                // when the admin is an inventory one.
                hideProgressHud()
            }
        })

        binding.includeAddShoolDetail.statusText.valueTextView?.hint = getString(
            R.string.tap_to_select_location)
    }

    /**
     * Each picker field sets selectionType, hides QR scanning, and opens the shared dialog with
     * its list and the current id of that field.
     */
    private fun setupClickListeners() {
        binding.textView3.setOnClickListener(this)
        binding.textView4.setOnClickListener(this)
        binding.textView1.setOnClickListener(this)

        binding.includeAddShoolDetail.headerText.onValueTextViewClick = {
            mSingleChoiceDialog.setQrScanVisible(false)
            selectionType = 0
            displaySelectionDialog(
                objectViewModel.getAdminList(),
                mAddCompanyViewModel.companyItem.adminId.toString(),
                getString(R.string.admin)
            )
        }

        binding.includeAddShoolDetail.dateText.onValueTextViewClick = {
            mSingleChoiceDialog.setQrScanVisible(false)
            selectionType = 1
            displaySelectionDialog(
                objectViewModel.getResellerList(),
                mAddCompanyViewModel.companyItem.resellerId.toString(),
                getString(R.string.reseller)
            )
        }

        binding.includeAddShoolDetail.noteText.onValueTextViewClick = {
            mSingleChoiceDialog.setQrScanVisible(false)
            selectionType = 2
            displaySelectionDialog(
                objectViewModel.getSubResellerList(),
                mAddCompanyViewModel.companyItem.subResellerId.toString(),
                getString(R.string.sub_reseller)
            )
        }

        binding.includeAddShoolDetail.summaryText.onValueTextViewClick = {
            mSingleChoiceDialog.setQrScanVisible(false)
            selectionType = 3
            displaySelectionDialog(
                mAddCompanyViewModel.countryItems,
                mAddCompanyViewModel.companyItem.countryId.toString(),
                getString(R.string.country)
            )
        }
        binding.includeAddShoolDetail.timeText.onValueTextViewClick = {
            mSingleChoiceDialog.setQrScanVisible(false)
            selectionType = 4
            displaySelectionDialog(
                mAddCompanyViewModel.stateItems,
                mAddCompanyViewModel.companyItem.stateId.toString(),
                getString(R.string.state)
            )
        }

        // The current coordinates go to the geolocation screen as its start point; the chosen
        // point comes back through geoLocationLauncher.
        binding.includeAddShoolDetail.statusText.onValueTextViewClick = {
            geoLocationLauncher.launch(
                Intent(
                    this,
                    AddSchoolGeoLocationActivity::class.java
                ).putExtra("latitude",latitude)
                    .putExtra("longitude",longitude)
            )
        }
    }

    /**
     * Copies each non-null input into companyItem, so a null input keeps whatever companyItem
     * already held. It then tests the fields in a fixed order and shows only the first failure;
     * when every test passes it opens the declaration dialog instead.
     */
    private fun validateAndSubmit() {
        if (binding.includeAddShoolDetail.schoolNameInput.getValueText() != null) {
            // The input names and companyItem fields differ: schoolNameInput goes to cityName,
            // driverInput to zipCode, radiusInput and capacityInput to streetOne and streetTwo,
            // latitudeInput and longitudeInput to registrationNo and shortName, routeInput to
            // userName, emailInput to password and phoneInput to dataStorage.
            mAddCompanyViewModel.companyItem.cityName = 
                binding.includeAddShoolDetail.schoolNameInput.getValueText()!!
            
        }

        if (binding.includeAddShoolDetail.driverInput.getValueText() != null) {
            mAddCompanyViewModel.companyItem.zipCode = 
                binding.includeAddShoolDetail.driverInput.getValueText()!!
            
        }

        if (binding.includeAddShoolDetail.radiusInput.getValueText() != null) {
            mAddCompanyViewModel.companyItem.streetOne = 
                binding.includeAddShoolDetail.radiusInput.getValueText()!!
            
        }

        if (binding.includeAddShoolDetail.capacityInput.getValueText() != null) {
            mAddCompanyViewModel.companyItem.streetTwo = 
                binding.includeAddShoolDetail.capacityInput.getValueText()!!
            
        }

        // The location text only gates the copy. The coordinates themselves come from the latitude
        // and longitude fields, not from parsing the displayed text.
        if (binding.includeAddShoolDetail.statusText.getValueText() != null){
                mAddCompanyViewModel.companyItem.latitude = latitude
                mAddCompanyViewModel.companyItem.longitude = longitude
            }

        if (binding.includeAddShoolDetail.latitudeInput.getValueText() != null) {
            mAddCompanyViewModel.companyItem.registrationNo = 
                binding.includeAddShoolDetail.latitudeInput.getValueText()!!
            
        }

        if (binding.includeAddShoolDetail.longitudeInput.getValueText() != null) {
            mAddCompanyViewModel.companyItem.shortName = 
                binding.includeAddShoolDetail.longitudeInput.getValueText()!!
            
        }
        
        if (binding.includeAddShoolDetail.routeInput.getValueText() != null) {
            mAddCompanyViewModel.companyItem.userName = 
                binding.includeAddShoolDetail.routeInput.getValueText()!!
            
        }

        if (binding.includeAddShoolDetail.emailInput.getValueText() != null) {
            mAddCompanyViewModel.companyItem.password = 
                binding.includeAddShoolDetail.emailInput.getValueText()!!
            
        }

        if (binding.includeAddShoolDetail.phoneInput.getValueText() != null) {
            mAddCompanyViewModel.companyItem.dataStorage = 
                binding.includeAddShoolDetail.phoneInput.getValueText()!!
            
        }

        // The when yields a string resource for the toast shown at the end; branches that show
        // their own toast or open the dialog return instead.
        val resId = when {
            mAddCompanyViewModel.companyItem.adminId == 0 -> {
                R.string.please_select_admin
            }
            mAddCompanyViewModel.companyItem.resellerId == 0 -> {
                R.string.please_select_reseller
            }
            // A sub-reseller is required only while its field is visible, so non-inventory admins
            // pass with subResellerId 0.
            binding.includeAddShoolDetail.noteText.visibility == View.VISIBLE && mAddCompanyViewModel.companyItem.subResellerId == 0 -> {
                R.string.please_select_sub_reseller
            }
            mAddCompanyViewModel.companyItem.countryId == 0 -> {
                R.string.please_select_country
            }
            mAddCompanyViewModel.companyItem.stateId == 0 -> {
                R.string.please_select_state
            }
            mAddCompanyViewModel.companyItem.cityName.isEmpty() -> {
                R.string.please_enter_city
            }
            mAddCompanyViewModel.companyItem.zipCode.isEmpty() -> {
                R.string.please_enter_zip_code
            }
            mAddCompanyViewModel.companyItem.streetOne.isEmpty() -> {
                R.string.please_enter_street_one
            }
            mAddCompanyViewModel.companyItem.streetTwo.isEmpty() -> {
                R.string.please_enter_street_two
            }
            // Either coordinate being exactly 0.0 counts as no location, so "0.0,77.25" is
            // rejected.
            mAddCompanyViewModel.companyItem.latitude == 0.0 || mAddCompanyViewModel.companyItem.longitude == 0.0 -> {
                R.string.please_select_location
            }

            mAddCompanyViewModel.companyItem.registrationNo.isEmpty() -> {
                R.string.please_enter_registration_no
            }

            mAddCompanyViewModel.companyItem.shortName.isEmpty() -> {
                R.string.please_enter_short_name
            }

            mAddCompanyViewModel.companyItem.userName.isEmpty() -> {
                R.string.please_enter_user_name
            }

            // The confirmation and password checks apply only while their fields are visible.
            // populateFields hides addressInput, emailInput and contactInput in edit mode, so an
            // edit skips all of them.
            binding.includeAddShoolDetail.addressInput.visibility == View.VISIBLE && binding.includeAddShoolDetail.addressInput.getValueText()!!.isEmpty() -> {
                showShortToast(getString(R.string.please_enter_confirm_user_name))
                return
            }
            // The user name saved from routeInput must equal the text in addressInput exactly,
            // with no case folding.
            binding.includeAddShoolDetail.addressInput.visibility == View.VISIBLE && binding.includeAddShoolDetail.routeInput.getValueText().toString() != binding.includeAddShoolDetail.addressInput.getValueText().toString() -> {
                R.string.user_name_not_match
            }
            binding.includeAddShoolDetail.contactInput.visibility == View.VISIBLE && mAddCompanyViewModel.companyItem.password.isEmpty() -> {
                R.string.please_enter_password
            }
            // The password taken from emailInput needs at least 8 characters, so a 7-character
            // entry fails here.
            binding.includeAddShoolDetail.contactInput.visibility == View.VISIBLE && mAddCompanyViewModel.companyItem.password.length < 8 -> {
                R.string.password_min_length
            }
            binding.includeAddShoolDetail.contactInput.visibility == View.VISIBLE && binding.includeAddShoolDetail.contactInput.getValueText()!!.isEmpty() -> {
                showShortToast(getString(R.string.please_retype_password))
                return
            }
            // emailInput and contactInput must hold identical text for the password to count as
            // retyped.
            binding.includeAddShoolDetail.contactInput.visibility == View.VISIBLE && binding.includeAddShoolDetail.emailInput.getValueText().toString() != binding.includeAddShoolDetail.contactInput.getValueText().toString() -> {
                R.string.password_not_match
            }
            mAddCompanyViewModel.companyItem.dataStorage.isEmpty() -> {
                R.string.please_enter_data_storage
            }
            // A copy-from group is required only while companyItem.companyId is 0, that is, for a
            // new record or after an admin pick clears it.
            mAddCompanyViewModel.companyItem.companyId == 0 && mAddCompanyViewModel.companyItem.copyFromGroupId == 0 -> {
                R.string.please_select_copy_from
            }
            mAddCompanyViewModel.companyItem.alertId == "" -> {
                R.string.please_select_alert
            }
            mAddCompanyViewModel.companyItem.simProviderId == "" -> {
                R.string.please_select_sim_provider
            }
            // The range is inclusive: 5 and 365 pass, while 4 and 366 fail. The emptiness check
            // comes earlier, so an empty value is reported before any parsing happens.
            Integer.parseInt(mAddCompanyViewModel.companyItem.dataStorage) !in 5..365 -> {
                R.string.data_storage_range
            }

            else -> {
                showDeclarationDialog()
                return
            }
        }

        showShortToast(getString(resId))
    }

    private fun showDeclarationDialog() {
        // setCancelable(false) means the dialog closes only through its two buttons.
        val msgLayoutBinding = LayDeclarationMsgPopupDialogBinding.inflate(LayoutInflater.from(this))
        val dialogBuilder = AlertDialog.Builder(this)
            .setView(msgLayoutBinding.root)

        dialogBuilder.setCancelable(false)
        val alertDialog = dialogBuilder.show()

        // The second button saves only when the checkbox is ticked; otherwise a toast appears and
        // the dialog stays open. The first button closes it without saving.
        msgLayoutBinding.secondButton.setOnClickListener(View.OnClickListener {
            if (msgLayoutBinding.checkBox.isChecked) {
                alertDialog.dismiss()
                submitForm()
            } else
                showShortToast(getString(R.string.please_accept_declaration))
        })
        msgLayoutBinding.firstButton.setOnClickListener(View.OnClickListener {
            alertDialog.dismiss()
        })
    }

    /**
     * Fills the form from a loaded record in edit mode. Here the sub-reseller field is hidden for
     * both levels 4 and 5 whenever the record is an inventory one, and shown for other levels.
     */
    private fun populateFields() {
        if (mAddCompanyViewModel.companyItem.isInventory) {
            if (sessionHelper.userLevel == 4 || sessionHelper.userLevel == 5)
                binding.includeAddShoolDetail.noteText.visibility = View.GONE
            else
                binding.includeAddShoolDetail.noteText.visibility = View.VISIBLE

            binding.includeAddShoolDetail.noteText.setValueText(mAddCompanyViewModel.companyItem.subResellerName)
        } else
            binding.includeAddShoolDetail.noteText.visibility = View.GONE
        binding.includeAddShoolDetail.headerText.setValueText(mAddCompanyViewModel.companyItem.adminName)
        binding.includeAddShoolDetail.dateText.setValueText(mAddCompanyViewModel.companyItem.resellerName)
        binding.includeAddShoolDetail.summaryText.setValueText(mAddCompanyViewModel.companyItem.countryName)
        binding.includeAddShoolDetail.timeText.setValueText(mAddCompanyViewModel.companyItem.stateName)
        binding.includeAddShoolDetail.schoolNameInput.setValueText(mAddCompanyViewModel.companyItem.cityName)
        binding.includeAddShoolDetail.driverInput.setValueText(mAddCompanyViewModel.companyItem.zipCode)
        binding.includeAddShoolDetail.radiusInput.setValueText(mAddCompanyViewModel.companyItem.streetOne)
        binding.includeAddShoolDetail.capacityInput.setValueText(mAddCompanyViewModel.companyItem.streetTwo)
        binding.includeAddShoolDetail.statusText.setValueText(mAddCompanyViewModel.companyItem.latitude.toString()+","+mAddCompanyViewModel.companyItem.longitude.toString())
        // The coordinates are copied into the activity fields because validation and the
        // geolocation launch read them from there, not from companyItem.
        latitude = mAddCompanyViewModel.companyItem.latitude
        longitude = mAddCompanyViewModel.companyItem.longitude


        binding.includeAddShoolDetail.latitudeInput.setValueText(mAddCompanyViewModel.companyItem.registrationNo)
        binding.includeAddShoolDetail.longitudeInput.setValueText(mAddCompanyViewModel.companyItem.shortName)
        binding.includeAddShoolDetail.routeInput.setValueText(mAddCompanyViewModel.companyItem.userName)
        // Hiding the confirm-user-name and password inputs makes validateAndSubmit skip every
        // check that depends on their visibility.
        binding.includeAddShoolDetail.addressInput.visibility = View.GONE
        binding.includeAddShoolDetail.emailInput.visibility = View.GONE
        binding.includeAddShoolDetail.contactInput.visibility = View.GONE
        binding.includeAddShoolDetail.phoneInput.setValueText(mAddCompanyViewModel.companyItem.dataStorage)

        // Read-only mode is applied to the admin, reseller and sub-reseller fields only; country
        // and state stay selectable in edit mode.
        binding.includeAddShoolDetail.headerText.applyReadOnlyMode(true, true)
        binding.includeAddShoolDetail.dateText.applyReadOnlyMode(true, true)
        binding.includeAddShoolDetail.noteText.applyReadOnlyMode(true, true)
    }

    private fun submitForm() {
        // The outcome arrives in the saveResult observer, which shows a toast and closes on
        // success.
        mAddCompanyViewModel.saveCompanyDataSmartBus(mAddCompanyViewModel.companyItem)
        hideProgressHud()
    }

    /**
     * Each of the three text views navigates inside the nav host through safeNavigate, using its
     * own action id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textView3 -> {
                safeNavigate(findNavController(R.id.fragmentContainerView2),R.id.actionScreenAccess)
            }

            R.id.textView4 -> {
                safeNavigate(findNavController(R.id.fragmentContainerView2),R.id.actionDataAccess)
            }

            R.id.textView1 -> {
                safeNavigate(findNavController(R.id.fragmentContainerView2),R.id.actionSchoolDetail)
            }
        }
    }

    override fun getDefaultActionItem() = UserActionItem("")

    override fun onDestroy() {
        // The launcher is unregistered before super.onDestroy, so no further result is delivered
        // to this activity.
        geoLocationLauncher.unregister()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_add_edit, menu)
        // Edit and delete are always hidden here. Save shows only when the first value of the pair
        // returned by getScreenModifyRights is true.
        menu?.findItem(R.id.action_edit)?.isVisible = false
        menu?.findItem(R.id.action_delete)?.isVisible = false
        menu?.findItem(R.id.action_save).apply {
            this?.isVisible = getScreenModifyRights("2301").first
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_save -> {
                val navController = findNavController(R.id.fragmentContainerView2)
                navController.currentDestination.let {
                    // Save acts only while the school detail destination is current; on any other
                    // destination the tap does nothing.
                    if (it?.id == R.id.addSchoolDetailFragment) {
                        // The result is set to canceled before validation, so leaving after a
                        // failed check reports RESULT_CANCELED.
                        setResult(RESULT_CANCELED)
                        // The keyboard is hidden before validation runs.
                        Utility.hideKeyboard(this, binding.root)
                        validateAndSubmit()
                    }
                }
            }
        }
        // Returns false in every case, including after a save is handled.
        return false
    }

    companion object
}
