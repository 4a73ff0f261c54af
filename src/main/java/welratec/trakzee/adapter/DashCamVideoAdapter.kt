/*
 * Shows a list of dash-cam recordings, each row with its time, a thumbnail loaded through Glide
 * and a length read from the video itself. setUrlList swaps in the list and rebinds every row.
 * Each bind reads its item by adapter position and starts a background thread that prepares the
 * video to get its length, then posts the result back to the row's label. A tap hands the row's
 * item to OnVideoClickListener.
 */
package welratec.trakzee.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import welratec.trakzee.R
import welratec.trakzee.databinding.LayPlaybackVideoItemBinding
import welratec.trakzee.extension.loadImageInto
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.DashCamSnapshotItem
import java.util.Locale
import java.util.concurrent.TimeUnit

class DashCamVideoAdapter(
    val context: Context,
    private val listener: OnVideoClickListener,
    private val sessionHelper: SessionHelper
) : RecyclerView.Adapter<DashCamVideoAdapter.ViewHolder>() {

    private var urlList: ArrayList<DashCamSnapshotItem> = arrayListOf()

    // Prepares the video to read its length, formatted as mm:ss
    private fun readVideoDuration(url: String): String {
        // Any failure in setting the source or preparing returns an empty string, and the finally
        // block still releases the player on that path. prepare blocks the calling thread, which
        // is why bindItem calls this off the main thread.
        val mp = MediaPlayer()
        val millis = try {
            mp.setDataSource(context, Uri.parse(url))
            mp.prepare()
            mp.duration.toLong()
        } catch (e: Exception) {
            return ""
        } finally {
            mp.release()
        }
        // Seconds are total seconds minus whole minutes, so 125000 ms gives 2 minutes and 125 -
        // 120 = 5 seconds, shown as 02:05. Minutes are not wrapped into hours, so 3700000 ms shows
        // as 61:40.
        return String.format(
            Locale.ENGLISH,
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(millis),
            TimeUnit.MILLISECONDS.toSeconds(millis) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setUrlList(urlList: ArrayList<DashCamSnapshotItem>) {
        this.urlList = urlList
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        val binding: LayPlaybackVideoItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem() {
            // Only the last row hides its divider. The else branch is needed because a recycled
            // holder may still have the divider hidden from an earlier bind.
            if (bindingAdapterPosition == urlList.size - 1) {
                binding.divider.visibility = View.GONE
            } else {
                binding.divider.visibility = View.VISIBLE
            }
            val item = urlList[bindingAdapterPosition]
            binding.subLabel.text = item.insertedTime
            // Clearing the text and tagging the label with this item lets the posted update below
            // skip its write if the holder has since been rebound to another item, for example
            // after fast scrolling.
            binding.label.text = ""
            binding.label.tag = item
            Thread {
                val duration = readVideoDuration(item.snapShotUrl)
                binding.label.post {
                    if (binding.label.tag === item) binding.label.text = duration
                }
            }.start()
            binding.layout.setOnClickListener {
                // The item is looked up again at tap time, so the listener gets whatever item sits
                // at the holder's current position.
                listener.onVideoClick(urlList[bindingAdapterPosition])
            }
            binding.image.loadImageInto(urlList[bindingAdapterPosition].snapShotUrl, object : RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                    // On a failed load the fallback drawable is shown, and returning false leaves
                    // Glide's own failure handling in place.
                    binding.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.s9))
                    return false
                }

                override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    binding.image.setImageBitmap(resource)
                    // Keeps the loaded thumbnail on the item, so the item handed to the click
                    // listener can carry it. The item is the one bound when the load started.
                    item.bitmap = resource
                    return false
                }
            })
        }
    }

    interface OnVideoClickListener {
        fun onVideoClick( liveVideoItem: DashCamSnapshotItem)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindItem()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayPlaybackVideoItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return urlList.size
    }
}
