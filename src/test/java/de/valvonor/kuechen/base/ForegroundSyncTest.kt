/*
 * Drives the whole app under Robolectric against a stub server to check the event sync that runs
 * when the app returns to the foreground. Each test first signs in and waits on home until
 * SyncStatesRepository reports no running sync. It then adds more events on the server and either
 * moves the process lifecycle through a stop and start or calls EventsRepository.loadAllEvents
 * directly. Results come from the server's request log (only entries added after a recorded size),
 * the ids stored through EventsDao and the sync-state values. The stub server lives for the whole
 * class while the app is stopped after every test, so events added by one test are still served in
 * the next.
 */
package de.valvonor.kuechen.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.modules.events.storage.EventsDao
import de.valvonor.kuechen.core.modules.synchronisation.SyncStatesRepository
import de.valvonor.kuechen.core.modules.synchronisation.data.SyncType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ForegroundSyncTest {

    /**
     * Tests compare against what the server holds at that moment, so the extra events left by an
     * earlier test do not break later comparisons.
     */
    companion object {
        private const val MAIL = "max.mustermann@kuechen.example"
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Runs after every test so the next one starts the app from scratch; the server keeps running.
     */
    @After
    fun stopApp() = AppRun.stopApp()

    /**
     * These are getters, not stored values, so each access reads the Koin context current at that
     * moment rather than one captured when the test instance was built.
     */
    private val koin get() = GlobalContext.get()
    private val syncStates get() = koin.get<SyncStatesRepository>()
    /**
     * Reads on the IO dispatcher and blocks until done; a null result from getAllEvents counts as
     * no events.
     */
    private fun storedEventIds() = runBlocking(Dispatchers.IO) { koin.get<EventsDao>().getAllEvents().orEmpty().map { it.eventId } }

    private fun signedInAtHome() = AppRun.launchMainActivity().also { activity ->
        AppRun.reachHome(activity)
        // Waits for home's own first sync to finish, so its requests and state changes do not mix
        // with those the test then provokes.
        AppRun.idleUntil("no sync running") { syncStates.syncStates.value.isEmpty() }
    }

    /** The user's events and open customer services as the server holds them. */
    private fun servedEventIds() = (server.events + server.openCustomerServices).filter { it.user == MAIL }.map { it.eventId() }.toSet()

    /** 150 more events of the user, so that the events come in more than one page of 100. */
    private fun addEvents() {
        // An existing event of the user serves as the template; first throws if the server holds
        // none for that mail.
        val template = server.events.first { it.user == MAIL }
        // Numbering starts at the current event count, so ids stay distinct when a later test adds
        // more. For example, with 40 events held the new ids run from ev-extra-40 to ev-extra-189,
        // and the next call starts at 190.
        val first = server.events.size
        repeat(150) { index ->
            val event = template.json.deepCopy()
            event.addProperty("eventId", "ev-extra-${first + index}")
            event.getAsJsonObject("event").addProperty("epId", "9${first + index}")
            server.addEvent(MAIL, event, template.start)
        }
    }

    /**
     * The process goes to the background and comes back. ProcessLifecycleOwner is one per test JVM
     * and counts the started activities of all tests (none are stopped), so its lifecycle is moved
     * as the activities' callbacks would move it.
     */
    private fun backgroundAndForeground() {
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // The stop has to come first: LifecycleRegistry ignores a start while already started, and
        // observers would see no change.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    @Test
    fun comingToTheForegroundLoadsAllEventsPageByPageAndTheOpenCustomerServices() {
        signedInAtHome()
        addEvents()
        val seen = mutableListOf<Set<SyncType>>()
        // Collects every value the sync-state flow emits from here on; the flow's current value,
        // empty at this point, is the first entry.
        val watcher = CoroutineScope(Dispatchers.Unconfined).launch { syncStates.syncStates.collect { seen += it } }
        // Only requests logged after this index count, since sign-in and home's first sync already
        // filled the log.
        val requestsBefore = server.requestLog.size

        backgroundAndForeground()

        // Waits for both the full id set and an empty sync state, so the watcher has seen the
        // final value before it is cancelled.
        AppRun.idleUntil("all events stored") { storedEventIds().toSet() == servedEventIds() && syncStates.syncStates.value.isEmpty() }
        watcher.cancel()
        val requests = server.requestLog.drop(requestsBefore)
        // The '&' after the skip value pins the exact number, so a request with skip=1000 could
        // not pass for skip=100. With at least 150 extra events and pages of 100, pages must start
        // at skip 0 and at skip 100.
        assertTrue(requests.any { it.contains("/api/events?") && it.contains("skip=0&") && it.contains("count=100") })
        assertTrue(requests.any { it.contains("/api/events?") && it.contains("skip=100&") && it.contains("count=100") })
        assertTrue(requests.any { it.contains("/api/openCustomerService/") })
        // EVENTS must have been reported on its own at some point, and the last emitted state must
        // be empty, so the sync cleared itself.
        assertTrue(setOf(SyncType.EVENTS) in seen)
        assertEquals(emptySet<SyncType>(), seen.last())
    }

    @Test
    fun syncRunsOnceAtATimeAndOnlyAForcedOneReloadsStoredEvents() {
        signedInAtHome()
        val stored = storedEventIds()
        addEvents()
        val events = koin.get<EventsRepository>()
        val requestsBefore = server.requestLog.size

        // a sync in progress: a second one does nothing
        syncStates.setInProgress(SyncType.EVENTS)
        runBlocking { events.loadAllEvents(true) }
        // Cleared before the next call, which would otherwise also be skipped as a running sync.
        syncStates.setDone(SyncType.EVENTS)
        // events already stored: an unforced sync keeps them
        runBlocking { events.loadAllEvents(false) }

        // Neither call may have reached the events endpoint, and the stored ids must be exactly
        // those from before addEvents.
        assertTrue(server.requestLog.drop(requestsBefore).none { it.contains("/api/events?") })
        assertEquals(stored.toSet(), storedEventIds().toSet())
        // Only this forced call, with no sync in progress, fetches; afterwards the stored ids
        // match the server, extra events included.
        runBlocking { events.loadAllEvents(true) }
        assertEquals(servedEventIds(), storedEventIds().toSet())
    }
}
