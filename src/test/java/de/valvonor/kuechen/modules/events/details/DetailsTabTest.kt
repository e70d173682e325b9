/*
 * Drives the main activity under Robolectric against a StubServer and checks the details tab of an
 * event opened from the home list. One server serves the whole class. Before each test the current
 * size of its request log is saved, so requests() counts only the calls that test made; after each
 * test the app is stopped. openDetails navigates from home to the details destination and waits
 * for the pager's details page to have a view, and listedContacts then waits until that page's
 * adapter holds contacts. The first test checks the screen, request counts, Room rows and a
 * pull-to-refresh; the second checks that reopening a complete cached event does not fetch it
 * again.
 */
package de.valvonor.kuechen.modules.events.details

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.batch.data.BatchContact
import de.valvonor.kuechen.core.modules.batch.data.PresenceType
import de.valvonor.kuechen.core.modules.batch.storage.BatchDao
import de.valvonor.kuechen.core.modules.events.data.EventTaskState
import de.valvonor.kuechen.core.modules.events.storage.EventsDao
import de.valvonor.kuechen.modules.events.EventScreens
import de.valvonor.kuechen.modules.events.EventScreens.clickText
import de.valvonor.kuechen.modules.events.details.pagerdetails.EventPagerDetailsFragment
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewAdapter
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The qualifiers fix the screen width, height and density for every test in the class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class DetailsTabTest {

    /**
     * The server's data lives as long as the class, so a change a test makes to it, such as the
     * edited order note, is still there for the class's later tests.
     */
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private var logStart = 0

    /**
     * This runs before the test body launches the activity, so the requests made at startup count
     * as this test's.
     */
    @Before
    fun markLog() { logStart = server.requestLog.size }

    @After
    fun stopApp() = AppRun.stopApp()

    /** This test's requests to the path. */
    private fun requests(path: String) = server.requestLog.drop(logStart).count { it.contains(path) }

    /** Opens an event's details from home, as a tap on its row does. */
    private fun openDetails(activity: MainActivity, orderNumber: String): EventPagerDetailsFragment {
        // clickText taps the row showing the order number in the upcoming-events list, as a user's
        // tap would.
        EventScreens.reachHome(activity)
        clickText(activity, orderNumber, activity.findViewById<RecyclerView>(R.id.rvUpcomingEvents))
        // The destination is checked before any child fragment is looked up, so a wrong navigation
        // fails here with a clear message.
        assertEquals(R.id.eventDetailsFragment2, AppRun.currentDestination(activity))
        val details = EventScreens.currentFragment(activity)!!
        // The pager adds its pages after the parent fragment exists. The condition also needs a
        // view, so that requireView in rows() cannot throw later.
        AppRun.idleUntil("the details tab") { details.childFragmentManager.fragments.any { it is EventPagerDetailsFragment && it.view != null } }
        // single() fails if there is no details page or more than one.
        return details.childFragmentManager.fragments.filterIsInstance<EventPagerDetailsFragment>().single()
    }

    /**
     * The list is looked up again on every call, so each caller sees the tab's current view.
     */
    private fun rows(tab: EventPagerDetailsFragment) = tab.requireView().findViewById<RecyclerView>(R.id.rvDetailsItems)

    /** The contacts the tab lists, top to bottom, once the contact batch has come back. */
    private fun listedContacts(tab: EventPagerDetailsFragment): List<BatchContact> {
        // The safe cast and the empty fallback keep the condition false, instead of throwing,
        // while the adapter is missing or is of another type.
        AppRun.idleUntil("the contacts") { ((rows(tab).adapter as? BaseRecyclerViewAdapter)?.items ?: emptyList()).any { it.data is BatchContact } }
        // The adapter's order is kept, so the first test's list comparison checks the order of the
        // rows on screen.
        return (rows(tab).adapter as BaseRecyclerViewAdapter).items.map { it.data }.filterIsInstance<BatchContact>()
    }

    @Test
    fun theDetailsTabShowsTheMergedEventItsPaymentDueContactsAndTaskStateAndRefreshReloads() {
        val activity = AppRun.launchMainActivity()
        // the order with a Planner task at 30 %
        val stored = server.events.first { it.orderNumber() == "A-240102" }
        // stored is the server's own seed record; its order number is the text that gets tapped.
        val tab = openDetails(activity, stored.orderNumber())

        // contacts from Graph $batch: the sales person first, then customer service
        assertEquals(listOf("Sabine Verkauf", "Klaus Dienst"), listedContacts(tab).map { it.user.displayName })
        val texts = AppRun.screenTexts(activity)
        // The due amount 6650.5 is shown in German format, with a dot for thousands and a comma
        // for decimals, which gives 6.650,50 €.
        assertTrue(texts.contains("6.650,50 €"))
        assertTrue(texts.contains(activity.getString(R.string.button_label_order_in_progress)))
        // scrollToText returns whether the text was reached, so rows below the visible area are
        // checked as well.
        assertTrue(EventScreens.scrollToText(activity, rows(tab), stored.json.getAsJsonObject("order").get("orderNote").asString))
        assertTrue(EventScreens.scrollToText(activity, rows(tab), "Klaus Dienst"))
        // Opening the tab makes exactly one contact batch request and one plan request.
        assertEquals(1, requests("/graph/v1.0/\$batch"))
        assertEquals(1, requests("/graph/v1.0/planner/plans/"))

        // Room: the event merged with its details, due amount and task state; the contacts with presence
        val event = EventScreens.room { EventScreens.get<EventsDao>().getSingleEvent(stored.eventId()) }!!
        assertTrue(event.allEventDetailsLoaded)
        assertEquals(6650.5, event.order!!.paymentDue!!, 0.001)
        assertEquals(EventTaskState.IN_PROGRESS, event.eventTaskState)
        // Contacts are written to Room after they show on screen, so the test waits for both rows
        // before reading them.
        AppRun.idleUntil("the contacts stored") { EventScreens.room { EventScreens.get<BatchDao>().getEventContacts(stored.eventId()) }.size == 2 }
        val contacts = EventScreens.room { EventScreens.get<BatchDao>().getEventContacts(stored.eventId()) }
        // The map is keyed by display name. A contact without presence maps to null.
        assertEquals(mapOf("Sabine Verkauf" to PresenceType.RED, "Klaus Dienst" to PresenceType.YELLOW),
            contacts.associate { it.user.displayName to it.presence?.availability })

        // a changed note on the server shows after a refresh, which asks the server again
        val detailRequests = requests("/api/events/${stored.eventId()}")
        // The server's JSON is changed in place, so the next details fetch returns the new note.
        stored.json.getAsJsonObject("order").addProperty("orderNote", "Hintereingang benutzen")
        EventScreens.pullToRefresh(tab.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout))
        AppRun.idleUntil("the new note") { EventScreens.scrollToText(activity, rows(tab), "Hintereingang benutzen") }
        // The refresh adds exactly one details request. requests() counts every logged line that
        // contains the path, so longer paths starting with it count too.
        assertEquals(detailRequests + 1, requests("/api/events/${stored.eventId()}"))
        assertEquals("Hintereingang benutzen",
            EventScreens.room { EventScreens.get<EventsDao>().getSingleEvent(stored.eventId()) }!!.order!!.orderNote)
    }

    @Test
    fun aCompleteCachedEventIsNotFetchedAgainWhenTheTabOpensWithoutRefresh() {
        val activity = AppRun.launchMainActivity()
        val stored = server.events.first { it.orderNumber() == "A-240101" }
        // The returned contacts are not used; the call only waits until the tab has finished
        // loading.
        listedContacts(openDetails(activity, stored.orderNumber()))
        assertEquals(1, requests("/api/events/${stored.eventId()}"))

        // Popping the back stack returns to home, so the next openDetails taps the row again.
        EventScreens.mainNavController(activity).popBackStack()
        listedContacts(openDetails(activity, stored.orderNumber()))

        // The contact batch is requested again on each opening, giving 2, while the cached event
        // keeps its single details request.
        assertEquals(2, requests("/graph/v1.0/\$batch"))
        assertEquals(1, requests("/api/events/${stored.eventId()}"))
    }
}
