/*
 * Lists camera snapshots in a RecyclerView built on BaseRecyclerAdapter, which inflates each row
 * through the binding's inflate function. Each bind shows the channel name and loads the snapshot
 * image behind a progress bar. Row taps go, with the item and its position, to the
 * OnFullScreenItemClick supplied at construction.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import welratec.trakzee.databinding.LayDualcamapiSnapshotItemBinding
import welratec.trakzee.extension.loadImageInto
import welratec.trakzee.models.SnapshotListItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class DualCamApiSnapshotAdapter(
    private val mContext: Context,
    private val listener: OnFullScreenItemClick
) : BaseRecyclerAdapter<SnapshotListItem, LayDualcamapiSnapshotItemBinding>(
    LayDualcamapiSnapshotItemBinding::inflate
) {

    override fun bindItem(
        binding: LayDualcamapiSnapshotItemBinding,
        item: SnapshotListItem,
        position: Int
    ) {
        with(binding) {
            textView.text = item.channelName
            // The spinner is shown before every load and hidden by both listener callbacks, so it
            // disappears on success and on failure alike.
            progressBar.visibility = View.VISIBLE
            imageView.loadImageInto(imageUrl = item.snapshotUrl, listenerCallBack = object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    progressBar.visibility = View.GONE
                    // Returning false lets Glide finish the request its usual way, showing any
                    // error drawable here and setting the bitmap on success.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: com.bumptech.glide.request.target.Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    progressBar.visibility = View.GONE
                    return false
                }
            })

            root.setOnClickListener {
                // The position passed is the one captured when the row was bound, not re-read at
                // tap time.
                listener.onFullScreenClick(item, position)
            }
        }
    }

    interface OnFullScreenItemClick {
        fun onFullScreenClick(item: SnapshotListItem, position: Int)
    }
}
