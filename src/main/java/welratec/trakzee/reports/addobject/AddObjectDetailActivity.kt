package welratec.trakzee.reports.addobject

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityAddObjectDetailBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.PortSpecificationItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.roomdatabase.AppDatabase
import welratec.trakzee.roomdatabase.attachement.AttachmentItem
import welratec.trakzee.service.ObjectDocumentSyncService
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.SingleSelectionDialog

/**
 * Adds an object, or edits the one whose "vehicle_id" the overview passes. The form's screens
 * (home, camera, port settings and each sensor's screen) are hosted in viewPage and share this
 * activity's AddObjectViewModel; the saved object ends the screen with RESULT_OK.
 */
class AddObjectDetailActivity : BaseActivity<ActivityAddObjectDetailBinding>(AddObjectDetailInflater) {

    val viewModel: AddObjectViewModel by ViewModelLazy(
        AddObjectViewModel::class,
        ViewModelStoreProducer(this),
        ViewModelFactoryProducer(this),
        CreationExtrasProducer(null, this)
    )

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("2249")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setActionBarTitle(getString(R.string.master_object))

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.viewPage) as NavHostFragment
        navController = navHostFragment.navController
        // No top-level destination: the home screen keeps its up arrow, which asks to discard.
        appBarConfiguration = AppBarConfiguration(setOf(), null, AppBarConfigurationDefault)
        setupActionBarWithNavController(navController, appBarConfiguration)

        // The overview passes the id as it holds it (text); a missing id opens an empty form.
        val vehicleId = intent.extras?.get("vehicle_id")?.toString()?.toIntOrNull() ?: 0
        viewModel.addEditObjectItem.vehicleId = vehicleId
        // Documents picked on this form are collected here until the object is saved.
        Constants.attachmentItems = viewModel.addEditObjectItem.documents

        observeData()
        setupClickListeners()
        setupGeneralPage()

        if (vehicleId != 0) {
            showProgressHud()
            viewModel.loadObjectDetail(vehicleId)
        } else {
            onObjectLoaded()
        }
    }

    private fun observeData() {
        viewModel.objectDetailData.observe(this, AddObjectDetailObserver { result ->
            hideProgressHud()
            when (result) {
                is Result.Success<*> -> {
                    viewModel.addEditObjectItem = result.data as AddEditObjectItem
                    Constants.attachmentItems = viewModel.addEditObjectItem.documents
                    onObjectLoaded()
                }

                is Result.Error -> result.showResultError(this)
            }
        })
        // The camera screen reads the chosen model's channels and events from this list.
        viewModel.gpsDeviceModelData.observe(this, AddObjectDetailObserver { result ->
            if (result is Result.Error) result.showResultError(this)
        })
        // The port settings list the ports that the sensor screens read from the view model.
        viewModel.portSpecificationData.observe(this, AddObjectDetailObserver { result ->
            when (result) {
                is Result.Success<*> -> if (navController.currentDestination?.id == R.id.addObjectHomeFragment) {
                    viewModel.portSpecificationItems = ArrayList((result.data as List<PortSpecificationItem>?).orEmpty())
                    navController.navigate(
                        R.id.actionAddObjectHomeToObjectSensor,
                        bundleOf("isVisiblePortSetting" to true)
                    )
                }

                is Result.Error -> result.showResultError(this)
            }
        })
        viewModel.saveObjectData.observe(this, AddObjectDetailObserver { result ->
            hideProgressHud()
            when (result) {
                is Result.Success<*> -> lifecycleScope.launch {
                    saveUnsyncedAttachments()
                    startDocumentSync()
                    setResult(RESULT_OK)
                    finish()
                }

                is Result.Error -> result.showResultError(this)
            }
        })
    }

    private fun onObjectLoaded() {
        val item = viewModel.addEditObjectItem
        binding.iconGroup.visibility = if (item.isDeviceTypeCamera) View.VISIBLE else View.GONE
        viewModel.loadGpsDeviceModels(item.resellerId.toString(), item.subResellerId.toString())
        viewModel.loadCompanyData(item.resellerId.toString(), item.subResellerId.toString())
        fillGeneralPage()
    }

    /**
     * The general page (icGeneralLayout) holds the object's own fields in the order the object
     * (AddEditObjectItem) gives them: its texts and numbers in the edit texts (name, IMEI, SIM,
     * second SIM, GPS and relative odometer, LBS radius, plate, mileage by distance and by
     * duration, registration, VIN, engine and motor vehicle registry numbers) and its choices in
     * the text views, of which company (4) and device model (6) pick from the lists loaded for the
     * object's reseller.
     */
    private fun setupGeneralPage() {
        with(binding.icGeneralLayout) {
            textView4.onValueTextViewClick = {
                pick(viewModel.getCompanyList(), viewModel.addEditObjectItem.companyId.toString()) { id, name ->
                    viewModel.addEditObjectItem.companyId = id.toIntOrNull() ?: 0
                    viewModel.addEditObjectItem.companyName = name
                    textView4.setValueText(name)
                }
            }
            textView6.onValueTextViewClick = {
                pick(viewModel.getDeviceModelList(), viewModel.addEditObjectItem.deviceModelId.toString()) { id, name ->
                    viewModel.addEditObjectItem.deviceModelId = id.toIntOrNull() ?: 0
                    viewModel.addEditObjectItem.deviceModel = name
                    textView6.setValueText(name)
                }
            }
        }
        // The general, tyres and fuel tabs each show their own page.
        val pages = mapOf(
            binding.imgObjectGeneral to binding.icGeneralLayout.root,
            binding.imgTyresTab to binding.tyresTabGroup,
            binding.imgFuel to binding.fuelTabGroup
        )
        pages.keys.forEach { tab ->
            tab.setOnClickListener {
                pages.forEach { (other, page) -> page.visibility = if (other == tab) View.VISIBLE else View.GONE }
            }
        }
    }

    /** Shows [items] to pick one, [checkedId] marked; the pick goes to [onPicked]. */
    private fun pick(items: ArrayList<SpinnerItem>, checkedId: String, onPicked: (String, String) -> Unit) {
        SingleSelectionDialog(this, R.style.SelectionDialogTheme).apply {
            setItems(items, checkedId)
            integration = object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) = onPicked(checkId, checkName)
            }
        }.show()
    }

    private fun fillGeneralPage() {
        val item = viewModel.addEditObjectItem
        with(binding.icGeneralLayout) {
            editText1.setValueText(item.name)
            editText2.setValueText(if (item.imeiNumber == 0L) "" else item.imeiNumber.toString())
            editText3.setValueText(item.simNumber)
            editText4.setValueText(item.secondarySimNumber)
            editText5.setValueText(item.gpsOdometer.toString())
            editText6.setValueText(item.relativeOdometer.toString())
            editText7.setValueText(item.lbsDetectionRadius.toString())
            editText8.setValueText(item.plateNumber)
            editText9.setValueText(item.mileageBasedOnDistance.toString())
            editText10.setValueText(item.mileageBasedOnDuration.toString())
            editText11.setValueText(item.registrationNumber)
            editText12.setValueText(item.vinNo)
            editText13.setValueText(item.engineNo)
            editText14.setValueText(item.registryOfMotorVehicle)
            textView4.setValueText(item.companyName)
            textView6.setValueText(item.deviceModel)
        }
    }

    /** Reads the general page into the object to be saved. */
    fun readGeneralPage() {
        val item = viewModel.addEditObjectItem
        with(binding.icGeneralLayout) {
            item.name = editText1.getValueText().orEmpty()
            item.imeiNumber = editText2.getValueText()?.toLongOrNull() ?: 0
            item.simNumber = editText3.getValueText().orEmpty()
            item.secondarySimNumber = editText4.getValueText().orEmpty()
            item.gpsOdometer = editText5.getValueText()?.toDoubleOrNull() ?: 0.0
            item.relativeOdometer = editText6.getValueText()?.toDoubleOrNull() ?: 0.0
            item.lbsDetectionRadius = editText7.getValueText()?.toIntOrNull() ?: 0
            item.plateNumber = editText8.getValueText().orEmpty()
            item.mileageBasedOnDistance = editText9.getValueText()?.toDoubleOrNull() ?: 0.0
            item.mileageBasedOnDuration = editText10.getValueText()?.toIntOrNull() ?: 0
            item.registrationNumber = editText11.getValueText().orEmpty()
            item.vinNo = editText12.getValueText().orEmpty()
            item.engineNo = editText13.getValueText().orEmpty()
            item.registryOfMotorVehicle = editText14.getValueText().orEmpty()
        }
    }

    private fun setupClickListeners() {
        // Port settings: the device model's ports (loaded first, below), each sensor opening its
        // own screen.
        binding.imgSetting.setOnClickListener {
            viewModel.loadPortSpecification(viewModel.addEditObjectItem.deviceModelId.toString())
        }
        // Camera settings, for a camera device only.
        binding.imgIcon.setOnClickListener { navController.navigate(R.id.objectCameraFragment) }
        // The object's documents.
        binding.button.setOnClickListener {
            startActivity(
                Intent(this, ObjectDocumentActivity::class.java)
                    .putExtra("objectItem", viewModel.addEditObjectItem)
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        menu.findItem(R.id.save)?.isVisible = false
        menu.findItem(R.id.menu_save)?.isVisible = false
        return true
    }

    /**
     * Save on the form's home asks first, then sends the object; the other screens save their own
     * part into the view model.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            if (navController.currentDestination?.id != R.id.addObjectHomeFragment) return false
            DialogUtil.showAlert(
                this,
                getString(R.string.save),
                getString(R.string.confirm),
                getString(R.string.yes),
                getString(R.string.no),
                AddObjectDetailAlertCallback(this)
            )
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stores in the local database only the documents that are neither synced nor marked deleted.
     */
    private suspend fun saveUnsyncedAttachments() {
        // A non-empty Constants.attachmentItems replaces the detail item's documents first. An empty
        // one leaves them unchanged.
        if (Constants.attachmentItems.isNotEmpty()) {
            viewModel.addEditObjectItem.documents = Constants.attachmentItems
        }
        val items = arrayListOf<AttachmentItem>()
        viewModel.addEditObjectItem.documents.forEach {
            if (!it.isSync && !it.isDelete) items.add(it)
        }
        AppDatabase.getDatabase(VTSApplication.getInstance()).attachmentDao().insertAll(items)
    }

    /** The stored documents are uploaded by the sync service. */
    private fun startDocumentSync() {
        // From Android O, a service started from the app must be started as a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(Intent(this, ObjectDocumentSyncService::class.java))
        } else {
            startService(Intent(this, ObjectDocumentSyncService::class.java))
        }
    }
}

