/*
 * Shows two fleet fuel figures, each with translated labels, a value with its unit, an extra note
 * and a tap that opens a table report and logs an analytics event. A date filter chip passes its
 * taps to an OpenFilterSelectionCallback, while a second chip opens a single-choice dialog between
 * two fixed options with ids "0" and "1". Choosing "0" fetches through onFetch at once; choosing
 * "1" instead reveals text2, and only tapping that fetches and stamps the current time. The dialog
 * opens only after applySpinnerFilter has set selectedItem.
 */
package welratec.trakzee.widget.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardWidget
import welratec.trakzee.databinding.LayWidgetFleetFuelBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.FirebaseScreenName
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.WidgetData
import welratec.trakzee.widget.SingleSelectionDialog

/**
 * Lint is silenced because value and unit are joined into display text with string templates.
 */
@SuppressLint("SetTextI18n")
class FleetFuelWidget(context: Context, attrs: AttributeSet? = null) :
    BaseDashboardWidget(context, attrs) {

    /**
     * Inflated without a parent and attached in init through addView.
     */
    private val binding = LayWidgetFleetFuelBinding.inflate(LayoutInflater.from(context))
    private var filterCallback: OpenFilterSelectionCallback? = null
    /**
     * Widget id sent with filter and fetch calls; starts at 13 and is replaced by updateDateFilter
     * or applySpinnerFilter.
     */
    private var filterId = 13

    private val spinnerItems = ArrayList<SpinnerItem>()
    private var selectionDialog: SingleSelectionDialog
    /**
     * Stays null until applySpinnerFilter runs; onItemSelected edits this object in place.
     */
    private var selectedItem: SpinnerItem? = null

    init {
        addView(binding.root)
        showLoading()
        // Retry shows the progress bar, hides the retry layout and calls onRetryClick with the
        // fixed id 13.
        binding.progressWidget.button.setOnClickListener {
            binding.progressWidget.progressBar.visibility = View.VISIBLE
            binding.progressWidget.layout.visibility = View.GONE
            onRetryClick?.invoke(13)
        }
        binding.text1.setOnClickListener {
            filterCallback?.onFilterSelected(filterId)
        }
        selectionDialog = SingleSelectionDialog(context, R.style.SelectionDialogTheme)
        spinnerItems.add(SpinnerItem("0", context.getString(R.string.alert)))
        spinnerItems.add(SpinnerItem("1", context.getString(R.string.report)))
        binding.text3.setOnClickListener {
            selectionDialog.setDialogTitle(context.getString(R.string.filter))
            // With no selectedItem, the dialog is not shown at all.
            selectedItem?.let {
                selectionDialog.setItems(spinnerItems, it.spinnerId)
                selectionDialog.show()
            }
        }
        selectionDialog.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                // Reselecting the current option does nothing. Otherwise the group is hidden; e.g.
                // picking "0" calls onFetch(filterId, 0) and hides text2, while picking "1" only
                // shows text2 and leaves fetching to its tap.
                if (checkId != selectedItem?.spinnerId) {
                    selectedItem?.spinnerId = checkId
                    selectedItem?.spinnerText = checkName
                    binding.text3.text = checkName
                    binding.group.visibility = View.GONE
                    if (checkId.toInt() != 1) {
                        onFetch?.invoke(filterId, checkId.toInt())
                        binding.text2.visibility = GONE
                    } else binding.text2.visibility = VISIBLE
                }

            }
        }
        // Reveals the group, writes the current time into text4, then fetches with the selected
        // id, or 0 when none is set.
        binding.text2.setOnClickListener {
            binding.group.visibility = View.VISIBLE
            binding.text4.text = DateUtility.formatDateTimeForSession(
                context,
                Calendar.getInstance().timeInMillis
            )
            onFetch?.invoke(filterId, (selectedItem?.spinnerId ?: "0").toInt())
        }
    }

    override fun hideLoading() {
        binding.progressWidget.root.visibility = View.GONE
    }

    override fun showLoading() {
        binding.progressWidget.root.visibility = View.VISIBLE
    }

    /**
     * text1 is hidden first and shown again with the new value only when showDateFilter is true.
     */
    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {
        filterId = widgetId
        binding.text1.visibility = View.GONE
        if (showDateFilter) {
            binding.text1.visibility = View.VISIBLE
            binding.text1.text = selectedFilterValue
        }
    }

    /**
     * Replaces selectedItem with a fresh SpinnerItem and hides text2, showing it again only when
     * showDateFilter is true.
     */
    fun applySpinnerFilter(
        widgetId: Int,
        selectedFilterValue: String,
        showDateFilter: Boolean,
        selectedFilterId: Int
    ) {
        filterId = widgetId
        binding.text2.visibility = View.GONE
        binding.text3.text = selectedFilterValue
        selectedItem = SpinnerItem(selectedFilterId.toString(), selectedFilterValue)
        if (showDateFilter) {
            binding.text2.visibility = View.VISIBLE
        }
    }

    /**
     * Only this constructor sets filterCallback; with the primary one, taps on text1 do nothing.
     */
    constructor(context: Context, openFilterSelectionCallback: OpenFilterSelectionCallback) : this(
        context
    ) {
        filterCallback = openFilterSelectionCallback
    }

    override fun setData(widgetBean: WidgetBean) {
        widgetData = widgetBean
        hideLoading()
        binding.label1.text = widgetBean.widgetHeader
        // Only the first two entries are used: index 0 fills label3, text9, text8 and separator2,
        // and index 1 fills label2, text7, text6 and separator1; further entries are ignored. Each
        // entry is cast to WidgetData, which throws if another type is present.
        for (i in 0 until widgetBean.widgetData.size) {
            val data = widgetBean.widgetData[i] as WidgetData
            when (i) {
                0 -> {
                    // Labels are translated one by one and joined with single spaces; an empty
                    // list leaves label3 unchanged.
                    if (data.labels.isNotEmpty()) {
                        val list = ArrayList<String>()
                        for (s in data.labels) {
                            list.add(Utility.translateLabel("3015", s))
                        }

                        binding.label3.text = TextUtils.join(" ", list)
                    }
                    // Value and unit are joined with a space, e.g. value 120 with unit L shows as
                    // "120 L".
                    binding.text9.text = "${data.value} ${data.unit}"
                    // Only the first extra value is shown, and text8 keeps its old text when the
                    // list is empty.
                    if (data.extraValue.size > 0) {
                        binding.text8.text = data.extraValue[0]
                    }
                    binding.separator2.setOnClickListener {
                        openFirstDetail(data)
                    }
                }
                1 -> {
                    if (data.labels.isNotEmpty()) {
                        val list = ArrayList<String>()
                        for (s in data.labels) {
                            list.add(Utility.translateLabel("3015", s))
                        }

                        binding.label2.text = TextUtils.join(" ", list)
                    }
                    binding.text7.text = "${data.value} ${data.unit}"
                    if (data.extraValue.size > 0) {
                        binding.text6.text = data.extraValue[0]
                    }
                    binding.separator1.setOnClickListener {
                        openSecondDetail(data)
                    }
                }
            }
        }
    }

    /**
     * Opens the table report for this entry's table and value, then logs a select-content event
     * for the fleet fuel widget detail.
     */
    private fun openFirstDetail(data: WidgetData) {
        Utility.openTableReport(context, data.table, data.value)
        FirebaseScreenName.logSelectContent(
            context,
            "dashboard_fleet_fuel",
            "dashboard_widget_detail"
        )
    }

    private fun openSecondDetail(data: WidgetData) {
        Utility.openTableReport(context, data.table, data.value)
        FirebaseScreenName.logSelectContent(
            context,
            "dashboard_fleet_fuel",
            "dashboard_widget_detail"
        )
    }

    companion object
}
