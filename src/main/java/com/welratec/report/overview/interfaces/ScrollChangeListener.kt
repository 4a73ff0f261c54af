package com.welratec.report.overview.interfaces

import android.view.View

/**
 * Told each time an ObservableScrollView scrolls, with its new and old offsets.
 */
interface ScrollChangeListener {
    fun onScrollChanged(view: View, x: Int, y: Int, oldx: Int, oldy: Int)
}
