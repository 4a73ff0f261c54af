/*
 * Shows vehicles in a two-tab pager, available and on rent, and reloads them from the tracking
 * service each time the screen resumes. The activity keeps the full lists from the last load and,
 * on every load or tab change, filters them by travel status for the visible tab only, then passes
 * the result to that tab's fragment. fragmentList is shared by the activity and its pager adapter
 * and is read by position. Setup in onCreate must run before onResume starts the load, and the
 * search view is bound again to the current tab's table adapter whenever the menu is rebuilt or
 * the page changes.
 */
package welratec.trakzee.vor.activity

import android.os.Bundle
import android.view.Menu
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivityVorVehicleBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VorDashboardAndVehicleModel
import welratec.trakzee.models.VorDashboardAndVehicleModel.VehicleDataEntity
import welratec.trakzee.models.VorDashboardAndVehicleModel.VehicleDataEntityOnRent
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.vor.fragment.VorAvailableVehicleFragment
import welratec.trakzee.vor.fragment.VorOnRentVehicleFragment
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.MySearchView

class VorVehicleActivity : BaseActivity<ActivityVorVehicleBinding>(ActivityVorVehicleBinding::inflate),
    ViewPager.OnPageChangeListener {

    /**
     * Position matters: index 0 must be the VorAvailableVehicleFragment and index 1 the
     * VorOnRentVehicleFragment, because updateSearchAdapter and filterVehicles cast by index.
     */
    private val fragmentList = ArrayList<Fragment>()
    private lateinit var vehicleList: ArrayList<VehicleDataEntity>
    private lateinit var vehicleListOnRent: ArrayList<VehicleDataEntityOnRent>
    private lateinit var tabTitles: Array<String>
    /**
     * Starts from the "vorStatusType" extra, follows page selection, and is re-selected on the tab
     * layout after every load, whether it succeeds or fails.
     */
    private var selectedTab = 0

    /**
     * Matched against travelStatus ignoring case, so "AVAILABLE" or "available" both count.
     */
    private val availableStatus = "Available"
    private val rentStatus = "Rent"
    private var searchView: MySearchView? = null

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem(
            "Vor Activity"
        )
    }

    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapter(supportFragmentManager)

        // Titles start with a count of zero; after a load, loadVehicleData writes the server
        // counts straight onto the tabs.
        adapter.addFragment(
            VorAvailableVehicleFragment(),
            "${getString(R.string.available)} [0]"
        )
        adapter.addFragment(
            VorOnRentVehicleFragment(),
            "${getString(R.string.on_rent)} [0]"
        )
        viewPager.adapter = adapter
    }

    inner class ViewPagerAdapter(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val titles = ArrayList<String>()

        override fun getCount(): Int {
            // Equals the title count as well, since addFragment grows both lists together.
            return fragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        // Keeps fragmentList pointing at the instances the pager actually shows, including restored ones.
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            // Overwrites the list slot so later casts reach the fragment attached to the pager,
            // not a discarded instance.
            fragmentList[position] = fragment
            return fragment
        }

        fun addFragment(fragment: Fragment, title: String) {
            fragmentList.add(fragment)
            titles.add(title)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tabTitles = arrayOf("${getString(R.string.available)}-0", "${getString(R.string.on_rent)}-0")
        vehicleList = ArrayList()
        vehicleListOnRent = ArrayList()

        setupToolbar()
        setActionBarTitle(getString(R.string.vehicle))

        // Without extras the default of 0 stays, which opens the available tab.
        intent?.extras?.let {
            selectedTab = intent.getIntExtra("vorStatusType", 0)
        }

        val viewPager = binding.viewPager
        setupViewPager(viewPager)
        // With only two pages, a limit of one keeps both fragments alive, so either can be cast
        // and updated at any time.
        viewPager.offscreenPageLimit = 1
        binding.viewPager.addOnPageChangeListener(this)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)

        val searchItem = menu!!.findItem(R.id.action_search)
        searchView = searchItem.actionView as MySearchView

        // Runs again after each invalidateOptionsMenu in onResume, so the search always targets
        // the tab in view.
        updateSearchAdapter(binding.viewPager.currentItem)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Refilters from the cached lists, so switching tabs makes no network call.
        selectedTab = position
        updateSearchAdapter(position)
        filterVehicles(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    private fun updateSearchAdapter(currentItem: Int) {
        searchView?.apply {
            val searchableAdapter = if (currentItem == 0) {
                (fragmentList[0] as VorAvailableVehicleFragment).getTableAdapter()
            } else {
                (fragmentList[1] as VorOnRentVehicleFragment).getTableAdapter()
            }
            // Requires the fragment to have built its table adapter before the menu is created or
            // the page changes.
            adapter = searchableAdapter!!
        }
    }

    private fun loadVehicleData() {
        // When offline the previous lists and tab counts stay as they were.
        if (!isNetworkAvailable()) {
            showShortToast(getString(R.string.no_internet_connection))
            return
        }
        hideProgressHud()
        // One response carries both vehicle lists and the status counts for the two tabs.
        vtsService.liveTrackingOnVehicleOnRent(
            sessionHelper.userId,
            "Open",
            "2323",
            "Overview",
            sessionHelper.selectedProjectId.toString(),
            "0"
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<VorDashboardAndVehicleModel>>(this@VorVehicleActivity) {
                override fun onSuccess(response: ApiResponse<VorDashboardAndVehicleModel>) {
                    try {
                        // Reset first: if data is null, or a !! fails and is caught below, the
                        // lists end up empty and the tab texts keep their old counts.
                        vehicleList = ArrayList<VehicleDataEntity>()
                        vehicleListOnRent = ArrayList<VehicleDataEntityOnRent>()

                        response.data?.let { data ->
                            vehicleList = data.vehicleData!!
                            vehicleListOnRent = data.vehicleDataOnRent!!
                            // Only the visible tab is refreshed here; the other one is filtered
                            // when it is selected.
                            filterVehicles(binding.viewPager.currentItem)

                            // Counts come from the response status, not from the size of the
                            // filtered list, so "Available [5]" can sit beside a list of a
                            // different length.
                            binding.tabLayout.getTabAt(0)
                                ?.setText("${getString(R.string.available)} [${data.status?.available}]")
                            binding.tabLayout.getTabAt(1)
                                ?.setText("${getString(R.string.on_rent)} [${data.status?.rent}]")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    // Posted so the selection runs after the pager has finished its current work,
                    // which applies the tab from the intent extra on the first load.
                    binding.viewPager.post {
                        binding.tabLayout.getTabAt(selectedTab)?.select()
                    }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    binding.viewPager.post {
                        binding.tabLayout.getTabAt(selectedTab)?.select()
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Forces onCreateOptionsMenu to run again, which rebinds the search adapter.
        invalidateOptionsMenu()
        loadVehicleData()
    }

    // Hands the current tab's fragment only the vehicles whose travel status matches that tab
    private fun filterVehicles(currentItem: Int) {
        // Skips the call while no fragments are registered.
        if (fragmentList.size > 0) {
            if (currentItem == 0) {
                val availableVehicles = ArrayList<VehicleDataEntity>()
                vehicleList.forEach {
                    if (it.travelStatus.equals(availableStatus, true))
                        availableVehicles.add(it)
                }
                (fragmentList[0] as VorAvailableVehicleFragment).updateVehicleList(availableVehicles)
            } else {
                // Any position other than 0 is treated as the on-rent tab.
                val rentVehicles = ArrayList<VehicleDataEntityOnRent>()
                vehicleListOnRent.forEach {
                    if (it.travelStatus.equals(rentStatus, true))
                        rentVehicles.add(it)
                }
                (fragmentList[1] as VorOnRentVehicleFragment).setVehicleData(rentVehicles)
            }
        }
    }

}
