package de.valvonor.kuechen.profile

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.R
import de.valvonor.kuechen.modules.menu.MenuItem
import de.valvonor.kuechen.modules.menu.MenuViewItem
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.net.URI
import java.time.Duration
import java.time.LocalDateTime

/**
 * What a user does on the screen in these tests: taps on the menu bar, on the row showing a text,
 * on the buttons of dialogs and pickers.
 */
object Screen {

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /** AppRun.launchMainActivity, keeping hold of the activity to end it after the test. */
    fun launchMainActivity(): MainActivity =
        AppRun.launch().also { launched += it }.get()

    /**
     * Ends the test's activities. The app's error channel (CoreAppController.appError) lives as long
     * as the JVM and hands each error to one collector only, so an activity left running by an
     * earlier test would take the next test's errors; its collector stops 5 s after it is destroyed.
     */
    fun closeActivities() {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
    }

    /** AppRun.reachHome with room for a slow first start (a loaded machine, a cold JVM). */
    fun reachHome(activity: MainActivity) = AppRun.idleUntil("home with upcoming events", 240_000) {
        AppRun.currentDestination(activity) == R.id.homeFragment &&
            ((activity.findViewById<RecyclerView>(R.id.rvUpcomingEvents)?.adapter?.itemCount) ?: 0) > 0
    }

    fun openMenu(activity: MainActivity, item: MenuItem) {
        val menuItems = mutableListOf<MenuViewItem>()
        fun collect(view: View) {
            if (view is MenuViewItem) menuItems += view
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(activity.window.decorView)
        menuItems.first { it.menuItem == item }.performClick()
    }

    /** The shown view of the given root whose text matches. */
    fun textView(root: View, text: String, matches: (String) -> Boolean = { it == text }): TextView? {
        if (!root.isShown) return null
        if (root is TextView && matches(root.text.toString())) return root
        if (root is ViewGroup) (0 until root.childCount).forEach { child ->
            textView(root.getChildAt(child), text, matches)?.let { return it }
        }
        return null
    }

    /** Like textView, scrolling the lists on the screen through their rows until the text shows. */
    fun reveal(root: View, text: String, matches: (String) -> Boolean = { it == text }): TextView? {
        textView(root, text, matches)?.let { return it }
        val lists = mutableListOf<RecyclerView>()
        fun collect(view: View) {
            if (!view.isShown) return
            if (view is RecyclerView) lists += view
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(root)
        lists.forEach { list ->
            (0 until (list.adapter?.itemCount ?: 0)).forEach { position ->
                list.scrollToPosition(position)
                root.measure(
                    View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY)
                )
                root.layout(root.left, root.top, root.right, root.bottom)
                textView(root, text, matches)?.let { return it }
            }
            list.scrollToPosition(0)
        }
        return null
    }

    /**
     * Taps the nearest view listening for clicks that holds the text (in the activity or a dialog),
     * a second after what happened before, as the app drops navigations faster than that.
     */
    fun tap(root: View, text: String) {
        var view: View? = reveal(root, text) ?: throw AssertionError("no \"$text\" on the screen")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        click(view ?: throw AssertionError("\"$text\" is not clickable"))
    }

    /**
     * Clicks the view a second after what happened before, as the app drops faster clicks (its
     * throttles read the looper's clock and the wall clock).
     */
    fun click(view: View) {
        repeat(11) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        view.performClick()
    }

    fun waitForText(activity: MainActivity, text: String) = try {
        AppRun.idleUntil("\"$text\" on the screen") { reveal(activity.window.decorView, text) { it.contains(text) } != null }
    } catch (timeout: AssertionError) {
        throw AssertionError("${timeout.message}; it shows ${AppRun.screenTexts(activity)}")
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Dialog buttons hand their clicks on through the main looper. */
    private fun press(button: View) {
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun confirmAlert() = press((latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

    /** The same server with its seed data again (same port, which the app's settings name). */
    fun restartServer(server: StubServer): StubServer {
        val port = URI(server.baseUrl).port
        server.stop()
        return StubServer.start(port)
    }

    /** Answers the date picker and then the time picker as a user would. */
    fun pickDateTime(at: LocalDateTime) {
        val datePicker = latestDialog() as DatePickerDialog
        datePicker.updateDate(at.year, at.monthValue - 1, at.dayOfMonth)
        press(datePicker.getButton(DialogInterface.BUTTON_POSITIVE))
        val timePicker = latestDialog() as TimePickerDialog
        timePicker.updateTime(at.hour, at.minute)
        press(timePicker.getButton(DialogInterface.BUTTON_POSITIVE))
    }
}
