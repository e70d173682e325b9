/*
 * General helpers: display-density unit conversions, null-aware text checks, Gson-based JSON
 * conversion and deep copying, compound drawable setters and a one-shot LiveData observer. The
 * unit conversions read resources through getApplicationContext() on every call.
 */
package de.valvonor.kuechen.core.utils.extensions

import android.app.Application
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.google.gson.reflect.TypeToken

import de.valvonor.kuechen.core.gson
import de.valvonor.kuechen.core.prettyGson
import de.valvonor.kuechen.core.utils.toplevelfun.getApplicationContext

import kotlin.math.ceil
import kotlin.math.floor

/**
 * convert dp to px
 */
fun Number.toPixels() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(), getApplicationContext().resources.displayMetrics
).toInt()

/**
 * convert px to dp
 */
fun Number.toDP() =
    (this.toFloat() / getApplicationContext().resources.displayMetrics.density).toInt()

/**
 * Rounds to the nearest pixel by adding 0.5 before truncating, whereas toDP truncates. At density
 * 2.625, 3 dp gives 7.875 + 0.5, which becomes 8.
 */
fun Number.fromDpToInt(): Int =
    (this.toFloat() * getApplicationContext().resources.displayMetrics.density + 0.5f).toInt()

/**
 * These return Float, so 1.5 hours gives 5400.0 seconds.
 */
fun Number.hoursToSeconds() = this.toFloat().times(3_600)
fun Number.hoursToMillis() = this.toFloat().times(3_600_000)
fun Number.secToMillis() = this.toFloat().times(1_000)

/**
 * The receiver is a color resource id, resolved against the application context.
 */
fun Int.toColorInt() =
    ContextCompat.getColor(getApplicationContext(), this)

fun Float.ceil() = ceil(this)
fun Float.floor() = floor(this)

fun CharSequence?.isNotNullOrEmpty() =
    !this.isNullOrEmpty()

fun CharSequence?.isNotNullOrBlank() =
    !this.isNullOrBlank()

/**
 * Avoid modification of a LiveData value or postValue
 */
fun <T> MutableLiveData<T>.toLiveData(): LiveData<T> = this

fun <T> T.toJson(): String = gson.toJson(this)
fun <T> T.toPrettyJson(): String = prettyGson.toJson(this)
/**
 * Makes a deep copy by a JSON round trip. Only fields that Gson serializes survive, and the copy
 * is built as the static type T.
 */
inline fun <reified T> T.clone() = gson.fromJson(toJson(), T::class.java)
inline fun <reified K, reified V> Map<K, V>?.cloneMap(): Map<K, V>? =
    if (this != null) hashMapOf<K, V>().apply {
        // Each key and value is round-tripped separately. A null key or value serializes to
        // "null", parses back to null and then fails the !! check.
        for ((k, v) in this@cloneMap) put(k.toJson().fromJsonToObject<K>()!!, v.toJson().fromJsonToObject<V>()!!) }
    else null
inline fun <reified T> String.fromJsonToObject() = gson.fromJson(this, T::class.java)
fun <T> String.fromJsonToObject(classT: Class<T>): T =  gson.fromJson(this, classT)
/**
 * The anonymous TypeToken subclass carries the generic List type that Gson needs to build the
 * elements.
 */
inline fun <reified T> String.fromJsonToListOfObject(): List<T> = gson.fromJson(this, object: TypeToken<List<T>>(){}.type)

/**
 * Runs block only for non-blank text. Null, empty or whitespace-only input returns null.
 */
fun <T> String?.ifNotNullOrBlankThenMap(block: (x: String) -> T): T? = if (isNotNullOrBlank()) block(this!!) else null

fun AppCompatTextView.drawableStart(resource: Int) =
    setCompoundDrawablesWithIntrinsicBounds(resource, 0, 0, 0)

fun AppCompatTextView.drawableTop(resource: Int) =
    setCompoundDrawablesWithIntrinsicBounds(0, resource, 0, 0)

fun AppCompatTextView.drawableRight(resource: Int) =
    setCompoundDrawablesWithIntrinsicBounds(0, 0, resource, 0)

fun AppCompatTextView.drawableBottom(resource: Int) =
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, resource)

/**
 * Forwards only one value and then detaches. If a value is already set, that value is the one
 * delivered.
 */
fun <T> LiveData<T>.observeForOnce(observer: Observer<T>) {
    observeForever(object : Observer<T> {
        override fun onChanged(data: T) {
            // Removed before forwarding, so a callback that sets the LiveData again is not
            // re-entered.
            removeObserver(this)
            observer.onChanged(data)
        }
    })
}
