/*
 * Activity helpers that hide the soft keyboard and build content URIs for app files through the
 * app's file provider.
 */
package de.valvonor.kuechen.utils.extensions

import android.app.Activity
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import de.valvonor.kuechen.BuildConfig
import java.io.File

/**
 * Does nothing when no view in the activity has focus, because the focused view's window token is
 * what the keyboard is hidden from.
 */
fun Activity.hideKeyboard() {
    currentFocus?.let {
        val inputMethodManager = ContextCompat.getSystemService(this, InputMethodManager::class.java)
        inputMethodManager?.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

/**
 * The authority is the application id with ".fileprovider" appended, so it must match the provider
 * authority the app declares.
 */
fun Activity.getFileProviderUri(file: File): Uri = FileProvider.getUriForFile(
    this,
    BuildConfig.APPLICATION_ID + ".fileprovider",
    file,
)
