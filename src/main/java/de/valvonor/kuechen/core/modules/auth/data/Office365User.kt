/*
 * Holds one user profile read from or written to JSON through Gson, with each property bound to
 * the JSON key given in its SerializedName annotation. Only id is declared non-null with no
 * default. Every other property is nullable, so a key missing from the JSON leaves that property
 * null.
 */
package de.valvonor.kuechen.core.modules.auth.data

import com.google.gson.annotations.SerializedName

/**
 * The photo property maps to the JSON key "thumbnail", so both parsing and output use that key
 * name. Because all properties are var, equals and hashCode follow any later changes.
 */
data class Office365User(
    @SerializedName("id")
    var id: String,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("department")
    var department: String? = null,
    @SerializedName("displayName")
    var displayName: String? = null,
    @SerializedName("givenName")
    var givenName: String? = null,
    @SerializedName("jobTitle")
    var jobTitle: String? = null,
    @SerializedName("mail")
    var mail: String? = null,
    @SerializedName("mailNickname")
    var mailNickname: String? = null,
    @SerializedName("postalCode")
    var postalCode: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("streetAddress")
    var streetAddress: String? = null,
    @SerializedName("surname")
    var surname: String? = null,
    @SerializedName("businessPhones")
    var businessPhones: List<String>? = null,
    @SerializedName("companyName")
    var companyName: String? = null,
    @SerializedName("employeeOrgData")
    var employeeOrgData: String? = null,
    @SerializedName("employeeType")
    var employeeType: String? = null,
    @SerializedName("mobilePhone")
    var mobilePhone: String? = null,
    @SerializedName("officeLocation")
    var officeLocation: String? = null,
    @SerializedName("userType")
    var userType: String? = null,
    @SerializedName("responsibilities")
    var responsibilities: List<String>? = null,
    @SerializedName("identities")
    var identities: List<Identity>? = null,
    @SerializedName("thumbnail")
    var photo: String? = null
)
