/*
 * Binds announcement rows: the date, an HTML-formatted message with clickable links, the subject
 * and an unread marker. The message is collapsed to two lines unless the item is marked expanded.
 * Taps go to the listener, which is also told to mark unread items as read.
 */
package welratec.trakzee.adapter

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import welratec.trakzee.databinding.LayAnnouncementBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.AnnouncementItem
import welratec.trakzee.widget.BaseRecyclerAdapter

private const val SHOW_LESS_LINE_COUNT = 2

class AnnouncementAdapter(
    private val onAnnouncementItemListener: OnAnnouncementItemListener
) : BaseRecyclerAdapter<AnnouncementItem, LayAnnouncementBinding>(LayAnnouncementBinding::inflate) {

    override fun bindItem(binding: LayAnnouncementBinding, item: AnnouncementItem, position: Int) {
        binding.textView3.text = DateUtility.formatDateTimeForSession(requireContext(),item.millis)
        binding.textView2.text = HtmlCompat.fromHtml(item.message, HtmlCompat.FROM_HTML_MODE_LEGACY)
        if (item.subject!="")
        binding.textView1.text = item.subject
        else binding.textView1.text = ""
        // The collapsed view shows two lines ending in an ellipsis; the expanded view removes both
        // limits.
        binding.textView2.maxLines = if (item.isExpand) Int.MAX_VALUE else SHOW_LESS_LINE_COUNT
        binding.textView2.ellipsize = if (item.isExpand) null else TextUtils.TruncateAt.END
        // INVISIBLE rather than GONE keeps the marker's space in the layout for read items.
        binding.imageView1.visibility = if (item.isRead) View.INVISIBLE else View.VISIBLE
        binding.textView2.movementMethod = LinkMovementMethod.getInstance()
        // The position is captured when the row is bound. onItemMarkedRead runs only for items not
        // yet read, and always after onItemClicked.
        binding.root.setOnClickListener {
            onAnnouncementItemListener.onItemClicked(position, item)
            if (!item.isRead) onAnnouncementItemListener.onItemMarkedRead(position, item)
        }
    }

    interface OnAnnouncementItemListener {
        fun onItemClicked(position: Int, item: AnnouncementItem)
        fun onItemMarkedRead(position: Int, item: AnnouncementItem)
    }
}
