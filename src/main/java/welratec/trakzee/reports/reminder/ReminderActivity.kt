/*
 * Hosts the reminder screen: onCreate copies the reminder and flags from the launching intent into
 * an activity-scoped ReminderViewModel, which fragments reached through this activity can share,
 * then starts the view model's loads and fills its vehicle filter and driver list.
 */
package welratec.trakzee.reports.reminder

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.navigation.ui.AppBarConfiguration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivityReminderBinding
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.DriverItem
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.viewmodel.ReminderViewModel
import welratec.trakzee.widget.BaseActivity

class ReminderActivity :
    BaseActivity<ActivityReminderBinding>(ActivityReminderBinding::inflate),AppBarConfiguration.OnNavigateUpListener {
    private val viewModel: ReminderViewModel by viewModels()

    override fun getDefaultActionItem(): UserActionItem {
            return UserActionItem("3020")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()


        // The typed getSerializableExtra exists from Android 13 (TIRAMISU); older versions use the
        // untyped call with a safe cast, and !! throws if the extra is missing or of another type.
        viewModel.reminderLiveData.value = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            intent.getSerializableExtra("reminderData", ReminderOverviewItem::class.java)
        }else {
            intent.getSerializableExtra("reminderData") as? ReminderOverviewItem
        })!!
        // Reads the same extra again, only for its isNotify flag.
        viewModel.isEmailEnabled = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            intent.getSerializableExtra("reminderData", ReminderOverviewItem::class.java)
        }else {
            intent.getSerializableExtra("reminderData") as? ReminderOverviewItem
        })!!.isNotify

        // The isEditMode extra, default false, sets both isPushEnabled and isEditMode.
        viewModel.isPushEnabled = intent.getBooleanExtra("isEditMode", false)
        viewModel.isEditMode = viewModel.isPushEnabled
        viewModel.isRepeat = intent.getBooleanExtra("isFromSingleVehicle", false)

        // isRepeat comes from isFromSingleVehicle; admin data is requested only when it is false.
        if(!viewModel.isRepeat){
            viewModel.getAdminData()
            hideProgressHud()
        }
        viewModel.getReminderConsiderationType()
        hideProgressHud()


    // Takes a copy, so later changes to the application's list don't alter this one.
    viewModel.filterVehicleList =
        ArrayList(VTSApplication.getInstance().filterData)

        loadDrivers()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun loadDrivers() {
        if (isNetworkAvailable())
        {
            hideProgressHud()
            // The request runs on an IO thread and its result is delivered on the main thread,
            // where the view model's list is changed.
            vtsService.getDriverList(sessionHelper.userId,null,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<DriverItem>>(this@ReminderActivity) {
                    override fun onSuccess(response: ApiResponse<DriverItem>) {
                        // Appends to the existing list; a null response or null data adds nothing.
                        response?.data?.let { item ->
                            viewModel.allocatedDriverList.addAll(item.driverData)
                        }
                    }
                })
        }
    }
}
