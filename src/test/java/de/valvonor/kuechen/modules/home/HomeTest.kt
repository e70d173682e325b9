/*
 * Tests the home screen against a stub server shared by the class: the events and open customer
 * services it lists, when it asks the server for events, where its "show all" actions lead, and
 * how OtherEventsFlow picks upcoming events. The UI tests launch MainActivity, wait for home
 * through EventScreens, and compare the order numbers shown with the server's own data for one
 * user. The last test feeds OtherEventsFlow a fixed list directly, without any UI. The app is
 * stopped after each test, so every UI test launches it anew, but the server and its request log
 * carry over between tests.
 */
package de.valvonor.kuechen.modules.home

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.events.OtherEventsFlow
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.events.data.EventCategory
import de.valvonor.kuechen.core.modules.events.data.order.EventProperties
import de.valvonor.kuechen.core.modules.events.storage.EventsDao
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.modules.events.EventScreens
import de.valvonor.kuechen.modules.menu.MenuItem
import de.valvonor.kuechen.modules.events.EventScreens.clickText
import de.valvonor.kuechen.modules.events.EventScreens.orderNumbers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    companion object {
        /**
         * Server events and customer services carry a user; home is expected to list only those of
         * this user.
         */
        private const val USER = "max.mustermann@kuechen.example"
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() = AppRun.stopApp()

    /**
     * Every order number the server knows, from events and open customer services; it is passed to
     * orderNumbers so that only these texts count as order numbers in a list.
     */
    private val knownOrderNumbers get() = (server.events + server.openCustomerServices).map { it.orderNumber() }

    /**
     * Counts event-list requests, meaning a GET to /<segment>/api/events followed directly by a
     * query string; a details request such as /api/events/<id> has a slash after "events" and is
     * not counted.
     */
    private fun eventsRequests() = server.requestLog.count { Regex("GET /\\w+/api/events\\?").containsMatchIn(it) }

    @Test
    fun homeListsTheUsersComingEventsInOrderAndItsOpenCustomerServicesAndATapOpensDetails() {
        val activity = AppRun.launchMainActivity()
        EventScreens.reachHome(activity)
        val upcoming = activity.findViewById<RecyclerView>(R.id.rvUpcomingEvents)
        val customerServices = activity.findViewById<RecyclerView>(R.id.rvCustomerService)
        // Customer services can arrive after home first shows, so the test waits until at least
        // one is listed before comparing.
        AppRun.idleUntil("open customer services") { orderNumbers(customerServices, knownOrderNumbers).isNotEmpty() }

        // the user's events from today on by start, at most four; the one three days ago and another user's stay out
        val coming = server.events.filter { it.user == USER && !it.start.toLocalDate().isBefore(server.today) }
            .sortedBy { it.start }.map { it.orderNumber() }.take(4)
        // The comparison is of lists, so the upcoming events must appear in exactly this order.
        assertEquals(coming, orderNumbers(upcoming, knownOrderNumbers))
        // Both sides are compared in ascending order-number order, so the customer service list is
        // expected to be sorted that way.
        assertEquals(server.openCustomerServices.filter { it.user == USER }.map { it.orderNumber() }.sorted(),
            orderNumbers(customerServices, knownOrderNumbers))

        // Taps the second coming event; coming[1] throws if the user has fewer than two.
        clickText(activity, coming[1], upcoming)

        // eventDetailsFragment2 is the details destination in the main graph.
        assertEquals(R.id.eventDetailsFragment2, AppRun.currentDestination(activity))
        val arguments = EventScreens.mainNavController(activity).currentBackStackEntry!!.arguments!!
        // The details receive the server's eventId for the tapped order number as the "eventId"
        // argument.
        assertEquals(server.events.first { it.orderNumber() == coming[1] }.eventId(), arguments.getString("eventId"))
    }

    @Test
    fun eventsLoadOnceWhenTheTableIsEmptyAndPullToRefreshReloadsThemFromTheServer() {
        // The baseline is read before launch because earlier tests share the server's request log.
        val before = eventsRequests()
        val activity = AppRun.launchMainActivity()
        EventScreens.reachHome(activity)
        // The first launch finds an empty table and fetches the events exactly once.
        assertEquals(before + 1, eventsRequests())
        // Copies one of the user's events and gives it a new eventId, epId, start and order
        // number, so the server holds an event the app has not yet loaded.
        val added = server.events.first { it.user == USER }.json.deepCopy().apply {
            addProperty("eventId", "ev-1099")
            getAsJsonObject("event").addProperty("epId", "5099")
            getAsJsonObject("event").add("start", JsonObject().apply {
                // The start is written with seven fraction digits plus a named time zone, in the
                // shape the copied JSON uses.
                addProperty("dateTime", LocalDate.now().atTime(6, 0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS")))
                addProperty("timeZone", "Europe/Berlin")
            })
            getAsJsonObject("order").addProperty("orderNumber", "A-240199")
        }
        server.addEvent(USER, added, LocalDate.now().atTime(6, 0))

        // home shown again: the table holds events, so nothing is asked of the server
        EventScreens.openMenu(activity, MenuItem.CALENDAR)
        EventScreens.openMenu(activity, MenuItem.HOME)
        EventScreens.reachHome(activity)
        // Still one fetch: opening home again uses the stored events, so the added event is not
        // loaded yet.
        assertEquals(before + 1, eventsRequests())

        // Pull-to-refresh asks the server even though the table already holds events.
        EventScreens.pullToRefresh(activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout))

        val upcoming = activity.findViewById<RecyclerView>(R.id.rvUpcomingEvents)
        // The test expects the added event, starting at 6:00 today, at the top of the upcoming
        // list.
        AppRun.idleUntil("the added event on home") { orderNumbers(upcoming, knownOrderNumbers).firstOrNull() == "A-240199" }
        // The refresh accounts for exactly one more event-list request.
        assertEquals(before + 2, eventsRequests())
        // The refresh also wrote the new event to Room.
        assertTrue(EventScreens.room { EventScreens.get<EventsDao>().getSingleEvent("ev-1099") } != null)
        // The test waits for the spinner to stop so it does not end in the middle of a refresh.
        AppRun.idleUntil("the spinner to stop") { !activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing }
    }

    @Test
    fun showAllOpensTheCalendarAndTheOpenCustomerServicesList() {
        val activity = AppRun.launchMainActivity()
        EventScreens.reachHome(activity)
        // The pausedTasks subscriber count is taken on home, to be compared after the calendar has
        // opened and closed.
        val pausedTasksWatchers = TaskRepository.pausedTasks.subscriptionCount.value
        val showAll = activity.getString(R.string.list_action_label_view_all)

        // Both lists show the "view all" label, so clickText is limited to the upcoming list.
        clickText(activity, showAll, activity.findViewById(R.id.rvUpcomingEvents))
        assertEquals(R.id.calendarFragment, AppRun.currentDestination(activity))

        // Popping the back stack leaves the calendar and returns to home.
        EventScreens.mainNavController(activity).popBackStack()
        EventScreens.reachHome(activity)
        // home and the calendar share one watcher of the paused tasks, however often they open
        assertEquals(pausedTasksWatchers, TaskRepository.pausedTasks.subscriptionCount.value)
        val customerServices = activity.findViewById<RecyclerView>(R.id.rvCustomerService)
        AppRun.idleUntil("open customer services") { orderNumbers(customerServices, knownOrderNumbers).isNotEmpty() }
        clickText(activity, showAll, customerServices)
        assertEquals(R.id.customerServicesListFragment, AppRun.currentDestination(activity))
    }

    @Test
    fun upcomingEventsAreTheComingOnesByStartWithoutUnscheduledCustomerServices() {
        // Builds an Event that sets only the id, start, end and category; every other field is
        // null or false.
        fun event(id: String, start: DateTime, category: EventCategory) = Event(id,
            EventProperties(id, null, false, start, start, category, null, null, null, null, null, null, null),
            null, null, null, null, null, openCustomerServiceId = null, openCustomerServiceArticleCount = null,
            openCustomerServiceArticleDeliverable = null, paymentDue = null)
        // 23:00 keeps "today" on today's date but later than the current time, while "yesterday"
        // falls at 23:00 on the day before.
        val today = DateTime.now().withTime(23, 0, 0, 0)
        val events = listOf(
            event("next week", today.plusDays(7), EventCategory.ASSEMBLY),
            event("yesterday", today.minusDays(1), EventCategory.DELIVERY),
            event("unscheduled", DateTime(2222, 2, 22, 0, 0), EventCategory.CUSTOMER_SERVICE),
            event("scheduled service", today.plusDays(2), EventCategory.CUSTOMER_SERVICE),
            event("today", today, EventCategory.DELIVERY),
        )

        // OtherEventsFlow is fed a flow that emits the one list; first() takes the first result,
        // and runBlocking lets the non-suspending test wait for it.
        val upcoming = runBlocking { OtherEventsFlow(flowOf(events)).first() }

        // Trace: "yesterday" is past and drops out, the customer service "unscheduled" drops out,
        // and the rest sort by start: today, +2 days, +7 days.
        assertEquals(listOf("today", "scheduled service", "next week"), upcoming.map { it.eventId })
    }
}
