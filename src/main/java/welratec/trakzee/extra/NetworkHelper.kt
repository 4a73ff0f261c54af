/*
 * Checks whether the device's active network can reach the internet, and separately shows an alert
 * that offers to open system settings. isInternetAvailable only reads connectivity state and
 * openInternetDialog only builds the dialog, so callers pair them themselves.
 */
package welratec.trakzee.extra

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.provider.Settings
import welratec.trakzee.R
import welratec.trakzee.util.DialogUtil

object NetworkHelper {
    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager: ConnectivityManager? =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (connectivityManager != null) {
            val activeNetwork: Network? = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            // True only when a network is active and reports both the internet and validated
            // capabilities; a null capabilities result yields false.
            return capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        return false
    }

    fun openInternetDialog(mContext: Context){
        DialogUtil.showAlert(mContext, mContext.getString(R.string.network_connection), mContext.getString(R.string.internet_connection_not_available), mContext.getString(R.string.SETTINGS), mContext.getString(R.string.ok), object: DialogUtil.AlertButtonsDialogInterface {
            override fun onNegativeClick() {
            }

            override fun onPositiveClick() {
                val intent = Intent(Settings.ACTION_SETTINGS)
                // This flag lets startActivity launch settings when mContext is not an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
            }
        })

    }

}
