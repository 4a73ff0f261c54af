/*
 * Lets the user arrange the tooltip widgets of one widget type, with a draggable list of checked
 * items and a second list of unchecked items that can be added. Both lists are filtered from the
 * view model's widgetRightsItems, which is re-sorted checked-first and then by index after every
 * add or remove. Each add or remove sets tooltipEnabled, so leaving afterwards asks before
 * discarding. Saving goes through the view model, and the activity finishes with RESULT_OK only
 * when saveArrangementResult reports success.
 */
package welratec.trakzee.main.tooltip

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipUnSelectedWidgetAdapter
import welratec.trakzee.adapter.tooltip.TooltipWidgetEditArrangementAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTooltipWidgetArrangementActivityV2Binding
import welratec.trakzee.dialog.TooltipWidgetEditDialog
import welratec.trakzee.extension.showResultError
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.TooltipWidgetRightsItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.dragablerecycler.OnStartDragListener
import welratec.trakzee.widget.dragablerecycler.SimpleItemTouchHelperCallback

class TooltipWidgetArrangementActivityV2 :
    BaseActivity<ActivityTooltipWidgetArrangementActivityV2Binding>(ActivityTooltipWidgetArrangementActivityV2Binding::inflate),
    OnStartDragListener {
    /**
     * Filters both lists by item widgetType; it is set from the "static" extra in onCreate before
     * setupAdapters reads it.
     */
    private var widgetType: String = ""
    private val viewModel: TooltipViewModelV2 by viewModels()
    /**
     * Null until setupAdapters runs, so onStartDrag does nothing before then.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    private lateinit var editArrangementAdapter: TooltipWidgetEditArrangementAdapter
    private lateinit var unSelectedWidgetAdapter: TooltipUnSelectedWidgetAdapter

    /**
     * Attaches drag support to list1 only, so the unselected list in list2 cannot be reordered by
     * dragging.
     */
    private fun setupAdapters() {
        unSelectedWidgetAdapter = TooltipUnSelectedWidgetAdapter()
        editArrangementAdapter = TooltipWidgetEditArrangementAdapter(this, this, viewModel)
        val callback = SimpleItemTouchHelperCallback(editArrangementAdapter)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper?.attachToRecyclerView(binding.list1)
        // Sorts in place because !isCheck puts false first: items (checked, index 3), (unchecked,
        // index 1), (checked, index 0) end up in the order index 0, index 3, index 1.
        viewModel.widgetRightsItems.sortWith(
            compareBy<TooltipWidgetRightsItem> { !it.isCheck }
                .thenBy { it.index }
        )
        val sortedItems = viewModel.widgetRightsItems
        editArrangementAdapter.updateWidgetArrangementItems(sortedItems.filter { it.isCheck && it.widgetType == widgetType }
            .toCollection(ArrayList()))
        // Items with categoryId 60 are never offered in the unselected list, so once checked they
        // can't be removed and re-added here.
        unSelectedWidgetAdapter.setItems(sortedItems.filter { it.categoryId != 60 && !it.isCheck && it.widgetType == widgetType }
            .toCollection(ArrayList()))
    }

    /**
     * tooltipEnabled is only set by the add and remove handlers below, so the discard prompt
     * appears only after a change.
     */
    private fun handleExit() {
        if (viewModel.tooltipEnabled) {
            showExitDialog()
        } else {
            finish()
        }
    }

    private fun setupEditToolbar() {
        setupToolbar()
        setActionBarTitle(getString(R.string.edit_widget_title))
        binding.toolbar.toolbar.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_navigation_back)
        // Zero insets keep the title right next to the back icon.
        binding.toolbar.toolbar.setContentInsetsRelative(0, 0)
        binding.toolbar.toolbar.setContentInsetStartWithNavigation(0)
        binding.toolbar.toolbar.setNavigationOnClickListener {
            handleExit()
        }
    }

    private fun showExitDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.discard_changes_message)
        builder.setPositiveButton(
            getString(R.string.yes)
        ) { dialogInterface: DialogInterface, _: Int ->
            dialogInterface.dismiss()
            finish()
        }
        builder.setNegativeButton(
            getString(R.string.no)
        ) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
        builder.show()
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Widget Arrangement ToolTip")
    }

    /**
     * Forwards a drag start to the ItemTouchHelper attached to list1.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupEditToolbar()
        // Must run before setupAdapters, which sorts and filters widgetRightsItems.
        viewModel.updateWidgetJsonDataIntoWidgetRights()
        widgetType = intent.getStringExtra("static") ?: ""
        setupAdapters()
        binding.list1.adapter = editArrangementAdapter
        binding.list2.adapter = unSelectedWidgetAdapter
        unSelectedWidgetAdapter.setOnItemClick { position, data ->
            viewModel.tooltipEnabled = true
            // If no item has that categoryId, nothing is checked, but both lists are still
            // rebuilt.
            viewModel.widgetRightsItems.find { it.categoryId == data.categoryId }?.isCheck = true
            val sortedItems = viewModel.widgetRightsItems.sortedWith(compareBy<TooltipWidgetRightsItem> { !it.isCheck }
                .thenBy { it.index }).toMutableList()
            // Clearing and refilling keeps the view model's own list instance, so its stored order
            // matches what the adapters show.
            viewModel.widgetRightsItems.clear()
            viewModel.widgetRightsItems.addAll(sortedItems)
            editArrangementAdapter.updateWidgetArrangementItems(sortedItems.filter { it.isCheck && it.widgetType == widgetType }
                .toCollection(ArrayList()))
            unSelectedWidgetAdapter.setItems(sortedItems.filter { it.categoryId != 60 && !it.isCheck && it.widgetType == widgetType }
                .toCollection(ArrayList()))
        }
        editArrangementAdapter.setOnItemClickListener {
            // Only opens the edit dialog for that category; the lists are not rebuilt here.
            TooltipWidgetEditDialog(this, viewModel, it.categoryId).show()
        }
        editArrangementAdapter.setOnItemPositionClickListener { _, data ->
            viewModel.tooltipEnabled = true
            viewModel.widgetRightsItems.find { it.categoryId == data.categoryId }
                ?.apply {
                    // An item with categoryId 60 stays checked, yet the lists are still re-sorted
                    // and refreshed.
                    if (categoryId != 60) {
                        isCheck = false
                    }
                }
            val sortedItems = viewModel.widgetRightsItems.sortedWith(compareBy<TooltipWidgetRightsItem> { !it.isCheck }
                .thenBy { it.index }).toMutableList()
            viewModel.widgetRightsItems.clear()
            viewModel.widgetRightsItems.addAll(sortedItems)
            editArrangementAdapter.updateWidgetArrangementItems(sortedItems.filter { it.isCheck && it.widgetType == widgetType }
                .toCollection(ArrayList()))
            unSelectedWidgetAdapter.setItems(sortedItems.filter { it.categoryId != 60 && !it.isCheck && it.widgetType == widgetType }
                .toCollection(ArrayList()))
        }
        // Progress is hidden on every result. Success finishes with RESULT_OK, an error is shown
        // while the screen stays open, and any other state is ignored.
        viewModel.saveArrangementResult.observe(this) {
            hideProgress()
            when (it) {
                is Result.Success -> {
                    setResult(RESULT_OK)
                    finish()
                }

                is Result.Error -> {
                    it.showResultError(this)
                }
                else -> {}
            }
        }
        // Routes the system back press through the same exit check as the toolbar back icon.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleExit()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_widget_arrangement, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_save -> {
                // The outcome arrives through the saveArrangementResult observer registered in
                // onCreate, not from this call.
                viewModel.saveTooltipArrangement()
                hideProgressHud()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
