/*
 * Context helpers for resource URIs, the soft keyboard, opening an email app and fetching typed
 * system services.
 */
package de.valvonor.kuechen.core.utils.extensions

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AnyRes
import androidx.core.content.getSystemService
import de.valvonor.kuechen.core.utils.toplevelfun.applicationContext
import de.valvonor.kuechen.core.utils.toplevelfun.loge

@Throws(Resources.NotFoundException::class)
fun Context.getUriToResource(@AnyRes resId: Int): Uri = with(resources) {
    /** Return a Uri pointing to the named resource.  */
    Uri.parse(
        ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                getResourcePackageName(resId) + '/' +
                getResourceTypeName(resId) + '/' +
                getResourceEntryName(resId)
    )
}

fun Context.showKeyboard(view: View) {
    val imm = getSystemService<InputMethodManager>()
    // Focus is requested first so the input method has a focused view to attach to.
    view.requestFocus()
    imm?.showSoftInput(view, 0)
}

fun Context.hideKeyboard(view: View) {
    val imm = getSystemService<InputMethodManager>()
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Open the email client from your mobile
 */
fun Context.openEmailClient() {
    try {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_APP_EMAIL)
        val chooser = Intent.createChooser(intent, null)
        // NEW_TASK allows starting from a non-Activity context, such as the application context.
        chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(chooser)
    } catch (e: ActivityNotFoundException) {
        // Only logged, so a device without an email app sees nothing happen.
        loge("Email apps not found", e)
    }
}

/**
 * Resolves through the application context, so no Activity is needed; gives null when the service
 * is unavailable.
 */
inline fun <reified T : Any> getSystemService(): T? = applicationContext.getSystemService()
