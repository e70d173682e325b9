/*
 * Checks over-the-air translations under Robolectric with the Phrase SDK pointed at a stub server.
 * A fetch is started through updateTranslations, and an activity built on BaseActivity then shows
 * served texts where the server has them and the resource texts elsewhere. setup() must run before
 * sync(), because sync() dereferences the SDK instance with !!. Each test instance starts its own
 * server and stops it afterwards.
 */
package de.valvonor.kuechen.base

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import com.phrase.android.sdk.Phrase
import com.phrase.android.sdk.TranslationsSyncCallback
import de.valvonor.kuechen.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TranslationsTest {

    /**
     * A minimal BaseActivity that inflates a layout containing tvProfileLogout, so texts set by
     * inflation can be checked as well as those from getString.
     */
    class TranslatedActivity : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.rv_item_profile_logout)
        }
    }

    /**
     * JUnit builds a new instance per test method, so every test gets a fresh server.
     */
    private val server = StubServer.start(0)
    private val application = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = server.stop()

    // The seed's DEVELOPMENT distribution; the default locale en_US is served the "en" texts.
    private fun setup() = Phrase.setup(application, "kuechen-app-dev", "phrase-secret-dev", "${server.baseUrl}/phrase/")

    // Runs a fetch and answers what its callback said: translationsChanged, or null on failure.
    private fun sync(): Boolean? {
        var done = false
        var changed: Boolean? = null
        Phrase.phraseImpl!!.updateTranslations(object : TranslationsSyncCallback {
            override fun onSuccess(translationsChanged: Boolean) { changed = translationsChanged; done = true }
            override fun onFailure() { done = true }
        })
        // Polls for up to ten seconds, idling the main looper each turn so callbacks posted there
        // can run; the assert fails if neither callback came.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done)
        return changed
    }

    private fun changeLocale(locale: Locale) {
        Locale.setDefault(locale)
        application.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun activity() = Robolectric.buildActivity(TranslatedActivity::class.java).setup().get()

    @Test
    fun servedTranslationsReplaceTheResourceTextsAndTheRestStays() {
        setup()
        // The first fetch reports a change. "Log out" and "Upcoming" come from the served texts,
        // while common_start must equal the application's own resource text.
        assertEquals(true, sync())
        val activity = activity()
        assertEquals("Log out", activity.findViewById<TextView>(R.id.tvProfileLogout).text.toString())
        assertEquals("Upcoming", activity.getString(R.string.list_header_upcoming))
        assertEquals(application.getString(R.string.common_start), activity.getString(R.string.common_start))
    }

    @Test
    fun unchangedVersionIsNotModified() {
        setup()
        sync()
        // A second fetch of the same version reports no change, which gives false rather than
        // null.
        assertEquals(false, sync())
    }

    @Test
    fun cachedTranslationsShowWhenTheServerIsUnreachable() {
        setup()
        sync()
        // With the server stopped and the SDK set up again, the fetch fails and gives null. The
        // text from the earlier fetch still shows, so it must be served from local storage.
        server.stop()
        setup()
        assertEquals(null, sync())
        assertEquals("Log out", activity().findViewById<TextView>(R.id.tvProfileLogout).text.toString())
    }

    @Test
    fun localeChangeFetchesTheNewLocale() {
        setup()
        sync()
        val before = Locale.getDefault()
        try {
            // The broadcast plus the looper idle in changeLocale lets listeners react before the
            // next fetch asks for the German texts.
            changeLocale(Locale.GERMANY)
            sync()
            assertEquals("Demnächst", activity().getString(R.string.list_header_upcoming))
        } finally {
            // the SDK is one per process: it follows back for the other tests
            changeLocale(before)
        }
    }
}
