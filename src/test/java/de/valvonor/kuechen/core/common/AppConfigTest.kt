/*
 * Starts Koin with only the preferences and storage modules on a Robolectric application with
 * fixed build values. It then reads AppConfig and Database to check how the server address and the
 * environment are chosen. The server address comes from a JVM system property when set, otherwise
 * from a built-in default. The environment is stored in preferences, so it survives a Koin restart
 * and also decides the database name. Each startKoin has to be followed by stopKoin before the
 * next start; tearDown also clears the property so it cannot leak into other test classes.
 */
package de.valvonor.kuechen.core.common

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.base.ErrorMessage
import de.valvonor.kuechen.core.base.prefs.preferencesModule
import de.valvonor.kuechen.core.di.storageModule
import de.valvonor.kuechen.core.modules.database.Database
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
import org.robolectric.annotation.Config

/**
 * The core's application with fixed build values (the database is opened through it).
 */
class CoreTestApp : CoreAppController() {
    /**
     * Fixed values stand where a build would supply them; the general error carries no texts.
     */
    override val applicationId = "de.valvonor.kuechen"
    override val appVersionCode = 1
    override val appVersionName = "1.0"
    override val isDebug = true
    override fun getGeneralAppError(isNoNetworkException: Boolean) = ErrorMessage(null, null)
}

@RunWith(RobolectricTestRunner::class)
@Config(application = CoreTestApp::class)
class AppConfigTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun startWithServer(server: String?): AppConfig {
        // A null argument clears the property, so the default address applies.
        if (server == null) System.clearProperty(AppConfig.SERVER_PROPERTY)
        else System.setProperty(AppConfig.SERVER_PROPERTY, server)
        startKoin { androidContext(context); modules(preferencesModule, storageModule) }
        // Resolves AppConfig from the fresh context; the type is inferred from the function's
        // return type.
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
        // With no property set, the base URL is the default host plus the production path.
        assertEquals("http://localhost:8089/prod/api/", appConfig.baseApiUrl)
        stopKoin()

        appConfig = startWithServer("http://127.0.0.1:4321")
        assertEquals("http://127.0.0.1:4321/prod/api/", appConfig.baseApiUrl)
        // The top-level task URL helper and the MSAL configuration text must follow the same
        // server property.
        assertEquals("http://127.0.0.1:4321/graph/v1.0/planner/tasks/t1", getTaskById("t1"))
        assertTrue(appConfig.msalConfig.readText().contains("\"authority_url\":\"http://127.0.0.1:4321/login/\""))
    }

    @Test
    fun environmentSwitchPersistsAndChangesBaseUrlAndDatabases() {
        val appConfig = startWithServer("http://127.0.0.1:4321")
        assertEquals(AppConfigData.AppEnvironment.PRODUCTION, appConfig.appConfigData.appEnvironment)
        assertEquals("de.valvonor.db.production", GlobalContext.get().get<Database>().openHelper.databaseName)
        // Kept so the documents database name can be compared after the switch.
        val productionDocuments = appConfig.backendDocumentsDatabase

        // setEnvironment stores the choice; stopping Koin then drops every in-memory object, so
        // the next start has only the preferences to go on.
        appConfig.setEnvironment(AppConfigData.AppEnvironment.DEVELOPMENT)
        stopKoin()

        // a new start reads the environment back from the preferences
        val restarted = startWithServer("http://127.0.0.1:4321")
        assertEquals(AppConfigData.AppEnvironment.DEVELOPMENT, restarted.appConfigData.appEnvironment)
        assertEquals("http://127.0.0.1:4321/dev/api/", restarted.baseApiUrl)
        // Both the URL path and the database name move from the production to the development
        // variant.
        assertTrue(restarted.backendDocumentsDatabase != productionDocuments)
        assertEquals("de.valvonor.db.development", GlobalContext.get().get<Database>().openHelper.databaseName)
    }
}
