/*
 * Gson model of a sign-in identity; each SerializedName fixes its JSON key, so renaming a property
 * does not change the key.
 */
package de.valvonor.kuechen.core.modules.auth.data

import com.google.gson.annotations.SerializedName

data class Identity(
    @SerializedName("signInType") val signInType: String?,
    @SerializedName("issuer") val issuer: String?,
    @SerializedName("issuerAssignedId") val issuerAssignedId: String?
)
