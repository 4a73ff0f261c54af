/*
 * Shows the table held in Constants.currentTable as a read-only grid and sends row taps on to
 * other screens. onCreate reads the shared table and turns its column headers into unsortable
 * titles through buildTitleItems. It then fills a BaseDashboardTableAdapter and wires up its
 * row-click callback, and onDestroy clears the shared table again. The table must be set before
 * this activity starts; a null table leaves the screen with no grid and no toolbar title.
 */
package welratec.trakzee.fragment.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityBaseReportDetailBinding
import welratec.trakzee.extension.getSingleVehicleClass
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.TableFormActivity
import welratec.trakzee.models.AlertDetailCardItem
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.Table
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.reports.alert.AlertDetailMapActivity
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.dashboard.adapter.BaseDashboardTableAdapter

class DashboardTableActivity : BaseActivity<ActivityBaseReportDetailBinding>(
    ActivityBaseReportDetailBinding::inflate
) {
    override fun getDefaultActionItem(): UserActionItem =
        UserActionItem("Dashboard Table Screen")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tableView.root.visibility = View.VISIBLE
        binding.tableView.tableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(
                this,
                R.color.table_header_text
            )
        )
        val table = Constants.currentTable
        if (table != null) {
            val colHeader = buildTitleItems(table)
            // With no headers or no rows, no adapter is attached, so no row taps are handled
            // either.
            if (colHeader.isNotEmpty() && table.tableData.isNotEmpty()) {
                val adapter = BaseDashboardTableAdapter(binding.tableView.tableLayout, colHeader)
                // Rows are shown only when the first row has exactly one cell per header, and only
                // the first row is checked. With 4 headers and a first row of 4 cells all rows are
                // added; with 4 headers and 5 cells the grid gets an empty list.
                adapter.addData(
                    if (colHeader.size == table.tableData[0].size) table.tableData else ArrayList()
                )
                // The flags are checked in order: report detail comes before table form, which
                // comes before the per-cell navigation. A null flag counts as false, because only
                // == true is tested.
                adapter.setOnRowClickListener { _, rowTable, tableData, isOpenReportDetail, isTableForm, formData ->
                    if (isOpenReportDetail == true) {
                        Utility.openTableReport(this, rowTable, "1")
                    } else {
                        if (isTableForm == true) {
                            startActivity(
                                Intent(this, TableFormActivity::class.java)
                                    .putExtra("tableFormData", formData)
                            )
                        } else {
                            // A tap on a cell that is not clickable does nothing.
                            if (tableData.isClickable) {
                                // Rows without a location open the vehicle screen, others the alert map
                                if (tableData.lat == 0.0 && tableData.lng == 0.0 && tableData.id != 0) {
                                    startActivity(
                                        Intent(this, sessionHelper.isNewDesign.getSingleVehicleClass())
                                            .putExtra("openTooltipModel", LiveTrackingModel().apply {
                                                vehicleNumber = tableData.value
                                                vehicleId = tableData.id
                                            })
                                    )
                                } else {
                                    startActivity(
                                        Intent(this, AlertDetailMapActivity::class.java)
                                            .putExtra("alertData", AlertDetailCardItem().apply {
                                                // The cell value is sent as the location text,
                                                // together with the cell's coordinates.
                                                location = tableData.value
                                                lat = tableData.lat
                                                lng = tableData.lng
                                            })
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Toolbar setup runs whenever the table is non-null, even when no adapter was created.
            setupToolbar()
            enableHomeButton()
            setActionBarTitle(Utility.translateLabel("3015", table.mainHeader))
        }
    }

    /**
     * Returns one non-sortable TitleItem per column header, in header order. A null table or an
     * empty header list gives an empty list, which makes onCreate skip the adapter.
     */
    private fun buildTitleItems(table: Table?): ArrayList<TitleItem> {
        val titleItems = ArrayList<TitleItem>()
        table?.let {
            if (table.columnHeader.isNotEmpty()) {
                table.columnHeader.forEach {
                    titleItems.add(TitleItem(it, sorting = false))
                }
            }
        }
        return titleItems
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared table, unless the activity is being recreated, so a later launch cannot show stale data.
        if (!isChangingConfigurations) Constants.currentTable = null
    }

}
