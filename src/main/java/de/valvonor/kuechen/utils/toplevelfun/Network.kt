package de.valvonor.kuechen.utils.toplevelfun

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * True when the active network reaches the internet. A null context counts as offline.
 */
fun isNetworkAvailable(context: Context?): Boolean {
    val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

@JvmName("isNetworkAvailableExtension")
fun Context?.isNetworkAvailable(): Boolean = isNetworkAvailable(this)

val Context?.isNetworkAvailable: Boolean
    @JvmName("getIsNetworkAvailable") get() = isNetworkAvailable(this)

/**
 * Tells the user that the action needs an internet connection.
 */
fun Activity.onNoInternetConnection(@StringRes message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}
