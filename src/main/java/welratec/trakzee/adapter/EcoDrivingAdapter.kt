/*
 * A table adapter for eco-driving summary rows that styles three columns, each found by its title
 * key. Each row's rating becomes a string repeated that many times. The rating, total-violation
 * and behaviour cells get their own colours, and a tap on the violations cell sends that row's
 * summary to the optional ViolationsClickIntegration.
 */
package welratec.trakzee.adapter

import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.EcoDrivingSummaryItem
import welratec.trakzee.reports.ecodriving.ViolationsClickIntegration

class EcoDrivingAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val violationsClickIntegration: ViolationsClickIntegration?
) : BaseTableAdapter<EcoDrivingSummaryItem.EcoDrivingSummary>(fixTableLayout, titles, bottomText, cornerText) {

    init {
        // Each index defaults to 0, so a column whose key is missing falls back to the first
        // column.
        var ratingIndex = 0
        var totalViolationsIndex = 0
        var drivingBehaviourIndex = 0
        titles.forEachIndexed { index, itemString ->
            when (itemString.keyItem) {
                "rating" -> ratingIndex = index
                "total_violation" -> totalViolationsIndex = index
                "driving_behaviour" -> drivingBehaviourIndex = index
            }
        }

        setRowBindListener { position, items, _ ->
            var ratingText = ""
            // The string is added once per rating point. For example, a rating of 3 gives the
            // string three times in a row, and 0 or a negative rating gives empty text.
            repeat((getItem(position) as EcoDrivingSummaryItem.EcoDrivingSummary).rating) {
                ratingText += fixTableLayout.context.getString(R.string.qF)
            }
            items[ratingIndex].text = ratingText
            items[ratingIndex].setTextColor(ContextCompat.getColor(fixTableLayout.context, R.color.C0))

            items[totalViolationsIndex].setTextColor(ContextCompat.getColor(fixTableLayout.context, R.color.G5))

            val utility = Utility(fixTableLayout.context)
            // The colour comes from Utility.getBehaviourColor, based on the row's drivingBehaviour
            // value.
            items[drivingBehaviourIndex].setTextColor(utility.getBehaviourColor(fixTableLayout.context, (getItem(position) as EcoDrivingSummaryItem.EcoDrivingSummary).drivingBehaviour))
            // The row's item is looked up again when tapped. With a null integration the tap does
            // nothing.
            items[totalViolationsIndex].setOnClickListener {
                violationsClickIntegration?.onViolationsClick(getItem(position) as EcoDrivingSummaryItem.EcoDrivingSummary)
            }
        }
    }
}
