/*
 * Each extension property forwards to the get function of the same name on Event. Extension
 * properties cannot hold a backing field, so every read calls that function again and nothing is
 * cached. Each property's type is whatever its getter returns.
 */
package de.valvonor.kuechen.core.utils.extensions

import de.valvonor.kuechen.core.modules.events.data.Event

// Property forms of the getters in EventExtensions.kt, for the callers that read them as properties.
val Event.orderKey get() = getOrderKey()
val Event.orderNumber get() = getOrderNumber()
val Event.epId get() = getEpId()
val Event.typeId get() = getTypeId()
val Event.customerKey get() = getCustomerKey()
val Event.customerName get() = getCustomerName()
val Event.displayName get() = getDisplayName()
val Event.customerNumber get() = getCustomerNumber()
val Event.orderVehicle get() = getOrderVehicle()
val Event.location get() = getLocation()
val Event.postalCode get() = getPostalCode()
val Event.locality get() = getLocality()
val Event.countryCode get() = getCountryCode()
val Event.email get() = getEmail()
val Event.orderTour get() = getOrderTour()
val Event.outletNumber get() = getOutletNumber()
