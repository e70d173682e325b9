/*
 * Compound view that inflates an icon-plus-text layout into itself and fills both parts from XML
 * attributes, which are read once during construction.
 */
package de.valvonor.kuechen.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.ViewIconTextViewBinding

class IconTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: ViewIconTextViewBinding

    init {

        // With attachToRoot set to true, the inflated layout is added as this view's own child.
        binding = ViewIconTextViewBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.IconTextView, 0, 0)
        try {
            // styleable index 1: text, index 0: start icon
            binding.tvContent.text = typedArray.getString(1)
            binding.ivStartIcon.setImageResource(typedArray.getResourceId(0, -1))
        } finally {
            // Recycling in finally returns the TypedArray even when one of the lookups throws.
            typedArray.recycle()
        }

    }

}
