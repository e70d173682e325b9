/*
 * Shows a bottom sheet of three actions for an order event (view details, pause, stop) and passes
 * the tapped one to a listener that the host registered. The sheet is created through newInstance,
 * which puts the event id into the arguments. onViewCreated reads the id back, dismisses the sheet
 * at once if it is missing, and only then wires up the click handlers. Listeners are set through
 * the setters after construction; a row whose listener was never set just closes the sheet.
 */
package de.valvonor.kuechen.modules.activeorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.BottomSheetOrderProcessShowMoreBinding

class ActiveOrderShowMoreBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

  /**
   * This is bound lazily to requireView, so the first access must happen after onCreateView has
   * returned a view; onViewCreated meets that condition.
   */
  private val binding: BottomSheetOrderProcessShowMoreBinding by lazy {
    BottomSheetOrderProcessShowMoreBinding.bind(requireView())
  }

  private var eventId: String? = null
  private var onPauseOrderActionListener: OnPauseOrderActionListener? = null
  private var onAbortOrderActionListener: OnAbortOrderActionListener? = null
  private var onEventDetailsActionListener: OnEventDetailsActionListener? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return layoutInflater
      .inflate(R.layout.bottom_sheet_order_process_show_more, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This is null when newInstance was given null or no arguments were set.
    val eventId = arguments?.getString(EXTRA_EVENT_ID)
    if (eventId == null) {
      dismiss()
      return
    }
    this.eventId = eventId
    binding.itvViewOrderDetails.setOnClickListener(this)
    binding.itvPause.setOnClickListener(this)
    binding.itvStop.setOnClickListener(this)
  }

  /**
   * Each handled id ends with dismiss(), and so does an unknown id. A null view returns early
   * without dismissing. The view-details row also returns without dismissing when eventId is null.
   */
  override fun onClick(v: View?) {
    when (v?.id ?: return) {
      R.id.itvViewOrderDetails -> {
        onEventDetailsActionListener?.onClick(eventId ?: return)
      }
      R.id.itvPause -> {
        onPauseOrderActionListener?.onClick()
      }
      R.id.itvStop -> {
        onAbortOrderActionListener?.onClick()
      }
    }
    dismiss()
  }

  fun setOnPauseOrderActionListener(onPauseOrderActionListener: OnPauseOrderActionListener) {
    this.onPauseOrderActionListener = onPauseOrderActionListener
  }

  fun setOnAbortOrderActionListener(onAbortOrderActionListener: OnAbortOrderActionListener) {
    this.onAbortOrderActionListener = onAbortOrderActionListener
  }

  fun setOnEventDetailsActionListener(onEventDetailsActionListener: OnEventDetailsActionListener) {
    this.onEventDetailsActionListener = onEventDetailsActionListener
  }

  companion object {
    const val EXTRA_EVENT_ID = "extra_event_id"

    /**
     * A null eventId is stored as it is, and the sheet then dismisses itself in onViewCreated.
     */
    fun newInstance(eventId: String?): ActiveOrderShowMoreBottomSheet {
      return ActiveOrderShowMoreBottomSheet().apply {
        arguments = Bundle().apply {
          putString(EXTRA_EVENT_ID, eventId)
        }
      }
    }
  }
}
