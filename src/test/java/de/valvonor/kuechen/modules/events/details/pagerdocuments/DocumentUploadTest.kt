/*
 * Checks how a document is added on an event's documents tab. Picking a PDF or taking a photo
 * opens a preview; confirming a type and description there uploads the file, or leaves it waiting
 * while offline, where it can be cancelled. The helpers chain: documentsTab opens details and
 * selects the second tab, pickPdf or takePhoto feed a file back through the shadow activity's
 * result, preview waits for the preview destination and its five type buttons, and choose picks a
 * type, enters a description and confirms. The upload test checks validation, the server's stored
 * document and the local row re-keyed to the server's ids; the cancel test checks that the work,
 * row and file are gone.
 */
package de.valvonor.kuechen.modules.events.details.pagerdocuments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.tabs.TabLayout
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.document.data.DocumentStatus
import de.valvonor.kuechen.core.modules.document.storage.DocumentsDao
import de.valvonor.kuechen.modules.events.details.DetailsRun
import de.valvonor.kuechen.modules.events.details.EventDetailsFragment
import de.valvonor.kuechen.modules.events.details.pagerdocuments.preview.DocumentPreviewFragment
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
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import java.util.UUID
import javax.imageio.ImageIO

/** NATIVE graphics: the legacy mode's ImageDecoder reads no file descriptor (a photo's content URI). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentUploadTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * The activities are closed before the app is stopped.
     */
    @After
    fun stopApp() {
        Screen.closeActivities()
        AppRun.stopApp()
    }

    /** The documents tab of the order's event. */
    private fun documentsTab(orderNumber: String): Pair<MainActivity, EventDetailsFragment> {
        val activity = DetailsRun.openDetailsFromHome(orderNumber)
        val details = DetailsRun.currentFragment(activity) as EventDetailsFragment
        // Tab index 1 is the second tab, the documents page; the !! fails if there are fewer tabs.
        details.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        return activity to details
    }

    /** On the documents tab of the order's event the user picks a PDF file: the preview opens. */
    private fun pickPdf(orderNumber: String, bytes: ByteArray): Pair<MainActivity, DocumentPreviewFragment> {
        val (activity, details) = documentsTab(orderNumber)
        // The URI ends in the byte count, and registerInputStream makes the content resolver
        // return these bytes for it.
        val uri = Uri.parse("content://com.android.providers.downloads.documents/document/" + bytes.size)
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))

        // The fragment's own launcher is started directly; the shadow activity then records the
        // request it produces.
        details.getPdfFile.launch("application/pdf")
        // The recorded request is answered below with its own intent, so the result reaches the
        // launcher that made it.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // RESULT_OK with the URI as data is what a document picker returns.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        return activity to preview(activity)
    }

    /** The user takes a photo (800x600) with "Foto aufnehmen": the preview opens and shows it. */
    private fun takePhoto(orderNumber: String): Pair<MainActivity, DocumentPreviewFragment> {
        val (activity, details) = documentsTab(orderNumber)
        // The tap starts the capture intent, which carries the FileProvider URI as its
        // EXTRA_OUTPUT.
        details.requireView().findViewById<View>(R.id.tvCamera).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        // the camera writes the picture to the app's FileProvider URI
        val output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // A real 800 by 600 JPEG is written, so the preview decodes a true image whose width the
        // assert below can read.
        activity.contentResolver.openOutputStream(output)!!.use { ImageIO.write(BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        // The capture result carries no data; the app reads the picture from the output URI it
        // handed out.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        val preview = preview(activity)
        val image = preview.requireView().findViewById<ImageView>(R.id.ivImagePreview)
        // The wait also ends on the error view, so a failed decode is reported by the asserts
        // below rather than by a timeout.
        AppRun.idleUntil("the photo or an error in the preview") {
            image.drawable != null || preview.requireView().findViewById<View>(R.id.tvImageError).isShown
        }
        assertEquals(View.VISIBLE, image.visibility)
        assertEquals(800, image.drawable.intrinsicWidth)
        return activity to preview
    }

    /**
     * The preview is ready only once it is the current destination and its type group holds
     * exactly five buttons.
     */
    private fun preview(activity: MainActivity): DocumentPreviewFragment {
        AppRun.idleUntil("the document preview") { AppRun.currentDestination(activity) == R.id.documentPreviewFragment }
        val preview = DetailsRun.currentFragment(activity) as DocumentPreviewFragment
        AppRun.idleUntil("the document types to choose from") {
            preview.requireView().findViewById<RadioGroup>(R.id.rgPreviewItems).childCount == 5
        }
        return preview
    }

    private fun choose(preview: DocumentPreviewFragment, type: String, description: String) {
        val types = preview.requireView().findViewById<RadioGroup>(R.id.rgPreviewItems)
        // An empty type leaves the earlier selection as it is. The upload test relies on this: its
        // last choose keeps the type picked before.
        if (type.isNotEmpty()) {
            (0 until types.childCount).map { types.getChildAt(it) as RadioButton }.first { it.text == type }.performClick()
        }
        // The description is set before the confirm tap, which then checks both the type and the
        // description.
        preview.requireView().findViewById<EditText>(R.id.etDescription).setText(description)
        preview.requireView().findViewById<View>(R.id.ivConfirm).performClick()
    }

    @Test
    fun uploadSendsTheFileWithTypeAndDescriptionAndTheRowTakesTheServersIds() {
        val (activity, preview) = takePhoto("A-240103")
        // The toolbar shows the preview's upload title.
        assertEquals("Dokument hochladen", activity.binding.toolbar.title.toString())

        // without a type the upload is refused, the type's title turns red
        choose(preview, "", "Aufmaß Küche")
        // A refusal shows no change that could be waited for, so the test idles a fixed 500 ms
        // before checking that nothing moved on.
        DetailsRun.idle(500)
        // A missing type turns the type title to the error color.
        assertEquals(activity.getColor(R.color.error), preview.requireView().findViewById<TextView>(R.id.tvDocumentType).currentTextColor)
        assertEquals(R.id.documentPreviewFragment, AppRun.currentDestination(activity))

        // a description of 4 characters is refused, the screen stays
        choose(preview, "Montageanleitung", "Maße")
        DetailsRun.idle(500)
        // The description error becomes visible and the destination stays the preview.
        assertEquals(View.VISIBLE, preview.requireView().findViewById<View>(R.id.tvDescriptionError).visibility)
        assertEquals(R.id.documentPreviewFragment, AppRun.currentDestination(activity))

        // Montageanleitung is still selected from the step before, so only the longer description
        // is new, and this time the upload goes through.
        choose(preview, "", "Aufmaß Küche")
        AppRun.idleUntil("back on the event details") { AppRun.currentDestination(activity) == R.id.eventDetailsFragment2 }

        // The upload runs after navigation, so the test waits for the server to hold the document.
        AppRun.idleUntil("the document on the server") { server.getDocuments("A-240103").isNotEmpty() }
        val uploaded = server.getDocuments("A-240103").single()
        assertEquals("Aufmaß Küche", uploaded.get("docDesc").asString)
        assertEquals("Montageanleitung", uploaded.get("documentType").asString)
        val photo = server.getDocumentFile(uploaded.get("docFileid").asString)
        // The bytes stored on the server decode to the 800-pixel-wide photo.
        assertEquals(800, ImageIO.read(ByteArrayInputStream(photo)).width)
        // The POST is counted over the server's whole request log, not just this test's part of
        // it.
        assertTrue(server.requestLog.count { it.startsWith("POST") && it.contains("/documents") } == 1)

        // the row is keyed by the server's ids now and keeps the local file
        val dao = DetailsRun.koin<DocumentsDao>()
        // The local row is re-keyed to the server's file id once the upload finishes; the wait
        // ends when the single row of ev-1003 carries that id.
        AppRun.idleUntil("the row re-keyed") { DetailsRun.io { dao.getAllEventDocuments("ev-1003") }?.singleOrNull()?.docFileId == uploaded.get("docFileid").asString }
        val row = DetailsRun.io { dao.getAllEventDocuments("ev-1003") }!!.single()
        assertEquals(uploaded.get("documentId").asString, row.documentId)
        // An uploaded file counts as downloaded, since its bytes are already on the device.
        assertEquals(DocumentStatus.DOWNLOAD_FINISHED, row.progress)
        // The local file is kept, and its bytes equal the ones the server received.
        assertArrayEquals(photo, File(row.filePath!!).readBytes())

        val list = DetailsRun.page<EventPagerDocumentsFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rvDocuments)
        AppRun.idleUntil("the uploaded document listed") { DetailsRun.rowWithText(list, "Aufmaß Küche") != null }
        // The filter keeps only these two texts: the type header comes first, followed by the
        // document listed under it.
        assertEquals(listOf("Montageanleitung", "Aufmaß Küche"), DetailsRun.allTexts(list).filter { it == "Montageanleitung" || it == "Aufmaß Küche" })
    }

    @Test
    fun cancellingAWaitingUploadRemovesItsRowAndFile() {
        // A minimal PDF is enough, since only its bytes and URI are used.
        val (activity, preview) = pickPdf("A-240102", "%PDF-1.4\nSkizze\n%%EOF".toByteArray())
        // Going offline before confirming makes the upload wait, so it can still be cancelled.
        DetailsRun.setOnline(false)
        choose(preview, "Foto", "Skizze Wand")
        AppRun.idleUntil("back on the event details") { AppRun.currentDestination(activity) == R.id.eventDetailsFragment2 }

        val list = DetailsRun.page<EventPagerDocumentsFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rvDocuments)
        // The visible cancel icon marks a row that is still waiting.
        AppRun.idleUntil("the upload waiting in the list") {
            DetailsRun.rowWithText(list, "Skizze Wand")?.findViewById<View>(R.id.ivCancelDownload)?.visibility == View.VISIBLE
        }
        val dao = DetailsRun.koin<DocumentsDao>()
        val waiting = DetailsRun.io { dao.getAllEventDocuments("ev-1002") }!!.single { it.docDesc == "Skizze Wand" }
        assertEquals(DocumentStatus.UPLOADING, waiting.progress)
        // The picked file was copied to a local path before any upload was attempted.
        assertTrue(File(waiting.filePath!!).exists())

        // The cancel tap is made on the current row, found again by its text.
        DetailsRun.rowWithText(list, "Skizze Wand")!!.findViewById<View>(R.id.ivCancelDownload).performClick()

        AppRun.idleUntil("the row removed") { DetailsRun.io { dao.getAllEventDocuments("ev-1002") }!!.none { it.docDesc == "Skizze Wand" } }
        // The work is looked up by the id stored on the row and must be CANCELLED.
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(activity).getWorkInfoById(UUID.fromString(waiting.workManagerId)).get().state)
        // The file is deleted along with the row.
        assertFalse(File(waiting.filePath!!).exists())
        AppRun.idleUntil("the row gone from the list") { DetailsRun.rowWithText(list, "Skizze Wand") == null }
        // The server never received the cancelled document.
        assertTrue(server.getDocuments("A-240102").none { it.get("docDesc").asString == "Skizze Wand" })
    }
}
