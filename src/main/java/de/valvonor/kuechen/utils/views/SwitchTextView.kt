/*
 * Two-label toggle view: XML attributes set the off and on texts and whether taps are accepted,
 * and a posted pass equalizes the label widths. Each accepted tap flips isChecked, which notifies
 * onCheckedChangeListener, and then animates a highlight view under the selected label by
 * reconnecting its constraints.
 */
package de.valvonor.kuechen.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.ViewSwitchTextBinding
import de.valvonor.kuechen.utils.extensions.setLayoutSize

class SwitchTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * While false, clicks do nothing and isChecked never changes; it starts from the XML active
     * flag.
     */
    var isActive = false

    var isChecked = false
        /**
         * The field is updated before the listener runs, so inside the callback isChecked already
         * returns the new value.
         */
        private set(value) {
            field = value
            onCheckedChangeListener?.invoke(value)
        }

    var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    lateinit var binding: ViewSwitchTextBinding

    init {

        binding = ViewSwitchTextBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SwitchTextView, 0, 0)
        try {
            binding.run {
                // styleable index 1: off text, index 2: on text, index 0: active flag
                tvOff.text = typedArray.getString(1) ?: typedArray.resources.getString(R.string.label_off)
                tvOn.text = typedArray.getString(2) ?: typedArray.resources.getString(R.string.label_on)
                isActive = typedArray.getBoolean(0, false)

                // Posting defers the comparison until after layout, so both widths are measured;
                // the narrower label is widened to match, e.g. widths of 80 and 120 px both become
                // 120.
                tvOff.post {
                    if (tvOff.width > tvOn.width) {
                        tvOn.setLayoutSize(tvOff.width)
                    } else {
                        tvOff.setLayoutSize(tvOn.width)
                    }
                }

                root.setOnClickListener {
                    if (isActive) {
                        isChecked = !isChecked

                        // By this point the listener has already run, since the setter notifies
                        // before the highlight moves.
                        val selected = if (isChecked) tvOn else tvOff
                        // Starting a delayed transition before applyTo makes the constraint change
                        // animate instead of jumping.
                        TransitionManager.beginDelayedTransition(root as ViewGroup)
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(root)
                        constraintSet.connect(vHighlight.id, ConstraintSet.START, selected.id, ConstraintSet.START, 0)
                        constraintSet.connect(vHighlight.id, ConstraintSet.END, selected.id, ConstraintSet.END, 0)
                        constraintSet.applyTo(root)
                    }
                }
            }
        } finally {
            typedArray.recycle()
        }

    }

}
