/*
 * Provides a connectivity check and a URL format check. On API 23 and above, only an active
 * network with Wi-Fi or cellular transport counts as online, so an Ethernet-only link reports
 * offline. Older versions accept any network that is connected or still connecting.
 */
package com.obsalio

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object NMNetworkUtil {

    @Suppress("DEPRECATION")
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val nw = cm.activeNetwork
            val actNw = cm.getNetworkCapabilities(nw)

            return actNw != null &&
                    (
                            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
        } else {
            val info = cm.activeNetworkInfo
            return info != null && info.isConnectedOrConnecting
        }
    }

    private val urlRegex = Regex("^https?://(www.)?[-a-zA-Z0-9@:%.+~#?&/=]{2,256}.[a-z]{2,6}(\\b([-a-zA-Z0-9@:%+~#?&/=]*)?)?")

    fun isValidUrl(url: String?): Boolean {
        // A null URL is never valid.
        url ?: return false
        return urlRegex.matches(url)
    }
}
