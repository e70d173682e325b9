/*
 * Builds Mapbox symbol layers for event markers. createSourceLayer draws single markers from the
 * events source. It sizes and offsets each one by its selected property and shows its additional
 * text only from the label zoom level up. createClusterLayer draws cluster icons labelled with
 * their point count, and uses larger, raised styling when bound to the selected-cluster source.
 * The property name constants must match keys present in the feature properties.
 */
package de.valvonor.kuechen.modules.map.utils

import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.expressions.Expression.all
import com.mapbox.mapboxsdk.style.expressions.Expression.get
import com.mapbox.mapboxsdk.style.expressions.Expression.has
import com.mapbox.mapboxsdk.style.expressions.Expression.literal
import com.mapbox.mapboxsdk.style.expressions.Expression.step
import com.mapbox.mapboxsdk.style.expressions.Expression.stop
import com.mapbox.mapboxsdk.style.expressions.Expression.switchCase
import com.mapbox.mapboxsdk.style.expressions.Expression.toBool
import com.mapbox.mapboxsdk.style.expressions.Expression.zoom
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconIgnorePlacement
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOffset
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconSize
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textField
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textHaloColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textHaloWidth
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textOffset
import com.mapbox.mapboxsdk.style.layers.SymbolLayer

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.setup.data.MapSetup
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.modules.map.markers.MarkerType

object MapUtilsFactory {

  /**
   * This is the source for every layer from createSourceLayer, and the default source for
   * createClusterLayer.
   */
  const val SOURCE_ID = "events"
  const val SELECTED_CLUSTER_SOURCE = "selected-cluster"
  const val MARKER_ID = "id"
  const val MARKER_IS_TODAY = "is-today"
  const val PROPERTY_EVENT_ID = "event-id"
  const val PROPERTY_ORDER_ID = "order-id"
  const val PROPERTY_SELECTED = "selected"

  private const val ADDITIONAL_TEXT = "additional-text"
  /**
   * Mapbox clustering adds this property to cluster features only.
   */
  const val CLUSTER_POINT_COUNT = "point_count"

  /**
   * All layers built here read SOURCE_ID, so the caller's filter alone decides which features this
   * layer draws.
   */
  fun createSourceLayer(markerType: MarkerType, filter: Expression): SymbolLayer {
    val layer = SymbolLayer(markerType.layerId, SOURCE_ID)
      .withProperties(
        iconImage(markerType.layerIconId),
        iconSize(
          switchCase(
            toBool(get(PROPERTY_SELECTED)),
            literal(1.5f),
            literal(1f)
          )
        ),
        iconOffset(
          switchCase(
            toBool(get(PROPERTY_SELECTED)),
            literal(arrayOf(0f, -4.5f)),
            literal(arrayOf(0f, 0f))
          )
        ),
        iconAllowOverlap(true),
        iconIgnorePlacement(true),
        textOffset(
          switchCase(
            toBool(get(PROPERTY_SELECTED)),
            literal(arrayOf(0f, -4f)),
            literal(arrayOf(0f, -3f))
          )
        ),
        textField(
          step(
            zoom(),
            literal(""),
            stop(MapSetup.getZoomLevelShowLabel(), Expression.toString(get(ADDITIONAL_TEXT)))
          )
        ),
        textHaloColor(getColor(R.color.white)),
        textHaloWidth(2f),
      )
    layer.setFilter(filter)
    return layer
  }

  fun createClusterLayer(markerType: MarkerType, sourceId: String = SOURCE_ID): SymbolLayer {

    var iconSize = 1f
    var offsetText = arrayOf(0f, -.25f)
    var offsetIcon = arrayOf(0f, 0f)

    // The selected cluster gets 1.5 times size, a 4.5-pixel upward icon offset and text at -0.75
    // ems instead of -0.25.
    if (sourceId == SELECTED_CLUSTER_SOURCE) {
      iconSize = 1.5f
      offsetIcon = arrayOf(0f, -4.5f)
      offsetText = arrayOf(0f, -0.75f)
    }

    val layer = SymbolLayer(markerType.layerId, sourceId)
      .withProperties(
        textField(Expression.toString(get(CLUSTER_POINT_COUNT))),
        iconImage(markerType.layerIconId),
        iconSize(literal(iconSize)),
        iconIgnorePlacement(true),
        iconAllowOverlap(true),
        textColor(getColor(R.color.white)),
        textOffset(offsetText),
        iconOffset(offsetIcon),
      )

    // The filter keeps only features carrying point_count, so this layer draws clusters and never
    // single points.
    layer.setFilter(all(has(CLUSTER_POINT_COUNT)))
    return layer
  }
}
