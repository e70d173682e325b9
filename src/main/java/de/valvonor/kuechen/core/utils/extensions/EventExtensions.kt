/*
 * Derives display strings, contact details, dates and ids from an Event by reading its nested
 * order, customer, properties, geoJSON and employee objects through safe calls. Most getters fall
 * back to an empty string, a placeholder or null when a nested object is missing. The address and
 * title builders are assembled from the single-field getters, and the date checks compare against
 * the shared todayDate value.
 */
package de.valvonor.kuechen.core.utils.extensions

import de.valvonor.kuechen.core.common.todayDate
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.events.data.EventCategory
import de.valvonor.kuechen.core.utils.datetime.DateUtils
import de.valvonor.kuechen.core.utils.toplevelfun.generalPriceFormatter
import org.joda.time.DateTime

fun Event.getOrderKey(): String? = this.order?.orderKey

fun Event.getOrderNumber(): String? = this.order?.orderNumber

fun Event.getEpId(): String? = this.properties?.epId

fun Event.getTypeId(): String? = this.properties?.typeId

fun Event.getCustomerKey(): String? = this.customer?.customerKey

/**
 * Surname comes first; with no customer both parts are empty, leaving a single space.
 */
fun Event.getCustomerName(): String = "${this.customer?.surname.orEmpty()} ${this.customer?.givenName.orEmpty()}"

fun Event.getDisplayName(): String = this.customer?.displayName.orEmpty()

fun Event.getCustomerNumber(): String? = this.customer?.customerNumber

fun Event.getOrderVehicle(): String = this.order?.orderVehicle.orEmpty()

fun Event.getLocation(): String = "${this.getPostalCode()} ${this.getLocality()}"

/**
 * False when properties or the start date is null.
 */
fun Event.dateIsInTheFuture(): Boolean = this.properties?.startDate?.dateIsInTheFuture() ?: false

/**
 * True for any moment on today's calendar day via isToday, or any moment not before todayDate.
 */
fun DateTime.dateIsInTheFuture(): Boolean = this.isToday() || !this.isBefore(todayDate)

fun DateTime.isToday(): Boolean {
    val today = todayDate
    // Compares only the day, month and year fields, so the time of day is ignored.
    return this.dayOfMonth == today.dayOfMonth
            && this.monthOfYear == today.monthOfYear
            && this.year == today.year
}

fun DateTime.getMapDateText(): String = this.toString("dd. MM. yy")

fun Event.dateIsSetToCustomerServiceDate(): Boolean =
    this.properties?.startDate?.toLocalDate()?.isEqual(DateUtils.customerServiceDateInTheFuture) ?: false

fun Event.getOrderNote(): String = this.order?.orderNote ?: "-"

fun Event.getFullAddress(): String {
    var address = ""

    // With both parts empty this is a single space, which isNotBlank rejects, so the part is
    // skipped.
    val streetAndNumber =  "${this.getStreetName()} ${this.getStreetNumber()}"
    if (streetAndNumber.isNotBlank()) {
        address += "$streetAndNumber, "
    }

    val postalCodeLocality =  "${this.getPostalCode()} ${this.getLocality()}"
    if (postalCodeLocality.isNotBlank()) {
        address += "$postalCodeLocality, "
    }

    val countryName = this.getCountry()
    if (countryName.isNotBlank()) {
        address += countryName
    }

    // Drops the trailing separator left when the country is blank, e.g. only street Main and
    // number 5 yields Main 5.
    return address.removeSuffix(", ")
}

fun Event.getFormattedFullAddress(): String {
    var address = ""

    val streetAndNumber =  "${this.getStreetName()} ${this.getStreetNumber()}"
    if (streetAndNumber.isNotBlank()) {
        address += "$streetAndNumber\n"
    }

    val postalCodeLocality =  "${this.getPostalCode()} ${this.getLocality()}"
    if (postalCodeLocality.isNotBlank()) {
        address += postalCodeLocality
    }

    val countryName = this.getCountry()
    if (countryName.isNotBlank()) {
        // The comma follows only a postal code or locality, so street plus country alone gives
        // Main 5, a newline, then Germany.
        if (postalCodeLocality.isNotBlank()) {
            address += ", "
        }
        address += countryName
    }

    return address
}

fun Event.getStreetName(): String = this.geoJSON?.properties?.streetName ?: ""

fun Event.getStreetNumber(): String = this.geoJSON?.properties?.streetNumber ?: ""

fun Event.getPostalCode(): String = this.geoJSON?.properties?.postalCode ?: ""

fun Event.getLocality(): String = this.geoJSON?.properties?.locality ?: ""

fun Event.getCountry(): String = this.geoJSON?.properties?.country ?: ""

fun Event.getCountryCode(): String = this.geoJSON?.properties?.countryCode ?: ""

fun Event.getPrimaryPhone(): String? = this.customer?.contactsList
    ?.find { it.type?.isPhone() == true }
    ?.value

fun Event.getSecondaryPhone(): String? {
    val primaryPhone = this.getPrimaryPhone()
    // Searches from the end for a phone contact whose value differs from the primary; null when
    // every phone matches it.
    return this.customer?.contactsList
        ?.findLast { it.type?.isPhone() == true && it.value != primaryPhone }
        ?.value
}

fun Event.getEmail(): String? = this.customer?.contactsList
    ?.findLast { it.type?.isPhone() != true }
    ?.value

fun Event.getOrderDetailsCustomerName(): String = "${this.customer?.givenName.orEmpty()}, ${this.customer?.surname.orEmpty()}"

fun Event.getOrderPaymentDueFormattedPrice(): String = generalPriceFormatter(this.getOrderPaymentDue())

/**
 * The event-level paymentDue wins over the order's; with neither present the result is 0.0.
 */
fun Event.getOrderPaymentDue(): Float = this.paymentDue?.paymentDue?.toFloat()
    ?: this.order?.paymentDue?.toFloat()
    ?: 0.0f

fun Event.getCustomerServiceId(): String? {
    return this.employee?.customerService?.id
}

fun Event.getSalesPersonId(): String? {
    return this.employee?.salesPerson?.id
}

// Bucket id by event category; every other category uses the default bucket
fun Event.getEventBucketId(): String {
    // A null category also falls to the else branch.
    return when (this.properties?.category) {
        EventCategory.ASSEMBLY -> "1y1WLYXmnUWZVxK_isNh0JcAEAmC"
        EventCategory.DELIVERY -> "3q6d2z2EpEaFFKxm8TnQVpcAEoHR"
        else -> "UmCi5r8G8Ua5YHwWQj9T7pcAHN_y"
    }
}

fun Event.getTaskTitle(): String {
    // A null order number or epId is interpolated as the text null.
    return "${getOrderNumber()} - ${getCustomerName()}, ${getPostalCode()} ${getLocality()} - ${getEpId()}"
}

fun Event.getOutletNumber(): String = this.outlet?.outletNumber.orEmpty()

fun Event.getOrderTour(): String = this.order?.orderTour.orEmpty()
