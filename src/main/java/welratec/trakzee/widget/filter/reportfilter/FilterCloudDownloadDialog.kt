/*
 * Offers a single-choice list of download types (all, video and report) and, when apply is tapped
 * with a network connection, passes the chosen id to a FilterClickIntegration callback. A
 * successful apply stores the choice in selectedType and clears isReady before dismissing.
 * Cancelling, by the navigation button or by back, resets selectedType to defaultType and never
 * calls the callback.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.SingleSelectionAdapter
import welratec.trakzee.databinding.FilterCloudDownloadFragmentBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FilterCloudDownloadDialog(
    context: FragmentActivity,
    private val filterClickIntegration: FilterClickIntegration?,
    screenId: Int = 0
) :
    BaseFilterDialog(context, screenId = screenId), RadioGroup.OnCheckedChangeListener {
    private val binding = FilterCloudDownloadFragmentBinding.inflate(LayoutInflater.from(context))
    /**
     * Items are keyed by the ids "all", "video" and "report", and getSelectedId returns one of
     * these keys.
     */
    private var adapter = SingleSelectionAdapter(mContext)

    /**
     * Records the last applied type; the list is seeded from it only once, in init.
     */
    private var selectedType = "all"
    private var defaultType = "all"

    init {
        setContentView(binding.root)
        binding.radioGroup.setOnCheckedChangeListener(this)
        val recyclerLayoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.layoutManager = recyclerLayoutManager
        binding.radioButton.isChecked = true
        binding.toolbar.toolbar.setTitle(mContext.getString(R.string.filter))

        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbar.toolbar.setOnMenuItemClickListener(::onMenuItemClick)
        binding.toolbar.toolbar.setNavigationOnClickListener(::onNavigationClick)

        adapter.clearAll()
        val list = arrayListOf<SpinnerItem>()
        list.add(SpinnerItem("all", mContext.getString(R.string.all)))
        list.add(SpinnerItem("video", mContext.getString(R.string.video)))
        list.add(SpinnerItem("report", mContext.getString(R.string.report)))
        // Passes selectedType, which is "all" at this point, together with the item list.
        adapter.setItems(list, selectedType)
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_apply -> onApply()
        }
        return false
    }

    private fun onNavigationClick(view: View) {
        onCancel()
    }

    /**
     * With no callback supplied, apply does nothing and the dialog stays open.
     */
    private fun onApply() {
        val selectedId = adapter.getSelectedId()
        if (filterClickIntegration != null) {
            requestDownload(selectedId)
        }
    }

    /**
     * Without a network connection only a toast is shown, and the dialog stays open with its
     * current choice.
     */
    private fun requestDownload(downloadRequestType: String) {
        if (NetworkHelper.isInternetAvailable(activity)) {
            isReady = false
            selectedType = downloadRequestType
            filterClickIntegration?.onDownloadType(downloadRequestType)
            if (isShowing) {
                dismiss()
            }
            reloadFilters()
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Passes isReady to the close event; after a successful apply it is false.
     */
    private fun onCancel() {
        viewModel.setCloseEvent(isReady)
        selectedType = defaultType
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Only the download-type tab attaches the list adapter.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        binding.noData.root.visibility = View.INVISIBLE
        if (group.checkedRadioButtonId == R.id.rbDownloadType) {
            binding.recyclerView.adapter = adapter
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        onCancel()
    }

    /**
     * Receives the chosen id: "all", "video" or "report".
     */
    interface FilterClickIntegration {
        fun onDownloadType(downloadRequestType: String)
    }
}
