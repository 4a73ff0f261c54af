/*
 * Lists a trailer's documents in a tooltip, each row showing its type, an expiry warning, the
 * expiry date and a thumbnail or PDF icon. setDocumentList swaps the list in and redraws. bind
 * builds a styled title, loads the image preview through loadImageInto with a listener that clears
 * the progress bar, and wires two clicks. Tapping the download icon hands the path to the
 * DownloadDocumentListener given at construction. Tapping the row opens
 * FullScreenTrailerDocumentActivity with the document.
 */
package welratec.trakzee.adapter.tooltip

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTrailerWidgetDocumentItemBinding
import welratec.trakzee.extension.loadImageInto
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.TrailerDocument
import welratec.trakzee.widget.FullScreenTrailerDocumentActivity

class TooltipTrailerDocumentDetailAdapter(
    private val context: Context,
    val downloadDocumentListener: DownloadDocumentListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var documentList = ArrayList<TrailerDocument>()

    fun setDocumentList(alTrailerDocumentData: ArrayList<TrailerDocument>) {
        documentList = alTrailerDocumentData
        notifyDataSetChanged()
    }

    /**
     * Implemented by the host to perform the download; the adapter only passes the document path.
     */
    interface DownloadDocumentListener {
        fun onDownload(filePath: String)
    }

    override fun getItemCount(): Int {
        return documentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TooltipWidgetDetailViewHolder).bind()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = LayTrailerWidgetDocumentItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return TooltipWidgetDetailViewHolder(binding)
    }

    inner class TooltipWidgetDetailViewHolder(
        private val binding: LayTrailerWidgetDocumentItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // The last row hides its separator with GONE, so it takes no space.
            if (bindingAdapterPosition == documentList.size - 1) {
                binding.separatorView.visibility = View.GONE
            } else {
                binding.separatorView.visibility = View.VISIBLE
            }

            val item = documentList[bindingAdapterPosition]

            // bold document type
            val firstText = SpannableStringBuilder()
            val styleBoldSpan = StyleSpan(Typeface.BOLD)
            val start = firstText.length
            firstText.append(item.documentType)
            firstText.setSpan(styleBoldSpan, start, firstText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A " - " joins the bold type and the warning only when an expiry date is known and
            // daysLeft is 30 or less, negative values included.
            val ssb = firstText.append(if (item.expiryDate != "--" && item.daysLeft <= 30)   " - "  else  "")
            //append color to text
            val color: Int =
                if (item.daysLeft < 10) ContextCompat.getColor(context, R.color.o0) else ContextCompat.getColor(context, R.color.K2)
            val colorSpan = ForegroundColorSpan(color)
            val startColor = ssb.length
            var str = ""
            if (item.expiryDate != "--") {
                if (item.daysLeft in 0..30) {
                    str = "${item.daysLeft} ${context.getString(R.string.Oc)}"
                    ssb.append(str)
                }
                else if (item.daysLeft < 0)
                {
                    // An expiry already passed (daysLeft below 0) shows the gl string instead of a
                    // count.
                    str = context.getString(R.string.gl)
                    ssb.append(str)
                }
            }
            else ssb.append(str)
            // The span covers only text appended after startColor; when nothing was appended the
            // range is empty.
            ssb.setSpan(colorSpan, startColor, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.textView2.text = ssb

            val result=context.getString(R.string.Jk)
            // "--" is shown as-is; any other value goes through DateUtility.reformatDate with the
            // pattern dd MMM yyyy.
            val expiryDate = if (item.expiryDate == "--") item.expiryDate else DateUtility.reformatDate("dd MMM yyyy",item.expiryDate)
            binding.textView1.text = "$result $expiryDate"
            // The PDF check reads the extension of filePath case-insensitively, while the preview
            // and download use path.
            val isPdf = File(item.filePath).extension.equals("PDF", true)
            if (isPdf) {
                binding.apply {
                    // INVISIBLE, unlike GONE, keeps imageView1's space in the layout.
                    imageView1.visibility = View.INVISIBLE
                    imageView3.visibility = View.VISIBLE
                }
            } else {
                binding.apply {
                    imageView1.visibility = View.VISIBLE
                    imageView3.visibility = View.GONE
                    // The spinner shows until either Glide callback hides it; both return false so
                    // Glide still applies its default handling of the result.
                    progressBar.visibility = View.VISIBLE
                }
                binding.imageView1.loadImageInto(item.path,
                object :
                    RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.progressBar.visibility = View.GONE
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
                        return false
                    }
                })
            }

            binding.imageView2.setOnClickListener {
                //open download
                downloadDocumentListener.onDownload(item.path)
            }

            // The whole TrailerDocument goes in under the key attachmentItem, which the activity
            // must read with the same key.
            binding.root.setOnClickListener {
                //open full screen view
                context.startActivity(
                    Intent(
                        context, FullScreenTrailerDocumentActivity::class.java
                    ).putExtra("attachmentItem", item)
                )
            }
        }
    }
}
