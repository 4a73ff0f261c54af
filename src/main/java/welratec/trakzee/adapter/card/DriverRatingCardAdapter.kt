/*
 * Binds each driver's eco-driving summary to a rating card. The card shows distance, running time,
 * violation counts by kind, a numeric rating mirrored in a RatingBar and a colour-coded behaviour
 * label. Tapping the total-violations text passes the item at that position to an optional
 * ViolationsClickIntegration. Filtering by driver name goes through BaseRecyclerAdapter.
 */
package welratec.trakzee.adapter.card

import android.view.View

import welratec.trakzee.R
import welratec.trakzee.databinding.LayDriverRatingCardItemBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.EcoDrivingSummaryItem
import welratec.trakzee.reports.ecodriving.ViolationsClickIntegration
import welratec.trakzee.widget.BaseRecyclerAdapter

class DriverRatingCardAdapter(
    private val violationsClickIntegration: ViolationsClickIntegration?
) : BaseRecyclerAdapter<EcoDrivingSummaryItem.EcoDrivingSummary, LayDriverRatingCardItemBinding>(
    LayDriverRatingCardItemBinding::inflate
) {

    init {
        addFilterConsumers(
            FilterConsumer { item -> item.driverName }
        )
    }

    override fun bindItem(
        binding: LayDriverRatingCardItemBinding,
        item: EcoDrivingSummaryItem.EcoDrivingSummary,
        position: Int
    ) {
        binding.apply {
            textView8.text = item.driverName
            textView4.text = item.distance.toString() + " " + item.distanceUnit
            textView15.text = item.running + " " + requireContext().getString(R.string.No)
            textView18.text = item.totalViolation.toString() + " " + requireContext().getString(R.string.tR)
            textView17.text = item.noOfSpeeding.toString()
            textView10.text = item.noOfHarshDriving.toString()
            textView3.text = item.adasEvent.toString()
            textView6.text = item.dmsEvent.toString()
            textView12.text = item.noOfIdling.toString()
            textView1.text = item.rating.toString()
            // One rating value fills both textView1 and the RatingBar, converted to Float as the
            // bar requires.
            ratingBar.rating = item.rating.toFloat()
            textView7.text = item.drivingBehaviour
            // Utility chooses the label's text colour from the driving behaviour string.
            textView7.setTextColor(
                Utility(requireContext()).getBehaviourColor(
                    requireContext(),
                    getItem(position).drivingBehaviour
                )
            )
            textView14.text = item.penaltyPoints.toString()

            // Only the violations total is clickable, not the whole card; the handler looks the
            // item up again by the position captured at bind time.
            textView18.setOnClickListener { view ->
                onViolationsClick(position, view)
            }
        }
    }

    /**
     * Does nothing when the adapter was built without an integration.
     */
    private fun onViolationsClick(position: Int, view: View) {
        violationsClickIntegration?.onViolationsClick(getItem(position))
    }
}
