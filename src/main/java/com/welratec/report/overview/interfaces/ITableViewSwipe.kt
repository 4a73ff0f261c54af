package com.welratec.report.overview.interfaces

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Told when the user pulls the table down to refresh it.
 */
interface ITableViewSwipe {
    fun onSwipe(swipeRefresh: SwipeRefreshLayout)
}
