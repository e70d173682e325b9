package de.valvonor.kuechen.activeorder

import android.graphics.pdf.PdfDocument
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Stand-in for the platform's PDF writer, whose native part Robolectric lacks (PdfDocument.startPage
 * then throws "document is closed"): a document of the finished pages, each a blank page of its size.
 */
@Implements(PdfDocument::class)
class PdfDocumentStandIn {

    @RealObject
    private lateinit var document: PdfDocument

    @Implementation
    protected fun nativeCreateDocument(): Long = 1

    @Implementation
    protected fun nativeFinishPage(nativeDocument: Long) = Unit

    @Implementation
    protected fun nativeClose(nativeDocument: Long) = Unit

    @Implementation
    protected fun nativeWriteTo(nativeDocument: Long, out: OutputStream, chunk: ByteArray) {
        val pages = document.pages.mapIndexed { i, page ->
            "${i + 3} 0 obj <</Type/Page/Parent 2 0 R/MediaBox[0 0 ${page.pageWidth} ${page.pageHeight}]>> endobj\n"
        }
        val kids = pages.indices.joinToString(" ") { "${it + 3} 0 R" }
        out.write(("%PDF-1.4\n1 0 obj <</Type/Catalog/Pages 2 0 R>> endobj\n" +
            "2 0 obj <</Type/Pages/Kids[$kids]/Count ${pages.size}>> endobj\n" +
            pages.joinToString("") + "trailer <</Root 1 0 R>>\n%%EOF\n").toByteArray(Charsets.US_ASCII))
    }

    companion object {
        @JvmStatic
        @Implementation
        protected fun nativeStartPage(nativeDocument: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Long = 1
    }
}
