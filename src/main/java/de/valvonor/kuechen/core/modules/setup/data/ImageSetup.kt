/*
 * Image limits for the service app come in two forms: a Gson-mapped data class whose four fields
 * are filled from the JSON keys in the annotations, and companion accessors that skip any instance
 * and read the current external configuration through CoreAppController on every access.
 * getDefaultImage builds an instance from the companion constants.
 */
package de.valvonor.kuechen.core.modules.setup.data

import com.google.gson.annotations.SerializedName
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.utils.extensions.getImageCompression
import de.valvonor.kuechen.core.utils.extensions.getImageDimension
import de.valvonor.kuechen.core.utils.extensions.getNumberOfCustomerServiceImages
import de.valvonor.kuechen.core.utils.extensions.getNumberOfMainActiveOrderFlowImages

data class ImageSetup(
    @SerializedName("imageCompression")
    val imageCompression: Int,
    @SerializedName("maxNumberCustomerService")
    val maxNumberCustomerService: Int,
    @SerializedName("maxNumberMain")
    val maxNumberMain: Int,
    @SerializedName("maxImageDimension")
    val maxImageDimension: Int
) {
    companion object {
        const val IMAGE_COMPRESSION: Int = 90
        const val MAX_CUSTOMER_SERVICE_IMAGES: Int = 4
        const val MAX_MAIN_IMAGES: Int = 8
        const val MAX_IMAGE_DIMENSION: Int = 2000

        fun getDefaultImage() =
            ImageSetup(
                imageCompression = IMAGE_COMPRESSION,
                maxNumberCustomerService = MAX_CUSTOMER_SERVICE_IMAGES,
                maxNumberMain = MAX_MAIN_IMAGES,
                maxImageDimension = MAX_IMAGE_DIMENSION,
            )

        // The following values are read from the app's current external configuration.
        val imageDimension: Int
            get() = CoreAppController.getInstance().externalConfiguration.getImageDimension()

        /**
         * This companion property has the same name as the constructor field, so
         * ImageSetup.imageCompression returns the configuration value, while
         * someInstance.imageCompression returns the value stored in that instance.
         */
        val imageCompression: Int
            get() = CoreAppController.getInstance().externalConfiguration.getImageCompression()

        val numberOfCustomerServiceImages: Int
            get() = CoreAppController.getInstance().externalConfiguration.getNumberOfCustomerServiceImages()

        val numberOfMainActiveOrderFlowImages: Int
            get() = CoreAppController.getInstance().externalConfiguration.getNumberOfMainActiveOrderFlowImages()
    }
}
