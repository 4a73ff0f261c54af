/*
 * Shows one driver score card per item with the name, distance and driving time followed by
 * resource-string suffixes, and the total score rounded to a whole number and colored by comparing
 * it with the item's own RAG thresholds; rows are filtered by driver name.
 */
package welratec.trakzee.adapter.card

import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import welratec.trakzee.R
import welratec.trakzee.databinding.LayRagscoreCardSummaryBinding
import welratec.trakzee.models.RagScoreItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class RagScoreCardAdapter :
    BaseRecyclerAdapter<RagScoreItem, LayRagscoreCardSummaryBinding>(
        { inflater, parent, attach ->
            LayRagscoreCardSummaryBinding.inflate(inflater, parent, attach)
        }
    ) {

    override fun bindItem(binding: LayRagscoreCardSummaryBinding, item: RagScoreItem, position: Int) {
        binding.apply {
            scoreText.text = item.driverName
            valueText.text = "${item.distance} ${requireContext().getString(R.string.x)}"
            totalText.text = "${item.drivingTime} ${requireContext().getString(R.string.No)}"
            // roundToInt rounds to the nearest integer and throws on NaN, so a NaN score makes the
            // bind fail.
            labelText.text = item.totalScore.roundToInt().toString()
            labelText.setTextColor(
                when {
                    // The color uses the unrounded score: with greenThreshold 60, a score of 59.6
                    // shows "60" yet takes i6, scores from 60 up to amberThreshold inclusive take
                    // B5, and anything above takes j6.
                    item.totalScore < item.ragConfigData.greenThreshold -> ContextCompat.getColor(
                        requireContext(),
                        R.color.i6
                    )

                    item.totalScore >= item.ragConfigData.greenThreshold && item.totalScore <= item.ragConfigData.amberThreshold -> ContextCompat.getColor(
                        requireContext(),
                        R.color.B5
                    )

                    else -> ContextCompat.getColor(requireContext(), R.color.j6)
                }
            )
        }
    }

    init {
        addFilterConsumers(
            FilterConsumer { it.driverName },
        )
    }
}
