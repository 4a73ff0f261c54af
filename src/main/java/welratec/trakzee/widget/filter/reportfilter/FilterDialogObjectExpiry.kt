/*
 * Builds a filter dialog with a single status list, where the user picks an option and applies it
 * through a callback. The constructor wires the toolbar, radio group and search box, then checks
 * the radio button last so the list is set up after `adapter` exists. `savedSelection` holds the
 * last applied choice. Apply updates it, while the navigation button, back press and the base
 * `onSelectionChanged` hook all reset the adapter to it, so unapplied picks are dropped.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.ObjectExpiryStatusAdapter
import welratec.trakzee.databinding.FilterFragmentObjectExpiryBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FilterDialogObjectExpiry(mContext: FragmentActivity, filterClickIntegration: FilterClickIntegration?) : BaseFilterDialog(mContext),
        RadioGroup.OnCheckedChangeListener,
        FilterVehicleAdapter.OnChildCheckVehicleChange {
    val binding = FilterFragmentObjectExpiryBinding.inflate(LayoutInflater.from(context))
    /**
     * Nullable. When it is null, Apply does nothing and the dialog stays open.
     */
    private val clickIntegration: FilterClickIntegration? = filterClickIntegration
    private lateinit var adapter: ObjectExpiryStatusAdapter
    /**
     * The selection last confirmed by Apply, kept as the adapter's string form so it can be passed
     * back to `setSelectedItem`.
     */
    private var savedSelection = ""

    init {
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        binding.toolbar.toolbar.title = mContext.getString(R.string.filter)
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbar.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.action_apply) {
                // Read before the network check but stored only after it passes, so an offline
                // Apply leaves the previous confirmed choice untouched.
                val selectedPosition = adapter.getSelectedItem()
                if (NetworkHelper.isInternetAvailable(context)) {
                    clickIntegration?.let {
                        savedSelection = selectedPosition
                        it.onPositionSelected(adapter.getSelectedValue())
                        Utility.hideKeyboard(context, binding.searchView)
                        if (isShowing) {
                            dismiss()
                        }
                    }
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // The listener always returns false, including after a successful Apply.
            false
        }
        binding.toolbar.toolbar.setNavigationOnClickListener {
            // Discards any unapplied pick by restoring the last confirmed selection before
            // closing.
            adapter.setSelectedItem(savedSelection)
            Utility.hideKeyboard(context, binding.searchView)
            if (isShowing) {
                dismiss()
            }
        }
        binding.radioGroup.setOnCheckedChangeListener(this)
        val linearLayoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.layoutManager = linearLayoutManager
        adapter = ObjectExpiryStatusAdapter(mContext)
        // Seeds the confirmed selection with the adapter's initial choice, so an early cancel
        // restores that default.
        savedSelection = adapter.getSelectedItem()
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        // Comes after the adapter is assigned because checking a button fires `onCheckedChanged`,
        // which reads the lateinit `adapter` on the status branch.
        binding.radioButton.isChecked = true
        onSelectionChanged = {
            adapter.setSelectedItem(savedSelection)
        }
    }


    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            // Shows the empty placeholder only when the filter leaves zero rows. For example, 0
            // shows it and 4 hides it.
            binding.noData.root.visibility =
                    if (count == 0) View.VISIBLE else View.GONE
        }
    }

    override fun onChildChecked() {
        // Builds the label as the vehicle string plus the selected count, for example " ( 3 ) "
        // appended when three vehicles are checked.
        binding.radioButton.text = context.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
    }

    interface FilterClickIntegration {
        fun onPositionSelected(selectedPosition: Int)
    }

    override fun dismiss() {
        super.dismiss()
        // Passing false clears the query without submitting it, so the next open starts with an
        // empty search.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base back handling so the adapter reverts to the last applied selection.
        // The `isShowing` check skips a second dismiss if the dialog is already closed.
        adapter.setSelectedItem(savedSelection)
        Utility.hideKeyboard(context, binding.searchView)
        if (isShowing) {
            dismiss()
        }
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        // INVISIBLE keeps the placeholder's space while a new list loads. The `TextChangeListener`
        // later switches it between VISIBLE and GONE.
        binding.noData.root.visibility = View.INVISIBLE
        binding.searchView.visibility = View.VISIBLE
        binding.extraView.visibility = View.VISIBLE
        when (radioGroup.checkedRadioButtonId) {
            R.id.rbStatus -> {
                binding.recyclerView.adapter = adapter
                // The status list is not searchable, so the search box and extra view are hidden
                // on that tab only.
                binding.searchView.visibility = View.GONE
                binding.extraView.visibility = View.GONE
            }
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {
            when (binding.radioGroup.checkedRadioButtonId) {
                // Filtering runs only while the status tab is checked. A new completion listener
                // per query updates the empty placeholder.
                R.id.rbStatus -> adapter.filter.filter(query, TextChangeListener())
            }
            return true
        }
    }
}
