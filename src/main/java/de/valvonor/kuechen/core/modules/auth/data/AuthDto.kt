/*
 * Bundle of auth tokens; every field can be null, and refreshToken defaults to null.
 */
package de.valvonor.kuechen.core.modules.auth.data

data class AuthDto(
    val office365Token: String?,
    val accessToken: String?,
    val refreshToken: String? = null
)
