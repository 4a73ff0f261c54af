/*
 * Attaches per-row behaviour to a report table of announcement items by registering a row bind
 * callback with the BaseTableAdapter superclass. For each bound row, the callback finds columns by
 * title key and sets icons in the "receiver", "anno_message_view" and "edit_schedule" columns.
 * Taps on the receiver icon and the message cell go back to the host through OnIconClickListener.
 * Taps on the view and edit icons start activities directly. When a key's index is outside the
 * icon or cell list, that column's setup is skipped.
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
import welratec.trakzee.models.AnnouncementOverViewItem
import welratec.trakzee.reports.addannouncement.AddAnnouncementActivity

@SuppressLint("ResourceAsColor")
class AnnouncementOverViewAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener
) : BaseTableAdapter<AnnouncementOverViewItem>(
    fixTableLayout,
    titles,
    bottomText,
    cornerText
) {
    /**
     * onIconClick receives the row whose receiver icon was tapped, and openAnnouncement receives
     * the row whose message cell was tapped.
     */
    interface OnIconClickListener {
        fun onIconClick(item: AnnouncementOverViewItem)
        fun openAnnouncement(item: AnnouncementOverViewItem?)
    }
    private val context = fixTableLayout.context
    /**
     * Message taps go through this handler, which forwards to listener.openAnnouncement; if it is
     * null, the safe call ignores the tap.
     */
    private var messageClickHandler: ((AnnouncementOverViewItem) -> Unit)? = { listener.openAnnouncement(it) }
    init {
        // The row's item is fetched once and captured by every click listener below, so a tap acts
        // on the row it was bound with.
        setRowBindListener { rowIndex, cellViews, iconViews ->
            val item = getItem(rowIndex) as AnnouncementOverViewItem
            iconViews.getOrNull(indexOfTitle("receiver"))?.let { iconView ->
                val cellView = cellViews[indexOfTitle("receiver")]
                // Converts 14dp to pixels: at density 2.0 that is 28px, and at 2.625 the result
                // 36.75 is truncated by toInt to 36.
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
                    // Only messageUrl goes under "announcementData" here, while the edit intent
                    // below puts the whole item under the same key.
                    context.startActivity(
                        Intent(context, AnnouncementWebViewActivity::class.java)
                            .putExtra("announcementData", item.messageUrl)
                    )
                }
            }
            iconViews.getOrNull(indexOfTitle("edit_schedule"))?.let { iconView ->
                val cellView = cellViews[indexOfTitle("edit_schedule")]
                // A scheduleType of 0 gets no edit icon or listener and shows "--"; any other
                // value, for example 1, gets the edit icon.
                if (item.scheduleType != 0) {
                    setSortIcon(
                        res = R.drawable.h2,
                        imageView = iconView,
                        textView = cellView
                    )
                    iconView.setOnClickListener {
                        // Putting the whole item into the intent requires it to be Parcelable or
                        // Serializable, which putExtra needs.
                        context.startActivity(
                            Intent(context, AddAnnouncementActivity::class.java)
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
