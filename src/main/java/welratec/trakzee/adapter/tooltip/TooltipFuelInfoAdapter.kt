/*
 * Binds fuel tooltip cards for Widgets items, choosing the icon, label color, card tint and an
 * optional second line from each item's keyItem. The second-line texts do not come from the items;
 * setFuelTexts stores them in the adapter, so that call has to come before rows bind for the texts
 * to appear. Label, value and unit always come from the item itself.
 */
package welratec.trakzee.adapter.tooltip

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.ItemCustomizeTooltipFuelBinding
import welratec.trakzee.extension.isNavigationEnabled
import welratec.trakzee.models.Widgets
import welratec.trakzee.widget.BaseRecyclerAdapter

class TooltipFuelInfoAdapter(mContext: Context) :
    BaseRecyclerAdapter<Widgets, ItemCustomizeTooltipFuelBinding>(ItemCustomizeTooltipFuelBinding::inflate) {
    private val adapterContext = mContext
    /**
     * These start empty, so until setFuelTexts runs, the "waste", "no_of_refill" and "drain" rows
     * show a blank second line.
     */
    private var fuelNote: String = ""
    private var noOfRefill: String = ""
    private var noOfDrain: String = ""

    override fun bindItem(
        binding: ItemCustomizeTooltipFuelBinding,
        item: Widgets,
        position: Int
    ) {
        // These defaults apply to any keyItem not matched below. "no_of_refill" also keeps them,
        // because its branch only sets the second line.
        var image = R.drawable.Q7
        var textColor = R.color.D3
        var cardTint = R.color.r1
        // Hidden first so that a recycled view never keeps the second line of a previous row; only
        // waste, no_of_refill and drain show it again.
        binding.secondTooltip.visibility = View.GONE
        when (item.keyItem) {
            "refill" -> {
                image = R.drawable.b8
                textColor = R.color.w1
                cardTint = R.color.r1
                binding.secondTooltip.visibility = View.GONE
            }

            "waste" -> {
                image = R.drawable.c8
                textColor = R.color.A5
                cardTint = R.color.p1
                binding.secondTooltip.visibility = View.VISIBLE
                binding.secondTooltip.text = fuelNote
            }

            "no_of_refill" -> {
                binding.secondTooltip.visibility = View.VISIBLE
                binding.secondTooltip.text = noOfRefill
            }

            "drain" -> {
                image = R.drawable.R7
                textColor = R.color.L2
                cardTint = R.color.q1
                binding.secondTooltip.visibility = View.VISIBLE
                binding.secondTooltip.text = noOfDrain
            }
        }
        binding.image.setImageResource(image)
        binding.firstTooltip.setTextColor(ContextCompat.getColor(adapterContext, textColor))
        binding.firstTooltip.text = item.label
        binding.secondText.text = item.value
        binding.firstText.text = item.unit
        // When isNavigationEnabled is true for this fixed string, the second line is hidden for
        // every key and the card is tinted. cardTint has an effect only in this branch.
        if ("afaqyoman".isNavigationEnabled()) {
            binding.secondTooltip.visibility = View.GONE
            binding.container.backgroundTintList = ContextCompat.getColorStateList(adapterContext, cardTint)
        }
    }

    /**
     * Stores the three texts without rebinding, so rows already on screen keep the old values
     * until they are bound again.
     */
    fun setFuelTexts(fuelNote: String, noOfRefill: String, noOfDrain: String) {
        this.fuelNote = fuelNote
        this.noOfRefill = noOfRefill
        this.noOfDrain = noOfDrain
    }
}
