/*
 * A RecyclerView adapter for a single-choice list of SpinnerItem rows, each with a radio button,
 * an optional image, an optional info icon and an optional play/pause icon. The chosen row is
 * tracked by selectedId, and bindItem compares every row against it, so the radio state,
 * item.isChecked and selectedText are all worked out again on each bind. A separate activeId marks
 * at most one row whose play/pause icon shows the active drawable. A row tap or a play/pause tap
 * changes the state first, then refreshes the whole list, then reports to its listener. The
 * visibility setters do not refresh, so call them before setItems or another notify.
 */
package welratec.trakzee.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.ItemSingleSelectionDialogBinding
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class SingleSelectionAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<SpinnerItem, ItemSingleSelectionDialogBinding>(ItemSingleSelectionDialogBinding::inflate) {

    private var itemClickListener: OnItemClickListener? = null
    private var playPauseClickListener: OnPlayPauseClickListener? = null
    /**
     * Read only in bindItem; when false the play/pause icon is GONE for every row.
     */
    private var isSelectionVisible = false
    private var isVisibleInfo = false
    /**
     * Empty means no row is active; otherwise it holds the spinnerId whose play/pause icon shows
     * the active drawable.
     */
    private var activeId = ""
    private var itemSelectedCallback: ((SpinnerItem) -> Unit)? = null
    /**
     * Compared case-insensitively with each row's spinnerId while binding.
     */
    private var selectedId = "0"
    /**
     * Filled only when the selected row is bound or a row is clicked, so it stays empty until
     * then.
     */
    private var selectedText = ""
    /**
     * An empty selectedId falls back to the first item, e.g. ids "5","7" with "" selects "5"; with
     * an empty list it stays "".
     */
    fun setItems(alBranch: ArrayList<SpinnerItem>, selectedId: String) {
        super.setItems(alBranch)
        this.selectedId = selectedId
        if (alBranch.size > 0 && this.selectedId.equals("")) {
            this.selectedId = alBranch[0].spinnerId
        }
        notifyDataSetChanged()
    }

    fun getSelectedId(): String {
        return selectedId
    }

    fun getSelectedText(): String {
        return selectedText
    }

    fun setInfoVisible(isVisibleInfo: Boolean) {
        this.isVisibleInfo = isVisibleInfo
    }

    fun setSelectionVisible(isVisible: Boolean) {
        isSelectionVisible = isVisible
    }

    /** Rows act as a plain single choice: no play/pause icon, no active row. */
    fun setSingleSelectionActive() {
        isSelectionVisible = false
        activeId = ""
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(binding: ItemSingleSelectionDialogBinding, item: SpinnerItem, position: Int) {
        binding.apply {
            // Converted to whole pixels; applied as the label's left margin only on rows that show
            // an image.
            val margin = mContext.resources.getDimension(R.dimen.f).toInt()
            textLabel.text = item.spinnerText
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // An imageId of 0 hides the image and puts the label flush left; any other value loads
            // imageUrl with Glide and shifts the label right by the margin.
            if (item.imageId == 0) {
                params.setMargins(0, 0, 0, 0)
                textLabel.layoutParams = params
                iconSecond.visibility = View.GONE
                iconSecond.background = null
            } else {
                params.setMargins(margin, 0, 0, 0)
                textLabel.layoutParams = params
                iconSecond.visibility = View.VISIBLE
                Glide.with(mContext).load(item.imageUrl).into(iconSecond)
            }

            // Writing isChecked back into the model keeps the list's items in step with the radio
            // buttons after each bind.
            if (selectedId.equals(item.spinnerId, ignoreCase = true)) {
                radioSelect.isChecked = true
                item.isChecked = true
                selectedText = item.spinnerText
            } else {
                radioSelect.isChecked = false
                item.isChecked = false
            }
            if (isSelectionVisible) {
                // the play/pause icon is hidden for the items with id "0" and "13"
                iconThird.visibility = View.VISIBLE
                if (item.spinnerId.equals("0") || item.spinnerId.equals("13")) {
                    iconThird.visibility = View.INVISIBLE
                }
                iconThird.setImageResource(if (activeId.equals(item.spinnerId, ignoreCase = true)) R.drawable.U4 else R.drawable.V4)
                iconThird.setOnClickListener {
                    if (playPauseClickListener != null) {
                        // Tapping the active row clears activeId, and tapping any other row makes
                        // it the active one, so at most one row is active; isPlay is true when a
                        // row is left active. Without a listener the tap does nothing.
                        activeId = if (activeId.equals(item.spinnerId, ignoreCase = true)) "" else item.spinnerId
                        playPauseClickListener?.onPlayPause(
                            item.spinnerId,
                            item.spinnerText,
                            !activeId.equals("")
                        )
                        notifyDataSetChanged()
                    }
                }
            } else iconThird.visibility = View.GONE
            iconFirst.visibility = if (isVisibleInfo) View.VISIBLE else View.GONE

            // The full refresh unchecks the row that was selected before; the listener then gets
            // the new id.
            root.setOnClick {
                selectedId = item.spinnerId
                selectedText = item.spinnerText
                notifyDataSetChanged()
                itemClickListener?.onItemClick(getSelectedId())
            }
            iconFirst.setOnClickListener {
                itemSelectedCallback?.invoke(item)
            }
        }
    }

    /**
     * Clears only the play/pause state; selectedId is kept.
     */
    fun clearSelection() {
        activeId = ""
        notifyDataSetChanged()
    }

    fun setItemSelectedCallback(callback: (SpinnerItem) -> Unit) {
        this.itemSelectedCallback = callback
    }

    fun setItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    fun setPlayPauseClickListener(playPauseClickListener: OnPlayPauseClickListener) {
        this.playPauseClickListener = playPauseClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(selectedValue: String)
    }

    interface OnPlayPauseClickListener {
        fun onPlayPause(selectedId: String, selectedValue: String, isPlay: Boolean)
    }

    /**
     * Does not refresh; rows pick up the new value on their next bind.
     */
    fun setActiveId(activeId: String) {
        this.activeId = activeId
    }

    fun setSelectedId(selectedId: String) {
        this.selectedId = selectedId
        notifyDataSetChanged()
    }
}
