package welratec.trakzee.main

import android.os.Bundle
import android.view.View
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.adapter.HistoryAdapter
import welratec.trakzee.databinding.ActivitySecurityHistoryBinding
import welratec.trakzee.models.HistoryBean
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseActivity

/**
 * Screen listing security history for one vehicle; the adapter is created in onCreate before any
 * result can be shown.
 */
class SecurityHistory : BaseActivity<ActivitySecurityHistoryBinding>(ActivitySecurityHistoryBinding::inflate) {

    private var vehicleId = 0
    private var historyFilter = ""
    private lateinit var historyAdapter: HistoryAdapter
    override fun getDefaultActionItem() = UserActionItem("Security History Screen")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras fall back to vehicle 0 and an empty filter rather than failing.
        vehicleId = intent?.getIntExtra("vehicleId", 0) ?: 0
        historyFilter = intent?.getStringExtra("security_history") ?: ""

        setupToolbar()
        enableHomeButton()
        setToolbarTitle(getString(R.string.history))
        // The request starts before the adapter exists. Results are delivered on the main thread
        // through observeOn, and the adapter is assigned later in this same method.
        loadHistory(historyFilter)
        historyAdapter = HistoryAdapter(this)
        binding.recyclerView.adapter = historyAdapter
    }

    /**
     * Without a network connection no request is made, and the network settings screen is opened
     * instead.
     */
    private fun loadHistory(forWhat: String) {
        if (this.isNetworkAvailable()) {
            showProgress(true)
            vtsService.getImmobilizeHistory(
                sessionHelper.userId,
                vehicleId,
                forWhat
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<ArrayList<HistoryBean>>> {
                    override fun onSuccess(response: ApiResponse<ArrayList<HistoryBean>>) {
                        showProgress(false)
                        if (response.isSuccess) {
                            // A successful response with null data leaves the list and the no-data
                            // view unchanged.
                            response.data?.let {
                                historyAdapter.setItems(it)
                                // The empty-list view is shown only when there is no history
                                if (historyAdapter.itemCount == 0) binding.noData.tvNoData.visibility = View.VISIBLE
                                else binding.noData.tvNoData.visibility = View.INVISIBLE
                            }
                        } else {
                            // A response that is not a success keeps the current list and only
                            // shows an error toast.
                            showErrorToast()
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                    // Hides the progress indicator here too, so it does not stay visible after a
                    // failure.
                    override fun onError(error: Throwable) {
                        showErrorToast()
                        showProgress(false)
                    }
                })
        } else openNetworkSettings()
    }
}
