/*
 * Robolectric tests cover the running order's overflow sheet and the photo slots of the
 * arrived-at-the-customer step. They place the order directly at a step through OrderAtStep.launch
 * and start, seeding photos into the task through the edit lambda. Photos are small real JPEG
 * files written with ImageIO, so the app has real images to decode and show. After each test only
 * the app is stopped; the server started for the class stays in place.
 */
package de.valvonor.kuechen.activeorder

import android.app.Activity
import android.content.DialogInterface
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import de.valvonor.kuechen.AppRun
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.R
import de.valvonor.kuechen.modules.activeorder.arrivedatthecustomer.ArrivedAtTheCustomerFragment
import de.valvonor.kuechen.modules.activeorder.items.ActiveOrderStep
import de.valvonor.kuechen.modules.events.details.DetailsRun
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp")
class OrderDetailsAndImagePreviewTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() = OrderAtStep.stop()

    /**
     * Creates any missing parent folders, writes a 40×30 RGB JPEG and returns the file.
     */
    private fun photo(file: File) = file.apply { parentFile?.mkdirs(); ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", this) }

    /**
     * Returns the path string, the form the task stores for its photos.
     */
    private fun photo(name: String) = photo(File(RuntimeEnvironment.getApplication().cacheDir, name)).path

    @Test
    fun orderDetailsOpenFromTheOverflowOfTheRunningOrder() {
        val activity = OrderAtStep.launch()
        OrderAtStep.start(activity, "ev-1002", ActiveOrderStep.PAYMENT)

        // Each view is awaited before it is clicked, since the sheets open after the click
        // returns.
        OrderAtStep.waitFor("overflow button") { OrderAtStep.find<View>(activity, R.id.btnMore) != null }
        OrderAtStep.find<View>(activity, R.id.btnMore)!!.performClick()
        OrderAtStep.waitFor("overflow sheet") { OrderAtStep.find<View>(activity, R.id.itvViewOrderDetails) != null }
        OrderAtStep.find<View>(activity, R.id.itvViewOrderDetails)!!.performClick()

        // the sheet's Details page as the details screen shows it: customer, address and dates
        OrderAtStep.waitFor("the order's details in the sheet") {
            val sheet = OrderAtStep.find<View>(activity, R.id.eventDetailsNavHostFragment)
            val texts = sheet?.let { DetailsRun.texts(it) }.orEmpty()
            AppRun.currentDestination(activity) == R.id.activeOrderEventDetailsBottomSheet &&
                texts.contains("Auftrag A-240102") && texts.contains("Jonas, Weber") &&
                texts.any { it.startsWith("Brandenburger Straße 5") } &&
                texts.any { it.matches(Regex("""\d\d\.\d\d\.\d{4} \d\d:\d\d""")) }
        }
    }

    /**
     * With two photos seeded, this yields three views: the two photos and a free slot.
     */
    private fun images(activity: MainActivity) =
        OrderAtStep.page<ArrivedAtTheCustomerFragment>(activity).requireView().findViewsById<ImageView>(R.id.ivImage)

    @Test
    fun aPhotoIsShownDeletedAndRetaken() {
        val activity = OrderAtStep.launch()
        val first = photo("arrived1.jpg")
        // The created task is copied with use images on and two photo paths before it is stored.
        val task = OrderAtStep.start(activity, "ev-1002", ActiveOrderStep.ARRIVED_AT_THE_CUSTOMER) {
            it.copy(usingImagesChecked = true, arrivedAtTheCustomerImages = listOf(first, photo("arrived2.jpg")))
        }
        OrderAtStep.waitFor("the two photos and a free slot") { images(activity).size == 3 }

        images(activity)[0].performClick()
        OrderAtStep.waitFor("image actions") { OrderAtStep.find<View>(activity, R.id.itvViewImage) != null }
        OrderAtStep.find<View>(activity, R.id.itvViewImage)!!.performClick()
        OrderAtStep.waitFor("the preview") { OrderAtStep.find<ImageView>(activity, R.id.ivImagePreview)?.drawable != null }
        assertEquals(R.id.imagePreviewBottomSheet, AppRun.currentDestination(activity))
        // Popping the back stack closes the preview and returns to the step.
        OrderAtStep.navController(activity).popBackStack()

        images(activity)[0].performClick()
        OrderAtStep.waitFor("image actions") { OrderAtStep.find<View>(activity, R.id.itvRemove)?.isShown == true }
        OrderAtStep.find<View>(activity, R.id.itvRemove)!!.performClick()
        OrderAtStep.waitFor("remove dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the removal leaves one photo in the cached task.
        OrderAtStep.waitFor("photo removed from the task") { OrderAtStep.cachedTask(task.taskId)?.arrivedAtTheCustomerImages?.size == 1 }

        // The last view is the free slot, and clicking it starts the camera for a result.
        images(activity).last().performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The remaining paths are kept to check that they survive the retake.
        val taken = OrderAtStep.cachedTask(task.taskId)!!.arrivedAtTheCustomerImages!!
        // the camera writes into the file the view named in the app's files dir
        val output = camera.intent.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The JPEG is written under the Uri's last segment in filesDir, where the capture was
        // asked to save.
        photo(File(RuntimeEnvironment.getApplication().filesDir, output.lastPathSegment!!))
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        OrderAtStep.waitFor("retaken photo kept") { OrderAtStep.cachedTask(task.taskId)?.arrivedAtTheCustomerImages?.size == 2 }
        // The retaken photo is added and the earlier one kept.
        assertTrue(OrderAtStep.cachedTask(task.taskId)!!.arrivedAtTheCustomerImages!!.containsAll(taken))
    }
}
