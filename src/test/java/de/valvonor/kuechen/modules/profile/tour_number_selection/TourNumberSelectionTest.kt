/*
 * Checks the tour number selection on the profile, running the app under Robolectric against a
 * stub server. The tour list is fetched from the server, and a ticked tour is stored in Room and
 * narrows home's upcoming events. A reload from the server keeps the ticks, and reset clears them.
 * One server serves the whole class and the app is stopped after each test. Expected order numbers
 * are computed from the server's own seeded events, so they match the data the app was served.
 */
package de.valvonor.kuechen.modules.profile.tour_number_selection

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.tour_numbers.TourNumberRepository
import de.valvonor.kuechen.core.modules.tour_numbers.storage.TourNumberDao
import de.valvonor.kuechen.modules.events.EventScreens
import de.valvonor.kuechen.modules.menu.MenuItem
import de.valvonor.kuechen.modules.events.EventScreens.clickText
import de.valvonor.kuechen.modules.events.EventScreens.orderNumbers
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

/**
 * Pins the Robolectric device to 360dp by 760dp at xhdpi, so the lists lay out the same way on
 * every run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class TourNumberSelectionTest {

    companion object {
        /**
         * Used to pick out the server events that belong to the signed-in user when computing what
         * home should show.
         */
        private const val USER = "max.mustermann@kuechen.example"
        /**
         * Set once in startServer before any test runs and shared by all of them.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() = AppRun.stopApp()

    /**
     * Recomputed on each read from the server's current events and open customer services, and
     * handed to orderNumbers as the numbers to look for in a list.
     */
    private val knownOrderNumbers get() = (server.events + server.openCustomerServices).map { it.orderNumber() }

    /**
     * Waits for the profile list to have rows before scrolling, because scrolling an empty adapter
     * finds nothing. It then brings the label into view, clicks it and asserts that navigation
     * reached the selection fragment.
     */
    private fun openTourNumbers(activity: MainActivity) {
        EventScreens.openMenu(activity, MenuItem.PROFILE)
        val rows = activity.findViewById<RecyclerView>(R.id.rvProfile)
        val label = activity.getString(R.string.label_tour_numbers)
        // A null adapter counts as zero rows, so the wait keeps polling until the list is set up.
        AppRun.idleUntil("the profile's rows") { (rows.adapter?.itemCount ?: 0) > 0 }
        EventScreens.scrollToText(activity, rows, label)
        clickText(activity, label)
        assertEquals(R.id.tourNumberSelectionFragment, AppRun.currentDestination(activity))
    }

    /**
     * single() fails the test if no CheckBox or more than one shows the description.
     */
    private fun checkBox(activity: MainActivity, description: String): CheckBox =
        EventScreens.shownTexts(activity.window.decorView, description).filterIsInstance<CheckBox>().single()

    /**
     * Reads the ticked tours straight from the DAO. After ticking tour 14 it returns listOf("14").
     */
    private fun selectedInRoom() = EventScreens.room { EventScreens.get<TourNumberDao>().getSelectedTourNumbers() }.map { it.tourNumber }

    /**
     * The returned list may still show the previous filter, because home's query reruns
     * asynchronously.
     */
    private fun homeUpcoming(activity: MainActivity): List<String> {
        EventScreens.openMenu(activity, MenuItem.HOME)
        EventScreens.reachHome(activity)
        return orderNumbers(activity.findViewById<RecyclerView>(R.id.rvUpcomingEvents), knownOrderNumbers)
    }

    /** Home's list follows the selection once its query has run again. */
    private fun awaitUpcoming(activity: MainActivity, expected: List<String>) {
        // Only navigates home here; the result is ignored and the polling below waits for the list
        // to catch up.
        homeUpcoming(activity)
        AppRun.idleUntil("home's coming events $expected") {
            orderNumbers(activity.findViewById<RecyclerView>(R.id.rvUpcomingEvents), knownOrderNumbers) == expected
        }
    }

    /**
     * Counts the tour number requests for the initials MMU, so the first load (1) can be told from
     * the reload (2).
     */
    private fun tourNumberRequests() = server.requestLog.count { it.contains("/driver/MMU/tournumbers") }

    @Test
    fun tourNumbersComeFromTheServerForTheUsersInitialsAndTheSelectionFiltersTheEventsUntilReset() {
        // The first launch can take long, so home is reached before anything else.
        val activity = AppRun.launchMainActivity()
        EventScreens.reachHome(activity)
        // Captured before any tour is ticked; the reset at the end must bring back exactly this
        // list.
        val allComing = homeUpcoming(activity)

        openTourNumbers(activity)
        EventScreens.waitForText(activity, "Liefertour 14")
        assertTrue(EventScreens.hasText(activity, "Montagetour 12"))
        // Checks that the profile names were fetched from Graph, which is where the initials in
        // the tour number path come from.
        assertTrue(server.requestLog.any { it.contains("/graph/beta/me/profile/names") })
        // Opening the page once has fetched the list once.
        assertEquals(1, tourNumberRequests())

        checkBox(activity, "Liefertour 14").performClick()
        // The click writes to Room asynchronously, so the result is polled.
        AppRun.idleUntil("tour 14 selected in Room") { selectedInRoom() == listOf("14") }

        // only tour 14's coming events (open customer services always pass)
        val tour14 = server.events.filter { it.user == USER && it.json.getAsJsonObject("event").get("vehicleNumber").asString == "14" }
            .filter { !it.start.toLocalDate().isBefore(server.today) }.sortedBy { it.start }.map { it.orderNumber() }
        // Home is expected to show the first four of tour 14's events from today onward, ordered
        // by start.
        awaitUpcoming(activity, tour14.take(4))
        // The customer service list still holds its two entries while the tour filter is set.
        assertEquals(2, orderNumbers(activity.findViewById<RecyclerView>(R.id.rvCustomerService), knownOrderNumbers).size)

        // loaded again from the server, the selection stays
        openTourNumbers(activity)
        // to its end: its rows, written with the selection read before, would undo a reset made meanwhile
        AppRun.idleUntil("the second load") {
            // All three must hold together: the second request counted, the repository no longer
            // syncing, and the list drawn again.
            tourNumberRequests() == 2 && !EventScreens.get<TourNumberRepository>().isSynchInProgress() && EventScreens.hasText(activity, "Liefertour 14")
        }
        // The tick is bound after the reload, so it is polled rather than checked once.
        AppRun.idleUntil("the kept selection shown") { checkBox(activity, "Liefertour 14").isChecked }
        // Room still holds only tour 14 after the reload.
        assertEquals(listOf("14"), selectedInRoom())

        // Reset must empty Room and then restore home's unfiltered list.
        clickText(activity, activity.getString(R.string.button_label_reset))
        AppRun.idleUntil("no tour selected") { selectedInRoom().isEmpty() }
        awaitUpcoming(activity, allComing)
    }
}
