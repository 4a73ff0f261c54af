/*
 * Shows a filter dialog where the user picks one recording mode from three fixed entries (ids "0",
 * "1" and "2") in a single-selection list. The list is attached to the RecyclerView when the
 * rbRecordingMode radio button is checked. Apply reads the adapter's selected id and, if a
 * listener exists and the network is up, stores it, notifies the listener, closes the dialog and
 * reloads filters. Cancel and back both report isReady to the view model, reset selectedMode and
 * close the dialog.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.SingleSelectionAdapter
import welratec.trakzee.databinding.FilterRecordingHistoryFragmentBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FilterRecordingHistoryDialog(
    private val context: FragmentActivity,
    private val clickIntegration: FilterClickIntegration?,
    screenId: Int = 0
) : BaseFilterDialog(context, screenId = screenId), RadioGroup.OnCheckedChangeListener {
    private val adapter: SingleSelectionAdapter = SingleSelectionAdapter(activity)
    private var initialMode: String = "0"
    private val binding = FilterRecordingHistoryFragmentBinding.inflate(LayoutInflater.from(context))
    private var selectedMode: String = "0"

    init {
        setContentView(binding.root)
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // The button is checked after the change listener is registered, so onCheckedChanged also
        // runs for this initial state.
        binding.radioButton.isChecked = true
        binding.toolbarBack.toolbar.title = activity.getString(R.string.filter)
        binding.toolbarBack.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbarBack.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_apply) {
                submitSelection()
            }
            false
        }
        binding.toolbarBack.toolbar.setNavigationOnClickListener { cancelSelection() }
        adapter.clearAll()
        val items = ArrayList<SpinnerItem>()
        items.add(SpinnerItem("0", activity.getString(R.string.all)))
        items.add(SpinnerItem("1", activity.getString(R.string.single_recording)))
        items.add(SpinnerItem("2", activity.getString(R.string.ninja_smart_recording)))
        // selectedMode is still "0" here, so the "all" entry starts as the marked selection.
        adapter.setItems(items, selectedMode)
    }

    interface FilterClickIntegration {
        abstract fun onModeSelected(mode: String)

    }

    private fun submitSelection() {
        // apply the selected mode only when a listener is set
        val uuid = adapter.getSelectedId()
        if (clickIntegration != null) applyMode(uuid)
    }

    private fun applyMode(mode: String) {
        // With no connection, a toast is shown and the dialog stays open; neither selectedMode nor
        // the listener is touched.
        if (!NetworkHelper.isInternetAvailable(context)) {
            Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            return
        }

        // isReady is cleared before the listener is notified; cancelSelection later passes this
        // flag to the view model's close event.
        isReady = false
        selectedMode = mode
        clickIntegration?.onModeSelected(mode)

        if (isShowing) dismiss()
        reloadFilters()
    }

    private fun cancelSelection() {
        // restore last applied
        viewModel.setCloseEvent(isReady)
        selectedMode = initialMode
        if (isShowing) dismiss()
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base back handling, so the close event and the mode reset still happen
        // when back closes the dialog.
        cancelSelection()
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        binding.layNoData.root.visibility = View.INVISIBLE
        // Other radio buttons leave whatever adapter is already set; only rbRecordingMode attaches
        // the mode list.
        if (radioGroup.checkedRadioButtonId == R.id.rbRecordingMode) binding.recyclerView.adapter = adapter
    }
}
