package de.valvonor.kuechen.core.utils.toplevelfun

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.provider.Settings.Global
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import de.valvonor.kuechen.core.CoreAppController
import java.net.URL
import java.text.NumberFormat
import java.util.Locale

fun getApplicationContext() = CoreAppController.getInstance()

val applicationContext: CoreAppController
    @JvmName("applicationContextValue") get() = getApplicationContext()

/**
 * Any failure, such as an unknown resource id, yields "", so callers cannot tell it from a real
 * empty string.
 */
fun getString(@StringRes stringResId: Int) = try {
    getApplicationContext().getString(stringResId)
} catch (e: Exception) {
    // On failure we just return an empty string.
    ""
}

fun getString(@StringRes stringResId: Int, vararg formatArgs: Any) = try {
    getApplicationContext().getString(stringResId, *formatArgs)
} catch (e: Exception) {
    // On failure we just return an empty string.
    ""
}

@ColorInt
fun getColor(@ColorRes colorResId: Int) = ContextCompat.getColor(getApplicationContext(), colorResId)

fun getDrawable(drawableResId: Int): Drawable? = ContextCompat.getDrawable(getApplicationContext(), drawableResId)

@Dimension
fun getDimension(@DimenRes dimenResId: Int) = getApplicationContext().resources.getDimension(dimenResId)

fun openApplicationSettings() {
    try {
        val i = Intent(
            ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + getApplicationContext().applicationId)
        )
        // NEW_TASK is required when starting an activity from a non-activity context.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        getApplicationContext().startActivity(i)
    } catch (anfe: ActivityNotFoundException) {
        // loge is a no-op, so this failure is silent.
        loge("Opening settings activity can't be found")
    }
}

fun toast(msg: String, length: Int = Toast.LENGTH_SHORT) {
    // Shown only when isDebug is true; otherwise nothing happens.
    if (getApplicationContext().isDebug) Toast.makeText(getApplicationContext(), msg, length).show()
}

fun toastComingSoon() = toast("Coming soon.")

/**
 * Show the given string resource as a short toast in debug mode.
 */
fun toastStringRes(stringRes: Int) {
    if (getApplicationContext().isDebug) Toast.makeText(getApplicationContext(), stringRes, Toast.LENGTH_SHORT).show()
}

/**
 * Just execute the given [block] if p1 and p2 are not null.
 */
fun <T1, T2, R> multipleLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? {
    // Returns null when either argument is null, but also when block itself returns null.
    if (p1 != null && p2 != null)
        return block(p1, p2)
    return null
}

fun <T> readFile(clazz: Class<T>, fileName: String): String {
    val json: String
    // getResource resolves relative to the package of clazz unless fileName starts with "/".
    val uri: URL = clazz.getResource(fileName)
        ?: throw IllegalStateException("File with name: $fileName does not exists.")
    json = uri.readBytes().toString(charset = Charsets.UTF_8)
    return json
}

/**
 * For a general price format with two fraction digits and a trailing euro sign.
 */
fun generalPriceFormatter(value: Float?): String {
    // German formatting uses a comma for decimals and a dot for grouping: 1234.5 becomes "1.234,50
    // €" and null becomes "0,00 €".
    val nf = NumberFormat.getInstance(Locale.GERMAN)
    nf.maximumFractionDigits = 2
    nf.minimumFractionDigits = 2
    return "${nf.format(value ?: 0)} €"
}

/**
 * Run the given [onSdk29] function if the current sdk version is 29 or newer.
 * Will return the results of [onSdk29] if the version is 29 or newer or returns null if the version
 * is below 29.
 */
fun <T> sdk29AndUp(onSdk29: () -> T): T? {
    // Q is API level 29.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        onSdk29()
    } else {
        null
    }
}

/**
 * Run the given [onBelowSdk29] function if the current sdk version is
 * smaller than 29.
 * Will return null if the version is 29 or newer or returns the results of [onBelowSdk29] if the version
 * is below 29.
 */
fun <T> sdkBelow29(onBelowSdk29: () -> T): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        null
    } else {
        onBelowSdk29()
    }
}

/**
 * Run the given [onSdkAndUp29] function if the current sdk version is 29 or
 * newer. Run the given [onBelowSdk29] function if the current sdk version is smaller than 29.
 */
fun runOnSdk29Difference(
    onSdkAndUp29: () -> Unit,
    onBelowSdk29: () -> Unit
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        onSdkAndUp29()
    } else {
        onBelowSdk29()
    }
}

/**
 * Without a default value, Global.getInt throws SettingNotFoundException if the setting does not
 * exist.
 */
fun isAutoTimeOn(): Boolean = Global.getInt(getApplicationContext().contentResolver, Global.AUTO_TIME) == 1

fun isAutoTimeZoneOn(): Boolean = Global.getInt(getApplicationContext().contentResolver, Global.AUTO_TIME_ZONE) == 1
