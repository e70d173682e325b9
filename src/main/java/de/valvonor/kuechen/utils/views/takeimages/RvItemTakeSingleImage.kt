/*
 * Shows one image slot in a recycler list and passes taps on it to a callback. The item supplies
 * the layout and creates its ViewHolder, which the base holder binds through the generated view
 * binding. bindData switches on the slot's state to show the add-image placeholder, a progress
 * bar, or a picture loaded from a file. The click listener is set once in init and reads the
 * holder's data when the tap happens, so it follows whatever was bound last.
 */
package de.valvonor.kuechen.utils.views.takeimages

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.ViewTakeSingleImageBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem
import java.io.File

class RvItemTakeSingleImage(data: SingleImageData) : BaseRecyclerViewItem<SingleImageData>(data) {
    override fun getLayoutId() = R.layout.view_take_single_image

    override fun getViewHolder(view: View) = ViewHolder(view)

    inner class ViewHolder(view: View) :
        BaseRecyclerViewHolder<SingleImageData, ViewTakeSingleImageBinding>(
            view,
            ViewTakeSingleImageBinding::bind
        ) {

        init {
            binding.ivImage.setOnClickListener {
                // If the holder has no data the tap is ignored; otherwise the callback gets the
                // path, which may be null, and the holder's current absolute adapter position.
                data?.also {
                    it.onTakeSingleImageClick?.invoke(it.imagePath, absoluteAdapterPosition)
                }
            }
        }

        override fun bindData(data: SingleImageData) {
            with(binding) {
                when (data.imageState) {
                    SingleImageState.NONE -> {
                        ivImage.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                        ivImage.setImageResource(R.drawable.vd_add_image)
                    }

                    SingleImageState.LOADING -> {
                        // INVISIBLE keeps the image's space in the layout while the progress bar
                        // shows, and the drawable is left as it was.
                        ivImage.visibility = View.INVISIBLE
                        progressBar.visibility = View.VISIBLE
                    }

                    SingleImageState.IMAGE -> {
                        ivImage.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE

                        // A null or empty path falls back to the add-image drawable instead of
                        // loading a file.
                        if (data.imagePath?.isNotEmpty() == true) {
                            Glide.with(ivImage)
                                .load(File(data.imagePath))
                                .placeholder(R.drawable.vd_add_image)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(ivImage)
                        } else {
                            ivImage.setImageResource(R.drawable.vd_add_image)
                        }
                    }
                }
            }
        }
    }
}
