/*
 * Starts the signature screen with a Boolean input through SignatureActivity.getInstance. It
 * reports true only for RESULT_OK, and cancel or any other code gives false. The result Intent is
 * ignored.
 */
package de.valvonor.kuechen.modules.activeorder.signature

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class SignatureContract : ActivityResultContract<Boolean, Boolean>() {
    override fun createIntent(context: Context, input: Boolean): Intent {
        return SignatureActivity.getInstance(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
