package de.valvonor.kuechen

import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * The start command (not part of the test run, whose classes end in Test):
 * `mvn -B test -Dtest=StartApp` builds, starts the replacement server with its seed data, launches
 * MainActivity with the app's own AppController, lets it go through splash and sign-in to home,
 * prints the texts on that screen and saves it as target/start/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartApp {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = AppRun.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun start() {
        val activity = AppRun.launchMainActivity()
        AppRun.reachHome(activity)
        val texts = AppRun.screenTexts(activity)
        val png = AppRun.savePng(activity, File("target/start/home.png"))
        println("START: server ${server.baseUrl}, screen ${activity.resources.getResourceEntryName(AppRun.currentDestination(activity)!!)}")
        texts.forEach { println("START: | $it") }
        println("START: screenshot ${png.absolutePath}")
        AppRun.stopApp()
    }
}
