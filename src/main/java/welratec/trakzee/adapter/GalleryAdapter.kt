/*
 * Shows attachment thumbnails in a RecyclerView and opens the tapped one full screen.
 * setAttachments swaps in a new list and refreshes every row, and each view holder reads its item
 * by bindingAdapterPosition during bind. PDF and Excel files get a fixed icon. Other files are
 * loaded from fileLink with Glide, center-cropped with rounded corners, with a spinner shown until
 * the load ends. A tap wraps the item in a TrailerDocument and starts
 * FullScreenTrailerDocumentActivity with it.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import org.apache.commons.io.FilenameUtils
import welratec.trakzee.R
import welratec.trakzee.databinding.LayGalleryItemBinding
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.TrailerDocument
import welratec.trakzee.widget.FullScreenTrailerDocumentActivity

class GalleryAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var alAttachments: ArrayList<ImagePathItem> = ArrayList()

    /**
     * The caller's list is kept by reference, not copied, so later changes to it appear only after
     * another notify call.
     */
    fun setAttachments(images: ArrayList<ImagePathItem>) {
        alAttachments = images
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return alAttachments.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only one view type exists, so every holder is an ObjectDocumentViewHolder and the cast
        // holds.
        val viewHolder = holder as ObjectDocumentViewHolder
        viewHolder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayGalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ObjectDocumentViewHolder(binding)
    }

    inner class ObjectDocumentViewHolder(val binding: LayGalleryItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            val item = alAttachments[bindingAdapterPosition]
            // The extension is upper-cased, so "report.pdf" and "REPORT.PDF" both give "PDF". A
            // name with no dot gives an empty extension and falls to the image branch.
            val fileType = FilenameUtils.getExtension(item.fileName).uppercase()
            val roundedCorners = RequestOptions().transform(CenterCrop(), RoundedCorners(20))
            // The spinner is shown at the start of each bind because a recycled holder may still
            // have it hidden from an earlier row.
            binding.progressBar.visibility = View.VISIBLE
            when (fileType) {
                // Documents show a fixed icon instead of a loaded preview
                "PDF", "XLS", "XLSX" -> {
                    binding.image.setImageResource(R.drawable.N4)
                    binding.progressBar.visibility = View.GONE
                }
                else -> {
                    Glide.with(context).load(item.fileLink).placeholder(R.drawable.P4)
                        .apply(roundedCorners)
                        .listener(object : RequestListener<Drawable> {
                            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                binding.progressBar.visibility = View.GONE
                                // Returning false lets Glide go on to update the view itself.
                                return false
                            }

                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                binding.progressBar.visibility = View.GONE
                                return false
                            }
                        })
                        .signature(ObjectKey(System.currentTimeMillis()))
                        .into(binding.image)
                }
            }

            // The listener captures the item bound now, so the tap opens that attachment. The file
            // name travels as documentType.
            binding.root.setOnClickListener {
                val trailerDocument = TrailerDocument()
                trailerDocument.path = item.fileLink
                trailerDocument.documentType = item.fileName
                trailerDocument.daysLeft = -1
                context.startActivity(
                    Intent(context, FullScreenTrailerDocumentActivity::class.java)
                        .putExtra("attachmentItem", trailerDocument)
                )
            }
        }
    }
}
