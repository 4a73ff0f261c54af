/*
 * Binds AdasDmsObjectDetailItem rows in a BaseTableAdapter table and fills four action columns:
 * show map, play video, download video and image. Column positions are found once at construction
 * by matching each title's keyItem, and the row binder reuses them for every row. The play and
 * download icons appear only when the item has a non-empty videoUrl, and the image icon only when
 * imageList is non-empty; otherwise that cell's text is "--". Clicks go to the optional
 * OnIconClickListener, where the two video actions share onMediaClick and are told apart by a key
 * string.
 */
package welratec.trakzee.masteradapter

import android.util.TypedValue
import android.view.View
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.AdasDmsObjectDetailItem

class ADASDmsObjectDetailAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?
) : BaseTableAdapter<AdasDmsObjectDetailItem>(fixTableLayout, titles, bottomText, cornerText) {

    private val context = fixTableLayout.context

    /**
     * Callbacks for the action cells. onMediaClick receives "video" or "download" as keyItem,
     * together with the view that was tapped.
     */
    interface OnIconClickListener {
        fun onItemClick(item: AdasDmsObjectDetailItem)
        fun onMediaClick(item: AdasDmsObjectDetailItem, keyItem: String, view: View)
        fun onImageClick(item: AdasDmsObjectDetailItem)
    }

    init {

        // Each index starts at 0, so a keyItem missing from titles makes its action land on column
        // 0. If a key appears twice, the later title wins because the loop keeps overwriting the
        // index.
        var indexMap = 0
        var indexPlayVideo = 0
        var indexDownloadVideo = 0
        var indexImage = 0

        titles.forEachIndexed { index, title ->
            if (title.keyItem == "show_map") {
                indexMap = index
            }
            if (title.keyItem == "play_video") {
                indexPlayVideo = index
            }
            if (title.keyItem == "download") {
                indexDownloadVideo = index
            }
            if (title.keyItem == "image_link") {
                indexImage = index
            }
        }

        // Runs for each row bind. All four columns are looked up by the indices captured above,
        // which must be smaller than the sizes of both view lists.
        setRowBindListener { position, textViewList, imageViewList ->
            val item = getItem(position) as AdasDmsObjectDetailItem

            val videoMap = imageViewList[indexMap]
            val videoMapText = textViewList[indexMap]
            val videoPlay = imageViewList[indexPlayVideo]
            val videoPlayText = textViewList[indexPlayVideo]
            val videoDownload = imageViewList[indexDownloadVideo]
            val videoDownloadText = textViewList[indexDownloadVideo]
            val image = imageViewList[indexImage]
            val imageText = textViewList[indexImage]

            // Show Map
            setSortIcon(
                R.drawable.ic_show_map,
                videoMap,
                videoMapText
            )
            // Converts 20dp to pixels for the current display, for example 60 at density 3.0.
            val size1 = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                context.resources.displayMetrics
            ).toInt()
            videoMap.layoutParams.height = size1
            videoMap.layoutParams.width = size1
            // requestLayout is needed because editing the layoutParams fields in place does not
            // make the view re-measure.
            videoMap.requestLayout()

            // Play video
            if (item.videoUrl.isNotEmpty()) {
                setSortIcon(
                    R.drawable.ic_play_video,
                    videoPlay,
                    videoPlayText
                )
                val size2 = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    context.resources.displayMetrics
                ).toInt()
                videoPlay.layoutParams.height = size2
                videoPlay.layoutParams.width = size2
                videoPlay.requestLayout()
            } else {
                // With an empty videoUrl the icon view is left untouched, and only the text cell
                // shows "--".
                videoPlayText.text = "--"
            }

            // Download video
            if (item.videoUrl.isNotEmpty()) {
                setSortIcon(
                    R.drawable.ic_download_video,
                    videoDownload,
                    videoDownloadText
                )
                val size3 = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    context.resources.displayMetrics
                ).toInt()
                videoDownload.layoutParams.height = size3
                videoDownload.layoutParams.width = size3
                videoDownload.requestLayout()
            } else {
                videoDownloadText.text = "--"
            }

            // Image
            if (item.imageList.isNotEmpty()) {
                setSortIcon(
                    R.drawable.ic_image,
                    image,
                    imageText
                )
            } else {
                imageText.text = "--"
            }

            // Onclick
            videoMap.setOnClickListener {
                listener?.onItemClick(item)
            }
            videoDownload.setOnClickListener {
                listener?.onMediaClick(item, "download", it)
            }
            videoPlay.setOnClickListener {
                listener?.onMediaClick(item, "video", it)
            }
            image.setOnClickListener {
                listener?.onImageClick(item)
            }
        }
    }
}
