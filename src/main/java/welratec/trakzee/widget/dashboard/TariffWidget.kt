/*
 * Shows two labelled values from a WidgetBean and a role filter whose choices depend on the
 * session's user level. Fetching goes through the inherited onFetch callback with a fixed widget
 * id and a numeric role id. That id comes from selectedItem, which getUserLevelId seeds and the
 * filter dialog changes in place. setData fills the labels and makes the card open the table
 * report on tap.
 */
package welratec.trakzee.widget.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardWidget
import welratec.trakzee.databinding.LayWidgetObjectRechargeBinding
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.widget.SingleSelectionDialog

@SuppressLint("ViewConstructor")
class TariffWidget constructor(
    val helper: SessionHelper,
    var mContext: Context,
    attrs: AttributeSet? = null
) : BaseDashboardWidget(mContext, attrs) {

    private val binding = LayWidgetObjectRechargeBinding.inflate(LayoutInflater.from(mContext))
    /**
     * Fixed id passed with every fetch request.
     */
    private var widgetId = 339
    private val spinnerItems = ArrayList<SpinnerItem>()
    private val selectionDialog = SingleSelectionDialog(mContext, R.style.DialogTheme)
    private var selectedItem: SpinnerItem? = null

    init {
        addView(binding.root)
        showLoading()
        binding.progress.button.setOnClickListener { onRetryClick() }

        spinnerItems.clear()
        // Levels 1 and 2 offer ids 0, 1 and 2 with the admin label shown. Level 3 offers 1 and 2
        // with the reseller label shown. Any other level hides the filter text.
        when (helper.userLevel) {
            1 -> {
                binding.textTwo.visibility = VISIBLE
                binding.textTwo.text = mContext.getString(R.string.admin)
                spinnerItems.add(SpinnerItem("0", mContext.getString(R.string.admin)))
                spinnerItems.add(SpinnerItem("1", mContext.getString(R.string.reseller)))
                spinnerItems.add(SpinnerItem("2", mContext.getString(R.string.company)))
            }
            2 -> {
                binding.textTwo.visibility = VISIBLE
                binding.textTwo.text = mContext.getString(R.string.admin)
                spinnerItems.add(SpinnerItem("0", mContext.getString(R.string.admin)))
                spinnerItems.add(SpinnerItem("1", mContext.getString(R.string.reseller)))
                spinnerItems.add(SpinnerItem("2", mContext.getString(R.string.company)))
            }
            3 -> {
                binding.textTwo.text = mContext.getString(R.string.reseller)
                binding.textTwo.visibility = VISIBLE
                spinnerItems.add(SpinnerItem("1", mContext.getString(R.string.reseller)))
                spinnerItems.add(SpinnerItem("2", mContext.getString(R.string.company)))
            }
            else -> binding.textTwo.visibility = GONE
        }

        binding.textTwo.setOnClickListener { openFilterDialog() }
        selectionDialog.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                // Picking the current id again is ignored. Otherwise the existing selectedItem is
                // changed in place, the label is updated and data is fetched again for the new
                // role id.
                if (checkId != selectedItem?.spinnerId) {
                    selectedItem?.spinnerId = checkId
                    selectedItem?.spinnerText = checkName
                    binding.textTwo.text = checkName
                    onFetch?.invoke(widgetId, checkId.toInt())
                }
            }
        }
    }

    /**
     * This swaps the retry layout for the progress bar and requests the data again.
     */
    private fun onRetryClick() {
        binding.progress.layout.visibility = GONE
        binding.progress.progressBar.visibility = VISIBLE
        // Falls back to getUserLevelId when nothing is selected; that call also seeds
        // selectedItem, which later retries and the filter dialog then use.
        onFetch?.invoke(widgetId, selectedItem?.spinnerId?.toInt() ?: getUserLevelId())
    }

    private fun openFilterDialog() {
        selectionDialog.setDialogTitle(mContext.getString(R.string.filter))
        // The dialog opens only once selectedItem exists, with its id preselected.
        if (selectedItem != null) {
            selectionDialog.setItems(spinnerItems, selectedItem!!.spinnerId)
            selectionDialog.show()
        }
    }

    private fun showTable() {
        // noData is true only for an existing but empty tableData; a null table or tableData goes
        // on to the report call.
        val noData = widgetData?.table?.tableData?.isEmpty() ?: false
        if (noData) {
            Utility.showShortToast(context, context.getString(R.string.no_data_available))
        } else {
            Utility.openTableReport(context,widgetData?.table,widgetData?.widgetId.toString())
        }
    }

    override fun hideLoading() {
        binding.progress.root.visibility = View.GONE
    }

    override fun showLoading() {
        binding.progress.root.visibility = View.VISIBLE
    }

    /**
     * Maps the user level to a role id and records the matching selection as a side effect: 2
     * gives 0, 3 gives 1 and 4 gives 2. Any other level, level 1 included, returns -1 and leaves
     * selectedItem unchanged.
     */
    fun getUserLevelId(): Int {
        return when (helper.userLevel) {
            2 -> {
                selectedItem = SpinnerItem("0", mContext.getString(R.string.admin))
                0
            }
            3 -> {
                selectedItem = SpinnerItem("1", mContext.getString(R.string.reseller))
                1
            }
            4 -> {
                selectedItem = SpinnerItem("2", mContext.getString(R.string.company))
                2
            }
            else -> -1
        }
    }

    override fun setData(widgetBean: WidgetBean) {
        widgetData=widgetBean
        hideLoading()
        binding.label3.text = widgetBean.widgetHeader
        // Only the first two entries are shown: index 0 goes to label1 and textOne, and index 1 to
        // label2 and textThree. Further entries are ignored, and a missing entry leaves the
        // previous text.
        for (i in widgetBean.widgetData.indices) {
            val data = widgetBean.widgetData[i]
            when (i) {
                0 -> {
                    binding.label1.text = data.label
                    binding.textOne.text = "${data.value} "
                }
                1 -> {
                    binding.label2.text = data.label
                    binding.textThree.text = "${data.value} "
                }
            }
        }
        // The click listener is set only here, so taps on the card before data is bound do
        // nothing.
        binding.layout.setOnClickListener { showTable() }
    }

    companion object
}
