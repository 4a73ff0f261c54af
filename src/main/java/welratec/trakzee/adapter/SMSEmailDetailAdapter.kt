/*
 * Renders SMS and email delivery status in a fixed table by attaching a row-bind callback in the
 * constructor. For each row it takes the model at that position, sizes the icons in columns 2 and
 * 4 to 14 dp, and chooses a success or failure drawable from the item's sms and email flags. It
 * then passes that drawable, together with the column's image and text views, to setSortIcon.
 */
package welratec.trakzee.adapter

import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.SMSEmailDetailModel

class SMSEmailDetailAdapter(
    tableLayout: FixTableLayout,
    mTitle: ArrayList<TitleItem>,
    alBottomText: ArrayList<String>,
    cornerText: String
) : BaseTableAdapter<SMSEmailDetailModel>(tableLayout, mTitle, alBottomText, cornerText) {

    private val context = tableLayout.context
    init {
        setRowBindListener { position, textViews, imageViews ->
              val item = getItem(position) as SMSEmailDetailModel
              val smsTextView = textViews[2]
              val emailTextView = textViews[4]
                val smsIconView = imageViews[2]
                val emailIconView = imageViews[4]

                // 14 dp is converted to pixels for the current screen density; at a density of 2.0
                // this gives 28 px.
                val iconWidthDp = 14f
                val iconWidthPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    iconWidthDp,
                    context.resources.displayMetrics
                ).toInt()
                val params = smsIconView.layoutParams
                params.width = iconWidthPx
                smsIconView.layoutParams = params

               // The email icon is given the same layout params, and thus the same width, as the
               // SMS icon.
               emailIconView.layoutParams = params

                val smsDrawable =
                    if (item.sms) R.drawable.ic_status_success else R.drawable.ic_status_failed
                val emailDrawable =
                    if (item.email) R.drawable.ic_status_success else R.drawable.ic_status_failed

                setSortIcon(smsDrawable, smsIconView, smsTextView)
                setSortIcon(emailDrawable, emailIconView, emailTextView)

            }
    }
}
