package de.valvonor.kuechen

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * Runs the app as a user starts it: the replacement server with its seed data, the settings
 * pointed at it (kuechen.server), MainActivity with the app's own AppController.
 */
object AppRun {

    /**
     * Starts the server on a free port. Call it before the app is created (in @BeforeClass), because
     * AppConfig reads kuechen.server when it is made.
     */
    fun startServer(): StubServer = StubServer.start(0).also {
        System.setProperty("kuechen.server", it.baseUrl)
    }

    fun launchMainActivity(): MainActivity = launch().get()

    /**
     * Every launch of the app goes through here, as a device starts it. A device's uptime clock is well
     * past a second when an app runs; Robolectric's starts at 100 ms, and the app drops navigations
     * within a second of the clock's zero (its throttle), so the clock is put where a device's would be.
     * Android creates the manifest's content providers as the process starts; Robolectric does not,
     * so androidx.startup's provider (the process lifecycle) is set up here, before the first activity.
     */
    fun launch(): ActivityController<MainActivity> {
        if (SystemClock.elapsedRealtime() < DEVICE_UPTIME.toMillis()) ShadowSystemClock.advanceBy(DEVICE_UPTIME)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "de.valvonor.kuechen.androidx-startup")
        return Robolectric.buildActivity(MainActivity::class.java).also { launched += it }.setup()
    }

    private val DEVICE_UPTIME = Duration.ofMinutes(5)

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Lets the main looper run (its clock 100 ms a step) and the app's background work go on until
     * the condition holds.
     */
    fun idleUntil(what: String, timeoutMillis: Long = 180_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("Timed out waiting for $what")
    }

    fun currentDestination(activity: MainActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment)
            .navController.currentDestination?.id

    /**
     * Waits through the splash and the sign-in until home shows the upcoming events.
     */
    fun reachHome(activity: MainActivity) = idleUntil("home with upcoming events") {
        currentDestination(activity) == R.id.homeFragment &&
            ((activity.findViewById<RecyclerView>(R.id.rvUpcomingEvents)?.adapter?.itemCount) ?: 0) > 0
    }

    /**
     * The texts of the visible text views on the screen, top to bottom as laid out.
     */
    fun screenTexts(activity: MainActivity): List<String> {
        val root = activity.window.decorView
        root.measure(
            View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, root.width, root.height)
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(root)
        return texts
    }

    /**
     * Draws the window into a PNG file (needs the NATIVE graphics mode for real pixels).
     */
    fun savePng(activity: MainActivity, file: File): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Koin, WorkManager, androidx.startup and the process lifecycle are process-wide, but every test makes a new
     * AppController: forget them, so that the next one starts them again. The app's HTTP clients
     * stop first: a call of this app still running would reach the next test's server with this
     * app's tokens, and its refused refresh would log the next app out (the logout goes to the
     * current AppController).
     */
    fun stopApp() {
        // the process ends: its activities, whose view models follow the process-wide active task
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        // and its lifecycle (process-wide): a new process's starts without the observers of the apps before
        val process = ProcessLifecycleOwner.get()
        fun field(name: String) = ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }
        (field("handler").get(process) as Handler?)?.removeCallbacksAndMessages(null)
        mapOf("registry" to LifecycleRegistry(process), "startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)
            .forEach { (name, value) -> field(name).set(process, value) }
        runBlocking { TaskRepository.emitNewTask(null); TaskRepository.pausedTasks.emit(emptyList()) }
        GlobalContext.getOrNull()?.let { koin ->
            listOfNotNull(koin.getOrNull<OkHttpClient>(), koin.getOrNull<OkHttpClient>(named("graphOkHttp"))).forEach {
                it.dispatcher.executorService.shutdownNow()
                it.dispatcher.cancelAll()
            }
        }
        stopKoin()
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { name ->
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Trackers::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }
}
