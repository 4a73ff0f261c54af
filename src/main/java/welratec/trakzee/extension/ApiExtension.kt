/*
 * Turns a failed request result into user feedback on a BaseActivity. Each Error's exception is
 * sorted by type into one of three outcomes: no feedback, opening network settings, or a short
 * toast. Both error functions use the same branch order. The 401 check matches the exception's
 * message text, and the aliases at the bottom all delegate to showResultError.
 */
package welratec.trakzee.extension

import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParseException
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.base.PaymentResult
import welratec.trakzee.base.Result
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.widget.BaseActivity

/**
 * Treats the receiver as epoch milliseconds and formats it in the default time zone; for example,
 * 0L in UTC gives 1970-01-01 00:00:00.
 */
fun Long.formatDateTime(): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return dateFormat.format(this)
}

/**
 * Checks if an HttpException represents an unauthorized (401) error.
 */
fun HttpException.isUnauthorized(): Boolean =
    message?.contains("HTTP 401", ignoreCase = true) == true


/**
 * Checks if an HttpException represents an unauthorized (401) error.
 */
fun retrofit2.HttpException.isRetrofitUnauthorized(): Boolean =
    message?.contains("HTTP 401", ignoreCase = true) == true

fun PaymentResult.Error.showPaymentError(fragmentActivity: FragmentActivity) {
    // The cast throws ClassCastException unless the activity extends BaseActivity, which supplies
    // openNetworkSettings and showShortToast.
    val baseActivity = fragmentActivity as BaseActivity<*>
    val errorMessage = when (this.exception) {
        is ConnectException, is UnknownHostException -> {
            // Connection failures redirect to network settings only when the device is offline,
            // and returning here skips the toast; otherwise the generic yA message is shown.
            if (!NetworkHelper.isInternetAvailable(fragmentActivity)) {
                baseActivity.openNetworkSettings()
                return
            }
            baseActivity.getString(R.string.yA)
        }

        is JsonParseException -> {
            baseActivity.getString(R.string.yA)
        }

        is IllegalStateException -> {
            // Prefers the Error's own message; a blank one falls back to yA.
            if (message.isNotBlank()) {
                message
            } else {
                baseActivity.getString(R.string.yA)
            }
        }

        is retrofit2.HttpException -> {
            // Check if it's unauthorized (401) and handle differently
            if (this.exception.isRetrofitUnauthorized()) {
                // Don't show an error for 401
                return
            }
            // A 401 returns before this line without a toast; any other HTTP status gets yA.
            baseActivity.getString(R.string.yA)
        }

        else -> {
            baseActivity.getString(R.string.yA)
        }
    }
    baseActivity.showShortToast(errorMessage)
}

fun Result.Error.showResultError(fragmentActivity: FragmentActivity) {
    val baseActivity = fragmentActivity as BaseActivity<*>
    val errorMessage = when (this.exception) {
        is ConnectException, is UnknownHostException -> {
            if (!NetworkHelper.isInternetAvailable(fragmentActivity)) {
                baseActivity.openNetworkSettings()
                return
            }
            baseActivity.getString(R.string.yA)
        }

        is JsonParseException -> {
            baseActivity.getString(R.string.yA)
        }

        is IllegalStateException -> {
            if (message.isNotBlank()) {
                message
            } else {
                // Unlike showPaymentError, a blank Error message falls back to the exception's own
                // message rather than yA.
                exception.message
            }
        }

        is retrofit2.HttpException -> {
            // isRetrofitUnauthorized matches "HTTP 401" in the exception's message text, not a
            // status code field.
            if (this.exception.isRetrofitUnauthorized()) {
                return
            }
            baseActivity.getString(R.string.yA)
        }

        else -> {
            baseActivity.getString(R.string.yA)
        }
    }
    baseActivity.showShortToast(errorMessage)
}

/** Same as [showResultError]. */
fun Result.Error.handleApiError(fragmentActivity: FragmentActivity) = showResultError(fragmentActivity)

/** Same as [showResultError]. */
fun Result.Error.handleError(fragmentActivity: FragmentActivity) = showResultError(fragmentActivity)

/** Same as [showResultError]. */
fun Result.Error.checkError(fragmentActivity: FragmentActivity) = showResultError(fragmentActivity)
