/*
 * Holds the preview fragment's two navigation arguments and converts them to and from a Bundle
 * under the keys "imageFile" and "shouldCloseOnBack".
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.imagepreview

import android.os.Bundle
import androidx.navigation.NavArgs

data class ImagePreviewFragmentArgs(
    val imageFile: String,
    val shouldCloseOnBack: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("imageFile", this.imageFile)
        result.putBoolean("shouldCloseOnBack", this.shouldCloseOnBack)
        return result
    }

    companion object {
        /**
         * Fails with IllegalArgumentException if imageFile is missing or null. shouldCloseOnBack
         * falls back to false, so a Bundle written by toBundle reads back as an equal object.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImagePreviewFragmentArgs {
            // Lets unparcelling of the Bundle use this class's class loader.
            bundle.setClassLoader(ImagePreviewFragmentArgs::class.java.classLoader)
            val __imageFile : String?
            if (bundle.containsKey("imageFile")) {
                __imageFile = bundle.getString("imageFile")
                if (__imageFile == null) {
                    throw IllegalArgumentException("Argument \"imageFile\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageFile\" is missing and does not have an android:defaultValue")
            }
            val __shouldCloseOnBack : Boolean
            if (bundle.containsKey("shouldCloseOnBack")) {
                __shouldCloseOnBack = bundle.getBoolean("shouldCloseOnBack")
            } else {
                __shouldCloseOnBack = false
            }
            return ImagePreviewFragmentArgs(__imageFile, __shouldCloseOnBack)
        }
    }
}
