package com.phrase.android.sdk

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import java.security.MessageDigest
import java.util.Locale

internal fun getAppVersion(context: Context): String = try {
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
} catch (e: PackageManager.NameNotFoundException) {
    ""
}

internal fun phraseLog(message: String) {
    Log.d("Phrase", message)
}

// Lower-case hex of the SHA-512 digest of the UTF-8 bytes.
internal fun sha512(text: String): String =
    MessageDigest.getInstance("SHA-512").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

// Accepts both "de-DE" and "de_DE".
internal fun localeFromString(code: String): Locale = Locale.forLanguageTag(code.replace('_', '-'))
