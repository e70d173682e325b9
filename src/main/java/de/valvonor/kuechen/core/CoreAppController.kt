/*
 * Abstract Application base that starts Firebase, sets Crashlytics collection and Timber logging
 * by the subclass's debug flag, and stores itself as a static instance in onCreate. Its companion
 * holds process-wide Gson instances and an error channel that any code can feed and the UI can
 * collect. Logout signs out through the injected auth repository and then posts the reason as an
 * Event to logout observers. Subclasses supply the app identity, the debug flag and the general
 * error message.
 */
package de.valvonor.kuechen.core

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import de.valvonor.kuechen.core.base.ErrorMessage
import de.valvonor.kuechen.core.common.AppConfig
import de.valvonor.kuechen.core.modules.auth.AuthRepository
import de.valvonor.kuechen.core.modules.setup.data.ExternalConfiguration
import de.valvonor.kuechen.core.utils.Event
import de.valvonor.kuechen.core.utils.extensions.toLiveData
import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

abstract class CoreAppController : Application(), KoinComponent {

    private val authRepository: AuthRepository by inject()
    private val appConfig: AppConfig by inject()

    abstract val applicationId: String
    abstract val appVersionCode: Int
    abstract val appVersionName: String
    abstract val isDebug: Boolean

    private val loginMLD = MutableLiveData<Event<LogoutReason>>()
    private val loginLD: LiveData<Event<LogoutReason>> = loginMLD.toLiveData()

    val phraseSecret get() = appConfig.phraseSecret

    val environment get() = appConfig.appConfigData.appEnvironment

    var externalConfiguration: ExternalConfiguration = ExternalConfiguration.defaultExternalConfiguration

    companion object {
        /**
         * Set only in onCreate; reading it earlier throws because it is lateinit.
         */
        lateinit var instance: CoreAppController

        /**
         * The property already generates a getInstance getter on the JVM, so this function needs
         * another JVM name.
         */
        @JvmName("requireInstance")
        fun getInstance(): CoreAppController = instance

        var gson: Gson = Gson()
        var prettyGson: Gson = GsonBuilder().setPrettyPrinting().create()

        /**
         * trySend never suspends; once the buffer (64 by default) is full, further values are
         * dropped. receiveAsFlow hands each value to only one collector.
         */
        private val appErrorChannel = Channel<ErrorMessage?>(Channel.BUFFERED)
        val appError: Flow<ErrorMessage?> = appErrorChannel.receiveAsFlow()

        fun emitError(error: ErrorMessage) {
            // A null always comes before each error, so collectors must accept null.
            appErrorChannel.trySend(null)
            appErrorChannel.trySend(error)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Firebase must be initialized before the Crashlytics instance is fetched below.
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(!isDebug)

        instance = this

        // Set before any coroutines run so debug names apply to them.
        System.setProperty("kotlinx.coroutines.debug", if (isDebug) "on" else "off")
        if (isDebug) {
            Timber.plant(Timber.DebugTree())
        } else {
            Timber.plant(CrashReportingTree())
        }
    }

    /**
     * Forwards error and debug log messages and their exceptions to [FirebaseCrashlytics].
     */
    private inner class CrashReportingTree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
            when (priority) {
                // Verbose, info, warn and assert messages are dropped here.
                Log.ERROR, Log.DEBUG -> {}
                else -> return
            }

            FirebaseCrashlytics.getInstance().log(message)
            // Exceptions are recorded as non-fatal reports.
            throwable?.let { FirebaseCrashlytics.getInstance().recordException(it) }
        }
    }

    abstract fun getGeneralAppError(isNoNetworkException: Boolean = false): ErrorMessage

    val logoutObservable get() = loginLD

    /**
     * Signs out and notifies the logout observers with the given reason.
     */
    open suspend fun logout(
        logoutReason: LogoutReason,
        context: Activity? = null,
        configFile: File? = null
    ) {
        // Sign-out completes before observers hear of it; postValue allows calling from any
        // thread.
        authRepository.signOut(configFile, context)
        loginMLD.postValue(Event(logoutReason))
    }

    val backendDocumentsDatabase: String
        get() = appConfig.backendDocumentsDatabase
}
