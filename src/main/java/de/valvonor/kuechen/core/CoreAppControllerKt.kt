/*
 * Top-level shortcuts reading the companion's Gson fields on each access, so reassignments apply.
 */
package de.valvonor.kuechen.core

import com.google.gson.Gson

fun getGson() = CoreAppController.gson
fun getPrettyGson() = CoreAppController.prettyGson

val gson: Gson
    @JvmName("gsonValue") get() = getGson()
val prettyGson: Gson
    @JvmName("prettyGsonValue") get() = getPrettyGson()
