/*
 * Shows the detail table for one address type picked on the address-wise summary screen. initViews
 * copies the tapped summary row and its date range from the launching intent into the base class's
 * state. reloadData then asks the report view model for that row's detail data using the same
 * state. The other overrides supply the texts, adapters and placeholder layout that the base
 * detail activity builds its screen from.
 */
package welratec.trakzee.reports.geofanceaddress.addresswise

import android.os.Build
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.Header
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.adapter.card.GeofenceAddressWiseDetailCardAdapter
import welratec.trakzee.models.AddressWiseDetailItem
import welratec.trakzee.models.AddressWiseItem
import welratec.trakzee.reports.BaseReportDetailActivity

class AddressWiseDetailActivity : BaseReportDetailActivity<AddressWiseDetailItem>() {

    override fun initViews() {
        // The typed getSerializableExtra overload exists only from API 33, so older versions use
        // the untyped call with a safe cast; on either path a missing extra yields null.
        val intentPosition =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "addresswisesummeryData",
                    AddressWiseItem::class.java
                )
            } else {
                intent.getSerializableExtra("addresswisesummeryData") as? AddressWiseItem
            }
        // The fields below are set only when the row extra is present; otherwise they keep the
        // base class values. These extra keys must match the ones AddressWiseSummery.onItemClick
        // writes.
        intentPosition?.let { position ->
            selectedRow = position.addressTypeId
            reportName = position.addressType
            // Keep only the part before the first '/'
            filterValue = if (groupName.contains("/")) {
                // dropLastWhile removes trailing empty pieces, so "North/" splits to ["North",
                // ""], becomes ["North"], and gives "North".
                groupName.split("/").dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0]
            } else ""
            // A missing time falls back to 0 milliseconds, the epoch, and a missing datePosition
            // falls back to 1.
            calendarFrom.timeInMillis = intent.getLongExtra("from", 0L)
            calendarTo.timeInMillis = intent.getLongExtra("to", 0L)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        binding.tableView.tableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(
                this,
                R.color.F3
            )
        )
    }

    override fun onBackPressed() {
        finish()
    }

    override fun getReportId(): String = "1249"

    override fun getScreenType(): String = "Detail"

    override fun getReportTitle(): String = reportName

    override fun getToolbarTitle(): String = reportName

    override fun getHeaderText(): String = getString(R.string.address_wise_detail)

    override fun getScreenId(): String = "1230"

    override fun getReportTag(): String = "address_wise_details"

    override fun getTableCornerText(): String = getString(R.string.master_object)

    override fun createTitleItems(headers: List<Header>) =
        AddressWiseDetailItem.getTitleItems(this, headers)

    override fun getAdapter() = GeofenceAddressWiseDetailCardAdapter()

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>, cornerText: String
    ): BaseTableAdapter<AddressWiseDetailItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun onItemClick(item: AddressWiseDetailItem) {
    }

    override fun getPlaceholderLayout() =
        Pair(R.layout.j8, 6)

    override fun reloadData() {
        super.reloadData()
        // The request uses the selectedRow and calendars that initViews filled in, so initViews
        // must run before the first reload.
        reportViewModel.loadAddressWiseDetail(selectedRow, calendarFrom, calendarTo, filterLabel)
    }

}
