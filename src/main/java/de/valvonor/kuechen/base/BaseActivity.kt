/*
 * A shared base Activity that runs a subscription hook after creation and obtains its AppCompat
 * delegate from the Phrase SDK.
 */
package de.valvonor.kuechen.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.phrase.android.sdk.Phrase

open class BaseActivity : AppCompatActivity() {

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs once per creation, after onCreate and the restore of saved state, so subclasses can
        // subscribe with their views already set up.
        setupSubscriptions()
    }

    protected open fun setupSubscriptions() {

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun getDelegate(): AppCompatDelegate {
        // Passes the default delegate to Phrase and returns whatever Phrase gives back.
        return Phrase.getDelegate(this, super.getDelegate())
    }
}
