/*
 * Shows a single gallery attachment under a toolbar with a download action. The path, extension
 * and optional title come from intent extras read in onCreate. PDF and spreadsheet extensions get
 * a fixed document icon, and any other extension is loaded as a bitmap with Glide. The download
 * menu item passes the stored path to Utility.downloadFile.
 */
package welratec.trakzee.widget

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityGalleryDetailBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.UserActionItem

class GalleryDetailActivity : BaseActivity<ActivityGalleryDetailBinding>(ActivityGalleryDetailBinding::inflate) {

    /**
     * Filled in onCreate and read again by the download menu action.
     */
    private var attachmentPath: String = ""
    private var fileExtension = ""

    /**
     * Lazy, so the intent is read on first use in onCreate; a missing extra becomes "" and the
     * toolbar then falls back to the attachment string.
     */
    private val toolbarTitle: String by lazy { intent.getStringExtra("toolbarTitle") ?: "" }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Gallery")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        setActionBarTitle(if (toolbarTitle.isEmpty()) getString(R.string.attachment) else toolbarTitle)
        // toString on a missing extra gives the literal text "null" rather than null.
        attachmentPath = intent.getStringExtra("attachmentItem").toString()
        fileExtension = intent.getStringExtra("extension").toString()
        // The match is exact and case-sensitive, so "pdf" or "Pdf" goes to the Glide branch.
        when (fileExtension) {
            "PDF", "XLS", "XLSX" -> binding.imageView.setImageResource(R.drawable.ic_document_file)
            else -> {
                // A time-based signature makes every open fetch afresh instead of matching an
                // earlier cache entry for the same path.
                Glide.with(this)
                    .asBitmap()
                    .load(attachmentPath)
                    .signature(ObjectKey(System.currentTimeMillis()))
                    .fitCenter()
                    .placeholder(R.drawable.ic_image_placeholder)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onResourceReady(
                            bitmap: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progressBar.visibility = View.GONE
                            // Both callbacks only hide the progress bar and return false, so Glide
                            // still delivers the bitmap or failure to imageView.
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
                    .into(binding.imageView)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_gallery_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The download runs and the item is then still passed to the superclass, as is every
            // other item.
            R.id.action_download -> Utility.downloadFile(this, attachmentPath)
        }
        return super.onOptionsItemSelected(item)
    }
}
