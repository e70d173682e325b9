package de.valvonor.kuechen.base

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import com.ixmevel.android.sdk.Phrase
import com.ixmevel.android.sdk.TranslationsSyncCallback
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class TranslationsTest {

    class TranslatedActivity : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(TextView(this).apply { setText(android.R.string.ok) })
        }
    }

    private lateinit var server: HttpServer
    private var version = "1"

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/phrase/") { exchange ->
            if (exchange.requestURI.query.contains("current_version=$version&")) {
                exchange.sendResponseHeaders(304, -1)
            } else {
                val body = """{"version": "$version", "locale": "en", "translations": {"ok": "Jawohl"}}""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.write(body)
            }
            exchange.close()
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun setup() = Phrase.setup(
        RuntimeEnvironment.getApplication(), "dist", "secret", "http://127.0.0.1:${server.address.port}/phrase/"
    )

    // Runs a fetch and answers what its callback said: translationsChanged, or null on failure.
    private fun sync(): Boolean? {
        var done = false
        var changed: Boolean? = null
        Phrase.phraseImpl!!.updateTranslations(object : TranslationsSyncCallback {
            override fun onSuccess(translationsChanged: Boolean) { changed = translationsChanged; done = true }
            override fun onFailure() { done = true }
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done)
        return changed
    }

    private fun shownText(): String {
        val activity = Robolectric.buildActivity(TranslatedActivity::class.java).setup().get()
        return (activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text.toString()
    }

    @Test
    fun servedTranslationReplacesTheResourceText() {
        setup()
        sync()
        assertEquals("Jawohl", shownText())
        val activity = Robolectric.buildActivity(TranslatedActivity::class.java).setup().get()
        assertEquals("Cancel", activity.getString(android.R.string.cancel))
    }

    @Test
    fun unchangedVersionIsNotModified() {
        setup()
        sync()
        assertEquals(false, sync())
    }

    @Test
    fun cachedTranslationsShowWhenServerIsUnreachable() {
        setup()
        sync()
        server.stop(0)
        setup()
        assertEquals(null, sync())
        assertEquals("Jawohl", shownText())
    }
}
