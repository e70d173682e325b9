/*
 * Carries the one required isForwarder flag between screens as navigation arguments. toBundle
 * writes it into a Bundle and fromBundle reads it back, and fromBundle throws if the key is
 * absent.
 */
package de.valvonor.kuechen.modules.activeorder.signature

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignatureActivityArgs(
    val isForwarder: Boolean,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putBoolean("isForwarder", this@SignatureActivityArgs.isForwarder)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignatureActivityArgs {
            bundle.classLoader = SignatureActivityArgs::class.java.classLoader
            // The key is checked first because getBoolean would otherwise quietly return false for
            // a missing key.
            if (!bundle.containsKey("isForwarder")) {
                throw IllegalArgumentException("Required argument \"isForwarder\" is missing and does not have an android:defaultValue")
            }
            val _isForwarder : Boolean = bundle.getBoolean("isForwarder")
            return SignatureActivityArgs(_isForwarder)
        }
    }
}
