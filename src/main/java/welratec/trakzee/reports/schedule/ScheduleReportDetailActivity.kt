/*
 * Shows the scheduled reports for one screen, fetched from the remote service for the current user
 * and project, and opens an add/edit screen for new or existing entries. The intent extras read in
 * setupScreen fill screenId, detailScreenId and hideReportType, which feed both the list request
 * and the extras sent to AddScheduleActivity. The toolbar add action and a row tap share one
 * result launcher, and a RESULT_OK return calls loadReportData again so the list shows the change.
 * Each request or launch first checks the network and opens the network settings instead when none
 * is available.
 */
package welratec.trakzee.reports.schedule

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import welratec.trakzee.R
import welratec.trakzee.adapter.ScheduleReportDetailAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivityScheduleReportDetailBinding
import welratec.trakzee.models.ScheduleReportDetailItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.BaseRecyclerAdapter

class ScheduleReportDetailActivity :
    BaseActivity<ActivityScheduleReportDetailBinding>(ActivityScheduleReportDetailBinding::inflate) {

    /**
     * Parsed as an integer for the list request, so it must hold a numeric string by the time
     * loadReportData runs.
     */
    private var screenId = ""
    /**
     * Stays empty when hideReportType is true, because the extra is only read when the report type
     * is shown, and that empty value is still forwarded to AddScheduleActivity.
     */
    private var detailScreenId = ""
    private var hideReportType = false
    private var adapter: ScheduleReportDetailAdapter? = null

    // Reloads the list when the add/edit screen reports a change
    private val resultLauncher5 = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            loadReportData()
        }
    }

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Schedule Report Screen")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupScreen()
    }

    private fun setupScreen() {
        setActionBarTitle(getString(R.string.schedule_report))

        intent?.let {
            screenId = it.getStringExtra("screenId") ?: ""
            hideReportType = it.getBooleanExtra("isHideReportType", false)
            if (!hideReportType) {
                detailScreenId = it.getStringExtra("detailScreenId") ?: ""
            }
        }

        // The adapter is set before the first load so that onSuccess finds it non-null, and the
        // response comes through the main-thread scheduler, so it arrives after this method has
        // finished registering listeners.
        adapter = ScheduleReportDetailAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        loadReportData()

        // A row tap opens edit mode, passing the tapped item as "scheduleReportData" together with
        // the same screen extras that the add action sends.
        adapter?.setOnItemClick { _, data ->
            if (isNetworkAvailable()) {
                resultLauncher5.launch(
                    Intent(this, AddScheduleActivity::class.java).apply {
                        putExtra("isEditMode", true)
                        putExtra("scheduleReportData", data)
                        putExtra("screenId", screenId)
                        putExtra("detailScreenId", detailScreenId)
                        putExtra("isHideReportType", hideReportType)
                    }
                )
            } else {
                openNetworkSettings()
            }
        }

        // Only reportName is given to the adapter's filter, so a search matches report names and
        // no other field.
        adapter?.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<ScheduleReportDetailItem> {
            override fun apply(item: ScheduleReportDetailItem): String {
                return item.reportName
            }
        })
    }

    private fun loadReportData() {
        if (isNetworkAvailable()) {
            hideProgressHud()
            // The request runs on the io scheduler and is observed on the main thread, so setItems
            // updates the adapter on the UI thread.
            vtsService.getScheduleReportList(
                Integer.parseInt(screenId),
                sessionHelper.userId,
                sessionHelper.selectedProjectId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<ScheduleReportDetailItem>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<ScheduleReportDetailItem>>) {
                        adapter?.setItems(response.getData()!!)
                    }
                })
        } else {
            openNetworkSettings()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_schedule_report, menu)
        // Hides the secondary and overflow entries of the menu resource and leaves the other items
        // visible.
        menu.findItem(R.id.action_secondary).isVisible = false
        menu.findItem(R.id.action_overflow).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add_schedule -> {
                if (isNetworkAvailable()) {
                    resultLauncher5.launch(
                        Intent(this, AddScheduleActivity::class.java).apply {
                            putExtra("screenId", screenId)
                            putExtra("detailScreenId", detailScreenId)
                            putExtra("isHideReportType", hideReportType)
                        }
                    )
                } else {
                    openNetworkSettings()
                }
            }
        }
        // Every item is still passed to the superclass, including the add action after it has been
        // handled.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Releases the launcher before the activity is torn down, so no later launch call can use
        // it.
        resultLauncher5.unregister()
        super.onDestroy()
    }
}
