/*
 * Checks the calendar screen against the stub server's fixtures for the signed-in user. The event
 * list starts at today's event, and the month view marks exactly the days that have events.
 * Tapping an empty day shows the no-event label, tapping a day with events moves its event to the
 * top, and tapping that event opens its details. shownDayCells walks the view tree of the first
 * completely visible month page, and firstListedEvent reads the data behind the first visible row
 * from the adapter.
 */
package de.valvonor.kuechen.modules.calendar

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.CalendarView
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.R
import de.valvonor.kuechen.modules.calendar.items.CalendarEventData
import de.valvonor.kuechen.modules.events.EventScreens
import de.valvonor.kuechen.modules.menu.MenuItem
import de.valvonor.kuechen.modules.events.EventScreens.clickText
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewAdapter
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.YearMonth

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class CalendarTest {

    companion object {
        private const val USER = "max.mustermann@kuechen.example"
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() = AppRun.stopApp()

    /** The day cells of the month page the calendar shows: day of month to the cell. */
    private fun shownDayCells(calendarView: CalendarView): Map<Int, View> {
        val manager = calendarView.layoutManager as LinearLayoutManager
        // Only the first completely visible page counts, so a partly shown neighbouring month adds
        // no cells.
        val page = manager.findViewByPosition(manager.findFirstCompletelyVisibleItemPosition()) as ViewGroup
        val cells = mutableMapOf<Int, View>()
        fun collect(view: View) {
            // A day cell has the root id clRootView. Cells whose day text is not visible are
            // skipped, so the map's size can be compared with the month's length; the text must
            // parse as a number.
            if (view.id == R.id.clRootView) {
                val day = view.findViewById<TextView>(R.id.calendarDayText)
                if (day.visibility == View.VISIBLE) cells[day.text.toString().toInt()] = view
            } else if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(page)
        return cells
    }

    private fun firstListedEvent(activity: MainActivity): CalendarEventData {
        val list = activity.findViewById<RecyclerView>(R.id.rvEvents)
        // Called for its side effect of laying out the window, so the visible position is current.
        AppRun.screenTexts(activity)
        val position = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        return (list.adapter as BaseRecyclerViewAdapter).getItem(position).data as CalendarEventData
    }

    @Test
    fun theMonthViewMarksTheDaysWithEventsAndADayListsItsEventsWhichOpenTheirDetails() {
        val activity = AppRun.launchMainActivity()
        EventScreens.reachHome(activity)
        EventScreens.openMenu(activity, MenuItem.CALENDAR)
        assertEquals(R.id.calendarFragment, AppRun.currentDestination(activity))
        val list = activity.findViewById<RecyclerView>(R.id.rvEvents)
        AppRun.idleUntil("the calendar's events") { (list.adapter?.itemCount ?: 0) > 0 }

        // the list starts at today's event
        val month = YearMonth.now()
        // Only the user's events and open customer services dated before the year 2222 are
        // expected in the calendar.
        val usersEvents = (server.events + server.openCustomerServices).filter { it.user == USER && it.start.year < 2222 }
        // first throws unless the fixtures hold an event of today.
        assertEquals(usersEvents.first { it.start.toLocalDate() == server.today }.orderNumber(), firstListedEvent(activity).orderId)

        val calendarView = activity.findViewById<CalendarView>(R.id.calendarView)
        activity.findViewById<View>(R.id.tvSelectedMonth).performClick()
        AppRun.idleUntil("the month view") { calendarView.isShown && calendarView.childCount > 0 }

        val cells = shownDayCells(calendarView)
        assertEquals(month.lengthOfMonth(), cells.size)
        // The days with events this month must equal, as sets, the days whose event indicator is
        // visible.
        val daysWithEvents = usersEvents.filter { YearMonth.from(it.start) == month }.map { it.start.dayOfMonth }.toSet()
        assertEquals(daysWithEvents, cells.filterValues { it.findViewById<View>(R.id.vEventIndicator).visibility == View.VISIBLE }.keys)

        // a day without events says so
        cells.getValue((1..month.lengthOfMonth()).first { it !in daysWithEvents }).performClick()
        assertTrue(EventScreens.hasText(activity, activity.getString(R.string.label_no_event_on_day)))

        // a day with events lists them at the top
        val day = daysWithEvents.maxOrNull()!!
        cells.getValue(day).performClick()
        val expected = usersEvents.first { YearMonth.from(it.start) == month && it.start.dayOfMonth == day }
        // Waits, since the list moves to the selected day after the tap rather than at once.
        AppRun.idleUntil("the day's event on top") { firstListedEvent(activity).orderId == expected.orderNumber() }

        // clickText idles for a while after the tap, so the destination can be asserted without
        // waiting.
        clickText(activity, expected.orderNumber(), list)
        assertEquals(R.id.eventDetailsFragment2, AppRun.currentDestination(activity))
        assertEquals(expected.eventId(), EventScreens.mainNavController(activity).currentBackStackEntry!!.arguments!!.getString("eventId"))
    }
}
