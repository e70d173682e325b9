/*
 * Maps category strings from JSON to constants and derives a bucket id and a questionnaire name
 * for each category.
 */
package de.valvonor.kuechen.core.modules.events.data

import com.google.gson.annotations.SerializedName

enum class EventCategory {
    /**
     * Both the appointment and the tour wording read as the same constant; Gson writes the value
     * form.
     */
    @SerializedName(value = "Liefertermin", alternate = ["Liefertour"])
    DELIVERY,

    @SerializedName(value = "Montagetermin", alternate = ["Montagetour"])
    ASSEMBLY,

    @SerializedName(value = "Kundendiensttermin", alternate = ["Kundendiensttour"])
    CUSTOMER_SERVICE,

    // Used when no value gets registered
    NONE;

    fun isDelivery(): Boolean {
        return this == DELIVERY
    }

    fun isCustomerService(): Boolean {
        return this == CUSTOMER_SERVICE
    }

    /**
     * NONE falls to the else branch.
     */
    fun getBucketId(): String {
        return when (this) {
            DELIVERY -> "3q6d2z2EpEaFFKxm8TnQVpcAEoHR"
            ASSEMBLY -> "1y1WLYXmnUWZVxK_isNh0JcAEAmC"
            CUSTOMER_SERVICE -> "UmCi5r8G8Ua5YHwWQj9T7pcAHN_y"
            else -> ""
        }
    }

    /**
     * Every category except DELIVERY, including CUSTOMER_SERVICE and NONE, gets the assembly
     * questionnaire.
     */
    fun getQuestionnaire(): String {
        return when(this) {
            DELIVERY -> "delivery"
            else -> "assembly"
        }
    }
}
