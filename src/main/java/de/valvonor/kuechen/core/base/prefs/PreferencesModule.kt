package de.valvonor.kuechen.core.base.prefs

import android.content.Context
import android.content.SharedPreferences
import de.valvonor.kuechen.core.common.AppConfig
import de.valvonor.kuechen.core.di.PREFERENCES_SECURE
import de.valvonor.kuechen.core.di.PREFERENCES_SECURE_APP_CONFIG
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Name of the unqualified preferences (the stored profile).
 */
const val PREFERENCES = "prefs"

/**
 * Each binding is its own preferences file, named like its qualifier.
 */
val preferencesModule = module {
    single { androidContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE) }
    single(named(PREFERENCES_SECURE)) {
        androidContext().getSharedPreferences(PREFERENCES_SECURE, Context.MODE_PRIVATE)
    }
    single(named(PREFERENCES_SECURE_APP_CONFIG)) {
        androidContext().getSharedPreferences(PREFERENCES_SECURE_APP_CONFIG, Context.MODE_PRIVATE)
    }
    single { AppConfig(androidContext(), get(named(PREFERENCES_SECURE_APP_CONFIG))) }
}

/**
 * A null value removes the key.
 */
fun SharedPreferences.putString(key: String, value: String?) = edit().putString(key, value).apply()

fun SharedPreferences.remove(key: String) = edit().remove(key).apply()
