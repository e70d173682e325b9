/*
 * Turns a drawn signature bitmap into a one-page PDF and a PNG in the given directory, stores both
 * paths on the active task in the repository cache, and tells the screen to close. saveFiles
 * writes the files on the caller's thread, then launches the cache update on the IO scope.
 * closeScreenLD carries false if writing the PDF threw an IOException, and true otherwise.
 */
package de.valvonor.kuechen.modules.activeorder.signature

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.utils.Event
import de.valvonor.kuechen.core.utils.extensions.toLiveData
import de.valvonor.kuechen.utils.extensions.launchIO
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

class SignatureViewModel(
    private val taskRepository: TaskRepository
) : BaseViewModel() {

    private val closeScreenMLD = MutableLiveData<Event<Boolean>>()
    val closeScreenLD: LiveData<Event<Boolean>> = closeScreenMLD.toLiveData()

    fun saveFiles(bitmap: Bitmap, fileDir: File, isForwarder: Boolean) {
        val pdfDocument: PdfDocument = PdfDocument()
        // The page size equals the bitmap's pixel size, so a 600x300 bitmap gives a 600x300 page
        // with the image drawn at the origin.
        val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()
        val page = pdfDocument.startPage(pageInfo) //start a page to draw
        val canvas: Canvas = page.canvas
        val paint = Paint()

        //make the background transparent
        paint.color = Color.TRANSPARENT
        canvas.drawPaint(paint)

        //scale the bitmap
        val scaleBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, true)
        paint.color = Color.BLUE
        canvas.drawBitmap(scaleBitmap, 0F, 0F, null)
        pdfDocument.finishPage(page) //finish the page

        // Each name reads Calendar on its own, so the PDF and PNG timestamps can differ by a
        // millisecond. A customer save at 1234 ms gives customerSignature1234.pdf.
        val pdfFile = File(fileDir, getFileName(isForwarder, Calendar.getInstance().timeInMillis) + ".pdf")
        val imageFile = File(fileDir, getFileName(isForwarder, Calendar.getInstance().timeInMillis) + ".png")

        // The PNG is written outside the try, so an IOException here goes to the caller instead of
        // emitting false.
        FileOutputStream(imageFile).use { fos ->
            bitmap.compress(
                Bitmap.CompressFormat.PNG,
                100,
                fos
            )
        }

        if(!pdfFile.exists() ) {
            pdfFile.createNewFile()
        }
        if(!imageFile.exists() ) {
            imageFile.createNewFile()
        }

        try {
            FileOutputStream(pdfFile).use { fos -> pdfDocument.writeTo(fos) }
        } catch (e: IOException) {
            e.printStackTrace()
            // On failure the document is closed and false is emitted. The return skips the cache
            // update, so the task keeps its old paths.
            pdfDocument.close()
            closeScreenMLD.emitLD(Event(false))
            return
        }
        pdfDocument.close()

        // Nothing waits for this block, so the true event below can arrive before the task's paths
        // change.
        viewModelScope.launchIO {
            if (isForwarder) {
                // The files the task pointed to earlier are deleted before the new paths are
                // stored.
                removeOldFile(filePath = TaskRepository.activeGraphTask.value?.signatureForwarderSignatureImageFilePath)
                removeOldFile(filePath = TaskRepository.activeGraphTask.value?.signatureForwarderSignatureDocumentFilePath)

                // If there is no active task, copy yields null, and that null is what gets passed
                // to updateTaskInCache.
                taskRepository.updateTaskInCache(
                    TaskRepository.activeGraphTask.value?.copy(
                        signatureForwarderSignatureImageFilePath = imageFile.path,
                        signatureForwarderSignatureDocumentFilePath = pdfFile.path
                    )
                )
            } else {
                removeOldFile(filePath = TaskRepository.activeGraphTask.value?.signatureCustomerSignatureImageFilePath)
                removeOldFile(filePath = TaskRepository.activeGraphTask.value?.signatureCustomerSignatureDocumentFilePath)

                taskRepository.updateTaskInCache(
                    TaskRepository.activeGraphTask.value?.copy(
                        signatureCustomerSignatureImageFilePath = imageFile.path,
                        signatureCustomerSignatureDocumentFilePath = pdfFile.path
                    )
                )
            }
        }

        closeScreenMLD.emitLD(Event(true))
    }

    private fun getFileName(isForwarder: Boolean, eventId: Long): String {
        return if (isForwarder) {
            "forwarderSignature${eventId}"
        } else {
            "customerSignature${eventId}"
        }
    }

    private fun removeOldFile(filePath: String?) {
        // A null path returns early, so a task with no earlier file is left alone.
        val oldFile = File(filePath ?: return)
        if(oldFile.exists()) {
            oldFile.delete()
        }
    }
}
