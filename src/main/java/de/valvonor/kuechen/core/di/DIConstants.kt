/*
 * Name strings for dependency definitions: two secure preference stores and the Graph client,
 * Retrofit, auth and header pieces.
 */
package de.valvonor.kuechen.core.di

const val PREFERENCES_SECURE = "securePrefs"
const val PREFERENCES_SECURE_APP_CONFIG = "securePrefsAppConfig"
const val GRAPH_OK_HTTP = "graphOkHttp"
const val GRAPH_RETROFIT = "graphRetrofit"
const val GRAPH_AUTH = "graphAuth"
const val GRAPH_HEADER = "graphHeader"
