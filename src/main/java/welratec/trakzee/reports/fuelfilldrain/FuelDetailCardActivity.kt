/*
 * Shows one vehicle's fuel fill and drain details for a date range. onCreate reads a summary item
 * and the from/to millis from the launching intent. fetchFuelSummary then requests the detail with
 * graph data on an IO coroutine. Back on the main thread it groups the report rows by day into the
 * card adapter and draws the reformatted graph points on the scatter chart. setContentVisible
 * switches between a shimmer placeholder and the list and chart around the request, and the graph
 * menu item passes the same vehicle and range to FuelFillDrainGraphActivity.
 */
package welratec.trakzee.reports.fuelfilldrain

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welratec.trakzee.R
import welratec.trakzee.adapter.card.FuelFillDrainSummaryDetailsCardAdapter
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.databinding.ActivityFuelDetailCardBinding
import welratec.trakzee.extension.setVisible
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.DashboardLabelTextView
import java.text.SimpleDateFormat
import java.util.Locale
import welratec.trakzee.models.FuelFillDrainWithGraphItem
import welratec.trakzee.models.FuelFillDrainWithGraphItem.FuelDetailGraphData
import welratec.trakzee.models.FuelFillDrainDetailItem

class FuelDetailCardActivity : BaseActivity<ActivityFuelDetailCardBinding>(ActivityFuelDetailCardBinding::inflate) {
    private var adapter: FuelFillDrainSummaryDetailsCardAdapter? = null
    /**
     * Set in onCreate from the "FuelFillDrainSummaryData" extra; an empty FuelFillDrainSummaryItem
     * is used when the extra is missing or of another type.
     */
    private lateinit var itemSummary: FuelFillDrainSummaryItem
    /**
     * Copied from itemSummary and sent both as "vehicle_id" in the request and as the "vehicleId"
     * extra for the graph screen.
     */
    private var vehicleId = 0
    private var vehicleNumber: String = ""

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("2904")
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        val bundle = intent
        bundle?.let { nn ->

            itemSummary = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                nn.getSerializableExtra("FuelFillDrainSummaryData", FuelFillDrainSummaryItem::class.java) as? FuelFillDrainSummaryItem ?: FuelFillDrainSummaryItem()
            } else {
                @Suppress("DEPRECATION")
                nn.getSerializableExtra("FuelFillDrainSummaryData") as? FuelFillDrainSummaryItem ?: FuelFillDrainSummaryItem()
            }
            vehicleId = itemSummary.vehicleId

