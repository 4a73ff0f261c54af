/*
 * Shows a table with fixed headers: this adapter binds the body RecyclerView, and builds or binds
 * a left column RecyclerView, an optional checkbox column, a two-row header and a bottom row
 * beside it, kept aligned by scroll listeners. Rows live in two lists: data holds what is shown
 * and copyData holds every added row, so the Filter narrows data from copyData and each sort
 * reorders both. Header taps go through onSortClick or onCornerClick into sortColumn, which picks
 * a comparator from the column's FieldDataType, swaps the sorted copies in with DiffUtil and
 * updates the header icons. Check marks are stored by row position in checkedStates and follow
 * their rows across reorders and filtering by matching row objects. The first init block collects
 * views from the FixTableLayout binding, and the second wires scrolling and touch and then builds
 * the headers, so their order matters.
 */
package com.welratec.report.overview.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welratec.report.R
import com.welratec.report.databinding.ItemTableBinding
import com.welratec.report.databinding.ItemTableTitleBinding
import com.welratec.report.databinding.TableCheckboxBinding
import com.welratec.report.detail.widget.CustomTextView
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.holder.TableViewHolder
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.interfaces.ITableViewSwipe
import com.welratec.report.overview.interfaces.ScrollChangeListener
import com.welratec.report.overview.model.TitleItem
import com.welratec.report.overview.widget.BaseRecyclerView
import com.welratec.report.overview.widget.ObservableScrollView
import com.welratec.report.overview.widget.TableLineBg
import com.welratec.report.utils.RenameLabelUtility
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.Date
import java.util.Hashtable
import java.util.HashMap
import java.util.Locale

/**
 * Adapter of a [FixTableLayout]: binds the table body and builds the header,
 * bottom and left column views. Item type must implement [ITableData].
 */
