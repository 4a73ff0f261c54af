/*
 * Shows an object's attachments as a list of rows. Each row shows the document name, shows
 * imageThree only when isSync is set, and shows either a PDF marker or an image thumbnail loaded
 * through loadImageInto with a progress bar. The adapter keeps whatever list setDocuments or
 * removeDocument gives it. Taps go three ways: imageOne goes to onDocumentClick, the row opens
 * FullScreenImageActivity, and imageThree goes to downloadDocumentListener.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import welratec.trakzee.databinding.LayObjectDocumentItemBinding
import welratec.trakzee.extension.loadImageInto
import welratec.trakzee.roomdatabase.attachement.AttachmentItem
import welratec.trakzee.widget.FullScreenImageActivity
import java.io.File

class ObjectDocumentAdapter(
    val context: Context,
    val downloadDocumentListener: DownloadDocumentListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Implemented by the host; it receives the stored attachment path of the row whose imageThree
     * was tapped.
     */
    interface DownloadDocumentListener {
        fun onDownloadRequested(attachmentPath: String)
    }

    private var documents: ArrayList<AttachmentItem> = arrayListOf()
    var onDocumentClick: ((AttachmentItem, Int) -> Unit)? = null

    /**
     * The caller must pass a list that already lacks the entry at index. Only that one row is
     * animated out, so any other difference between the old and new lists is not shown until the
     * next full refresh.
     */
    fun removeDocument(documents: ArrayList<AttachmentItem>, index: Int) {
        this.documents = documents
        notifyItemRemoved(index)
    }

    fun setDocuments(documents: ArrayList<AttachmentItem>) {
        this.documents = documents
        notifyDataSetChanged()
    }

    override fun getItemCount() = documents.size

    /**
     * The cast holds because onCreateViewHolder builds only ObjectDocumentViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ObjectDocumentViewHolder).bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ObjectDocumentViewHolder(
            LayObjectDocumentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class ObjectDocumentViewHolder(
        val binding: LayObjectDocumentItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            val document = documents[bindingAdapterPosition]
            binding.customText.text = document.documentName
            if (document.isSync) {
                binding.imageThree.visibility = View.VISIBLE
            } else {
                binding.imageThree.visibility = View.GONE
            }
            val attachmentPath = document.attachmentPath
            // The type comes from the file extension, compared without regard to case; for
            // example, "scan.pdf" and "scan.PDF" both count as PDF. A path with no extension gives
            // an empty extension and is treated as an image.
            val file = File(document.attachmentPath)
            val type = file.extension
            val isPdf = type.endsWith("PDF", true)
            if (isPdf) {
                // Writes 1 for PDF and 0 otherwise onto the shared AttachmentItem itself. The same
                // object is later passed to onDocumentClick and into the full-screen intent, so it
                // carries this value.
                document.attachmentDocumentType = 1
                // INVISIBLE, unlike GONE, keeps the thumbnail's space in the layout.
                binding.imageTwo.visibility = View.INVISIBLE
                binding.imageFour.visibility = View.VISIBLE
            } else {
                document.attachmentDocumentType = 0
                binding.imageTwo.visibility = View.VISIBLE
                binding.imageFour.visibility = View.GONE
                // The progress bar is shown before the load starts, and both listener callbacks
                // hide it again, whether the load succeeds or fails.
                binding.progressBar.visibility = View.VISIBLE
                binding.imageTwo.loadImageInto(
                    attachmentPath,
                    object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progressBar.visibility = View.GONE
                            // Returning false lets Glide carry on with its own handling, so the
                            // target still receives the error result.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progressBar.visibility = View.GONE
                            // Returning false here lets Glide set the loaded bitmap on imageTwo as
                            // usual.
                            return false
                        }
                    }
                )
            }
            binding.imageOne.setOnClickListener {
                // The position is read when the tap happens, not at bind time, so it reflects any
                // rows removed since the bind.
                onDocumentClick?.invoke(document, bindingAdapterPosition)
            }
            binding.root.setOnClickListener {
                // The AttachmentItem itself goes into the intent, together with its current
                // position, under the keys "attachmentItem" and "attachmentPosition".
                context.startActivity(
                    Intent(
                        context,
                        FullScreenImageActivity::class.java
                    )
                        .putExtra(
                            "attachmentItem",
                            document
                        )
                        .putExtra(
                            "attachmentPosition",
                            bindingAdapterPosition
                        )
                )
            }
            binding.imageThree.setOnClickListener {
                // Uses the path captured at bind time, which is the same path that was used for
                // the type check and the thumbnail.
                downloadDocumentListener.onDownloadRequested(attachmentPath)
            }
        }
    }
}
