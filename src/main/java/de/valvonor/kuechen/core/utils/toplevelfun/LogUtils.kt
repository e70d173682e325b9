/*
 * Offers overloaded logging entry points that share TAG as their default tag, and none of their
 * bodies reads any argument passed in.
 */
package de.valvonor.kuechen.core.utils.toplevelfun

import timber.log.Timber

const val TAG = "APP_LOG"

// The logging functions below are no-ops in this build.

fun loge(message: String, tag: String = TAG) {
}

fun loge(message: String, throwable: Throwable, tag: String = TAG) {
}

fun logv(message: String, tag: String = TAG) {
}

fun logd(message: String, tag: String = TAG) {
}

fun logd(message: String, throwable: Throwable) {
}

/**
 * Returns Timber's tagged tree for the given tag, falling back to TAG when no tag is passed.
 */
private fun getTimberWithTag(tag : String = TAG) = Timber.tag(tag)
