/*
 * Shows a place search dialog whose query field drives a search and whose list offers the results.
 * Non-empty text calls searchPlaceViewModel.searchPlace, and the results reach the list only when
 * the owner passes them to showSuggestions. That method turns each suggestion into a list item
 * keyed by its magicKey. A click finds that item by id and passes its id and name to
 * onItemSelected. show() and back press both clear the list and the query before the dialog
 * appears or closes.
 */
package welratec.trakzee.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.databinding.LayDialogSingleSelectionBinding
import welratec.trakzee.main.expense.filter.adapter.SingleSelectionOsmAdapter
import welratec.trakzee.models.DefaultOsmItem
import welratec.trakzee.models.SuggestionsItem
import welratec.trakzee.viewmodel.SearchPlaceViewModel

class PlaceSearchDialog(
    context: Context,
    themeResId: Int,
    searchPlaceViewModel : SearchPlaceViewModel
) : AppCompatDialog(context, themeResId) {
    private val binding = LayDialogSingleSelectionBinding.inflate(LayoutInflater.from(context))
    private var adapter: SingleSelectionOsmAdapter
    /**
     * Holds the latest suggestions; click lookups search this list, so it must match what the
     * adapter shows.
     */
    private val items: ArrayList<DefaultOsmItem> = arrayListOf()
    private var searchText: AutoCompleteTextView
    /**
     * Receives the chosen suggestion's magicKey and text, in that order.
     */
    var onItemSelected: ((String?, String?) -> Unit)? = null

    init {
        // With cancel disabled, the default back handling does not close the dialog, which is why
        // onBackPressed dismisses it explicitly.
        setCancelable(false)
        setContentView(binding.root)
        binding.iconView.setOnClickListener { onCancelClicked() }
        adapter = SingleSelectionOsmAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The binding's searchView must contain a view with appcompat's search_src_text id, since
        // the text watcher is attached to it.
        searchText = binding.searchView.findViewById(androidx.appcompat.R.id.search_src_text)
        searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only an empty field resets the list and shows the prompt; any other text
                // runs a search.
                if (s.isNullOrEmpty()) {
                    binding.noDataBinding.noDataText.text = context.getString(R.string.search_prompt)
                    adapter.clearAll()
                }
                else {
                    // Every change that leaves text starts a new search, so one is started per
                    // keystroke.
                    searchPlaceViewModel.searchPlace(s.toString())
                    binding.noDataBinding.noDataText.text = context.getString(R.string.searching)
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        adapter.setOnItemClickListener(object : SingleSelectionOsmAdapter.OnItemClickListener {
            override fun onItemSelected(selectedValue: String) {
                // Finds the first item with the clicked id; if none matches, nothing is reported.
                items.firstOrNull { it.id == selectedValue }?.let {
                    onItemSelected?.invoke(
                        it.id,
                        it.name
                    )
                }
            }
        })
    }

    private fun onCancelClicked() {
        // hide() keeps the dialog, its list and its query; show() resets them before the next use.
        hide()
    }

    fun showSuggestions(suggestions: ArrayList<SuggestionsItem>) {
        // An empty result leaves the previous list and the current status text in place.
        if (suggestions.isNotEmpty()) {
            binding.noDataBinding.root.visibility = View.GONE
            // Each batch replaces the previous suggestions instead of adding to them.
            items.clear()
            suggestions.forEach {suggestionItem ->
                items.add(DefaultOsmItem(suggestionItem.magicKey, suggestionItem.text))

            }
            adapter.updateBranches(items, "0")
        }
    }

    fun setDialogTitle(title: String) {
        binding.titleText.text = title
    }


    override fun onBackPressed() {
        adapter.clearAll()
        // Clearing the text fires the watcher, which restores the prompt and empties the adapter.
        searchText.setText("")
        dismiss()
        super.onBackPressed()
    }

    override fun show() {
        adapter.clearAll()
        // As in onBackPressed, this also triggers the watcher's empty-text branch.
        searchText.setText("")
        // Needed because showSuggestions hides the status view, and nothing else shows it again.
        binding.noDataBinding.root.visibility = View.VISIBLE
        searchText.requestFocus()
        super.show()
    }
}
