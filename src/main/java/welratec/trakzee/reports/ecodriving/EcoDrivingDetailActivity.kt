/*
 * Shows the eco-driving detail rows for one driver picked on the summary screen. refresh takes the
 * EcoDrivingSummary from the intent and copies the driver name, pId, from/to times and date
 * position into this activity and its base fields. reloadData then requests the details for that
 * pId with the current filterLabel. Responses of type EcoDrivingDetailItem are unwrapped into
 * their detail list by toHeaderList. The adapter's icon taps open DriverDetailMapActivity for the
 * tapped row.
 */
package welratec.trakzee.reports.ecodriving

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import java.util.ArrayList

import welratec.trakzee.R
import welratec.trakzee.adapter.card.DriverRatingDetailCardAdapter
import welratec.trakzee.masteradapter.DriverRattingDetailAdapter
import welratec.trakzee.models.EcoDrivingDetailItem
import welratec.trakzee.models.EcoDrivingSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class EcoDrivingDetailActivity :
    BaseReportDetailActivity<EcoDrivingDetailItem.EcoDrivingDetail>(),
    DriverRattingDetailAdapter.OnIconClickListener {

    private var driverName: String = ""
    /**
     * reloadData reads this lateinit field, so refresh must have found a summary extra before any
     * reload, or the access throws.
     */
    private lateinit var pid: String

    override fun reloadData() {
        super.reloadData()
        reportViewModel.getEcoDrivingDetail(pid, filterLabel)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<EcoDrivingDetailItem.EcoDrivingDetail> = DriverRattingDetailAdapter(
        fixTableLayout,
        titleItems,
        bottomTextItems,
        cornerText,
        this
    )

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        EcoDrivingDetailItem.EcoDrivingDetail.getTitleItems(
            this,
            headers
        )

    override fun getTableCornerText(): String = getString(R.string.master_date_time)
    override fun getReportTitle(): String = ""
    override fun getReportId(): String = "2812"
    override fun getScreenType(): String = "Detail"
    override fun getHeaderText(): String = getString(R.string.eco_driving_detail)
    /**
     * Empty until refresh finds a summary extra.
     */
    override fun getToolbarTitle(): String = driverName
    override fun getScreenId(): String = "2811"

    override fun refresh() {
        val summary = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("ecoDrivingSummary", EcoDrivingSummaryItem.EcoDrivingSummary::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("ecoDrivingSummary") as? EcoDrivingSummaryItem.EcoDrivingSummary
        }
        summary?.let {
            driverName = it.driverName
            pid = it.pId
            // If the from and to extras are missing, both calendars are set to zero milliseconds.
            // A missing datePosition defaults to 1.
            calendarFrom.timeInMillis = intent.getLongExtra(
                "from",
                0
            )
            calendarTo.timeInMillis = intent.getLongExtra(
                "to",
                0
            )
            this.datePosition = intent.getIntExtra(
                "datePosition",
                1
            )
        }
    }

    override fun getReportTag() = "driver_rating_detail"
    override fun getPlaceholderLayout() = Pair(R.layout.item_eco_driving_detail_placeholder, 4)


    /**
     * The row is sent under driver_ratting_details. DriverDetailMapActivity reads that key with a
     * hard cast, so the extra name must match exactly.
     */
    override fun onIconClick(item: EcoDrivingDetailItem.EcoDrivingDetail) {
        val intent = Intent(this, DriverDetailMapActivity::class.java)
            .putExtra("driver_ratting_details", item)
        startActivity(intent)
    }

    /**
     * An EcoDrivingDetailItem holding three details yields those three rows. Any other response
     * type is left to the base conversion.
     */
    override fun toHeaderList(data: Any): ArrayList<EcoDrivingDetailItem.EcoDrivingDetail> {
        return if (data is EcoDrivingDetailItem) data.ecoDrivingDetails
        else super.toHeaderList(data)
    }

    override fun onItemClick(item: EcoDrivingDetailItem.EcoDrivingDetail) {

    }

    /**
     * Each call builds a new DriverRatingDetailCardAdapter bound to this activity.
     */
    override fun getAdapter() = DriverRatingDetailCardAdapter(this)
}
