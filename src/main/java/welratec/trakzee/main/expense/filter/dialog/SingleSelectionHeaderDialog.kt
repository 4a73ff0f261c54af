/*
 * Works like SingleSelectionDialog but fills a SingleSelectionHeaderAdapter through setData and
 * has no add menu. setItems records the preselected id, scrolls to it and fills itemNames. A row
 * tap confirms the adapter's choice, calls the listener and dismisses. The back key and back icon
 * push the stored selectedId back into the adapter instead. Search text filters the adapter and is
 * cleared on each dismiss.
 */
package welratec.trakzee.main.expense.filter.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.databinding.DialogSingleSelectionBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.expense.filter.adapter.SingleSelectionHeaderAdapter
import welratec.trakzee.models.DefaultItem

class SingleSelectionHeaderDialog(context: Context,
                                  theme: Int) :
    AppCompatDialog(context, theme) {
    private val binding = DialogSingleSelectionBinding.inflate(LayoutInflater.from(context))
    private lateinit var adapter: SingleSelectionHeaderAdapter
    private var selectionListener: ((selectedValue: Int, name: String) -> Unit)? = null
    /**
     * Last confirmed id, used to reset the adapter when the dialog closes without a row tap.
     */
    private var selectedId: Int = 0


    init {
        setCancelable(false)
        setContentView(binding.root)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.toolbar.setNavigationOnClickListener {
            // Puts the confirmed id back into the adapter so an unconfirmed choice is not kept.
            adapter.selectId(selectedId)
            dismiss()
        }

        adapter = SingleSelectionHeaderAdapter(context)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())

        adapter.setOnItemClickListener(object : SingleSelectionHeaderAdapter.OnItemClickListener {
            override fun onItemSelected(selectedValue: Int) {
                confirmSelection()
            }
        })
    }

    /**
     * The listener receives the adapter's id and name before dismiss clears the query.
     */
    private fun confirmSelection() {
        selectedId = adapter.selectedId
        adapter.selectId(selectedId)
        selectionListener?.invoke(selectedId, adapter.selectedName)
        dismiss()
    }

    /**
     * Scrolls to the first row whose id matches checkId; with no match the position is left as it
     * is.
     */
    fun setItems(adapterItems: ArrayList<DefaultItem>, checkId: Int) {
        selectedId = checkId
        adapter.setData(adapterItems, checkId)
        for (i in 0 until adapterItems.size) {
            if (adapterItems[i].id == checkId) {
                binding.recyclerView.scrollToPosition(i)
                break
            }
        }
        for (i in adapterItems) {
            itemNames[i.id] = i.name
        }
    }

    fun getBinding(): DialogSingleSelectionBinding {
        return binding
    }
    /**
     * Keyed by id, filled by setItems and not read anywhere in this class.
     */
    private val itemNames: Hashtable<Int, String> = Hashtable()
    fun setSelectionListener(listener: ((selectedValue: Int, name: String) -> Unit)?) {
        selectionListener = listener
    }

    fun setDialogTitle(title: String) {
        this.binding.toolbar.toolbar.title = title
    }

    override fun dismiss() {
        // An empty query resets the adapter filter through onQueryTextChange, so the list reopens
        // unfiltered.
        this.binding.searchView.setQuery("", false)
        this.binding.searchView.clearFocus()
        Utility.hideKeyboard(context, this.binding.recyclerView)
        super.dismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        adapter.selectId(selectedId)
        this.dismiss()
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(text: String): Boolean {
            adapter.filter.filter(text)
            binding.searchView.clearFocus()
            return true
        }

        override fun onQueryTextChange(text: String): Boolean {
            // Filter exceptions are printed and dropped so typing cannot crash the dialog.
            try {
                adapter.filter.filter(text)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return true
        }
    }
}
