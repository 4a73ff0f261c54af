/*
 * Contract for BaseObserver: report errors, track subscriptions, hide progress; isEnabled defaults
 * to false.
 */
package welratec.trakzee.base

import io.reactivex.disposables.Disposable

interface BaseView {
    fun showError(message: String?)
    fun addDisposable(disposable: Disposable)
    fun hideProgress()
    fun isEnabled(): Boolean {
        return false
    }
}
