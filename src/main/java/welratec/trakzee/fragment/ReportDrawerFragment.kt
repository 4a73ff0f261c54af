/*
 * Builds a drawer of report and chart entries, keeping only the application's tag labels whose
 * tags appear in the session's screen rights. Each list has its own adapter, and a toggle group
 * swaps which one the list shows while setting a matching toolbar title. Taps come back through
 * onItemClick, which needs a network connection before it starts ReportActivity with the item's
 * screen id and tag. The search menu filters the reports adapter only.
 */
package welratec.trakzee.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import welratec.trakzee.R
import welratec.trakzee.adapter.ReportDrawerAdapter
import welratec.trakzee.databinding.FragmentReportDrawerBinding
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.DrawerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.widget.BaseFragment

class ReportDrawerFragment :
    BaseFragment<FragmentReportDrawerBinding>(FragmentReportDrawerBinding::inflate),
    ReportDrawerAdapter.OnItemClickListener {

    private var reportsAdapter: ReportDrawerAdapter? = null
    private var chartAdapter: ReportDrawerAdapter? = null

    override fun getUserActionItem(): UserActionItem {
        return UserActionItem(
            "Report Drawer"
        )
    }

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        reportsAdapter = ReportDrawerAdapter(requireActivity(), this)
        chartAdapter = ReportDrawerAdapter(requireActivity(), this)
        // Both adapters are created before any data is added, and the list starts on reports.
        binding.list.adapter = reportsAdapter

        // Resolve the drawer title from string resources by screen id
        fun resolveTitle(screenId: String): String {
            // Three screen ids share one title, so 1749 looks up drawer_1258.
            val aliasId = when (screenId) {
                "1694", "1697", "1749" -> "1258"
                else -> screenId
            }
            val resName = "drawer_$aliasId"
            // getIdentifier returns 0 when this package has no string resource of that name.
            val resId = resources.getIdentifier(resName, "string", requireContext().packageName)
            // With no matching resource the title is the aliased id itself, so 1697 would show
            // 1258.
            return if (resId != 0) getString(resId) else aliasId
        }

        // Report Drawer Data filtered by session permissions
        val drawerList: ArrayList<DrawerItem> = ArrayList()
        val tagLabels = VTSApplication.getInstance().tagLabels
        for (tag in tagLabels.keys) {
            // Tags missing from the screen rights are left out, so their reports never reach the
            // list.
            if (sessionHelper.getScreenRights().contains(tag)) {
                val data: DrawerItem? =
                    tagLabels.get(tag)?.let { DrawerItem(tag, it) }
                data?.let {
                    // A null screen id is resolved as "0", giving drawer_0 or the literal 0.
                    val screenId = it.screenId ?: "0"
                    it.name = resolveTitle(screenId)
                    drawerList.add(it)
                }
            }
        }
        reportsAdapter?.addDrawerData(drawerList)


        // Chart Drawer Data filtered by session permissions
        val chartList: ArrayList<DrawerItem> = ArrayList()
        val chartLabels = VTSApplication.getInstance().chartLabels
        for (tag in chartLabels.keys) {
            if (sessionHelper.getScreenRights().contains(tag)) {
                val data: DrawerItem? =
                    chartLabels.get(tag)?.let { DrawerItem(tag, it) }
                // Chart entries keep the name passed to the DrawerItem constructor; no title
                // lookup is done for them.
                data?.let { chartList.add(it) }
            }
        }
        chartAdapter?.addDrawerData(chartList)

        // Toggle between Reports and Charts
        binding.toggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                 // Only the checked event acts; the unchecked event for the previous button is
                 // ignored. Any button other than the first shows charts.
                 val title = if (checkedId == binding.firstButton.id) {
                     binding.list.adapter = reportsAdapter
                     getString(R.string.REPORTS)
                 } else {
                     binding.list.adapter = chartAdapter
                     chartAdapter?.notifyDataSetChanged()
                     getString(R.string.chart)
                 }
                setToolbarTitle(title)
            }
        }
        // The toggle is hidden when no chart entry passed the rights filter, leaving only the
        // reports list set above.
        binding.toggleGroup.visibility = if (chartAdapter?.itemCount == 0) View.GONE else View.VISIBLE
    }

    override fun onItemClick(drawerItem: DrawerItem, position: Int) {
        // When offline, no report opens and requestNetworkEnable is called instead; the sub action
        // is set only on the online path.
        if (isNetworkAvailable()) {
            sessionHelper.setSubAction("From Tree")
            // Open Report Activity with screenId and tag
            startActivity(
                Intent(requireActivity(), ReportActivity::class.java)
                    .putExtra("screenId", drawerItem.screenId)
                    .putExtra("screenTag", drawerItem.tag)
            )
        } else {
            requestNetworkEnable()
        }
    }

    override fun getReportTag(): String {
        return ""
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search, menu)
        val item = menu.findItem(R.id.menu_search)
        val searchView = item.actionView as SearchView
        searchView.queryHint = requireActivity().getString(R.string.search_hint)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Only the reports adapter is filtered, so a query doesn't change the list while
                // charts are shown.
                reportsAdapter?.filter?.filter(newText)
                return true
            }
        })
    }
}
