package de.valvonor.kuechen.core.common

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import de.valvonor.kuechen.core.base.prefs.preferencesModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppConfigTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun startWithServer(server: String?): AppConfig {
        if (server == null) System.clearProperty(AppConfig.SERVER_PROPERTY)
        else System.setProperty(AppConfig.SERVER_PROPERTY, server)
        startKoin { androidContext(context); modules(preferencesModule) }
        return GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty(AppConfig.SERVER_PROPERTY)
    }

    @Test
    fun serverPlaceholderTakesTheSystemPropertyElseTheFilesServer() {
        var appConfig = startWithServer(null)
        assertEquals("http://localhost:8089/prod/api/", appConfig.baseApiUrl)
        stopKoin()

        appConfig = startWithServer("http://127.0.0.1:4321")
        assertEquals("http://127.0.0.1:4321/prod/api/", appConfig.baseApiUrl)
        assertEquals("http://127.0.0.1:4321/graph/v1.0/planner/tasks/t1", getTaskById("t1"))
        assertTrue(appConfig.msalConfig.readText().contains("\"authority_url\":\"http://127.0.0.1:4321/login/\""))
    }

    @Test
    fun environmentSwitchPersistsAndChangesBaseUrlAndDocumentsDatabase() {
        val appConfig = startWithServer("http://127.0.0.1:4321")
        assertEquals(AppConfigData.AppEnvironment.PRODUCTION, appConfig.appConfigData.appEnvironment)
        val productionDocuments = appConfig.backendDocumentsDatabase

        appConfig.setEnvironment(AppConfigData.AppEnvironment.DEVELOPMENT)
        stopKoin()

        // a new start reads the environment back from the preferences
        val restarted = startWithServer("http://127.0.0.1:4321")
        assertEquals(AppConfigData.AppEnvironment.DEVELOPMENT, restarted.appConfigData.appEnvironment)
        assertEquals("http://127.0.0.1:4321/dev/api/", restarted.baseApiUrl)
        assertTrue(restarted.backendDocumentsDatabase != productionDocuments)
    }
}
