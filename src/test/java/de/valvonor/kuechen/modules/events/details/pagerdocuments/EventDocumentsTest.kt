/*
 * Checks an event's documents tab: the list that the server's documents and types produce,
 * downloading a document into a file and opening it, and cancelling a download that waits while
 * offline. openDocumentsTab opens details from home, selects the second tab and waits until each
 * document the server holds for that order has a row, so every test starts from a full list. The
 * tests follow downloads through DocumentsDao rows, keyed by event id and file id, whose progress
 * passes through NONE, IN_PROGRESS and DOWNLOAD_FINISHED, and through the WorkManager work named
 * by a row's workManagerId. After each test the activities are closed before the app is stopped.
 */
package de.valvonor.kuechen.modules.events.details.pagerdocuments

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.tabs.TabLayout
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.document.data.DocumentStatus
import de.valvonor.kuechen.core.modules.document.storage.DocumentTypesDao
import de.valvonor.kuechen.core.modules.document.storage.DocumentsDao
import de.valvonor.kuechen.modules.events.details.DetailsRun
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import de.valvonor.kuechen.profile.Screen
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class EventDocumentsTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() {
        Screen.closeActivities()
        AppRun.stopApp()
    }

    private fun openDocumentsTab(orderNumber: String): Pair<MainActivity, RecyclerView> {
        val activity = DetailsRun.openDetailsFromHome(orderNumber)
        DetailsRun.currentFragment(activity).requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val list = DetailsRun.page<EventPagerDocumentsFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rvDocuments)
        // If the server has no documents for the order, all() is true and the wait ends at once.
        val documents = server.getDocuments(orderNumber)
        AppRun.idleUntil("the order's documents on the documents tab") {
            documents.all { document -> DetailsRun.rowWithText(list, document.get("docDesc").asString) != null }
        }
        return activity to list
    }

    @Test
    fun documentsTabShowsTheOrdersDocumentsAndTypesFromTheServerGroupedByType() {
        val (_, list) = openDocumentsTab("A-240102")

        // Only rows attached to the list are read, so the expected texts must fit on the screen.
        val shown = (0 until list.childCount).flatMap { DetailsRun.texts(list.getChildAt(it)) }
        // headers sorted by type, each followed by its documents
        val expected = server.getDocuments("A-240102").sortedBy { it.get("documentType").asString }
            .flatMap { listOf(it.get("documentType").asString, it.get("docDesc").asString) }
        // The filter drops every other text. The order must follow the documents sorted by type,
        // each header followed by its description.
        assertEquals(expected, shown.filter { it in expected })
        // The literal list also pins the seed: two types, with one document each.
        assertEquals(listOf("Lieferschein", "Lieferschein A-240102", "Montageanleitung", "Montageanleitung Hochschrank"),
            shown.filter { it in expected })

        val stored = DetailsRun.io { DetailsRun.koin<DocumentsDao>().getAllEventDocuments("ev-1002")!! }
        // Listing the documents stores their rows without downloading any of them.
        assertEquals(setOf("504-505", "506-507"), stored.map { it.docFileId }.toSet())
        assertTrue(stored.all { it.progress == DocumentStatus.NONE })
        // The types are stored apart from the documents, so the test waits for the first non-empty
        // value of the flow.
        AppRun.idleUntil("the document types stored") {
            runBlocking { DetailsRun.koin<DocumentTypesDao>().getAllDocumentTypesFlow().first() }.isNotEmpty()
        }
        val types = runBlocking { DetailsRun.koin<DocumentTypesDao>().getAllDocumentTypesFlow().first() }
        assertEquals(setOf("Lieferschein", "Foto", "Montageanleitung", "Kundendienst", "Unterschrift"), types.map { it.name }.toSet())
    }

    @Test
    fun tappingADocumentDownloadsItsBytesIntoAFileThatTheRowThenOpens() {
        val (activity, list) = openDocumentsTab("A-240102")
        // Before the tap, the row offers its download button.
        val row = DetailsRun.rowWithText(list, "Lieferschein A-240102")!!
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.ivDocumentDownload).visibility)

        row.performClick()

        val dao = DetailsRun.koin<DocumentsDao>()
        // The download is done once the stored row reports DOWNLOAD_FINISHED.
        AppRun.idleUntil("the download to finish") { DetailsRun.io { dao.getDocument("ev-1002", "506-507") }?.progress == DocumentStatus.DOWNLOAD_FINISHED }
        val document = DetailsRun.io { dao.getDocument("ev-1002", "506-507") }!!
        val file = File(document.filePath!!)
        // The file is named after the file id, an underscore and digits, with a .pdf ending.
        assertTrue(file.name, file.name.matches(Regex("506-507_\\d+\\.pdf")))
        // The file's bytes equal the server's file for that id.
        assertArrayEquals(server.getDocumentFile("506-507"), file.readBytes())
        // finished, not still in progress: a row in progress keeps the download as its tap
        AppRun.idleUntil("the row without its download and cancel buttons") {
            // Both buttons must be GONE; the let yields null while the row is missing, and then
            // the condition stays false.
            DetailsRun.rowWithText(list, "Lieferschein A-240102")?.let {
                it.findViewById<View>(R.id.ivDocumentDownload).visibility == View.GONE && it.findViewById<View>(R.id.ivCancelDownload).visibility == View.GONE
            } == true
        }
        // the other document stays as it was
        assertEquals(DocumentStatus.NONE, DetailsRun.io { dao.getDocument("ev-1002", "504-505") }!!.progress)

        // tapping the row again opens the file in a PDF viewer, once the storage permission is there
        DetailsRun.installAppFor(activity, "com.example.pdf", Intent.ACTION_VIEW, "content", "application/pdf")
        // The permission is granted before the second tap, which only opens the file when the
        // permission is there.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        DetailsRun.rowWithText(list, "Lieferschein A-240102")!!.performClick()
        lateinit var chooser: Intent
        // also keeps the started intent, so the wait ends on the first non-null one.
        AppRun.idleUntil("the file handed to a viewer") { DetailsRun.nextStartedActivity(activity)?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        // Removing the last two path segments leaves the scheme and the app's FileProvider
        // authority.
        assertEquals("content://de.valvonor.kuechen.fileprovider", view.data.toString().substringBeforeLast("/").substringBeforeLast("/"))
        // The content URI ends in the downloaded file's name.
        assertTrue(view.data.toString().endsWith(file.name))
    }

    @Test
    fun cancellingAWaitingDownloadStopsItsWorkAndResetsTheRow() {
        val (activity, list) = openDocumentsTab("A-240102")
        // offline: the download work waits for a network
        DetailsRun.setOnline(false)
        // The download work is queued but waits, since no network is available.
        DetailsRun.rowWithText(list, "Montageanleitung Hochschrank")!!.performClick()

        val dao = DetailsRun.koin<DocumentsDao>()
        AppRun.idleUntil("the row in progress") {
            DetailsRun.rowWithText(list, "Montageanleitung Hochschrank")?.findViewById<View>(R.id.ivCancelDownload)?.visibility == View.VISIBLE
        }
        // The work id is taken from the row while the download is in progress, for the check after
        // the cancel.
        val workId = UUID.fromString(DetailsRun.io { dao.getDocument("ev-1002", "504-505") }!!.workManagerId)
        assertEquals(DocumentStatus.IN_PROGRESS, DetailsRun.io { dao.getDocument("ev-1002", "504-505") }!!.progress)

        // The cancel tap is made on the row that shows its cancel button.
        DetailsRun.rowWithText(list, "Montageanleitung Hochschrank")!!.findViewById<View>(R.id.ivCancelDownload).performClick()

        // Cancelling sets the row back to NONE instead of deleting it.
        AppRun.idleUntil("the row reset") { DetailsRun.io { dao.getDocument("ev-1002", "504-505") }?.progress == DocumentStatus.NONE }
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(activity).getWorkInfoById(workId).get().state)
        // The files directory holds no file whose name starts with the file id, so nothing partial
        // is left.
        assertFalse(File(activity.filesDir, "").list()!!.any { it.startsWith("504-505") })
        // The reset row offers its download again.
        AppRun.idleUntil("the row offering the download again") {
            DetailsRun.rowWithText(list, "Montageanleitung Hochschrank")?.findViewById<View>(R.id.ivDocumentDownload)?.visibility == View.VISIBLE
        }
    }
}
