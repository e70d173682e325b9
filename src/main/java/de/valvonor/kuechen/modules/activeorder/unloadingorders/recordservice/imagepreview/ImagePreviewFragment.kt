/*
 * Decodes the image file at the path given in its arguments and shows it under a toolbar. The
 * toolbar's back arrow either calls onBackPressed or navigates up, depending on shouldCloseOnBack.
 * Both values are read from ImagePreviewFragmentArgs under the same keys the bottom sheet puts
 * into its nested graph's start Bundle.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.imagepreview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.core.utils.toplevelfun.getDrawable
import de.valvonor.kuechen.databinding.FragmentImagePreviewBinding
import de.valvonor.kuechen.utils.extensions.navigateUp

class ImagePreviewFragment : BaseFragment<FragmentImagePreviewBinding>(
    R.layout.fragment_image_preview,
    FragmentImagePreviewBinding::bind
) {

    private val args: ImagePreviewFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.ivImagePreview?.apply {
            // decodeFile yields null when the file is missing or not decodable, and a null bitmap
            // just leaves the view empty.
            val bitmap: Bitmap? = BitmapFactory.decodeFile(args.imageFile)
            setImageBitmap(bitmap)
        }
        setupToolbar()
    }

    private fun setupToolbar() {
        // If the drawable is not found, the toolbar gets no navigation icon.
        val navigationIcon: Drawable? = getDrawable(R.drawable.vd_arrow_back)?.apply {
            setTint(getColor(R.color.onSurface))
        }

        binding?.toolbar?.apply {
            setNavigationIcon(navigationIcon)
            setTitle(R.string.action_label_image_preview)

            // The flag is false unless passed, so by default a click navigates up within the
            // current graph.
            setNavigationOnClickListener {
                if (args.shouldCloseOnBack) {
                    onBackPressed()
                } else {
                    navigateUp()
                }
            }
        }
    }
}
