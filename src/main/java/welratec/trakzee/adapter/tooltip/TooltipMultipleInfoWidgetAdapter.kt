/*
 * Shows tooltip widget groups as cards whose layout depends on each group's categoryId. bind first
 * hides the optional views, then a per-category branch picks entries from the group's widgets by
 * keyItem and fills and shows only the views that category uses. Every card then gets its
 * category's icon from Utility, its label coloured by getCategoryColor, and a tap that reports the
 * whole group. Category 69 also sets a separate tap on cardView that reports a job id, and
 * category 117 hands its text to bindValueText. New data comes in only through setWidgetData,
 * which redraws every card.
 */
package welratec.trakzee.adapter.tooltip

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTooltipMultipleInfoItemBinding
import welratec.trakzee.extension.createColoredSpannable
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.WidgetTooltipData

class TooltipMultipleInfoWidgetAdapter(private val context: Context,
                                       private val onTooltipMultiInfoWidgetClickListener: OnTooltipMultiInfoWidgetClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var alWidgetData: ArrayList<WidgetTooltipData> = ArrayList()

    /**
     * Keeps the passed list itself, not a copy, and redraws every card.
     */
    fun setWidgetData(alWidgetData: ArrayList<WidgetTooltipData>) {
        this.alWidgetData = alWidgetData
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return alWidgetData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TooltipMultipleInfoWidgetViewHolder).bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = LayTooltipMultipleInfoItemBinding.inflate(inflater, parent, false)
        return TooltipMultipleInfoWidgetViewHolder(binding)
    }

    inner class TooltipMultipleInfoWidgetViewHolder(private val binding: LayTooltipMultipleInfoItemBinding) :
        RecyclerView.ViewHolder(binding.root){
        fun bind(){
            val widgetData = alWidgetData[bindingAdapterPosition]
            binding.apply {
                // Rows are recycled, so the optional views are hidden first; otherwise a card
                // would keep views left visible by the category it showed before.
                groupFirst.visibility = View.GONE
                groupSecond.visibility = View.GONE
                valueFourth.visibility = View.GONE
                valueFirst.visibility = View.GONE
                // Categories without a branch here show only the icon and label set after this
                // block.
                when(widgetData.categoryId){
                    67 -> {
                        valueFourth.visibility = View.VISIBLE
                        // Null entries in widgets are skipped; if widgets is null the branch fills
                        // nothing but valueFourth is still shown.
                        widgetData.widgets?.filterNotNull()?.forEach {
                            if (it.keyItem == "alert_total") {
                                valueFourth.text = it.value
                            }
                            // This colour is set for each entry, not only the alert_total one, so
                            // it applies whenever the list has at least one non-null entry.
                            valueFourth.setTextColor(ContextCompat.getColor(context, R.color.Q3))
                        }
                    }
                    96 -> {
                        valueFourth.visibility = View.VISIBLE
                        widgetData.widgets?.filterNotNull()?.forEach {
                            if (it.keyItem == "adas_total") {
                                valueFourth.text = it.value
                                // A non-empty valueColor must be a colour string Color.parseColor
                                // accepts, or it throws; an empty one falls back to the u4
                                // resource.
                                if (it.valueColor.isNotEmpty())
                                    valueFourth.setTextColor(Color.parseColor(it.valueColor))
                                else
                                    valueFourth.setTextColor(ContextCompat.getColor(context, R.color.u4))
                            }
                        }
                    }
                    97 -> {
                        valueFourth.visibility = View.VISIBLE
                        widgetData.widgets?.filterNotNull()?.forEach {
                            if (it.keyItem == "dms_total") {
                                valueFourth.text = it.value
                                if (it.valueColor.isNotEmpty())
                                    valueFourth.setTextColor(Color.parseColor(it.valueColor))
                                else
                                    valueFourth.setTextColor(ContextCompat.getColor(context, R.color.u4))
                            }
                        }
                    }
                    145 -> {
                        valueFourth.visibility = View.VISIBLE
                        widgetData.widgets?.filterNotNull()?.forEach {
                            if (it.keyItem == "ble_accessories") {
                                valueFourth.text = it.value
                            }
                            // As with category 67, the colour is set for every entry regardless of
                            // its keyItem.
                            valueFourth.setTextColor(ContextCompat.getColor(context, R.color.S3))
                        }
                    }
                    117 ->{
                        // bindValueText makes valueFourth visible itself.
                        bindValueText(widgetData, valueFourth)
                    }
                    69 ->{
                        // This branch leaves valueFourth hidden; groupFirst appears only if a
                        // running_job entry exists, and the job tap is set only if a job_id entry
                        // exists.
                        widgetData.widgets?.filterNotNull()?.forEach {
                            if (it.keyItem == "running_job"){
                                groupFirst.visibility = View.VISIBLE
                                labelFirst.text = it.value
                            }
                            if (it.keyItem == "job_schedule"){
                                valueSecond.text = it.value
                            }
                            if (it.keyItem == "job_status"){
                                labelSecond.text = it.value
                            }
                            if (it.keyItem == "job_id"){
                                val id = it.value
                                // cardView gets its own listener here, separate from the root tap
                                // set below, and reports the job id together with the group.
                                cardView.setOnClickListener {
                                    onTooltipMultiInfoWidgetClickListener.onJobClick(widgetData, id)
                                }
                            }
                        }
                    }
                    100 ->{
                        valueFourth.visibility = View.VISIBLE
                        widgetData.widgets?.filterNotNull()?.forEach {
                            // groupSecond appears only when a toll_info entry exists; valueFourth
                            // is shown but nothing in this branch fills it.
                            if (it.keyItem == "toll_info") {
                                groupSecond.visibility = View.VISIBLE
                                labelFourth.text = it.label
                                labelFifth.text = it.value
                                valueThird.text = it.description
                            }
                        }
                    }
                    89 ->{
                        valueFourth.visibility = View.VISIBLE
                        valueFirst.visibility = View.VISIBLE
                        widgetData.widgets?.filterNotNull()?.forEach {
                            if (it.keyItem == "device_status_disconnected") {
                                valueFourth.text = it.value
                                // Compares the value case-insensitively with the tb string
                                // resource to choose between the n6 and K5 colours.
                                if (it.value.equals(context.getString(R.string.tb),true))
                                    valueFourth.setTextColor(ContextCompat.getColor(context, R.color.n6))
                                else valueFourth.setTextColor(
                                    ContextCompat.getColor(context, R.color.K5))
                            }
                            if (it.keyItem == "status_since") {
                                valueFirst.text = it.value
                            }
                        }
                    }
                }
                // Runs for every category, including those with no branch above.
                iconSecond.setImageResource(Utility.getDrawableForCategory(widgetData.categoryId))
                labelThird.text = widgetData.label
                labelThird.setTextColor(ContextCompat.getColor(context,getCategoryColor(widgetData.categoryId)))

                // Set on every bind, so the tap always reports the group this card shows now.
                root.setOnClickListener {
                    onTooltipMultiInfoWidgetClickListener.onWidgetClick(widgetData)
                }
            }
        }

        /**
         * Maps a category id to a colour resource id, for example 96 gives R.color.r; -1, -2 and
         * any unlisted id fall back to T3.
         */
        private fun getCategoryColor(categoryId: Int): Int = when (categoryId) {
            67 -> R.color.Q3
            66 -> R.color.m4
            96 -> R.color.r
            100 -> R.color.P3
            89 -> R.color.f4
            71 -> R.color.e4
            72 -> R.color.l4
            69 -> R.color.k4
            131 -> R.color.b4
            132 -> R.color.R3
            103 -> R.color.z0
            118 -> R.color.Y3
            145 -> R.color.S3
            -1, -2 -> R.color.T3
            97 -> R.color.v0
            73 -> R.color.w0
            256 -> R.color.Z3
            else -> R.color.T3
        }

        // Shows the value of widget 256, colouring the part after "/" differently
        private fun bindValueText(widgetBean: WidgetTooltipData, tvValue: TextView) {
            // Visibility is set here so the caller only has to pass the target view.
            binding.valueFourth.visibility = View.VISIBLE
            val colorBlue = ContextCompat.getColor(context, R.color.Z3)
            val colorDark = ContextCompat.getColor(context, R.color.k0)
            // The value comes from entries whose widgetId is 256; if several match the last one
            // wins, and with none the value stays empty.
            var value = ""
            widgetBean.widgets?.filterNotNull()?.forEach {
                if (it.widgetId == 256) value = it.value
            }
            // Cleared first because the text is built by appending segments.
            tvValue.text = ""
            // Example: "3/5" splits into ["3", "5"] and appends "3" in the k0 colour, then "/5" in
            // the Z3 colour. "7" gives one dark segment, an empty value still yields one empty
            // element, and in "1/2/3" the part after the second slash is not appended.
            val values = value.split("/")
            tvValue.append(value.createColoredSpannable(values[0],colorDark))
            if (values.size > 1)
                tvValue.append(value.createColoredSpannable("/"+values[1],colorBlue))
        }
    }

    /**
     * Implemented by the owner: onWidgetClick fires for a tap on any card, and onJobClick only for
     * category 69 cards that carried a job_id entry.
     */
    interface OnTooltipMultiInfoWidgetClickListener{
        fun onWidgetClick(widgetData: WidgetTooltipData)
        fun onJobClick(widgetData: WidgetTooltipData, jobId: String)
    }
}
