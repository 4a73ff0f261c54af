/*
 * Builds the settings drawer list. addDrawerData tags each DrawerItem with a group taken from its
 * screen id, sorts the items by group and refreshes the list. getItemViewType gives the last item
 * of each group the layout with a divider, and onCreateViewHolder inflates the matching binding.
 * Both holders fill a label from a string resource and an icon from ImageHelper, and report clicks
 * to the OnItemClickListener with the item and its current adapter position.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.databinding.LayDrawerItemBinding
import welratec.trakzee.databinding.LayDrawerItemWithDividerSettingsBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.DrawerItem

class SettingDrawerAdapter(
    private val mContext: Context,
    private val onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This stays unset until addDrawerData runs, so the adapter must receive data before the
     * RecyclerView queries it.
     */
    private lateinit var alDrawerData: ArrayList<DrawerItem>

    private val imageHelper = ImageHelper(mContext)

    /**
     * The caller's list is changed in place and kept as the adapter's data. sortBy is stable, so
     * items in the same group keep their relative order.
     */
    fun addDrawerData(alDrawerData: ArrayList<DrawerItem>) {
        for (i in alDrawerData.size - 1 downTo 0) {
            val item = alDrawerData[i]
            item.groupId = getGroupId(item)
            alDrawerData[i] = item
        }
        alDrawerData.sortBy { it.groupId }
        this.alDrawerData = alDrawerData
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return alDrawerData.size
    }

    /**
     * An item gets the divider layout when the next item belongs to another group, and the last
     * item is compared with the one before it instead. For example, groups [0, 0, 1] give
     * positions 0, 1 and 2 the types without, with and with. A single item never gets a divider.
     */
    override fun getItemViewType(position: Int): Int {
        return if (alDrawerData.size == 1) {
           ITEM_WITHOUT_DIVIDER
        } else if (position == alDrawerData.size - 1) {
            if (alDrawerData[position].groupId == alDrawerData[position - 1].groupId)
                ITEM_WITHOUT_DIVIDER
            else ITEM_WITH_DIVIDER
        } else {
            if (alDrawerData[position].groupId == alDrawerData[position + 1].groupId)
                ITEM_WITHOUT_DIVIDER
            else ITEM_WITH_DIVIDER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == ITEM_WITHOUT_DIVIDER) {
            (holder as DrawerHolder).bind(position)
        } else {
            (holder as DrawerDividerHolder).bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_WITHOUT_DIVIDER) {
            DrawerHolder(
                LayDrawerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            DrawerDividerHolder(
                LayDrawerItemWithDividerSettingsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    interface OnItemClickListener {
        fun onItemClick(drawerItem: DrawerItem, position: Int)
    }

    // Drawer section of a screen; items are sorted by it and a divider ends each section
    private fun getGroupId(drawerItem: DrawerItem): Int {
        // Screen ids not listed here fall into group 0, so they sort ahead of groups 1 to 3.
        return when (drawerItem.screenId) {
            "2028",
            "2253",
            "2258",
            "2301",
            "2343",
            "2436",
            "2745",
            "2910",
            "3021",
            "3023",
            "3193",
            "3194",
            "3828",
            "3948",
            "3956",
            "4286",
            "001110"
                -> {
                1
            }
            "000011" -> {
                2
            }
            "00002",
            "008800" -> {
                3
            }
            else -> 0
        }
    }


    inner class DrawerHolder(private val binding: LayDrawerItemBinding) :
        RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        fun bind(position: Int) {
            val item = alDrawerData[position]
            binding.labelView.text = resolveScreenName(item.screenId)
            binding.iconFirst.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    imageHelper.getDrawerIconResId(item.screenId)
                )
            )
            // Only this view, not the whole row, reacts to clicks.
            binding.bottomDivider.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The position is read at click time, so it follows later inserts or removals;
            // NO_POSITION means the row is no longer bound to data.
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            onItemClickListener.onItemClick(alDrawerData[position], position)
        }
    }

    inner class DrawerDividerHolder(private val binding: LayDrawerItemWithDividerSettingsBinding) :
        RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        fun bind(position: Int) {
            val item = alDrawerData[position]
            binding.titleView.text = resolveScreenName(item.screenId)
            binding.iconFirst.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    imageHelper.getDrawerIconResId(item.screenId)
                )
            )
            // The last row hides its second divider, so the list does not end with a line.
            binding.divider2.visibility = if (position == alDrawerData.size - 1)
                View.GONE
            else View.VISIBLE
            // In this layout, clicks come only from divider1.
            binding.divider1.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            onItemClickListener.onItemClick(alDrawerData[position], position)
        }
    }

    // Looks up the "drawer_<screenId>" string resource, falling back to the screen id itself
    private fun resolveScreenName(screenId: String?): String {
        // A null screen id throws here.
        val key = "drawer_" + screenId!!
        // getIdentifier searches a fixed package name rather than the context's own package, and
        // returns 0 when no resource matches.
        val resId = mContext.resources.getIdentifier(key, "string", "com.tracking.afaqyoman")
        return if (resId != 0) mContext.getString(resId) else screenId
    }

    companion object {
        /**
         * These are the view types returned by getItemViewType and checked in onCreateViewHolder
         * and onBindViewHolder.
         */
        private const val ITEM_WITHOUT_DIVIDER = 0
        private const val ITEM_WITH_DIVIDER = 1
    }

}
