/*
 * Wraps LiveTracking's navigateBack in a no-argument lambda that calls it on each invocation.
 */
package welratec.trakzee.fragment

internal inline fun LiveTracking.navigateBackAction(): () -> Unit = {
    navigateBack()
}
