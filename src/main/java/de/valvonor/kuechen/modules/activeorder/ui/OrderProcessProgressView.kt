/*
 * Shows a header for an active order with its order number, an icon for its category, a more
 * button, a step title and seven step bars. setEvent stores the event and its click callback and
 * then fills the header. navigateToCorrectStep colours the bars from the step's ordinal and sets
 * the step title. setHeaderTitle and disableOverflowMenu change the title text and the more button
 * on their own.
 */
package de.valvonor.kuechen.modules.activeorder.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.utils.extensions.getOrderNumber
import de.valvonor.kuechen.core.utils.toplevelfun.getString
import de.valvonor.kuechen.databinding.ViewOrderProcessProgressBinding
import de.valvonor.kuechen.modules.activeorder.items.ActiveOrderStep
import de.valvonor.kuechen.modules.calendar.items.CalendarRVItemsFactory

class OrderProcessProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init right after inflation, so it is set before any public method runs.
     */
    private lateinit var binding: ViewOrderProcessProgressBinding

    private var event: Event? = null
    /**
     * Kept in a field so the click listener always reads the callback from the latest setEvent
     * call.
     */
    private var onOrderProcessingShowMoreClick: ((Event?) -> Unit)? = null

    init {
        binding = ViewOrderProcessProgressBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * May be called again: each call replaces the stored event and callback and refills the views.
     */
    fun setEvent(
        event: Event?,
        onOrderProcessingShowMoreClick: (Event?) -> Unit,
    ) {
        this.event = event
        this.onOrderProcessingShowMoreClick = onOrderProcessingShowMoreClick
        fillEventData()
    }

    private fun fillEventData() {
        binding.apply {
            tvActiveOrderNumber.text = event?.getOrderNumber()
            // With a null event or category, the icon and the more button's listener are left as
            // they were before this call.
            event?.properties?.category?.let { category ->
                ivEventType.apply {
                    setImageResource(CalendarRVItemsFactory.getCategoryIcon(category))
                }

                btnMore.setOnClickListener { onOrderProcessingShowMoreClick?.invoke(event) }
            }
        }
    }

    fun setHeaderTitle(title: String) {
        binding.tvStepText.text = title
    }

    /**
     * A transmitting step is shown as SIGNATURE. Bar n turns white when the ordinal is at least
     * n-1. Example: ordinal 3 makes step1 to step4 white and step5 to step7 gray. Because an
     * ordinal is never negative, step1 is always white.
     */
    fun navigateToCorrectStep(it: ActiveOrderStep, isDelivery: Boolean) {
        val correctStep = if (it.isTransmittingStep()) {
            ActiveOrderStep.SIGNATURE
        } else {
            it
        }
        val correctStepNumber = correctStep.ordinal

        binding.apply {
            step1.setBackgroundResource(
                if (correctStepNumber >= 0)
                    R.drawable.drawable_shape_white_rectangle_with_radius
                else
                    R.drawable.drawable_shape_gray_transparent_rectangle_with_radius
            )
            step2.setBackgroundResource(
                if (correctStepNumber >= 1)
                    R.drawable.drawable_shape_white_rectangle_with_radius
                else
                    R.drawable.drawable_shape_gray_transparent_rectangle_with_radius
            )
            step3.setBackgroundResource(
                if (correctStepNumber >= 2)
                    R.drawable.drawable_shape_white_rectangle_with_radius
                else
                    R.drawable.drawable_shape_gray_transparent_rectangle_with_radius
            )
            step4.setBackgroundResource(
                if (correctStepNumber >= 3)
                    R.drawable.drawable_shape_white_rectangle_with_radius
                else
                    R.drawable.drawable_shape_gray_transparent_rectangle_with_radius
            )
            step5.setBackgroundResource(
                if (correctStepNumber >= 4)
                    R.drawable.drawable_shape_white_rectangle_with_radius
                else
                    R.drawable.drawable_shape_gray_transparent_rectangle_with_radius
            )
            step6.setBackgroundResource(
                if (correctStepNumber >= 5)
                    R.drawable.drawable_shape_white_rectangle_with_radius
                else
                    R.drawable.drawable_shape_gray_transparent_rectangle_with_radius
            )
            // Written the other way round, but the same rule as the other bars: white only when
            // the ordinal is at least 6.
            step7.setBackgroundResource(
                if (correctStepNumber < 6)
                    R.drawable.drawable_shape_gray_transparent_rectangle_with_radius
                else
                    R.drawable.drawable_shape_white_rectangle_with_radius
            )
            // Uses the step as passed in, not correctStep, so a transmitting step keeps its own
            // title while its bars look like SIGNATURE.
            tvStepText.text = getString(it.getTitleText(isDelivery))
        }
    }

    /**
     * Called with no argument it hides the more button; GONE also frees the space the button took
     * in the layout.
     */
    fun disableOverflowMenu(condition: Boolean = true) {
        binding.btnMore.visibility = if (condition) GONE else VISIBLE
    }
}
