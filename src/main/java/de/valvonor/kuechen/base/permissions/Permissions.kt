/*
 * Wraps the Dexter library in one-call requests for location, camera and storage-read or
 * storage-write permissions, all routed through one private helper. The caller's optional callback
 * gets true when the permission is granted and false when it is denied or Dexter reports an error.
 * When a rationale is due, the request goes on while the user sees a toast and is sent to the app
 * settings screen.
 */
package de.valvonor.kuechen.base.permissions

import android.Manifest
import android.content.Context
import android.widget.Toast
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import de.valvonor.kuechen.core.utils.toplevelfun.loge
import de.valvonor.kuechen.core.utils.toplevelfun.openApplicationSettings
import de.valvonor.kuechen.core.utils.toplevelfun.toast

object Permissions {

    fun requestLocationPermission(
        context: Context,
        permissionGranted: ((Boolean) -> Unit)?
    ) {
        requestPermission(context, Manifest.permission.ACCESS_FINE_LOCATION, permissionGranted)
    }

    fun requestCameraPermission(
        context: Context,
        permissionGranted: ((Boolean) -> Unit)?
    ) {
        requestPermission(context, Manifest.permission.CAMERA, permissionGranted)
    }

    fun requestWriteToStoragePermission(
        context: Context,
        permissionGranted: ((Boolean) -> Unit)?
    ) {
        requestPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionGranted)
    }

    fun requestReadToStoragePermission(
        context: Context,
        permissionGranted: ((Boolean) -> Unit)?
    ) {
        requestPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE, permissionGranted)
    }

    private fun requestPermission(
        context: Context,
        permission: String,
        permissionGranted: ((Boolean) -> Unit)?
    ) {
        // The Dexter chain is built per call and only starts when check() runs at the end.
        Dexter
            .withContext(context)
            .withPermission(permission)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(pg: PermissionGrantedResponse?) {
                    // The callback may be null, so the outcome is then dropped without notice.
                    permissionGranted?.invoke(true)
                }

                override fun onPermissionDenied(pd: PermissionDeniedResponse?) {
                    permissionGranted?.invoke(false)
                }

                // This branch calls no callback; the result arrives through the granted or denied
                // handler once the request continues.
                override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {
                    token?.continuePermissionRequest()
                    // Shows the text after the last dot, e.g. "android.permission.CAMERA" becomes
                    // "CAMERA".
                    toast("Permission needed \"${permission.split(".").lastOrNull() ?: "Feature"}\"", Toast.LENGTH_LONG)
                    openApplicationSettings()
                }
            })
            .withErrorListener {
                // Errors are logged with no detail and reported to the caller as a denial.
                loge("ERROR")
                permissionGranted?.invoke(false)
            }
            .check()
    }
}
