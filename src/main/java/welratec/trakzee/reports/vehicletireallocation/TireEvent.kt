/*
 * Shows the event history of one tire in a sortable table and lets the user export it to PDF or
 * Excel. onCreate calls setupScreen, which reads the TireEventsModel passed under "dataItem",
 * builds the table adapter with a column-sort listener and then calls loadEvents. loadEvents sends
 * the tire and vehicle ids, together with the session's project and user ids, to getTireEvents and
 * appends the returned EventModel rows to the adapter. The export menu items write out whatever
 * rows the adapter holds at that moment.
 */
package welratec.trakzee.reports.vehicletireallocation

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.interfaces.ITableData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.databinding.ActivityMasterReportDetailBinding
import welratec.trakzee.exportdata.ExcelExportHelper
import welratec.trakzee.exportdata.PdfExportHelper
import welratec.trakzee.models.EventModel
import welratec.trakzee.models.TireEventsModel
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseActivity

class TireEvent : BaseActivity<ActivityMasterReportDetailBinding>(ActivityMasterReportDetailBinding::inflate) {

    /**
     * Assigned in setupScreen. loadEvents and the export handlers both use it, so they must only
     * run after setupScreen, which onCreate ensures.
     */
    private lateinit var tableAdapter: BaseTableAdapter<EventModel>
    /**
     * Read from the intent. Its tireId and vehicleId go into the request and its tireSerialNo
     * becomes the title. While it is null, loadEvents sends no request.
     */
    private var tireEventsModel: TireEventsModel? = null

    private fun setupScreen() {
        setupToolbar()
        enableHomeButton()

        // The getSerializableExtra overload that takes a class exists only from Android 13
        // (TIRAMISU), so older versions use the untyped call with a safe cast.
        intent?.let { safeIntent ->
            tireEventsModel = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                safeIntent.getSerializableExtra("dataItem", TireEventsModel::class.java)
            } else {
                safeIntent.getSerializableExtra("dataItem") as? TireEventsModel
            }) as TireEventsModel

            // A missing serial number means no title is set here.
            tireEventsModel?.tireSerialNo?.let { setActionBarTitle(it) }
        }

        // The shared detail layout's report text and image button are not used on this screen.
        binding.reportText.visibility = View.GONE
        binding.imageButton.visibility = View.GONE

        val tableContainer = binding.reportTable.tableLayout

        // The PDF and Excel exports use the same EventModel title items, so the exported columns
        // match the screen.
        val titleItems = EventModel.getTitleItems(this@TireEvent)
        tableAdapter = BaseTableAdapter<EventModel>(
            tableContainer,
            titleItems,
            arrayListOf(),  // bottom text items
            getString(R.string.event) // corner text
        )
        // Column positions 0 to 3 map to event, date, author and description. For any other
        // position every pair compares equal. Dates are compared as strings, so the order is
        // chronological only when the text puts the largest unit first.
        tableAdapter.setCellListener { columnPosition, _, _ ->
            // Sorts rows by the text of the selected column, ignoring case
            val comparator = Comparator<EventModel> { o1, o2 ->
                val val1: String
                val val2: String
                when (columnPosition) {
                    0 -> {
                        val1 = o1.event
                        val2 = o2.event
                    }

                    1 -> {
                        val1 = o1.eventDate
                        val2 = o2.eventDate
                    }

                    2 -> {
                        val1 = o1.eventBy
                        val2 = o2.eventBy
                    }

                    3 -> {
                        val1 = o1.description
                        val2 = o2.description
                    }

                    else -> return@Comparator 0
                }
                val1.compareTo(val2, ignoreCase = true)
            }

            tableAdapter.sortByColumn(columnPosition as Int, comparator as Comparator<ITableData>)
        }
        loadEvents()
    }

    /**
     * Needs tableAdapter to be set. The table is cleared before tireEventsModel is checked, so
     * with no model the table ends up empty and no request is made.
     */
    private fun loadEvents() {
        if (isNetworkAvailable()) {
            tableAdapter.clearData()
            hideProgressHud()
            tireEventsModel?.let {

                val params = BaseParameter.toJsonObject(
                    "project_id" to sessionHelper.selectedProjectId,
                    "user_id" to sessionHelper.userId,
                    "tire_id" to it.tireId,
                    "vehicle_id" to it.vehicleId
                )

                // The request runs on the IO scheduler, and the result is delivered on the main
                // thread, where the table's views may be changed.
                vtsService.getTireEvents(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object :
                        BaseObserver<ApiResponse<ArrayList<EventModel>>>(this@TireEvent) {
                        override fun onSuccess(response: ApiResponse<ArrayList<EventModel>>) {
                            // Null data adds no rows. Only onSuccess is overridden here, so every
                            // other outcome is left to BaseObserver's own handling.
                            response.getData()?.let { tableAdapter.addData(it) }
                        }
                    })
            }
        } else {
            // Without a network nothing is cleared or requested, and the network settings are
            // opened instead.
            openNetworkSettings()
        }
    }

    /**
     * Uses the same id that TireEvents and VehicleTireAllocationSummary return as their report id.
     */
    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("2928")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupScreen()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Both export branches pass the same title, empty second argument and tag; only the helper
     * class differs. Every item, handled or not, still goes to super, and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_export_pdf) {
            val pdfHelper = PdfExportHelper<EventModel>(this@TireEvent)
            pdfHelper.exportReport(

                getString(R.string.event_detail),
                "",
                "vehicle_tire_event_detail",

                EventModel.getTitleItems(this@TireEvent),
                tableAdapter.getDataList(),
            )
        } else if (item.itemId == R.id.action_export_excel) {
            val excelExportHelper = ExcelExportHelper<EventModel>(this@TireEvent)
            excelExportHelper.exportReport(

                getString(R.string.event_detail),
                "",
                "vehicle_tire_event_detail",

                EventModel.getTitleItems(this@TireEvent),
                tableAdapter.getDataList(),
            )
        }
        return super.onOptionsItemSelected(item)
    }
}
