/*
 * Holds one person record parsed by Gson, with each property read from and written to the JSON key
 * given in its SerializedName annotation.
 */
package de.valvonor.kuechen.core.modules.events.data.order

import com.google.gson.annotations.SerializedName

/**
 * id is the only non-nullable property, but Gson sets fields reflectively, so a missing "id" key
 * is not rejected while parsing and can surface later as a null.
 */
data class Person(
    @SerializedName("city") var city: String?,
    @SerializedName("companyName") var companyName: String?,
    @SerializedName("country") var country: String?,
    @SerializedName("department") var department: String?,
    @SerializedName("displayName") var displayName: String?,
    @SerializedName("givenName") var givenName: String?,
    @SerializedName("id") var id: String,
    @SerializedName("jobTitle") var jobTitle: String?,
    @SerializedName("mail") var mail: String?,
    @SerializedName("mailNickname") var mailNickname: String?,
    @SerializedName("officeLocation") var officeLocation: String?,
    @SerializedName("postalCode") var postalCode: String?,
    @SerializedName("streetAddress") var streetAddress: String?,
    @SerializedName("surname") var surname: String?,
    @SerializedName("userPrincipalName") var userPrincipalName: String?,
    @SerializedName("userType") var userType: String?
)
