/*
 * Gson-mapped contact channel: a type plus its raw value string.
 */
package de.valvonor.kuechen.core.modules.events.data.order

import com.google.gson.annotations.SerializedName

data class ContactOption(
    @SerializedName("type") val type: Type?,
    @SerializedName("value") val value: String?
) {
    enum class Type {
        @SerializedName("MAIL") MAIL,
        /**
         * JSON "MOBILE" also deserializes to PHONE, so isPhone covers both.
         */
        @SerializedName(value = "PHONE", alternate = ["MOBILE"]) PHONE;

        fun isPhone() = this == PHONE
    }
}
