// AppCompatDelegate can only be subclassed inside its own package (its constructor is package-private).
package androidx.appcompat.app

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.core.view.LayoutInflaterCompat
import com.phrase.android.sdk.Phrase
import com.phrase.android.sdk.PhraseResources

/**
 * Hands everything to [base], but gives the activity [PhraseResources] and translates the texts
 * and hints that inflated layouts set from string resources.
 */
internal class PhraseAppCompatDelegate(
    private val activity: Activity,
    private val base: AppCompatDelegate
) : AppCompatDelegate() {

    /**
     * The base delegate's context is wrapped once more, so every resources lookup through it
     * reaches PhraseResources. The activity's strings, plurals and arrays then come from the
     * translations wherever one exists.
     */
    override fun attachBaseContext2(context: Context): Context =
        PhraseContext(base.attachBaseContext2(context))

    @Deprecated("Deprecated in AppCompatDelegate")
    override fun attachBaseContext(context: Context) = base.attachBaseContext(context)

    /**
     * Installs its own Factory2 only when the activity's inflater has no factory yet; that factory
     * sends each inflated view through createView below. A factory that is already set cannot be
     * replaced, so in that case the base delegate's installViewFactory runs and inflated views are
     * not translated.
     */
    override fun installViewFactory() {
        val inflater = LayoutInflater.from(activity)
        if (inflater.factory == null) {
            LayoutInflaterCompat.setFactory2(inflater, object : LayoutInflater.Factory2 {
                override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet) =
                    createView(parent, name, context, attrs)

                override fun onCreateView(name: String, context: Context, attrs: AttributeSet) =
                    createView(null, name, context, attrs)
            })
        } else {
            base.installViewFactory()
        }
    }

    /**
     * The base delegate builds the view, for example as an AppCompat widget. A null result, where
     * the base creates nothing, is returned untouched, and the inflater then creates the view
     * itself.
     */
    override fun createView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
        base.createView(parent, name, context, attrs)?.also { translate(it, attrs) }

    private fun translate(view: View, attrs: AttributeSet) {
        if (view !is TextView) return
        val repository = Phrase.repositoryHolder.repository ?: return
        fun translation(attribute: String) = attrs.getAttributeResourceValue(ANDROID, attribute, 0)
            .takeIf { it != 0 }?.let { repository.getString(view.resources.getResourceEntryName(it)) }
        translation("text")?.let { view.text = it }
        translation("hint")?.let { view.hint = it }
    }

    /**
     * Every remaining member passes straight to base, so the activity behaves as it would with the
     * unwrapped delegate.
     */
    override fun getSupportActionBar(): ActionBar? = base.supportActionBar
    override fun setSupportActionBar(toolbar: Toolbar?) = base.setSupportActionBar(toolbar)
    override fun getMenuInflater(): MenuInflater = base.menuInflater
    override fun onCreate(savedInstanceState: Bundle?) = base.onCreate(savedInstanceState)
    override fun onPostCreate(savedInstanceState: Bundle?) = base.onPostCreate(savedInstanceState)
    override fun onConfigurationChanged(newConfig: Configuration?) = base.onConfigurationChanged(newConfig)
    override fun onStart() = base.onStart()
    override fun onStop() = base.onStop()
    override fun onPostResume() = base.onPostResume()
    override fun setTheme(themeResId: Int) = base.setTheme(themeResId)
    override fun <T : View?> findViewById(id: Int): T? = base.findViewById(id)
    override fun setContentView(v: View?) = base.setContentView(v)
    override fun setContentView(resId: Int) = base.setContentView(resId)
    override fun setContentView(v: View?, lp: ViewGroup.LayoutParams?) = base.setContentView(v, lp)
    override fun addContentView(v: View?, lp: ViewGroup.LayoutParams?) = base.addContentView(v, lp)
    override fun setTitle(title: CharSequence?) = base.setTitle(title)
    override fun invalidateOptionsMenu() = base.invalidateOptionsMenu()
    override fun onDestroy() = base.onDestroy()
    override fun getDrawerToggleDelegate(): ActionBarDrawerToggle.Delegate? = base.drawerToggleDelegate
    override fun requestWindowFeature(featureId: Int) = base.requestWindowFeature(featureId)
    override fun hasWindowFeature(featureId: Int) = base.hasWindowFeature(featureId)
    override fun startSupportActionMode(callback: ActionMode.Callback): ActionMode? = base.startSupportActionMode(callback)
    override fun setHandleNativeActionModesEnabled(enabled: Boolean) = base.setHandleNativeActionModesEnabled(enabled)
    override fun isHandleNativeActionModesEnabled() = base.isHandleNativeActionModesEnabled
    override fun onSaveInstanceState(outState: Bundle) = base.onSaveInstanceState(outState)
    override fun applyDayNight() = base.applyDayNight()
    override fun setOnBackInvokedDispatcher(dispatcher: OnBackInvokedDispatcher?) = base.setOnBackInvokedDispatcher(dispatcher)
    override fun getContextForDelegate(): Context? = base.contextForDelegate
    override fun setLocalNightMode(mode: Int) = base.setLocalNightMode(mode)
    override fun getLocalNightMode() = base.localNightMode

    /**
     * The resources are wrapped lazily on the first getResources call, and the same
     * PhraseResources is returned after that.
     */
    private class PhraseContext(context: Context) : ContextWrapper(context) {
        private val phraseResources by lazy { PhraseResources(context.resources) }

        override fun getResources(): Resources = phraseResources
    }

    private companion object {
        /**
         * Namespace of the android: attributes, which getAttributeResourceValue needs to read text
         * and hint.
         */
        const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}
