package de.valvonor.kuechen.modules.events.details

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.constraints.trackers.Trackers
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import androidx.startup.InitializationProvider
import de.valvonor.kuechen.profile.Screen
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Steps a user takes to reach the event details screen and its tabs, and reads what they show.
 */
object DetailsRun {

    /** Starts the app, waits for home and taps the upcoming event of the given order. */
    fun openDetailsFromHome(orderNumber: String): MainActivity {
        setOnline(true)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "de.valvonor.kuechen.androidx-startup")
        // kept by Screen, which ends it after the test (a running activity would take later tests' errors)
        val activity = Screen.launchMainActivity()
        // a cold start of the first test may take long
        AppRun.idleUntil("home with upcoming events", 180_000) {
            AppRun.currentDestination(activity) == R.id.homeFragment &&
                (activity.findViewById<RecyclerView>(R.id.rvUpcomingEvents)?.adapter?.itemCount ?: 0) > 0
        }
        val list = activity.findViewById<RecyclerView>(R.id.rvUpcomingEvents)
        AppRun.idleUntil("the event of order $orderNumber on home") { rowWithText(list, orderNumber) != null }
        rowWithText(list, orderNumber)!!.performClick()
        AppRun.idleUntil("event details") { AppRun.currentDestination(activity) == R.id.eventDetailsFragment2 }
        return activity
    }

    fun currentFragment(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    inline fun <reified T : Fragment> page(activity: MainActivity): T =
        currentFragment(activity).childFragmentManager.fragments.filterIsInstance<T>().first()

    /** The row (a direct child of the list) whose texts contain the given text. */
    fun rowWithText(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> texts(row).any { it.contains(text) } }

    /** Scrolls the list position by position until a row with the text is laid out. */
    fun scrollToRowWithText(list: RecyclerView, text: String): View {
        var position = 0
        AppRun.idleUntil("a row with \"$text\"") {
            rowWithText(list, text) != null || run {
                val count = list.adapter?.itemCount ?: 0
                if (count > 0) list.scrollToPosition(position++ % count)
                false
            }
        }
        return rowWithText(list, text)!!
    }

    /** Lets the app run for a while without waiting for anything. */
    fun idle(millis: Long) {
        runCatching { AppRun.idleUntil("nothing", millis) { false } }
    }

    /** The texts of every row of the list in order, scrolling each row into view. */
    fun allTexts(list: RecyclerView): List<String> = (0 until (list.adapter?.itemCount ?: 0)).flatMap { position ->
        AppRun.idleUntil("row $position laid out") {
            list.findViewHolderForAdapterPosition(position) != null || run { list.scrollToPosition(position); false }
        }
        texts(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    fun texts(view: View): List<String> {
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(view)
        return texts
    }

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Makes an app on the device answer intents of this action and data scheme. */
    fun installAppFor(activity: MainActivity, packageName: String, action: String, scheme: String, mimeType: String? = null) {
        val component = ComponentName(packageName, "$packageName.Main")
        val packageManager = shadowOf(activity.packageManager)
        packageManager.addActivityIfNotPresent(component)
        packageManager.addIntentFilterForActivity(component, IntentFilter(action).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme(scheme)
            mimeType?.let { addDataType(it) }
        })
    }

    private var networkInfo: NetworkInfo? = null

    /**
     * Puts the device on or off a network that reaches the internet (Robolectric's network lacks the
     * capabilities the app and WorkManager look for) and tells WorkManager's network tracker.
     */
    fun setOnline(online: Boolean) {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        if (online) {
            networkInfo?.let { shadowOf(connectivity).setActiveNetworkInfo(it) }
            val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)!!
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        } else {
            networkInfo = connectivity.activeNetworkInfo
            shadowOf(connectivity).setActiveNetworkInfo(null)
        }
        val trackers = Trackers::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.get(null) as Trackers?
        trackers?.networkStateTracker?.let { it.setState(it.initialState) }
    }

    fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    fun nextStartedActivity(activity: MainActivity): Intent? = shadowOf(activity).nextStartedActivity
}
