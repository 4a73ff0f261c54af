/*
 * Shows one attachment passed in the launching Intent. When the document type is 0, the image is
 * loaded with Glide into imageView3 while a progress bar spins. For any other type, imageView4 is
 * shown and a tap on it opens the file with openDocument. The screen also displays the issue and
 * expiry dates, offers a close button, and has a button that swaps this screen for
 * ObjectDocumentDialogActivity, passing along the same attachmentPosition.
 */
package welratec.trakzee.widget

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey

import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityFullScreenImageBinding
import welratec.trakzee.extension.openDocument
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.reports.addobject.ObjectDocumentDialogActivity
import welratec.trakzee.roomdatabase.attachement.AttachmentItem

class FullScreenImageActivity :
    BaseActivity<ActivityFullScreenImageBinding>(ActivityFullScreenImageBinding::inflate) {

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Full Screen Image Screen")


    private fun openAttachment(attachmentItem: AttachmentItem, v: View) {
        // Opens the file at attachmentPath through the application context instead of the
        // activity.
        applicationContext.openDocument(attachmentItem.attachmentPath)
    }

    private fun closeScreen(v: View) {
        // Closing goes through the back dispatcher, so any registered back callbacks run as they
        // would for a system back.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun openDocumentDialog(position: Int, v: View) {
        // Finishing first keeps this screen off the back stack; the position is forwarded
        // unchanged, including -1 when none was supplied.
        finish()
        startActivity(
            Intent(
                this,
                ObjectDocumentDialogActivity::class.java
            ).putExtra("attachmentPosition", position)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val attachmentPosition = intent.getIntExtra("attachmentPosition", -1)
        // API 33 and later use the typed overload; older versions use the deprecated call with a
        // safe cast, which yields null on a wrong type.
        val serializableExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("attachmentItem", AttachmentItem::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra("attachmentItem") as? AttachmentItem
        }
        // A missing or mistyped extra gives null here, and this cast then throws, so the launcher
        // must always supply "attachmentItem".
        val attachmentItem: AttachmentItem = serializableExtra as AttachmentItem
        // Type 0 is treated as a displayable image; every other value is treated as a document to
        // open externally.
        if (attachmentItem.attachmentDocumentType == 0) {
            binding.imageView4.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            val attachmentUrl = attachmentItem.attachmentPath
            val imageUrl = if (attachmentItem.isSync) {
                attachmentItem.attachmentPath
            } else {
                attachmentUrl
            }
            // A signature based on the current time gives each load a fresh cache key, so Glide
            // fetches the image again instead of reusing a cached bitmap for the same path.
            Glide.with(this).asBitmap()
                .load(imageUrl).signature(ObjectKey(System.currentTimeMillis()))
                .fitCenter()
                .placeholder(R.drawable.image_default).listener(object :
                    RequestListener<Bitmap?> {
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.progressBar.visibility = View.GONE
                        // Returning false lets Glide still place the bitmap (or the error or
                        // placeholder) into the target; the listener only hides the progress bar.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.progressBar.visibility = View.GONE
                        return false
                    }
                })
                .into(binding.imageView3)
        } else {
            binding.imageView4.visibility = View.VISIBLE
            binding.imageView4.setOnClickListener { v: View -> openAttachment(attachmentItem, v) }
        }
        // An empty issue date is shown as "--", while the expiry date is shown exactly as stored.
        binding.textView2.text = "Issue Date: ${if (attachmentItem.attachmentIssueDate == "") "--" else attachmentItem.attachmentIssueDate}"
        binding.textView1.text = "Expire Date: ${attachmentItem.attachmentExpireDate}"
        binding.imageView1.setOnClickListener { v: View -> closeScreen(v) }
        binding.imageView2.setOnClickListener { v: View ->
            openDocumentDialog(
                attachmentPosition,
                v
            )
        }
    }

}
