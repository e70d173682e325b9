/*
 * Launches external apps from an Activity: dialer, email, file sharing, Teams chat, PDF and image
 * viewers, and map navigation. Each public function returns silently when the activity or its
 * required input is null, then builds an implicit Intent. It starts the Intent only if
 * resolveActivity finds a handler; otherwise it shows a short Snackbar. File intents pass a
 * FileProvider content URI with a read-permission grant, because the receiving app cannot open
 * this app's private paths directly. The email and share functions also catch any thrown error and
 * show a default error toast.
 */
package de.valvonor.kuechen.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import com.google.android.material.snackbar.Snackbar

import de.valvonor.kuechen.BuildConfig
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.document.data.FileExtension
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.utils.extensions.getFullAddress
import de.valvonor.kuechen.core.utils.toplevelfun.getApplicationContext
import de.valvonor.kuechen.core.utils.toplevelfun.getString
import de.valvonor.kuechen.core.utils.toplevelfun.loge
import de.valvonor.kuechen.core.utils.toplevelfun.toastStringRes
import de.valvonor.kuechen.utils.extensions.getFileProviderUri

import java.io.File

import kotlin.io.extension

object CommonIntentUtils {

    fun onPhoneCall(activity: Activity?, phoneNumber: String?) {
        activity ?: return
        phoneNumber ?: return
        val callIntent = Intent(Intent.ACTION_DIAL).apply {
            // ACTION_DIAL only fills in the dialer, and the user still confirms the call, so no
            // call permission is required.
            data = Uri.parse("tel:$phoneNumber")
        }

        if (callIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(callIntent)
        } else {
            onMissingApplication(activity)
        }
    }

    fun onEmail(activity: Activity?, email: String? = null, subject: String? = null, message: String? = null) {
        activity ?: return
        try {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                // A bare mailto: URI with ACTION_SENDTO limits resolution to email apps; the
                // recipient travels in EXTRA_EMAIL instead.
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, message)
            }

            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                onMissingApplication(activity)
            }
        } catch (e: Throwable) {
            toastStringRes(R.string.error_default)
            loge("onEmail", e)
        }
    }

    fun onShareFile(
        activity: Activity?,
        file: File,
        chooserTitle: String? = null,
        email: String? = null,
        subject: String? = null,
        message: String? = null
    ) {
        activity ?: return
        try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, message)
                // The MIME type is looked up from the file extension, so an unknown extension
                // leaves the type null.
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
                // The authority has to match a declared FileProvider; getUriForFile throws if the
                // file lies outside that provider's configured paths, and the catch below turns
                // this into a toast.
                val uri = FileProvider.getUriForFile(getApplicationContext(), BuildConfig.APPLICATION_ID + ".fileprovider", file)
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            if (intent.resolveActivity(activity.packageManager) != null) {
                // The chooser makes the user pick a target app each time instead of using a
                // remembered default.
                activity.startActivity(Intent.createChooser(intent, chooserTitle))
            } else {
                onMissingApplication(activity)
            }
        } catch (e: Throwable) {
            toastStringRes(R.string.error_default)
            loge("onShareFile", e)
        }
    }

    fun onMicrosoftTeams(activity: Activity?, email: String?) {
        activity ?: return
        email ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://teams.microsoft.com/l/chat/0/0?users=$email"))

        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            onMissingApplication(activity)
        }
    }

    fun onPdfFile(activity: Activity?, pdfFileName: String?){
        activity ?: return
        pdfFileName ?: return
        val uri = activity.getFileProviderUri(File(pdfFileName))
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, FileExtension.PDF.mimeType)
        // Assigning flags replaces any earlier flags with only the read grant, which the viewer
        // needs to open the content URI.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(Intent.createChooser(intent, getString(R.string.action_label_open_with)))
        } else {
            onMissingApplication(activity)
        }
    }

    fun onImageFile(activity: Activity?, imageFileName: String?){
        activity ?: return
        imageFileName ?: return
        val uri = activity.getFileProviderUri(File(imageFileName))
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "image/*")
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(Intent.createChooser(intent, getString(R.string.action_label_open_with)))
        } else {
            onMissingApplication(activity)
        }
    }

    fun onNavigateToAddress(activity: Activity?, event: Event?) {
        activity ?: return
        val fullAddress = event?.getFullAddress() ?: return
        // A geo: URI with 0,0 coordinates and a q query makes the maps app search for the address
        // text instead of showing a fixed point.
        val intentUri = Uri.parse("geo:0,0?q=$fullAddress")
        val intent = Intent(Intent.ACTION_VIEW, intentUri)
        // Pinning the package limits resolution to Google Maps, so if it is not installed the
        // Snackbar appears even when other map apps exist.
        intent.setPackage("com.google.android.apps.maps")

        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            onMissingApplication(activity)
        }
    }

    private fun onMissingApplication(activity: Activity){
       // Anchoring on android.R.id.content shows the Snackbar over the activity's root content
       // without needing a particular view.
       Snackbar.make(activity.findViewById(android.R.id.content), R.string.alert_text_no_app_installed, Snackbar.LENGTH_SHORT).show()
    }
}
