package de.valvonor.kuechen.modules.events

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.R
import de.valvonor.kuechen.modules.menu.MenuItem
import de.valvonor.kuechen.modules.menu.MenuViewItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the event screens' tests do as a user would: find a text on the screen and tap the view
 * that reacts to it, follow the main and the map's navigation, read the app's own stores.
 */
object EventScreens {

    fun mainNavController(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment).navController

    /** The fragment the main navigation shows now. */
    fun currentFragment(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The shown text views whose text contains the given one. */
    fun shownTexts(root: View, text: String): List<TextView> {
        val found = mutableListOf<TextView>()
        fun collect(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.contains(text)) found += view
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(root)
        return found
    }

    fun hasText(activity: MainActivity, text: String): Boolean {
        AppRun.screenTexts(activity) // lays the window out
        return shownTexts(activity.window.decorView, text).isNotEmpty()
    }

    fun waitForText(activity: MainActivity, text: String) = try {
        AppRun.idleUntil("\"$text\" on the screen") { hasText(activity, text) }
    } catch (timeout: AssertionError) {
        throw AssertionError("${timeout.message}: ${AppRun.screenTexts(activity)}")
    }

    /**
     * Taps the first shown view under root that shows the text and reacts to taps (itself or the
     * nearest parent that does).
     */
    fun clickText(activity: MainActivity, text: String, root: View = activity.window.decorView) {
        AppRun.screenTexts(activity)
        val textView = shownTexts(root, text).firstOrNull()
            ?: throw AssertionError("\"$text\" is not on the screen: ${AppRun.screenTexts(activity)}")
        var view: View? = textView
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: throw AssertionError("nothing reacts to a tap on \"$text\"")).performClick()
        // a user's pace: the app drops a second navigation within a second of the last
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
    }

    /** Scrolls the list row by row until the text shows; false when no row shows it. */
    fun scrollToText(activity: MainActivity, list: RecyclerView, text: String): Boolean =
        (0 until (list.adapter?.itemCount ?: 0)).any { position ->
            list.scrollToPosition(position)
            hasText(activity, text)
        }

    /** Pulls the list down: the layout calls its refresh listener as at the end of the gesture. */
    fun pullToRefresh(layout: SwipeRefreshLayout) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        layout.isRefreshing = true
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The order numbers a list shows, top to bottom. */
    fun orderNumbers(list: View, known: Collection<String>): List<String> =
        shownTexts(list, "").map { it.text.toString() }.filter { it in known }

    /** Taps the bottom menu's entry, as a user switches screens. */
    fun openMenu(activity: MainActivity, item: MenuItem) {
        (findIn(activity.window.decorView as ViewGroup, item) ?: throw AssertionError("no menu entry $item")).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
    }

    private fun findIn(group: ViewGroup, item: MenuItem): MenuViewItem? {
        (0 until group.childCount).map { group.getChildAt(it) }.forEach { child ->
            if (child is MenuViewItem && child.menuItem == item) return child
            if (child is ViewGroup) findIn(child, item)?.let { return it }
        }
        return null
    }

    /** Waits through the splash and the sign-in until home shows its events (the first start in a JVM takes longest). */
    fun reachHome(activity: MainActivity) = AppRun.idleUntil("home with upcoming events", 180_000) {
        AppRun.currentDestination(activity) == R.id.homeFragment &&
            ((activity.findViewById<RecyclerView>(R.id.rvUpcomingEvents)?.adapter?.itemCount) ?: 0) > 0
    }

    /** One of the app's Koin singletons (DAOs, repositories). */
    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** Runs a Room call off the main thread, as Room asks. */
    fun <T> room(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }
}
