/*
 * Table adapter that colours each row's total score cell by comparing the score with that row's
 * RAG thresholds.
 */
package welratec.trakzee.adapter

import android.graphics.Color
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.RagScoreItem

class RagScoreAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String
) :
    BaseTableAdapter<RagScoreItem>(
        fixTableLayout, titles, bottomText, cornerText
    ) {
    init {
        var indexScore = 0
        // Finds the column keyed total_score; the last match wins, and with no match the first
        // column is coloured.
        titles.forEachIndexed{index,item ->
            if (item.keyItem == "total_score") {
                indexScore = index
            }
        }
        setRowBindListener{ position, rowTextViews, _ ->
            val item = getItem(position) as RagScoreItem
            // Scores below greenThreshold get the first colour, scores up to amberThreshold
            // inclusive get the second, and higher ones get the third. With thresholds 40 and 70,
            // scores 30, 70 and 71 give the first, second and third colours.
            rowTextViews[indexScore].setTextColor(
                Color.parseColor(
                    if(item.totalScore < item.ragConfigData.greenThreshold)
                        "#24BF5A"
                    else if(item.totalScore >= item.ragConfigData.greenThreshold && item.totalScore <= item.ragConfigData.amberThreshold)
                        "#EDB200"
                    else "#F30E0E"
                )
            )
        }
    }
}
