/*
 * Covers the signed-in session end to end against a stub server under Robolectric. The tests cover
 * a silent token refresh after a rejected access token, the same refresh in the Graph client, a
 * forced logout when the refresh is refused, and a logout from the profile screen. Each test signs
 * in through the splash to home and waits for home's sync to end. It then changes token state on
 * the server and triggers a call through EventsRepository or GraphAPI, or clicks through the UI.
 * Results are read from the token in secure preferences, the server's token list, EventsDao,
 * ProfileDao, DocumentsDao, files in the app's files dir and the current navigation destination.
 * The server lives for the whole class; the app is stopped after each test.
 */
package de.valvonor.kuechen.core.modules.auth

import android.content.DialogInterface
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.LogoutReason
import de.valvonor.kuechen.core.di.PREFERENCES_SECURE
import de.valvonor.kuechen.core.modules.auth.net.GraphAPI
import de.valvonor.kuechen.core.modules.auth.storage.ProfileDao
import de.valvonor.kuechen.core.modules.document.data.Document
import de.valvonor.kuechen.core.modules.document.data.FileExtension
import de.valvonor.kuechen.core.modules.document.storage.DocumentsDao
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.modules.events.storage.EventsDao
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.modules.synchronisation.SyncStatesRepository
import de.valvonor.kuechen.modules.menu.MenuItem
import de.valvonor.kuechen.modules.menu.MenuViewItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SessionTest {

    companion object {
        private const val MAIL = "max.mustermann@kuechen.example"
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() = AppRun.stopApp()

    private val koin get() = GlobalContext.get()
    /**
     * Reads the token from the SharedPreferences qualified by PREFERENCES_SECURE; null when
     * nothing is stored.
     */
    private fun savedToken() = koin.get<SharedPreferences>(named(PREFERENCES_SECURE)).getString("Office365Token", null)
    private fun storedEvents() = runBlocking(Dispatchers.IO) { koin.get<EventsDao>().getAllEvents().orEmpty() }

    /** Signs in through the splash to home and waits until home's own event sync is over. */
    private fun signedInAtHome(): MainActivity = AppRun.launchMainActivity().also { activity ->
        AppRun.reachHome(activity)
        AppRun.idleUntil("no sync running") { koin.get<SyncStatesRepository>().syncStates.value.isEmpty() }
    }

    @Test
    fun rejectedTokenIsRefreshedSilentlyAndTheCallRepeated() {
        val activity = signedInAtHome()
        val rejected = savedToken()
        server.revokeAccessTokens()

        // The forced load has to meet the rejected token, refresh it and retry. The saved token
        // must then differ from the old one and be one the server knows, and all served events
        // must be stored.
        runBlocking { koin.get<EventsRepository>().loadAllEvents(true) }

        val fresh = savedToken()
        assertNotEquals(rejected, fresh)
        assertTrue(fresh in server.accessTokens)
        val served = server.events.filter { it.user == MAIL }.map { it.eventId() }
        assertTrue(storedEvents().map { it.eventId }.containsAll(served))
        // A condition that is true at once still idles pending main-thread work, so any navigation
        // caused by the refresh would show before the destination check.
        AppRun.idleUntil("a moment on home") { true }
        assertEquals(R.id.homeFragment, AppRun.currentDestination(activity))
    }

    @Test
    fun graphClientRefreshesTheTokenOnA401Too() {
        signedInAtHome()
        server.revokeAccessTokens()

        // The user id is read from the server's JSON for the mail, and the lookup goes through the
        // Graph client with its token already revoked.
        val user = runBlocking { koin.get<GraphAPI>().getUser(server.getUser(MAIL)["id"].asString) }

        // The cast fails the test if the client gave anything but a success response.
        assertEquals(MAIL, (user as SuccessResponse).data?.mail)
        assertTrue(savedToken() in server.accessTokens)
    }

    @Test
    fun refusedRefreshLogsOutWithExpiredTokensAndRestartsToTheSplash() {
        val activity = signedInAtHome()
        val reasons = mutableListOf<LogoutReason>()
        // observeForever needs no lifecycle owner; every logout event's reason is appended as it
        // arrives.
        CoreAppController.instance.logoutObservable.observeForever { reasons += it.peekContent() }
        server.revokeAllTokens()

        runBlocking { koin.get<EventsRepository>().loadAllEvents(true) }

        AppRun.idleUntil("the splash after the logout") { AppRun.currentDestination(activity) == R.id.splashFragment }
        // At least one logout must have come, and every reason must be EXPIRED_TOKENS.
        assertTrue(reasons.isNotEmpty() && reasons.all { it == LogoutReason.EXPIRED_TOKENS })
        assertTrue(savedToken().isNullOrEmpty())
        assertNull(runBlocking { koin.get<ProfileDao>().getUser() })
    }

    @Test
    fun logoutFromTheProfileSignsOutClearsTheSessionAndTheCachesAndRestarts() {
        val activity = signedInAtHome()
        // The account file must exist before the logout and be gone afterwards.
        val accountFile = File(activity.filesDir, "msal_account.json")
        assertTrue(accountFile.exists())
        assertTrue(storedEvents().isNotEmpty())
        val documents = koin.get<DocumentsDao>()
        // A downloaded PDF is faked together with a Document row pointing at it, so the test can
        // see that logout removes both the file and the row.
        val downloaded = File(activity.filesDir, "DOC_1_0.pdf").apply { writeText("%PDF-1.4") }
        runBlocking { documents.insert(document(downloaded)) }

        openProfile(activity)
        val list = activity.findViewById<RecyclerView>(R.id.rvProfile)!!
        // Scrolls to the last row on each poll until the logout item is laid out, since
        // RecyclerView only creates views for rows in reach.
        AppRun.idleUntil("the logout row") {
            list.adapter?.itemCount?.let { list.scrollToPosition(it - 1) }
            list.findViewById<View>(R.id.tvProfileLogout) != null
        }
        // The click goes to the row view that contains the text, then to the positive button of
        // the confirmation dialog.
        list.findContainingItemView(list.findViewById(R.id.tvProfileLogout))!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // All three must hold at once: the splash is shown, no events are stored and the account
        // file is gone.
        AppRun.idleUntil("the splash with everything cleared") {
            AppRun.currentDestination(activity) == R.id.splashFragment && storedEvents().isEmpty() && !accountFile.exists()
        }
        assertTrue(savedToken().isNullOrEmpty())
        assertNull(runBlocking { koin.get<ProfileDao>().getUser() })
        assertFalse(downloaded.exists())
        assertTrue(runBlocking(Dispatchers.IO) { documents.getAllDocuments() }.isEmpty())
    }

    /**
     * filePath ties this row to the file written in the logout test; docFileId is built from
     * documentId and fileId.
     */
    private fun document(file: File) = Document(
        fileExt = FileExtension.PDF, fileUrl = null, documentType = "Lieferschein", documentTypeId = "1", ekmLief = null,
        docDesc = null, fileBelegnr = null, fileCreateDate = null, fileCreater = null, documentId = "DOC", fileId = "1",
        fileDesc = null, ekmPos = null, documentTypeName = null, docFileId = "DOC|1", eventId = "ev-1001",
        workManagerId = null, filePath = file.absolutePath, supplier = null
    )

    private fun openProfile(activity: MainActivity) {
        val menuItems = mutableListOf<MenuViewItem>()
        // Walks the menu view tree depth-first, collecting each MenuViewItem without descending
        // into it.
        fun collect(view: View) {
            if (view is MenuViewItem) menuItems += view
            else if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(activity.binding.menuView)
        // first throws if no item carries MenuItem.PROFILE.
        menuItems.first { it.menuItem == MenuItem.PROFILE }.performClick()
        AppRun.idleUntil("the profile") { AppRun.currentDestination(activity) == R.id.profileFragment }
    }
}
