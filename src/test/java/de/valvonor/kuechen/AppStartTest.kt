package de.valvonor.kuechen

import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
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
        val events = server.events.filter { it.user == "max.mustermann@kuechen.example" }
        assertTrue("home shows an upcoming event of the signed-in user: $texts",
            events.any { event -> texts.any { it.contains(event.orderNumber()) } })
    }
}
