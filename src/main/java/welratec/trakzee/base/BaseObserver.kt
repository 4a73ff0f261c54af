/*
 * RxJava Observer for ApiResponse streams that reports to a BaseView. Each subscription goes to
 * the view's addDisposable, and every emission or error first hides progress. Successful responses
 * go to the subclass's onSuccess, and any other response shows its message.
 */
package welratec.trakzee.base

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import welratec.trakzee.extension.isUnauthorized
import welratec.trakzee.remote.ApiResponse

abstract class BaseObserver<T : ApiResponse<*>>(private val baseView: BaseView) : Observer<T> {
    override fun onSubscribe(d: Disposable) {
        baseView.addDisposable(d)
    }

    override fun onNext(response: T) {
        baseView.hideProgress()
        if (response.isSuccess()) {
            this.onSuccess(response)
        } else {
            baseView.showError(response.getMessageOrEmpty()!!)
        }
    }

    abstract fun onSuccess(t: T)

    override fun onComplete() {
    }

    override fun onError(t: Throwable) {
        baseView.hideProgress()
        // HTTP unauthorized errors show no message; any other throwable shows its message, which
        // may be null.
        if (t !is HttpException || !t.isUnauthorized()) {
            baseView.showError(t.message)
        }
    }
}
