/*
 * Shows a single-value tile with an icon, unit labels and an optional date filter title.
 * bindWidget fills it from the first entry of the bean's data, choosing by widget id which labels
 * get the value and the units. It also colors the value, the unit and the icon background for four
 * ids. The title click is fed from two places: updateDateFilter stores the id that the init
 * listener reports, and bindWidget replaces that listener with one bound to its own id when data
 * is present. Tapping the divider opens the entry's table report.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayObjectLoadBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.WidgetBean

class ObjectLoadWidget(context: Context, attrs: AttributeSet? = null) : BaseDashboardGraphWidget(context,attrs)  {
    val binding: LayObjectLoadBinding = LayObjectLoadBinding.inflate(LayoutInflater.from(context))
    var widgetData: WidgetBean? = null
    /**
     * Set only by the secondary constructor. With the primary constructor, title taps do nothing.
     */
    private var filterCallback: OpenFilterSelectionCallback? = null
    /**
     * Stored by updateDateFilter and read by the title click listener set in init.
     */
    private var filterId = 0

    init {
        addView(binding.root)
        // The tile starts in the loading state until bindWidget hides the overlay.
        showProgress()

        //Progress Widget -------------------------------------------------
        binding.progressWidget.button.setOnClickListener {
            binding.progressWidget.layout.visibility = View.GONE
            binding.progressWidget.progressBar.visibility = View.VISIBLE
            onRetryClick?.invoke()
        }

        binding.titleText.setOnClickListener {
            filterCallback?.onFilterSelected(filterId)
        }
    }
    /**
     * Lets the host pass the filter callback. The callback is assigned after init has run, which
     * works because the listeners read it only when clicked.
     */
    constructor(context: Context, openFilterSelectionCallback: OpenFilterSelectionCallback):this(context){
        this.filterCallback=openFilterSelectionCallback
    }

    open fun hideProgress(){
        binding.progressWidget.root.visibility = View.GONE
    }

    fun bindWidget(widgetBean: WidgetBean, widgetId: Int) {
        hideProgress()
        widgetData=widgetBean
        binding.labelTwo.text = Utility.translateLabel("3015",widgetBean.widgetHeader)
        // The icon tint comes from Utility by widget id, separately from the color branches in
        // setColorExtraLabelColor.
        binding.iconThree.setColorFilter(Utility.getWidgetColor(context, widgetId))
        setColorExtraLabelColor(widgetId)
        // An empty widgetData list leaves the value and unit labels and both click listeners as
        // they were. Only the header and the colors change.
        if(widgetBean.widgetData.isNotEmpty()){
            val mData = widgetBean.widgetData[0]
            // Id 133 puts the unit in labelOne. Id 135 puts the translated unit1 in labelOne and
            // the unit in labelThree. Any other id puts the unit in labelThree and, when
            // extraValue is not empty, puts its first element, cast to String, in labelOne.
            when (widgetId) {
                133 -> {
                    binding.footerText.text = mData.value
                    binding.labelOne.text = mData.unit
                }

                135 -> {
                    binding.labelOne.text = Utility.translateLabel("3015",mData.unit1)
                    binding.footerText.text = mData.value
                    binding.labelThree.text = mData.unit
                }
                else -> {
                    binding.footerText.text = mData.value
                    binding.labelThree.text = mData.unit
                    if (mData.extraValue.isNotEmpty()){
                        binding.labelOne.text = Utility.translateLabel("3015",mData.extraValue[0] as String)
                    }
                }
            }

            // Replaces the init listener, so title taps now report this widgetId instead of
            // filterId.
            binding.titleText.setOnClickListener {
                filterCallback?.onFilterSelected(widgetId)
            }

            binding.dividerTwo.setOnClickListener {
                // A null table ignores the tap, and an empty one shows a toast. Otherwise the
                // report opens with the row count passed as text.
                mData.table?.let { table ->
                    if(table.tableData.isEmpty()){
                        Utility.showShortToast(context, context.getString(R.string.no_data_available))
                    }else Utility.openTableReport(context,table, table.tableData.size.toString())
                }
            }
        }
    }

    open fun showProgress() {
        binding.progressWidget.root.visibility = View.VISIBLE
    }

    open override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {
        // The title is hidden on each call and is shown with the filter text only when
        // showDateFilter is true.
        this.filterId=widgetId
        binding.titleText.visibility = View.GONE
        if(showDateFilter){
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text=selectedFilterValue
        }
    }

    /**
     * Widget ids other than these four leave the current text colors and icon background
     * unchanged.
     */
    private fun setColorExtraLabelColor(widgetId: Int) {
        when (widgetId) {
            133 -> {
                binding.footerText.setTextColor(ContextCompat.getColor(context, R.color.widget_value_133))
                binding.labelThree.setTextColor(ContextCompat.getColor(context, R.color.widget_value_133))
                binding.imageTwo.setBackgroundResource(R.drawable.bg_widget_icon_133)
            }
            135 -> {
                binding.footerText.setTextColor(ContextCompat.getColor(context, R.color.widget_value_135))
                binding.labelThree.setTextColor(ContextCompat.getColor(context, R.color.widget_value_135))
                binding.imageTwo.setBackgroundResource(R.drawable.bg_widget_icon_135)
            }
            163 -> {
             binding.footerText.setTextColor(ContextCompat.getColor(context, R.color.widget_value_163))
                binding.labelThree.setTextColor(ContextCompat.getColor(context, R.color.widget_value_163))
                binding.imageTwo.setBackgroundResource(R.drawable.bg_widget_icon_163)
            }
            164 -> {
             binding.footerText.setTextColor(ContextCompat.getColor(context, R.color.widget_value_164))
                binding.labelThree.setTextColor(ContextCompat.getColor(context, R.color.widget_value_164))
                binding.imageTwo.setBackgroundResource(R.drawable.bg_widget_icon_164)
            }
        }
    }
}
