/*
 * Sets up a report table of waste announcement items through BaseTableAdapter hooks. A left item
 * binder tints the text of every left-column cell. A row bind callback finds columns by title key
 * and wires the "receiver" icon to OnIconClickListener. It sends "message" cell taps to a separate
 * OnMessageClickListener. It shows an "edit_schedule" icon that starts the waste add screen in
 * edit mode. Column indexes that fall outside the view lists are skipped.
 */
package welratec.trakzee.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.AnnouncementOverViewWasteItem
import welratec.trakzee.reports.addannouncement.AddAnnouncementWasteActivity

@SuppressLint("ResourceAsColor")
class AnnouncementOverViewWasteAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener,
    private val onMessageClick: OnMessageClickListener
) : BaseTableAdapter<AnnouncementOverViewWasteItem>(
    fixTableLayout,
    titles,
    bottomText,
    cornerText
) {
    /**
     * onIconClick gets receiver icon taps; openAnnouncement is not called anywhere in this class.
     */
    interface OnIconClickListener {
        fun onIconClick(item: AnnouncementOverViewWasteItem)
        fun openAnnouncement(item: AnnouncementOverViewWasteItem?)
    }
    /**
     * Message cell taps arrive here with the row's item, kept apart from the icon callbacks.
     */
    interface OnMessageClickListener {
        fun onMessageClick(item: AnnouncementOverViewWasteItem)
    }
    private val context = fixTableLayout.context
    init {
        // Only the text view is used; the other binder arguments are ignored, and the colour comes
        // from R.color.U5.
        setLeftItemBinder { _, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(context, R.color.U5))
        }
        // The item fetched for this row is captured by each click listener, so taps act on the
        // data bound at that time.
        setRowBindListener { rowIndex, cellViews, iconViews ->
            val item = getItem(rowIndex) as AnnouncementOverViewWasteItem
            iconViews.getOrNull(indexOfTitle("receiver"))?.let { iconView ->
                val cellView = cellViews[indexOfTitle("receiver")]
                iconView.layoutParams = iconView.layoutParams.apply {
                    // Pixel width of 14dp, truncated: at density 2.0 it is 28px, and at 2.625 it
                    // is 36.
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
                textView.setOnClickListener {
                    // The tap goes straight to the host's onMessageClick.
                    onMessageClick.onMessageClick(item)
                }
                textView.setTextColor(Color.parseColor("#0079ff"))
            }
            iconViews.getOrNull(indexOfTitle("edit_schedule"))?.let { iconView ->
                val cellView = cellViews[indexOfTitle("edit_schedule")]
                // scheduleType 0 gets "--" and no listener; any non-zero value gets the edit icon.
                if (item.scheduleType != 0) {
                    setSortIcon(
                        res = R.drawable.h2,
                        imageView = iconView,
                        textView = cellView
                    )
                    iconView.setOnClickListener {
                        // The whole item goes under "announcementData", so it must be Parcelable
                        // or Serializable for putExtra.
                        context.startActivity(
                            Intent(context, AddAnnouncementWasteActivity::class.java)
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
