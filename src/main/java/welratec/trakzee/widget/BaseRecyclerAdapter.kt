/*
 * Adapts a list of items of type T to RecyclerView rows built from a view binding. It keeps two
 * lists: `originalItems` holds every item, and `items` holds what is shown. Adding, clearing and
 * sorting change both lists. Filtering builds `items` from a snapshot of `originalItems`, so
 * clearing the query brings every row back. Subclasses bind each row in `bindItem`, may return
 * text views from `getTextViews` so that query words are highlighted, and register
 * `FilterConsumer`s that give the text to search. `sortByColumn` reads a field by reflection,
 * using the name in `titleItems`, and picks a comparator from that column's data type.
 */
package welratec.trakzee.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.model.TitleItem
import java.lang.reflect.Field
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import welratec.trakzee.common.setOnClick

/**
 * `inflate` is called once for each new view holder with a false attach flag. This matches a
 * generated binding's three-argument inflate.
 */
abstract class BaseRecyclerAdapter<T, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
) : RecyclerView.Adapter<BaseRecyclerAdapter.MyViewHolder<VB>>(), Filterable {
    /**
     * This is the displayed list that `getItemCount` and `getItem` read. `setItems` and
     * `publishResults` replace the reference, so a reference held by a caller can go stale.
     */
    @JvmField
    protected var items: ArrayList<T> = ArrayList()
    /**
     * This is the full, unfiltered list. In this class it is guarded by `originalItemsLock`,
     * because `performFiltering` copies it on the filter's worker thread.
     */
    @JvmField
    protected var originalItems: ArrayList<T> = ArrayList()
    private val originalItemsLock = Any()

    private var onItemClick: ((Int, T) -> Unit)? = null
    /**
     * An item passes a non-blank query if any consumer's text contains the query. With no
     * consumers registered, every non-blank query gives an empty list.
     */
    private val filterConsumers = ArrayList<FilterConsumer<T>>()
    private val unusedItems = ArrayList<T>()
    private var context: Context? = null
    private var isRecyclable = true
    /**
     * Holds the last query given to `performFiltering`, untrimmed. `highlightSearchText` reads it
     * during binding.
     */
    private var searchText = ""
    /**
     * This is the date part of every DATE and DATE_TIME pattern built by `getDateTimePattern`.
     */
    private var dateFormat = "dd-MM-yyyy"
    /**
     * The list index of a column is the column id used by `sortByColumn`. Its `fieldName` is read
     * by reflection, and its `fieldDataType` selects the comparator.
     */
    private var titleItems = ArrayList<TitleItem>()

    class MyViewHolder<VB : ViewBinding>(val binding: VB) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Takes effect only when rows are next bound, where `onBindViewHolder` applies it to each
     * holder.
     */
    fun setRecyclable(isRecycle: Boolean) {
        isRecyclable = isRecycle
    }

    fun setTitleItems(titleItem: ArrayList<TitleItem>) {
        titleItems = titleItem
    }

    //Add view holder binding on this method
    abstract fun bindItem(binding: VB, item: T, position: Int)

    /**
     * A null result is treated as an empty string, so it never matches a non-blank query.
     */
    fun interface FilterConsumer<T> {
        fun apply(item: T): String?
    }

    /**
     * The default returns no views, so nothing is highlighted unless a subclass overrides this.
     */
    open fun getTextViews(itemView: VB): java.util.ArrayList<TextView> {
        return arrayListOf()
    }

    /**
     * Runs after `bindItem`, so it works on the freshly bound text. It rebuilds each view's text
     * from the plain string, so earlier styling on that text is dropped.
     */
    private fun highlightTextViews(itemView: VB) {
        getTextViews(itemView).forEach {
            it.text = highlightSearchText(it.text.toString())
        }
    }

    /**
     * Builds a `SimpleDateFormat` pattern from one sample value. For DATE_TIME, "05-03-2024 10:15
     * pm" has one colon and "pm", giving "dd-MM-yyyy hh:mm a". DATE returns `dateFormat` alone.
     * Other types give only a time pattern. Any colon count other than one, zero included, selects
     * the seconds form.
     */
    private fun getDateTimePattern(fieldDataType: FieldDataType, value: String): String {
        val timeFormatHHmm = "HH:mm"
        val timeFormatHHmmss = "HH:mm:ss"
        val timeFormatHHmmAMPM = "hh:mm a"
        val timeFormatHHmmssAMPM = "hh:mm:ss a"

        var timePattern = timeFormatHHmm
        if (fieldDataType == FieldDataType.DATE_TIME) {
            val count = value.count { it == ':' }
            timePattern = when (count) {
                1 -> timeFormatHHmm
                else -> timeFormatHHmmss
            }
            // This check runs after the colon-based choice and replaces it with the 12-hour form
            // when "am" or "pm" appears in any letter case.
            if (value.contains("am", true) or value.contains("pm", true)) {
                val count1 = value.count { it == ':' }
                timePattern = when (count1) {
                    1 -> timeFormatHHmmAMPM
                    else -> timeFormatHHmmssAMPM
                }
            }
            return "${dateFormat} $timePattern"
        } else if (fieldDataType == FieldDataType.DATE) {
            return dateFormat
        } else {
            val count = value.count { it == ':' }
            timePattern = when (count) {
                1 -> timeFormatHHmm
                else -> timeFormatHHmmss
            }
            if (value.contains("am", true) or value.contains("pm", true)) {
                val count1 = value.count { it == ':' }
                timePattern = when (count1) {
                    1 -> timeFormatHHmmAMPM
                    else -> timeFormatHHmmssAMPM
                }
            }
        }
        return timePattern
    }

    /**
     * Compares only the first space-separated token, as a number; "80 km/h" is compared as 80.
     */
    private fun compareSpeedAsc(sortByColumnId: Int, item1: T, item2: T): Int {
        val value1 = readFieldValue(item1, titleItems[sortByColumnId].fieldName)
        val value2 = readFieldValue(item2, titleItems[sortByColumnId].fieldName)

        // Extract numeric values from strings
        val speed1 = value1.split(" ")[0].toDoubleOrNull() ?: 0.0
        // A token that does not parse becomes 0.0, so blank or non-numeric speeds sort as zero.
        val speed2 = value2.split(" ")[0].toDoubleOrNull() ?: 0.0

        return try {
            speed1.compareTo(speed2)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * The parameters are declared in swapped order, so the body compares the second argument with
     * the first. With arguments 80 and 120 it returns a positive value, and the 120 row comes
     * first.
     */
    private fun compareSpeedDesc(sortByColumnId: Int, item2: T, item1: T): Int {
        val value1 = readFieldValue(item1, titleItems[sortByColumnId].fieldName)
        val value2 = readFieldValue(item2, titleItems[sortByColumnId].fieldName)

        // Extract numeric values from strings
        val speed1 = value1.split(" ")[0].toDoubleOrNull() ?: 0.0
        val speed2 = value2.split(" ")[0].toDoubleOrNull() ?: 0.0

        return try {
            speed1.compareTo(speed2)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * `getDeclaredField` finds only fields declared on the item's runtime class itself. A null
     * value gives "". Any failure, such as a null item or an unknown name, also gives "" without a
     * message, so such rows compare as empty.
     */
    private fun readFieldValue(item: Any?, fieldName: String): String {
        try {
            val field: Field = item!!.javaClass.getDeclaredField(fieldName)
            field.isAccessible = true
            return (field.get(item) ?: "").toString()
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * The pattern comes from the first value's colon count, and the same pattern is used to parse
     * both values. "01:30" selects HH:mm. A parse failure makes the pair compare as equal.
     */
    private fun compareDurationAsc(sortByColumnId: Int, item1: T, item2: T): Int {
        val item1Value = readFieldValue(item1, titleItems[sortByColumnId].fieldName)
        val item2Value = readFieldValue(item2, titleItems[sortByColumnId].fieldName)

        val format =
            if (item1Value.count { it == ':' } == 1) "HH:mm" else "HH:mm:ss" // Adjust the format pattern for time

        val timeFormat = SimpleDateFormat(format, Locale.getDefault())
        try {
            val value1 = timeFormat.parse(item1Value)
            val value2 = timeFormat.parse(item2Value)
            return value1?.compareTo(value2) ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * Only the text before the first space is parsed, so "02:00 hrs" is read as 02:00. Comparing
     * `value2` with `value1` reverses the order, so 02:00 sorts before 01:30.
     */
    private fun compareDurationDesc(sortByColumnId: Int, item1: T, item2: T): Int {
        val item1Value = readFieldValue(item1, titleItems[sortByColumnId].fieldName)
        val item2Value = readFieldValue(item2, titleItems[sortByColumnId].fieldName)

        val durationItem1 = item1Value.split(" ")[0]
        val durationItem2 = item2Value.split(" ")[0]

        val format =
            if (durationItem1.count { it == ':' } == 1) "HH:mm" else "HH:mm:ss" // Adjust the format pattern for time

        val timeFormat = SimpleDateFormat(format, Locale.getDefault())
        try {
            val value1 = timeFormat.parse(durationItem1)
            val value2 = timeFormat.parse(durationItem2)
            return value2?.compareTo(value1) ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * The pattern is taken from the column type and the first item's value only, and both values
     * are parsed with it. If parsing throws, the pair compares as equal.
     */
    private fun compareDateTimeAsc(sortByColumnId: Int, item1: T, item2: T): Int {
        val item1Value = readFieldValue(item1, titleItems[sortByColumnId].fieldName)
        val item2Value = readFieldValue(item2, titleItems[sortByColumnId].fieldName)

        val format = getDateTimePattern(titleItems[sortByColumnId].fieldDataType, item1Value)

        return try {
            val dateFormatter = SimpleDateFormat(format, Locale.getDefault())
            val v1 = dateFormatter.parse(item1Value) ?: Date()
            val v2 = dateFormatter.parse(item2Value) ?: Date()
            v1.time.compareTo(v2.time)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    private fun compareDateTimeDesc(sortByColumnId: Int, item1: T, item2: T): Int {
        val item1Value = readFieldValue(item1, titleItems[sortByColumnId].fieldName)
        val item2Value = readFieldValue(item2, titleItems[sortByColumnId].fieldName)

        val format = getDateTimePattern(titleItems[sortByColumnId].fieldDataType, item1Value)
        try {
            val dateFormatter = SimpleDateFormat(format, Locale.getDefault())
            val v1 = dateFormatter.parse(item1Value) ?: Date()
            val v2 = dateFormatter.parse(item2Value) ?: Date()
            // Comparing v2 with v1 gives descending order, so the newest date comes first.
            return v2.time.compareTo(v1.time)
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * Splits the query on single spaces. For each word it marks only the first case-insensitive
     * occurrence in bold red. For the query "main st" on "Main Street", it spans 0–4 and 5–7.
     * Words that are not found add no span.
     */
    private fun highlightSearchText(text: String): SpannableString {
        val spannableString = SpannableString(text)
        if (searchText.isNotEmpty()) {
            val splitList = searchText.split(" ")
            for (item in splitList) {
                var startIndex = text.lowercase(Locale.getDefault())
                    .indexOf(item.lowercase(Locale.getDefault()))
                var endIndex = startIndex + item.length
                // Apply the span for the highlighted text
                if (startIndex != -1) {
                    val highlightTextAppearance = TextAppearanceSpan(
                        null,
                        Typeface.BOLD,
                        -1,
                        ColorStateList.valueOf(Color.RED),
                        null
                    )
                    spannableString.setSpan(
                        highlightTextAppearance,
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return spannableString
        }
        return spannableString
    }

    /**
     * The click handler reads `bindingAdapterPosition` when the click happens, not when the row
     * was bound, so it reports the row's current position. Clicks are skipped while that position
     * is `NO_POSITION`.
     */
    override fun onBindViewHolder(holder: MyViewHolder<VB>, position: Int) {
        holder.setIsRecyclable(isRecyclable)
        holder.binding.root.setOnClick {
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onItemClick?.invoke(holder.bindingAdapterPosition, getItem(holder.bindingAdapterPosition))
            }
        }
        bindItem(holder.binding, getItem(holder.bindingAdapterPosition), holder.bindingAdapterPosition)

        //Select & highlight the selected text view find by search.
        highlightTextViews(holder.binding)
    }

    /**
     * `context` is set only in `onCreateViewHolder`. Calling this before any holder has been
     * created throws a NullPointerException.
     */
    fun requireContext(): Context {
        return context!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder<VB> {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val binding = inflate(inflater, parent, false)
        return MyViewHolder(binding)
    }

    /**
     * Both lists are emptied, so a later filter also finds nothing until items are added again.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearAll() {
        items.clear()
        synchronized(originalItemsLock) { originalItems.clear() }
        notifyDataSetChanged()
    }

    fun getItems() = items

    fun getOriginalItems() = originalItems

    fun getItem(position: Int) = items[position]

    fun getOnItemClick() = onItemClick

    /**
     * Consumers are appended and never removed.
     */
    fun addFilterConsumers(vararg filterConsumer: FilterConsumer<T>) {
        filterConsumers.addAll(filterConsumer)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setOnItemClick(onItemClick: ((Int, T) -> Unit)?) {
        this.onItemClick = onItemClick
    }

    /**
     * `index` must be valid for both lists, or `add` throws `IndexOutOfBoundsException`.
     */
    fun addItemAt(index: Int, item: T) {
        items.add(index, item)
        synchronized(originalItemsLock) { originalItems.add(index, item) }
        notifyDataSetChanged()
    }

    /**
     * The item is shown even while a query is active, whether or not it matches. The next filter
     * run then applies the query to it.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addItem(item: T) {
        items.add(item)
        synchronized(originalItemsLock) { originalItems.add(item) }
        notifyDataSetChanged()
    }

    /**
     * `items` becomes the caller's own list, while `originalItems` gets a copy. Later changes the
     * caller makes to the list appear in the display but not in the unfiltered list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: ArrayList<T>) {
        items = list
        synchronized(originalItemsLock) { originalItems = ArrayList(list) }
        notifyDataSetChanged()
    }

    /**
     * Returns with no change if there are no titles or `ColumnId` is negative. `ColumnId` must
     * also be below `titleItems.size`. Both lists are sorted with the same comparator, so the
     * order survives a change of query. `sortWith` is stable, so rows with equal keys keep their
     * order.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun sortByColumn(ColumnId: Int, sortTypeAsc: Boolean) {
        if (titleItems.isEmpty() || ColumnId < 0) return

        // For descending order the arguments are swapped instead of negating the result. The whole
        // field value is parsed, so "12 km" becomes 0.0.
        fun createNumericComparator(ColumnId: Int, isAsc: Boolean): Comparator<T> {
            return Comparator { item1, item2 ->
                val item1Value = if (isAsc) item1 else item2
                val item2Value = if (isAsc) item2 else item1
                val value1 =
                    readFieldValue(item1Value, titleItems[ColumnId].fieldName).toDoubleOrNull()
                        ?: 0.0
                val value2 =
                    readFieldValue(item2Value, titleItems[ColumnId].fieldName).toDoubleOrNull()
                        ?: 0.0
                value1.compareTo(value2)
            }
        }
        // Uses `String.compareTo`, which compares character codes and is case-sensitive. For
        // example, "Zeta" sorts before "alpha".
        fun createStringComparator(ColumnId: Int, isAsc: Boolean): Comparator<T> {
            return Comparator { item1, item2 ->
                val item1Value = if (isAsc) item1 else item2
                val item2Value = if (isAsc) item2 else item1
                val value1 = readFieldValue(item1Value, titleItems[ColumnId].fieldName)
                val value2 = readFieldValue(item2Value, titleItems[ColumnId].fieldName)
                value1.compareTo(value2)
            }
        }
        // Besides date and time fields, this handles SPEED and DURATION. Every other type in this
        // group goes to the date-time comparators.
        fun createTimeComparator(fieldDataType: FieldDataType, isAsc: Boolean): Comparator<T> {
            return if (isAsc) {
                Comparator { item1, item2 ->
                    when (fieldDataType) {
                        FieldDataType.SPEED -> compareSpeedAsc(ColumnId, item1, item2)
                        FieldDataType.DURATION -> compareDurationAsc(ColumnId, item1, item2)
                        else -> compareDateTimeAsc(ColumnId, item1, item2)
                    }
                }
            } else {
                Comparator { item1, item2 ->
                    when (fieldDataType) {
                        FieldDataType.SPEED -> compareSpeedDesc(ColumnId, item1, item2)
                        FieldDataType.DURATION -> compareDurationDesc(ColumnId, item1, item2)
                        else -> compareDateTimeDesc(ColumnId, item1, item2)
                    }
                }
            }
        }
        // DOUBLE and INT compare as numbers, and SPEED, DURATION, DATE_TIME, DATE and TIME use the
        // time comparators. All other types compare as strings.
        when (titleItems[ColumnId].fieldDataType) {
            FieldDataType.DOUBLE, FieldDataType.INT -> {
                if (items.size > 1) {
                    items.sortWith(createNumericComparator(ColumnId, sortTypeAsc))
                }
                if (originalItems.size > 1) {
                    synchronized(originalItemsLock) { originalItems.sortWith(createNumericComparator(ColumnId, sortTypeAsc)) }
                }
            }
            FieldDataType.SPEED,
            FieldDataType.DURATION,
            FieldDataType.DATE_TIME,
            FieldDataType.DATE,
            FieldDataType.TIME -> {
                val comparator = createTimeComparator(titleItems[ColumnId].fieldDataType, sortTypeAsc)
                items.sortWith(comparator)
                synchronized(originalItemsLock) { originalItems.sortWith(comparator) }
            }
            else -> {
                if (items.size > 1) {
                    items.sortWith(createStringComparator(ColumnId, sortTypeAsc))
                }
                if (originalItems.size > 1) {
                    synchronized(originalItemsLock) { originalItems.sortWith(createStringComparator(ColumnId, sortTypeAsc)) }
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Each call returns a new Filter. `performFiltering` runs on the filter's worker thread, and
     * `publishResults` runs on the main thread.
     */
    override fun getFilter() = object : Filter() {
        @SuppressLint("NotifyDataSetChanged")
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            searchText = charSequence.toString()
            val filteredList: ArrayList<T>
            val results = FilterResults()
            // A blank query returns a full copy of the list. Otherwise the untrimmed query is
            // matched, so " abc" only matches text that has the leading space.
            if (charSequence.toString().trim().isEmpty()) {
                filteredList = synchronized(originalItemsLock) { ArrayList(originalItems) }
            } else {
                filteredList = ArrayList()
                for (item in synchronized(originalItemsLock) { ArrayList(originalItems) }) {
                    for (consumer in filterConsumers) {
                        if (consumer.apply(item).orEmpty()
                                .contains(charSequence.toString(), ignoreCase = true)
                        ) {
                            filteredList.add(item)
                            // Stopping at the first matching consumer adds each item at most once.
                            break
                        }
                    }
                }
            }
            results.count = filteredList.size
            results.values = filteredList
            return results
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            // The result list becomes the displayed list. Any value that is not an `ArrayList`
            // shows an empty list. `originalItems` is left unchanged.
            items = if (filterResults?.values is ArrayList<*>) {
                filterResults?.values as? ArrayList<T>
            } else {
                ArrayList()
            } ?: ArrayList()
            notifyDataSetChanged()
        }
    }

    /**
     * Counts only the displayed list, so the count shrinks while a query is active.
     */
    override fun getItemCount(): Int = items.size

    companion object
}
