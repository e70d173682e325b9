/*
 * Tests the block times page under Robolectric against a stub server. The seeded block time is
 * listed, and new ones are added through the bottom sheet with its date and time pickers. An
 * all-day entry is stored from 08:00 to 17:00, an end before the start is refused with the
 * server's message, and a delete the server rejects leaves the row in place. Rows are matched
 * against text built from the server's JSON, and the server's stored block times are polled after
 * each action. Because tests change server data, the server is restarted after each test.
 */
package de.valvonor.kuechen.profile

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.R
import de.valvonor.kuechen.modules.menu.MenuItem
import de.valvonor.kuechen.modules.profile.blocktime.AddBlockTimeBottomSheet
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDateTime
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class BlockTimeTest {

    companion object {
        private const val MAIL = "max.mustermann@kuechen.example"
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() {
        Screen.closeActivities()
        // The restart brings back the seed data, so every test starts with the single seeded block
        // time it expects.
        server = Screen.restartServer(server)
        AppRun.stopApp()
    }

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Launches the app, goes home, then to the profile, taps the block days row and waits for the
     * block time destination.
     */
    private fun openBlockTimes(): MainActivity = Screen.launchMainActivity().also { activity ->
        Screen.reachHome(activity)
        Screen.openMenu(activity, MenuItem.PROFILE)
        Screen.waitForText(activity, "Max Mustermann")
        Screen.tap(activity.window.decorView, text(R.string.calendar_event_type_list_block_days))
        AppRun.idleUntil("block times") { AppRun.currentDestination(activity) == R.id.blockTimeFragment }
    }

    /**
     * The add sheet is shown by the page fragment, so it lives in that fragment's child fragment
     * manager and not in the activity's.
     */
    private fun shownFragment(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Order matters: the FAB is tapped and the sheet awaited, then start and end are picked, the
     * optional all-day switch is tapped, the reason is typed and Save is pressed. The all-day
     * switch comes after the times, so its hours replace the picked ones.
     */
    private fun addBlockTime(activity: MainActivity, start: LocalDateTime, end: LocalDateTime, reason: String, allDay: Boolean = false) {
        Screen.click(activity.findViewById<View>(R.id.fabAddBlockTime))
        lateinit var sheet: View
        AppRun.idleUntil("the add sheet") {
            shownFragment(activity).childFragmentManager
                .findFragmentByTag(AddBlockTimeBottomSheet::class.java.name)?.view?.also { sheet = it } != null
        }
        // Each tap opens a date dialog followed by a time dialog, which pickDateTime answers in
        // turn.
        Screen.click(sheet.findViewById<View>(R.id.tvStart))
        Screen.pickDateTime(start)
        Screen.click(sheet.findViewById<View>(R.id.tvEnd))
        Screen.pickDateTime(end)
        if (allDay) Screen.click(sheet.findViewById<View>(R.id.switchAllDay))
        sheet.findViewById<EditText>(R.id.etReason).setText(reason)
        Screen.click(sheet.findViewById<View>(R.id.btnSave))
    }

    /**
     * Rebuilds the row's text from the server entry. With labels Start and End and values a and b
     * it reads "Start:\na\n\nEnd:\nb".
     */
    private fun rowText(blockTime: com.google.gson.JsonObject) =
        "${text(R.string.common_start)}:\n${blockTime["sperrzeitStart"].asString}\n\n" +
            "${text(R.string.common_end)}:\n${blockTime["sperrzeitEnde"].asString}"

    @Test
    fun blockTimesListTheServersAndAnAddedOneIsKeptAndShownAndADeletedOneForgotten() {
        val activity = openBlockTimes()
        // single() also asserts that the seed holds exactly one block time for this user.
        val seeded = server.getBlockTimes(MAIL).single()
        Screen.waitForText(activity, rowText(seeded))

        // Thirty days ahead at 08:00, ending nine hours later at 17:00.
        val start = LocalDateTime.now().plusDays(30).withHour(8).withMinute(0)
        addBlockTime(activity, start, start.plusHours(9), "Fortbildung")
        // Saving reaches the server asynchronously, so its count is polled until it goes from 1 to
        // 2.
        AppRun.idleUntil("the new block time on the server") { server.getBlockTimes(MAIL).size == 2 }
        val added = server.getBlockTimes(MAIL).single { it["sperrText"].asString == "Fortbildung" }
        // Only the date is compared, since the server keeps its times in its own zone.
        assertTrue(added["sperrzeitStart"].asString.startsWith(start.toLocalDate().toString()))
        // The added entry carries the tour type MONTAGETOUR.
        assertEquals("MONTAGETOUR", added["tourartENUM"].asString)
        Screen.waitForText(activity, rowText(added))

        // The matched TextView's parent is the row layout that holds the delete icon.
        val row = Screen.textView(activity.window.decorView, rowText(seeded))!!.parent as View
        Screen.click(row.findViewById<View>(R.id.ivDelete))
        Screen.confirmAlert()
        // The server and then the list are each polled, as both update asynchronously.
        AppRun.idleUntil("the block time gone from the server") { server.getBlockTimes(MAIL).size == 1 }
        AppRun.idleUntil("the block time gone from the list") {
            AppRun.screenTexts(activity).none { it == rowText(seeded) }
        }
        // The one left is the entry this test added.
        assertEquals("Fortbildung", server.getBlockTimes(MAIL).single()["sperrText"].asString)
    }

    @Test
    fun anAllDayBlockTimeIsKeptFromEightToFiveAsTheSheetShows() {
        val activity = openBlockTimes()
        Screen.waitForText(activity, rowText(server.getBlockTimes(MAIL).single()))

        // Fifty days ahead, 10:30 to 12:30 is picked; all-day must turn this into 08:00 to 17:00
        // on the same date.
        val start = LocalDateTime.now().plusDays(50).withHour(10).withMinute(30)
        addBlockTime(activity, start, start.plusHours(2), "Schulung", allDay = true)
        AppRun.idleUntil("the new block time on the server") { server.getBlockTimes(MAIL).size == 2 }
        val added = server.getBlockTimes(MAIL).single { it["sperrText"].asString == "Schulung" }
        // the server keeps its times in Berlin's zone
        val kept = { key: String ->
            LocalDateTime.parse(added[key].asString).atZone(ZoneId.of("Europe/Berlin")).withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
        }
        // kept turns the server's Berlin-zone text into the system zone, so the comparison holds
        // on a machine in any zone.
        assertEquals(start.toLocalDate().atTime(8, 0), kept("sperrzeitStart"))
        assertEquals(start.toLocalDate().atTime(17, 0), kept("sperrzeitEnde"))
    }

    @Test
    fun anEndBeforeTheStartIsRefusedWithTheServersMessageAndNothingIsKept() {
        val activity = openBlockTimes()
        Screen.waitForText(activity, rowText(server.getBlockTimes(MAIL).single()))

        // 17:00 with an end nine hours earlier at 08:00 on the same day.
        val start = LocalDateTime.now().plusDays(40).withHour(17).withMinute(0)
        addBlockTime(activity, start, start.minusHours(9), "Umzug")

        // Waits for the message text the server returns for the refused entry.
        Screen.waitForText(activity, "Das Ende muss nach dem Beginn liegen")
        // Only the seeded entry remains on the server.
        assertEquals(1, server.getBlockTimes(MAIL).size)
        assertFalse(server.getBlockTimes(MAIL).any { it["sperrText"].asString == "Umzug" })
    }

    @Test
    fun aFailedDeletePutsTheBlockTimeBackInItsPlace() {
        val activity = openBlockTimes()
        val seeded = server.getBlockTimes(MAIL).single()
        Screen.waitForText(activity, rowText(seeded))

        // Another device deletes it first, so the app's delete finds nothing on the server.
        val other = URL("${server.baseUrl}/prod/api/blockingTime/$MAIL/${seeded["tourKey"].asString}")
            .openConnection() as HttpURLConnection
        // The DELETE is sent outside the app with a token the stub issues for the same mail.
        other.requestMethod = "DELETE"
        other.setRequestProperty("Authorization", "Bearer ${server.issueAccessToken(MAIL)}")
        // 204 confirms the server removed the entry before the app tries.
        assertEquals(204, other.responseCode)

        val row = Screen.textView(activity.window.decorView, rowText(seeded))!!.parent as View
        // The app's list was not refreshed, so it still shows the row to delete.
        Screen.click(row.findViewById<View>(R.id.ivDelete))
        Screen.confirmAlert()

        AppRun.idleUntil("the refused delete") {
            // Two DELETEs are expected: the outside one and the app's.
            server.requestLog.count { it.startsWith("DELETE /prod/api/blockingTime/") } == 2
        }
        // The default error is shown, and reveal finds the row again even if it had to scroll.
        Screen.waitForText(activity, text(R.string.error_default))
        assertTrue(Screen.reveal(activity.window.decorView, rowText(seeded)) != null)
    }
}
