/*
 * Shows a dialog where the user picks an announcement priority from a list built from a
 * string-array resource, and reports the choice through FilterClickIntegration. The constructor
 * sets up the layout, radio group, list adapter, a hidden search view and the toolbar. Apply reads
 * the adapter's current selection, maps its index to a priority word and closes the dialog.
 * Navigation, back, show and radio changes all push the stored selectedPriority back into the
 * adapter. Because selectedPriority changes only at construction and on apply, closing without
 * applying brings back the last applied choice on the next show.
 */
package welratec.trakzee.widget

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import welratec.trakzee.R
import welratec.trakzee.adapter.AddAnnouncementFilterAdapter
import welratec.trakzee.databinding.FilterFragmentAddGeofenceBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FilterDialogAnnouncementPriority(context: FragmentActivity, private val filterListener: FilterClickIntegration?) :
    BaseFilterDialog(context), RadioGroup.OnCheckedChangeListener, TextWatcher,
    CompoundButton.OnCheckedChangeListener {

    private val binding = FilterFragmentAddGeofenceBinding.inflate(LayoutInflater.from(context))
    private var adapter: AddAnnouncementFilterAdapter? = null
    /**
     * Last applied priority label, as returned by the adapter's getSelectedItem;
     * syncAdapterSelection writes it back into the adapter.
     */
    private var selectedPriority = ""

    interface FilterClickIntegration {
        fun onPrioritySelected(selectedPriority: String)
    }

    init {
        setCancelable(false)
        setContentView(binding.root)
        binding.radioGroup.setOnCheckedChangeListener(this)

        adapter = AddAnnouncementFilterAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        val priorities = context.resources.getStringArray(R.array.announcement_priority_type)
        adapter?.setItems(ArrayList(listOf(*priorities)))
        // Seeds the applied value with whatever the adapter marks as selected right after
        // setItems; the !! throws if the adapter reports no selection.
        selectedPriority = adapter?.getSelectedItem()!!

        val searchEditText =
            binding.searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        // Converts 17dp to pixels for the current screen density (about 51px at 3x density), used
        // as the left padding of the search field's text.
        val pixelsValue = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            17f,
            context.resources.displayMetrics
        ).toInt()
        searchEditText.setPadding(pixelsValue, 0, 0, 0)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        binding.searchView.visibility = View.GONE

        binding.toolbar.toolbar.title = context.getString(R.string.filter_priority_title)
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter_apply)
        // Only action_apply is handled; returning false reports the click as not consumed.
        binding.toolbar.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_apply -> applySelectedPriority()
            }
            false
        }
        binding.toolbar.toolbar.setNavigationOnClickListener {
            commitPriority()
        }

        binding.radioButton1.visibility = View.GONE
        binding.radioButton2.visibility = View.GONE
        // The radio group listener is already registered at this point, so a change of checked
        // button here runs the same reset path as a user tap.
        binding.radioButton3.isChecked = true
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {}

    override fun show() {
        super.show()
        // Re-syncing after show drops any selection tapped during an earlier opening that was not
        // applied.
        syncAdapterSelection()
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {

        }
    }

    override fun dismiss() {
        super.dismiss()
        // Clearing the query and focus means the next opening starts with an empty search field
        // and no keyboard.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            // Shows the no-data view only when the filter leaves zero rows.
            if (count == 0) {
                binding.noData.root.visibility = View.VISIBLE
            } else {
                binding.noData.root.visibility = View.GONE
            }
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(context, binding.searchView)
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {
            // Query text filters the list only while radioExtra is checked; otherwise changes are
            // ignored.
            if (binding.radioGroup.checkedRadioButtonId == R.id.radioExtra) {
                adapter?.filter?.filter(query, TextChangeListener())
            }
            return true
        }
    }

    /**
     * Any radio change clears the search, hides the no-data view, reattaches the adapter when
     * radioExtra is checked, and then restores the applied selection.
     */
    override fun onCheckedChanged(rootView: RadioGroup, i: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.noData.root.visibility = View.INVISIBLE
        if (rootView.checkedRadioButtonId == R.id.radioExtra) {
            binding.recyclerView.adapter = adapter
        }

        syncAdapterSelection()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back behaves like toolbar navigation: it restores the applied selection before closing.
        commitPriority()
        dismiss()
    }

    private fun applySelectedPriority() {
        // The selection becomes the applied value before the network check, so even offline the
        // next show restores it, although the listener is not told.
        selectedPriority = adapter?.getSelectedItem()!!
        if (NetworkHelper.isInternetAvailable(context)) {
            filterListener?.let {
                // The word sent depends only on position: index 2 sends "medium". Any other index,
                // or a null adapter, sends nothing, but the dialog still closes.
                when (adapter?.getSelectedIndex()) {
                    0 -> it.onPrioritySelected("all")
                    1 -> it.onPrioritySelected("high")
                    2 -> it.onPrioritySelected("medium")
                    3 -> it.onPrioritySelected("low")
                }
            }
            Utility.hideKeyboard(context, binding.searchView)
            if (isShowing) {
                dismiss()
            }
        } else {
            Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    private fun commitPriority() {
        // Restore the last applied selection and close.
        syncAdapterSelection()
        Utility.hideKeyboard(context, binding.searchView)
        if (isShowing) {
            dismiss()
        }
    }

    private fun syncAdapterSelection() {
        // Selection is restored by label string, not by index.
        adapter?.setSelected(selectedPriority)
    }
}
