/*
 * Lists a slot's display states: placeholder, loading progress, or loaded image.
 */
package de.valvonor.kuechen.utils.views.takeimages

enum class SingleImageState {
    NONE, LOADING, IMAGE
}
