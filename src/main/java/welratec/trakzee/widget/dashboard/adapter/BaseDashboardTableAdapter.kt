/*
 * Drives a table with a fixed header row and a fixed first column inside a FixTableLayout. It is
 * the RecyclerView adapter for the scrolling body rows, and it also builds the header row, the
 * left-top and left-bottom corner cells and, through LeftViewAdapter, the fixed left column. Rows
 * arrive through addData, which appends to both data (what is shown) and copyObjects (the full
 * set); the Filter rebuilds data from copyObjects and swaps it in through setData. Listeners
 * installed in init keep the title, body and bottom strips horizontally aligned, mirror the body's
 * vertical scroll onto the left column, and route taps on either column to the row-click callback.
 * Header taps toggle a per-column sort flag in titleCheckedStates, restyle the headers and pass
 * the column to onTitleClick.
 */
package welratec.trakzee.widget.dashboard.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welratec.report.R
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.holder.TableViewHolder
import com.welratec.report.overview.interfaces.ITableViewSwipe
import com.welratec.report.overview.interfaces.ScrollChangeListener
import com.welratec.report.overview.model.TitleItem
import com.welratec.report.overview.widget.ObservableScrollView
import com.welratec.report.overview.widget.TableLineBg
import java.util.Hashtable
import java.util.Locale
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.FormData
import welratec.trakzee.models.Table
import welratec.trakzee.models.TableData
import welratec.trakzee.widget.DashboardLabelTextView

/**
 * Base adapter for dashboard tables, providing common functionality for displaying,
 * filtering, and interacting with tabular data.
 *
 * This adapter handles:
 * - Data management and filtering
 * - Header with sortable columns
 * - Selection handling
 */
