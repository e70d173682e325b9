/*
 * Keeps the shared repository holder supplied with translations for the current locale. On
 * construction and on every system locale change, a disk load puts cached data into a future the
 * holder exposes. Updates fetch from the API on a separate thread, then post to the main thread.
 * There they swap in a completed future, save the data version and last update in prefs, and
 * report to an optional callback. Each job captures the holder's locale bundle when it is
 * scheduled.
 */
package com.phrase.android.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import com.phrase.android.sdk.repo.PhraseApi
import com.phrase.android.sdk.repo.PhraseApiResult
import com.phrase.android.sdk.repo.PhraseDiskCache
import com.phrase.android.sdk.repo.PhrasePrefs
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executors

internal class PhraseImpl(
    context: Context,
    private val distribution: String,
    private val environment: String
) {
    /**
     * Fetch results are applied and callbacks run on the main thread through this handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Disk loads and network fetches use separate single-thread executors, so a slow fetch never
     * delays a cache load, and jobs of each kind run in submission order.
     */
    private val diskExecutor = Executors.newSingleThreadExecutor()
    private val updateExecutor = Executors.newSingleThreadExecutor()
    private val prefs = PhrasePrefs(context)
    private val diskCache = PhraseDiskCache(context)
    private val api = PhraseApi(distribution, environment, diskCache)
    private val defaultAppVersion = getAppVersion(context)
    private var customAppVersion: String? = null
    /**
     * Stays null until setTimeout is called and is passed to fetchLocale unchanged.
     */
    private var timeout: Int? = null

    init {
        // Gives the holder a future from the disk cache before any network update is requested.
        loadDiskCache()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_LOCALE_CHANGED)
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                phraseLog("Locale changed: ${Locale.getDefault()}")
                // The new bundle keeps any custom code but reads Locale.getDefault() again, so
                // only a bundle without a custom code follows the device change.
                Phrase.repositoryHolder.localeBundle = LocaleBundle(Phrase.repositoryHolder.localeBundle.customLocaleCode)
                loadDiskCache()
                updateTranslations()
            }
        }, filter)
    }

    // Hash identifying the cached translations of this distribution, environment and locale.
    private fun cacheKey(localeCode: String) =
        sha512("$distribution-$environment-$localeCode")

    internal fun loadDiskCache() {
        val localeBundle = Phrase.repositoryHolder.localeBundle
        val key = cacheKey(localeBundle.localeCode)
        // Readers of the holder's repository block until this read finishes; a cache miss
        // completes the future with null.
        Phrase.repositoryHolder.setRepositoryFuture(diskExecutor.submit(Callable<TranslateRepository?> {
            diskCache.getOrNull(key)?.let {
                TranslateRepositoryImpl(it, localeBundle)
            }
        }))
    }

    internal fun setAppVersion(version: String) {
        customAppVersion = version
    }

    internal fun setTimeout(milliseconds: Int) {
        timeout = milliseconds
    }

    internal fun updateTranslations(callback: TranslationsSyncCallback? = null) {
        val localeBundle = Phrase.repositoryHolder.localeBundle

        // The key comes from the bundle captured here, so the version from this fetch is stored
        // for the locale it was requested for.
        val key = cacheKey(localeBundle.localeCode)

        updateExecutor.submit(Runnable {
            val result = api.fetchLocale(
                locale = localeBundle.localeCode,
                cacheKey = key,
                uniqueId = prefs.uniqueID,
                version = "3.0.5",
                lastUpdate = prefs.lastUpdate,
                dataVersion = prefs.getVersion(key),
                appVersion = customAppVersion ?: defaultAppVersion,
                timeout = timeout
            )

            handler.post {
                when (result) {
                    is PhraseApiResult.Data -> {
                        val repository = TranslateRepositoryImpl(
                            localeBundle = localeBundle,
                            data = result.data
                        )

                        // The future is already completed, so readers get the new repository
                        // without blocking. It is only applied while its locale is still current.
                        if (Phrase.repositoryHolder.localeBundle.localeCode == localeBundle.localeCode) {
                            Phrase.repositoryHolder.setRepositoryFuture(
                                CompletedFuture<TranslateRepository?>(
                                    repository
                                )
                            )
                        }
                        // The version is saved under this locale's key, so the next fetch for it
                        // sends that value as dataVersion.
                        prefs.setVersion(key, result.version)
                        prefs.setLastUpdate()

                        // True signals new data; NotModified reports false, and errors call
                        // onFailure.
                        callback?.onSuccess(true)
                    }
                    is PhraseApiResult.NotModified -> {
                        callback?.onSuccess(false)
                    }
                    is PhraseApiResult.Error -> {
                        callback?.onFailure()
                    }
                }
            }
        })
    }
}