private class AddObjectDetailAlertCallback(private val activity: AddObjectDetailActivity) :
    DialogUtil.AlertButtonsDialogInterface {

    /**
     * The progress hud is shown before the confirmation reaches the view model.
     */
    override fun onPositiveClick() {
        activity.readGeneralPage()
        activity.showProgressHud()
        activity.viewModel.onAlertConfirmed()
    }

    override fun onNegativeClick() {

    }
}

/**
 * Function object doing the same as ActivityAddObjectDetailBinding::inflate.
 */
private object AddObjectDetailInflater : (LayoutInflater) -> ActivityAddObjectDetailBinding {
    override fun invoke(p1: LayoutInflater) = ActivityAddObjectDetailBinding.inflate(p1)
}

/**
 * Wraps a lambda as an Observer. Equality and hash follow the wrapped function, so two wrappers of
 * one function count as the same observer.
 */
private class AddObjectDetailObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}

/**
 * No-argument function that always returns false.
 */
private object AppBarConfigurationDefault : () -> Boolean {
    override fun invoke() = false
}

private class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A given producer wins. With no producer, the activity's default extras are used.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

private class ViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    /**
     * The activity's factory is read each time this is invoked, not captured up front.
     */
    override fun invoke() = activity.defaultViewModelProviderFactory
}

private class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * View models come from this activity's own store, so they share its lifetime.
     */
    override fun invoke() = activity.viewModelStore
}