            // getLongExtra defaults to 0, so a missing "from" or "to" extra puts that calendar at
            // epoch millisecond 0 rather than failing.
            calendarFrom.timeInMillis = nn.getLongExtra("from", 0)
            calendarTo.timeInMillis = nn.getLongExtra("to", 0)
            vehicleNumber = itemSummary.vehicleNumber
        }
        val title = vehicleNumber
        setActionBarTitle(title)
        // The adapter must exist before fetchFuelSummary runs, because that method clears and
        // later fills it; attaching it to the RecyclerView afterwards is fine because the fill
        // happens asynchronously.
        adapter = FuelFillDrainSummaryDetailsCardAdapter(this)
        fetchFuelSummary()

        binding.recyclerView.adapter = adapter

    }


    /**
     * Without a network connection this only opens the network settings. Otherwise it shows the
     * shimmer, posts the request with both calendars formatted as dd-MM-yyyy, and switches to the
     * main thread to either fill the list and chart or show the response message.
     */
    private fun fetchFuelSummary() {
        if (isNetworkAvailable()) {
            adapter?.clearAll()
            setContentVisible(true)
            lifecycleScope.launch(Dispatchers.IO) {
                val response = try {
                    vtsService.getFillDrainDetail(
                    BaseParameter.toJsonObject(
                        Pair("user_id", sessionHelper.userId),
                        Pair("project_id", sessionHelper.selectedProjectId),
                        Pair("vehicle_id", vehicleId),
                        Pair("is_graph_data", true),
                        Pair(
                            "from_date",
                            DateUtility.formatMillis("dd-MM-yyyy", calendarFrom.timeInMillis)
                        ),
                        Pair(
                            "to_date",
                            DateUtility.formatMillis("dd-MM-yyyy", calendarTo.timeInMillis)
                        )
                    )
                )
                } catch (e: Exception) {
                    // Cancellation is rethrown so that lifecycleScope can stop the coroutine; any
                    // other exception becomes a null response and takes the error branch below,
                    // where showError receives a null message.
                    if (e is CancellationException) throw e
                    null
                }
                if (response?.isSuccess() == true) {
                    withContext(Dispatchers.Main) {
                        setContentVisible(false)
                        response?.data?.let {

                            // Group the report rows by the date part of their start time
                            val groupedByDate = it.reportData.groupBy { item ->
                                val datePart = item.eventStartDateTime.split(" ")[0]
                                datePart
                            }
                            // Each day is appended to the response's dateWiseData as a date string
                            // plus that day's rows, and the whole list is handed to the adapter in
                            // one setItems call.
                            groupedByDate.forEach { item ->
                                it.dateWiseData.add(
                                    FuelFillDrainWithGraphItem.FuelFillDrainDateWiseItem(
                                        item.key,
                                        item.value as ArrayList<FuelFillDrainDetailItem>
                                    )
                                )
                            }
                            adapter?.setItems(it.dateWiseData)

                            showGraph(if (it.graphData.isNotEmpty()) {
                                // Each rdate is rewritten in place: it is parsed with the user's
                                // date format in English and re-emitted as "dd MMM" in the device
                                // locale. A parse failure is logged and leaves that point's rdate
                                // unchanged, and an empty graphData passes an empty list so the
                                // chart is still refreshed.
                                it.graphData.forEach { d ->
                                    try {
                                        val input = SimpleDateFormat(sessionHelper.getUserDateFormat(), Locale.ENGLISH)
                                        val date = input.parse(d.rdate)
                                        if (date != null) {
                                            val output = SimpleDateFormat("dd MMM", Locale.getDefault())
                                            d.rdate = output.format(date) // reformat
                                        }

                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                it.graphData
                            } else {
                               arrayListOf()
                            })

                        }

                    }
                } else {
                    withContext(Dispatchers.Main) {
                        setContentVisible(false)
                        showError(response?.message)
                    }
                }
            }


        } else {
            openNetworkSettings()
        }
    }


    /**
     * Any exception while configuring or filling the chart is printed and swallowed, so a bad data
     * set leaves the chart in its earlier state instead of crashing the screen.
     */
    fun showGraph(graphData: ArrayList<FuelDetailGraphData>) {
        try {
            // Set tooltip before updating chart data

            val tooltip = FuelChartTooltip(this@FuelDetailCardActivity, R.layout.layout_fuel_chart_tooltip)
            // The marker needs the chart reference to position itself, and it is assigned before
            // the data so the tooltip is ready when a point is highlighted.
            tooltip.setChartView(binding.scatterChart)
            binding.scatterChart.marker = tooltip


            // Wrap long legend entries
            binding.scatterChart.legend.apply {
                setWordWrapEnabled(true)
            }


            binding.scatterChart.setAxisStyle(
                ContextCompat.getColor(
                    applicationContext, R.color.chart_axis_color
                ),
                ContextCompat.getColor(
                    applicationContext,
                    R.color.chart_axis_color
                )
            )

            binding.scatterChart.setEngineScatterChartData(31, 1, binding.sixthText, graphData)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * true means loading: the list and chart are hidden and the shimmer runs. false stops and
     * removes the shimmer and reveals both views, whether or not data arrived.
     */
    fun setContentVisible(isShowHide: Boolean) {
        if (isShowHide) {
            binding.recyclerView.setVisible(false)
            binding.scatterChart.setVisible(false)
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.shimmerLayout.startShimmer()
        } else {
            binding.recyclerView.setVisible(true)
            binding.scatterChart.setVisible(true)
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.visibility = View.GONE
        }

    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_report, menu)
        // The shared report menu is reused here with export hidden and only the graph action
        // shown.
        menu?.findItem(R.id.action_export)?.isVisible = false
        menu?.findItem(R.id.action_graph)?.isVisible = true

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val pdfTitle = getString(R.string.pdf_title)
        val pdfHeaderName = getString(R.string.pdf_header_name)
        val fromDate =
            DateUtility.formatDate("dd-MM-yyyy", calendarFrom.time)
        val toDate = DateUtility.formatDate("dd-MM-yyyy", calendarTo.time)
        when (item.itemId) {
            R.id.action_graph -> {
                startActivity(
                    Intent(this, FuelFillDrainGraphActivity::class.java)
                        .putExtra("vehicleId", vehicleId)
                        .putExtra("vehicleNumber", vehicleNumber)
                        .putExtra("from", calendarFrom.timeInMillis)
                        .putExtra(
                            "to",
                            calendarTo.timeInMillis
                        )
                )
            }

        }

        // The base implementation still runs for every item, including after the graph screen is
        // started, so items such as the home button are handled there.
        return super.onOptionsItemSelected(item)
    }

    /**
     * A chart marker that is drawn centred horizontally just above the highlighted point, because
     * getOffset shifts it left by half its width and up by its full height.
     */
    class FuelChartTooltip(context: Context?, layoutResource: Int) :
        MarkerView(context, layoutResource) {

        // Handle tooltip positioning (center aligned, above point)
        override fun getOffset() = MPPointF((-(width / 2)).toFloat(), -height.toFloat())

        // Set the text of value, label, and color
        override fun refreshContent(entry: Entry?, highlight: Highlight?) {
            val angleText = findViewById<DashboardLabelTextView>(R.id.tv_tooltip_value)
            val label = findViewById<DashboardLabelTextView>(R.id.tv_tooltip_label)
            val angleBox = findViewById<ConstraintLayout>(R.id.panel_tooltip)
            if (entry != null) {
                // The label and value are updated only when the entry's data is a String. For any
                // other data, or a null entry, the views keep their previous text and colours.
                entry.data?.let { tp ->  (tp as? String)?.let {
                    label.text = it
                    // For example, an entry with y = 12.5 is shown as "12.5 ltr".
                    angleText.text = "${entry.y} ltr"

                    // Fill and drain colors
                    val positiveColor =
                        ContextCompat.getColor(context, R.color.fuel_fill_color)
                    val negativeColor =
                        ContextCompat.getColor(context, R.color.fuel_drain_color)
                    val bg = angleBox.background
                    // The border is restyled only when the panel background is a GradientDrawable;
                    // with any other background only the text colour changes.
                    val gd = if (bg is GradientDrawable) bg else null

                    // Any label containing "Fill", ignoring case, uses the fill colour for a 4 px
                    // border and the value text. Every other label, including ones that are not
                    // about a drain, gets the drain colour.
                    if (it.contains("Fill", ignoreCase = true)) {
                        gd?.setStroke(4, positiveColor)
                        angleText.setTextColor(positiveColor)
                    } else {
                        gd?.setStroke(4, negativeColor)
                        angleText.setTextColor(negativeColor)
                    }



                }
                }



            }

            // The superclass call runs last so the marker is measured and laid out with the text
            // it has just received.
            super.refreshContent(entry, highlight)
        }

    }
}
