/*
 * Feeds a RecyclerView with report drawer entries grouped into sections, and lets the list be
 * narrowed by a text search. addDrawerData gives each DrawerItem a group number and section title,
 * sorts by that group and keeps a second list for searching. The filter swaps which list is shown.
 * getItemViewType makes the first item of each group a header row that carries the section title
 * and every other item a plain row. Both holders compare neighbouring groups to decide which
 * divider lines show, and clicks report the item from the list currently shown.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.databinding.LayDrawerItemBinding
import welratec.trakzee.databinding.LayDrawerItemWithDividerBinding
import welratec.trakzee.extension.isNavigationEnabled
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.DrawerItem

/**
 * mContext supplies the strings, drawables and ImageHelper read on every bind, and
 * onItemClickListener receives every row click.
 */
class ReportDrawerAdapter(
    private val mContext: Context,
    private val onItemClickListener: OnItemClickListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    companion object {
    }

    private val imageHelper = ImageHelper(mContext)
    /**
     * The rows currently shown: set by addDrawerData and replaced by each filter result. It is
     * lateinit, so addDrawerData must run before the RecyclerView asks for getItemCount or binds a
     * row.
     */
    private lateinit var alDrawerData: ArrayList<DrawerItem>
    /**
     * Holds the items passed to addDrawerData in sorted order. The filter always searches this
     * list rather than the shown one, so a shorter query can widen the results again after a
     * longer one.
     */
    private val allDrawerData = ArrayList<DrawerItem>()

    // Sets the item's section title and returns the group it is sorted into
    private fun assignSectionTitle(drawerItem: DrawerItem): Int {
        val screenId = drawerItem.screenId

        // A null screenId and any id not listed below both get group 0 with the literal title "No
        // Title". They share that group with the first listed ids, so group 0's header shows the
        // title of whichever of these items sorts first.
        return if (screenId == null) {
            drawerItem.sectionTitle = "No Title"
            0
        } else {
            // The returned number is the sort key used by addDrawerData and compared between
            // neighbours to find section starts, so ids sharing a branch always end up next to
            // each other. Sections are numbered 0 to 24 in the order listed.
            when (screenId) {
                "1985", "1986", "1996", "2002", "3816", "4107" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.qC)
                    0
                }
                "1217", "1228", "1246", "1259", "1328", "1374", "1936", "1998", "2205", "2347", "2655", "2737", "2738", "2741", "2883", "3150", "3353", "3453" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.Ue)
                    1
                }
                "1244", "2006", "2326", "2329", "2670" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.Ve)
                    2
                }
                "1611", "1613", "3291", "3478", "4259" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.ef)
                    3
                }
                "1285", "1361", "1397", "1427", "1429", "1785", "2394" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.df)
                    4
                }
                "1230", "1432", "2316", "2317", "2686", "2689", "2749", "2983", "3009" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.af)
                    5
                }
                "3025", "3026" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.cf)
                    6
                }
                "2940", "3030", "3031", "3213" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.Kk)
                    7
                }
                "1443", "1447", "1970", "2576", "2903", "3036", "3287", "3412", "3455", "3459", "3471", "3520", "3700", "3889" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.Ze)
                    8
                }
                "1864", "1865" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.BG)
                    9
                }
                "0000", "2450", "2459", "2818" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.We)
                    10
                }
                "1760", "2671", "2927", "2998", "3096" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.ff)
                    11
                }
                "2811", "2831", "3363", "3366" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.Xe)
                    12
                }
                "2678", "2680" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.vz)
                    13
                }
                "1288", "3544", "3751", "4452" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.bf)
                    14
                }
                "3229", "3230", "3232", "4162" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.Ye)
                    15
                }
                "3465" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.ON)
                    16
                }
                "3463", "3506", "3508", "3512", "3514", "3516" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.O8)
                    17
                }
                "2958", "2966", "2969", "2971", "3236", "3240", "3263", "3307", "3699" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.nq)
                    18
                }
                "3513" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.oN)
                    19
                }
                "3539", "3547" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.Hr)
                    20
                }
                "3786" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.KO)
                    21
                }
                "2923" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.ym)
                    22
                }
                "3157" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.iM)
                    23
                }
                "4350", "4383", "4410" -> {
                    drawerItem.sectionTitle = mContext.getString(R.string.MO)
                    24
                }
                else -> {
                    drawerItem.sectionTitle = "No Title"
                    0
                }
            }
        }
    }

    private fun resolveScreenTitle(screenId: String): String {
        // These four ids all take the title resource of "1258"; every other id is used as given.
        val normalizedScreenId = when (screenId) {
            "1258", "1694", "1697", "1749" -> "1258"
            else -> screenId

        }
        val key = "drawer_$normalizedScreenId"
        // The string resource is looked up by name in the fixed package passed here. getIdentifier
        // returns 0 when no such resource exists.
        val id = mContext.resources.getIdentifier(key, "string", "com.tracking.afaqyoman")
        // Falls back to the normalized id itself, so a missing resource shows a number instead of
        // failing. Example: "1694" builds the key "drawer_1258", and if that lookup returns 0 the
        // title is "1258".
        return if (id != 0) mContext.getString(id) else normalizedScreenId
    }

    fun addDrawerData(alDrawerData: ArrayList<DrawerItem>) {
        // Each item gets its groupId before the sort, because the comparator reads only groupId.
        for (i in alDrawerData.size - 1 downTo 0) {
            val item = alDrawerData[i]
            item.groupId = assignSectionTitle(item)
            alDrawerData[i] = item
        }
        // sortWith on a MutableList is stable, so items in one group keep the order they were
        // passed in. Example: groupIds [3,0,3,0] become [0,0,3,3], with each pair in its original
        // relative order.
        alDrawerData.sortWith { o1, o2 -> o1.groupId.compareTo(o2.groupId) }
        // The caller's list is sorted in place and becomes the shown list itself, while
        // allDrawerData gets the same items for searching.
        this.alDrawerData = alDrawerData
        allDrawerData.addAll(alDrawerData)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // An empty constraint shows allDrawerData itself. Otherwise matching is a
                // case-insensitive substring test on name using Locale.ROOT, and the result keeps
                // sorted group order. Example: "TRIP" matches the name "Daily trips".
                val filteredData = if (constraint.toString().isEmpty()) {
                    allDrawerData
                } else {
                    val tempFilteredData = ArrayList<DrawerItem>()
                    for (data in allDrawerData) {
                        if (data.name.lowercase(Locale.ROOT)
                                .contains(constraint.toString().lowercase(Locale.ROOT))) {
                            tempFilteredData.add(data)
                        }
                    }
                    tempFilteredData
                }
                val filterResults = FilterResults()
                filterResults.values = filteredData
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Replacing the shown list and calling notifyDataSetChanged makes getItemViewType
                // recompute headers. A section whose first item was filtered out then gets its
                // header on its first remaining item.
                alDrawerData = results?.values as ArrayList<DrawerItem>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return alDrawerData.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns 1 for a header row and 0 for a plain row. Row 0 is always a header, and any
        // later row is a header when its groupId differs from the row before. Example: groupIds
        // [0,0,1] give types [1,0,1].
        return if (position == 0) 1
        else {
            val nextItem = alDrawerData[position]
            val previousItem = alDrawerData[position - 1]
            if (nextItem.groupId == previousItem.groupId) 0 else 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder builds DrawerHolder for type 0 and DrawerDividerHolder for type 1,
        // and these casts rely on that same pairing.
        if (holder.itemViewType == 0) {
            val rowViewHolder = holder as DrawerHolder
            rowViewHolder.bind(position)
        } else {
            val rowViewHolder = holder as DrawerDividerHolder
            rowViewHolder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = LayDrawerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DrawerHolder(binding)
        } else {
            val binding = LayDrawerItemWithDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DrawerDividerHolder(binding)
        }
    }

    /**
     * Header row: shows the item's sectionTitle in subtitleView and draws top and bottom lines as
     * well as the entry's title and icon.
     */
    inner class DrawerDividerHolder(binding: LayDrawerItemWithDividerBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private val titleView: TextView = binding.titleView
        private val imageView: ImageView = binding.iconFirst
        private val rootView: View = binding.root
        private val dividerLine: View = binding.bottomDivider
        private val sectionView: AppCompatTextView = binding.subtitleView
        private val line1: View = binding.divider1
        private val line3: View = binding.divider3

        init {
            // The listener is set once per holder, so onClick must read the position when the
            // click happens instead of capturing the bound position.
            rootView.setOnClickListener(this)
        }

        fun bind(position: Int) {
            val currentItem = alDrawerData[position]
            // Every shown item needs a non-null screenId here; the icon is looked up from the same
            // id.
            titleView.text = resolveScreenTitle(currentItem.screenId!!)
            imageView.setImageDrawable(
                ContextCompat.getDrawable(mContext, imageHelper.getDrawerIconResId(currentItem.screenId))
            )

            sectionView.text = currentItem.sectionTitle
            // When the extension reports true for this string, every divider line in the row is
            // hidden.
            if ("afaqyoman".isNavigationEnabled()) {
                dividerLine.visibility = View.GONE
                line3.visibility = View.GONE
                line1.visibility = View.GONE
            } else {
                // Before the last row of a section, the divider becomes INVISIBLE rather than
                // GONE, so the row keeps its height. The last row in the list ends its section too.
                if (position != alDrawerData.size - 1) {
                    dividerLine.visibility =
                        if (currentItem.groupId != alDrawerData[position + 1].groupId) View.INVISIBLE else View.VISIBLE
                } else {
                    dividerLine.visibility = View.INVISIBLE
                }
                // line3 shows only on the final row. line1 shows on every header except row 0,
                // which uses INVISIBLE to keep its space. Example: groupIds [0,0,1] at position 2
                // give line1 VISIBLE, line3 VISIBLE and dividerLine INVISIBLE.
                line3.visibility = if (position == itemCount - 1) View.VISIBLE else View.GONE
                line1.visibility = if (position != 0) View.VISIBLE else View.INVISIBLE
            }
        }

        override fun onClick(v: View) {
            val position = bindingAdapterPosition
            // bindingAdapterPosition is NO_POSITION when the holder is no longer bound to a valid
            // adapter position, for example after a data change that has not been laid out yet.
            // The click is then dropped instead of indexing the list.
            if (position == RecyclerView.NO_POSITION) return
            onItemClickListener.onItemClick(alDrawerData[position], position)
        }
    }

    /**
     * Plain row within a section: title, icon and a single bottom line, with no section text.
     */
    inner class DrawerHolder(binding: LayDrawerItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private val titleView: TextView = binding.labelView
        private val imageView: ImageView = binding.iconFirst
        private val rootView: View = binding.root
        private val dividerLine: View = binding.bottomDivider

        init {
            rootView.setOnClickListener(this)
        }

        fun bind(position: Int) {
            val currentItem = alDrawerData[position]
            titleView.text = resolveScreenTitle(currentItem.screenId!!)
            imageView.setImageDrawable(
                ContextCompat.getDrawable(mContext, imageHelper.getDrawerIconResId(currentItem.screenId))
            )
            // Uses the same bottom-line rule as the header row: INVISIBLE before a change of group
            // and VISIBLE within one. The last row in the list is left unchanged by this branch.
            if ("afaqyoman".isNavigationEnabled()) {
                dividerLine.visibility = View.GONE
            } else if (position + 1 != alDrawerData.size) {
                dividerLine.visibility =
                    if (currentItem.groupId != alDrawerData[position + 1].groupId) View.INVISIBLE else View.VISIBLE
            }
        }

        override fun onClick(v: View) {
            val position = bindingAdapterPosition
            // Same guard as in the header row, so a click during a data change is dropped.
            if (position == RecyclerView.NO_POSITION) return
            onItemClickListener.onItemClick(alDrawerData[position], position)
        }

    }

    /**
     * Receives the item from the currently shown list and its position in that list. After
     * filtering, that position can differ from the item's index in allDrawerData.
     */
    interface OnItemClickListener {
        fun onItemClick(drawerItem: DrawerItem, position: Int)
    }
}
