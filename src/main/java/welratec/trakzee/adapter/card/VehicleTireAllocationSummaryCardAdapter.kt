/*
 * Draws one card per vehicle showing how its tires are allocated across axles: text fields for the
 * vehicle, axle count and tire count, plus a tire diagram made of a main-axle panel and five
 * sub-axle panels. bindItem first hides every panel and resets every tire icon to the empty
 * drawable. It then sorts the item's axles by number and routes each axle to one panel, where
 * bindSubAxle or the inline main-axle code marks each allocated wheel position with the allocated
 * tire icon. The vehicle string is also handed to the base adapter as a filter consumer.
 */
package welratec.trakzee.adapter.card

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayVehicleSubTierAxleBinding
import welratec.trakzee.databinding.LayVehicleTierAllocationSummaryCardItemBinding
import welratec.trakzee.extension.setVisible
import welratec.trakzee.models.VehicleTireAllocationTireSummaryModel
import welratec.trakzee.widget.BaseRecyclerAdapter

class VehicleTireAllocationSummaryCardAdapter :
    BaseRecyclerAdapter<VehicleTireAllocationTireSummaryModel, LayVehicleTierAllocationSummaryCardItemBinding>(
        LayVehicleTierAllocationSummaryCardItemBinding::inflate
    ) {
    companion object {}

    init {
        // The vehicle name is the value this adapter hands to the base class's filter consumers
        // for each item.
        addFilterConsumers(object : FilterConsumer<VehicleTireAllocationTireSummaryModel> {
            override fun apply(item: VehicleTireAllocationTireSummaryModel) = item.vehicle
        })
    }

    /**
     * Besides swapping the drawable, this forces the view VISIBLE, so a wheel allocated to a slot
     * hidden by the two-tire rule is still shown.
     */
    private fun showTireIcon(imageView: AppCompatImageView) {
        imageView.visibility = View.VISIBLE
        imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_tire_allocated))
    }

    /**
     * Only the drawable changes; visibility is left to the caller, which sets it per axle before
     * marking wheels.
     */
    private fun setEmptyTireIcon(imageView: AppCompatImageView) {
        imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_tire_empty))
    }

    /**
     * Recycled views keep the previous vehicle's icons, so every slot is set back to the empty
     * tire before this item's wheels are drawn.
     */
    private fun resetMainAxleIcons(binding: LayVehicleTierAllocationSummaryCardItemBinding) {
        setEmptyTireIcon(binding.panelMainAxle.imageView1)
        setEmptyTireIcon(binding.panelMainAxle.imageView2)
        setEmptyTireIcon(binding.panelMainAxle.imageView3)
        setEmptyTireIcon(binding.panelMainAxle.imageView4)
    }

    private fun resetSubAxles(binding: LayVehicleTierAllocationSummaryCardItemBinding) {
        resetSubAxleIcons(binding.panelSubAxle1)
        resetSubAxleIcons(binding.panelSubAxle2)
        resetSubAxleIcons(binding.panelSubAxle3)
        resetSubAxleIcons(binding.panelSubAxle4)
        resetSubAxleIcons(binding.panelSubAxle5)
    }

    private fun resetSubAxleIcons(binding: LayVehicleSubTierAxleBinding) {
        setEmptyTireIcon(binding.iconThree)
        setEmptyTireIcon(binding.iconFour)
        setEmptyTireIcon(binding.iconOne)
        setEmptyTireIcon(binding.iconTwo)
    }

    private fun bindSubAxle(
        binding: LayVehicleSubTierAxleBinding,
        allocatedWheels: VehicleTireAllocationTireSummaryModel.AllocatedWheels
    ) {
        // The panel root and all four slots are made visible here because bindItem hid the panels
        // and an earlier bind may have left slots INVISIBLE.
        binding.root.visibility = View.VISIBLE
        binding.iconOne.visibility = View.VISIBLE
        binding.iconTwo.visibility = View.VISIBLE
        binding.iconThree.visibility = View.VISIBLE
        binding.iconFour.visibility = View.VISIBLE
        // Axles supporting two or fewer tires hide iconOne and iconThree with INVISIBLE rather
        // than GONE, so the remaining two slots keep their positions in the layout.
        if (allocatedWheels.supportTiers <= 2) {
            binding.iconOne.visibility = View.INVISIBLE
            binding.iconThree.visibility = View.INVISIBLE
        }

        // Wheel position maps to slot as 1 to iconThree, 2 to iconFour, 3 to iconTwo and 4 to
        // iconOne; positions outside 1..4 are ignored.
        allocatedWheels.wheels.forEach {
            when (it.wheelPositionInAxel) {
                1 -> showTireIcon(binding.iconThree)
                2 -> showTireIcon(binding.iconFour)
                3 -> showTireIcon(binding.iconTwo)
                4 -> showTireIcon(binding.iconOne)
            }
        }
    }

    override fun bindItem(
        binding: LayVehicleTierAllocationSummaryCardItemBinding,
        item: VehicleTireAllocationTireSummaryModel,
        position: Int
    ) {
        binding.tvVehicle.text = item.vehicle
        binding.tvTotalAxles.text = item.totalAxles.toString()
        binding.tvTotalTires.text = item.totalTires.toString()
        // Every panel starts hidden and is shown only if an axle routes to it, so panels for axles
        // this vehicle lacks stay GONE.
        binding.panelMainAxle.root.visibility = View.GONE

        binding.panelSubAxle1.root.visibility = View.GONE
        binding.panelSubAxle2.root.visibility = View.GONE
        binding.panelSubAxle3.root.visibility = View.GONE
        binding.panelSubAxle4.root.visibility = View.GONE
        binding.panelSubAxle5.root.visibility = View.GONE
        resetMainAxleIcons(binding)
        resetSubAxles(binding)

        // sortBy reorders the model's own list in place, so the new order stays on the item for
        // later binds.
        val allocatedWheels = item.allocatedWheels
        if (allocatedWheels.size > 1) {
            allocatedWheels.sortBy { it.axlesNumber }
        }
        // The no-data panel is shown exactly when the vehicle has no axle entries, in which case
        // the loop below draws nothing.
        binding.panelNoData.root setVisible (item.allocatedWheels.size <= 0)
        for (axleWheels in item.allocatedWheels) {
            // Branches are tried top to bottom, so axle 1 always goes to the main panel, and the
            // size check wins over 2..5. Example with axles 1, 2, 3: axle 1 goes to panelMainAxle,
            // axle 2 to panelSubAxle1, and axle 3 equals the size 3, so it goes to panelSubAxle5,
            // leaving panels 2 to 4 hidden. Numbers matching no branch are not drawn, and
            // duplicate numbers draw into the same panel, adding their wheels.
            when (axleWheels.axlesNumber) {
                1 -> {
                    binding.panelMainAxle.root.visibility = View.VISIBLE
                    binding.panelMainAxle.imageView1.visibility = View.VISIBLE
                    binding.panelMainAxle.imageView2.visibility = View.VISIBLE
                    binding.panelMainAxle.imageView3.visibility = View.VISIBLE
                    binding.panelMainAxle.imageView4.visibility = View.VISIBLE
                    // Same two-tire rule and position mapping as bindSubAxle, applied to the main
                    // axle's imageView1 to imageView4.
                    if (axleWheels.supportTiers <= 2) {
                        binding.panelMainAxle.imageView1.visibility = View.INVISIBLE
                        binding.panelMainAxle.imageView3.visibility = View.INVISIBLE
                    }
                    axleWheels.wheels.forEach {
                        when (it.wheelPositionInAxel) {
                            1 -> showTireIcon(binding.panelMainAxle.imageView3)
                            2 -> showTireIcon(binding.panelMainAxle.imageView4)
                            3 -> showTireIcon(binding.panelMainAxle.imageView2)
                            4 -> showTireIcon(binding.panelMainAxle.imageView1)
                        }
                    }
                }

                // The last axle is always drawn in the fifth sub-axle panel
                item.allocatedWheels.size -> {
                    // iconSix is hidden for the last-axle panel; bindSubAxle never changes it.
                    binding.panelSubAxle5.iconSix.visibility = View.GONE
                    bindSubAxle(binding.panelSubAxle5, axleWheels)
                }

                // Axles 2 to 5 fill sub-axle panels 1 to 4 in order, unless the axle is the last
                // one.
                2 -> {
                    bindSubAxle(binding.panelSubAxle1, axleWheels)
                }

                3 -> {
                    bindSubAxle(binding.panelSubAxle2, axleWheels)
                }

                4 -> {
                    bindSubAxle(binding.panelSubAxle3, axleWheels)
                }

                5 -> {
                    bindSubAxle(binding.panelSubAxle4, axleWheels)
                }
            }
        }
    }
}
