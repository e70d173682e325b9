/*
 * Ties a pin type name to its Android and iOS appearance, each a color and symbol pair, which Gson
 * reads from the android, ios and type keys. The three companion factories build the fixed
 * delivery, assembly and customer service pin types that MapSetup.getDefaultMap uses as its
 * default list.
 */
package de.valvonor.kuechen.core.modules.setup.data

import com.google.gson.annotations.SerializedName

data class PinTypeSetup(
    @SerializedName("android")
    val androidSetup: AndroidSetup,
    @SerializedName("ios")
    val iosSetup: IosSetup,
    @SerializedName("type")
    val type: String
) {
    companion object {

        fun getDeliveryPinType() =
            PinTypeSetup(
                androidSetup = AndroidSetup(
                    color = "5856D6",
                    symbol = "local Shipping"
                ),
                iosSetup = IosSetup(
                    color = "systemIndigo",
                    symbol = "shippingbox"
                ),
                type = "delivery"
            )

        fun getAssemblyPinType() =
            PinTypeSetup(
                androidSetup = AndroidSetup(
                    color = "primary\\/500",
                    symbol = "construction"
                ),
                iosSetup = IosSetup(
                    color = "systemBlue",
                    symbol = "wrench.and.screwdriver",
                ),
                type = "assembly"
            )

        fun getCustomerServicePinType() =
            PinTypeSetup(
                androidSetup = AndroidSetup(
                    color = "FF3B30",
                    symbol = "hardware"
                ),
                iosSetup = IosSetup(
                    color = "systemRed",
                    symbol = "hammer"
                ),
                type = "customerservice"
            )
    }
}
