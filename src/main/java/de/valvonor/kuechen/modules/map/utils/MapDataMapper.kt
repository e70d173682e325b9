/*
 * Turns events into Mapbox point features for the event map. For each event, its geoJSON
 * properties are copied with the category name, a today flag, a two-line label, the order number
 * and the event id. The copy is reparsed from gson JSON into a JsonObject and attached to a point
 * at the event's longitude and latitude, with the category name as the feature id. A "selected"
 * flag then marks the event whose id matches selectedEvent.
 */
package de.valvonor.kuechen.modules.map.utils

import com.google.gson.JsonParser
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point

import de.valvonor.kuechen.core.gson
import de.valvonor.kuechen.core.common.todayDate
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.utils.extensions.isToday
import de.valvonor.kuechen.core.utils.extensions.getOrderNumber
import de.valvonor.kuechen.core.utils.extensions.getMapDateText

object MapDataMapper {

  fun mapEventsToMarkers(eventsList: List<Event>, selectedEvent: Event? = null): List<Feature> {
    // Events lacking geoJSON, geometry, geoJSON properties or category map to null and are dropped, so the result can
    // be shorter than eventsList.
    return eventsList.mapNotNull { event -> mapGeometryToFeature(event, selectedEvent) }
  }

  fun mapGeometryToFeature(event: Event, selectedEvent: Event? = null): Feature? {
    val eventGeoJSON = event.geoJSON ?: return null
    val geometry = eventGeoJSON.geometry ?: return null
    val category = event.properties?.category ?: return null
    // Without a start date, todayDate is used for both the today flag and the date line of the
    // label.
    val startTime = event.properties?.startDate ?: todayDate
    val geoProperties = eventGeoJSON.properties?.copy(
      id = category.name,
      isToday = startTime.isToday(),
      additionalText = "${event.getOrderNumber()}\n${startTime.getMapDateText()}",
      orderId = event.getOrderNumber(),
      eventId = event.eventId
    ) ?: return null
    // Feature.fromGeometry needs a JsonObject, so the copied properties are serialized with gson
    // and parsed back.
    val properties = gson.toJson(geoProperties).run { JsonParser.parseString(this) }.asJsonObject
    val isSelected = event.eventId == selectedEvent?.eventId
    return Feature.fromGeometry(
      Point.fromLngLat(geometry.getLongitude(), geometry.getLatitude()),
      properties,
      category.name,
    ).apply {
      // This key is the one MapUtilsFactory.PROPERTY_SELECTED reads to enlarge and raise the icon.
      properties()?.addProperty("selected", isSelected)
    }
  }
}
