/*
 * Shows fuel-consumption summary cards, one per vehicle, each with a collapsible details group and
 * an icon button that reports the card's item to a listener. Each bind writes every value view,
 * then sets the group's visibility and the toggle arrow from the item's isExpand flag, and stores
 * the row position in the toggle's tag. A tap on the toggle runs toggleExpand, which reads that
 * tag, rewrites isExpand across all items so that at most one stays open, and rebinds the whole
 * list.
 */
package welratec.trakzee.adapter.card

import android.view.View
import welratec.trakzee.R
import welratec.trakzee.adapter.CanFuelConsumptionAdapter
import welratec.trakzee.databinding.LayCanFuelConsumptionSummaryCardItemBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.models.CanFuelConsumptionSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class CanFuelConsumptionSummaryCardAdapter(
    private val listener: CanFuelConsumptionAdapter.OnIconClickListener?
) : BaseRecyclerAdapter<CanFuelConsumptionSummaryItem, LayCanFuelConsumptionSummaryCardItemBinding>(
    LayCanFuelConsumptionSummaryCardItemBinding::inflate
) {

    init {
        // Supplies vehicleNo as the value the base adapter's filter consumer reads from each
        // summary item.
        addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<CanFuelConsumptionSummaryItem> {
            override fun apply(item: CanFuelConsumptionSummaryItem) = item.vehicleNo
        })
    }

    private fun onIconClick(item: CanFuelConsumptionSummaryItem, view: View) {
        // A null listener makes the tap a no-op.
        listener?.onFuelSummaryIconClick(item)
    }

    /**
     * Index of the open card, or -1 when all cards are collapsed; it is written only by
     * toggleExpand.
     */
    private var expandedPosition = -1

    // Expands the tapped card and collapses all others; tapping an expanded card collapses it
    private fun toggleExpand(view: View) {
        // The tag is set in bindItem on every bind, so it holds the position the row was last
        // bound at. Example: with card 0 open, tapping card 2 clears card 0, expands card 2 and
        // leaves expandedPosition at 2; tapping card 2 again sets it back to -1 and collapses it.
        val position = view.tag as Int
        expandedPosition = position

        items.forEachIndexed { index, summaryItem ->
            if (position != index) summaryItem.isExpand = false
        }
        if (!getItem(position).isExpand) {
            getItem(position).isExpand = true
        } else {
            expandedPosition = -1
            getItem(position).isExpand = false
        }
        // A full refresh is needed because the previously open card, which can be anywhere in the
        // list, must rebind to hide its group and swap its arrow.
        notifyDataSetChanged()
    }


    override fun bindItem(
        binding: LayCanFuelConsumptionSummaryCardItemBinding,
        item: CanFuelConsumptionSummaryItem,
        position: Int
    ) {
        val currencySymbol =
            if (item.currencyUnit.getCurrencySymbol().isNullOrEmpty()) ""
            else "(${item.currencyUnit.getCurrencySymbol()}) "


        binding.valueText38.text = item.vehicleNo
        binding.valueText31.text = "${item.startFuel}"
        binding.valueText12.text = "${item.endFuel}"
        binding.valueText32.text = item.startLocation
        binding.valueText13.text = item.endLocation
        binding.valueText37.text = "${item.totalFuel} ${item.fuelUnit}"
        binding.valueText26.text = "${item.runningFuel} ${item.fuelUnit}"
        binding.valueText16.text = "${item.idleFuelWastage} ${item.fuelUnit}"
        binding.valueText34.text = "${item.theoreticalFuelWastage} ${item.fuelUnit}"
        binding.valueText36.text = "$currencySymbol${item.totalCost}"
        binding.valueText25.text = "$currencySymbol${item.runningCost}"
        binding.valueText15.text = "$currencySymbol${item.idleFuelWastageCost}"
        binding.valueText29.text =
            "${item.running} ${requireContext().getString(R.string.No)}"
        binding.valueText10.text = "${item.distance} ${item.distanceUnit}"
        binding.valueText19.text =
            "${item.idle} ${requireContext().getString(R.string.No)}"
        binding.valueText23.text = "${item.mileage}"
        binding.valueText21.text = "${item.maxSpeed} ${item.speedUnit}"
        binding.valueText3.text = "${item.avgConsumptionPerHour}"
        binding.valueText1.text = "${item.avgConsumptionPer100km}"
        binding.valueText7.text = "${item.avgFuelFlowRate}"
        binding.valueText5.text = "${item.avgEngineRPM}"
        binding.valueText33.text = item.port

        binding.actionButton.setOnClickListener {
            onIconClick(item, it)
        }

        // Both branches set visibility, so a recycled row never keeps the state of an item that
        // was bound to it earlier.
        if (item.isExpand) binding.run { group.visibility = View.VISIBLE }
        else binding.run { group.visibility = View.GONE }

        val resID =
            if (item.isExpand) R.drawable.s5
            else R.drawable.r5
        binding.valueText39.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            resID,
            0
        )
        binding.valueText39.tag = position

        binding.valueText39.setOnClickListener { toggleExpand(it) }
    }
}
