/*
 * Describes a company's contact and legal details as parsed by Gson, with a placeholder company
 * that the default external configuration uses.
 */
package de.valvonor.kuechen.core.modules.setup.data

import com.google.gson.annotations.SerializedName

/**
 * Some JSON keys differ from the property names, for example "USt-ID" maps to uStID and
 * "Amtsgericht" to amtsgericht; the fields have non-null types, yet Gson can leave them null when
 * a key is missing.
 */
data class CompanySetup(
    @SerializedName("address")
    val address: String,
    @SerializedName("Amtsgericht")
    val amtsgericht: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("internet")
    val internet: String,
    @SerializedName("mail")
    val mail: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("Steuernummer")
    val steuernummer: String,
    @SerializedName("USt-ID")
    val uStID: String,
    @SerializedName("zip")
    val zip: String
) {

    /**
     * The companion holds only defaultCompany, whose fields are all non-empty sample values.
     */
    companion object {

        /**
         * A getter, so each access builds a new instance. The phone and tax number strings use
         * plain slashes.
         */
        val defaultCompany
            get() = CompanySetup(
                address = "Beispielweg 1",
                amtsgericht = "Amtsgericht Musterstadt HRA 000000",
                city = "Musterstadt",
                internet = "www.kitchen.example",
                mail = "info[@]kitchen.example",
                name = "Example Kitchens GmbH & Co. KG",
                phone = "01234/5678",
                steuernummer = "000/000/00000",
                uStID = "DE 000000000",
                zip = "D-12345"
            )

    }

}
