package de.valvonor.kuechen.core

/**
 * The companion fields are read on every call, so a replaced Gson instance is picked up.
 */
fun getGson() = CoreAppController.gson
fun getPrettyGson() = CoreAppController.prettyGson
