/*
 * Shows a searchable list of DefaultItem rows and reports one chosen id and name to a listener.
 * setItems loads the rows into SingleSelectionAdapter, records the preselected id and fills a name
 * table. A row tap runs confirmSelection, which copies the adapter's choice into selectedId, calls
 * the listener and dismisses. The back key and back icon instead push the stored selectedId back
 * into the adapter. With showAddMenu, an add action opens a second dialog that inserts a typed
 * name under addNewItemId and reports it as the selection.
 */
package welratec.trakzee.main.expense.filter.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.databinding.DialogAddSubTypeNameBinding
import welratec.trakzee.databinding.DialogSingleSelectionBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.expense.filter.adapter.SingleSelectionAdapter
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.widget.BaseRecyclerAdapter

/**
 * setCancelable(false) keeps the dialog from being cancelled by the default cancel path, so it
 * closes only through the code below.
 */
class SingleSelectionDialog(context: Context,
                            theme: Int,
                            /* show add menu in toolbar */
                            showAddMenu: Boolean = false,
                            /* id given to an item added from the add menu */
                            private val addNewItemId: Int = 0,
                            private val title: String = "",
                            private val hint: String = "",
                            private val messageValidation: String = "") :
    AppCompatDialog(context, theme) {
    private val binding = DialogSingleSelectionBinding.inflate(LayoutInflater.from(context))
    private lateinit var adapter: SingleSelectionAdapter
    private var selectionListener: ((selectedValue: Int, name: String) -> Unit)? = null
    /**
     * Last confirmed id, 0 until setItems or a selection sets it; it is what the adapter is reset
     * to when the dialog closes without a row tap.
     */
    private var selectedId: Int = 0
    private var addItemDialog: AlertDialog? = null

    init {
        setCancelable(false)
        setContentView(binding.root)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.toolbar.setNavigationOnClickListener {
            // Reasserts the confirmed id in the adapter before closing, so the adapter's selection
            // matches selectedId.
            adapter.selectId(selectedId)
            dismiss()
        }

        adapter = SingleSelectionAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        // Search text is matched against each item's name only.
        adapter.addFilterConsumers(object :
            BaseRecyclerAdapter.FilterConsumer<DefaultItem> {
            override fun apply(item: DefaultItem): String {
                return item.name
            }
        })


        adapter.setOnItemClickListener(object : SingleSelectionAdapter.OnItemClickListener {
            override fun onItemSelected(selectedValue: Int) {
                confirmSelection()
            }
        })

        if (showAddMenu) {
            binding.toolbar.toolbar.inflateMenu(R.menu.menu_add)
            binding.toolbar.toolbar.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.action_add) {
                    showAddItemDialog()
                }
                // Returning false reports the click as not consumed, but the add dialog has
                // already been opened.
                false
            }
        }
    }

    /**
     * Reads both id and name from the adapter before dismiss clears the search query.
     */
    private fun confirmSelection() {
        selectedId = adapter.selectedId
        adapter.selectId(selectedId)
        selectionListener?.invoke(selectedId, adapter.selectedName)
        dismiss()
    }

    private fun showAddItemDialog() {


        val builder = CustomAlertDialogBuilder(
            context, R.style.AlertDialogTheme
        )
        val binding = DialogAddSubTypeNameBinding.inflate(LayoutInflater.from(context))
        builder.setView(binding.root)
        builder.setTitle(title)
        builder.setCancelable(false)
        binding.nameEditText.setText("")
        binding.nameInputLayout.hint = hint
        binding.secondButton.setOnClickListener { //add if not duplicate
            val list =adapter.getItems()
            // drop an item added earlier with the same id
            list.removeAll { it.id == addNewItemId }
            val name = binding.nameEditText.text.toString()
            if (name.isNotEmpty()) {
                // Names are compared exactly: with Fuel and Food listed, typing Food finds a
                // match, so nothing is added or reported, yet the add dialog still closes below.
                var exist = list.find { it.name == name }
                if (exist == null) {
                    val item = DefaultItem(addNewItemId, name)
                    list.add(item)
                    // Passing addNewItemId as the check id marks the new row as selected.
                    adapter.updateBranches(list,addNewItemId)
                    selectionListener?.invoke(item.id, item.name)
                    // Stored so that a later back press restores the new item rather than the
                    // earlier one; the outer dialog stays open.
                    selectedId = item.id
                }
                Utility.hideKeyboard(context, binding.root)
                addItemDialog?.dismiss()

            } else {

                // An empty name keeps the add dialog open and only shows messageValidation.
                Toast.makeText(context, messageValidation, Toast.LENGTH_SHORT).show()
            }

        }
        binding.firstButton.setOnClickListener {
            Utility.hideKeyboard(context, binding.root)
            addItemDialog?.dismiss()
        }


        // The button listeners read addItemDialog when clicked, so assigning it here, after they
        // are set, is enough for them to dismiss it.
        addItemDialog = builder.create()
        addItemDialog?.show()
    }

    /**
     * Scrolls to the first row whose id equals checkId; if none matches, the list is not scrolled.
     */
    fun setItems(adapterItems: ArrayList<DefaultItem>, checkId: Int) {
        selectedId = checkId
        adapter.updateBranches(adapterItems, checkId)
        for (i in 0 until adapterItems.size) {
            if (adapterItems[i].id == checkId) {
                binding.recyclerView.scrollToPosition(i)
                break
            }
        }
        // Names are added to itemNames and never removed; a repeated id keeps the name from the
        // latest call.
        for (i in adapterItems) {
            itemNames[i.id] = i.name
        }
    }

    fun getAdapter(): SingleSelectionAdapter {
        return adapter
    }

    fun getBinding(): DialogSingleSelectionBinding {
        return binding
    }


    /**
     * Filled only by setItems, so an item created through the add dialog gets no entry unless its
     * id was also loaded.
     */
    private val itemNames: Hashtable<Int, String> = Hashtable()
    /**
     * Returns selectedId as text when it was loaded, e.g. "5" for id 5, otherwise an empty string.
     */
    fun getSelectedValue(): String {
        return if (itemNames.size > 0 && itemNames.containsKey(selectedId))
            selectedId.toString()
        else ""
    }

    fun getSelectedText(): String {
        return if (itemNames.size > 0 && itemNames.containsKey(selectedId))
            "" + itemNames[selectedId]
        else ""
    }

    fun hideSearchView() {
        binding.searchView.visibility = View.GONE
    }

    fun setSelectionListener(listener: ((selectedValue: Int, name: String) -> Unit)?) {
        selectionListener = listener
    }

    fun setDialogTitle(title: String) {
        this.binding.toolbar.toolbar.title = title
    }

    override fun dismiss() {
        // Setting an empty query runs onQueryTextChange, which resets the filter so the full list
        // shows next time.
        this.binding.searchView.setQuery("", false)
        this.binding.searchView.clearFocus()
        Utility.hideKeyboard(context, this.binding.recyclerView)
        super.dismiss()
    }

    /**
     * Restores the confirmed id in the adapter before closing.
     */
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
            // Any exception from filtering is printed and dropped so typing does not crash the
            // dialog.
            try {
                adapter.filter.filter(text)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return true
        }
    }


}
