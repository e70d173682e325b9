/*
 * Holds one user record as Gson builds it from a JSON response, with each constructor property
 * read from the key named in its annotation; only mail is declared non-null.
 */
package de.valvonor.kuechen.core.modules.users.data

import com.bumptech.glide.load.model.GlideUrl
import com.google.gson.annotations.SerializedName

data class GraphUser(
    @SerializedName("businessPhones") val businessPhones: List<String>?,
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("givenName") val givenName: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("jobTitle") val jobTitle: String?,
    @SerializedName("mail") val mail: String,
    @SerializedName("mobilePhone") val mobilePhone: String?,
    @SerializedName("@odata.context") val odataContext: String?,
    @SerializedName("officeLocation") val officeLocation: String?,
    @SerializedName("preferredLanguage") val preferredLanguage: String?,
    @SerializedName("surname") val surname: String?,
    @SerializedName("userPrincipalName") val userPrincipalName: String?,
    @SerializedName("isGeneralSupport") val isGeneralSupport: Boolean?
) {
    /**
     * Being outside the constructor, it is left out of equals, hashCode, toString and copy, and it
     * stays null until code sets it.
     */
    var imageUrl: GlideUrl? = null
}
