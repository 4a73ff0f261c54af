/*
 * Shows a bottom sheet summarising a shared location: driver, mobile number, a formatted date and
 * time, and a share link, plus a share button and a close icon. The caller passes the values in
 * the constructor and registers the share action with setOnShareListener. onViewCreated fills the
 * bound views and wires both buttons. The driver, mobile and link groups are each hidden when
 * their text is empty, while the date is always shown.
 */
package welratec.trakzee.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.databinding.LayShareLocationDialogBinding
import welratec.trakzee.widget.BaseBottomSheetFragment

class ShareLocationBottomSheet(
    private val driver: String,
    private val mobile: String,
    private val date: Date,
    private val shareLink: String
) : BaseBottomSheetFragment<LayShareLocationDialogBinding>(
    LayShareLocationDialogBinding::inflate
) {

    /**
     * This stays null until setOnShareListener is called, and until then the share button does
     * nothing.
     */
    private var onShareListener: (() -> Unit)? = null

    private fun onShareClicked(view: View) {
        onShareListener?.invoke()
    }

    private fun dismissSheet(view: View) {
        dismiss()
    }

    fun setOnShareListener(listener: (() -> Unit)?) {
        onShareListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.i)
        isCancelable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ✅ Bind UI
        with(binding) {
            // Driver
            locationGroup.isVisible =
                !driver.isNullOrEmpty()
            label3Text.text = driver

            // Mobile
            shareGroup.isVisible =
                !mobile.isNullOrEmpty()
            label7Text.text = mobile

            // Date Time
            label1Text.text =
                SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(date)

            // Link
            expiryGroup.isVisible =
                !shareLink.isNullOrEmpty()
            label5Text.text = shareLink

            // Share Button
            shareButton.setOnClickListener {
                onShareClicked(it)
            }

            // Close Icon
            closeIcon.setOnClickListener {
                dismissSheet(it)
            }
        }

    }

}