@SuppressLint("ClickableViewAccessibility")
internal open class BaseDashboardTableAdapter(
    private val tableLayout: FixTableLayout,
    private val titles: ArrayList<TitleItem>
) : RecyclerView.Adapter<TableViewHolder>(), Filterable {

    /**
     * All of these views are looked up once, at construction, so tableLayout must already hold its
     * inflated children; a missing id leaves null behind and fails on first use.
     */
    private val swipeRefresh = tableLayout.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
    private val titleView = tableLayout.findViewById<ObservableScrollView>(R.id.titleView)
    private val bottomView = tableLayout.findViewById<ObservableScrollView>(R.id.bottomView)
    private val leftViews = tableLayout.findViewById<RecyclerView>(R.id.leftViews)
    private val recyclerView = tableLayout.findViewById<RecyclerView>(welratec.trakzee.R.id.recyclerView)
    private val leftTopView = tableLayout.findViewById<ViewGroup>(R.id.left_top_view)
    private val leftBottomView = tableLayout.findViewById<ViewGroup>(R.id.left_bottom_view)
    private val hsMain = tableLayout.findViewById<ObservableScrollView>(R.id.hs_main)
    private val viewTopCheckbox = tableLayout.findViewById<ViewGroup>(R.id.viewTopCheckbox)
    private val groupCheckbox = tableLayout.findViewById<Group>(R.id.groupCheckbox)

    /**
     * Guards copyObjects, which performFiltering reads on the Filter's worker thread while addData
     * appends to it on the caller's thread.
     */
    private val lock = Any()
    /**
     * Rows shown by both the body and the left column. Each row is a list of cells indexed by
     * column, so row[i] belongs to titles[i]. setData replaces the whole list after filtering.
     */
    private var data = ArrayList<ArrayList<TableData>>()
    /**
     * Full unfiltered set of rows, only ever appended to. Filtering always starts from a snapshot
     * of it, so clearing the query brings back every row added so far.
     */
    private val copyObjects: ArrayList<ArrayList<TableData>> = ArrayList()

    // Filter management
    private val consumers: ArrayList<FilterConsumer<Any>> = ArrayList()

    // Selection state tracking
    private val titleCheckedStates = Hashtable<Int, Boolean>()
    /**
     * Label of the most recently highlighted header, assigned on each header tap; as a lateinit it
     * throws if read before the first tap.
     */
    private lateinit var deliveryNoteTv: DashboardLabelTextView
    /**
     * Header sort icons in creation order: the left-top header's icon first, then one per column,
     * so column i's icon sits at index i + 1.
     */
    private val iconViews: ArrayList<ImageView> = ArrayList()
    /**
     * Checkbox state keyed by adapter position. CheckboxAdapter writes false for any position it
     * binds without an entry, so every bound position ends up with a key.
     */
    val checkedStates = Hashtable<Int, Boolean>() // Checkbox row state tracking


    // Gesture detector for single tap
    private val detector: GestureDetector = GestureDetector(tableLayout.context, object : GestureDetector.SimpleOnGestureListener() {
        // Reporting single taps as handled lets the left-column touch listener tell taps apart
        // from drags and flings, which it forwards to the body list.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }
    })

    // Swipe management
    private var swipeListener: ITableViewSwipe? = null
    /**
     * When true, the body's scroll listener enables pull-to-refresh only while the first row is
     * fully visible.
     */
    private var swipeEnabled = false

    /**
     * Sets up the table header with column titles and click handlers
     */
    private fun setupHeaders() {
        // Calculate width for first column
        val width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            titles[0].width.toFloat(), titleView.context.resources.displayMetrics
        ).toInt()
        // Fixed 60dp checkbox column, converted to pixels like the column widths; at density 2.0
        // this gives 120 px.
        val checkBoxWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            60F, titleView.context.resources.displayMetrics
        ).toInt()
        
        // Inflate checkbox view
        val viewCheckBox = LayoutInflater.from(leftTopView.context).inflate(R.layout.item_checkbox, leftTopView, false)
        // Inflate and setup column header
        val viewTopLeft = LayoutInflater.from(leftTopView.context).inflate(welratec.trakzee.R.layout.item_table_header, leftTopView, false)
        // The left-top header cell takes the first column's width so that it lines up with the
        // fixed left column below it.
        viewTopLeft.layoutParams = ViewGroup.LayoutParams(width, tableLayout.headerCellHeight.toInt())
        viewTopLeft.background = TableLineBg.createUpLineLeftDrawable(tableLayout.dividerColorHeader, tableLayout.horizontalHeaderBackgroundColor, tableLayout.headerLineMode())
        viewCheckBox.background = TableLineBg.createUpLineLeftDrawable(tableLayout.dividerColorHeader, tableLayout.horizontalHeaderBackgroundColor, tableLayout.headerLineMode())
        viewTopCheckbox.background = TableLineBg.createUpLineLeftDrawable(tableLayout.dividerColorHeader, tableLayout.horizontalHeaderBackgroundColor, tableLayout.headerLineMode())
        viewCheckBox.layoutParams = ViewGroup.LayoutParams(checkBoxWidth, tableLayout.headerCellHeight.toInt())
        leftTopView.addView(viewTopLeft)
        
        // text1 and img_icon are looked up by id inside item_table_header; the loop at the end
        // uses the same ids for every column header.
        val txtFirstTitle = viewTopLeft.findViewById<DashboardLabelTextView>(android.R.id.text1)
        val imgFirstTitle = viewTopLeft.findViewById<ImageView>(welratec.trakzee.R.id.img_icon)
        val layout = viewTopLeft.findViewById<RelativeLayout>(welratec.trakzee.R.id.relative_header)
        layout.gravity = Gravity.CENTER
        
        // Set header text and styling
        txtFirstTitle.text = titles[0].name
        txtFirstTitle.gravity = Gravity.CENTER
        txtFirstTitle.setTextColor(tableLayout.horizontalHeaderTextColor)
        // The left-top icon is added first, ahead of the column icons added in the loop below.
        iconViews.add(imgFirstTitle)

        // Setup bottom legend/indicator cell
        val bottom = LayoutInflater.from(leftBottomView.context).inflate(R.layout.item_table_cell, leftBottomView, false)
        bottom.layoutParams = ViewGroup.LayoutParams(width, tableLayout.headerCellHeight.toInt())
        bottom.background = TableLineBg.createBottomLineDrawable(tableLayout.dividerColor, tableLayout.bottomHeaderBackgroundColor)
        leftBottomView.addView(bottom)
        
        val bottomTxt = bottom.findViewById<TextView>(android.R.id.text1)
        bottomTxt.setTextColor(tableLayout.bottomHeaderTextColor)
        
        // The cast relies on item_table_cell having a LinearLayout root; onCreateViewHolder and
        // LeftViewAdapter make the same assumption.
        val bottomLinearLayout = bottom as LinearLayout
        bottomLinearLayout.gravity = Gravity.CENTER_HORIZONTAL


        // Setup checkbox visibility
        groupCheckbox.visibility = if (tableLayout.isCheckboxEnabled()) View.VISIBLE else View.GONE
        viewTopCheckbox.visibility = if (tableLayout.isCheckboxEnabled()) View.VISIBLE else View.GONE
        
        // Setup left column adapter
        leftViews.adapter = LeftViewAdapter()

        // Get title row layout
        val titleRow = titleView.getChildAt(0) as FrameLayout
        // Column headers go into the title row's second child, which must be a LinearLayout. Its
        // child index i matches titles[i] because the loop at the end adds one header per title,
        // in order.
        val headerCells = titleRow.getChildAt(1) as LinearLayout
        
        // Create title click listener
        val titleClickListener = View.OnClickListener { v ->
            val tag = v.tag as Array<*>
            // Each header's tag is [column index as a string, column name], so tag[0] gives back
            // the index and tag[1] is passed on as the name.
            val titlePosition = tag[0].toString().toInt()
            
            // Only sortable columns change sort state and notify onTitleClick; a tap on any column
            // still restyles the headers below.
            if (titles[titlePosition].sorting) {
                // Toggle sort state
                val state: Boolean = if (titleCheckedStates.containsKey(titlePosition)) {
                    !(titleCheckedStates[titlePosition] ?: false)
                } else {
                    false
                }
                // A first tap stores false and each later tap flips the stored value, so taps on
                // one column give false, true, false. An entry survives taps on other columns, so
                // returning to a column resumes its own sequence.
                titleCheckedStates[titlePosition] = state
                // Column headers pass null as the label view; only the left-top header passes its
                // label.
                onTitleClick?.invoke(titlePosition, tag[1].toString(), null)
            }

            // Update visual state of all headers
            val size = headerCells.childCount
            for (i in 0 until size) {
                val view = headerCells.getChildAt(i)
                val text = view.findViewById<DashboardLabelTextView>(android.R.id.text1)
                val img = view.findViewById<ImageView>(welratec.trakzee.R.id.img_icon)
                
                // Only the tapped column is bolded and can get an arrow, and every other header's
                // icon is cleared, so at most one column in the scrolling row shows a sort arrow.
                if (titlePosition == i) {
                    // Highlight selected header
                    text.typeface = Typeface.DEFAULT_BOLD
                    deliveryNoteTv = text
                    // A non-sortable column never gets an entry, so no icon is set for it here;
                    // true shows the ascending arrow and false the descending one.
                    if (titleCheckedStates[titlePosition] != null) {
                        img.setImageResource(if (titleCheckedStates[titlePosition]!!) R.drawable.ic_sort_asc else R.drawable.ic_sort_desc)
                    }
                } else {
                    // Reset other headers
                    text.typeface = Typeface.DEFAULT
                    img.setImageResource(0)
                }
                
                // Reset first header
                if (titlePosition != 0) {
                    // Tapping any column other than 0 also clears the left-top header. Tapping
                    // column 0 in the scrolling row leaves it styled, since both carry titles[0].
                    txtFirstTitle.typeface = Typeface.DEFAULT
                    imgFirstTitle.setImageResource(0)
                }
            }
        }

        // Set up first header click
        leftTopView.setOnClickListener {
            // The left-top header always acts on column 0 and shares titleCheckedStates key 0 with
            // the scrolling header at index 0, so taps on either one advance the same sort
            // sequence.
            val titleClickedPosition = 0
            if (titles[titleClickedPosition].sorting) {
                // Toggle sort state
                val state: Boolean = if (titleCheckedStates.containsKey(titleClickedPosition)) {
                    !(titleCheckedStates[titleClickedPosition] ?: false)
                } else {
                    false
                }
                titleCheckedStates[titleClickedPosition] = state
                if (titleCheckedStates[titleClickedPosition] != null) {
                    imgFirstTitle.setImageResource(if (titleCheckedStates[titleClickedPosition]!!) R.drawable.ic_sort_asc else R.drawable.ic_sort_desc)
                }
                // Unlike the column headers, this passes its label view, so the receiver can
                // restyle the left-top header.
                onTitleClick?.invoke(titleClickedPosition, titles[0].name, txtFirstTitle)
            } 
            
            // Highlight first header
            txtFirstTitle.typeface = Typeface.DEFAULT_BOLD
            deliveryNoteTv = txtFirstTitle

            // Reset other headers
            val size = headerCells.childCount
            // Every scrolling header, including the one for column 0, is reset to plain text with
            // no icon.
            for (i in 0 until size) {
                val view = headerCells.getChildAt(i)
                val text = view.findViewById<TextView>(android.R.id.text1)
                val img = view.findViewById<ImageView>(welratec.trakzee.R.id.img_icon)
                img.setImageResource(0)
                text.typeface = Typeface.DEFAULT
            }
        }

        // Create headers for all columns
        for (i in titles.indices) {
            // One header per title, including titles[0], which the left-top cell also shows. Each
            // width is the title's dp width in pixels, the same conversion the body cells use, so
            // header and body columns line up; for example, 100dp at density 2.0 becomes 200 px.
            val view = LayoutInflater.from(titleView.context).inflate(welratec.trakzee.R.layout.item_table_header, titleView, false)
            val width1 = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                titles[i].width.toFloat(), titleView.context.resources.displayMetrics
            ).toInt()
            view.layoutParams = ViewGroup.LayoutParams(width1, tableLayout.headerCellHeight.toInt())
            val txt = view.findViewById<DashboardLabelTextView>(android.R.id.text1)
            val img = view.findViewById<ImageView>(welratec.trakzee.R.id.img_icon)
            txt.text = titles[i].name
            txt.setTextColor(tableLayout.horizontalHeaderTextColor)
            iconViews.add(img)
            headerCells.addView(view)
            view.background = TableLineBg.createUpLineRightDrawable(tableLayout.dividerColorHeader, tableLayout.horizontalHeaderBackgroundColor, tableLayout.headerLineMode())
            view.setOnClickListener(titleClickListener)
            // titleClickListener reads this tag back. It is set after the listener but before any
            // tap can arrive.
            view.tag = arrayOf("$i", titles[i].name)
        }
    }

    // Row bind listener
    private var onRowBound: ((position: Int, cellViews: ArrayList<TextView>, icons: ArrayList<ImageView>) -> Unit)? = null

    // Left cell bind listener
    private var onLeftCellBound: ((position: Int, cellView: TextView, icon: ImageView, rowView: View) -> Unit)? = null


    /** Filter consumer interface for custom filtering */
    interface FilterConsumer<T> {
        /**
         * Returns the text a row is searched by. The filter passes a whole row (a list of cells)
         * as item and matches a case-insensitive substring against the result.
         */
        fun apply(item: Any): String
    }

    // Click listeners
    private var onTitleClick: ((position: Int, text: String, view: DashboardLabelTextView?) -> Unit)? = null
    /**
     * Receives the row position, the cell's table, the cell itself, its isSubTable and isFrom
     * flags and its form data. It is called only for clickable cells whose table and form data are
     * both non-null.
     */
    private var onRowClick: ((outerPos: Int, table: Table, tableData: TableData, isSubTable: Boolean?, isFrom: Boolean?, formData: FormData) -> Unit)? = null

    /** Checks if two items are the same object or equal */
    private fun isSameReference(x: ArrayList<TableData>?, y: ArrayList<TableData>?) = x === y || x == y

    private fun doNothing() {
        // No operation
    }

    /** Compares contents of two items for equality */
    private fun compareContents(x: ArrayList<TableData>?, y: ArrayList<TableData>?): Boolean = when {
        x == null && y == null -> true
        x != null && y != null -> {
            val xString = doNothing()
            val yString = doNothing()
            xString == yString
        }
        else -> false
    }

    /**
     * Runs after the property initializers above, so the looked-up views and the gesture detector
     * already exist. setupHeaders is called last, once the layout managers and the adapter are in
     * place.
     */
    init {
        // Setup swipe functionality
        swipeRefresh.isEnabled = false
        // The refresh spinner is cleared only when a swipe listener is present, right after
        // onSwipe returns.
        swipeRefresh.setOnRefreshListener {
            swipeListener?.let {
                it.onSwipe(swipeRefresh)
                swipeRefresh.isRefreshing = false
            }
        }

        // Setup main recycler view
        val mLayoutManager = LinearLayoutManager(tableLayout.context)
        recyclerView.layoutManager = mLayoutManager
        // The left column has its own vertical layout manager; the onScrolled listener below keeps
        // its offset in step with the body.
        leftViews.layoutManager = LinearLayoutManager(tableLayout.context)
        
        // Handle touch events
        leftViews.setOnTouchListener { _, ev ->
            if (detector.onTouchEvent(ev)) {
                // A tap is mapped to the row under the finger, and that row's first cell decides
                // whether the click fires, the same way a body cell tap uses its own cell.
                val childView = leftViews.findChildViewUnder(ev.x, ev.y)
                if (childView != null) {
                    if (detector.onTouchEvent(ev)) {
                        val position = leftViews.getChildAdapterPosition(childView)
                        // position comes from the left column, which has one item per entry of
                        // data, so it indexes data directly.
                        val row = data[position]
                        if (row.isNotEmpty()) {
                            val tableData = data[position][0]
                            if (tableData.isClickable) {
                                val formData = tableData.formData
                                val table = tableData.table
                                if (formData != null && table != null) {
                                    onRowClick?.invoke(
                                        position,
                                        table,
                                        tableData,
                                        tableData.isSubTable,
                                        tableData.isFrom,
                                        formData
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                // Anything that is not a tap is replayed on the body list, which scrolls it. The
                // body's onScrolled then moves the left column, so dragging either column scrolls
                // both.
                recyclerView.onTouchEvent(ev)
            }
            // Returning true consumes every event, so the left column does not scroll on its own.
            true
        }

        // Setup scroll synchronization between views
        val scrollViewTouchedListener = object : ScrollChangeListener {
            override fun onScrollChanged(mScrollView: View, l: Int, t: Int, oldLeft: Int, oldTop: Int) {
                // Whichever strip moved drives the other two to the same offset. View.scrollTo
                // changes nothing when a strip is already at that offset, so the mirrored updates
                // do not bounce back and forth.
                if (mScrollView == titleView) {
                    hsMain.scrollTo(l, t)
                    bottomView.scrollTo(l, t)
                } else if (mScrollView == hsMain) {
                    titleView.scrollTo(l, t)
                    bottomView.scrollTo(l, t)
                } else if (mScrollView == bottomView) {
                    hsMain.scrollTo(l, t)
                    titleView.scrollTo(l, t)
                }
            }
        }

        bottomView.setScrollChangeListener(scrollViewTouchedListener)
        hsMain.setScrollChangeListener(scrollViewTouchedListener)
        titleView.setScrollChangeListener(scrollViewTouchedListener)

        // Synchronize vertical scrolling between views
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only the vertical delta is mirrored; the ObservableScrollView listeners above
                // handle horizontal movement. For example, scrolling the body down by 40 px
                // scrolls the left column by 40 px.
                leftViews.scrollBy(0, dy)

                // With swipeEnabled, pull-to-refresh is enabled only while row 0 is fully visible,
                // so pulling down mid-list scrolls instead of refreshing.
                if (swipeEnabled) {
                    // Enable swipe-refresh when at top
                    swipeRefresh.isEnabled =
                        mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
                }
            }
        })

        // Set adapter and configure views
        recyclerView.adapter = this
        // The bottom strip and its left cell share one switch, so they are shown or hidden
        // together.
        bottomView.visibility = if (tableLayout.isBottomViewEnabled()) View.VISIBLE else View.GONE
        leftBottomView.visibility = if (tableLayout.isBottomViewEnabled()) View.VISIBLE else View.GONE

        // Setup column headers
        setupHeaders()
    }



    /**
     * Appends new rows to the data set and refreshes UI
     */
    fun addData(mData: ArrayList<ArrayList<TableData>>) {
        // data and copyObjects receive the same rows. While a filter result is displayed, the
        // appended rows are shown whether or not they match, until the filter runs again.
        data.addAll(mData)
        synchronized(lock) { copyObjects.addAll(mData) }
        // The body and the left column both read data, so both are refreshed.
        recyclerView.adapter?.notifyDataSetChanged()
        leftViews.adapter?.notifyDataSetChanged()
        // Posted so that it runs after the pending layout pass. In right-to-left layouts the title
        // row is first sent to its left edge and, 300 ms later, to its right edge.
        tableLayout.post {
            if (tableLayout.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                Handler(Looper.getMainLooper()).post {
                    // Scroll the title row to its left edge
                    titleView.fullScroll(View.FOCUS_LEFT)
                }
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    titleView.fullScroll(View.FOCUS_RIGHT)
                }, 300L) // Delay in milliseconds
            }

            tableLayout.requestLayout()
            tableLayout.invalidate()
        }

        // Scroll to top to reveal new data
        recyclerView.scrollToPosition(0)
        // Both lists return to row 0 together, keeping the left column level with the body.
        leftViews.scrollToPosition(0)
        recyclerView.invalidate()
        tableLayout.requestLayout()
        tableLayout.invalidate()
    }

    /**
     * Replaces the data set and refreshes UI
     */

    private fun setData(mData: ArrayList<ArrayList<TableData>>) {
        // Only the displayed list is replaced; copyObjects keeps every row, so later filters still
        // see the full set.
        data = mData
        recyclerView.adapter?.notifyDataSetChanged()
        leftViews.adapter?.notifyDataSetChanged()
        tableLayout.requestLayout()
        tableLayout.invalidate()
    }

    /** Returns the cells of a specific row */
    fun getRowData(position: Int): ArrayList<TableData> {
        // Returns the live row list, not a copy. position must lie within data, which after
        // filtering may be shorter than the full set.
        return data[position]
    }

     fun getLeftCellListener(): ((Int, TextView, ImageView, View) -> Unit)? {
        return onLeftCellBound
    }

    fun setOnRowClickListener(listener: (Int, Table, TableData, Boolean?, Boolean?, FormData) -> Unit) {
        onRowClick = listener
    }

    /**
     * Shows the icon in place of the text. A reused cell must go through hideIcon when its new
     * value has no icon.
     */
    protected fun showIcon(resIcon: Int, img: ImageView, text1: TextView) {
        img.setImageResource(resIcon)
        img.visibility = View.VISIBLE
        text1.visibility = View.GONE
    }

    /** Undoes [showIcon] for a recycled cell whose value has no icon. */
    protected fun hideIcon(img: ImageView, text1: TextView) {
        img.setImageDrawable(null)
        img.visibility = View.GONE
        text1.visibility = View.VISIBLE
    }

    /** Inner adapter for checkbox column */
    inner class CheckboxAdapter : RecyclerView.Adapter<LeftViewHolder>() {

        /**
         * Gives the inner adapter access to the outer instance's data, views and checkedStates.
         */
        private val outerAdapter: BaseDashboardTableAdapter = this@BaseDashboardTableAdapter

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_checkbox, parent, false)
            val width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                60F,outerAdapter.titleView. context.resources.displayMetrics
            ).toInt()
            v.layoutParams = ViewGroup.LayoutParams(width, outerAdapter.tableLayout.cellHeight.toInt())
            v.background = TableLineBg.createLeftLineDrawable(outerAdapter.tableLayout.dividerColorHeader, outerAdapter.tableLayout.verticalHeaderBackgroundColor)
            return LeftViewHolder(v)
        }

        override fun getItemCount(): Int {
            // The row count follows the displayed data, so the checkbox column tracks filtering.
            return outerAdapter.data.size
        }

        override fun onBindViewHolder(holder: LeftViewHolder, position: Int) {
            val checkBox = holder.itemView.findViewById<AppCompatCheckBox>(android.R.id.checkbox)
            // Positions never recorded show unchecked, and the result is stored back; binding
            // position 3 for the first time stores false at key 3.
            checkBox.isChecked = if (outerAdapter.checkedStates.containsKey(position)) {
                outerAdapter.checkedStates[position] ?: false
            } else {
                false
            }
            outerAdapter.checkedStates[position] = checkBox.isChecked
        }
    }

    /**
     * Builds one horizontal row with one cell per title, in title order, so child i corresponds to
     * titles[i] in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableViewHolder {
        val v = LinearLayout(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        for (i in titles.indices) {
            val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_table_cell, parent, false)
            val child = inflate as LinearLayout
            // Vertical centring is always added to the column's own horizontal gravity.
            child.gravity = (
                            titles[i].valueGravity or Gravity.CENTER_VERTICAL
            )
            val width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                titles[i].width.toFloat(),
                parent.context.resources.displayMetrics
            ).toInt()
            val lp = ViewGroup.LayoutParams(width, tableLayout.cellHeight.toInt())
            inflate.layoutParams = lp
            v.addView(child, i)
        }
        return TableViewHolder(v)
    }

    /** Filter implementation for search functionality */
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on the Filter's worker thread, so it reads copyObjects only through a snapshot
             * taken under lock.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                var newData = ArrayList<ArrayList<TableData>>()
                val filterResults = FilterResults()
                // An empty query restores a copy of every row.
                if (charSequence.isEmpty()) {
                    newData = synchronized(lock) { ArrayList(copyObjects) }
                } else {
                    // A row is kept as soon as one consumer's text contains the query,
                    // case-insensitively in the default locale. any() stops at that consumer, so
                    // each row is added at most once. With no consumers registered, a non-empty
                    // query keeps no rows.
                    synchronized(lock) { ArrayList(copyObjects) }.forEach { list ->
                        consumers.any { filterConsumer ->
                            if (filterConsumer.apply(list).lowercase(Locale.getDefault()).contains(
                                    charSequence.toString().lowercase(Locale.getDefault())
                                )
                            ) {
                                newData.add(list)
                                true
                            } else {
                                false
                            }
                        }
                    }
                }

                filterResults.count = newData.size
                filterResults.values = newData
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // Runs on the main thread and swaps the result in as the displayed data.
                setData(filterResults.values as ArrayList<ArrayList<TableData>>)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Fills each cell from the row's cell at the same column index, so every row needs at least
     * titles.size cells. Color, gravity and icon are set again on every bind because holders are
     * reused.
     */
    override fun onBindViewHolder(holder: TableViewHolder, position: Int) {
        val ll = holder.itemView as LinearLayout
        val textViews = ArrayList<TextView>()
        val imageViews = ArrayList<ImageView>()
        // Bind data to row cells
        for (i in titles.indices) {
            val child = ll.getChildAt(i)
            // Each bind creates a new background drawable, so changes to the table colors apply to
            // rebound rows.
            child.background = TableLineBg.createRightLineDrawable(tableLayout.dividerColor, tableLayout.cellBackgroundColor)
                val text1 = child.findViewById<TextView>(android.R.id.text1)
            val img = child.findViewById<ImageView>(android.R.id.icon)
            text1.setTextColor(tableLayout.cellTextColor)
            text1.gravity = titles[i].valueGravity
            text1.text = getRowData(position)[i].value
            textViews.add(text1)
            imageViews.add(img)
            
            // Highlight clickable cells
            if (data[position].isNotEmpty() && data[position][i].isClickable) {
                text1.setTextColor(ContextCompat.getColor(tableLayout.context, welratec.trakzee.R.color.clickable_text))
            }
            
            // Show icon if needed
            if (data[position][i].isIcon) {
                val iconResId = ImageHelper.getOrCreate(holder.itemView.context).getTableIconResId(data[position][i].icon)
                showIcon(iconResId, img, text1)
            } else {
                // Clears any icon left over from the row this holder showed before.
                hideIcon(img, text1)
            }
            
            // Set click handler for cell
            child.setOnClickListener {
                if (!data[position].isEmpty() && data[position][i].isClickable) {
                    val formData = data[position][i].formData
                    if (formData != null) {
                        data[position][i].table?.let {
                            onRowClick?.invoke(
                                position,
                                it,
                                data[position][i],
                                data[position][i].isSubTable,
                                data[position][i].isFrom,
                                formData)
                        }
                    }
                }
            }
        }

        // Notify listener after binding
        onRowBound?.invoke(position, textViews, imageViews)

    }

    /**
     * Adapter for the fixed left column: one cell per displayed row, showing that row's first
     * cell, sized to the first column's width.
     */
    inner class LeftViewAdapter : RecyclerView.Adapter<LeftViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_table_cell, parent, false)
            val width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                titles[0].width.toFloat(),
                parent.context.resources.displayMetrics
            ).toInt()
            v.layoutParams = ViewGroup.LayoutParams(width, tableLayout.cellHeight.toInt())
            v.setBackground(
                TableLineBg.createLeftLineDrawable(
                    tableLayout.dividerColorHeader,
                    tableLayout.verticalHeaderBackgroundColor
                )
            )
            (v as LinearLayout).setGravity(Gravity.LEFT or Gravity.CENTER_VERTICAL or Gravity.START)

            return LeftViewHolder(v)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: LeftViewHolder, position: Int) {
            val txt =  holder.itemView.findViewById<TextView>(android.R.id.text1)
            val img = holder.itemView.findViewById<ImageView>(android.R.id.icon)
            txt.setTextColor(tableLayout.verticalHeaderTextColor)
            // The text goes through Utility.translate before display, unlike the body cells.
            txt.text = Utility.translate("3015", getRowData(position)[0].value)
            txt.gravity = Gravity.START
            val px16 = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16F,
                titleView.context.resources.displayMetrics
            ).toInt()
            txt.gravity = Gravity.START
            // The icon is inset 16dp from the start edge, 32 px at density 2.0.
            img.setPadding(px16, 0, 0, 0)

            if (data[position][0].isIcon) {
                var resIcon: Int
                val imageHelper = ImageHelper.getOrCreate(holder.itemView.context)

                resIcon = imageHelper.getTableIconResId(data[position][0].icon)

                showIcon(resIcon, img, txt)
            } else {
                hideIcon(img, txt)
            }

            // Same clickable coloring as the body cells, taken from the row's first cell.
            if (data[position][0].isClickable) {
                // Color clickable text
               txt.setTextColor(ContextCompat.getColor(tableLayout.context, welratec.trakzee.R.color.clickable_text))
            }

            // The listener runs last, after all default styling, so its changes to the text, icon
            // or row view are kept.
            getLeftCellListener()?.invoke(position,txt,img,holder.itemView)
        }
    }

    /**
     * Plain holder shared by the left-column and checkbox adapters, which look up child views by
     * id on each bind.
     */
    inner class LeftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Diff callback for efficient updates
     */
    private inner class SwapDiffCallback : DiffUtil.Callback() {
        lateinit var newList: List<ArrayList<TableData>>

        override fun getOldListSize() = this@BaseDashboardTableAdapter.data.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = this@BaseDashboardTableAdapter.data[oldItemPosition]
            val newItem = newList[newItemPosition]
            return isSameReference(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = this@BaseDashboardTableAdapter.data[oldItemPosition]
            val newItem = newList[newItemPosition]
            return compareContents(oldItem, newItem)
        }
    }

    private inner class SwapSearchDiffCallback : DiffUtil.Callback() {
        lateinit var newList: List<ArrayList<TableData>>

        override fun getOldListSize() = this@BaseDashboardTableAdapter.copyObjects.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = this@BaseDashboardTableAdapter.copyObjects[oldItemPosition]
            val newItem = newList[newItemPosition]
            return isSameReference(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = this@BaseDashboardTableAdapter.copyObjects[oldItemPosition]
            val newItem = newList[newItemPosition]
            return compareContents(oldItem, newItem)
        }
    }
}
