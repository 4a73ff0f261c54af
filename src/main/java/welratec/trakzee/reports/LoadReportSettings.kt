/*
 * Restores a report screen's saved settings from the local database, in this order: the view mode,
 * the column customization, then the sort order. The view mode is resolved first. The main thread
 * then shows the shimmer and either publishes the stored columns or asks the view model to fetch
 * them. Last, a stored sort replaces the current one.
 */
package welratec.trakzee.reports

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import welratec.trakzee.base.Result
import welratec.trakzee.models.Header
import welratec.trakzee.roomdatabase.reportview.ReportViewMode

internal suspend fun BaseReportFragment<*>.loadReportSettings() {
    // A non-negative defaultViewMode overrides both the stored mode and the session default.
    if (defaultViewMode >= 0) {
        viewMode.reportMode = defaultViewMode
    } else {
        val findByScreenId = database.reportViewModeDao().getByScreenId(viewMode.screenId)
        if (findByScreenId != null) {
            // Without an adapter the stored mode is replaced by mode 0 for this screen
            viewMode = if (getAdapter() == null) {
                ReportViewMode(viewMode.screenId, 0)
            }else findByScreenId
        } else {
            // With no stored row, an adapter takes the session default, and no adapter means mode
            // 0.
            viewMode.reportMode = if (getAdapter() != null) sessionHelper.getDefaultReportView() else {
                0
            }
        }
    }
    // This holds the stored columns for the screen. An empty list means none were saved.
    val al = database.reportCustomizationDao().getByScreenId(getScreenId().toInt())
    // The shimmer and the LiveData value assignment are both done on the main dispatcher.
    withContext(Dispatchers.Main) {
        executeWhenActive {
            showHideShimmerView(true)
        }
        if (al.isNotEmpty()) {
            reportViewModel.customizedReportData.value = Result.Success(ArrayList<Header>(al))
        } else {
            reportViewModel.getCustomizedReportData(getScreenId(), getScreenType())
        }
    }
    // This is looked up by reportSort.screenId. When no row is stored, the current reportSort is
    // kept.
    val sort = database.reportSortDao().getByScreenId(reportSort.screenId)
    if (sort != null) {
        reportSort = sort
    }
}
