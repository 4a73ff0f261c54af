/*
 * Shows a paged list of announcements in a RecyclerView, fetching pages through
 * AnnouncementViewModel and appending each successful result to the adapter. setupViews, run from
 * onCreate, creates the view model and adapter, subscribes to the announcementList LiveData,
 * requests the first load, and adds a scroll listener that requests more once the last row is
 * visible. The loadingMore flag blocks overlapping scroll-triggered loads and is cleared when a
 * result arrives or no network is found. Marking an item read or opening it sets resultChanged,
 * which decides whether leaving returns RESULT_OK or RESULT_CANCELED.
 */
package welratec.trakzee.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.Pair
import welratec.trakzee.R
import welratec.trakzee.adapter.AnnouncementAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityAnnouncementsBinding
import welratec.trakzee.models.AnnouncementItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.viewmodel.AnnouncementViewModel
import welratec.trakzee.widget.BaseActivity

class AnnouncementsActivity :
    BaseActivity<ActivityAnnouncementsBinding>(ActivityAnnouncementsBinding::inflate),
    AnnouncementAdapter.OnAnnouncementItemListener {

    /**
     * Set by the read and open actions and read only by the back callback to pick the result code.
     */
    private var resultChanged = false
    private lateinit  var viewModel: AnnouncementViewModel
    private lateinit  var adapter: AnnouncementAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * True while a scroll-triggered load is pending, since onScrolled fires many times per gesture
     * and would otherwise start duplicate requests.
     */
    private var loadingMore = false

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("")

    private fun setupViews() {
        setupToolbar()
        setToolbarTitle(getString(R.string.announcement))
        viewModel = ViewModelProvider(this).get(AnnouncementViewModel::class.java)
        adapter = AnnouncementAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Kept as a typed reference so the scroll listener can query the last visible position
        // without casting on every scroll event.
        linearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        // Every result, whether the first load or a later one, passes through handleResult.
        viewModel.announcementList.observe(this){
            handleResult(it)
        }
        fetchAnnouncements()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // With 20 rows, a last visible position of 19 equals 20 - 1 and starts a load.
                // With an empty adapter both sides are -1, so the condition also holds.
                val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                val totalItem = adapter.itemCount
                // Load the next page once the last item has been reached
                if (loadingMore.not() && (lastVisibleItem == totalItem - 1)) {
                    loadingMore = true
                    fetchAnnouncements()
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    setResult(
                        if (resultChanged) {
                            Activity.RESULT_OK
                        } else {
                            Activity.RESULT_CANCELED
                        }
                    )
                    finish()
                }
            },
        )
    }

    private fun fetchAnnouncements() {
        if (isNetworkAvailable()) {
            // The first page shows the full-screen HUD and later pages show the inline progress
            // bar, chosen by the view model's pageNumber.
            if (viewModel.pageNumber == 1) showProgressHud() else binding.progressBar.visibility = View.VISIBLE
            viewModel.loadAnnouncements()
        } else {
            // Cleared so that a later scroll can retry once the network returns.
            loadingMore = false
            openNetworkSettings()
        }
    }

    private fun handleResult(data: Result<*>) {
        // Both indicators are hidden and the flag is cleared for any result type, because it is
        // not known which indicator was shown.
        hideProgress()
        loadingMore = false
        binding.progressBar.visibility = View.GONE
        when (data) {
            is Result.Success<*> -> {
                val vehicleHistories =
                    data.data as ArrayList<AnnouncementItem>
                if (vehicleHistories.size > 0) {
                    binding.noData.root.visibility = View.GONE
                    // Items are appended one at a time, so successive pages accumulate instead of
                    // replacing earlier rows.
                    for (record in vehicleHistories) {
                        adapter.addItem(record)
                    }
                } else if (adapter.itemCount == 0) {
                    // An empty later page leaves the rows already shown.
                    binding.noData.root.visibility = View.VISIBLE
                }
            }
            is Result.Error -> {
                // On error the rows already loaded stay in place, and only the message is shown.
                showShortToast(data.exception.message)
            }
            else -> {}
        }
    }

    override fun onItemMarkedRead(position: Int, item: AnnouncementItem) {
        // Set before the request completes, so back returns RESULT_OK even if the call fails.
        resultChanged = true
        vtsService.markAnnouncementAsRead(
            BaseParameter.toJsonObject(
                Pair("announcement_id", item.announcementId),
                Pair("user_id", sessionHelper.userId),
                Pair("user_structure_level", sessionHelper.userLevel),
                Pair("project_id", sessionHelper.selectedProjectId)
            )
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<ApiResponse<Any?>>(this){
            override fun onSuccess(response: ApiResponse<Any?>) {
                // The item is changed in place and only its row is redrawn, using the position
                // captured when the listener was called.
                item.isRead = true
                adapter.notifyItemChanged(position)
            }
        })
    }

    override fun onItemClicked(position: Int, item: AnnouncementItem) {
        // Opening an announcement counts as a change for the result code even though nothing is
        // sent to the server here.
        resultChanged = true
        startActivity(
            Intent(this, AnnouncementWebViewActivity::class.java)
                .putExtra("announcementData", item.messageUrl)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button goes through the dispatcher, so it reaches the same callback,
        // and the same result-code choice, as the system back key.
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
