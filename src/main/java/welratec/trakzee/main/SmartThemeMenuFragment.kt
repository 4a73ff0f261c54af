/*
 * Shows the menu list inside a fragment and seeds the adapter with the selection from
 * MainViewModel, which is scoped to the host activity and so shared beyond this screen. Choosing a
 * card navigates up and then writes the chosen id to the view model. The image button navigates up
 * without changing the selection.
 */
package welratec.trakzee.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import welratec.trakzee.R
import welratec.trakzee.databinding.LayoutSmartThemeBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.widget.BaseFragment

class SmartThemeMenuFragment :
    BaseFragment<LayoutSmartThemeBinding>(LayoutSmartThemeBinding::inflate) {
    private val viewModel: MainViewModel by activityViewModels()

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setUpMenuItems()
        binding.shapeableImageView.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun setUpMenuItems() {
        // The adapter reads the selection once, at setup; changes made elsewhere later do not
        // reach it.
        val adapter = SmartThemeMenuAdapter(viewModel.getSelectedId(), requireContext()) {
            findNavController().navigateUp()
            // This runs after navigateUp. It still takes effect because the view model belongs to
            // the activity, not to this fragment.
            viewModel.setSelectedId(it)
        }
        binding.recyclerView.adapter = adapter
        adapter.addItem(SmartThemMenuItem("2323".toInt(), getString(R.string.DASHBOARD)))
        adapter.addItem(SmartThemMenuItem("2032".toInt(), getString(R.string.LIVE_TRACKING)))
        adapter.addItem(SmartThemMenuItem("2347".toInt(), getString(R.string.status)))
        adapter.addItem(SmartThemMenuItem(1, getString(R.string.REPORTS)))
        adapter.addItem(SmartThemMenuItem(2, getString(R.string.SETTINGS)))
        adapter.addItem(SmartThemMenuItem(3, getString(R.string.profile)))
        // Refreshes the list once, after all six items are added.
        adapter.notifyDataSetChanged()
    }

    override fun getUserActionItem(): UserActionItem = UserActionItem("")

    override fun getReportTag(): String = "Smart Theme"
}