@SuppressLint("ClickableViewAccessibility")
open class BaseTableAdapter<T : ITableData>(
    private val tableLayout: FixTableLayout,
    mTitle: ArrayList<TitleItem>,
    alBottomText: ArrayList<String>,
    private val cornerText: String
) : RecyclerView.Adapter<TableViewHolder>(), Filterable {
    /**
     * One entry per column; index i is the same column in tableRowData, in each body row's cells,
     * in headerBottomLayout and in the bottom row. Index 0 is also the column shown in the left
     * RecyclerView and in the corner. It is replaced only through setTitles.
     */
    private var titleItems: ArrayList<TitleItem> = mTitle
    /**
     * Footer texts, one per column; buildHeaders shows them only when their count equals
     * titleItems.size, and otherwise leaves every footer cell blank.
     */
    private val bottomTexts: ArrayList<String> = alBottomText

    private var swipeListener: ITableViewSwipe? = null


    /**
     * Read on each body scroll; while it is false, the scroll listener leaves swipeRefresh
     * disabled, as the second init block set it.
     */
    private var swipeEnabled = false

    /**
     * The header title that updateSortIndicators last made bold, kept so that clearData can set it
     * back to the normal typeface.
     */
    private var selectedSortView: CustomTextView? = null
    /**
     * Assigned inside buildHeaders, which the second init block calls, so both lateinit views
     * exist before any caller outside the constructor can use the adapter; sortColumn passes
     * cornerTextView to sortHeaderListener.
     */
    private lateinit var cornerTextView: CustomTextView
    private lateinit var cornerSortIcon: AppCompatImageView
    /**
     * Called with the adapter position and the row when a single tap lands on the left column; see
     * onLeftTouch.
     */
    private var leftClickListener:
            ((position: Int, data: ITableData) -> Unit)? = null
    private var cellListener:
            ((data: Any?, title: Any?, cellData: Any?) -> Unit)? = null
    /**
     * Receives the column's keyItem, not its display name, and whether the sort was ascending.
     */
    private var sortListener:
            ((position: Int, title: String, sortType: Boolean) -> Unit)? = null
    /**
     * Receives the corner title view after each sort, along with the corner text and the sorted
     * column's keyItem.
     */
    private var sortHeaderListener:
            ((position: Int, cornerText: String, title: String, sortedView: TextView) -> Unit)? = null
    /**
     * Called at the end of onBindViewHolder with the row's cell text views and icons in column
     * order, so it can restyle cells after the default binding.
     */
    private var rowBindListener:
            ((position: Int, textviews: List<TextView>, sortIcons: List<ImageView>) -> Unit)? = null
    /**
     * The current binder for left cells; each body-row bind records it in rowLeftItemBinders under
     * that position.
     */
    private var leftItemBinder:
            ((position: Int, textView: TextView, imageView: ImageView, ll: LinearLayout) -> Unit)? = null
    /** The left binder in place when each row was bound, for that row's left cell. */
    private val rowLeftItemBinders =
        HashMap<Int, ((position: Int, textView: TextView, imageView: ImageView, ll: LinearLayout) -> Unit)?>()
    /**
     * Called from onCheckboxTouch with the row position, the row and its new state.
     */
    private var checkChangeListener:
            ((position: Int, data: ITableData, isChecked: Boolean) -> Unit)? = null
    /**
     * Applied to each column title as buildHeaders creates it, together with the column index.
     */
    private var titleBinder: ((textView: TextView, position: Int) -> Unit)? = null

    /**
     * The date part of every DATE and DATE_TIME sort pattern, in SimpleDateFormat syntax; it is
     * read at sort time, so setDateFormat affects the next sort.
     */
    private var dateFormat = "MM-dd-yyyy"

    private val swipeRefresh
            : SwipeRefreshLayout
    private val titleView: ObservableScrollView
    private val bottomView: ObservableScrollView
    private val leftRecyclerView
            : RecyclerView
    private val recyclerView: BaseRecyclerView
    private val cornerView
            : LinearLayout
    private val leftBottomView
            : LinearLayout
    private val hsMainView
            : ObservableScrollView
    private val checkboxRecyclerView
            : RecyclerView
    private val topCheckboxView
            : LinearLayout
    private val checkboxGroup
            : Group
    /**
     * Guards the contents of data and copyData while they are swapped, reversed, appended to or
     * copied for filtering.
     */
    private val lock = Any()
    /**
     * The rows currently shown, in display order; every adapter here counts and binds from this
     * list, and checkedStates keys are positions in it.
     */
    private var data = ArrayList<ITableData>()
    /**
     * Every row added through addData, kept in the current sort order. The filter reads from it
     * and never changes it, so clearing a search brings all rows back.
     */
    private val copyData: ArrayList<ITableData> = ArrayList<ITableData>()
    private val filterConsumers = ArrayList<FilterConsumer<*>>()
    /**
     * Per column, whether the next header tap sorts ascending; a missing entry also means
     * ascending. sortColumn flips the entry after each sort, and clearData empties the map.
     */
    private val sortStates = HashMap<Int, Boolean>()
    /**
     * Checked flags keyed by position in data, not by row. Reorders and filtering pass through
     * snapshotChecked and restoreChecked, so each flag moves with its row to the row's new
     * position.
     */
    private val checkedStates =
        Hashtable<Int, Boolean>()
    /**
     * The header's sort icons: entry 0 is the corner icon and entry i+1 belongs to column i.
     * clearData blanks them all.
     */
    private val sortIcons = ArrayList<ImageView>()
    /**
     * Indices of the columns whose TitleItem is searchable; the filter matches text only in these
     * columns.
     */
    private val searchablePositions = ArrayList<Int>()

    private val scrollFrame
            : FrameLayout
    private val headerTopLayout: LinearLayout
    private val headerBottomLayout: LinearLayout

    /**
     * Expects titleView's first child to be a FrameLayout holding the group-header row at index 0
     * and the column-title row at index 1; any other layout makes the casts below throw
     * ClassCastException.
     */
    init {
        val binding = tableLayout.binding
        this.swipeRefresh = binding.swipeRefresh
        titleView = binding.titleView
        bottomView = binding.bottomView
        leftRecyclerView = binding.leftViews
        recyclerView = binding.recyclerView
        cornerView = binding.leftTopView
        leftBottomView = binding.leftBottomView
        hsMainView = binding.hsMain
        checkboxRecyclerView = binding.rightRecycler
        topCheckboxView = binding.viewTopCheckbox
        checkboxGroup = binding.groupCheckbox
        this.scrollFrame = titleView.getChildAt(0) as FrameLayout
        this.headerTopLayout = scrollFrame.getChildAt(0) as LinearLayout
        this.headerBottomLayout = scrollFrame.getChildAt(1) as LinearLayout

    }

    /**
     * Compares only the text before the first space, as numbers. Text that is not a number sorts
     * first, ordered as plain strings. For "45 km/h" only "45" takes part.
     */
    private fun compareLeadingNumbersAsc(
        position: Int,
        item1: ITableData,
        item2: ITableData
    ): Int {
        // Example: "9 km/h" and "10 km/h" give 9.0 and 10.0, so 9 sorts first, whereas plain text
        // order would put "10" before "9".
        val value1 = item1.tableRowData[position].rowValue.split(" ")[0]
        val value2 = item2.tableRowData[position].rowValue.split(" ")[0]
        return try {
            val n1 = value1.toDoubleOrNull()
            val n2 = value2.toDoubleOrNull()
            // When only one side parses, compareValues ranks null below any number, so text values
            // come before numbers.
            if (n1 == null && n2 == null) value1.compareTo(value2) else compareValues(n1, n2)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    private fun compareTimeAsc(
        position: Int,
        item1: ITableData,
        item2: ITableData
    ): Int {
        val time1 = item1.tableRowData[position].rowValue
        val time2 = item2.tableRowData[position].rowValue

        // The pattern is chosen from item1 alone and used for both values: "01:30" has one colon
        // and gives "HH:mm", while "01:30:15" gives "HH:mm:ss". A value that does not fit makes
        // parse throw, and the pair then counts as equal.
        val count = time1.count { it == ':' }
        val pattern = if (count == 1) "HH:mm" else "HH:mm:ss"
        val format = SimpleDateFormat(pattern, Locale.getDefault())

        return try {
            val date1 = format.parse(time1)
            val date2 = format.parse(time2)
            date1?.compareTo(date2) ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Each value is parsed with the pattern chosen from its own text. Values that cannot be
     * parsed sort first, ordered as plain text.
     */
    private fun compareDatesAsc(
        position: Int,
        type: FieldDataType,
        item1: ITableData,
        item2: ITableData
    ): Int {
        val date1 = item1.tableRowData[position].rowValue
        val date2 = item2.tableRowData[position].rowValue

        val d1 = parseDateOrNull(type, date1)
        val d2 = parseDateOrNull(type, date2)
        return if (d1 == null && d2 == null) date1.compareTo(date2) else compareValues(d1, d2)
    }

    /**
     * Same as compareLeadingNumbersAsc with the operands swapped.
     */
    private fun compareLeadingNumbersDesc(
        position: Int,
        item1: ITableData,
        item2: ITableData
    ): Int {
        val value1 = item1.tableRowData[position].rowValue.split(" ")[0]
        val value2 = item2.tableRowData[position].rowValue.split(" ")[0]
        return try {
            val n1 = value1.toDoubleOrNull()
            val n2 = value2.toDoubleOrNull()
            if (n1 == null && n2 == null) value2.compareTo(value1) else compareValues(n2, n1)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Mirrors compareTimeAsc with the result reversed, so later times come first; the pattern is
     * still chosen from item1.
     */
    private fun compareTimeDesc(
        position: Int,
        item1: ITableData,
        item2: ITableData
    ): Int {
        val time1 = item1.tableRowData[position].rowValue
        val time2 = item2.tableRowData[position].rowValue

        val count = time1.count { it == ':' }
        val pattern = if (count == 1) "HH:mm" else "HH:mm:ss"
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        return try {
            val date1 = format.parse(time1)
            val date2 = format.parse(time2)
            date2?.compareTo(date1) ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Mirrors compareDatesAsc with the operands swapped, so newer values come first and
     * unparseable values come last, in reverse text order.
     */
    private fun compareDatesDesc(
        position: Int,
        type: FieldDataType,
        item1: ITableData,
        item2: ITableData
    ): Int {
        val date1 = item1.tableRowData[position].rowValue
        val date2 = item2.tableRowData[position].rowValue

        val d1 = parseDateOrNull(type, date1)
        val d2 = parseDateOrNull(type, date2)
        return if (d1 == null && d2 == null) date2.compareTo(date1) else compareValues(d2, d1)
    }

    /**
     * Builds a SimpleDateFormat pattern from the field type and the value's own text. DATE uses
     * dateFormat alone; DATE_TIME joins dateFormat, a space and a time pattern; every other type
     * uses the time pattern alone. The time part includes seconds unless the value has exactly one
     * colon, and it switches to the 12-hour form with a marker when the value contains am or pm in
     * any case. Example: "7:15:30 PM" as TIME gives "hh:mm:ss a".
     */
    private fun getDateTimePattern(type: FieldDataType, timeString: String): String {
        return when (type) {
            FieldDataType.DATE_TIME -> {
                var timePattern = "HH:mm:ss"
                if (timeString.count { it == ':' } == 1) {
                    timePattern = "HH:mm"
                }
                if (timeString.contains("am", true) || timeString.contains("pm", true)) {
                    timePattern = "hh:mm a"
                    if (timeString.count { it == ':' } != 1) {
                        timePattern = "hh:mm:ss a"
                    }
                }
                "$dateFormat $timePattern"
            }

            FieldDataType.DATE -> dateFormat
            else -> {
                var timePattern = "HH:mm:ss"
                if (timeString.count { it == ':' } == 1) {
                    timePattern = "HH:mm"
                }
                if (timeString.contains("am", true) || timeString.contains("pm", true)) {
                    timePattern = "hh:mm a"
                    if (timeString.count { it == ':' } != 1) {
                        timePattern = "hh:mm:ss a"
                    }
                }
                timePattern
            }
        }
    }

    private fun reset() {
    }

    /**
     * Builds the corner cell, the bottom-left cell, a group row and a title row for the header,
     * and the bottom row, all sized from each TitleItem width in dp. The second init block and
     * setTitles call it; setTitles first removes the old views, and without that a second call
     * would add a second set. It also sets the left and checkbox adapters, so it has to run before
     * rows are bound.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun buildHeaders() {

        // A second header row is needed when any column belongs to a group
        val hasHeaderRow = titleItems.any { it.groupId > 0 }

        // Calculate header height based on whether we have a header row
        val headerItemHeight = if (hasHeaderRow) {
            // With groups, the header is two cells tall: for a headerCellHeight of 40, the corner
            // and ungrouped titles get 80, while grouped titles stay at 40 under their group cell.
            tableLayout.headerCellHeight.toInt() * 2
        } else {
            tableLayout.headerCellHeight.toInt()
        }

        // TitleItem widths are in dp; this converts column 0's width to pixels once for the corner
        // and bottom-left cells, which must match the left column's width.
        val firstColumnWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            titleItems[0].width.toFloat(),
            titleView.context.resources.displayMetrics
        ).toInt()

        // The width of the checkbox header cells, the same 60dp that CheckboxAdapter uses for its
        // rows.
        val checkboxInitialWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            60f,
            titleView.context.resources.displayMetrics
        ).toInt()

        // Set up corner view - use view binding with layoutInflater
        val cornerCheckboxBinding = TableCheckboxBinding.inflate(
            LayoutInflater.from(tableLayout.binding.leftTopView.context),
            cornerView,
            false
        )
        val binding = ItemTableTitleBinding.inflate(
            LayoutInflater.from(tableLayout.binding.leftTopView.context),
            cornerView,
            false
        )
        // Configure the corner view
        binding.apply {
            // The corner spans the full header height and the first column's width, so it lines up
            // with the left column below it.
            root.layoutParams = ViewGroup.LayoutParams(firstColumnWidth, headerItemHeight)
            root.background = TableLineBg.createUpLineLeftDrawable(
                tableLayout.dividerColorHeader,
                tableLayout.horizontalHeaderBackgroundColor,
                tableLayout.headerLineMode()
            )
            cornerCheckboxBinding.root.background = TableLineBg.createUpLineLeftDrawable(
                tableLayout.dividerColorHeader,
                tableLayout.horizontalHeaderBackgroundColor,
                tableLayout.headerLineMode()
            )
            topCheckboxView.background = TableLineBg.createUpLineLeftDrawable(
                tableLayout.dividerColorHeader,
                tableLayout.horizontalHeaderBackgroundColor,
                tableLayout.headerLineMode()
            )
            cornerCheckboxBinding.root.layoutParams = ViewGroup.LayoutParams(
                checkboxInitialWidth,
                tableLayout.headerCellHeight.toInt()
            )

            cornerView.addView(root)

            // Kept so that sortColumn and updateSortIndicators can reach the corner title and
            // icon; the corner icon becomes sortIcons[0].
            cornerTextView = title
            cornerSortIcon = icon

            content.gravity = Gravity.CENTER
            cornerTextView.text = cornerText
            cornerTextView.gravity = Gravity.CENTER
            cornerTextView.setTextColor(tableLayout.horizontalHeaderTextColor)
            sortIcons.add(cornerSortIcon)
        }

        // Set up bottom-left view - use view binding with layoutInflater
        val bottomLeftBinding = ItemTableBinding.inflate(
            LayoutInflater.from(tableLayout.binding.leftBottomView.context),
            leftBottomView,
            false
        )

        // Configure the bottom-left view
        bottomLeftBinding.apply {
            root.layoutParams =
                ViewGroup.LayoutParams(firstColumnWidth, tableLayout.headerCellHeight.toInt())
            root.background = TableLineBg.createBottomLineAltDrawable(
                tableLayout.dividerColor,
                tableLayout.bottomHeaderBackgroundColor
            )
            tableLayout.binding.leftBottomView.addView(root)

            // The bottom-left cell shows column 0's footer text, under the same size rule as the
            // bottom row.
            text1.text = if (bottomTexts.size == titleItems.size) bottomTexts[0] else ""
            text1.setTextColor(tableLayout.bottomHeaderTextColor)
            root.gravity = Gravity.CENTER_HORIZONTAL
        }

        // The checkbox column is shown only when the table enables checkboxes; otherwise it gets
        // EmptyAdapter, which has no rows.
        checkboxGroup.visibility = if (tableLayout.isCheckboxEnabled()) View.VISIBLE else View.GONE
        topCheckboxView.visibility =
            if (tableLayout.isCheckboxEnabled()) View.VISIBLE else View.GONE

        leftRecyclerView.adapter = LeftViewAdapter()
        checkboxRecyclerView.adapter =
            if (tableLayout.isCheckboxEnabled()) CheckboxAdapter() else EmptyAdapter()
        if (tableLayout.isCheckboxEnabled()) {
            checkboxRecyclerView.adapter = CheckboxAdapter()
        }

        // Pre-create the click listener to reuse
        val titleClickListener = View.OnClickListener { onSortClick(it) }

        // Add corner sort click listener
        cornerView.setOnClickListener { onCornerClick(it) }

        // Width of the current group header cell, which spans all columns of its group
        var groupWidth = 0

        titleItems.forEachIndexed { index, titleItem ->
            // Calculate width once per column
            val columnWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                titleItem.width.toFloat(),
                titleView.context.resources.displayMetrics
            ).toInt()

            // For a grouped column, the group cell is looked up by view id, which is set to
            // groupId when the cell is created, so the first column of a group creates the cell
            // and each later one widens it. Example: widths of 100dp and 80dp in group 5 give one
            // cell as wide as both in pixels.
            if (titleItem.groupId != 0) {
                // Handle grouped items - add grouping TextView
                val existingView = headerTopLayout.findViewById<View>(titleItem.groupId)

                if (existingView != null) {
                    groupWidth += columnWidth
                    val groupTextView = existingView as AppCompatTextView
                    groupTextView.layoutParams =
                        LinearLayout.LayoutParams(groupWidth, tableLayout.headerCellHeight.toInt())
                    groupTextView.gravity = Gravity.CENTER
                    headerTopLayout.requestLayout()
                } else {
                    // Create and add new group TextView
                    AppCompatTextView(titleView.context).apply {
                        setTextColor(tableLayout.horizontalHeaderTextColor)
                        layoutParams = LinearLayout.LayoutParams(
                            columnWidth, tableLayout.headerCellHeight.toInt()
                        )
                        background = TableLineBg.createUpLineRightDrawable(
                            tableLayout.dividerColorHeader,
                            tableLayout.horizontalHeaderBackgroundColor,
                            tableLayout.headerLineMode()
                        )
                        text = titleItem.groupName
                        gravity = Gravity.CENTER
                        id = titleItem.groupId
                        headerTopLayout.addView(this)
                    }
                    // groupWidth restarts at the first column of each group and after each
                    // ungrouped column.
                    groupWidth = columnWidth
                }
            } else {
                // Add invisible view as placeholder to maintain alignment
                TextView(titleView.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        columnWidth, tableLayout.headerCellHeight.toInt()
                    )
                    visibility = View.INVISIBLE
                    headerTopLayout.addView(this)
                }
                groupWidth = columnWidth
            }

            val binding = ItemTableTitleBinding.inflate(
                LayoutInflater.from(titleView.context),
                titleView,
                false
            )
            // Add the column title
            binding.apply {
                // Grouped titles take one row below their group cell, the others the full header height
                root.layoutParams = ViewGroup.LayoutParams(
                    columnWidth,
                    if (titleItem.groupId != 0) tableLayout.headerCellHeight.toInt() else headerItemHeight
                )

                title.text = titleItem.name
                title.setTextColor(tableLayout.horizontalHeaderTextColor)
                // Store for later sorting operations
                sortIcons.add(icon)

                // Add the prepared view
                headerBottomLayout.addView(root)
                root.background = TableLineBg.createUpLineRightDrawable(
                    tableLayout.dividerColorHeader,
                    tableLayout.horizontalHeaderBackgroundColor,
                    tableLayout.headerLineMode()
                )
                root.setOnClickListener(titleClickListener)
                // onSortClick reads the column index back from element 0 of this tag.
                root.tag = arrayOf("$index", titleItem.name)
                // By this point the title is already in headerBottomLayout, which replaced its
                // plain ViewGroup.LayoutParams with LinearLayout ones; setMargins acts only on
                // margin layout params, so the top margin takes effect only because of this order.
                if (titleItem.groupId != 0) {
                    // Place the title below its group cell
                    setMargins(root, t = tableLayout.headerCellHeight.toInt())
                }

                titleBinder?.invoke(title, index)

                if (titleItem.isSearchable) {
                    searchablePositions.add(index)
                }
            }
        }

        // Add bottom row cells
        bottomView.getChildAt(0).let { childView ->
            val bottomLayout = childView as LinearLayout

            // Create all bottom view items
            titleItems.forEachIndexed { index, titleItem ->
                val binding = ItemTableBinding.inflate(
                    LayoutInflater.from(bottomView.context),
                    bottomView,
                    false
                )
                val columnWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    titleItems[index].width.toFloat(),
                    titleView.context.resources.displayMetrics
                ).toInt()
                // Set up the bottom view with same dimensions as top
                binding.apply {
                    root.layoutParams =
                        ViewGroup.LayoutParams(
                            columnWidth,
                            tableLayout.headerCellHeight.toInt()
                        )
                    val bottomTextView = this.text1
                    bottomTextView.text =
                        if (bottomTexts.size == titleItems.size) bottomTexts[index] else ""
                    bottomTextView.setTextColor(tableLayout.bottomHeaderTextColor)

                    root.background = TableLineBg.createBottomLineDrawable(
                        tableLayout.dividerColor,
                        tableLayout.bottomHeaderBackgroundColor
                    )
                    // Uses the same tag layout as the title cells, but footer cells get no click
                    // listener.
                    root.tag = arrayOf("$index", titleItems[index].name)
                    // Add to layout
                    bottomLayout.addView(root)
                }
            }
        }
    }

    private fun onSortClick(view: View) {
        // The tag holds the column index as text in element 0, as set by buildHeaders.
        val colIndex = (view.tag as Array<*>)[0].toString().toInt()
        // No entry means the first tap on a column sorts ascending.
        val isAsc = sortStates[colIndex] ?: true
        sortColumn(colIndex, isAsc)
    }

    private fun onCornerClick(view: View) {
        val colIndex = 0
        val isAsc = sortStates[colIndex] ?: true
        sortColumn(colIndex, isAsc)
    }

    private fun scrollLeft() {
        titleView.fullScroll(View.FOCUS_LEFT)
    }

    private fun scrollRight() {
        titleView.fullScroll(View.FOCUS_RIGHT)
    }

    /**
     * Only in right-to-left layouts: scrolls the title row fully left at once and fully right 300
     * ms later; the scroll sync listener carries each scroll to the body and the bottom row.
     */
    private fun fixLayoutDirection() {
        if (tableLayout.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            Handler(Looper.getMainLooper()).post {
                scrollLeft()
            }
            Handler(Looper.getMainLooper()).postDelayed({
                scrollRight()
            }, 300)
        }
        tableLayout.requestLayout()
        tableLayout.invalidate()
    }

    /**
     * Replaces data with items and lets DiffUtil send fine-grained updates. The diff is computed
     * before data changes because its callbacks read the old list; checked flags are captured
     * before the clear and moved to the new positions afterwards. A null list clears the whole
     * table, and a null element throws IllegalStateException once data has been partly refilled.
     */
    private fun swapData(items: List<ITableData>?) {
        if (null == items) {
            clearData()
        } else {
            synchronized(lock) {
                val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int {
                        return data.size
                    }

                    override fun getNewListSize(): Int {
                        return items.size
                    }

                    // Items match only when equals says so, which for classes without their own
                    // equals means the same object.
                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        val o1 = data[oldItemPosition]
                        val o2 =
                            items[newItemPosition]
                        return isSameItem(o1, o2)
                    }

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        val o1 = data[oldItemPosition]
                        val o2 =
                            items[newItemPosition]
                        return isSameContent(o1, o2)
                    }
                })

                val checked = snapshotChecked()
                data.clear()
                for (item in items) {
                    requireNonNull(item)
                    data.add(item)
                }
                restoreChecked(checked)
                result.dispatchUpdatesTo(this)
            }
        }
    }

    /**
     * Replaces copyData, the unfiltered list, with items, diffing against copyData's old contents.
     * Checked flags are left alone here because they index data, not copyData.
     */
    private fun swapSearchData(items: List<ITableData>?) {
        if (null == items) {
            clearData()
        } else {
            synchronized(lock) {
                val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int {
                        return copyData.size
                    }

                    override fun getNewListSize(): Int {
                        return items.size
                    }

                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        val o1 = copyData[oldItemPosition]
                        val o2 =
                            items[newItemPosition]
                        return isSameItem(o1, o2)
                    }

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        val o1 = copyData[oldItemPosition]
                        val o2 =
                            items[newItemPosition]
                        return isSameContent(o1, o2)
                    }
                })

                copyData.clear()
                for (item in items) {
                    requireNonNull(item)
                    copyData.add(item)
                }
                result.dispatchUpdatesTo(this)
            }
        }
    }

    private fun isSameItem(oldItem: ITableData?, newItem: ITableData?): Boolean {
        return oldItem == newItem
    }

    /**
     * Two non-null items always count as having the same content, so the diff reports moves,
     * insertions and removals but no changes; two nulls also count as a match.
     */
    private fun isSameContent(oldItem: ITableData?, newItem: ITableData?): Boolean {
        if (oldItem == null && newItem == null) {
            return true
        } else if (oldItem == null || newItem == null) {
            return false
        }
        reset()
        reset()
        return true
    }

    /**
     * Installs a new list object as data and rebinds every column with notifyDataSetChanged.
     * Checked flags follow their rows: a checked row at index 4 that the filter keeps at index 1
     * is stored as 1=true, and a checked row that the filter hides is dropped from checkedStates.
     */
    private fun updateData(mData: ArrayList<ITableData>) {
        val checked = snapshotChecked()
        data = mData
        restoreChecked(checked)
        this.recyclerView.adapter?.notifyDataSetChanged()
        this.leftRecyclerView.adapter?.notifyDataSetChanged()
        this.checkboxRecyclerView.adapter?.notifyDataSetChanged()
        tableLayout.requestLayout()
        tableLayout.invalidate()
    }

    /**
     * Hands a pull-to-refresh to the swipe listener, if one is set.
     */
    private fun onRefresh() {
        // isRefreshing is cleared as soon as onSwipe returns, so the spinner stops straight away.
        swipeListener?.let {
            it.onSwipe(swipeRefresh)
            swipeRefresh.isRefreshing = false
        }
    }

    private fun requireNonNull(o: Any?) {
        if (o == null) throw IllegalStateException("null items are not allowed")
    }

    /** Parses a value with the pattern chosen from that value, or gives null if it does not parse. */
    private fun parseDateOrNull(type: FieldDataType, value: String): Long? {
        // Any parse error is printed and turned into null, which the date comparators place before
        // parsed values.
        return try {
            val formatter = SimpleDateFormat(getDateTimePattern(type, value), Locale.getDefault())
            (formatter.parse(value) ?: Date()).time
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** The rows checked now, read while checkedStates still matches data. */
    private fun snapshotChecked(): List<ITableData> =
        checkedStates.filter { it.value && it.key in data.indices }.map { data[it.key] }

    /** Sets checkedStates from the given rows' positions in data. */
    private fun restoreChecked(rows: List<ITableData>) {
        // Matching is by identity with ===, so equal but distinct rows keep their own flags; a row
        // object that appears twice in data gets a flag only at its first index.
        checkedStates.clear()
        rows.forEach { row ->
            val index = data.indexOfFirst { it === row }
            if (index >= 0) checkedStates[index] = true
        }
    }


    /**
     * Runs after the first init block and after every property declared above, so buildHeaders
     * finds its lists initialised, and the lateinit corner views are assigned here.
     */
    init {
        // Pull-to-refresh starts disabled; the body scroll listener turns it on only while
        // swipeEnabled is true.
        swipeRefresh.isEnabled = false
        swipeRefresh.setOnRefreshListener { this.onRefresh() }

        // Kept in a local so the scroll listener can ask which row is the first fully visible one.
        val layoutManager = LinearLayoutManager(tableLayout.context)
        recyclerView.layoutManager = layoutManager
        leftRecyclerView.layoutManager = LinearLayoutManager(tableLayout.context)
        checkboxRecyclerView.layoutManager = LinearLayoutManager(tableLayout.context)

        // Only a completed single tap makes onTouchEvent return true, since every other callback
        // keeps SimpleOnGestureListener's false; the touch handlers rely on this to tell taps from
        // drags.
        val mGestureDetector = GestureDetector(
            tableLayout.context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return true
                }
            })
        // Drags on the left and checkbox columns are passed to the body RecyclerView, which
        // scrolls and then moves both columns through its scroll listener.
        leftRecyclerView.setOnTouchListener { view, event -> onLeftTouch(mGestureDetector, view, event) }
        checkboxRecyclerView.setOnTouchListener { view, event -> onCheckboxTouch(mGestureDetector, view, event) }

        // Keeps the title, main and bottom horizontal scroll views in sync
        val scrollChangeListener = object : ScrollChangeListener {
            // scrollTo on the other two views fires their own listeners, which call scrollTo back
            // on this view with the same offsets; View.scrollTo does nothing when the offsets are
            // unchanged, so the calls stop there.
            override fun onScrollChanged(view: View, x: Int, y: Int, oldx: Int, oldy: Int) {
                when (view) {
                    titleView -> {
                        hsMainView.scrollTo(x, y)
                        bottomView.scrollTo(x, y)
                    }

                    hsMainView -> {
                        titleView.scrollTo(x, y)
                        bottomView.scrollTo(x, y)
                    }

                    bottomView -> {
                        hsMainView.scrollTo(x, y)
                        titleView.scrollTo(x, y)
                    }
                }
            }
        }
        bottomView.setScrollChangeListener(scrollChangeListener)
        hsMainView.setScrollChangeListener(scrollChangeListener)
        titleView.setScrollChangeListener(scrollChangeListener)

        // Scrolls the left column and the checkbox column along with the table body
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Moves by the same dy rather than to a position; the rows stay aligned because
                // body, left and checkbox rows all use tableLayout.cellHeight.
                leftRecyclerView.scrollBy(0, dy)
                checkboxRecyclerView.scrollBy(0, dy)
                if (swipeEnabled) {
                    // Pull-to-refresh is enabled only when swipeEnabled is set and
                    // the first row is fully in view.
                    swipeRefresh.isEnabled = layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                }
            }
        })

        // The adapter is attached only after the layout managers and listeners are in place.
        recyclerView.adapter = this

        bottomView.visibility = if (tableLayout.isBottomViewEnabled()) View.VISIBLE else View.GONE
        leftBottomView.visibility = if (tableLayout.isBottomViewEnabled()) View.VISIBLE else View.GONE

        buildHeaders()
    }

    /**
     * A single tap on a row reports its adapter position and row to leftClickListener, and nothing
     * is reported while data is empty. Every other event goes to the body RecyclerView.
     */
    private fun onLeftTouch(detector: GestureDetector, view: View?, motionEvent: MotionEvent): Boolean {
        if (detector.onTouchEvent(motionEvent)) {
            val childView = leftRecyclerView.findChildViewUnder(
                motionEvent.x,
                motionEvent.y
            )
            if (childView != null && detector.onTouchEvent(motionEvent) && data.size > 0) {
                leftClickListener?.invoke(
                    leftRecyclerView.getChildAdapterPosition(childView),
                    data[leftRecyclerView.getChildAdapterPosition(childView)]
                )
            }
        } else {
            recyclerView.onTouchEvent(motionEvent)
        }
        return true
    }

    /**
     * A single tap flips the flag of the row under the finger and reports the new value to
     * checkChangeListener; a position with no entry is stored as false instead of being flipped.
     * CheckboxAdapter writes an entry for each row it binds, so a bound row has one. All other
     * events go to the body RecyclerView.
     */
    private fun onCheckboxTouch(detector: GestureDetector, view: View?, motionEvent: MotionEvent): Boolean {
        if (detector.onTouchEvent(motionEvent)) {
            val childView = checkboxRecyclerView.findChildViewUnder(
                motionEvent.x,
                motionEvent.y
            )
            if (childView != null && detector.onTouchEvent(motionEvent)) {
                val position = checkboxRecyclerView.getChildAdapterPosition(childView)

                if (checkedStates.containsKey(position)) {
                    checkedStates[position]?.not()?.let {
                        checkedStates[position] = it
                    }
                } else {
                    checkedStates[position] = false
                }
                // Rebinds the checkbox column so each CheckBox shows its flag from checkedStates.
                checkboxRecyclerView.adapter?.notifyDataSetChanged()
                checkedStates[position]?.let {
                    checkChangeListener?.invoke(position, getItem(position), it)
                }
            }
        } else {
            recyclerView.onTouchEvent(motionEvent)
        }
        return true
    }

    /**
     * Sets the margins of a view in pixels, if it has margin layout params.
     *
     * @param l left margin
     * @param t top margin
     * @param r right margin
     * @param b bottom margin
     */
    fun setMargins(v: View, l: Int = 0, t: Int = 0, r: Int = 0, b: Int = 0) {
        // Acts only on margin layout params; plain ViewGroup.LayoutParams are left alone, so
        // callers add the view to a LinearLayout or similar parent first.
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }

    /**
     * Sets a binder for each vertical item.
     * A vertical item is a Left header cell.
     */
    fun setLeftItemBinder(binder: ((position: Int, textView: TextView, imageView: ImageView, ll: LinearLayout) -> Unit)?) {
        // Takes effect for rows bound from now on; rows already bound keep the binder recorded for
        // them in rowLeftItemBinders.
        leftItemBinder = binder
    }

    /**
     * Invoked after the default binding of each body row.
     */
    fun setRowBindListener(listener: ((position: Int, textView: List<TextView>, sortIcons: List<ImageView>) -> Unit)?) {
        rowBindListener = listener
    }

    fun setCheckChangeListener(listener: ((position: Int, data: ITableData, isChecked: Boolean) -> Unit)?) {
        checkChangeListener = listener
    }

    fun setLeftClickListener(listener: ((position: Int, data: ITableData) -> Unit)?) {
        leftClickListener = listener
    }

    /**
     * Sets a listener called after a column is sorted.
     */
    fun setSortListener(listener: ((position: Int, title: String, sortType: Boolean) -> Unit)?) {
        sortListener = listener
    }

    /**
     * Sets the cell listener.
     */
    fun setCellListener(listener: ((data: Any?, title: Any?, cellData: Any?) -> Unit)?) {
        cellListener = listener
    }

    /**
     * Sets a listener called with the corner view after a column is sorted.
     */
    fun setSortHeaderListener(listener: ((position: Int, cornerText: String, title: String, sortedView: TextView) -> Unit)?) = run {
        sortHeaderListener = listener
    }


    /**
     * Sorts items with the given comparator, or reverses them if the column
     * was last sorted ascending.
     *
     * @param position   column to sort
     * @param comparator is the comparator to do the sort.
     */
    fun sortByColumn(position: Int, comparator: Comparator<ITableData>) {
        // Copies are made so that swapData's diff can compare the old order in data with the new
        // one.
        val sortedRows = ArrayList(data)
        val sortedAllRows = ArrayList(copyData)

        // sortStates[position] is true after sortColumn last sorted this column descending; in
        // that case both lists are reversed in place, with checked flags carried over, instead of
        // being sorted again.
        val lastSortDescending = sortStates[position] ?: false
        if (lastSortDescending) {
            synchronized(lock) {
                val checked = snapshotChecked()
                data.reverse()
                copyData.reverse()
                restoreChecked(checked)
            }
            notifyAllAdapters()
            return
        }

        // Sorts both copies with the comparator; unlike sortColumn, this path leaves sortStates,
        // the header icons and the sort listeners untouched.
        Collections.sort(sortedRows, comparator)
        Collections.sort(sortedAllRows, comparator)
        swapData(sortedRows)
        swapSearchData(sortedAllRows)
        notifyAllAdapters()
    }

    /**
     * Appends to both lists without sorting or filtering the new rows, so they appear at the end
     * even while a sort or search is active; all three columns then scroll back to the first row.
     */
    fun addData(mData: List<ITableData>) {
        synchronized(lock) {
            data.addAll(mData)
            copyData.addAll(mData)
        }
        this.recyclerView.adapter?.notifyDataSetChanged()
        this.leftRecyclerView.adapter?.notifyDataSetChanged()
        this.checkboxRecyclerView.adapter?.notifyDataSetChanged()
        // Posted so that the RTL scroll runs after the current work on the UI thread.
        this.tableLayout.post { this.fixLayoutDirection() }
        this.recyclerView.scrollToPosition(0);
        this.leftRecyclerView.scrollToPosition(0)
        this.checkboxRecyclerView.scrollToPosition(0)
        this.recyclerView.invalidate();
        tableLayout.requestLayout()
        tableLayout.invalidate()
    }

    /**
     * Sorts the shown rows and the full copy with the same comparator, so a later search keeps
     * this order. Does nothing for a negative index or for a column whose TitleItem disables
     * sorting.
     */
    fun sortColumn(position: Int, sortTypeAsc: Boolean) {
        if (position < 0 || !titleItems[position].sorting) return
        val sortedRows = ArrayList(data)
        val sortedAllRows = ArrayList(copyData)
        val type = titleItems[position].fieldDataType
        if (sortTypeAsc) {
            when (type) {
                // Values that are not numbers count as 0.0, so "abc" sorts between "-1" and "2".
                FieldDataType.DOUBLE, FieldDataType.INT -> {
                    if (sortedRows.size > 1) {
                        Collections.sort(
                            sortedRows
                        ) { item1: ITableData, item2: ITableData ->
                            compareValues(
                                item1.tableRowData[position].rowValue.toDoubleOrNull() ?: 0.0,
                                item2.tableRowData[position].rowValue.toDoubleOrNull() ?: 0.0
                            )
                        }
                    }
                    if (sortedAllRows.size > 1) {
                        Collections.sort(
                            sortedAllRows
                        ) { item1: ITableData, item2: ITableData ->
                            compareValues(
                                item1.tableRowData[position].rowValue.toDoubleOrNull() ?: 0.0,
                                item2.tableRowData[position].rowValue.toDoubleOrNull() ?: 0.0
                            )
                        }
                    }
                }

                // SPEED compares only the number before the first space; see
                // compareLeadingNumbersAsc.
                FieldDataType.SPEED -> {
                    sortedRows.sortWith { a: ITableData, b: ITableData ->
                        compareLeadingNumbersAsc(
                            position,
                            a,
                            b
                        )
                    }
                    sortedAllRows.sortWith { a: ITableData, b: ITableData ->
                        compareLeadingNumbersAsc(
                            position,
                            a,
                            b
                        )
                    }
                }

                // DURATION values are compared as HH:mm or HH:mm:ss times; see compareTimeAsc.
                FieldDataType.DURATION -> {
                    sortedRows.sortWith { a: ITableData, b: ITableData ->
                        compareTimeAsc(
                            position,
                            a,
                            b
                        )
                    }
                    sortedAllRows.sortWith { a: ITableData, b: ITableData ->
                        compareTimeAsc(
                            position,
                            a,
                            b
                        )
                    }

                }

                // The three date types share one comparator; the type only picks the pattern in
                // getDateTimePattern.
                FieldDataType.DATE_TIME, FieldDataType.DATE, FieldDataType.TIME -> {
                    sortedRows.sortWith { a: ITableData, b: ITableData ->
                        compareDatesAsc(
                            position,
                            type,
                            a,
                            b
                        )
                    }
                    sortedAllRows.sortWith { a: ITableData, b: ITableData ->
                        compareDatesAsc(
                            position,
                            type,
                            a,
                            b
                        )
                    }
                }

                else -> {
                    // Any other type compares the raw text, case-sensitive, so "b" sorts after "Z"
                    // and "10" before "9".
                    if (sortedRows.size > 1) {
                        Collections.sort(
                            sortedRows
                        ) { object1: ITableData, object2: ITableData ->
                            object1.tableRowData[position].rowValue.compareTo(
                                object2.tableRowData[position].rowValue
                            )
                        }
                    }
                    if (sortedAllRows.size > 1) {
                        Collections.sort(
                            sortedAllRows
                        ) { object1: ITableData, object2: ITableData ->
                            object1.tableRowData[position].rowValue.compareTo(
                                object2.tableRowData[position].rowValue
                            )
                        }
                    }
                }
            }
        } else {
            // The descending branch uses the same comparators as above with their operands
            // swapped.
            when (type) {
                FieldDataType.DOUBLE, FieldDataType.INT -> {
                    if (sortedRows.size > 1) {
                        Collections.sort(
                            sortedRows
                        ) { item1: ITableData, item2: ITableData ->
                            compareValues(
                                item2.tableRowData[position].rowValue.toDoubleOrNull() ?: 0.0,
                                item1.tableRowData[position].rowValue.toDoubleOrNull() ?: 0.0
                            )
                        }
                    }
                    if (sortedAllRows.size > 1) {
                        Collections.sort(
                            sortedAllRows
                        ) { item1: ITableData, item2: ITableData ->
                            compareValues(
                                item2.tableRowData[position].rowValue.toDoubleOrNull() ?: 0.0,
                                item1.tableRowData[position].rowValue.toDoubleOrNull() ?: 0.0
                            )
                        }
                    }
                }

                FieldDataType.SPEED -> {
                    sortedRows.sortWith { a: ITableData, b: ITableData ->
                        compareLeadingNumbersDesc(
                            position,
                            a,
                            b
                        )
                    }
                    sortedAllRows.sortWith { a: ITableData, b: ITableData ->
                        compareLeadingNumbersDesc(
                            position,
                            a,
                            b
                        )
                    }
                }

                FieldDataType.DURATION -> {
                    sortedRows.sortWith { a: ITableData, b: ITableData ->
                        compareTimeDesc(
                            position,
                            a,
                            b
                        )
                    }
                    sortedAllRows.sortWith { a: ITableData, b: ITableData ->
                        compareTimeDesc(
                            position,
                            a,
                            b
                        )
                    }

                }

                FieldDataType.DATE_TIME, FieldDataType.DATE, FieldDataType.TIME -> {
                    sortedRows.sortWith { a: ITableData, b: ITableData ->
                        compareDatesDesc(
                            position,
                            type,
                            a,
                            b
                        )
                    }
                    sortedAllRows.sortWith { a: ITableData, b: ITableData ->
                        compareDatesDesc(
                            position,
                            type,
                            a,
                            b
                        )
                    }
                }

                else -> {
                    if (sortedRows.size > 1) {
                        Collections.sort(
                            sortedRows
                        ) { object1: ITableData, object2: ITableData ->
                            object2.tableRowData[position].rowValue.compareTo(
                                object1.tableRowData[position].rowValue
                            )
                        }
                    }
                    if (sortedAllRows.size > 1) {
                        Collections.sort(
                            sortedAllRows
                        ) { object1: ITableData, object2: ITableData ->
                            object2.tableRowData[position].rowValue.compareTo(
                                object1.tableRowData[position].rowValue
                            )
                        }
                    }
                }
            }
        }
        swapData(sortedRows)
        swapSearchData(sortedAllRows)
        notifyAllAdapters()
        // The listeners run after the lists are swapped and before the header icons are updated.
        sortListener?.invoke(position, titleItems[position].keyItem, sortTypeAsc)
        sortHeaderListener?.invoke(
            position,
            cornerText,
            titleItems[position].keyItem,
            cornerTextView
        )
        updateSortIndicators(position, sortTypeAsc)
        // Flips the stored direction for the next tap: a missing entry or true becomes false, and
        // false becomes true. Example: three taps on a fresh column sort ascending, then
        // descending, then ascending.
        sortStates[position] = sortStates[position]?.not() ?: false
    }

    fun notifyAllAdapters() {
        this.recyclerView.adapter?.notifyDataSetChanged()
        this.checkboxRecyclerView.adapter?.notifyDataSetChanged()
        this.leftRecyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Header child i is column i's title cell; the sorted column is made bold and gets the asc or
     * desc icon, and every other title loses both. The corner follows column 0, so tapping either
     * the corner or the first title marks both.
     */
    private fun updateSortIndicators(position: Int, sortTypeAsc: Boolean) {
        val icon =
            if (sortTypeAsc) R.drawable.ic_sort_asc else R.drawable.ic_sort_desc
        for (i in 0 until headerBottomLayout.childCount) {
            val view = headerBottomLayout.getChildAt(i)
            val textView = view.findViewById<CustomTextView>(android.R.id.text1)

            val imageView = view.findViewById<ImageView>(R.id.icon)
            if (position == i) {
                textView.typeface = Typeface.DEFAULT_BOLD
                selectedSortView = textView
                imageView.setImageResource(icon)
            } else {
                textView.typeface = Typeface.DEFAULT
                imageView.setImageResource(0)
            }

            if (position == 0) {
                cornerTextView.typeface = Typeface.DEFAULT_BOLD
                cornerSortIcon.setImageResource(icon)
            } else {
                cornerTextView.typeface = Typeface.DEFAULT
                cornerSortIcon.setImageResource(0)
            }
        }
    }

    /**
     * Returns at once when data is empty, so in that case copyData, the checked flags and the sort
     * state are kept. Otherwise it empties both lists and the checked flags, blanks every header
     * sort icon and the bold title, and clears sortStates, so the next tap on any column sorts
     * ascending.
     */
    fun clearData() {
        if (data.isEmpty()) return

        synchronized(lock) {
            val size = itemCount
            data.clear()
            copyData.clear()
            checkedStates.clear()
            // The removal is announced with the count taken before clearing, because itemCount
            // reads data.size.
            notifyItemRangeRemoved(
                0,
                size
            )
        }
        for (imageView in sortIcons) {
            imageView.setImageResource(0)
        }
        selectedSortView?.typeface = Typeface.DEFAULT

        sortStates.clear()
        notifyAllAdapters()
    }

    /**
     * Returns the live list, so callers see the changes that setTitles makes.
     */
    fun getSearchablePositions(): ArrayList<Int> {
        return searchablePositions
    }

    /**
     * Returns the live table keyed by positions in data; changes a caller makes here change what
     * the checkbox column shows on its next bind.
     */
    fun getCheckedStates(): Hashtable<Int, Boolean> {
        return checkedStates
    }

    fun getItem(position: Int): ITableData {
        return data[position]
    }

    /**
     * Returns the live list object; updateData installs a new one after each filter, so a
     * reference kept by a caller can go stale.
     */
    fun getDataList(): ArrayList<ITableData> {
        return data
    }

    /**
     * Returns -1 when no column has that keyItem.
     */
    fun indexOfTitle(keyItem: String): Int {
        return titleItems.indexOfFirst { it.keyItem == keyItem }
    }

    /**
     * Only rows whose left holder is currently laid out give a view; all others give null.
     */
    fun getViewAt(pos: Int): View? {
        return leftRecyclerView.findViewHolderForAdapterPosition(pos)?.itemView
    }

    fun getLeftItemBinder() = leftItemBinder
    fun getCheckChangeListener() = checkChangeListener
    fun getTitleBinder() = titleBinder

    /**
     * Maps each true flag to the row at that position in data, in Hashtable order rather than row
     * order.
     */
    fun getCheckedItems(): ArrayList<ITableData> {
        val items = arrayListOf<ITableData>()
        checkedStates.entries.forEach { (key, value) ->
            if (value) {
                items.add(getItem(key))
            }
        }
        return items
    }

    fun getHeaderBottomLayout(): LinearLayout {
        return headerBottomLayout
    }

    fun getHeaderTopLayout(): LinearLayout {
        return headerTopLayout
    }

    /**
     * Fills the cells built by onCreateViewHolder, with child i holding column i. When the row's
     * first cell has isCustomText, cell 1 shows that cell's customText in the custom text colour,
     * cells from 2 on are hidden, those cells get the custom background, and cell 0 is not
     * touched. Other rows show every cell's rowValue, passed through
     * RenameLabelUtility.renameLabel, with the column's gravity.
     */
    override fun onBindViewHolder(holder: TableViewHolder, position: Int) {


        val parent = holder.itemView as LinearLayout
        val textViews = ArrayList<TextView>()
        val sortIcons = ArrayList<ImageView>()
        val size = titleItems.size
        for (i in 0 until size) {
            // Get existing view from recycled holder instead of creating new one
            val v = parent.getChildAt(i)

            val tv = v.findViewById<TextView>(android.R.id.text1)
            val sortIcon = v.findViewById<ImageView>(android.R.id.icon)

            if (getItem(position).tableRowData[0].isCustomText) {
                if (i > 0) {

                    if (i == 1) {
                        tv.visibility = View.VISIBLE
                        sortIcon.visibility = View.GONE
                        tv.setTextColor(tableLayout.customCellTextColor)
                        tv.text =
                            getItem(position).tableRowData[0].customText
                    } else {
                        tv.visibility = View.GONE
                        sortIcon.visibility = View.GONE
                    }
                    // Custom-text cells get a flat background colour instead of the divider
                    // drawable.
                    v.setBackgroundColor(tableLayout.customCellBackgroundColor)
                }
            } else {
                v.background = TableLineBg.createRightLineDrawable(
                    tableLayout.dividerColor,
                    tableLayout.cellBackgroundColor
                )
                tv.visibility = View.VISIBLE
                tv.setTextColor(tableLayout.cellTextColor)
                tv.gravity = titleItems[i].valueGravity
                tv.text = RenameLabelUtility.renameLabel(getItem(position).tableRowData[i].rowValue)
            }

            textViews.add(tv)
            sortIcons.add(sortIcon)
        }

        rowBindListener?.invoke(position, textViews, sortIcons)
        // The row's left cell takes the binder this row's bind left in place, also when it was
        // bound before the row.
        rowLeftItemBinders[position] = leftItemBinder
        (leftRecyclerView.findViewHolderForLayoutPosition(position) as? BaseTableAdapter<T>.LeftViewHolder)?.let {
            (leftRecyclerView.adapter as? BaseTableAdapter<T>.LeftViewAdapter)?.onBindViewHolder(it, position)
        }
    }


    /**
     * Each position is its own view type, so the RecyclerView can give a recycled holder only to
     * the position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Builds one horizontal LinearLayout with a cell per column, each as wide in pixels as its dp
     * width and cellHeight tall; onBindViewHolder relies on the children being in column order.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableViewHolder {
        val ll = LinearLayout(parent.context)
        val params = LinearLayout.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        ll.layoutParams = params
        repeat(titleItems.size) { it ->
            val binding = ItemTableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.root.gravity = Gravity.CENTER_VERTICAL or titleItems[it].valueGravity
            val width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                titleItems[it].width.toFloat(),
                parent.context.resources.displayMetrics
            ).toInt()
            binding.root.layoutParams = ViewGroup.LayoutParams(width, tableLayout.cellHeight.toInt())
            ll.addView(binding.root, it)
        }

        return TableViewHolder(ll)
    }

    fun setTitles(alTitle: ArrayList<TitleItem>) {
        // The header views, the bottom row and their lists are emptied before buildHeaders adds them again.
        cornerView.removeAllViews()
        headerTopLayout.removeAllViews()
        (bottomView.getChildAt(0) as LinearLayout).removeAllViews()
        leftBottomView.removeAllViews()
        sortIcons.clear()
        searchablePositions.clear()

        // This is the same view as headerBottomLayout, the second child of the title FrameLayout.
        val bottom = (titleView.getChildAt(0) as FrameLayout).getChildAt(1) as LinearLayout
        bottom.removeAllViews()
        this.titleItems = alTitle

        buildHeaders()
        notifyAllAdapters()
        notifyDataSetChanged()
    }

    /**
     * Sets date format for all sorting operation
     * Default format is "MM-dd-yyyy"
     *
     * @param dateFormate
     */
    fun setDateFormat(dateFormate: String) {
        // Takes effect on the next DATE or DATE_TIME sort; rows already sorted are not re-sorted.
        dateFormat = dateFormate
    }

    /**
     * Registers filter consumers.
     */

    fun addFilterConsumers(vararg filterConsumer: FilterConsumer<*>) {
        filterConsumers.addAll(listOf(*filterConsumer))

    }

    /**
     * Sets sortIcon as resource icon.
     */
    fun setSortIcon(
        res: Int,
        imageView: ImageView,
        textView: TextView
    ) {
        // Shows the icon and hides the text view, so the cell shows only the image.
        imageView.setImageResource(res)
        imageView.visibility = View.VISIBLE
        textView.visibility = View.GONE
    }

    /**
     * Sets sortIcon as Drawable.
     */
    fun setSortIconDrawable(
        res: Drawable,
        imageView: ImageView,
        textView: TextView
    ) {
        imageView.setImageDrawable(res)
        imageView.visibility = View.VISIBLE
        textView.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on the Filter's worker thread, and the rows are copied from copyData under the
             * lock so that appends cannot change the list mid-scan. An empty constraint or no
             * searchable columns returns every row. Matching is a case-insensitive substring test
             * on any searchable column, so "KM" matches "45 km/h".
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val source = synchronized(lock) { ArrayList(copyData) }
                val oFiltered = if (constraint.isEmpty() || searchablePositions.isEmpty()) {
                    source
                } else {
                    source.filter { dataItem ->

                        return@filter searchablePositions.any { pos ->
                            dataItem.tableRowData[pos].rowValue.lowercase()
                                .contains(constraint.toString().lowercase())
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.count = oFiltered.size
                filterResults.values = oFiltered
                return filterResults
            }

            /**
             * Runs on the UI thread and hands the result to updateData, which moves the checked
             * flags and rebinds all columns.
             */
            override fun publishResults(constraint: CharSequence, filteredItems: FilterResults) {
                updateData(filteredItems.values as ArrayList<ITableData>)
            }
        }
    }


    inner class LeftViewAdapter : RecyclerView.Adapter<LeftViewHolder>() {
        /**
         * Shows column 0's value for the row, then applies a binder: the one recorded for this
         * position when its body row was bound, even if that recorded binder is null, or else the
         * current leftItemBinder when the body row has not been bound yet.
         */
        override fun onBindViewHolder(holder: LeftViewHolder, position: Int) {
            with(holder.binding) {
                text1.setTextColor(tableLayout.verticalHeaderTextColor)
                text1.text = getItem(position).tableRowData[0].rowValue
                text1.gravity = Gravity.START
                val ml = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f,
                    titleView.context.resources.displayMetrics
                ).toInt()
                text1.gravity = Gravity.START
                icon.setPadding(ml, 0, 0, 0)
                root.apply {
                    (if (rowLeftItemBinders.containsKey(position)) rowLeftItemBinders[position] else leftItemBinder)?.invoke(
                        position, text1, icon, root
                    )
                }
            }
        }

        /**
         * Cells are as wide as column 0 and as tall as body cells, so the left column lines up
         * with the body rows.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftViewHolder {
            val binding = ItemTableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val firstWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, titleItems[0].width.toFloat(),
                parent.context.resources.displayMetrics
            ).toInt()

            binding.root.layoutParams =
                ViewGroup.LayoutParams(firstWidth, tableLayout.cellHeight.toInt())

            binding.root.background = TableLineBg.createLeftLineDrawable(
                tableLayout.dividerColorHeader,
                tableLayout.verticalHeaderBackgroundColor
            )
            binding.root.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            return LeftViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }

    inner class LeftViewHolder(val binding: ItemTableBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Used when checkboxes are off: it has zero rows, so the checkbox column stays empty.
     */
    inner class EmptyAdapter : RecyclerView.Adapter<LeftCheckBoxViewHolder>() {
        override fun onBindViewHolder(holder: LeftCheckBoxViewHolder, position: Int) {}
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftCheckBoxViewHolder {
            val binding = TableCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LeftCheckBoxViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return 0
        }
    }

    inner class CheckboxAdapter : RecyclerView.Adapter<LeftCheckBoxViewHolder>() {
        /**
         * Writes the shown value back, so every bound position gets an entry, false unless it was
         * checked; getCheckedItems and onCheckboxTouch read these entries.
         */
        override fun onBindViewHolder(holder: LeftCheckBoxViewHolder, position: Int) {
            val chk = holder.binding.checkbox
            chk.isChecked = if (checkedStates.containsKey(position)) checkedStates[position]!! else false
            checkedStates[position] = chk.isChecked
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): LeftCheckBoxViewHolder {
            val binding = TableCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // 60dp, the same width as the checkbox header cell set in buildHeaders.
            val cWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 60f,
                tableLayout.binding.titleView.context.resources.displayMetrics
            ).toInt()
            binding.root.layoutParams =
                ViewGroup.LayoutParams(cWidth, tableLayout.cellHeight.toInt())
            binding.root.background = TableLineBg.createLeftLineDrawable(
                tableLayout.dividerColorHeader,
                tableLayout.verticalHeaderBackgroundColor
            )
            return LeftCheckBoxViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }

    inner class LeftCheckBoxViewHolder(val binding: TableCheckboxBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface FilterConsumer<T>

    companion object
}
