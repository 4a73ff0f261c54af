/*
 * Binds rows of a cloud download table, styling the status column and offering a download icon in
 * the video column. Status code 1 shows as in-progress and 2 as completed, each in its own color.
 * Any other value, including 0 or a negative number, shows as failed. The video icon appears only
 * for completed rows with a non-empty videoDownload value, and every other row shows "--" in that
 * cell. Icon taps hand the row item to the optional listener.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.CloudDownloadItem

class CloudDownloadTableAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?
) : BaseTableAdapter<CloudDownloadItem>(
    fixTableLayout,
    titles,
    bottomText,
    cornerText
) {
    /**
     * The table layout's context, readable from outside but only assignable here, is used to
     * resolve status colors.
     */
    var appContext: Context = fixTableLayout.context
        private set

    init {
        setRowBindListener { position, textViews, imageViews ->
            val item = getItem(position) as CloudDownloadItem
            val statusTextView = textViews.getOrNull(indexOfTitle("status"))
            statusTextView?.let { textView ->
                val statusColor =
                    when (item.status) {
                        1 -> R.color.status_in_progress
                        2 -> R.color.status_completed
                        else -> R.color.status_failed
                    }
                val statusText =
                    when (item.status) {
                        1 -> R.string.in_progress
                        2 -> R.string.completed
                        else -> R.string.failed
                    }
                textView.setTextColor(ContextCompat.getColor(appContext, statusColor))
                textView.setText(statusText)
            }

            val videoIcon = imageViews.getOrNull(indexOfTitle("video_download"))
            videoIcon?.let { imageView ->
                val videoTextView = textViews[indexOfTitle("video_download")]
                if (item.status == 2 && !item.videoDownload.equals("", ignoreCase = true)) {
                    setSortIcon(R.drawable.ic_download, imageView, videoTextView)
                } else {
                    videoTextView.text = "--"
                    videoTextView.visibility = View.VISIBLE
                    imageView.visibility = View.GONE
                }
                imageView.setOnClickListener {
                    listener?.onIconClick(item)
                }
            }
        }
    }

    interface OnIconClickListener {
        fun onIconClick(item: CloudDownloadItem)
    }

}
