/*
 * Shows fuel trip records as cards, of which at most one is expanded to hold a map. Tapping icon5
 * runs onItemClick, which reads the row position from the icon's tag and flips that item's
 * isExpand flag. It also clears the flag on every other item, records the position in
 * expandedPosition and rebinds all rows. bindItem then lays each card out as collapsed or expanded
 * from isExpand. When the expanded row's view is attached, onViewAttachedToWindow builds a
 * container in detailsRow3 and adds a CardMapFragment for that item. clearBackStack pops every
 * back stack entry, so an earlier map is removed before a new one is added or when a card
 * collapses.
 */
package welratec.trakzee.adapter.card

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import welratec.trakzee.R
import welratec.trakzee.databinding.LayFuelTripSummaryCardDetailsItemBinding
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.Constraints
import welratec.trakzee.extra.KotlinConstraintSet
import welratec.trakzee.models.FuelTripListItem
import welratec.trakzee.reports.idle.card.CardMapFragment
import welratec.trakzee.widget.BaseRecyclerAdapter

class FuelTripSummaryDetailsCardAdapter(private val mContext: AppCompatActivity) :
    BaseRecyclerAdapter<FuelTripListItem.TripData, LayFuelTripSummaryCardDetailsItemBinding>(
        LayFuelTripSummaryCardDetailsItemBinding::inflate
    ) {

    /**
     * Layout position of the card that should host the map, or -1 when none does;
     * onViewAttachedToWindow compares it with holder.layoutPosition.
     */
    private var expandedPosition = -1

    /**
     * Pops from the first back stack entry inclusive, which empties the whole back stack; does
     * nothing when it is already empty.
     */
    private fun clearBackStack() {
        val fragmentManager: FragmentManager = mContext.supportFragmentManager
        when {
            fragmentManager.backStackEntryCount > 0 -> {
                val entry: FragmentManager.BackStackEntry = fragmentManager.getBackStackEntryAt(0)
                fragmentManager.popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    /**
     * The position comes from the tag set in bindItem. Example with item 1 expanded: tapping
     * position 1 takes the else branch, which clears the back stack, sets expandedPosition to -1
     * and collapses item 1. Tapping position 2 instead sets expandedPosition to 2, clears item 1
     * and expands item 2.
     */
    private fun onItemClick(adapter: FuelTripSummaryDetailsCardAdapter, it: View) {
        val pos = it.tag as Int
        adapter.expandedPosition = pos
        // Collapses every other card first, so that at most one item keeps isExpand set.
        adapter.items.forEachIndexed { index, it -> if (pos != index) it.isExpand = false }
        when {
            adapter.getItem(pos).isExpand.not() -> adapter.getItem(pos).isExpand = true
            else -> {
                adapter.clearBackStack()
                adapter.expandedPosition = -1
                adapter.getItem(pos).isExpand = false
            }
        }
        // Rebinds every row so the card that was expanded before is drawn collapsed; the map
        // itself is added from onViewAttachedToWindow, not here.
        adapter.notifyDataSetChanged()
    }

    /**
     * Splits the odometer into digits, units first, and writes them into seven digit views. Digits
     * past the seventh are not shown. All seven views are first reset to "0", so a value of 0 or
     * below shows only zeros. Example: 1234 puts 4, 3, 2, 1 into text12, text13, text9 and text10,
     * and leaves text14, text15 and text11 at "0".
     */
    private fun showEndOdometer(odometer: Long, binding: LayFuelTripSummaryCardDetailsItemBinding) {
        val value = odometer
        var temp = value
        val listOfDigits: MutableList<String> = mutableListOf()

        // Digits are collected from least significant to most significant
        while (temp > 0) {
            listOfDigits += (temp % 10).toString()
            temp /= 10
        }
        listOf(binding.text12, binding.text13, binding.text9, binding.text10, binding.text14, binding.text15, binding.text11).forEach { it.text = "0" }
        listOfDigits.forEachIndexed { index: Int, digit: String ->
            when (index) {
                0 -> binding.text12.text = digit
                1 -> binding.text13.text = digit
                2 -> binding.text9.text = digit
                3 -> binding.text10.text = digit
                4 -> binding.text14.text = digit
                5 -> binding.text15.text = digit
                6 -> binding.text11.text = digit
            }
        }
    }

    /**
     * Works the same way as showEndOdometer but fills the start-odometer views. For example, 56
     * puts 6 into text27 and 5 into text28 and leaves the other five views at "0". A value of 0 or
     * below shows only zeros, and digits past the seventh are dropped.
     */
    private fun showStartOdometer(
        odometer: Long,
        binding: LayFuelTripSummaryCardDetailsItemBinding
    ) {
        val value = odometer
        var temp = value
        val listOfDigits: MutableList<String> = mutableListOf()

        // Digits are collected from least significant to most significant
        while (temp > 0) {
            listOfDigits += (temp % 10).toString()
            temp /= 10
        }
        listOf(binding.text27, binding.text28, binding.text24, binding.text25, binding.text29, binding.text30, binding.text26).forEach { it.text = "0" }
        listOfDigits.forEachIndexed { index: Int, digit: String ->
            when (index) {
                0 -> binding.text27.text = digit
                1 -> binding.text28.text = digit
                2 -> binding.text24.text = digit
                3 -> binding.text25.text = digit
                4 -> binding.text29.text = digit
                5 -> binding.text30.text = digit
                6 -> binding.text26.text = digit
            }
        }
    }

    override fun onViewAttachedToWindow(holder: MyViewHolder<LayFuelTripSummaryCardDetailsItemBinding>) {
        super.onViewAttachedToWindow(holder)
        if (expandedPosition == holder.layoutPosition) {
            // Clears any earlier container so a reattached row never holds two map hosts.
            holder.binding.detailsRow3.removeAllViews()
            val frameLayout = FrameLayout(mContext)
            // Adding 1 keeps the id above zero for position 0, and different positions get
            // different ids.
            frameLayout.id = holder.layoutPosition + 1
            holder.binding.detailsRow3.addView(frameLayout, 0)

            // Removes any map fragment left from an earlier card before this one is added.
            clearBackStack()

            val fragment = CardMapFragment<FuelTripListItem.TripData>()
            val bundle = Bundle()
            // The whole trip item is passed under the key "Item", so TripData must be Serializable
            // for putSerializable to accept it.
            bundle.putSerializable("Item", getItem(holder.layoutPosition))
            fragment.arguments = bundle

            val fragmentManager = mContext.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction().apply {
                addToBackStack(null)
                // Child 0 is the FrameLayout added just above, so the fragment goes into that
                // container.
                add(
                    holder.binding.detailsRow3.getChildAt(0).id,
                    fragment,
                    "CardMapFragment"
                )
                commit()
            }

        }
    }

    override fun bindItem(
        binding: LayFuelTripSummaryCardDetailsItemBinding,
        item: FuelTripListItem.TripData,
        position: Int
    ) {
        binding.apply {
            text34.text = mContext.getString(R.string.VO) + " " + item.tripNo
            text6.text = item.driverName
            text23.text = item.startDate + " " + item.startTime
            text22.text = item.startLocation
            text32.text = item.travelDistance.toString()
            text33.text = item.distanceUnit
            text21.text = item.travelDuration + mContext.getString(R.string.No)
            text16.text = item.idleTime + mContext.getString(R.string.No)
            text31.text = item.stopTime + mContext.getString(R.string.No)
            text1.text = item.alerts + " " + mContext.getString(R.string.X6)
            text8.text = item.endDate + " " + item.endTime
            text7.text = item.endLocation
            text36.text = item.fuelUsage + " " + item.fuelUnit
            text5.text = item.fuelCost + item.currencyUnit
            text19.text = item.mileage.toString() + " " + item.mileageUnit
            text2.text = item.avrageSpeed + " " + item.speedUnit
            text17.text = item.maxSpeed + " " + item.speedUnit
            // Both odometer readings are converted to Long before being split into single-digit
            // views.
            showStartOdometer(item.startOdometer.toLong(), this)
            showEndOdometer(item.endOdometer.toLong(), this)

            // Collapsed layout: detailsRow3 is hidden and emptied, and icon5 sits 10 units,
            // converted to pixels, below text3.
            if (item.isExpand.not()) {
                icon5.visibility = View.VISIBLE
                detailsRow3.visibility = View.GONE
                detailsRow3.removeAllViews()
                icon5.setBackgroundResource(R.drawable.H3)
                KotlinConstraintSet().apply {
                    applyConstraintsOnly(containerLayout)
                    setPendingMargin(10.toPixels.toInt()).toMargin(icon5.id).connectTopToBottom(text3.id)
                    text3.id.connectBottomToTop(icon5.id)
                }.applyConstraintsTo(containerLayout)
            } else {
                // Expanded layout: text3 now ends above detailsRow3, and icon5 is bottom-aligned
                // with detailsRow3 so it sits beside the map area.
                icon5.visibility = View.VISIBLE
                detailsRow3.visibility = View.VISIBLE
                detailsRow3.requestLayout()
                icon5.setBackgroundResource(R.drawable.K3)
                KotlinConstraintSet().apply {
                    applyConstraintsOnly(containerLayout)
                    text3.id.connectBottomToTop(detailsRow3.id)
                    icon5.id.connectBottomToBottom(detailsRow3.id)
                    icon5.id.connectToSide(Constraints.TOP)
                }.applyConstraintsTo(containerLayout)
            }
            // onItemClick reads this tag to find the card that was tapped, so it must be reset on
            // every bind when views are recycled.
            icon5.tag = position
            icon5.setOnClickListener { onItemClick(this@FuelTripSummaryDetailsCardAdapter, it) }

        }
    }
}
