/*
 * Holds a token and an optional Throwable; error defaults to null.
 */
package de.valvonor.kuechen.core.modules.auth.data

data class Office365TokenWrapper(
    val token: String?,
    val error: Throwable? = null
)
