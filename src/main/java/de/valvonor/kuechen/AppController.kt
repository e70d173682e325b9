package de.valvonor.kuechen

import androidx.lifecycle.ProcessLifecycleOwner
import com.phrase.android.sdk.Phrase
import de.valvonor.kuechen.base.SyncAppLifecycleListener
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.base.ErrorCode
import de.valvonor.kuechen.core.base.ErrorMessage
import de.valvonor.kuechen.core.common.AppConfig
import de.valvonor.kuechen.core.di.coreModules
import de.valvonor.kuechen.di.viewModelModule
import de.valvonor.kuechen.di.workManagerModule
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.component.get
import org.koin.core.context.startKoin

/**
 * The app's Application: CoreAppController with the build's values. It starts Koin before anything
 * injected is used, hands WorkManager Koin's worker factory, keeps the events in sync while the
 * app is in the foreground and sets up the translations.
 */
class AppController : CoreAppController() {

    override val applicationId: String = BuildConfig.APPLICATION_ID
    override val appVersionCode: Int = BuildConfig.VERSION_CODE
    override val appVersionName: String = BuildConfig.VERSION_NAME
    override val isDebug: Boolean = BuildConfig.DEBUG

    override fun onCreate() {
        // Firebase, Crashlytics (off in debug), instance and Timber.
        super.onCreate()
        startKoin {
            androidContext(this@AppController)
            // Initialises WorkManager with Koin's worker factory; library manifests are not merged,
            // so nothing else initialises it.
            workManagerFactory()
            modules(coreModules + viewModelModule + workManagerModule)
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(SyncAppLifecycleListener())
        setupTranslations()
    }

    /**
     * Shows the cached translations of the current locale and fetches newer ones from the
     * environment's distribution.
     */
    private fun setupTranslations() {
        val appConfig: AppConfig = get()
        Phrase.setup(this, appConfig.phraseDistribution, phraseSecret, appConfig.phraseBaseUrl)
    }

    override fun getGeneralAppError(isNoNetworkException: Boolean): ErrorMessage =
        if (isNoNetworkException) {
            ErrorMessage(ErrorCode.NO_NETWORK_ERROR.name, getString(R.string.alert_text_no_internet_connection))
        } else {
            ErrorMessage(ErrorCode.UNKNOWN_ERROR.name, getString(R.string.error_default))
        }

    companion object {
        @JvmStatic
        fun getInstance(): AppController = instance as AppController
    }
}
