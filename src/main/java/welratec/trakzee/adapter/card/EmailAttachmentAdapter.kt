/*
 * Shows file attachments as rounded thumbnails. bindItem chooses a picture by file type code: code
 * 0 loads the file's URL through Glide, code 1 shows a document icon, and any other code shows a
 * generic icon. The progress bar is shown at the start of each bind and hidden as soon as an icon
 * is set, or when Glide reports success or failure. The delete button appears only when
 * deleteVisible is true. Tapping it removes the item from items and calls onDeleteListener.
 */
package welratec.trakzee.adapter.card

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTicketAttachmentBinding
import welratec.trakzee.extension.getFileTypeCode
import welratec.trakzee.models.hubspotTicket.FileDetails
import welratec.trakzee.widget.BaseRecyclerAdapter

class EmailAttachmentAdapter : BaseRecyclerAdapter<FileDetails, LayTicketAttachmentBinding>(
    LayTicketAttachmentBinding::inflate
) {

    /**
     * This value is read on every bind, so a change affects only rows bound afterwards.
     */
    var deleteVisible: Boolean = false
    /**
     * This listener is called after the item has been removed from items, with the position and
     * item from that bind.
     */
    var onDeleteListener: ((Int, FileDetails) -> Unit)? = null

    override fun bindItem(binding: LayTicketAttachmentBinding, item: FileDetails, position: Int) {
        // The image is center-cropped to the view, then its corners are rounded with a radius of
        // 20 pixels.
        val requestOption =
            RequestOptions().transform(CenterCrop(), RoundedCorners(20))
        binding.imageView.visibility = if (deleteVisible) View.VISIBLE else View.GONE
        // Every branch below hides the bar again, either at once or from a Glide callback.
        binding.progressBar.visibility = View.VISIBLE
        when (item.extension.getFileTypeCode()) {
            0 -> glide(binding, item, requestOption)
            1 -> {
                binding.progressBar.visibility = View.GONE
                binding.shapeableImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_attachment_document))
            }

            else -> {
                binding.progressBar.visibility = View.GONE
                binding.shapeableImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_attachment_generic))
            }
        }

        binding.imageView.setOnClickListener {
            items.removeAt(position)
            onDeleteListener?.invoke(position, item)
        }

    }

    private fun glide(
        binding: LayTicketAttachmentBinding,
        item: FileDetails,
        requestOption: RequestOptions
    ) {
        // The request shows the placeholder until the file's URL loads into the thumbnail view.
        Glide.with(requireContext())
            .load(item.url)
            .placeholder(R.drawable.ic_attachment_placeholder)
            .apply(requestOption)
            .listener(object : RequestListener<Drawable> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.progressBar.visibility = View.GONE
                    // Returning false lets Glide handle the view itself; this callback only hides
                    // the spinner.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.progressBar.visibility = View.GONE
                    // Returning false lets Glide set the loaded drawable on the view as usual.
                    return false
                }
            })
            .signature(ObjectKey(System.currentTimeMillis()))
            .into(binding.shapeableImageView)
    }
}
