package welratec.trakzee.widget

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityFullScreenTrailerDocumentBinding
import welratec.trakzee.extension.getFileTypeCode
import welratec.trakzee.extension.openDocument
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TrailerDocument
import welratec.trakzee.models.UserActionItem

class FullScreenTrailerDocumentActivity :
    BaseActivity<ActivityFullScreenTrailerDocumentBinding>(ActivityFullScreenTrailerDocumentBinding::inflate) {

    private var fileType = 0

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Full Screen Trailer Document")
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The caller must put a TrailerDocument under "attachmentItem". The final cast throws if
        // the extra is missing or of another type. API 33 and above use the typed overload, and
        // older versions use the deprecated one.
        val item: TrailerDocument = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("attachmentItem", TrailerDocument::class.java)
        } else {
            intent.getSerializableExtra("attachmentItem") as? TrailerDocument
        }) as TrailerDocument

        // When daysLeft is -1, the file type comes from documentType's extension instead of
        // filePath. The expiry line is hidden with INVISIBLE, so it still keeps its space in the
        // layout.
        if (item.daysLeft == -1) {
            fileType = getFileTypeCode(File(item.documentType).extension)
            binding.textView1.text = item.documentType
            binding.textView2.visibility = View.INVISIBLE
        } else {
            fileType = getFileTypeCode(File(item.filePath).extension)
            val spannableStringBuilder = SpannableStringBuilder()
            val boldSpan = StyleSpan(Typeface.BOLD)

            var start = spannableStringBuilder.length
            spannableStringBuilder.append(item.documentType)
            spannableStringBuilder.setSpan(boldSpan, start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // The separator is added only when a status will follow: a known expiry and daysLeft
            // up to 30. This covers both the countdown and the expired text below.
            spannableStringBuilder.append(if (item.expiryDate != "--" && item.daysLeft <= 30) " - " else "")
            // The critical colour applies below 10 days, which includes every expired, negative
            // value. For example, 5 gets the critical colour and 12 the normal one.
            val colorId = ContextCompat.c(this, if (item.daysLeft < 10) R.color.days_left_critical else R.color.days_left_normal)
            val colorSpan = ForegroundColorSpan(colorId)

            // The colour span covers only the status text. When daysLeft is above 30, nothing is
            // appended and the span is empty.
            start = spannableStringBuilder.length
            if (item.expiryDate != "--") {
                if (item.daysLeft in 0..30) {
                    spannableStringBuilder.append("${item.daysLeft} ${getString(R.string.days_left)}")
                } else if (item.daysLeft < 0) {
                    spannableStringBuilder.append(getString(R.string.expired))
                }
            }
            spannableStringBuilder.setSpan(colorSpan, start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.textView1.text = spannableStringBuilder
            binding.textView2.text = "${getString(R.string.expiry_date)} ${if (item.expiryDate == "--") item.expiryDate
            else DateUtility.reformatDate("dd MMM yyyy", item.expiryDate)}"
        }

        // 0: image shown inline, 1: document opened on tap, anything else: generic file icon
        when (fileType) {
            0 -> {
                binding.imageView4.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
                // A timestamp signature gives every load a new cache key, so the image at
                // item.path is fetched again rather than reused from Glide's cache.
                Glide.with(this)
                    .g()
                    .load(item.path)
                    .signature(ObjectKey(System.currentTimeMillis()))
                    .m()
                    .l(R.drawable.ic_image_placeholder)
                    .J0(object : RequestListener<Bitmap> {
                        override fun onResourceReady(
                            bitmap: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progressBar.visibility = View.GONE
                            // Returning false lets Glide still update the target itself; this
                            // listener only hides the spinner.
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progressBar.visibility = View.GONE
                            return false
                        }
                    })
                    .into(binding.imageView3)

            }

            1 -> {
                binding.imageView4.visibility = View.VISIBLE
                binding.imageView4.setOnClickListener { applicationContext.openDocument(item.path) }
            }

            else -> {
                binding.imageView4.visibility = View.VISIBLE
                binding.imageView4.setBackgroundResource(R.drawable.ic_other_file)
            }
        }

        // This sets the expiry line for both branches. In the -1 branch the view stays INVISIBLE,
        // so the text is not seen.
        binding.textView2.text = "${getString(R.string.expiry_date)} ${if (item.expiryDate == "--") item.expiryDate
            else DateUtility.reformatDate("dd MMM yyyy", item.expiryDate)}"

        binding.imageView1.setOnClickListener { onBackPressedDispatcher.m() }
        binding.imageView2.setOnClickListener { Utility.downloadFile(this, item.path) }
    }
}
