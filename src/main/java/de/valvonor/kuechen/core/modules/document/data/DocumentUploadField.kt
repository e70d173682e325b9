/*
 * Holds the metadata sent with a document upload, grouped by order, reference, customer address,
 * supplier, tour and outlet. Gson writes each property under the JSON key given in its
 * SerializedName annotation, so renaming a property leaves the wire format unchanged, but editing
 * a key changes it.
 */
package de.valvonor.kuechen.core.modules.document.data

import com.google.gson.annotations.SerializedName

/**
 * Only orderKey, epId and typeId are non-nullable. orderNumber, label and creator are nullable but
 * have no default, so every caller must pass them, while all later properties default to null.
 * supplierNumber is the only Int field, so it is written as a JSON number rather than a string.
 */
data class DocumentUploadField(
    // ORDER NUMBER
    @SerializedName(value = "orderNumber") val orderNumber: String?,

    // REFERENCE (required: orderKey, epId, typeId)
    @SerializedName(value = "orderKey") val orderKey: String,
    @SerializedName(value = "epId") val epId: String,
    @SerializedName(value = "typeId") val typeId: String,
    @SerializedName(value = "label") val label: String?,
    @SerializedName(value = "creator") val creator: String?,

    // ORDER GENERICS
    @SerializedName(value = "receiptDate") val receiptDate: String? = null,
    @SerializedName(value = "receiptNumber") val receiptNumber: String? = null,
    @SerializedName(value = "customerNumber") val customerNumber: String? = null,
    @SerializedName(value = "customerName") val customerName: String? = null,
    @SerializedName(value = "customerServicePosition") val customerServicePosition: String? = null,

    @SerializedName(value = "street") val street: String? = null,
    @SerializedName(value = "city") val city: String? = null,
    @SerializedName(value = "countryZip") val countryZip: String? = null,
    @SerializedName(value = "countryZipCity") val countryZipCity: String? = null,

    // ORDER VOUCHER FILTER
    @SerializedName(value = "articleNumber") val articleNumber: String? = null,

    // SUPPLIER
    @SerializedName(value = "supplierNumber") val supplierNumber: Int? = null,
    @SerializedName(value = "supplierName") val supplierName: String? = null,

    // TOUR
    @SerializedName(value = "tourDate") val tourDate: String? = null,
    @SerializedName(value = "tourVehicle") val tourVehicle: String? = null,
    @SerializedName(value = "tourEmployee") val tourEmployee: String? = null,
    @SerializedName(value = "tourName") val tourName: String? = null,

    // OUTLET
    @SerializedName(value = "outletNumber") val outletNumber: String? = null
)
