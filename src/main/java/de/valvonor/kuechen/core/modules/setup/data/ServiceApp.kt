/*
 * Groups the service app's settings: the start-order button flag plus the image, file, map and
 * token setups, each filled by Gson from its JSON key.
 */
package de.valvonor.kuechen.core.modules.setup.data

import com.google.gson.annotations.SerializedName

data class ServiceApp(
    @SerializedName("enableStartOrderButton")
    val enableStartOrderButton: Boolean,
    @SerializedName("image")
    val imageSetup: ImageSetup,
    @SerializedName("file")
    val fileSetup: FileSetup,
    @SerializedName("map")
    val mapSetup: MapSetup,
    @SerializedName("token")
    val tokenSetup: List<TokenSetup>
) {
    companion object {
        const val ENABLE_START_ORDER_BUTTON: Boolean = false

        /**
         * The default combines each part's own default, leaves the token list empty and keeps the
         * start-order button disabled.
         */
        fun getDefaultServiceApp() =
            ServiceApp(
                enableStartOrderButton = ENABLE_START_ORDER_BUTTON,
                imageSetup = ImageSetup.getDefaultImage(),
                fileSetup = FileSetup.defaultFile,
                mapSetup = MapSetup.getDefaultMap(),
                tokenSetup = emptyList()
            )
    }
}
