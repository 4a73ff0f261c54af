/*
 * Shows the checkpoint distance report as a table and lets the user open each entry in a maps app.
 * On each refresh it requests the trip list for the filter dialog. It then loads the report at
 * once if Utility.hasSingleItem() is true, and otherwise shows the filter first. Submitting the
 * filter stores the company, branch and trip ids that reloadReport sends to the view model. Table
 * taps become view intents aimed at the Maps Lite package if it is installed, or the full Maps
 * package if not.
 */
package welratec.trakzee.reports.checkpointdistancebus

import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.Header
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.net.toUri
import com.welratec.report.overview.BaseBottomTextModel
import com.welratec.report.overview.BaseTitleModel
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.CheckpointDistanceBusReportAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.CheckpointDistanceReportItem
import welratec.trakzee.models.TripJobData
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.FilterDialogCheckpointDistanceBus
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class CheckpointDistanceBusReportFragment : BaseReportFragment<CheckpointDistanceReportItem>(),
    FilterDialogCheckpointDistanceBus.FilterClickIntegration {

    /**
     * The package names are passed to setPackage, so each map intent targets one app instead of
     * showing a chooser.
     */
    private val mapsPackage = "com.google.android.apps.maps"
    private val mapsLitePackage = "com.google.android.apps.mapslite"
    /**
     * These ids start as "0" and are sent unchanged if the report loads before any filter has been
     * submitted, as on the single-item path in refresh.
     */
    private var companyIds: String = "0"
    private var branchIds: String = "0"
    private var tripIds: String = "0"

    // Checks whether the Maps Lite app is installed
    private fun isMapsAppInstalled(): Boolean {
        // getApplicationInfo throws NameNotFoundException when the package is absent, so reaching
        // the next line means it is installed. Flag 0 asks for no extra metadata.
        return try {
            requireActivity().packageManager.getApplicationInfo(
                mapsLitePackage,
                0
            )
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
    override fun getTitle(): String = "4383"

    override fun hasDateFilter(): Boolean {
        return false
    }

    override fun getReportTag(): String = "setting_checkpoint_distance"

    override fun getTableCornerText(): String = requireActivity().getString(R.string.school)
    override fun getHeaderText(): String {
        return requireActivity().getString(R.string.checkpoint_distance)
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.checkpoint_distance)
    }

    override fun getScreenId(): String = "4383"

    override fun getScreenType(): String = "Overview"

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return CheckpointDistanceReportItem.getTitleItems(requireContext(), headers)
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogCheckpointDistanceBus(
            requireActivity(), this
        )
    }

    /**
     * No list adapter is supplied, and click handling is set on the table adapter built below.
     */
    override fun getAdapter(): Nothing? = null

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<String>,
        cornerText: String
    ): BaseTableAdapter<CheckpointDistanceReportItem> {
        return CheckpointDistanceBusReportAdapter(
            fixTableLayout,
            titleItems,
            getScreenId()
        ).apply {
            // Builds a location query with the name in parentheses as the pin label. For example,
            // lat 12.9, long 77.6 and name "Gate" give "loc:12.9,77.6 (Gate)".
            mapClickListener = { lat, long, name ->
                val uri = "http://maps.google.com/maps?q=loc:"+ lat + "," + long + " (" + name + ")"
                val gmmIntentUri = uri.toUri()
                openMapUri(gmmIntentUri)
            }
            // Builds driving directions with the school's coordinates as the origin and the
            // checkpoint's coordinates as the destination.
            rowClickListener = { item ->
                val schoolLat = item.schoolLatitude
                val schoolLong = item.schoolLongitude
                val checkpointLat = item.checkpointLatitude
                val checkpointLong = item.checkpointLongitude

                val uri = "https://www.google.com/maps/dir/?api=1&origin=$schoolLat,$schoolLong" +
                        "&destination=$checkpointLat,$checkpointLong&travelmode=driving"

                openMapUri(uri.toUri())
            }
        }
    }

    /**
     * Left empty because row taps go through rowClickListener instead.
     */
    override fun onItemClick(item: CheckpointDistanceReportItem) {
    }

    override fun refresh() {
        // Load the trips offered by the filter dialog
        reportViewModel.getJobs()
        reportViewModel.extraData.observe(this) { result ->
            handleTripResult(result)
        }

        // If this is true, the report loads with the stored ids; if not, the user must pick a
        // filter before any data is requested.
        if (Utility.hasSingleItem()) {
            reloadReport()
        } else {
            filterDialog?.show()
        }
    }

    override fun reloadReport() {
        // The base reload runs first, and then the data request goes out with the current filter
        // ids.
        super.reloadReport()
        reportViewModel.getCheckpointDistanceBusData(companyIds, branchIds, tripIds)
    }

    override fun onFilterSubmitted(
        companyIds: String?,
        branchIds: String?,
        tripIds: String?
    ) {
        // orEmpty turns a null selection into "", which replaces the initial "0".
        this.companyIds = companyIds.orEmpty()
        this.branchIds = branchIds.orEmpty()
        this.tripIds = tripIds.orEmpty()
        // The options menu is rebuilt and status is set to "Filter" before the reload, and the
        // event is logged after the request is made.
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        reloadReport()
        logFirebaseEvent("report_filter", getReportTag())
    }

    private fun openMapUri(uri: Uri) {
        try {
            // If the chosen package cannot handle the intent, startActivity throws, and the catch
            // below only prints the stack trace.
            val mapIntent =
                Intent(Intent.ACTION_VIEW, uri).apply {
                    setPackage(if (isMapsAppInstalled()) mapsLitePackage else mapsPackage)
                }
            startActivity(mapIntent)
        } catch (e: Exception) {
            getString(R.string.map_open_failed)
            e.printStackTrace()
        }
    }
    private fun handleTripResult(data: Result<ArrayList<TripJobData>>?) {
        // Success fills the dialog's jobs, Error shows the message as a toast, and any other
        // result is ignored.
        when (data) {
            is Result.Success -> {
                try {
                    val items = data.data
                    // The mapped List is copied into an ArrayList for setJobs. If mapping throws,
                    // for example in id.toInt(), the dialog's jobs are left unchanged.
                    filterDialog?.setJobs(ArrayList(items.map {
                        FilterItems(
                            name = it.name,
                            id = it.id.toInt(),
                            companyId = it.companyId,
                            branchId = it.branchId
                        )
                    }))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            is Result.Error -> showToast(data.message)
            else -> {}
        }
    }
}
