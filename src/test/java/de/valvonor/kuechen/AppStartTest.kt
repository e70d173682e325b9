/*
 * Runs the app's start under Robolectric against a StubServer that is started once for the class
 * and stopped after its last test, while AppRun.stopApp runs after each test. Each test launches
 * MainActivity through AppRun and checks the result against the server's state: its issued tokens,
 * its events for MAIL and its request log. The stored profile, the stored setup and the
 * preferences are read through Koin's GlobalContext. Because the server and its log outlive single
 * tests, checks either look for a request anywhere in the log or count only the entries added
 * after a marked size.
 */
package de.valvonor.kuechen

import android.content.SharedPreferences
import android.view.View
import android.widget.Button
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.phrase.android.sdk.Phrase
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.base.prefs.putString
import de.valvonor.kuechen.core.common.AppConfig
import de.valvonor.kuechen.core.di.PREFERENCES_SECURE
import de.valvonor.kuechen.core.gson
import de.valvonor.kuechen.core.modules.auth.AuthRepository
import de.valvonor.kuechen.core.modules.auth.data.Office365User
import de.valvonor.kuechen.core.modules.auth.storage.ProfileDao
import de.valvonor.kuechen.core.modules.setup.storage.SetupDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import timber.log.Timber
import java.net.URI
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        private const val MAIL = "max.mustermann@kuechen.example"
        /**
         * Shared by every test of the class; the failed sign-in test stops it and assigns a new
         * server on the same port.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() = AppRun.stopApp()

    @Test
    fun startSignsInThroughTheSplashAndShowsTheUpcomingEventsOnHome() {
        assertTrue(RuntimeEnvironment.getApplication() is AppController)
        val activity = AppRun.launchMainActivity()

        AppRun.reachHome(activity)

        assertEquals(R.id.homeFragment, AppRun.currentDestination(activity))
        assertTrue(server.accessTokens.isNotEmpty())
        val texts = AppRun.screenTexts(activity)
        // Only the server's events whose user is MAIL count, so a match proves home shows data of
        // the signed-in user.
        val events = server.events.filter { it.user == MAIL }
        // An event counts as shown when its orderNumber is a substring of any screen text; the
        // failure message lists all texts.
        assertTrue("home shows an upcoming event of the signed-in user: $texts",
            events.any { event -> texts.any { it.contains(event.orderNumber()) } })
        // the Graph user is the stored profile; the setup configuration is fetched, stored and in use
        val koin = GlobalContext.get()
        assertEquals(MAIL, runBlocking { koin.get<ProfileDao>().getUser() }?.mail)
        // Read on Dispatchers.IO rather than on the test thread.
        val storedSetup = runBlocking(Dispatchers.IO) { koin.get<SetupDao>().getSetupConfiguration() }
        assertNotNull(storedSetup)
        // Equal content means the configuration the controller uses is the one in storage.
        assertEquals(storedSetup, CoreAppController.instance.externalConfiguration)
        // Any path may stand between "GET /" and the "/api/configuration" ending.
        assertTrue(server.requestLog.any { it.startsWith("GET /") && it.endsWith("/api/configuration") })
    }

    @Test
    fun appControllerStartsKoinWorkManagerTimberAndTheTranslations() {
        // The cast throws if the application Robolectric created is not AppController.
        val application = RuntimeEnvironment.getApplication() as AppController
        assertSame(application, CoreAppController.instance)
        val koin = GlobalContext.get()
        assertNotNull(koin.get<AuthRepository>())
        // Cast to WorkManagerImpl to reach its configuration and worker factory.
        val workManager = WorkManager.getInstance(application) as WorkManagerImpl
        assertTrue(workManager.configuration.workerFactory is DelegatingWorkerFactory)
        assertTrue(Timber.forest().any { it is Timber.DebugTree })
        assertNotNull(Phrase.phraseImpl)
        val distribution = koin.get<AppConfig>().phraseDistribution
        // The locale requests may come after start, so the log is polled for up to 10_000 before
        // failing.
        AppRun.idleUntil("the translations requested", 10_000) {
            server.requestLog.any { it.startsWith("GET /phrase/distributions/$distribution/locales/") }
        }
    }

    @Test
    fun storedSessionGoesFromTheSplashToHomeAfterItsMinimumTimeWithoutSigningIn() {
        val koin = GlobalContext.get()
        // A session is seeded before launch: the server's user JSON parsed into the profile store
        // and a token under "Office365Token" in the secure preferences.
        runBlocking { koin.get<ProfileDao>().saveUser(gson.fromJson(server.getUser(MAIL), Office365User::class.java)) }
        koin.get<SharedPreferences>(named(PREFERENCES_SECURE)).putString("Office365Token", server.issueAccessToken(MAIL))
        val started = System.currentTimeMillis()
        // Only log entries after this size belong to this launch; drop skips the earlier ones.
        val requestsBefore = server.requestLog.size

        val activity = AppRun.launchMainActivity()
        assertEquals(R.id.splashFragment, AppRun.currentDestination(activity))
        AppRun.reachHome(activity)

        // Reaching home took at least 3000 ms, which is the splash's minimum time.
        assertTrue(System.currentTimeMillis() - started >= 3000)
        // No POST to a login path during this launch, so the stored session was used.
        assertTrue(server.requestLog.drop(requestsBefore).none { it.startsWith("POST /login/") })
    }

    @Test
    fun failedSignInShowsTheRetryButtonAndTheRetrySignsIn() {
        // The port is kept so the restarted server is reachable at the same base URL.
        val port = URI(server.baseUrl).port
        server.stop()
        val activity = AppRun.launchMainActivity()
        // Looked up again on each call, since the button is null until the splash layout holds it.
        val login = { activity.findViewById<Button>(R.id.btnLogin) }
        try {
            // steps of 300 ms: the sign-in fails after the splash's 200 ms loading delay, as an interactive one does
            idleInStepsUntil("the retry button") { login()?.visibility == View.VISIBLE }
            // The loading overlay is hidden once the retry button appears.
            assertEquals(View.GONE, activity.findViewById<View>(R.id.flSplashLoading).visibility)
            assertEquals(R.id.splashFragment, AppRun.currentDestination(activity))
        } finally {
            // Done in finally so later tests and stopServer still have a running server if the
            // wait fails.
            server = StubServer.start(port)
        }
        login().performClick()
        AppRun.reachHome(activity)
        assertEquals(MAIL, runBlocking { GlobalContext.get().get<ProfileDao>().getUser() }?.mail)
    }

    /**
     * Each round moves the main looper's clock 300 ms, checks the condition, then sleeps 20 ms of
     * real time for background threads; after 60 s of real time it fails naming what.
     */
    private fun idleInStepsUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("Timed out waiting for $what")
    }
}
