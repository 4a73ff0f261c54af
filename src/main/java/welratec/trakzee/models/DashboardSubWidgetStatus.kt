/*
 * Tracks whether one widget, by its id, is still loading; progress starts as true.
 */
package welratec.trakzee.models

class DashboardSubWidgetStatus {
    var widgetId: Int = 0
    var isProgress: Boolean = true

    constructor(widgetId: Int = 0, isProgress: Boolean = true) {
        this.widgetId = widgetId
        this.isProgress = isProgress
    }
}
