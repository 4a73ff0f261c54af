/*
 * Shows a paged, filterable list of tickets, loaded through HubspotTicketViewModel and rendered by
 * TicketAdapter. setupViews builds the filter dialog from the user level and session permissions,
 * sends the first request, attaches the LiveData observers and then wires the listeners. Two load
 * paths exist: a company search when the user level is 2 or getHubspotId() is positive and the
 * filter is 1, and loadSupportTickets otherwise. Result handlers clear isLoading, fill the
 * adapter, set the three count labels and switch between the list and the empty text. Picking a
 * filter, or an OK result from the add or details screen, clears the list and reloads it.
 */
package welratec.trakzee.main.hubspot

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TicketAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTicketBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.main.expense.filter.dialog.SingleSelectionDialog
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.hubspotTicket.Ticket
import welratec.trakzee.models.hubspotTicket.TicketData
import welratec.trakzee.models.hubspotTicket.TicketProperties
import welratec.trakzee.viewmodel.HubspotTicketViewModel
import welratec.trakzee.widget.BaseFragment

class TicketFragment : BaseFragment<ActivityTicketBinding>(
    ActivityTicketBinding::inflate
) {
    private val viewModel by viewModels<HubspotTicketViewModel>()
    private val adapter = TicketAdapter()
    /**
     * Tag of the checked toggle button that the adapter filters by; while it is non-empty,
     * scrolling requests no further pages.
     */
    private var filterTag: String = ""
    /**
     * Set to true when a page request starts or a search query is non-empty, and cleared by the
     * list handlers and when search closes; the scroll listener requests a page only while it is
     * false.
     */
    private var isLoading = false
    /**
     * Collects every ticket delivered by handleTicketDataResult across pages; nothing in this
     * class clears it.
     */
    private val tickets = ArrayList<Ticket>()
    private lateinit var ticketFilterDialog: SingleSelectionDialog
    /**
     * Selected filter value; 1 is the default and, with level 2 or a positive getHubspotId(),
     * picks the company search path.
     */
    private var ticketFilter = 1
    private var layoutManager: LinearLayoutManager? = null

    override fun getUserActionItem(): UserActionItem = UserActionItem("Ticket Screen")
    override fun getReportTag(): String = "hubspot_ticket"

    override fun onViewReady(
        rootView: View,
        savedInstanceState: Bundle?
    ) {
        setupViews()
    }

    override fun shouldHandleBackPress() = false

    /**
     * Builds the filter choices with ids 1, 2 and 3 and keeps a subset by level: level 2 gets all
     * three, level 3 the first two, and any level other than 2, 3 or 5 only the first; level 5 can
     * end with none.
     */
    private fun buildFilterItems(userLevelId: Int): ArrayList<DefaultItem> {
        val all = DefaultItem(1, getString(R.string.my_ticket))
        val open = DefaultItem(2, getString(R.string.ticket_to_me))
        val close = DefaultItem(3, getString(R.string.other))

        val base = arrayListOf(all, open, close)
        val result = arrayListOf<DefaultItem>()

        when (userLevelId) {
            5 -> {
                // Level 5 shows the widest set its permissions allow: all three, else the
                // first two, else the first.
                if ((sessionHelper.getHubspotId() > 0)) result.addAll(base)
                else if (sessionHelper.canViewAssignedTickets()) {
                    result.add(base[0])
                    result.add(base[1])
                }
                else if (sessionHelper.canViewOwnTickets()) {
                    result.add(base[0])
                }
            }

            3 -> {
                result.add(base[0]);
                result.add(base[1])
            }

            2 -> result.addAll(base)
            else -> result.add(base[0])
        }
        return result
    }

    private fun loadTickets(ticketFilter: Int) {
        viewModel.loadSupportTickets(ticketFilter)
        clearNavigation()
        updateCountLabels(0, 0, 0)
    }

    private fun observeViewModel() {
        // By De Morgan, loadTickets runs unless the user is level 2 or has a positive
        // getHubspotId() and the filter is 1; for example level 3 with getHubspotId() 0 calls
        // loadTickets(1), and level 2 with filter 1 calls reloadAllTickets. The request goes out
        // before the observers attach, and LiveData still hands its latest value to an observer
        // once it becomes active.
        if (!(sessionHelper.userLevel == 2 ||
                    (sessionHelper.getHubspotId() > 0)) || ticketFilter != 1
        ) {
            loadTickets(ticketFilter)
        } else {
            reloadAllTickets()
        }
        viewModel.openTicketCountData.observe(viewLifecycleOwner) { handleTicketDataResult(it as Result<TicketData>?) }
        viewModel.ticketCounts.observe(viewLifecycleOwner) { handleCountsResult(it as Result<Triple<Int, Int, Int>>?) }
        viewModel.ticketList.observe(viewLifecycleOwner) { handlePropertiesResult(it as Result<ArrayList<TicketProperties>>?) }

    }

    private fun reloadAllTickets() {
        viewModel.searchTicketsForCompany(sessionHelper.getHubspotId())
        adapter.clearAll()
        clearNavigation()
        updateCountLabels(0, 0, 0)
    }

    private fun setupViews() {
        arguments?.let {
            val args = TicketFragmentArgs.fromBundle(it)
            if (args.isFromMain == true) setToolbarTitle(getString(R.string.tickets))
        }

        ticketFilterDialog = SingleSelectionDialog(requireActivity(), R.style.SelectionDialogTheme).apply {
            setDialogTitle(getString(R.string.filter))
            setItems(buildFilterItems(sessionHelper.userLevel), 1)
        }

        // The cast requires the RecyclerView layout to use a LinearLayoutManager, or it throws;
        // the scroll listener needs it to find the last visible row.
        layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        binding.recyclerView.adapter = adapter

        observeViewModel()
        setupListeners()

    }

    /**
     * Receives the all, open and closed totals as a Triple and writes them to the count buttons;
     * errors go to showResultError.
     */
    private fun handleCountsResult(result: Result<Triple<Int, Int, Int>>?) {
        binding.progressIndicator.visibility = View.GONE
        result?.let {
            hideProgress()
            when (it) {
                is Result.Success -> {
                    val (all, open, close) = it.data
                    updateCountLabels(all, open, close)
                }

                is Result.Error -> {
                    hideProgress()
                    it.showResultError(requireActivity())
                }
                else -> {}
            }
        }
    }

    /**
     * Replaces the adapter contents with the delivered list, wrapping each TicketProperties in a
     * Ticket, and rechecks the default filter button on page 1.
     */
    private fun handlePropertiesResult(result: Result<ArrayList<TicketProperties>>?) {
        isLoading = false
        binding.progressIndicator.visibility = View.GONE
        result?.let {
            hideProgress()
            when (it) {
                is Result.Success -> {
                    adapter.setItems(it.data.mapTo(ArrayList()) { properties -> Ticket(properties = properties) })
                    if (viewModel.page == 1) {
                        binding.toggleGroup.check(R.id.btnDefaultFilter)
                    }
                }

                is Result.Error -> {
                    hideProgress()
                    it.showResultError(requireActivity())
                }
                else -> {}
            }
        }
    }

    /**
     * Appends each delivered ticket to both the adapter and tickets after deriving its status and
     * millisecond dates, so pages add up rather than replace; an empty result leaves the current
     * items alone.
     */
    private fun handleTicketDataResult(result: Result<TicketData>?) {
        isLoading = false
        binding.progressIndicator.visibility = View.GONE
        result?.let {
            hideProgress()
            when (it) {
                is Result.Success -> {
                    if (it.data.results.size != 0) {
                        it.data.results.forEach {
                            // The Elvis operator binds tighter than ==, so this reads (stage ?: 0)
                            // == 4: stage "4" gives "0002", while "3" or a non-numeric stage
                            // (giving 0) gives "0001".
                            it.properties.status = if (it.properties.pipelineStage.toIntOrNull()
                                    ?: 0 == 4
                            ) "0002" else "0001"
                            // A createDate shaped like "yyyy-MM-ddTHH:mm:ssZ" becomes "yyyy-MM-dd
                            // HH:mm:ss" before parseDateTimeMillis parses it.
                            it.properties.createDateMillis =
                                DateUtility.parseDateTimeMillis(
                                    it.properties.createDate
                                        .replace("T", " ")
                                        .replace("Z", "")
                                )
                            it.properties.lastModifiedMillis =
                                DateUtility.parseUtcMillis(it.properties.lastModifiedDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            tickets.add(it)
                            adapter.addItem(it)
                        }
                        // Only the values 100 and -1 of openTickets cause the default filter
                        // button to be checked again.
                        if (viewModel.openTickets == 100 || viewModel.openTickets == -1) {
                            binding.toggleGroup.check(R.id.btnDefaultFilter)
                        }
                    }


                    // The empty text and the list are shown as opposites, decided by whether the
                    // adapter holds any item.
                    binding.customText.visibility = if (adapter.getItems().isEmpty()) View.VISIBLE else View.GONE
                    binding.recyclerView.visibility =
                        if (adapter.getItems().isEmpty()) View.GONE else View.VISIBLE
                }

                is Result.Error -> {
                    hideProgress()
                    it.showResultError(requireActivity())
                }
                else -> {}
            }
        }
    }

    /**
     * Clears the list and checks the reset toggle, which goes through onFilterToggled and replaces
     * filterTag with that button's tag. It then restarts at page 0 on the filtered path, or sets
     * openTickets to 0 and waits 500 ms before the company search.
     */
    private suspend fun resetAndGetTicket() {
        clearNavigation()
        adapter.clearAll()
        binding.toggleGroup.check(R.id.btnResetFilter)
        if (!(sessionHelper.userLevel == 2 ||
                    (sessionHelper.getHubspotId() > 0)) || ticketFilter != 1
        ) {
            viewModel.page = 0
            loadTickets(ticketFilter)
        } else {
            viewModel.openTickets = 0
            delay(500)
            reloadAllTickets()
        }
    }

    /**
     * Each label is the string resource, a space and the number, so all = 12 gives the text of
     * R.string.all followed by " 12"; button 2 shows all, button 4 open and button 3 closed.
     */
    private fun updateCountLabels(all: Int, open: Int, close: Int) {
        binding.actionButton2.text =
            getString(R.string.all) + " " + all
        binding.actionButton4.text =
            getString(R.string.open) + " " + open
        binding.actionButton3.text =
            getString(R.string.close) + " " + close
    }

    private fun setupListeners() {
        binding.actionButton1.setOnClickListener { openAddTicket(it) }
        // The position passed to the listener becomes ticketFilter, and the list reloads from
        // scratch inside a coroutine because resetAndGetTicket suspends.
        ticketFilterDialog.setSelectionListener { position, title ->
            binding.filterLayout.textView.text = title
            ticketFilter = position
            lifecycleScope.launch { resetAndGetTicket() }
        }
        binding.filterLayout.root.setOnClickListener { showFilterDialog(it) }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val visibleItemPosition = layoutManager?.findLastVisibleItemPosition()
                val itemCount = adapter.itemCount
                if ((sessionHelper.userLevel == 2 || (sessionHelper.getHubspotId() > 0)) && ticketFilter == 1) {
                    // A page is requested only when no request or search is pending, no tag filter
                    // is active, and the server total exceeds the loaded count. The company-wide
                    // case compares against closedTickets, and all other cases compare against
                    // totalTickets.
                    if (!isLoading && filterTag.isEmpty() && viewModel.closedTickets > itemCount) {
                        // Fires only when the last loaded row is visible: with 20 items and last
                        // visible position 19, and a server total of 35, one page is requested and
                        // the progress indicator is shown; any early return skips it.
                        if (visibleItemPosition != null && visibleItemPosition == itemCount - 1) {
                            isLoading = true
                            viewModel.searchTicketsForCompany(sessionHelper.getHubspotId())
                        } else {
                            return super.onScrolled(recyclerView, dx, dy)
                        }
                    } else {
                        return super.onScrolled(recyclerView, dx, dy)
                    }
                } else {
                    if (!isLoading && filterTag.isEmpty() && viewModel.totalTickets > itemCount) {
                        if (visibleItemPosition != null && visibleItemPosition == itemCount - 1) {
                            isLoading = true
                            viewModel.loadSupportTickets(ticketFilter)
                        } else {
                            return super.onScrolled(recyclerView, dx, dy)
                        }
                    } else {
                        return super.onScrolled(recyclerView, dx, dy)
                    }

                }
                binding.progressIndicator.visibility = View.VISIBLE
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // Details open through addTicketLauncher, so an OK result from the details screen also
        // reloads the list; the HubSpotTicket extra repeats the company search test.
        adapter.setOnItemClick { _, item ->
            val intent = Intent(requireContext(), TicketDetailsActivity::class.java).apply {
                putExtra("ticket_id", item.properties.objectId)
                putExtra("ticket_name", item.properties.subject)
                putExtra(
                    "HubSpotTicket",
                    (sessionHelper.userLevel == 2 || (sessionHelper.getHubspotId() > 0)) && ticketFilter == 1
                )
                putExtra("dataItem", item.properties)
            }
            addTicketLauncher.launch(intent)
        }
        binding.toggleGroup.addOnButtonCheckedListener { group, checkedId, isChecked -> onFilterToggled(group, checkedId, isChecked) }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, which the Activity Result API requires to be before the fragment is started.
     */
    private val addTicketLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                lifecycleScope.launch { resetAndGetTicket() }
            }
        }

    private fun openAddTicket(view: View) {
        val intent = Intent(requireActivity(), AddTicketActivity::class.java).apply {
            // Unlike the details extra, this flag ignores ticketFilter and depends only on user
            // level and getHubspotId().
            putExtra("HubSpotTicket", sessionHelper.userLevel == 2 || (sessionHelper.getHubspotId() > 0))
        }
        addTicketLauncher.launch(intent)
    }

    private fun showFilterDialog(view: View) {
        ticketFilterDialog.show()
    }

    /**
     * Reacts only to the button being checked, because unchecking the old button in the group also
     * fires this listener.
     */
    private fun onFilterToggled(
        group: MaterialButtonToggleGroup,
        checkedId: Int,
        isChecked: Boolean
    ) {
        if (!isChecked) return
        // The button's tag is the filter text; a button without a tag would throw here.
        filterTag = group.findViewById<MaterialButton>(checkedId).tag.toString()
        adapter.filter.filter(filterTag)
        lifecycleScope.launch {
            // The empty-state check runs 500 ms later, after the adapter filter has had time to
            // change the shown items.
            delay(500)
            binding.customText.visibility = if (adapter.getItems().isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerView.visibility =
                if (adapter.getItems().isEmpty()) View.GONE else View.VISIBLE
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_ticket, menu)
        val menuItem = menu.findItem(R.id.menu_search)
        val searchView = menuItem.actionView as? SearchView
        searchView?.let {
            // Int.MAX_VALUE lets the expanded search field fill the toolbar width.
            searchView.maxWidth = Int.MAX_VALUE
            searchView.queryHint = getString(R.string.search)
            searchView.setOnQueryTextListener(MySearchChangeListener())
            val closeButton = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            closeButton?.setOnClickListener {
                // Clearing with submit set to false calls onQueryTextChange with an empty string,
                // which clears isLoading and the text filter.
                searchView.setQuery("", false)
            }
            // Returning true consumes the close event, so SearchView skips its default clearing
            // and collapse; only isLoading is reset.
            searchView.setOnCloseListener {
                isLoading = false
                true
            }
        }
    }


    /**
     * Filters the adapter on each keystroke and on submit, keeping isLoading true while a query is
     * present so that paging stays off during a search.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean {
            try {
                isLoading = newText.isNotEmpty()
                adapter.getFilter().filter(newText)
            } catch (e: Exception) {
                // Any exception thrown by the filter call is printed and the keystroke is still
                // reported as handled.
                e.printStackTrace()
            }
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            isLoading = query.isNotEmpty()
            adapter.getFilter().filter(query)
            // Returning true marks the submit as handled, so SearchView takes no default action
            // for it.
            return true
        }
    }

}
