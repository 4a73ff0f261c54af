package welratec.trakzee.main

import android.os.Build
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import welratec.trakzee.adapter.ChannelStatusAdapter
import welratec.trakzee.databinding.ActivityDvrTooltipWidgetDetailBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.widget.BaseActivity

class TooltipDVRWidgetDetailActivity :
    BaseActivity<ActivityDvrTooltipWidgetDetailBinding>(ActivityDvrTooltipWidgetDetailBinding::inflate) {

    private var widgetData = WidgetTooltipData()
    private val channelAdapter = ChannelStatusAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.recyclerView.adapter = channelAdapter
        // Each grid row holds eight channel statuses.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 8)

        // The extra is required. If it is missing, the outer cast to the non-null type throws.
        widgetData = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("tooltipWidgetData", WidgetTooltipData::class.java)
        } else {
            intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipData
        }) as WidgetTooltipData

        binding.tooltipLabel15.text = widgetData.label

        // Both cards start hidden and are shown only when their key appears in widgets.
        binding.firstGroup.isVisible = false
        binding.secondGroup.isVisible = false

        // If widgets is null, both cards stay hidden and only tooltipLabel15 is filled.
        widgetData.widgets?.let { widgetList ->
            binding.tooltipLabel10.text = widgetData.label
            for (widget in widgetList) {
                // Unknown keys are ignored. A repeated key overwrites the earlier one, so the last
                // entry wins.
                when (widget.keyItem) {
                    "card_one" -> {
                        binding.firstGroup.isVisible = true
                        binding.tooltipLabel3.text = widget.label
                        binding.tooltipLabel4.text = widget.value
                        // The same status value picks both the icon and the text colour.
                        binding.firstImage.setImageResource(imageHelper.getImageResource(widget.value))
                        binding.tooltipLabel4.setTextColor(imageHelper.getStatusColor(widget.value, this))
                    }

                    "card_two" -> {
                        binding.secondGroup.isVisible = true
                        binding.tooltipLabel6.text = widget.label
                        binding.tooltipLabel8.text = widget.value
                        binding.secondImage.setImageResource(imageHelper.getImageResource(widget.value))
                        binding.tooltipLabel8.setTextColor(imageHelper.getStatusColor(widget.value, this))
                    }

                    "channel_status" -> {
                        binding.tooltipLabel9.text = widget.label
                        // An empty value or "na" in any case hides the grid. Otherwise the value
                        // splits on commas with no trimming, so "1,0,1" gives three items and "1,
                        // 0" gives "1" and " 0".
                        if (widget.value.isNotEmpty() && !widget.value.equals("na", true)) {
                            binding.recyclerView.isVisible = true
                            val items = widget.value.split(",").toCollection(ArrayList())
                            channelAdapter.setChannelList(items)
                        } else {
                            binding.recyclerView.isVisible = false
                        }
                    }

                    "memory_reserved" -> {
                        binding.tooltipLabel12.text = widget.label
                        binding.tooltipLabel11.text = widget.value
                    }

                    "recording_state" -> {
                        binding.tooltipLabel14.text = widget.label
                        binding.tooltipLabel13.text = widget.value
                    }

                    "alarms_description" -> {
                        binding.tooltipLabel5.text = widget.label
                        binding.tooltipLabel1.text = widget.value
                    }

                }
            }
        }
        binding.button.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun getDefaultActionItem() = UserActionItem("Tooltip DVR Widget Detail")
}
