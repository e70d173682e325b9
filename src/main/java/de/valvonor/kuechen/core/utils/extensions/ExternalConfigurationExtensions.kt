/*
 * Reads map, image and order-start settings from an ExternalConfiguration through the nullable
 * serviceapp chain. Whenever any link or the value itself is null, a fixed default is used
 * instead, so callers never get null. For example, a missing mapSetup makes getMaxZoomLevel return
 * 14.0 and getClusterRadius return 20.
 */
package de.valvonor.kuechen.core.utils.extensions

import de.valvonor.kuechen.core.modules.setup.data.ExternalConfiguration

fun ExternalConfiguration.getMaxZoomLevel() = serviceapp?.mapSetup?.maxZoomLevel ?: 14.0
fun ExternalConfiguration.getZoomLevelShowLabel() = serviceapp?.mapSetup?.zoomLevelShowLabel ?: 12
fun ExternalConfiguration.getClusterMaxZoom() = serviceapp?.mapSetup?.clusterMaxZoom ?: 14
fun ExternalConfiguration.getClusterRadius() = serviceapp?.mapSetup?.clusterRadius ?: 20
fun ExternalConfiguration.getImageDimension() = serviceapp?.imageSetup?.maxImageDimension ?: 2_000
fun ExternalConfiguration.getImageCompression() = serviceapp?.imageSetup?.imageCompression ?: 90
fun ExternalConfiguration.getNumberOfCustomerServiceImages() = serviceapp?.imageSetup?.maxNumberCustomerService ?: 4
fun ExternalConfiguration.getNumberOfMainActiveOrderFlowImages() = serviceapp?.imageSetup?.maxNumberMain ?: 8
fun ExternalConfiguration.getEnableStartOrderButton() = serviceapp?.enableStartOrderButton ?: false
