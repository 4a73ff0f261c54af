/*
 * Fills a report table of smart bus announcement items by registering a row bind callback with the
 * BaseTableAdapter superclass. Each bound row is fetched with getItem, and its columns are found
 * by title key. A "receiver" icon is sized and hooked to the host's onIconClick. The "message"
 * cell is coloured and sends taps to openAnnouncement. An "anno_message_view" icon opens a web
 * view of the item's URL, and an "edit_schedule" icon opens the smart bus add screen in edit mode.
 * A column whose index falls outside the view lists is left untouched.
 */
package welratec.trakzee.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.main.AnnouncementWebViewActivity
import welratec.trakzee.models.AnnouncementOverViewSmartBusItem
import welratec.trakzee.reports.addannouncement.AddAnnouncementSmartBusActivity

@SuppressLint("ResourceAsColor")
class AnnouncementOverViewSmartBusAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener
) : BaseTableAdapter<AnnouncementOverViewSmartBusItem>(
    fixTableLayout,
    titles,
    bottomText,
    cornerText
) {
    /**
     * The host implements these to handle receiver icon taps and message cell taps for a given row
     * item.
     */
    interface OnIconClickListener {
        fun onIconClick(item: AnnouncementOverViewSmartBusItem)
        fun openAnnouncement(item: AnnouncementOverViewSmartBusItem?)
    }
    private val context = fixTableLayout.context
    /**
     * Message taps reach listener.openAnnouncement through this nullable handler; when it is null,
     * the safe call drops the tap.
     */
    private var messageClickHandler: ((AnnouncementOverViewSmartBusItem) -> Unit)? = { listener.openAnnouncement(it) }
    init {
        // Every listener set in this block captures the item fetched for this row index, not the
        // row's current data at tap time.
        setRowBindListener { rowIndex, cellViews, iconViews ->
            val item = getItem(rowIndex) as AnnouncementOverViewSmartBusItem
            iconViews.getOrNull(indexOfTitle("receiver"))?.let { iconView ->
                val cellView = cellViews[indexOfTitle("receiver")]
                // The width is 14dp converted to pixels and truncated: density 3.0 gives 42px, and
                // density 2.625 gives 36.75, which becomes 36.
                iconView.layoutParams = iconView.layoutParams.apply {
                    width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        14f,
                        context.resources.displayMetrics
                    ).toInt()
                }
                setSortIcon(
                    res = R.drawable.U8,
                    imageView = iconView,
                    textView = cellView
                )
                iconView.setOnClickListener {
                    listener.onIconClick(item)
                }
            }
            cellViews.getOrNull(indexOfTitle("message"))?.let { textView ->
                textView.setOnClickListener { messageClickHandler?.invoke(item) }
                // The message text gets a fixed colour that is set on every bind.
                textView.setTextColor(Color.parseColor("#0079ff"))
            }
            iconViews.getOrNull(indexOfTitle("anno_message_view"))?.let { iconView ->
                val cellView = cellViews[indexOfTitle("anno_message_view")]
                setSortIcon(
                    res = R.drawable.e9,
                    imageView = iconView,
                    textView = cellView
                )
                iconView.setOnClickListener {
                    // This intent's "announcementData" extra is the messageUrl string, not the
                    // item that the edit launch stores under that key.
                    context.startActivity(
                        Intent(context, AnnouncementWebViewActivity::class.java)
                            .putExtra("announcementData", item.messageUrl)
                    )
                }
            }
            iconViews.getOrNull(indexOfTitle("edit_schedule"))?.let { iconView ->
                val cellView = cellViews[indexOfTitle("edit_schedule")]
                // An item with scheduleType 0 shows "--" and gets no edit action; items with any
                // non-zero type get the edit icon.
                if (item.scheduleType != 0) {
                    setSortIcon(
                        res = R.drawable.h2,
                        imageView = iconView,
                        textView = cellView
                    )
                    iconView.setOnClickListener {
                        // The extras are the full item, which putExtra accepts only if it is
                        // Parcelable or Serializable, plus an "isEditMode" flag set to true.
                        context.startActivity(
                            Intent(context, AddAnnouncementSmartBusActivity::class.java)
                                .putExtra("announcementData", item)
                                .putExtra("isEditMode", true)
                        )
                    }
                } else {
                    cellView.text = "--"
                }
            }
        }
    }
}
