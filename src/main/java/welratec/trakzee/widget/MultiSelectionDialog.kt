/*
 * Shows a searchable multi-select list of SpinnerItem entries in a non-cancelable dialog and
 * reports the chosen ids and a text summary to a DialogSelectionIntegration. setItems or
 * setSelection load the committed checkId string, and the adapter holds the live ticks. Done
 * checks the count limits, commits the adapter's ids, notifies the integration and closes. Back
 * and the toolbar arrow instead push the committed checkId back into the adapter, so ticks made
 * since the last commit are dropped.
 */
package welratec.trakzee.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.MultiSelectionAdapter
import welratec.trakzee.databinding.LayDialogMultiSelectionBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.SpinnerItem

/**
 * A selectionLimit or minSelectionLimit of 0 turns that check off. The default maxLimitMessage
 * formats selection_limit_validation with selectionLimit.
 */
class MultiSelectionDialog(
    context: Context,
    theme: Int,
    isCheckIds: Boolean = false,
    selectionLimit: Int = 0,
    minSelectionLimit: Int = 0,
    maxLimitMessage: String = String.format(
        context.getString(R.string.selection_limit_validation),
        selectionLimit
    ),
    minLimitMessage: String = ""
) : AppCompatDialog(context, theme) {
    private val binding = LayDialogMultiSelectionBinding.inflate(
        LayoutInflater.from(context)
    )

    private var adapter: MultiSelectionAdapter? = null
    /**
     * Last committed selection, restored into the adapter on back or the arrow; empty until
     * setItems, setSelection or Done sets it.
     */
    private var checkId: String? = ""
    private lateinit var context: Context
    private var integration: DialogSelectionIntegration? = null


    init {
        setCancelable(false)
        setContentView(binding.root)
        this.context = context
        binding.toolbarBack.toolbar.setNavigationOnClickListener {
            checkId?.let {
                adapter?.setCheckedIds(it)
            }
            dismiss()
        }
        binding.toolbarBack.toolbar.inflateMenu(R.menu.menu_done)
        binding.toolbarBack.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_done -> {
                    if (isShowing) {
                        // Only save when the selection count is within the configured limits
                        when {
                            (selectionLimit != 0 && adapter?.getCheckedCount()!! > selectionLimit) -> {
                                Toast.makeText(this.context, maxLimitMessage, Toast.LENGTH_SHORT)
                            }
                            (minSelectionLimit != 0 && adapter?.getCheckedCount()!! < minSelectionLimit) -> {
                                Toast.makeText(this.context, minLimitMessage, Toast.LENGTH_SHORT)
                            }
                            else -> {
                                // Read the ids, hand them back to the adapter, notify the
                                // integration with ids and summary, then dismiss.
                                checkId = adapter?.getCheckedIdsString(isCheckIds)
                                adapter?.setCheckedIdsAndAll(checkId)
                                integration?.onItemSelected(checkId!!, getSelectedSummary())
                                dismiss()
                                null
                            }
                        }?.show()
                    }
                }
            }
            false
        }

        this.adapter = MultiSelectionAdapter(this.context)

        binding.recyclerView.apply {
            adapter = this@MultiSelectionDialog.adapter
            layoutManager = LinearLayoutManager(this@MultiSelectionDialog.context)
        }
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())

        // Search text is matched against each item's spinnerText.
        adapter?.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<SpinnerItem> {
            override fun apply(item: SpinnerItem): String {
                return item.spinnerText
            }
        })

    }

    /**
     * The cast is unchecked, so non-SpinnerItem elements fail only when the adapter reads them.
     * The checkId becomes the committed selection.
     */
    fun setItems(items: ArrayList<*>, checkId: String) {
        this.checkId = checkId
        @Suppress("UNCHECKED_CAST")
        adapter?.setItemsAndCheckIds(items as ArrayList<SpinnerItem>, checkId)
    }

    fun getAdapter(): MultiSelectionAdapter? {
        return adapter
    }

    /**
     * Joins checked ids with commas, skipping "0"; a comma is prepended only once something is
     * written, so "0","5","7" give "5,7".
     */
    fun getSavedItems(): String {
        val result = StringBuilder()
        adapter?.getCheckedIdList()?.forEach {
            if (it != 0.toString()) {
                var item = it

                if (result.isNotEmpty()) {
                    item = ",$item"
                }

                result.append(item)
            }
        }
        return result.toString()
    }

    /**
     * An id "0" gives "All"; more than two ids give the first text plus the text count minus one,
     * e.g. A, B, C gives "A  +2"; otherwise texts are comma-joined, e.g. "A,B".
     */
    fun getSelectedSummary(): String {
        val itemIds = adapter?.getCheckedIdList()

        return if (itemIds!!.contains("0")) {
            "All"
        } else if (itemIds.size > 2) {
            val text = adapter?.getCheckedTextList()?.size
            val count = (text!! - 1).toString()
            adapter?.getCheckedTextList()!![0] + "  +" + count
        } else {
            val builder = java.lang.StringBuilder()

            for (s in adapter?.getCheckedTextList()!!) {
                var item = s

                if (builder.isNotEmpty()) {
                    item = ",$item"
                }

                builder.append(item)
            }

            builder.toString()
        }
    }

    /**
     * Same shortening without "All": ["x","y","z"] gives "x  +2", ["x","y"] gives "x,y", an empty
     * list gives "".
     */
    fun summarize(list: List<String>): String {
        return when {
            list.size > 2 -> {
                list[0] + "  +" + (list.size - 1)
            }
            else -> {
                val result = StringBuilder()
                for (item in list) {
                    var item = item
                    if (result.isNotEmpty()) {
                        item = ",$item"
                    }
                    result.append(item)
                }
                result.toString()
            }
        }
    }

    /**
     * Every close path, Done included, leaves the search text empty and unfocused; the query is
     * cleared without submitting.
     */
    override fun dismiss() {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.resetRecyclerView(this.context, binding.recyclerView)
        super.dismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        checkId?.let {
            adapter?.setCheckedIds(it)
        }
        dismiss()
    }

    fun hideSearch() {
        binding.searchView.visibility = View.GONE
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {

        /**
         * Filtering exceptions are printed and swallowed so typing cannot crash the dialog.
         */
        override fun onQueryTextChange(newText: String): Boolean {
            try {
                getAdapter()?.filter?.filter(newText)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            getAdapter()?.filter?.filter(query)
            binding.searchView.clearFocus()
            return true
        }
    }

    fun setIntegration(integration: DialogSelectionIntegration) {
        this.integration = integration
    }

    /**
     * Commits and applies a selection without notifying the integration.
     */
    fun setSelection(checkId: String) {
        this.checkId = checkId
        adapter?.setCheckedIdsAndAll(checkId)
    }

    fun setDialogTitle(title: String) {
        binding.toolbarBack.toolbar.title = title
    }
}
