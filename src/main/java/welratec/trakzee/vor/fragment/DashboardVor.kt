/*
 * Runs a dashboard fragment that fills two count labels from a summary request, then fills four
 * chart lists and shows them in a four-page pager of DashboardVorGraph pages. Each resume or
 * pull-to-refresh starts one chain: the summary, then location-wise, vehicle utilization, invoice
 * and rent data, with each request starting the next when it ends. All of them write into the
 * shared dashboardItems model, and the last one replays the page selection for currentPage so the
 * visible graph redraws. initViews must run before any fetch, because the lateinit fields it sets
 * are read by the page listener and the loaders.
 */
package welratec.trakzee.vor.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.FragmentMasterDashboardVorBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VorDashboardAndVehicleModel
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.vor.activity.VorVehicleActivity
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.BaseViewPagerAdapter

class DashboardVor :
    BaseFragment<FragmentMasterDashboardVorBinding>(
        FragmentMasterDashboardVorBinding::inflate
    ), View.OnClickListener {

    /**
     * Shared by the summary call, the four chart loaders and every graph page; onSuccess may
     * replace the whole object, and the chart lists are filled afterwards into whichever object is
     * current then.
     */
    private lateinit var dashboardItems: VorDashboardAndVehicleModel
    /**
     * The order of these titles fixes the page positions 0 to 3, and the title at a position is
     * what showGraph receives for that page.
     */
    private lateinit var tabTitleGraph: Array<String>
    private lateinit var adViewPagerGraph: BaseViewPagerAdapter<*>
    /**
     * Kept so getRentData can replay the selection of the page that is on screen, not always page
     * 0.
     */
    private var currentPage = 0

    private val pageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPx: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // The position is stored first, so a later replay from getRentData targets this
                // page.
                currentPage = position
                // Only the location-wise list decides between graph and empty view for every tab;
                // with an empty location list, the rent tab shows the empty view even if
                // alRentData has items.
                if (dashboardItems.alLocationWiseData.size > 0) {
                    (adViewPagerGraph.getRegisteredFragment(position) as DashboardVorGraph).showGraph(
                        tabTitleGraph[position],
                        dashboardItems,
                        position
                    )
                } else {
                    (adViewPagerGraph.getRegisteredFragment(position) as DashboardVorGraph).showEmptyView()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }

    private fun fetchDashboardSummary() {
        if (isNetworkAvailable()) {
            setProgressVisible(true)
            // Whichever of onComplete or onError ends this stream starts getLocationWiseData, so
            // the chart chain runs whether or not the summary succeeds.
            remoteService.liveTrackingOnVehicleOnRent(
                sessionHelper.userId,
                "Open",
                "2323",
                "Overview",
                sessionHelper.selectedProjectId.toString(),
                "0"
            )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<VorDashboardAndVehicleModel>>(this) {
                    override fun onSuccess(model: ApiResponse<VorDashboardAndVehicleModel>) {
                        try {
                            // If status is missing, Kotlin's toString on null puts the text "null"
                            // in the label.
                            binding.textOne.text = model.data?.status?.available.toString()
                            binding.textTwo.text = model.data?.status?.rent.toString()
                            // With null data the previous model, and the chart lists already in
                            // it, stay in place.
                            model.data?.let { dashboardItems = it }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        getLocationWiseData()
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        getLocationWiseData()
                    }
                })
        } else
            showMessage(getString(R.string.no_internet_connection))
    }


    override fun getUserActionItem() = UserActionItem("VOR Dashboard")

    fun initViews() {
        // Both ends of the range come from the same rangeForPosition(7) pair, index 0 as start and
        // 1 as end; every chart request formats them as dd-MM-yyyy HH:mm:ss.
        startDate = DateUtility.rangeForPosition(7)[0]
        endDate = DateUtility.rangeForPosition(7)[1]
        setToolbarTitle(getString(R.string.DASHBOARD))
        binding.swipeRefresh.setOnRefreshListener {
            fetchDashboardSummary()
            // The swipe spinner is cleared at once, without waiting for the request; progress is
            // shown through setProgressVisible and hidden at the end of the chain.
            binding.swipeRefresh.isRefreshing = false
        }
        // An empty model here lets onPageSelected and the loaders work before the first summary
        // arrives, or when it never does.
        dashboardItems = VorDashboardAndVehicleModel()

        tabTitleGraph = arrayOf(
            requireActivity().getString(R.string.location_wise_invoice),
            requireActivity().getString(R.string.vehicle_utilization),
            requireActivity().getString(R.string.invoice),
            requireActivity().getString(R.string.rent)
        )
        // The adapter builds one DashboardVorGraph page per title, four in all.
        adViewPagerGraph = BaseViewPagerAdapter<Fragment>(
            childFragmentManager,
            tabTitleGraph,
            DashboardVorGraph::class.java
        )
        binding.viewPager.setAdapter(adViewPagerGraph)
        // A limit of 4 with four pages keeps every page attached while swiping, so
        // getRegisteredFragment can return the graph fragment for any position.
        binding.viewPager.setOffscreenPageLimit(4)
        binding.viewPager.addOnPageChangeListener(pageChangeListener)

        binding.viewOne.setOnClickListener(this)
        binding.viewFour.setOnClickListener(this)


    }

    /**
     * initViews sets the lateinit fields before onResume starts the first fetch.
     */
    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        initViews()
        setToolbarTitle(getString(R.string.DASHBOARD))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from VorVehicleActivity reloads the whole chain.
        fetchDashboardSummary()
    }

    override fun getReportTag(): String = "vor_dashboard"

    override fun onClick(p0: View?) {
        // Any id other than viewFour opens the list with type 0.
        var type = 0
        when (p0?.id) {
            R.id.dashboardViewOne -> {
                type = 0
            }
            R.id.dashboardViewFour -> {
                type = 1
            }
        }
        if (isNetworkAvailable()) {
            // The extra vorStatusType carries 0 or 1, as chosen above.
            startActivity(
                Intent(context, VorVehicleActivity::class.java).putExtra(
                    "vorStatusType",
                    type
                )
            )
        } else {
            // Offline, no screen opens; the user is asked to enable the network instead.
            requestNetworkEnable()
        }
    }

    // The graph data is loaded one request after another; each finished request starts the next.
    private fun getLocationWiseData() {
        if (isNetworkAvailable()) {
            // onErrorReturn turns a failed call into ApiResponse.emptyResponse(), so the stream
            // completes normally; a bare subscribe() with no error handler would otherwise pass
            // the error to RxJava's global handler. observeOn puts the list update on the main
            // thread, where onPageSelected reads it, and subscribeOn still makes the request on
            // the io scheduler.
            remoteService.getLocationWiseChart(
                sessionHelper.userId,
                DateUtility.formatDate(
                    "dd-MM-yyyy HH:mm:ss",
                    startDate.time
                ),
                DateUtility.formatDate(
                    "dd-MM-yyyy HH:mm:ss",
                    endDate.time
                )
            ).onErrorReturn { ApiResponse.emptyResponse() }.observeOn(AndroidSchedulers.mainThread()).flatMap { model ->
                if (model.isSuccess) {
                    model.data?.let {
                        // Clear then addAll replaces the list in place; on a failed response or
                        // null data, the earlier contents are kept.
                        dashboardItems.alLocationWiseData.clear()
                        dashboardItems.alLocationWiseData.addAll(it)
                    }
                }
                Observable.just(model)
            }.doFinally { getVehicleUtilizationData() }.subscribeOn(Schedulers.io()).subscribe()
        } else {
            // Going offline ends the chain here, so the progress shown by fetchDashboardSummary
            // has to be hidden in this branch.
            hideProgress()
            showMessage(getString(R.string.no_internet_connection))
        }
    }

    private fun getVehicleUtilizationData() {
        if (isNetworkAvailable()) {
            // Same pattern as the location-wise step, writing alVehicleUtilizationData and then
            // starting getInvoiceData.
            remoteService.getVehicleUtilization(
                sessionHelper.userId,
                DateUtility.formatDate(
                    "dd-MM-yyyy HH:mm:ss",
                    startDate.time
                ),
                DateUtility.formatDate(
                    "dd-MM-yyyy HH:mm:ss",
                    endDate.time
                )
            ).onErrorReturn { ApiResponse.emptyResponse() }.observeOn(AndroidSchedulers.mainThread()).flatMap { model ->
                if (model.isSuccess) {
                    model.data?.let {
                        dashboardItems.alVehicleUtilizationData.clear()
                        dashboardItems.alVehicleUtilizationData.addAll(it)
                    }
                }
                Observable.just(model)
            }.doFinally { getInvoiceData() }.subscribeOn(Schedulers.io()).subscribe()
        } else {
            hideProgress()
            showMessage(getString(R.string.no_internet_connection))
        }
    }

    private fun getInvoiceData() {
        if (isNetworkAvailable()) {
            // Same pattern again, writing alInvoiceData and then starting getRentData.
            remoteService.getInvoiceData(
                sessionHelper.userId,
                DateUtility.formatDate(
                    "dd-MM-yyyy HH:mm:ss",
                    startDate.time
                ),
                DateUtility.formatDate(
                    "dd-MM-yyyy HH:mm:ss",
                    endDate.time
                )
            ).onErrorReturn { ApiResponse.emptyResponse() }.observeOn(AndroidSchedulers.mainThread()).flatMap { model ->
                if (model.isSuccess) {
                    model.data?.let {
                        dashboardItems.alInvoiceData.clear()
                        dashboardItems.alInvoiceData.addAll(it)
                    }
                }
                Observable.just(model)
            }.doFinally { getRentData() }.subscribeOn(Schedulers.io()).subscribe()
        } else {
            hideProgress()
            showMessage(getString(R.string.no_internet_connection))
        }
    }

    private fun getRentData() {
        if (isNetworkAvailable()) {
            // The catch covers exceptions thrown while building and subscribing the chain;
            // failures inside the stream are already turned into an empty response.
            try {
                remoteService.getRentData(
                    sessionHelper.userId,
                    DateUtility.formatDate(
                        "dd-MM-yyyy HH:mm:ss",
                        startDate.time
                    ),
                    DateUtility.formatDate(
                        "dd-MM-yyyy HH:mm:ss",
                        endDate.time
                    )
                ).onErrorReturn { ApiResponse.emptyResponse() }.observeOn(AndroidSchedulers.mainThread()).flatMap { model ->
                    if (model.isSuccess) {
                        model.data?.let {
                            dashboardItems.alRentData.clear()
                            dashboardItems.alRentData.addAll(it)
                        }
                    }
                    Observable.just(model)
                }.doFinally {
                    // This is the last step of the chain, so the progress indicator started by
                    // fetchDashboardSummary is hidden here.
                    hideProgress()
                    // The redraw is posted to the pager's own thread; replaying onPageSelected for
                    // currentPage redraws the visible graph with the freshly loaded lists.
                    binding.viewPager.post {
                        pageChangeListener.onPageSelected(currentPage)
                    }
                }.subscribeOn(Schedulers.io()).subscribe()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Offline at this last step, the rent list keeps its old contents and no redraw
            // happens.
            hideProgress()
            showMessage(getString(R.string.no_internet_connection))
        }
    }

}
